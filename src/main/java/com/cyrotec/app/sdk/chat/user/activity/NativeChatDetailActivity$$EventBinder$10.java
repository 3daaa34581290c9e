/*
 * Handles the "message_delete" event on the main thread. call reports to ThreadMonitor and hands
 * the YmtMessage to updateDeleteStatus. That method reports again and forwards the message to the
 * activity's updateMessageDeleteStatus if the weakly held activity still exists.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$10 implements Action1<YmtMessage> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$10(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(YmtMessage rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$10", "rx");
        updateDeleteStatus((YmtMessage) rx);
    }

    public void updateDeleteStatus(YmtMessage rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$10", "rx");
        // When the activity has been collected, no call is made and the deletion is not shown.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).updateMessageDeleteStatus(rx);
        }
    }
}
