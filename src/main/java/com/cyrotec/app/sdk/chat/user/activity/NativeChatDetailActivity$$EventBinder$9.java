/*
 * Forwards each YmtMessage from the "update_message_delete" key, on the main thread, to the
 * activity's updateMessageStatus. It does not go to updateMessageDeleteStatus, which serves the
 * separate "message_delete" key. call delegates to updateMessageStatus3 after a ThreadMonitor
 * report, and the helper reports again.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$9 implements Action1<YmtMessage> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$9(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(YmtMessage rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$9", "rx");
        updateMessageStatus3((YmtMessage) rx);
    }

    public void updateMessageStatus3(YmtMessage rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$9", "rx");
        // Dropped if the activity has been collected.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).updateMessageStatus(rx);
        }
    }
}
