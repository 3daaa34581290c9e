/*
 * Delivers Intents published on "update_message_status_ui" to the activity's updateMessageStatus
 * on the main thread. call casts the payload to Intent and delegates to onMessageStatusUpdate,
 * which forwards the Intent while the weakly held activity exists.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$7 implements Action1<Intent> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$7(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(Intent value) {
        AppMethodBeat.i(18709);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$7", "rx");
        onMessageStatusUpdate((Intent) value);
        AppMethodBeat.o(18709);
    }

    public void onMessageStatusUpdate(Intent intent) {
        AppMethodBeat.i(18708);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$7", "rx");
        // The Intent is passed on without any of its extras being read here, and a cleared
        // reference drops it.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).updateMessageStatus(intent);
        }
        AppMethodBeat.o(18708);
    }
}
