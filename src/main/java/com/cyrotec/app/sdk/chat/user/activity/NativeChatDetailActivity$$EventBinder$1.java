/*
 * Forwards each "chat_refresh_order_list" event, delivered on the posting thread, to the chat
 * detail activity's refreshOrder. It holds the activity only through a weak reference, so a
 * collected screen quietly drops the event.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$1 implements Action1<Object> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$1(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(Object rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$1", "rx");
        // get() returns null once the activity has been collected, and the event is then ignored.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).refreshOrder(rx);
        }
    }
}
