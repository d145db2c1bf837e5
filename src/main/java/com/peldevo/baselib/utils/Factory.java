/*
 * Hands runnables to one shared cached thread pool, so they run off the caller's thread.
 */
package com.peldevo.baselib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class Factory {
    /**
     * The cached pool makes threads as needed and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runOnAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
