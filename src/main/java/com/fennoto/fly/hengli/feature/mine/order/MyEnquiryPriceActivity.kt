/*
 * Shows the user's enquiries in three swipeable tabs, each a MyEnquiryPriceVpFragment created with
 * its own status argument. initView first fills the parallel title and fragment lists in
 * initSource. It then calls initTableLayout, which binds a pager adapter over those lists and
 * links the SlidingTabLayout to the pager. The back image closes the screen.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.peldevo.baselib.base.BaseActivity
import com.flyco.tablayout.SlidingTabLayout

class MyEnquiryPriceActivity : BaseActivity<OrderPresenter>() {


    override fun getLayoutId(): Int = R.layout.activity_my_price

    /**
     * Index-aligned with mFragments, so the title at position i labels the fragment at position i.
     * Both lists stay null until initSource runs.
     */
    private var mDataList: ArrayList<String>? = null
    private var mFragments: ArrayList<Fragment>? = null

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun initView() {
        initSource()
        // This must follow initSource, because the pager setup dereferences mFragments with !!.
        initTableLayout()
        click(findViewById<ImageView>(R.id.img_back_price))
                .subscribe {
                    this.onBackPressed()
                }
    }

    private fun initTableLayout() {
        findViewById<ViewPager>(R.id.price_view_pager).adapter = MyPagerAdapter(supportFragmentManager)
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout_price).setViewPager(findViewById(R.id.price_view_pager))
        // With three pages and a limit of three, every page stays alive while swiping, so the
        // fragments are not torn down and rebuilt.
        findViewById<ViewPager>(R.id.price_view_pager).offscreenPageLimit = mFragments!!.size
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout_price).currentTab = 0
    }


    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun initSource() {
        mDataList = ArrayList()
        mDataList!!.add("全部")
        mDataList!!.add("询价中")
        mDataList!!.add("已结束")
        mFragments = ArrayList()
        mFragments!!.add(MyEnquiryPriceVpFragment.getInstance("-1"))
        mFragments!!.add(MyEnquiryPriceVpFragment.getInstance("1"))
        mFragments!!.add(MyEnquiryPriceVpFragment.getInstance("2"))
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    /**
     * Declared inner so it can read the activity's lists. The page count comes from mFragments, so
     * mDataList must be at least as long for getPageTitle to find a title.
     */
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


    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, MyEnquiryPriceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
