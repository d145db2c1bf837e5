/*
 * A small stand-in for Run of the Genius-Android kit, which can't be had here: runs work on the
 * main thread.
 */
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

public final class Run {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    /** Runs action on the main thread: at once when already there, otherwise posted to it. */
    public static void onUiAsync(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
        } else {
            UI.post(new Runnable() {
                @Override
                public void run() {
                    action.call();
                }
            });
        }
    }
}
