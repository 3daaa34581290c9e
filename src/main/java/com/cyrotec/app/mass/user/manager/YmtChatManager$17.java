/*
 * Click handler for a chat card: after a double-click guard, it posts the card's url on the
 * RxEvents bus as a chat_action event when that url is non-empty.
 */
package com.cyrotec.app.mass.user.manager;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
final class YmtChatManager$17 implements View.OnClickListener {
    final CardViewEntity entity;

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(20208);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A click judged a fast repeat for this listener's hash code returns early, calling
        // onClickEventExit first so the enter and exit calls stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(20208);
            return;
        }
        LocalLog.log(view);
        // A null or empty url sends no event, but the click is still logged.
        if (!TextUtils.isEmpty(this.entity.url)) {
            RxEvents.getInstance().post("chat_action", this.entity.url);
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(20208);
    }

    YmtChatManager$17(CardViewEntity entity) {
        this.entity = entity;

    }
}
