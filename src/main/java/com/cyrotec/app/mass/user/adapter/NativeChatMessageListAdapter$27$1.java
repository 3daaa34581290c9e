/*
 * Confirm button of the recall dialog. It sends an UpdateMessageStatusRequest for this single
 * message, built from its dialog id, its customer id, the value 0 and a one-element array holding
 * its message id. NativeChatMessageListAdapter$27$1$1 handles the reply.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$27$1 implements View.OnClickListener {
    final NativeChatMessageListAdapter$27 listener;

    NativeChatMessageListAdapter$27$1(NativeChatMessageListAdapter$27 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        API.fetch(new NativeChatApi.UpdateMessageStatusRequest(listener.message.getDialog_id(), listener.message.getCustomer_id(), 0, new long[]{
                listener.message.getMsgId()
        }), new NativeChatMessageListAdapter$27$1$1(this), "");
    }
}
