/*
 * A small stand-in for OkGo, which can't be had here: the app only hands it the Application at
 * start and makes no request through it, so it just keeps that.
 */
package com.lzy.okgo;

import android.app.Application;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }
}
