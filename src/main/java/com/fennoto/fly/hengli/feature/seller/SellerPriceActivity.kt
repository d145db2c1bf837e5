/*
 * Shows a seller's inquiry list as four swipeable tabs linked to a sliding tab strip, with each
 * tab a SellerPriceFragment built from a status code. initView builds the title and fragment lists
 * first, then attaches the pager adapter, which reads both lists by position through non-null
 * assertions.
 */
package com.fennoto.fly.hengli.feature.seller

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.main.adapter.InforationPagerAdapters
import com.peldevo.baselib.base.BaseActivity
import kotlinx.android.synthetic.main.seller_activity_price.*

class SellerPriceActivity : BaseActivity<LoginPresenter>(){

    private var mCouponPagerAdapter: InforationPagerAdapters? = null

    override fun getLayoutId(): Int {
        return R.layout.seller_activity_price;
    }

    override fun initView() {
        setup("我的询价单", R.mipmap.ic_black_back) {
            onBackPressed()
        }

        initSource();
        // Order matters: initSource must already have filled mFragments, or the !! in
        // initTableLayout throws.
        initTableLayout();

    }

    override fun initData() {
    }

    private fun initTableLayout() {
        price_view_pager_coupon.adapter = MyPagerAdapter(supportFragmentManager)
        slidingTabLayout.setViewPager(price_view_pager_coupon)
        // A limit equal to the page count (4) keeps all four fragments alive while swiping.
        price_view_pager_coupon.offscreenPageLimit = mFragments!!.size
        slidingTabLayout.currentTab = 0;
    }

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

    // Titles and fragments are paired by index. The codes passed are "-1", "1", "3" and "4", so
    // each code must sit at the same position as its tab's title.
    private fun initSource() {
        mDataList = ArrayList()
        mDataList!!.add("全部")
        mDataList!!.add("询价中")
        mDataList!!.add("已中标")
        mDataList!!.add("未中标")
        mFragments = ArrayList()
        mFragments!!.add(SellerPriceFragment.getInstance("-1"))
        mFragments!!.add(SellerPriceFragment.getInstance("1"))
        mFragments!!.add(SellerPriceFragment.getInstance("3"))
        mFragments!!.add(SellerPriceFragment.getInstance("4"))
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }


}
