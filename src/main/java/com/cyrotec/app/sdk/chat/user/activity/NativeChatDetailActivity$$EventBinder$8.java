/*
 * Handles "update_message_status_ui" events that carry an Intent, observed on the main thread, and
 * passes the Intent to the activity's updateMessageStatus. That method name also receives
 * YmtMessage payloads from the "update_message_delete" subscriber. call routes through
 * updateMessageStatus2, and both report to ThreadMonitor.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.content.Intent;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$8 implements Action1<Intent> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$8(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(Intent rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$8", "rx");
        updateMessageStatus2((Intent) rx);
    }

    public void updateMessageStatus2(Intent rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$8", "rx");
        // Skipped when the weak reference has been cleared.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).updateMessageStatus(rx);
        }
    }
}
