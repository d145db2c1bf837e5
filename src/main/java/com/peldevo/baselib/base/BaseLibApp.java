package com.peldevo.baselib.base;

import android.app.Application;

/**
 * The library's Application: holds the running instance and the role chosen on the welcome screen.
 */
public class BaseLibApp extends Application {
    private static BaseLibApp instance;
    /** true while the user acts as a seller, false as a buyer. */
    public static boolean isSellerUser;

    public static BaseLibApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
