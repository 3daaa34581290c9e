/*
 * Action1 bound to one NativeChatDetailActivity$20 task. For each value it receives, it reports
 * the run to ThreadMonitor under the tag "rx" and then calls loadPage with that task and the
 * value. The constructor is private, so instances come only from create, and each create call
 * binds a new action to the given task.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class NativeChatDetailActivity$20$$Lambda$2 implements Action1 {

    private final NativeChatDetailActivity$20 task;

    private NativeChatDetailActivity$20$$Lambda$2(NativeChatDetailActivity$20 eventtask) {
        task = eventtask;
    }

    public static Action1 create(NativeChatDetailActivity$20 eventtask) {
        AppMethodBeat.i(18303);
        NativeChatDetailActivity$20$$Lambda$2 action = new NativeChatDetailActivity$20$$Lambda$2(eventtask);
        AppMethodBeat.o(18303);
        return action;
    }

    public void call(Object obj) {
        AppMethodBeat.i(18302);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$20$$Lambda$2", "rx");
        // The value must be an Integer, or the cast throws before loadPage runs.
        NativeChatDetailActivity$20.loadPage(task, (Integer) obj);
        AppMethodBeat.o(18302);
    }
}
