package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.mass.user.manager.YmtChatManager;

import java.util.ArrayList;

/**
 * Initial history load. It replaces the whole list, and a null result becomes an empty list.
 */
class PrivateLetterActivity$7 implements LoadHistoryMsgCallback {
		final PrivateLetterActivity activity;
		final int position;
		
		PrivateLetterActivity$7(PrivateLetterActivity activity, int position) {
			this.activity = activity;this.position = position;
		}
		
    @Override
    public void onHistoryLoaded(ArrayList<YmtMessage> messages, boolean isInitLoad) {
        if (messages != null) {
            activity.messages = messages;
        } else {
            activity.messages = new ArrayList<YmtMessage>();
        }
        activity.adapter.setMessages(activity.messages);
        activity.scrollToBottom();
        // Only the first load at position 0 with results may adopt the dialog id from the oldest
        // message. A non-empty id updates both this page and the sender.
        if (isInitLoad && position == 0 && activity.messages.size() > 0) {
            if (!TextUtils.isEmpty(activity.messages.get(0).getDialog_id())) {
                activity.dialogId = activity.messages.get(0).getDialog_id();
                activity.messageSender.setDialogId(activity.messages.get(0).getDialog_id());

            }

        }
        // Marks the dialog read on every load, even when it is empty.
        YmtChatManager.getInstance().reportRead(activity.messageSender.getDialogId(), activity.messageSender.getPeerUid());
    }
}
