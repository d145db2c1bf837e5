/*
 * Shows coupons in three tabs, each a CouponFragment built with its own argument, inside a
 * ViewPager linked to a SlidingTabLayout. initView calls initSource to fill the title and fragment
 * lists, then calls initTableLayout. initTableLayout assigns MyPagerAdapter over the
 * InforationPagerAdapters set earlier, so MyPagerAdapter supplies the pages and titles shown. Both
 * adapters read the same two lists.
 */
package com.fennoto.fly.hengli.feature.mine

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.main.adapter.InforationPagerAdapters
import com.peldevo.baselib.base.BaseActivity
import com.flyco.tablayout.SlidingTabLayout

class CouponActivity : BaseActivity<LoginPresenter>(){


    override fun getLayoutId(): Int {
        return R.layout.activity_coupon
    }

    /**
     * Tab titles, matched to mFragments by index. Both lists must stay the same length because
     * getItem and getPageTitle use the same position.
     */
    private var mDataList: ArrayList<String>? = null
    private var mFragments: ArrayList<Fragment>? = null
    private var mCouponPagerAdapter: InforationPagerAdapters? = null

    override fun initView() {
        initSource()
        initTableLayout()
    }

    override fun initData() {
        click(findViewById<ImageView>(R.id.img_back)).subscribe {
            finish()
        }
    }


    private fun initTableLayout(){
        // This assignment comes last, so it replaces the adapter set in initSource.
        findViewById<ViewPager>(R.id.price_view_pager_coupon).adapter = MyPagerAdapter(supportFragmentManager)
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout)!!.setViewPager(findViewById<ViewPager>(R.id.price_view_pager_coupon))
        // Raises the limit from the 1 set in initSource to the fragment count, here 3, so all
        // pages stay loaded.
        findViewById<ViewPager>(R.id.price_view_pager_coupon).offscreenPageLimit = mFragments?.size!!
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout).currentTab = 0

    }

    private fun initSource(){
        mDataList = ArrayList()
        mDataList!!.add("未使用")
        mDataList!!.add("已使用")
        mDataList!!.add("已失效")
        mFragments = ArrayList()
        mFragments!!.add(CouponFragment.getInstance("1"))
        mFragments!!.add(CouponFragment.getInstance("2"))
        // The insertion order here fixes the tab order, so each fragment lines up with the title
        // at the same index.
        mFragments!!.add(CouponFragment.getInstance("4"))

        findViewById<ViewPager>(R.id.price_view_pager_coupon).currentItem = 0
        mCouponPagerAdapter = InforationPagerAdapters(supportFragmentManager, mFragments, mDataList)

        findViewById<ViewPager>(R.id.price_view_pager_coupon).offscreenPageLimit = 1

        findViewById<ViewPager>(R.id.price_view_pager_coupon).adapter = mCouponPagerAdapter


    }
    /**
     * Reads the outer activity's lists, so initSource must run first. The !! calls throw if they
     * are still null.
     */
    inner class MyPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return mFragments?.get(position)!!
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mDataList!![position]
        }

        override fun getCount(): Int {
            return mFragments?.size!!
        }

    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
