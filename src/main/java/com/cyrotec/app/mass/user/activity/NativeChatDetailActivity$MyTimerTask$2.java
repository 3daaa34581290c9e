/*
 * Runnable that ends a voice recording through the timer task's activity: it stops the recorder,
 * cancels the record timer, then releases the wake lock, in that order.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$MyTimerTask$2 implements Runnable {
    final NativeChatDetailActivity.MyTimerTask task;

    NativeChatDetailActivity$MyTimerTask$2(NativeChatDetailActivity.MyTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppMethodBeat.i(19026);
        task.activity.stopVoiceRecorder();
        task.activity.cancelRecordTimer();
        task.activity.releaseWakeLock();
        AppMethodBeat.o(19026);
    }
}
