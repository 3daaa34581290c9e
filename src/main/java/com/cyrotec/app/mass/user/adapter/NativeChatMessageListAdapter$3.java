/*
 * Resend button for a message. It sets the status to 0 and refreshes the list, so the row redraws
 * before sending starts. Then msg_type 2 goes through the activity's sentImgSynchronized, and
 * every other type goes through the adapter's MessageSender.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$3 implements View.OnClickListener {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage message;

    NativeChatMessageListAdapter$3(NativeChatMessageListAdapter adapter, YmtMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        message.setStatus(0);
        adapter.notifyDataSetChanged();
        // The cast requires adapter.activity to be a NativeChatDetailActivity; otherwise a
        // ClassCastException is thrown.
        if (message.getMsg_type() == 2) {
            ((NativeChatDetailActivity)adapter.activity).sentImgSynchronized(message,false);
        } else {
            adapter.messageSender.send(message, new NativeChatMessageListAdapter$3$1(this), true);//重新发送消息
        }
    }
}
