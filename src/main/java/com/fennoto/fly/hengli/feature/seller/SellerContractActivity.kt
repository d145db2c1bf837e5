/*
 * Shows the user's contracts in six tabs, each tab backed by one SellerContractFragment created
 * with its own status argument. initView fills the title and fragment lists first, then builds the
 * pager adapter and binds the sliding tab bar to the pager. The adapter reads both lists by the
 * same index, so the titles and fragments must stay the same length and in matching order.
 */
package com.fennoto.fly.hengli.feature.seller

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.mvp.AddrPresenter
import com.peldevo.baselib.base.BaseActivity

import kotlinx.android.synthetic.main.seller_activity_contract_list.*

class SellerContractActivity : BaseActivity<AddrPresenter>() {


    // mFragments and mDataList are parallel: the title at index i labels the fragment at index i.
    private var mFragments: ArrayList<Fragment>? = null
    private var mDataList: ArrayList<String>? = null

    override fun getLayoutId(): Int = R.layout.seller_activity_contract_list

    override fun initView() {
        setup("我的合同", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        // initSource must run first, because initTableLayout and the adapter dereference both
        // lists with !!.
        initSource()
        initTableLayout()
    }

    override fun initData() {

    }

    private fun initTableLayout() {
        price_view_pager.adapter = MyPagerAdapter(supportFragmentManager)
        slidingTabLayout!!.setViewPager(price_view_pager)
        // With the limit set to the page count, 6, every tab's fragment is kept alive after its
        // first load instead of being recreated when the user swipes.
        price_view_pager.offscreenPageLimit = mFragments!!.size
        slidingTabLayout.currentTab = 0
    }

    private fun initSource() {
        mDataList = arrayListOf("全部", "未签订", "已签订", "已撤销", "已终止", "补签合同")
        // The first tab passes "-1", and the next five pass "1" to "5" in the order of the titles
        // above.
        mFragments = arrayListOf(SellerContractFragment.getInstance("-1"), SellerContractFragment.getInstance("1"),
                SellerContractFragment.getInstance("2"), SellerContractFragment.getInstance("3"),
                SellerContractFragment.getInstance("4"), SellerContractFragment.getInstance("5"))

    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    // Inner class so it can read the activity's lists; the page count comes from mFragments alone.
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

}
