/*
 * Forwards "auto_send_message" string events to the activity's autoSendMessage on the main thread,
 * going through sendAutoMessage, with a ThreadMonitor report at each of the two entry points.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$14 implements Action1<String> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$14(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(String rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$14", "rx");
        sendAutoMessage((String) rx);
    }

    public void sendAutoMessage(String rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$14", "rx");
        // Checking the weak reference first avoids a NullPointerException after the activity has
        // been collected; the string is then simply dropped.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).autoSendMessage(rx);
        }
    }
}
