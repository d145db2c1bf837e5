/*
 * A small stand-in for OkHttpUtils, which can't be had here: the app only sets it up at start
 * (context, debug logging, timeout) and makes no request through it, so it just keeps those
 * settings.
 */
package com.zhy.http.okhttp;

import android.content.Context;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    private Context context;
    private boolean debug;
    private String tag;
    private int timeout;

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public OkHttpUtils init(Context context) {
        this.context = context;
        return this;
    }

    public OkHttpUtils debug(boolean debug, String tag) {
        this.debug = debug;
        this.tag = tag;
        return this;
    }

    public OkHttpUtils timeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
}
