/*
 * Holds one background pool for the whole process, which every caller of getBackgroundExecutor
 * shares.
 */
package com.cyrotec.app.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The app's shared executors. */
public final class YMTExecutors {
    /**
     * Core and maximum are both 4 and the queue has no bound, so a fifth task waits in the queue
     * instead of adding a thread; the static block lets idle threads end after 30 seconds.
     */
    private static final ExecutorService BACKGROUND = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "ymt-background");
                // Daemon threads do not keep the JVM alive when the app's other threads end.
                thread.setDaemon(true);
                return thread;
            });

    static {
        ((ThreadPoolExecutor) BACKGROUND).allowCoreThreadTimeOut(true);
    }

    private YMTExecutors() {
    }

    /** Work off the main thread: disk, database and blocking requests. */
    public static ExecutorService getBackgroundExecutor() {
        return BACKGROUND;
    }
}
