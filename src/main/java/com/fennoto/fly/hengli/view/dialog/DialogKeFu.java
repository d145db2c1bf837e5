/*
 * Builds a dialog from dialog_kefu, writes the given number into tv_kefu_tel, and hands out the
 * call and cancel views so the caller can attach their click handlers.
 */
package com.fennoto.fly.hengli.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.fennoto.fly.hengli.R;

/**
 * 客服电话对话框：显示号码，拨打和取消两个按钮的点击由调用方设置。
 */
public class DialogKeFu extends Dialog {
    private final View callView;
    private final View cannelView;

    /**
     * The views are looked up right after setContentView in the constructor, so the getters return
     * them before the dialog is shown.
     */
    public DialogKeFu(Context context, @StyleRes int themeResId, String tel) {
        super(context, themeResId);
        setContentView(R.layout.dialog_kefu);
        TextView tvTel = findViewById(R.id.tv_kefu_tel);
        tvTel.setText(tel);
        callView = findViewById(R.id.tv_kefu_call);
        cannelView = findViewById(R.id.tv_kefu_cancel);
    }

    public View getCallView() {
        return callView;
    }

    public View getCannelView() {
        return cannelView;
    }
}
