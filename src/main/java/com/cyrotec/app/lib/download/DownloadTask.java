/*
 * A DownloadTask downloads one URL to a file; it is given to YmtDownLoad through startTask, which
 * runs it as a Runnable. Its run method connects, streams the body into the part file and reports
 * progress, then renames the part file into place and calls completed. Cancellation sets a
 * volatile flag that run checks before connecting and after each read. A cancelled task deletes
 * its part file and is reported as paused. Any other failure deletes the part file, notifies
 * YmtDownLoad and reports the error.
 */
package com.cyrotec.app.lib.download;

import com.cyrotec.app.lib.download.listener.FileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of a URL to a file over HTTP. The bytes go to {@code <path>.part} and are moved to
 * path when complete, so path only ever holds a whole file.
 */
public class DownloadTask implements Runnable {
    private final int id;
    private final String url;
    private String path;
    private FileDownloadListener listener;
    /**
     * Volatile because cancel is called from another thread while run reads the flag on the
     * download thread.
     */
    private volatile boolean cancelled;

    DownloadTask(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /** Queues the download and returns its id, for {@link YmtDownLoad#cancelTask(int)}. */
    public int startTask() {
        YmtDownLoad.getInstance().start(this);
        return id;
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        int soFar = 0;
        // total stays -1 until the connection reports a length, so a failure before that reaches
        // the listeners with -1.
        int total = -1;
        File target = new File(path);
        File part = new File(path + ".part");
        try {
            if (cancelled) {
                throw new InterruptedIOException();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                // getContentLength gives -1 when the server sends no length; progress is then not
                // reported, but completed still is.
                total = connection.getContentLength();
                File dir = target.getAbsoluteFile().getParentFile();
                // Parent directories are made only after a 2xx answer, so a failed request leaves
                // no new directories.
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot make " + dir);
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (cancelled) {
                            throw new InterruptedIOException();
                        }
                        out.write(buffer, 0, n);
                        soFar += n;
                        if (listener != null && total > 0) {
                            listener.progress(this, soFar, total);
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            // renameTo moves the part file over the target. An existing file at path is never
            // opened for writing, only replaced at the end.
            if (!part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            // YmtDownLoad is told before the listener, so a completed callback that starts a new
            // task sees this one as finished.
            YmtDownLoad.getInstance().finished(this);
            if (listener != null) {
                listener.completed(this, soFar, total);
            }
        } catch (InterruptedIOException e) {
            // A cancelled download is reported as paused with its byte count, but YmtDownLoad's
            // finished is not called on this path.
            part.delete();
            if (listener != null) {
                listener.paused(this, soFar, total);
            }
        } catch (IOException | RuntimeException e) {
            part.delete();
            YmtDownLoad.getInstance().finished(this);
            if (listener != null) {
                listener.error(this, e, soFar);
            }
        }
    }

    /**
     * Private, so only run's own cancellation checks throw it. Its catch comes before the
     * IOException one, which would otherwise take it as an error.
     */
    private static final class InterruptedIOException extends IOException {
    }
}
