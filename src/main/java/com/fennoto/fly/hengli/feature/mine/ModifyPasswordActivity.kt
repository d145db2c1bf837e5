/*
 * Reads the old, new and repeated passwords on submit and passes all three to
 * ModifyPasswordPresenter.modifyPassword. Any check on them is left to the presenter. When
 * NET_MODIFY_PASSWORD succeeds, the screen shows a toast and closes.
 */
package com.fennoto.fly.hengli.feature.mine

import android.view.View
import android.widget.Button
import android.widget.EditText

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.mine.mvp.ModifyPasswordContract
import com.fennoto.fly.hengli.feature.mine.mvp.ModifyPasswordPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean

class ModifyPasswordActivity : BaseActivity<ModifyPasswordPresenter>(), ModifyPasswordContract.View {
    override fun toggleOverridePendingTransition(): Boolean  = false

    override fun getLayoutId(): Int = R.layout.activity_modify_password

    override fun initView() {
        super.initView()
        mPresenter = ModifyPasswordPresenter(this)
        setup("修改密码", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
    }

    /**
     * The submit click is wired in initData here, not in initEvent.
     */
    override fun initData() {
        click((findViewById(R.id.btn_submit) as Button)).subscribe {
            val oldPwd = (findViewById(R.id.et_old_psw) as EditText).text.toString()
            val newPwd = (findViewById(R.id.et_new_pwd) as EditText).text.toString()
            val rePwd = (findViewById(R.id.et_re_pwd) as EditText).text.toString()
            // No local check is done, so empty or mismatched strings reach the presenter as they
            // are.
            mPresenter!!.modifyPassword(oldPwd, newPwd, rePwd)
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_MODIFY_PASSWORD -> {
                ToastUtil.show("密码修改成功")
                finish()
            }

        }
    }
}
