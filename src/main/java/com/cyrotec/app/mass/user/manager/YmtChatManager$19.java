/*
 * Click handler for an evaluation card. It records the click, reads the current star score and
 * opens the card url through the plugin jump helper. It then schedules a timer task 100 ms later
 * that broadcasts that score with the tip type and clears the stars.
 */
package com.cyrotec.app.mass.user.manager;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FiveStarsView;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.Timer;

@NBSInstrumented
final class YmtChatManager$19 implements View.OnClickListener {
    final CardViewEntity entity;
    /**
     * Star view read for the score on click and reset to zero by the timer task afterwards.
     */
    final FiveStarsView ratingView;
    /**
     * Its type is sent with the score as the evaluate_type extra.
     */
    final ChatSysTipsEntity tipsEntity;

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(20179);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Fast repeat clicks return before any statistic, jump or timer, so one tap schedules at
        // most one broadcast.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(20179);
            return;
        }
        LocalLog.log(view);
        StatServiceUtil.trackEvent("native_chat_page", "click", "chat_evaluate", "", this.entity.url);
        // Read before the jump and passed by value, so the later reset to zero does not change the
        // score that is broadcast.
        int i = this.ratingView.getScore();
        PluginWorkHelper.jump(this.entity.url);
        // pass the chosen score on shortly after the jump, then clear the stars
        new Timer().schedule(new YmtChatManager$19$1(this, i), 100L);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(20179);
    }

    YmtChatManager$19(CardViewEntity cardViewEntity, FiveStarsView view, ChatSysTipsEntity chatSysTipsEntity) {
        this.entity = cardViewEntity;
        this.ratingView = view;
        this.tipsEntity = chatSysTipsEntity;

    }
}
