/*
 * Shows an AddressSelector's view as a white, title-less panel pinned to the bottom of the screen,
 * full width and 360 dp tall. init must run before show and before setOnAddressSelectedListener,
 * which passes the listener on to the selector.
 */
package com.tortelin.cityselect;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从屏幕底部弹出的地区选择框，内容是一个 AddressSelector。
 */
public class BottomDialog extends Dialog {
    private AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
    }

    public void init(Context context, AddressSelector selector) {
        this.selector = selector;
        // Android requires requestWindowFeature to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(selector.getView());
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * context.getResources().getDisplayMetrics().density));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }
}
