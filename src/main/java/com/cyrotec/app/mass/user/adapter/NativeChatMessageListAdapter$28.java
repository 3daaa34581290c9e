/*
 * Background task that sets one message to status 101 in the local store through
 * MessageOp.updateMessageStatus. It has no completion step, so nothing on screen is refreshed by
 * this task.
 */
package com.cyrotec.app.mass.user.adapter;

import android.os.AsyncTask;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.database.MessageOp;

class NativeChatMessageListAdapter$28 extends AsyncTask {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage message;

    NativeChatMessageListAdapter$28(NativeChatMessageListAdapter adapter, YmtMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        MessageOp.getInstance().updateMessageStatus(new long[]{message.getMsgId()}, 101);
        return null;
    }
}
