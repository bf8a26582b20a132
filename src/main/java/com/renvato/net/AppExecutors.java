/*
 * Offers two ways to run work: an unbounded cached pool of daemon threads for blocking network
 * calls, and a post to the main looper for UI updates.
 */
package com.renvato.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final Executor NETWORK_IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "network-io");
        // Daemon threads do not keep the process's JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        // The runnable is always queued and runs later, even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
