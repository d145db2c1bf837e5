package com.peldevo.baselib.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialogs built in one call; the caller shows them.
 */
public class DialogUtil {

    /**
     * A dialog holding view, as wide as the screen, placed at gravity (e.g. Gravity.BOTTOM).
     */
    public static Dialog getDialog(Context context, View view, int gravity, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * A message with one button; onPositive may be null (the button then only closes it).
     */
    public static AlertDialog getAlertDialog(Context context, String title, String msg, String positive,
                                             DialogInterface.OnClickListener onPositive) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(positive, onPositive).create();
    }

    /**
     * A question with a confirm and a cancel button; onPositive runs on confirm.
     */
    public static AlertDialog getAlertDialog(Context context, String title, String msg, String positive, String negative,
                                             DialogInterface.OnClickListener onPositive) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(positive, onPositive).setNegativeButton(negative, null).create();
    }
}
