/*
 * Shows one photo full screen. show() puts the URL into an Intent extra under KEY_URL and starts
 * the activity, and initView reads that extra back and hands it to Glide for the iv_photo view. On
 * Lollipop and later the layout is also drawn under a transparent status bar.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity

/**
 * description：放大照片的界面
 */

class EnlargeAct : BaseActivity<PersonalDataPresenter>()

{
    override fun toggleOverridePendingTransition(): Boolean = false

    override fun getLayoutId(): Int =R.layout.activity_enlarge



    override fun initView() {
        super.initView()
        val url = intent.getStringExtra(KEY_URL)

        // The status bar colour can only be set from API 21, and the two layout flags let the
        // photo extend behind the now transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT

        }
        Glide.with(mContext).load(url).into(findViewById(R.id.iv_photo) as ImageView)
    }
    companion object {
        /**
         * show() and initView both read this key, so changing it at run time before show() is
         * called changes both sides together.
         */
        @JvmField
        var KEY_URL = "key_url"
        @JvmStatic
        fun show(context: Context, url: String?) {
            val intent = Intent(context, EnlargeAct::class.java)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)

        }
    }
}
