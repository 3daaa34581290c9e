/*
 * Passes batches of newly pushed chat messages, published as an ArrayList on "push_new_chat_msgs",
 * to the activity's onPushMsg on the main thread. call delegates to onPushMsg2, which forwards the
 * list only while the weakly held activity exists.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$2 implements Action1<ArrayList> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$2(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(ArrayList value) {
        AppMethodBeat.i(18579);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$2", "rx");
        onPushMsg2((ArrayList) value);
        AppMethodBeat.o(18579);
    }

    public void onPushMsg2(ArrayList list) {
        AppMethodBeat.i(18578);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$2", "rx");
        // The list is neither copied nor inspected here, so an empty or null list reaches
        // onPushMsg as it is, and a collected activity drops the whole batch.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).onPushMsg(list);
        }
        AppMethodBeat.o(18578);
    }
}
