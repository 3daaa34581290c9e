/*
 * Wraps a caller's send callback and redraws the chat after each send attempt. On success it
 * refreshes the adapter and list, adopts the dialog id carried by the sent message, and then
 * informs the wrapped callback. On failure it informs the wrapped callback first and redraws
 * afterwards. A null wrapped callback is skipped in both cases.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$16 extends MessageSender.SendMessageCallBack {

    final MessageSender.SendMessageCallBack callback;
    final NativeChatDetailActivity activity;

    @Override
    public void onSendSuccess(YmtMessage ymtmessage) {
        AppMethodBeat.i(32644);
        activity.messageAdapter.notifyDataSetChanged();
        activity.refreshMessageList();
        // A sent message with a non-empty dialog id that differs from the activity's replaces
        // activity.dialogId. An empty id leaves the current one in place.
        if (!TextUtils.isEmpty(ymtmessage.getDialog_id()) && !ymtmessage.getDialog_id().equals(activity.dialogId)) {
            activity.dialogId = ymtmessage.getDialog_id();
        }

        if (callback != null) {
            callback.onSendSuccess(ymtmessage);
        }
        AppMethodBeat.o(32644);
    }

    @Override
    public void onSendFailed(YmtMessage ymtmessage) {
        AppMethodBeat.i(32645);
        if (callback != null) {
            callback.onSendFailed(ymtmessage);
        }
        activity.messageAdapter.notifyDataSetChanged();
        activity.refreshMessageList();
        AppMethodBeat.o(32645);
    }

    NativeChatDetailActivity$16(NativeChatDetailActivity nativechatdetailactivity, MessageSender.SendMessageCallBack sendCallback) {
        super();
        activity = nativechatdetailactivity;
        callback = sendCallback;
    }
}
