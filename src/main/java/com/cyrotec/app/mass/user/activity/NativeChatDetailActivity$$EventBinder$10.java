/*
 * Forwards each "edit_message" event to the activity's editMessage. call casts the payload to
 * String and hands it to onEditMessage, which looks up the weakly held activity and does nothing
 * if it is gone.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$10 implements Action1 {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$10(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(Object value) {
        AppMethodBeat.i(19355);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$10", "rx");
        // A payload that is not a String throws ClassCastException here, before the activity is
        // checked, while a null payload passes the cast.
        onEditMessage((String) value);
        AppMethodBeat.o(19355);
    }

    public void onEditMessage(String s) {
        AppMethodBeat.i(19354);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$10", "rx");
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).editMessage(s);
        }
        AppMethodBeat.o(19354);
    }
}
