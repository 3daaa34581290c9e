/*
 * Runnable that passes the owning timer task's tickCount to the activity's updateRecordCountdown;
 * the count is read when run executes, not when the runnable is created.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$MyTimerTask$1 implements Runnable {
    final NativeChatDetailActivity.MyTimerTask task;

    NativeChatDetailActivity$MyTimerTask$1(NativeChatDetailActivity.MyTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppMethodBeat.i(19357);
        this.task.activity.updateRecordCountdown(this.task.tickCount);
        AppMethodBeat.o(19357);
    }
}
