/*
 * Timer task that sends the chosen score and the tip entity's type as a local set_evaluate_score
 * broadcast. It then posts a reset of the star view back to that view.
 */
package com.cyrotec.app.mass.user.manager;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.router.YMTIntent;

import java.util.TimerTask;

class YmtChatManager$19$1 extends TimerTask {
    final YmtChatManager$19 clickListener;

    /**
     * Score captured when the card was clicked, not read again from the view.
     */
    final int score;

    YmtChatManager$19$1(YmtChatManager$19 clickListener, int score) {
        this.clickListener = clickListener;

        this.score = score;
    }

    @Override
    public void run() {
        AppMethodBeat.i(20048);
        Intent intent = new YMTIntent("set_evaluate_score");
        intent.putExtra("score", this.score);
        intent.putExtra("evaluate_type", this.clickListener.tipsEntity.getType());
        LocalBroadcastManager.getInstance(UserApp.getContext()).sendBroadcast(intent);
        // The Timer runs this on its own background thread, so the view change is posted to the
        // view instead of made here.
        this.clickListener.ratingView.post(new YmtChatManager$19$1$1(this));
        AppMethodBeat.o(20048);
    }
}
