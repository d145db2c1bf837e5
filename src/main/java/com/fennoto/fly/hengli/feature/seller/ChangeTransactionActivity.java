/*
 * Lets the user change the transaction password with an SMS code. Tapping tv_get_msg requests a
 * code for the typed phone number. Commit checks the phone, code, new password and confirmation,
 * then calls changeTransactionPwd. getSuccess shows a toast when a code is sent, and closes the
 * screen after a successful change.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisPresenter;
import com.fennoto.fly.hengli.view.ToastUtil;
import com.peldevo.baselib.base.BaseActivity;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;

/**
 * 修改交易密码
 */

public class ChangeTransactionActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_get_msg)
    TextView tv_get_msg;
    @BindView(R.id.et_msg_code)
    EditText et_msg_code;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_transaction_pwd;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setup("修改交易密码", R.mipmap.ic_black_back,
                view -> onBackPressed());
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter created here serves both the code request and the commit.
        mPresenter = new PutForwardHisPresenter(this);
    }

    @OnClick(R.id.tv_get_msg)
    public void getMsgClick(View view) {
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        // The phone is checked only for emptiness before this call, which passes it together with
        // a fixed 3.
        mPresenter.senMsgCode(phone, 3);
    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        super.getSuccess(type, o);
        // The code-sent case only shows a toast, and the screen stays open so the user can enter
        // the code.
        switch (type) {

            case C.NET_SENDCODE: // 发送验证码
                ToastUtil.show("验证码发送成功");
                break;
            case C.NET_CHANGE_TRANSACTION_PWD: // 修改交易密码
                ToastUtil.show("修改成功");
                finish();
                break;
        }
    }

    /**
     * Validation stops at the first empty field in screen order, so an empty phone is reported
     * before an empty code.
     */
    @OnClick(R.id.btn_commit)
    public void onCommitClick(View view) {
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入平台注册手机号");
            return;
        }

        String msg = et_msg_code.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        String newPwd = et_new_pwd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新交易密码");
            return;
        }

        String confirmPwd = et_confirm_pwd.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show("请输入确认密码");
            return;
        }

        // An exact string comparison. On a mismatch, only the confirmation field is cleared, and
        // the phone, code and new password are kept.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show("两次输入不一致，请重新输入");
            et_confirm_pwd.setText("");
            return;
        }

        // Both password entries are sent along with the phone and code.
        mPresenter.changeTransactionPwd(phone, msg, newPwd, confirmPwd);
    }


    public static void show(Context context) {
        Intent intent = new Intent(context, ChangeTransactionActivity.class);
        context.startActivity(intent);
    }


}
