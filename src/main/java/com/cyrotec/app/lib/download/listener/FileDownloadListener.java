package com.cyrotec.app.lib.download.listener;

import com.cyrotec.app.lib.download.DownloadTask;

/** Callbacks of a download, on the download's thread. Byte counts are ints; total is -1 when unknown. */
public abstract class FileDownloadListener {
    /**
     * Called many times as bytes arrive. Slow work here holds up the download thread.
     */
    public abstract void progress(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void completed(DownloadTask task, int soFarBytes, int totalBytes);

    /** The task was cancelled; its partial file is removed. */
    public abstract void paused(DownloadTask task, int soFarBytes, int totalBytes);

    /**
     * soFarBytes counts what arrived before the failure.
     */
    public abstract void error(DownloadTask task, Throwable e, int soFarBytes);
}
