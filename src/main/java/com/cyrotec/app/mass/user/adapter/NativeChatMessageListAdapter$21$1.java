/*
 * Second half of the voice download in NativeChatMessageListAdapter$21. The new meta JSON is
 * written to the message store on a worker thread. Then, on the main thread, the URL's entry in
 * downloadTaskMap is freed, and the voice plays if the user tapped this row while it was
 * downloading.
 */
package com.cyrotec.app.mass.user.adapter;

import android.os.AsyncTask;

import com.tencent.mars.xlog.Log;
import com.cyrotec.app.mass.user.database.MessageOp;

class NativeChatMessageListAdapter$21$1 extends AsyncTask {
    final NativeChatMessageListAdapter$21 listener;
    final String metaJson;

    NativeChatMessageListAdapter$21$1(NativeChatMessageListAdapter$21 listener, String metaJson) {
        this.listener = listener;
        this.metaJson = metaJson;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        MessageOp.getInstance().updateMessageMeta(metaJson, listener.message.getMsgId());
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        listener.adapter.downloadTaskMap.remove(listener.meta.voice_url);
        Log.i("chat_optimize", "complete - " + listener.position);
        // playPosition is set back to -1 after playback, so the pending tap is used only once.
        if (listener.adapter.playPosition == listener.position) {
            Log.i("chat_optimize", "downloading click - " + listener.position);
            listener.adapter.playVoice(listener.message, listener.position);
            listener.adapter.playPosition = -1;
        }
    }
}
