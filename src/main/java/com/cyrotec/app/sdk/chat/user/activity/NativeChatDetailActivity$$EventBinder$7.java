/*
 * Relays "update_chat_ui" events to the activity's refreshDataSet on the thread that posts them,
 * since the binder uses the immediate scheduler for this key. Any payload object passes through
 * untouched, and the activity is held only weakly.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$7 implements Action1<Object> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$7(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(Object rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$7", "rx");
        // If the activity is gone, the refresh request is ignored.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).refreshDataSet(rx);
        }
    }
}
