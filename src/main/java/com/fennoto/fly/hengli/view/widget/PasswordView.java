/*
 * An edit text that watches its own changes and hands the whole text to the registered
 * OnPasswordInputFinish each time an edit leaves exactly six characters. Nothing is sent while no
 * listener is set.
 */
package com.fennoto.fly.hengli.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 交易密码输入框（布局里限 6 位数字）：输满 6 位时把密码交给 OnPasswordInputFinish。
 */
public class PasswordView extends AppCompatEditText implements TextWatcher {
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself as the watcher makes afterTextChanged run after every edit.
        addTextChangedListener(this);
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check runs after every edit, so deleting the sixth character and typing it again
        // calls the listener again.
        if (s.length() == 6 && onFinishInput != null) {
            onFinishInput.inputFinish(s.toString());
        }
    }
}
