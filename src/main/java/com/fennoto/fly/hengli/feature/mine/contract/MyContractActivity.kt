/*
 * Shows a contract list split into five status tabs, each a ContractFragment created with a status
 * string, held in a ViewPager and titled by a navigator strip above it. initView runs initSource
 * before initTableLayout, because the navigator's adapter reads mDataList for its tab count and
 * titles, and the page listener is attached to a pager that already has its adapter. Tapping a
 * title sets the pager's current item. Swiping the pager passes the selected position to a
 * FragmentContainerHelper bound to price_magic_indicator, which moves the indicator with an
 * overshoot animation.
 */
package com.fennoto.fly.hengli.feature.mine.contract

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.adapter.ContractPagerAdapters
import com.fennoto.fly.hengli.feature.mine.mvp.AddrPresenter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.utils.tablayout.ColorTransitionPagerTitleView
import com.peldevo.baselib.utils.tablayout.CommonNavigator
import com.peldevo.baselib.utils.tablayout.CommonNavigatorAdapter
import com.peldevo.baselib.utils.tablayout.FragmentContainerHelper
import com.peldevo.baselib.utils.tablayout.IPagerIndicator
import com.peldevo.baselib.utils.tablayout.IPagerTitleView
import com.peldevo.baselib.utils.tablayout.LinePagerIndicator
import com.peldevo.baselib.utils.tablayout.SimplePagerTitleView
import com.peldevo.baselib.utils.tablayout.UIUtil
import kotlinx.android.synthetic.main.activity_contract_list.*

class MyContractActivity : BaseActivity<AddrPresenter>() {
    private var mPagerAdapter: ContractPagerAdapters? = null
    // Tab titles; the title at index i labels the fragment at the same index in mFragments, so the
    // two lists must be kept in the same order.
    var mDataList :ArrayList<String>? = null
    private var mFragments: ArrayList<Fragment>? = null
    // Holds only the most recently created title view, since each getTitleView call overwrites it.
    var simplePagerTitleView: SimplePagerTitleView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_contract_list
    }

    override fun initView() {
        setup("我的合同", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })

        initSource()
        initTableLayout()

    }

    fun initSource(){
        mDataList = ArrayList()
        mDataList!!.add("全部")
        mDataList!!.add("未签订")
        mDataList!!.add("已签订")
        mDataList!!.add("已撤销")
        mDataList!!.add("已终止")

        mFragments = ArrayList()

        // The argument is the status filter for the tab: "" is the "全部" tab, and "1" to "4" follow
        // the title order, so "2" backs "已签订".
        mFragments!!.add(ContractFragment.getInstance(""))
        mFragments!!.add(ContractFragment.getInstance("1"))
        mFragments!!.add(ContractFragment.getInstance("2"))
        mFragments!!.add(ContractFragment.getInstance("3"))
        mFragments!!.add(ContractFragment.getInstance("4"))

        price_view_pager.currentItem = 0
        mPagerAdapter = ContractPagerAdapters(supportFragmentManager, mFragments,mDataList)
        // A limit of 1 keeps one page on each side of the current one alive; pages further away
        // can be destroyed and rebuilt when revisited.
        price_view_pager!!.offscreenPageLimit = 1
        price_view_pager!!.adapter = mPagerAdapter
    }


    // 初始化tablayout
    fun initTableLayout() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Returning 0 while mDataList is null leaves the strip empty, so getTitleView is
                // not called for an index that does not exist.
                return if (mDataList == null) 0 else mDataList!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // A new title view is built for each index, and its click handler captures that
                // index; for example, tapping index 2 shows the "已签订" page.
                simplePagerTitleView = ColorTransitionPagerTitleView(context,8)
                // 正常时和选中时颜色
                simplePagerTitleView!!.setNormalColor(0xff888888.toInt())
                simplePagerTitleView!!.setSelectedColor(Color.parseColor("#0087FF"))
                simplePagerTitleView!!.text = mDataList!![index]
                simplePagerTitleView!!.setOnClickListener { price_view_pager.setCurrentItem(index) }
                return simplePagerTitleView!!
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The 10dp width is converted to pixels for the current screen density.
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setColors(Color.parseColor("#0087FF"))
                return indicator
            }
        }
        price_magic_indicator!!.navigator = commonNavigator

        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The ColorDrawable has no colour set but reports a 15dp intrinsic width, and
        // SHOW_DIVIDER_MIDDLE places it only between titles, so adjacent tabs sit 15dp apart.
        titleContainer.dividerDrawable = object:ColorDrawable(){
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(mContext, 15.0)
            }
        }

        // The interpolator and the 300ms duration set below control how the indicator animates to
        // a newly selected tab.
        val fragmentContainerHelper = FragmentContainerHelper(price_magic_indicator)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.duration = 300

        // 切换ViewPager联动
        price_view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Only page selection is passed to the helper; scroll offsets during a drag are not.
            override fun onPageSelected(position: Int) {
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

}
