/*
 * Shows a web page full screen under a title bar with a back button. show writes the URL and title
 * into the intent extras, and initArgs reads them back. initView applies the shared WebView
 * settings and builds the title bar, and initData installs the clients and starts the load. Taps
 * on links to the parts list or to price details open native screens, using the id cut from the
 * URL. Any other link loads in the same WebView, and a progress bar follows each load.
 */
package com.fennoto.fly.hengli.feature.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.PartsListActivity
import com.fennoto.fly.hengli.feature.mine.mvp.AddrPresenter
import com.fennoto.fly.hengli.feature.seller.PriceDetailsActivity
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.utils.WebViewUtil

import kotlinx.android.synthetic.main.activity_h5_normal.*

class BaseH5Activity : BaseActivity<AddrPresenter>() {

    // Extra keys that show writes and initArgs reads. Both sides refer to these same fields, so
    // the strings stay in step.
    companion object {

        @JvmField
        var KEY_URL = "KEY_URL"
        @JvmField
        var KEY_TITLE = "KEY_TITLE"

        @JvmStatic
        fun show(context: Context, url: String, title: String) {
            val intent = Intent(context, BaseH5Activity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_h5_normal
    }

    private var mUrl = ""
    private var mTitle = ""

    override fun initArgs(bundle: Bundle?) {
        // Expects the extras that show puts in. A null bundle throws at the non-null assertion.
        mUrl = bundle!!.getString(KEY_URL)
        mTitle = bundle.getString(KEY_TITLE)
    }

    override fun initView() {
        WebViewUtil.initWebSetting(webView.settings)
        setup(mTitle, R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
    }

    override fun initData() {
        webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // For example, "…part.html?id=42" splits on "=" into the prefix and "42", so
                // strings[1] is "42". With more "=" signs, strings[1] runs only up to the second
                // one.
                if (url!!.contains("part.html?id=")) {//我的配件列表
                    val strings = url.split("=")
                    PartsListActivity.show(mContext, strings[1])
                } else if (url.contains("price.html?offerid=")) {//撮合详情 查看挂车价
                    val strings = url.split("=")
                    PriceDetailsActivity.show(mContext, strings[1], true)
                } else {
                    // Returning true below stops the WebView from handling the URL itself. Plain
                    // links are therefore loaded here by hand, which keeps navigation inside this
                    // view.
                    view?.loadUrl(url)
                }
                return true
            }
        }

        /**
         * 重设置进度的过程
         */
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden. Any lower value shows the bar again if an earlier load
                // hid it, so each later page load also shows its progress.
                if (newProgress == 100) {
                    progress.visibility = View.GONE
                } else {
                    if (progress.visibility == View.GONE) progress.visibility = View.VISIBLE
                    progress.progress = newProgress
                }
            }
        }
        Log.d("H5Page", mUrl)

        webView!!.loadUrl(mUrl)
    }

    //启动和关闭都没有动画
    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
