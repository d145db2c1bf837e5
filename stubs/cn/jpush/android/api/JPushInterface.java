package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush client (cn.jpush.android.api.JPushInterface), which can't be had here.
 * There is no push service: it only keeps, in memory, the alias the app sets, so that it can be
 * read back with getAlias(), and logs each call while debug mode is on.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        log("init");
    }

    public static void resumePush(Context context) {
        log("resumePush");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        log("setAlias " + sequence + ": " + alias);
    }

    /** The alias last set, or null if none was set. */
    public static String getAlias() {
        return alias;
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
