/*
 * Callback for a new-message fetch that reacts according to where the fetch was started.
 */
package com.cyrotec.app.mass.user.manager;

import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

class YmtChatManager$24 implements YmtChatManager.FetchNewMessageCallBack {
    final YmtChatManager ymtChatManager;

    final String from;

    YmtChatManager$24(YmtChatManager ymtChatManager, String from) {
        this.ymtChatManager = ymtChatManager;
        this.from = from;
    }

    boolean isFetchedNewMessage = false;

    @Override
    public void onNewMessages(ArrayList<YmtMessage> newMessages) {
        // Only fetches started from "open" trigger an unread-message request; any other source
        // merely records that messages arrived.
        if ("open".equals(from)) {
            ymtChatManager.onUnreadMsgRequest(new Object());
        } else if (!isFetchedNewMessage) {
            isFetchedNewMessage = true;
        }
    }

    @Override
    public void onFetchFinished() {
    }
}
