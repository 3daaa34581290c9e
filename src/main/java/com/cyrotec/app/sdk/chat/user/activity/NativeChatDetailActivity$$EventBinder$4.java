/*
 * Carries ChatEventAlias payloads from the "edit_user_alias_change" event to the activity's
 * editUserAlias on the main thread. call casts the payload and delegates to editUserAlias2. That
 * method repeats the ThreadMonitor report and forwards the alias only if the weakly held activity
 * is still reachable.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.plugin.common.entity.ChatEventAlias;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$4 implements Action1<ChatEventAlias> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$4(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(ChatEventAlias rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$4", "rx");
        editUserAlias2((ChatEventAlias) rx);
    }

    public void editUserAlias2(ChatEventAlias rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$4", "rx");
        // Null here means the activity has been collected, and the alias change is then not
        // applied.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).editUserAlias(rx);
        }
    }
}
