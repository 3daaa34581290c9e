/*
 * Supplies MessageSender with an action time for a locally created message, derived from the
 * activity's message list so that the new message follows the current last one.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$30 implements MessageSender.FackActionTimeGenerater {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$30(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    // one past the action time of the last message, or 1 if there are none
    @Override
    public long generateActionTime() {
        AppMethodBeat.i(33148);
        long installLastActionTime = 0;
        if (!(activity.messages == null || activity.messages.size() == 0)) {
            // The last list element is used rather than the largest time; for example, a last
            // action time of 1700 yields 1701 after the increment.
            installLastActionTime = ((YmtMessage) activity.messages.get(activity.messages.size() - 1)).getAction_time();
        }
        installLastActionTime++;
        AppMethodBeat.o(33148);
        return installLastActionTime;
    }
}
