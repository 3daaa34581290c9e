/*
 * Binds the activity into an RxJava Action1. Each emitted value is first reported to ThreadMonitor
 * and then passed, cast to Integer, to NativeChatDetailActivity.lambda$onHisMsgTimeResponse$30.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class NativeChatDetailActivity$$Lambda$15 implements Action1 {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$15(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static Action1 lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$15(nativeChatDetailActivity);
    }

    public void call(Object obj) {
        // Reports this class path with the tag rx before the work runs, so the report happens even
        // if the cast below throws.
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$Lambda$15", "rx");
        // A null value passes the cast, but any non-Integer value throws ClassCastException inside
        // the subscriber.
        NativeChatDetailActivity.lambda$onHisMsgTimeResponse$30(this.activity, (Integer) obj);
    }
}
