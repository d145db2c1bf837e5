/*
 * Shows short or long toasts on the application context, so callers need no Activity.
 */
package com.fennoto.fly.hengli.view;

import android.widget.Toast;

import com.peldevo.baselib.base.BaseLibApp;

/**
 * 用应用上下文弹出 Toast。
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseLibApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast 只有长短两种时长：超过 2 秒的取长的一种。
     */
    public static void show(String msg, int durationMs) {
        // Example: 2000 ms gives LENGTH_SHORT; 2001 ms or more gives LENGTH_LONG.
        Toast.makeText(BaseLibApp.getInstance(), msg, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
