/*
 * Delivers AssuredMsgMeta values from the contract-id topic that the binder pairs with this class
 * to the activity's receiveContractInfo, on the main thread. call only casts and delegates;
 * onContractInfo holds the check that the weakly held activity still exists before forwarding.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$11 implements Action1<AssuredMsgMeta> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$11(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(AssuredMsgMeta value) {
        AppMethodBeat.i(19232);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$11", "rx");
        // Any payload that is not an AssuredMsgMeta fails on the cast into this method before the activity is
        // consulted.
        onContractInfo((AssuredMsgMeta) value);
        AppMethodBeat.o(19232);
    }

    /**
     * Can also be called directly with a metadata object, bypassing the subscription, and keeps
     * the same guard against a missing activity.
     */
    public void onContractInfo(AssuredMsgMeta meta) {
        AppMethodBeat.i(19231);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$11", "rx");
        // When the reference is cleared the metadata is discarded, and nothing here holds it back
        // for a later activity.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).receiveContractInfo(meta);
        }
        AppMethodBeat.o(19231);
    }
}
