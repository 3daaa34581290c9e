/*
 * Orders messages by action time, oldest first, which is the reverse of the conversation ordering.
 */
package com.cyrotec.app.mass.user.manager;

import com.cyrotec.app.push.entity.YmtMessage;

import java.util.Comparator;

class YmtChatManager$4 implements Comparator<YmtMessage> {
    final  YmtChatManager ymtChatManager;

    YmtChatManager$4(YmtChatManager ymtChatManager) {
        this.ymtChatManager = ymtChatManager;
    }

    @Override
    public int compare(YmtMessage lhs, YmtMessage rhs) {
        // Times 100 and 200 put the 100 message first, and equal times keep their order under a
        // stable sort.
        if (lhs.getAction_time() > rhs.getAction_time()) {
            return 1;
        } else if (lhs.getAction_time() < rhs.getAction_time()) {
            return -1;
        } else {
            return 0;
        }
    }
}
