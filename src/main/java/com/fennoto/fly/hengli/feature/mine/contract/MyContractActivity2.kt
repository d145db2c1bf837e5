/*
 * Shows a variant of the contract list with six tabs: a SlidingTabLayout bound to a ViewPager
 * whose inner MyPagerAdapter serves fragments from mFragments and titles from titles by position.
 * initSource builds one ContractFragments per tab, each with a "type" argument, and binds the
 * pager only after the list is filled, because the adapter reads mFragments on every call.
 */
package com.fennoto.fly.hengli.feature.mine.contract

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.mvp.AddrPresenter
import com.peldevo.baselib.base.BaseActivity
import kotlinx.android.synthetic.main.activity_contract_lists.*

class MyContractActivity2 : BaseActivity<AddrPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_contract_lists
    }

    // Must match mFragments in length and order; for example, position 5 is titled "补签合同" and its
    // fragment has type "5".
    private var titles:Array<String> = arrayOf("全部","未签订","已签订","已撤销","已终止","补签合同")

    private var mFragments: ArrayList<Fragment>? = null
    override fun initView() {
        setup("我的合同", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        initSource()
    }

    fun initSource(){
        mFragments = ArrayList()
        val allFragment = ContractFragments()
        var bundle = Bundle()
        // An empty type marks the first, unfiltered tab.
        bundle.putString("type","")
        allFragment.arguments = bundle
        mFragments!!.add(allFragment)
        // The range 1..5 is inclusive, so types "1" to "5" are added, which makes six fragments in
        // total.
        for (i in 1..5) {
            val fragment = ContractFragments()
            val bundle = Bundle()
            bundle.putString("type",i.toString())
            fragment.arguments = bundle
            mFragments!!.add(fragment)
        }
        price_view_pager.adapter = MyPagerAdapter(supportFragmentManager)
        // Runs after the adapter is set, so the tab strip can read the page titles from it.
        slidingTabLayout!!.setViewPager(price_view_pager)
        // Equals the fragment count (6), so every page is kept in memory once it has been created.
        price_view_pager!!.offscreenPageLimit = mFragments!!.size
        slidingTabLayout.currentTab=0

    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    inner class MyPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            return mFragments!![position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int {
            return mFragments!!.size
        }

    }

}
