/*
 * Routes "edit_message" string payloads, observed on the main thread, to the activity's
 * editMessage. call and editMessage2 each report to ThreadMonitor before running, so one event
 * passes through it twice. The weak reference lets the activity be collected while still
 * subscribed.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$11 implements Action1<String> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$11(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(String rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$11", "rx");
        editMessage2((String) rx);
    }

    public void editMessage2(String rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$11", "rx");
        // Skipped when the activity is gone.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).editMessage(rx);
        }
    }
}
