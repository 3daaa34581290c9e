/*
 * Runnable posted to the rating view that resets the star rating to zero once the chosen score has
 * been broadcast.
 */
package com.cyrotec.app.mass.user.manager;

import com.tencent.matrix.trace.core.AppMethodBeat;

class YmtChatManager$19$1$1 implements Runnable {
    final YmtChatManager$19$1 timerTask;

    YmtChatManager$19$1$1(YmtChatManager$19$1 timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        AppMethodBeat.i(20207);
        this.timerTask.clickListener.ratingView.setScroe(0);
        AppMethodBeat.o(20207);
    }
}
