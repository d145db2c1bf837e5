/*
 * Shows a seller's details page in a WebView and lets a user who is not a seller mark or unmark
 * that seller as a favourite. initArgs cuts the seller id out of the launching URL. initView then
 * asks the presenter for the current favourite state. Taps on the checkbox call collect or
 * deleteCollect. getSuccess handles every reply: it updates the checkbox and keeps the
 * IsCollectBean, whose collectId the delete request needs. Links to inquiry.html open
 * EnquiryPriceActivity instead of loading in the page.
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

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.IsCollectBean
import com.fennoto.fly.hengli.feature.home.EnquiryPriceActivity
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.utils.WebViewUtil

import kotlinx.android.synthetic.main.activity_h5_translate.*

class SellerDetailsH5Activity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {
    private var mUrl = ""
    private var mTitle = ""
    private var sid = ""
    private var isCollectBean:IsCollectBean?=null

    companion object {
        @JvmField
        var KEY_URL = "KEY_URL"
        @JvmField
        var KEY_TITLE = "KEY_TITLE"

        @JvmStatic
        fun show(context: Context, url: String, title: String) {
            val intent = Intent(context, SellerDetailsH5Activity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_h5_translate
    }

    override fun initArgs(bundle: Bundle?) {
        mUrl = bundle!!.getString(BaseH5Activity.KEY_URL)
        mTitle = bundle.getString(BaseH5Activity.KEY_TITLE)
        Log.d("DebugTag", mUrl.indexOf("&").toString())
        // The id is the text between the first "=" and the first "&", e.g. "...?sid=12&t=1" gives
        // "12"; the URL must contain "=" before "&", otherwise substring throws.
        sid = mUrl.substring(mUrl.indexOf("=")+1, mUrl.indexOf("&"))
    }

    override fun initView() {
        mPresenter = PersonalDataPresenter(this)
        WebViewUtil.initWebSetting(webView.getSettings())
        setup(mTitle, R.mipmap.ic_black_back
                , View.OnClickListener { v -> onBackPressed() })
        // Seller users get no favourite control, though the collect state is still requested
        // below.
        if (App.isSellerUser){
            cb_collect.visibility = View.GONE
        }else{
            cb_collect.visibility = View.VISIBLE
        }

        setToolbarColor(R.color.blue_h5)
        divider.visibility = View.GONE
        setTranslucentStatus(true)
        // Until this reply arrives the checkbox keeps its layout default, and isCollectBean stays
        // null.
        mPresenter.getIsCollect(SPUser.getToken(),sid)

    }

    override fun initEvent() {
        click(cb_collect).subscribe {
            // Flips the box back, so its checked state changes only when getSuccess confirms the
            // server call; disabling it blocks a second request until then.
            cb_collect.isChecked = !cb_collect.isChecked
            cb_collect.isEnabled = false
            if (!cb_collect.isChecked){
                mPresenter.collect(sid)
            }else{
                // Needs isCollectBean from an earlier NET_GET_IS_COLLECT reply; before that reply
                // the !! throws.
                mPresenter.deleteCollect(SPUser.getToken(),SPUser.getUserId(),isCollectBean!!.collectId.toString())

            }
        }
    }

    override fun initData() {

        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // For an inquiry link the id is everything after the first "=", e.g.
                // "inquiry.html?id=7" gives "7".
                if (url!!.contains("inquiry.html")){
                    val id = url.substring(url .indexOf("=")+1)
                    EnquiryPriceActivity.show(mContext,id)
                }else{
                    view?.loadUrl(url)
                }
                // Returning true for every URL keeps the WebView from navigating on its own; other
                // links are reloaded into the same view by hand.
                return true
            }
        })
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is hidden at 100 and shown again as soon as a later load reports less.
                if (newProgress == 100) {
                    progress.visibility = View.GONE
                } else {
                    if (progress.visibility == View.GONE)
                        progress.visibility = View.VISIBLE
                    progress.progress = newProgress
                }
            }
        }
        webView.loadUrl(mUrl)
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewUtil.destroyWebView(webView)
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when(type){
            C.NET_DELETE_COLLECT->{
                ToastUtil.show("取消收藏成功")
                cb_collect.isEnabled = true
                cb_collect.isChecked = false
            }
            C.NET_COLLECT->{
                ToastUtil.show("收藏成功")
                cb_collect.isEnabled = true
                cb_collect.isChecked = true
                // Fetches the new favourite's collectId for a later delete.
                mPresenter.getIsCollect(SPUser.getToken(),sid)
            }
            C.NET_GET_IS_COLLECT->{
                // isCollect equal to "1" means the seller is already a favourite; any other value
                // leaves the box unchecked.
                isCollectBean = o!!.data as IsCollectBean
                cb_collect.isChecked = isCollectBean!!.isCollect == "1"
            }
        }
    }
}
