/*
 * Lets the user enter a bank name and account number for seller registration data passed in
 * through the intent. Once both fields are filled, they are written into that bean. With type 3
 * the bean goes to the presenter's seller authentication call; with any other type it is passed on
 * to RegisterActivity. When authentication succeeds, getSuccess shows a toast, passes
 * SellerHomeActivity to AppManager's finishOthisActivity and opens SellerHomeActivity.
 */
package com.fennoto.fly.hengli.feature.account

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerRegisterParamsBean
import com.fennoto.fly.hengli.feature.account.mvp.LoginContract
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity
import com.fennoto.fly.hengli.feature.seller.SellerHomeActivity
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SellerUserBean
import com.peldevo.baselib.utils.AppManager

class BankInformationActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    /**
     * Comes from the "bean" extra; the submit handler uses it with !!, so this screen needs that
     * extra.
     */
    private var bean: SellerRegisterParamsBean? = null
    private var userBean: SellerUserBean? = null
    /**
     * Read from the "type" extra with a default of 0; only 3 selects the authentication path.
     */
    private var type :Int? =0


    override fun getLayoutId(): Int {
        return R.layout.activity_bank_information
    }

    override fun initView() {
        setup("开户行信息", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        type=intent.getIntExtra("type",0)
        // Made with this activity as its view, so its results come back through getSuccess.
        mPresenter =  LoginPresenter(this)
        Log.d("test","initView "+bean);
        if (intent.hasExtra("bean")) {
            bean = intent.getSerializableExtra("bean") as SellerRegisterParamsBean?
            Log.d("test","hasBean "+bean);

            // Filling the fields from the bean keeps values entered on an earlier visit.
            findViewById<EditText>(R.id.et_bank).setText(bean?.bank)
            findViewById<EditText>(R.id.et_bankcode).setText(bean?.bankcode)
        }
    }

    @SuppressLint("CheckResult")
    override fun initEvent() {
        click(findViewById<Button>(R.id.btn_reg)).subscribe {
            // Checks run in order and stop at the first empty field; TextUtils.isEmpty lets text
            // made only of spaces through.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_bank).text.toString())) {
                ToastUtil.show("请输入银行名称")
            } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_bankcode).text.toString())) {
                ToastUtil.show("请输入银行账号")
            } else {

                // The same bean object is changed in place and then sent on.
                bean!!.bank = findViewById<EditText>(R.id.et_bank).text.toString()
                bean!!.bankcode = findViewById<EditText>(R.id.et_bankcode).text.toString()

                // type is nullable, and a null type compares unequal to 3 and so takes the
                // register path.
                if(type==3){

                    mPresenter.authSeller(bean)

                }else{
                    RegisterActivity.show(mContext, "TYPE_SELLER", bean)

                }
            }

        }
        click(findViewById<LinearLayout>(R.id.ll_agreement)).subscribe {
            BaseH5Activity.show(mContext, "https://www.portal.example/h5/single.html?id=1", "示例平台服务协议")
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            // C.NET_GET_AUTH_SELLER is the only result code handled here; other codes are ignored.
            C.NET_GET_AUTH_SELLER -> {
                ToastUtil.show("提交认证成功")
                AppManager.getAppManager().finishOthisActivity(SellerHomeActivity::class.java)
                SellerHomeActivity.show(mContext)
            }

        }
    }

}
