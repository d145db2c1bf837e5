/*
 * Hosts two tabs, trade updates and system messages, in a ViewPager linked to a sliding tab strip.
 * initSource fills the title and fragment lists, and initTableLayout must run after it because the
 * pager adapter and the offscreen limit read mFragments. Titles and fragments are paired by index.
 * Tapping the back image finishes the activity.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.peldevo.baselib.base.BaseActivity

import kotlinx.android.synthetic.main.activity_coupon.*

import kotlin.jvm.JvmStatic

class MyMessageActivity : BaseActivity<PricePresenter>() {

    override fun toggleOverridePendingTransition(): Boolean = false
    /**
     * Holds the tab titles, read by index in getPageTitle, so it must stay the same length and
     * order as mFragments.
     */
    private var mDataList: ArrayList<String>? = null
    private var mFragments: ArrayList<Fragment>? = null


    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, MyMessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_coupon;


    override fun initView() {
        initSource()
        initTableLayout()

    }

    override fun initData() {
        click(img_back).subscribe {
            finish()
        }
    }


    //页面tablayout初始化
    private fun initTableLayout() {
        price_view_pager_coupon.adapter = MyPagerAdapter(supportFragmentManager)
        slidingTabLayout.setViewPager(price_view_pager_coupon)
        // A limit equal to the fragment count keeps every tab's fragment alive, so switching tabs
        // does not recreate them.
        price_view_pager_coupon.offscreenPageLimit = mFragments!!.size
        slidingTabLayout.currentTab = 0
    }

    //初始化基本数据
    private fun initSource() {
        mDataList = ArrayList<String>()
        mDataList!!.add("交易动态")
        mDataList!!.add("系统信息")

        mFragments = ArrayList<Fragment>()
        mFragments!!.add(TradeTrendsFragment.getInstance())
        mFragments!!.add(SystemMessageFragment.getInstance())

    }


    /**
     * Inner class so it reads the activity's lists directly, and position 0 maps to the first
     * entry of both lists.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments!!.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mDataList!!.get(position)
        }

        override fun getCount(): Int {
            return mFragments!!.size
        }
    }


}
