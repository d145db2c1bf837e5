/*
 * A seller home fragment that only supplies its layout id and turns status bar translucency off;
 * initView and initData do nothing, so the layout shows as inflated.
 */
package com.fennoto.fly.hengli.feature.main.fragment

import android.widget.LinearLayout

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.main.MainPresenter
import com.peldevo.baselib.base.BaseFragment

class SellerHomeFragment : BaseFragment<MainPresenter>() {

    var lin: LinearLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_seller_home
    }

    override fun initView() {
    }

    override fun initData() {}

    override fun isApplyStatusBarTranslucency(): Boolean {
        return false
    }

}
