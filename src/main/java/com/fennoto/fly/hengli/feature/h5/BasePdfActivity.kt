/*
 * Shows a PDF from a URL and, when a contract id is passed, lets the user sign that contract. The
 * four-argument show gives a visible submit button, and the three-argument form gives a view-only
 * screen. A tap on submit sends a seller or buyer signing request through the ContractPresenter
 * created in initView. getSuccess handles either result the same way: it shows a toast, posts a
 * contract refresh event on EventBus and closes the screen.
 */
package com.fennoto.fly.hengli.feature.h5

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractContract
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent

import kotlinx.android.synthetic.main.activity_pdf.*

import org.greenrobot.eventbus.EventBus

class BasePdfActivity : BaseActivity<ContractPresenter>(),ContractContract.View {

    companion object {

        /**
         * Intent extra keys that both show overloads write and initArgs reads back.
         */
        const val KEY_URL = "KEY_URL"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_CONTRACT_ID = "KEY_CONTRACT_ID"

        @JvmStatic
        fun show(context: Context, url: String, title: String, contractId: String) {
            val intent = Intent(context, BasePdfActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_CONTRACT_ID, contractId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context, url: String, title: String) {
            val intent = Intent(context, BasePdfActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pdf
    }

    private var mUrl = ""
    private var mTitle = ""
    /**
     * Stays null when the screen is opened through the three-argument show. That null hides the
     * submit button in initView.
     */
    private var contractId : String? =null

    override fun initArgs(bundle: Bundle?) {
        mUrl = bundle!!.getString(KEY_URL)
        mTitle = bundle.getString(KEY_TITLE)
        // getString returns null when the key is missing, which is the view-only case.
        contractId = bundle.getString(KEY_CONTRACT_ID)
    }

    override fun initView() {
        // The presenter is created here. The click handler in initEvent dereferences it with !!,
        // so it must already exist when the button is tapped.
        mPresenter = ContractPresenter(this)
        setup(mTitle, R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        // An empty id counts the same as null, so it also gives a viewer with no submit button.
        if (contractId.isNullOrEmpty()){
            btn_submit.visibility = View.GONE
        }else{
            btn_submit.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        PdfHelper.showPdf(mUrl, pdfView, null) //显示PDF
    }

    @SuppressLint("CheckResult")
    override fun initEvent() {
        click(btn_submit).subscribe {
            // The choice between the seller and buyer signing calls depends only on the app-wide
            // seller flag.
            if (App.isSellerUser) {
                mPresenter!!.signContractSeller(contractId)
            } else {
                mPresenter!!.signContractBuyer(contractId)
            }
        }
    }

    //启动和关闭都没有动画
    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    /**
     * Both signing results toast, post C.REFRESH_CONTRACT so EventBus subscribers are told, and
     * then finish. Any other result type matches no branch and does nothing.
     */
    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_SIGN_CONTRACT_BUYER -> {
                ToastUtil.show("签订成功")
                EventBus.getDefault().post(MessageEvent(C.REFRESH_CONTRACT))
                finish()
            }

            C.NET_SIGN_CONTRACT_SELLER -> {
                ToastUtil.show("签订成功")
                EventBus.getDefault().post(MessageEvent(C.REFRESH_CONTRACT))
                finish()
            }
        }
    }
}
