package com.cyrotec.app.lib.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Downloads files over HTTP, three at a time, each a {@link DownloadTask} with an id. */
public final class YmtDownLoad {
    private static final YmtDownLoad INSTANCE = new YmtDownLoad();

    /**
     * Three daemon threads, so at most three downloads run at once and the rest wait in the pool's
     * unbounded queue. Being daemons, they do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "ymt-download");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Ids start at 1 and are never handed out twice by this instance.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, DownloadTask> running = new ConcurrentHashMap<>();

    private YmtDownLoad() {
    }

    public static YmtDownLoad getInstance() {
        return INSTANCE;
    }

    /** A task for url; type is the kind of file (2 video, 3 voice), which downloads the same way. */
    public DownloadTask create(String url, int type) {
        return new DownloadTask(nextId.getAndIncrement(), url);
    }

    /** Stops the task with this id; it reports paused and leaves no file. Unknown ids are ignored. */
    public void cancelTask(int id) {
        // The task is removed before it is cancelled, so cancelling the same id again finds
        // nothing and does nothing.
        DownloadTask task = running.remove(id);
        if (task != null) {
            task.cancel();
        }
    }

    void start(DownloadTask task) {
        // The task is registered before it is queued, so cancelTask can reach it while it still
        // waits for a thread.
        running.put(task.getId(), task);
        executor.execute(task);
    }

    void finished(DownloadTask task) {
        // After this, cancelTask with this id is ignored.
        running.remove(task.getId());
    }
}
