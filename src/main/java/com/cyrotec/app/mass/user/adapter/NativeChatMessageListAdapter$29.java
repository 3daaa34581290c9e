/*
 * Download listener for a voice file that is played as soon as it arrives. On completion it stores
 * the local path in the voice meta, sets the new JSON on the message, and passes the database
 * write and the playback to NativeChatMessageListAdapter$29$1 on the thread pool. On failure it
 * clears the path, writes the meta back with Gson, frees the URL in downloadTaskMap and traces an
 * error. Unlike NativeChatMessageListAdapter$21, it leaves downloadTaskId unchanged.
 */
package com.cyrotec.app.mass.user.adapter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.cyrotec.app.lib.download.DownloadTask;
import com.cyrotec.app.lib.download.listener.FileDownloadListener;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.log.trace.Trace;

class NativeChatMessageListAdapter$29 extends FileDownloadListener {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage.VoiceMsgMeta meta;
    final String localPath;
    final YmtMessage message;
    final int position;

    NativeChatMessageListAdapter$29(NativeChatMessageListAdapter adapter, YmtMessage.VoiceMsgMeta meta, String localPath, YmtMessage message, int position) {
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
        meta.local_path = localPath;
        String json = JsonHelper.toJson(meta);
        message.setMeta(json);
        new NativeChatMessageListAdapter$29$1(this, json).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void error(DownloadTask downloadTask, Throwable e, int speed) {
        meta.local_path = null;
        message.setMeta(new Gson().toJson(meta));
        adapter.downloadTaskMap.remove(meta.voice_url);
        Trace.error("audio_chat_msg download fail");
    }
}
