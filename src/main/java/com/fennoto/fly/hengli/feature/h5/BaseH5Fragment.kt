/*
 * Embeds a web page inside a host screen. newInstance stores the URL in the fragment arguments,
 * initArgs reads it back, and initData loads it. Taps on payment-info links open the native
 * payment screen, with the id and type cut from the link. All other links load in the same
 * WebView. A progress bar follows the load and hides at 100.
 */
package com.fennoto.fly.hengli.feature.h5

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.main.MainPresenter
import com.fennoto.fly.hengli.feature.mine.PayInfoActivity
import com.peldevo.baselib.base.BaseFragment
import com.peldevo.baselib.utils.WebViewUtil

import kotlinx.android.synthetic.main.fragment_h5_normal.*

class BaseH5Fragment : BaseFragment<MainPresenter>() {

    companion object {

        @JvmField
        var KEY_URL = "KEY_URL"

        @JvmStatic
        fun newInstance(url: String): BaseH5Fragment {
            val baseH5Fragment = BaseH5Fragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            baseH5Fragment.arguments = bundle
            return baseH5Fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_h5_normal
    }

    private var mUrl = ""

    override fun initArgs(bundle: Bundle?) {
        // Reads the arguments set by newInstance. A fragment built without them throws at the
        // non-null assertion.
        mUrl = bundle!!.getString(KEY_URL)
    }

    override fun initView() {
        WebViewUtil.initWebSetting(webView.settings)
    }

    override fun initData() {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url!!.contains("payinfo.html")) {
                    // For example, with "payinfo.html?id=7&type=2" the first "=" comes before "7"
                    // and the last "&" comes after it, so id is "7". type is everything after the
                    // last "=", which is "2" here. This relies on id being the first parameter and
                    // type the last.
                    val startIndex = url.indexOf("=") + 1
                    val endIndex = url.lastIndexOf("&")
                    val id = url.substring(startIndex, endIndex)
                    val typeStartIndex = url.lastIndexOf("=") + 1
                    val type = url.substring(typeStartIndex, url.length)
                    PayInfoActivity.show(mContext, id, type)
                } else {
                    // Returning true below stops the WebView from loading the URL itself. Ordinary
                    // links are loaded here by hand, so they stay inside this fragment.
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
                // Skips the update when the synthetic lookup returns null for the progress view,
                // which happens when the fragment has no view.
                if (progress == null) return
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
}
