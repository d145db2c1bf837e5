/*
 * Changes the user's name. updateUserInfo takes the name, sex and phone together, so the stored
 * sex and phone from SPUser are sent unchanged next to the new name. On success the screen closes
 * and posts two EventBus messages: one for the general user info and one that PersonalDataActivity
 * listens for to reload its data.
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
import com.peldevo.baselib.bean.SPUser

import org.greenrobot.eventbus.EventBus

class ModifyNameActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {

    override fun toggleOverridePendingTransition(): Boolean = false

    override fun getLayoutId() = R.layout.activity_modify_name

    override fun initView() {
        super.initView()
        mPresenter = PersonalDataPresenter(this)
        setup("修改姓名", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })


    }

    override fun initEvent() {
        (findViewById(R.id.btn_commit) as Button).setOnClickListener { view ->
            val name = (findViewById(R.id.et_name) as EditText).text.toString()
            // An empty name stops here, and no request is made.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("名字不能为空")
                return@setOnClickListener
            }


            // When no sex is stored, "0" is sent so that the update still carries a value for that
            // field.
            var sex = SPUser.getUserInfo().sex
            if (sex == null) {
                sex = "0"
            }


            val userPhone = SPUser.getUserInfo().phone
            mPresenter.updateUserInfo(name, sex, userPhone)
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {

            C.NET_UPDATE_USER_INFO -> {
                ToastUtil.show("设置成功")
                // finish() does not end this method, so both events are still posted after it.
                finish()
                EventBus.getDefault().post(MessageEvent(C.REFRESH_USER_INFO))
                EventBus.getDefault().post(MessageEvent(PersonalDataActivity.MESSAGE_REFREASH_PERSONAL_DATA))

            }

        }
    }

}
