/*
 * Resets a password in two server round trips through LoginPresenter. The send button asks for an
 * SMS code for the entered phone. The submit button sends the phone, the code and both passwords
 * once the local checks pass. Results come back through getSuccess: a sent code sets isSendCode
 * and starts the 60-second countdown on the send button, and a successful reset closes the screen.
 * initView must run before any click or result, because it creates the mTimeCount and mPresenter
 * that the handlers and getSuccess use.
 */
package com.fennoto.fly.hengli.feature.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.account.mvp.LoginContract
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.utils.SendCodeTimeCount
import kotlinx.android.synthetic.main.activity_forget_psd.*

class ForgetPsdActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    // show starts this screen from any Context and passes no extras.
    companion object {
        @JvmStatic
        fun show(context: Context){
            context.startActivity(Intent(context, ForgetPsdActivity::class.java))
        }
    }

    override fun getLayoutId(): Int  = R.layout.activity_forget_psd

    override fun toggleOverridePendingTransition(): Boolean = false

    override fun onDestroy() {
        // Stops the countdown that getSuccess started, before the activity is torn down.
        mTimeCount?.cancel()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        // A total of 60000 ms with 1000 ms ticks gives 60 ticks shown on tv_send. The timer is
        // only created here and is started after a code request succeeds.
        mTimeCount = SendCodeTimeCount(60000, 1000, tv_send)
        mPresenter = LoginPresenter(this)
        setup("", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        setLineColor(edit_phone, view_phone_register)
        setLineColor(edit_code, view_smscode_register)
        setLineColor(edit_pwd, view_password_register)
        setLineColor(edit_pwd2, view_re_password_register)
    }

    // Highlights the underline view while its field has focus
    private fun setLineColor(editText: EditText, view: View){
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                view.setBackgroundColor(Color.parseColor("#0087ff"))
            }else{
                view.setBackgroundColor(Color.parseColor("#e9edf2"))
            }
        }
    }

    override fun initEvent() {
        click(btn_register).subscribe {
            // The phone check tests only emptiness and length. An empty field fails isEmpty, and a
            // 10-character entry fails the length test. The characters are not checked for digits.
            if (TextUtils.isEmpty(edit_phone.text.toString()) || edit_phone.text.toString().length != 11){
                ToastUtil.show("请输入正确的手机号")
                return@subscribe
            }
            // Submitting is blocked until a code request succeeds, because isSendCode only becomes
            // true in the C.NET_SENDCODE branch.
            if (!isSendCode){
                ToastUtil.show("请先获取验证码")
                return@subscribe
            }
            if (TextUtils.isEmpty(edit_code.text.toString())){
                ToastUtil.show("验证码不能为空")
                return@subscribe
            }
            if (TextUtils.isEmpty(edit_pwd.text.toString())){
                ToastUtil.show("密码不能为空")
                return@subscribe
            }
            // Length is counted in characters, so "12345" is rejected and "123456" passes. The
            // match with edit_pwd2 is checked only after this length check passes.
            if (edit_pwd.text.toString().length < 6){
                ToastUtil.show("密码长度不能少于6位")
                return@subscribe
            }
            if (edit_pwd.text.toString() != edit_pwd2.text.toString()){
                ToastUtil.show("两次密码输入不一致")
                return@subscribe
            }
            mPresenter.forgetPsd(edit_phone.text.toString(), edit_code.text.toString(), edit_pwd.text.toString(), edit_pwd2.text.toString())
        }
        click(tv_send).subscribe {
            if (TextUtils.isEmpty(edit_phone.text.toString()) || edit_phone.text.toString().length != 11){
                ToastUtil.show("请输入正确的手机号")
                return@subscribe
            }
            // Uses the same phone check as submit. A new code can be requested at any time,
            // because nothing here checks isSendCode or the countdown.
            mPresenter.sendCode(edit_phone.text.toString(), "2")
        }
    }

    // Set only in getSuccess and never reset, so one successful code request unlocks submit for
    // the rest of the screen's life.
    private var isSendCode = false
    private var mTimeCount : SendCodeTimeCount? = null

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        // Result types other than C.NET_SENDCODE and C.NET_FORGET_PSD are ignored.
        when(type){
            C.NET_SENDCODE -> {
                ToastUtil.show("发送成功")
                isSendCode = true
                // The !! relies on initView having created mTimeCount before any result arrives.
                mTimeCount!!.start()
            }
            C.NET_FORGET_PSD -> {
                ToastUtil.show("密码重置成功")
                finish()
            }
        }
    }
}
