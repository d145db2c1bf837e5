/*
 * Shows the account security screen with a back arrow in its title bar and sends taps on its two
 * rows to the login-password and transaction-password change screens. The screen makes no network
 * calls of its own; it only starts other activities.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.peldevo.baselib.base.BaseActivity;

/**
 * 账号安全
 */

public class AccountSecurityActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setup("账号安全", R.mipmap.ic_black_back,
                view -> onBackPressed());
    }


    /**
     * Both rows share one handler, which picks the screen to open by the tapped view's id; any
     * other id falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_change_login, R.id.ll_change_transaction})
    public void onChangeClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_login:
                ChangePwdActivity.show(this);
                break;
            case R.id.ll_change_transaction:
                ChangeTransactionActivity.show(this);
                break;

        }

    }

    public static void show(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

}
