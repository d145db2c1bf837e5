/*
 * Shows a screen titled 选择零件 with a back arrow over the activity_choose_lj layout, with no further
 * logic of its own.
 */
package com.fennoto.fly.hengli.feature.home

import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.peldevo.baselib.base.BaseActivity

class ChooseLjActivity : BaseActivity<PricePresenter>() {
    override fun getLayoutId(): Int = R.layout.activity_choose_lj

    override fun initView() {
        setup("选择零件", R.mipmap.ic_black_back
                , View.OnClickListener { v -> onBackPressed() })


    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }


}
