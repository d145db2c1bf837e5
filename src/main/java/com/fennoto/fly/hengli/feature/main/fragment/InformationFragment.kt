/*
 * Shows three information tabs in a ViewPager that is linked to a sliding tab strip. initSource
 * fills two parallel lists, where title i labels fragment i. The inner pager adapter reads both
 * lists, so they must be filled before initTabLayout attaches the adapter.
 */
package com.fennoto.fly.hengli.feature.main.fragment

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.peldevo.baselib.base.BaseFragment

import kotlinx.android.synthetic.main.activity_information.*

class InformationFragment : BaseFragment<PricePresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_information
    }
    private lateinit var mTitles: ArrayList<String>
    private lateinit var mFragments: java.util.ArrayList<Fragment>

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun initView() {
        // Must run before initTabLayout, since the pager adapter reads both lateinit lists.
        initSource()
        initTabLayout()
    }

    private fun initTabLayout() {
        price_view_pager.adapter = MyPagerAdapter(childFragmentManager)
        slidingTabLayout!!.setViewPager(price_view_pager)
        // The limit equals the page count, here 3, so every page stays alive instead of being
        // rebuilt while swiping.
        price_view_pager.offscreenPageLimit = mFragments.size
        slidingTabLayout.currentTab = 0
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun initSource() {
        mTitles = ArrayList()
        mTitles.add("专业知识")
        mTitles.add("行业动态")
        mTitles.add("平台公告")

        mFragments = ArrayList()

        // The argument passed does not follow tab position: tab 0 gets "2", tab 1 gets "3" and tab
        // 2 gets "1". Reordering here also requires reordering mTitles.
        mFragments.add(InformationVpFragment.getInstance("2"))
        mFragments.add(InformationVpFragment.getInstance("3"))
        mFragments.add(InformationVpFragment.getInstance("1"))
    }

    // The adapter is an inner class so it can read the fragment's lists.
    inner class MyPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getPageTitle(position: Int): CharSequence {
            // The count comes from mFragments, so mTitles must be at least as long, or this lookup
            // throws.
            return mTitles[position]
        }

        override fun getCount(): Int = mFragments.size

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

    }
}
