/*
 * Forwards "advice_ymt_call" events with any payload type to the activity's showAnalysisTip.
 * Delivery uses the immediate scheduler, so the handler runs on whatever thread posts the event,
 * not necessarily the main thread.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$5 implements Action1<Object> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$5(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(Object rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$5", "rx");
        // Skipped once the activity has been collected.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).showAnalysisTip(rx);
        }
    }
}
