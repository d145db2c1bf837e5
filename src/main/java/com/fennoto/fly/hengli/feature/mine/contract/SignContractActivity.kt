/*
 * Lets the current user sign one contract, identified by an id that show() passes in the launch
 * intent. initArgs reads that id, initView creates the ContractPresenter, and initEvent wires the
 * submit button to the seller or buyer signing call depending on App.isSellerUser. The presenter
 * reports results through getSuccess, which shows a toast and closes the screen after either
 * signing request succeeds.
 */
package com.fennoto.fly.hengli.feature.mine.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractContract
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import kotlinx.android.synthetic.main.activity_sign_contract.*
import kotlin.jvm.JvmStatic

class SignContractActivity : BaseActivity<ContractPresenter>(), ContractContract.View {

    companion object {
        /**
         * Readable from outside but set only here, and used both by show() to write the extra and
         * by initArgs to read it back.
         */
        var KEY_CONTRACT_ID = "KEY_CONTRACT_ID"
            private set


        @JvmStatic
        fun show(context: Context, contractId: String) {
            val intent = Intent(context, SignContractActivity::class.java)
            intent.putExtra(KEY_CONTRACT_ID, contractId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty until initArgs copies the id from the launch extras.
     */
    private var contractId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_contract
    }

    override fun initArgs(bundle: Bundle?) {
        // Starting the activity without extras makes bundle null, and the !! then throws.
        contractId = bundle!!.getString(KEY_CONTRACT_ID)
    }

    override fun initView() {
        super.initView()


        // The click handler dereferences mPresenter with !!, so it must be set before the first
        // tap.
        mPresenter = ContractPresenter(this)

        setup("合同", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
    }

    override fun initEvent() {
        // Each tap sends a new signing request for the same contractId.
        click(btn_submit).subscribe {
            when (App.isSellerUser) {
                true -> mPresenter!!.signContractSeller(contractId)
                else -> mPresenter!!.signContractBuyer(contractId)
            }
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        // Any other result type is ignored, and the screen stays open.
        when (type) {
            // A buyer's (11035) or a seller's (11036) signature: a toast, then the screen closes.
            C.NET_SIGN_CONTRACT_BUYER, C.NET_SIGN_CONTRACT_SELLER -> {
                ToastUtil.show("签订成功")
                finish()
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

}
