/*
 * Lets the user change the login password. On commit, the old, new and confirmation fields are
 * checked, and if all are filled and the two new entries match, they are sent through the
 * presenter's changeLoginPwd. A NET_CHANGE_PWD success response shows a toast and closes the
 * screen.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * 修改登录密码
 */

public class ChangePwdActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        super.initView();
        setup("修改登录密码", R.mipmap.ic_black_back,
                view -> onBackPressed());
    }

    @Override
    public void initData() {
        super.initData();
        // onCommitClick uses the presenter created here, so a commit depends on initData having
        // run.
        mPresenter = new PutForwardHisPresenter(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * The checks run in field order and stop at the first empty field, with a prompt that names
     * it.
     */
    @OnClick(R.id.btn_commit)
    public void onCommitClick(View view) {
        String oldPwd = et_old_pwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原始密码");
            return;
        }

        String newPwd = et_new_pwd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        String confirmPwd = et_confirm_pwd.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show("请输入确认密码");
            return;
        }

        // The comparison is exact, so "abc" and "abc " differ. On a mismatch, only the
        // confirmation field is cleared for re-entry.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show("两次输入密码不一致，请重新输入");
            et_confirm_pwd.setText("");
            return;
        }
        // The confirmation is sent along with the new password.
        mPresenter.changeLoginPwd(oldPwd, newPwd, confirmPwd);

    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        super.getSuccess(type, o);
        // The base class sees every response first; only NET_CHANGE_PWD is handled here.
        switch (type) {
            case C.NET_CHANGE_PWD: // 修改登录密码
                ToastUtil.show("修改成功");
                finish();
                break;
        }
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

}
