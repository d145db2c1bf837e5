/*
 * Runs the buyer or seller sign-up screen: it gathers phone, SMS code and password, checks them on
 * the register click and passes them to LoginPresenter, which reports back through getSuccess
 * keyed by the request constant. The show overloads put the type and, for sellers, a pre-filled
 * parameter bean into the Intent, and initArgs reads both into fields that initView and initEvent
 * rely on. A successful code send sets isSendCode and starts the 60-second countdown, and
 * registration is refused until that has happened.
 */
package com.fennoto.fly.hengli.feature.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerRegisterParamsBean
import com.fennoto.fly.hengli.feature.MainAct
import com.fennoto.fly.hengli.feature.account.mvp.LoginContract
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity
import com.fennoto.fly.hengli.feature.seller.SellerHomeActivity
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPSellerUser
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.bean.SellerUserBean
import com.peldevo.baselib.bean.UserModel
import com.peldevo.baselib.utils.SendCodeTimeCount
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity<LoginPresenter>(), LoginContract.View {
    // Only "TYPE_BUYYER" and "TYPE_SELLER" are acted on; with any other value a click that passes
    // validation sends nothing.
    var type = ""
    companion object {
        val KEY_TYPE = "KEY_TYPE"
        val KEY_REGISTER_BEAN = "KEY_REGISTER_BEAN"
        @JvmStatic
        fun show(context: Context, type: String) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(KEY_TYPE,type)
            context.startActivity(intent)
        }
        @JvmStatic
        fun show(context: Context, type: String,bean: SellerRegisterParamsBean?) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(KEY_TYPE,type)
            intent.putExtra(KEY_REGISTER_BEAN,bean)
            context.startActivity(intent)
        }
    }

    // A successful registration replaces this screen with the matching home screen, and a
    // successful code send keeps the user here.
    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_SENDCODE -> {
                ToastUtil.show("发送成功")
                // Nothing here sets it back to false, so one successful send unlocks registration
                // for the rest of this screen's life.
                isSendCode = true
                mTimeCount!!.start()
            }
            C.NET_REGISTER -> {
                Log.e("Cxf",Gson().toJson(o!!.data))
                // If the cast gives null, nothing is saved, no toast appears and the screen stays
                // open.
                var userModel = o.data as UserModel?
                userModel?.let {
                    SPUser.saveUserInfo(userModel)
                    ToastUtil.show("注册成功")
                    MainAct.show(mContext)
                    finish()
                }
            }
            C.NET_SELLER_REG ->{
                // Unlike the buyer case, this saves and navigates even when data is null.
                var userBean = o!!.data as SellerUserBean?
                ToastUtil.show("注册成功")
                SPSellerUser.saveUserInfo(userBean)
                SellerHomeActivity.show(mContext)
                finish()
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Safe-call, because initView may not have created the countdown yet.
        mTimeCount?.cancel()
        super.onDestroy()
    }

    private var bean: SellerRegisterParamsBean? = null
    private var mTimeCount: SendCodeTimeCount? = null
    private var isSendCode: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initArgs(bundle: Bundle?) {
        // A buyer launch carries no bean, so this reads null.
        bean = bundle?.getSerializable(KEY_REGISTER_BEAN) as SellerRegisterParamsBean?
        type = bundle!!.getString(KEY_TYPE)
    }

    override fun initView() {
        super.initView()
        // 60 * 1000 ms total with 1000 ms steps gives 60 ticks, shown on tv_send.
        mTimeCount = SendCodeTimeCount(
                (60 * 1000).toLong(),
                1000
                , findViewById<TextView>(R.id.tv_send)
        )

        mPresenter = LoginPresenter(this)
        setup("", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })

        // Any other type leaves the agreement row as the layout defines it.
        if (type == "TYPE_BUYYER") ll_agreement.visibility = View.VISIBLE
        else if (type == "TYPE_SELLER") ll_agreement.visibility = View.GONE
        // Each underline takes the highlight colour while its field has focus and reverts when
        // focus leaves.
        setLineColor(edit_phone, view_phone_register)
        setLineColor(edit_code, view_smscode_register)
        setLineColor(edit_pwd, view_password_register)
        setLineColor(edit_pwd2, view_re_password_register)
    }

    @SuppressLint("CheckResult")
    override fun initEvent() {
        click(btn_register).subscribe {
            // Checks run in order and stop at the first failure. For example, a 10-character phone
            // fails here before the code is looked at, and a 5-character password fails the length
            // check even when both entries match. The phone check counts characters only.
            if (TextUtils.isEmpty(edit_phone.text.toString())|| edit_phone.text.toString().length != 11) {
                ToastUtil.show("请输入正确的手机号")
            } else if (!isSendCode) {
                ToastUtil.show("请先获取验证码")
            } else if (TextUtils.isEmpty(edit_code.text.toString())) {
                ToastUtil.show("验证码不能为空")
            } else if (TextUtils.isEmpty(edit_pwd.text.toString())) {
                ToastUtil.show("密码不能为空")
            } else if (edit_pwd.text.toString().length <6) {
                ToastUtil.show("密码长度不能少于6位")
            } else if (edit_pwd.text.toString() != edit_pwd2.text.toString()) {
                ToastUtil.show("两次密码输入不一致")
            } else if (type == "TYPE_BUYYER"){
                mPresenter.register(
                        edit_phone.text.toString()
                        , edit_code.text.toString()
                        , edit_pwd.text.toString()
                        , edit_pwd2.text.toString()
                )
            }else if (type == "TYPE_SELLER"){
                // The seller bean is filled in place, so its other fields come from whoever
                // launched this screen.
                bean!!.phone = edit_phone.text.toString()
                bean!!.vcode = edit_code.text.toString()
                bean!!.pwd = edit_pwd.text.toString()
                bean!!.rpwd = edit_pwd.text.toString()
                mPresenter.registerForSeller(bean)
            }
        }
        click(tv_send).subscribe {
            // This uses the same 11-character rule as registration, so an invalid number never
            // reaches the presenter.
            if (TextUtils.isEmpty(edit_phone.text.toString())|| edit_phone.text.toString().length != 11) {
                ToastUtil.show("请输入正确的手机号")
            } else {
                mPresenter.sendCode(edit_phone.text.toString(), "1")
            }

        }
        click(ll_agreement).subscribe {
            BaseH5Activity.show(mContext, "https://www.portal.example/h5/single.html?id=1","示例服务协议")
        }
    }

    // Setting a listener replaces any earlier focus listener on the field.
    private fun setLineColor(editText: EditText, view: View) {
        editText.setOnFocusChangeListener({ v, hasFocus ->
            if (hasFocus) {
                view.setBackgroundColor(Color.parseColor("#0087ff"))
            } else {
                view.setBackgroundColor(Color.parseColor("#e9edf2"))
            }
        })
    }

}
