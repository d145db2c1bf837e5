/*
 * Shows a seven-tab pager of order lists, opening on the tab index passed in the launch extras,
 * and draws count badges on those tabs. initArgs reads the starting index first, then initView
 * calls initSource before initTableLayout, so both lists exist before the adapter reads them. The
 * two lists are index-aligned: the title at position n labels the fragment at position n.
 * setMessage turns status codes into tab indices and shows or hides the badge there.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.OrderBean
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.peldevo.baselib.base.BaseActivity
import kotlinx.android.synthetic.main.activity_my_order.*

class MyOrderActivity : BaseActivity<OrderPresenter>() {

    // Starting tab index; it stays 0 when no extras bundle arrives, so the first tab opens.
    private var module = 0
    private var mDataList: ArrayList<String>? = null
    private var mFragments: ArrayList<Fragment>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_order
    }

    override fun initArgs(bundle: Bundle?) {
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which again selects the first tab.
            module = bundle.getInt(KEY_MODULE)
        }
    }

    override fun initView() {
        setup("我的合同", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        initSource()
        initTableLayout()
    }


    private fun initTableLayout() {
        view_pager.adapter = MyPagerAdapter(supportFragmentManager)
        slidingTabLayout.setViewPager(view_pager)
        // A limit equal to the fragment count keeps every created page alive, so switching tabs
        // does not rebuild them.
        view_pager.offscreenPageLimit = mFragments!!.size
        // This is set after setViewPager, so selecting the tab also moves the bound pager.
        slidingTabLayout.currentTab = module
    }


    fun initSource() {
        mDataList = ArrayList<String>()
        mFragments = ArrayList<Fragment>()
        mDataList!!.add("全部")
        mDataList!!.add("签订阶段")
        mDataList!!.add("首付阶段")
        mDataList!!.add("生产阶段")
        mDataList!!.add("收货阶段")
        mDataList!!.add("已评价")
        mDataList!!.add("我的售后")

        // Tabs 0 and 1 share the first argument "-1" and differ only in the second. Tabs 2 to 5
        // pass "1" through "4" as the first argument.
        mFragments!!.add(MyOrderFragments.getInstance("-1", ""))
        mFragments!!.add(MyOrderFragments.getInstance("-1", "1"))
        mFragments!!.add(MyOrderFragments.getInstance("1", ""))
        mFragments!!.add(MyOrderFragments.getInstance("2", ""))
        mFragments!!.add(MyOrderFragments.getInstance("3", ""))
        mFragments!!.add(MyOrderFragments.getInstance("4", ""))
        mFragments!!.add(RefundFragments.getInstance())
    }


    override fun isApplyStatusBarTranslucency(): Boolean {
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

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }


    // Pushes every count in orderBean into badges. status goes to tab 0, status0 to tab 1, and so
    // on until status4 goes to tab 5. Tab 6 is never touched by this call.
    fun setMessage(type: String, orderBean: OrderBean) {
        setMessage("-1", orderBean.status)
        setMessage("0", orderBean.status0)
        setMessage("1", orderBean.status1)
        setMessage("2", orderBean.status2)
        setMessage("3", orderBean.status3)
        setMessage("4", orderBean.status4)
    }

    // A positive count shows on the tab at index type plus one, with "-1" mapped to tab 0. Zero or
    // a negative count hides that badge, and unknown codes change nothing. For example, ("2", 3)
    // shows 3 on tab 3, and ("2", 0) hides it.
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
        // Badge margins are reapplied on all seven tabs on every call, whatever the type.
        slidingTabLayout.setMsgMargin(0, -10f, 10f)
        slidingTabLayout.setMsgMargin(1, -10f, 10f)
        slidingTabLayout.setMsgMargin(2, -10f, 10f)
        slidingTabLayout.setMsgMargin(3, -10f, 10f)
        slidingTabLayout.setMsgMargin(4, -10f, 10f)
        slidingTabLayout.setMsgMargin(5, -10f, 10f)
        slidingTabLayout.setMsgMargin(6, -10f, 10f)
    }


    companion object {
        @JvmField
        var KEY_MODULE = "KEY_MODULE"


        /**
         * module is stored under KEY_MODULE and read back in initArgs as the starting tab.
         */
        fun show(context: Context, module: Int) {
            val intent = Intent(context, MyOrderActivity::class.java)
            intent.putExtra(KEY_MODULE, module)
            context.startActivity(intent)
        }
    }


}
