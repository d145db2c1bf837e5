/*
 * Shows one order's details in three tabs, picking the buyer or seller copy of the order by
 * App.isSellerUser. Each show overload stores its bean under its own key, and initArgs reads both
 * keys. initSource dereferences only the bean that matches the current role, so the launching
 * overload must match that role. The first tab is a web page built from the order id, a role code
 * and that role's token. The other two tabs are native fragments fed from the same order.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.OrderBean
import com.fennoto.fly.hengli.bean.SellerOrderBean
import com.fennoto.fly.hengli.feature.h5.BaseH5Fragment
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.bean.SPSellerUser
import com.peldevo.baselib.bean.SPUser
import kotlinx.android.synthetic.main.activity_coupon.*

class OrderDetailsActivity : BaseActivity<OrderPresenter>() {
    private var mDataList: ArrayList<String>? = null
    private var mFragments: ArrayList<Fragment>? = null
    // Only the bean passed by the launching show overload is non-null; the other stays null.
    private var buyerOrderBean: OrderBean.ListBean? = null
    private var sellerOrderBean:SellerOrderBean.ListBean?= null
    override fun getLayoutId(): Int {
        return R.layout.activity_coupon
    }

    override fun initArgs(bundle: Bundle?) {
        // The bundle must be present. A missing key yields null through the nullable casts.
        buyerOrderBean = bundle!!.getSerializable(KEY_BUYER_ORDER_BEN) as OrderBean.ListBean?
        sellerOrderBean = bundle.getSerializable(KEY_SELLER_ORDER_BEN) as SellerOrderBean.ListBean?
    }

    override fun initView() {
        initSource()
        initTableLayout()
    }

    override fun initEvent() {
        // Every emission from click on the back icon finishes the activity.
        click(img_back).subscribe { finish() }
    }
    private fun initTableLayout() {
        price_view_pager_coupon.adapter = MyPagerAdapter(supportFragmentManager)
        slidingTabLayout.setViewPager(price_view_pager_coupon)
        // All three pages are kept alive once created.
        price_view_pager_coupon.offscreenPageLimit = mFragments!!.size
        slidingTabLayout.currentTab = 0
    }
    private fun initSource() {
        mDataList = ArrayList<String>()
        mDataList!!.add("订单信息")
        mDataList!!.add("货物信息")
        mDataList!!.add("生产信息")

        mFragments = ArrayList<Fragment>()
        // The role code is "2" for sellers and "1" for buyers, and it is sent as the type query
        // value.
        val type =if(App.isSellerUser) "2" else "1"
        // The token comes from whichever stored session matches the current role.
        val token =if(App.isSellerUser) SPSellerUser.getToken() else SPUser.getToken()
        if(App.isSellerUser){
            // For a seller order with id 42, the query becomes id=42&type=2&token= followed by the
            // seller token.
            val mUrl = "https://www.app-host.example/h5/order_info.html?id=" + sellerOrderBean!!.orderId + "&type=" + type+"&token=" + token
            mFragments!!.add(BaseH5Fragment.newInstance(mUrl))
            mFragments!!.add(GoodsInfoFragment.getInstance(sellerOrderBean))
            // ProduceFragment receives the order id as a string.
            mFragments!!.add(ProduceFragment.getInstance(sellerOrderBean!!.orderId.toString()))
        }else{
            val mUrl = "https://www.app-host.example/h5/order_info.html?id=" + buyerOrderBean!!.orderId + "&type=" + type+"&token=" + token
            mFragments!!.add(BaseH5Fragment.newInstance(mUrl))
            mFragments!!.add(GoodsInfoFragment.getInstance(buyerOrderBean))
            mFragments!!.add(ProduceFragment.getInstance(buyerOrderBean!!.orderId.toString()))
        }

    }
    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    inner class MyPagerAdapter(fragmentManager: android.support.v4.app.FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): android.support.v4.app.Fragment {
            return mFragments!![position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mDataList!![position]
        }

        override fun getCount(): Int {
            return mFragments!!.size
        }
    }

    companion object {
        @JvmField
        var KEY_BUYER_ORDER_BEN = "KEY_BUYER_ORDER_BEN"
        @JvmField
        var KEY_SELLER_ORDER_BEN = "KEY_SELLER_ORDER_BEN"
        /**
         * Kotlin chooses the overload by the bean's static type. Each overload writes its own key,
         * which decides which branch initSource takes.
         */
        @JvmStatic
        fun show(context: Context, buyerOrderBean: OrderBean.ListBean) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(KEY_BUYER_ORDER_BEN,buyerOrderBean)
            context.startActivity(intent)
        }
        @JvmStatic
        fun show(context: Context, sellerOrderBean: SellerOrderBean.ListBean) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(KEY_SELLER_ORDER_BEN,sellerOrderBean)
            context.startActivity(intent)
        }
    }


}
