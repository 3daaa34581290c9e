/*
 * Delivers AssuredMsgMeta payloads on the main thread to the activity's receiveContractInfo. The
 * activity is held weakly, so this subscriber never extends its life. call goes through
 * receiveContract, and both report the class path and the parameter name "rx" to ThreadMonitor
 * first.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Subscriber for the "com.cyrotec.app.sendmessage.contractid" event; the whole dotted string is the
 * event key and must match the posting side exactly.
 */
class NativeChatDetailActivity$$EventBinder$12 implements Action1<AssuredMsgMeta> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference activityRef;

    NativeChatDetailActivity$$EventBinder$12(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.activityRef = reference;
    }

    public void call(AssuredMsgMeta rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$12", "rx");
        receiveContract((AssuredMsgMeta) rx);
    }

    public void receiveContract(AssuredMsgMeta rx) {
        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatDetailActivity$$EventBinder$12", "rx");
        // A null referent means the activity was collected, and the payload is then dropped
        // without error.
        if (this.activityRef.get() != null) {
            ((NativeChatDetailActivity) this.activityRef.get()).receiveContractInfo(rx);
        }
    }
}
