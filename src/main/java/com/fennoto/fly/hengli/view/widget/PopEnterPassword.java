/*
 * A full-width popup that inflates the password layout, shows the amount and a close control, and
 * keeps the soft keyboard visible. Callers set the password callback through the public pwdView's
 * setOnFinishInput.
 */
package com.fennoto.fly.hengli.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoto.fly.hengli.R;

/**
 * 输入 6 位交易密码的弹窗，显示本次金额；输满后经 pwdView 的 OnPasswordInputFinish 回调。
 */
public class PopEnterPassword extends PopupWindow {
    public final PasswordView pwdView;
    private final TextView tvMoney;

    public PopEnterPassword(Activity activity) {
        // The final true makes the popup focusable, so the password field inside it can take key
        // input.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_enter_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        pwdView = view.findViewById(R.id.pwd_view);
        tvMoney = view.findViewById(R.id.tv_pwd_money);
        view.findViewById(R.id.tv_pwd_close).setOnClickListener(v -> dismiss());
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setMoney(String money) {
        // Puts the yuan sign before the amount, so "12.50" shows as ¥12.50.
        tvMoney.setText("¥" + money);
    }
}
