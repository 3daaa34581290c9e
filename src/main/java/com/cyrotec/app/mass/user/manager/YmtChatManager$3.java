/*
 * Orders conversations by action time, newest first, for sorting the conversation list.
 */
package com.cyrotec.app.mass.user.manager;

import com.cyrotec.app.push.entity.YmtConversation;

import java.util.Comparator;

class YmtChatManager$3 implements Comparator<YmtConversation> {
    final  YmtChatManager ymtChatManager;

    YmtChatManager$3(YmtChatManager ymtChatManager) {
        this.ymtChatManager = ymtChatManager;
    }

    @Override
    public int compare(YmtConversation lhs, YmtConversation rhs) {

        // A larger action time sorts earlier; for example, times 200 and 100 put the 200
        // conversation first, and equal times return 0.
        if (lhs.getAction_time() > rhs.getAction_time()) {
            return -1;
        } else if (lhs.getAction_time() < rhs.getAction_time()) {
            return 1;
        } else {
            return 0;
        }
    }
}
