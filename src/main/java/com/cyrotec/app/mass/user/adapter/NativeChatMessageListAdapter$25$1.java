/*
 * Confirm button of the delete dialog. It publishes the row's message on the RxEvents bus under
 * "message_delete" and shows a deleted toast. The removal itself is left to the subscribers of
 * that key.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

class NativeChatMessageListAdapter$25$1 implements View.OnClickListener {
    final NativeChatMessageListAdapter$25 listener;

    NativeChatMessageListAdapter$25$1(NativeChatMessageListAdapter$25 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        RxEvents.getInstance().post("message_delete", listener.message);
        ToastUtil.show("消息已删除");
    }
}
