/*
 * Collects a name, phone number and ID number, then runs a two-step identity check through
 * PersonalDataPresenter. identityUser goes first, and its success callback starts
 * identityUserAfter with the same three values. The values are kept in fields between the two
 * steps because the second call is issued from getSuccess, not from the click. When the second
 * step succeeds, the screen posts REFRESH_USER_INFO on EventBus and closes.
 */
package com.fennoto.fly.hengli.feature.mine

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import org.greenrobot.eventbus.EventBus

class IdentityAuthenticationActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {


    override fun toggleOverridePendingTransition(): Boolean = false

    override fun getLayoutId() = R.layout.activity_identity_authentication

    override fun initView() {
        super.initView()
        mPresenter = PersonalDataPresenter(this)

        setup("身份认证", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })

    }

    override fun initEvent() {
        click((findViewById(R.id.btn_commit) as Button)).subscribe {

            name = (findViewById(R.id.et_name) as EditText).text.toString()
            phone = (findViewById(R.id.et_phone) as EditText).text.toString()
            idNo = (findViewById(R.id.et_id_no) as EditText).text.toString()
            // Only the first empty field is reported. With all three blank, only the name prompt
            // shows, and no request is sent until every field has text.
            when {
                TextUtils.isEmpty(name) -> ToastUtil.show("请输入姓名")
                TextUtils.isEmpty(phone) -> ToastUtil.show("请输入手机号码")
                TextUtils.isEmpty(idNo) -> ToastUtil.show("请输入身份证号")
                else -> mPresenter.identityUser(idNo, name, phone)
            }

        }


    }

    /**
     * These hold the values from the last valid-looking click, so the second request sends exactly
     * what the first one was sent with.
     */
    var name: String? = null
    var phone: String? = null
    var idNo: String? = null

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_IDENTITY_USER -> {
                mPresenter.identityUserAfter(idNo, name, phone);
            }
            // The user counts as verified only after this second step, so the refresh event and
            // finish() wait for it.
            C.NET_IDENTITY_USER_AFTER -> {
                ToastUtil.show("认证成功")
                EventBus.getDefault().post(MessageEvent(C.REFRESH_USER_INFO))
                finish()
            }
        }
    }

}
