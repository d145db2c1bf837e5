/*
 * Signs in either a buyer or a seller, depending on the KEY_TYPE intent extra stored in types. The
 * login button calls login for "TYPE_BUYYER" and seller_login for any other value. getSuccess
 * handles C.NET_LOGIN: it casts the data to the matching user bean, checks memberType, and saves
 * the user to SPUser or SPSellerUser. It then sets the App alias from the saved phone and moves to
 * MainAct or SellerHomeActivity. The register link splits the same way, to RegisterActivity or
 * BaseInformationActivity.
 */
package com.fennoto.fly.hengli.feature.account

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.EditText
import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.MainAct
import com.fennoto.fly.hengli.feature.account.mvp.LoginContract
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.seller.SellerHomeActivity
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPSellerUser
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.bean.SellerUserBean
import com.peldevo.baselib.bean.UserModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    override fun getLayoutId(): Int  = R.layout.activity_login

    override fun toggleOverridePendingTransition(): Boolean = false

    override fun initView() {
        super.initView()
            mPresenter = LoginPresenter(this)
        setup("", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        // types must be set here, since every later branch in initEvent and getSuccess compares
        // it.
        types = intent.getStringExtra("KEY_TYPE")
        SPUser.isLogin()
    }

    override fun initData() {
        super.initData()
        setLineColor(et_phone, view_phone)
        setLineColor(et_password, view_password)
    }

    // Highlights the underline view while its field has focus
    fun setLineColor(editText: EditText, view: View){
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                view.setBackgroundColor(Color.parseColor("#0087ff"))
            }else{
                view.setBackgroundColor(Color.parseColor("#e9edf2"))
            }
        }
    }

    override fun initEvent() {
        click(tv_register).subscribe {
            // Any value other than "TYPE_BUYYER", including "TYPE_SELLER", opens
            // BaseInformationActivity with argument 0.
            if (types == "TYPE_BUYYER") {
                RegisterActivity.show(mContext, types)
            }else{
                BaseInformationActivity.show(mContext,0)
            }
        }
        click(tv_forgetPwd).subscribe {
            ForgetPsdActivity.show(mContext)
        }
        click(btn_login).subscribe {
            // A value that is neither buyer nor seller still calls seller_login, but getSuccess
            // completes a login only for "TYPE_SELLER".
            if (types == "TYPE_BUYYER"){
                mPresenter.login(et_phone.text.toString(),  et_password.text.toString())
            }else{
                mPresenter.seller_login(et_phone.text.toString(),  et_password.text.toString())
            }
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when(type){
            C.NET_LOGIN -> {
                // The !! assumes a success callback always carries a non-null ResultBean.
                Log.e("Cxf",Gson().toJson(o!!.data))
                // After a C.NET_LOGIN result, only "TYPE_BUYYER" and "TYPE_SELLER" are handled. Any
                // other type ends with no toast and no navigation.
                if (types == "TYPE_BUYYER"){
                    // The cast targets a nullable type, so null data gives a null memberType. That
                    // fails the check below and shows the not-found toast instead of crashing.
                    var userModel = o.data as UserModel?
                    if (userModel?.memberType == "1") {
                        ToastUtil.show("登录成功")
                        SPUser.saveUserInfo(userModel)
                        // The alias uses the phone read back from the stored user info, so it
                        // depends on saveUserInfo having just run.
                        App.initAlias(SPUser.getUserInfo().getPhone())
                        finish()
                        startActivity(Intent(mContext, MainAct::class.java))
                    }else{
                        ToastUtil.show("账户不存在")
                    }
                }else if (types == "TYPE_SELLER"){
                    var userModel =  o.data as SellerUserBean?
                    if (userModel?.memberType == "2") {
                        ToastUtil.show("登录成功")
                        SPSellerUser.saveUserInfo(userModel)
                        App.initAlias(SPSellerUser.getUserInfo().phone)
                        finish()
                        startActivity(Intent(mContext, SellerHomeActivity::class.java))
                    }else{
                        ToastUtil.show("账户不存在")
                    }
                }

            }
        }
    }

    // The empty default is replaced in initView before any handler reads it.
    var types : String= ""

    // Holds the same key string that initView reads as a literal. This field is not used in the
    // code shown.
    val KEY_TYPE = "KEY_TYPE"
}
