/*
 * Receives raw ArrayList batches from the "push_new_chat_msgs" event, moves them to the main
 * thread and hands them unchanged to the activity's onPushMsg. The element type is not checked
 * here, so whatever the poster puts in the list reaches the activity as is.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$2 implements Action1<ArrayList> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$2(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(ArrayList rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$2", "rx");
        pushNewMessages((ArrayList) rx);
    }

    public void pushNewMessages(ArrayList rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$2", "rx");
        // When the activity has been collected, the batch is dropped.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).onPushMsg(rx);
        }
    }
}
