/*
 * An int captured by lambdaFactory$ is passed to NativeChatDetailActivity.lambda$onCreate$14
 * whenever a click is not filtered out as a fast repeat.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

@NBSInstrumented
final class NativeChatDetailActivity$$Lambda$13 implements View.OnClickListener {
    private final int arg$1;

    private NativeChatDetailActivity$$Lambda$13(int i) {
        this.arg$1 = i;
    }

    public static View.OnClickListener lambdaFactory$(int i) {
        AppMethodBeat.i(18454);
        NativeChatDetailActivity$$Lambda$13 nativeChatDetailActivity$$Lambda$13 = new NativeChatDetailActivity$$Lambda$13(i);
        AppMethodBeat.o(18454);
        return nativeChatDetailActivity$$Lambda$13;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(18453);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The repeat check uses this object's hashCode plus the view; on rejection the handler
        // exits early but still closes the instrumentation bracket opened just above.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(18453);
            return;
        }
        // The view is logged only for clicks that pass the filter, immediately before the activity
        // code runs.
        LocalLog.log(view);
        NativeChatDetailActivity.lambda$onCreate$14(this.arg$1, view);
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(18453);
    }
}
