/*
 * Builds a seller's contract screen: seven swipeable order tabs under a sliding tab strip, with
 * count badges on the tabs. initView fills the title and fragment lists first and only then
 * attaches the adapter, because the adapter and the page limit read those lists through non-null
 * assertions. setMessage(type, bean) passes each of the bean's six status counts to the per-type
 * overload, which turns the type code into a tab index and shows or hides that tab's badge.
 */
package com.fennoto.fly.hengli.feature.seller

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerOrderBean
import com.fennoto.fly.hengli.feature.mine.mvp.AddrPresenter
import com.peldevo.baselib.base.BaseActivity
import kotlinx.android.synthetic.main.seller_activity_order_list.*

class SellerOrderListActivity  : BaseActivity<AddrPresenter>(){

    override fun getLayoutId(): Int {
        return R.layout.seller_activity_order_list;
    }

    override fun initView() {
        setup("我的合同", R.mipmap.ic_black_back) {
            onBackPressed()
        }
        // This must run before initTableLayout, or mFragments is still null and the !! in
        // initTableLayout throws.
        initSource()
        initTableLayout()
    }

    override fun initData() {
    }

    private fun initTableLayout() {
        price_view_pager.adapter = MyPagerAdapter(supportFragmentManager)
        slidingTabLayout.setViewPager(price_view_pager)
        // Setting the limit to the page count (7) keeps every tab's fragment alive while swiping,
        // so none is torn down and rebuilt.
        price_view_pager.offscreenPageLimit = mFragments!!.size
        slidingTabLayout.currentTab = 0;
    }

    // This is an inner class so it can read the activity's lists; each position indexes both
    // mFragments and mDataList, so the two lists must keep the same length and order.
    inner class MyPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            return mFragments!![position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mDataList!![position]
        }

        override fun getCount(): Int {
            return mFragments!!.size
        }
    }

    private var mDataList: ArrayList<String>? = null
    private var mFragments: ArrayList<Fragment>? = null

    // Tab i shows title i over fragment i. The first six fragments are SellerOrderFragment
    // instances built from two string arguments, and the last is SellerRefundFragments.
    private fun initSource() {
        mDataList = ArrayList()
        mDataList!!.add("全部")
        mDataList!!.add("签订阶段")
        mDataList!!.add("首付阶段")
        mDataList!!.add("生产阶段")
        mDataList!!.add("收货阶段")
        mDataList!!.add("已评价")
        mDataList!!.add("我的售后")
        mFragments = ArrayList()
        mFragments!!.add(SellerOrderFragment.getInstance("-1", ""))
        mFragments!!.add(SellerOrderFragment.getInstance("-1", "1"))
        mFragments!!.add(SellerOrderFragment.getInstance("2", ""))
        mFragments!!.add(SellerOrderFragment.getInstance("3", ""))
        mFragments!!.add(SellerOrderFragment.getInstance("4", ""))
        mFragments!!.add(SellerOrderFragment.getInstance("5", ""))
         mFragments!!.add(SellerRefundFragments.getInstance())
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    // The type argument is not read; each status field is passed on with a fixed type code, so
    // status2 goes as "2" and lands on tab 3.
    fun setMessage(type: String, sellerOrderBean: SellerOrderBean) {
        setMessage("-1", sellerOrderBean.status)
        setMessage("0", sellerOrderBean.status0)
        setMessage("1", sellerOrderBean.status1)
        setMessage("2", sellerOrderBean.status2)
        setMessage("3", sellerOrderBean.status3)
        setMessage("4", sellerOrderBean.status4)

    }

    // A type code maps to its value plus one as the tab index, and "-1" maps to tab 0. A count of
    // 0 or less hides that badge instead, and an unknown code changes nothing.
    fun setMessage(type: String, message: Int) {
        if (message > 0) {
            when (type) {
                "0" -> slidingTabLayout.showMsg(1, message)
                "1" -> slidingTabLayout.showMsg(2, message)
                "2" -> slidingTabLayout.showMsg(3, message)
                "3" -> slidingTabLayout.showMsg(4, message)
                "4" -> slidingTabLayout.showMsg(5, message)
                "5" -> slidingTabLayout.showMsg(6, message)
                "-1" -> slidingTabLayout.showMsg(0, message)
                else -> {
                }
            }
        } else {
            when (type) {
                "0" -> slidingTabLayout.hideMsg(1)
                "1" -> slidingTabLayout.hideMsg(2)
                "2" -> slidingTabLayout.hideMsg(3)
                "3" -> slidingTabLayout.hideMsg(4)
                "4" -> slidingTabLayout.hideMsg(5)
                "5" -> slidingTabLayout.hideMsg(6)
                "-1" -> slidingTabLayout.hideMsg(0)
                else -> {
                }
            }
        }
        // The badge offsets for tabs 0 to 5 are set again on every call.
        slidingTabLayout.setMsgMargin(0, -10f, 10f)
        slidingTabLayout.setMsgMargin(1, -10f, 10f)
        slidingTabLayout.setMsgMargin(2, -10f, 10f)
        slidingTabLayout.setMsgMargin(3, -10f, 10f)
        slidingTabLayout.setMsgMargin(4, -10f, 10f)
        slidingTabLayout.setMsgMargin(5, -10f, 10f)

    }


}
