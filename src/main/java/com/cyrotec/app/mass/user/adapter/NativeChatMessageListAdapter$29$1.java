/*
 * Follow-up to the voice download in NativeChatMessageListAdapter$29. The new meta JSON is saved
 * to the database on a worker thread. Then, on the main thread, the URL is removed from
 * downloadTaskMap and the voice is played.
 */
package com.cyrotec.app.mass.user.adapter;

import android.os.AsyncTask;

import com.cyrotec.app.mass.user.database.MessageOp;

class NativeChatMessageListAdapter$29$1 extends AsyncTask {
    final NativeChatMessageListAdapter$29 listener;
    final String metaJson;

    NativeChatMessageListAdapter$29$1(NativeChatMessageListAdapter$29 listener, String metaJson) {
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
        listener.adapter.playVoice(listener.message, listener.position);
    }
}
