/*
 * Listener for a voice file download started from the chat list. On completion it stores the local
 * path in the voice meta, updates the in-memory message at once, and hands the database write to
 * NativeChatMessageListAdapter$21$1 on the thread pool. On error it clears the path, frees the URL
 * in downloadTaskMap and traces the failure. Both outcomes reset the adapter's downloadTaskId to
 * 0.
 */
package com.cyrotec.app.mass.user.adapter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;
import com.cyrotec.app.lib.download.DownloadTask;
import com.cyrotec.app.lib.download.listener.FileDownloadListener;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.log.trace.Trace;

class NativeChatMessageListAdapter$21 extends FileDownloadListener {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage.VoiceMsgMeta meta;
    final String localPath;
    final YmtMessage message;
    final int position;

    NativeChatMessageListAdapter$21(NativeChatMessageListAdapter adapter, YmtMessage.VoiceMsgMeta meta, String localPath, YmtMessage message, int position) {
        this.adapter = adapter;
        this.meta = meta;
        this.localPath = localPath;
        this.message = message;
        this.position = position;
    }

    public void progress(DownloadTask downloadTask, int soFarBytes, int totalBytes) {
    }

    public void paused(DownloadTask downloadTask, int soFarBytes, int totalBytes) {
    }

    public void completed(DownloadTask downloadTask, int status, int code) {
        adapter.downloadTaskId = 0;
        meta.local_path = localPath;
        // The meta is serialized once, and the same string goes to the message object and to the
        // database, so both hold identical JSON.
        String json = JsonHelper.toJson(meta);
        message.setMeta(json);
        new NativeChatMessageListAdapter$21$1(this, json).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void error(DownloadTask downloadTask, Throwable e, int speed) {
        adapter.downloadTaskId = 0;
        meta.local_path = null;
        message.setMeta(new Gson().toJson(meta));
        adapter.downloadTaskMap.remove(meta.voice_url);
        Trace.error("audio_chat_msg download fail");
        Log.i("chat_optimize", "error");
    }
}
