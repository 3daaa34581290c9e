/*
 * Routes "chat_action" strings to the activity's onChatAction on the main thread. The call goes
 * through chatAction, so ThreadMonitor is reported to both on entry and in the helper.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$3 implements Action1<String> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$3(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(String rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$3", "rx");
        chatAction((String) rx);
    }

    public void chatAction(String rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$3", "rx");
        // If the activity has been collected, the action is dropped, so the bus never revives or
        // pins a finished screen.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).onChatAction(rx);
        }
    }
}
