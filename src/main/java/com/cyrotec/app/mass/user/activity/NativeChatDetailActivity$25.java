/*
 * Runnable that hides the new-tool red spot with View.INVISIBLE (4), so the spot keeps its layout
 * space while not drawn.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.R;

class NativeChatDetailActivity$25 implements Runnable {
    final /* synthetic */ NativeChatDetailActivity this$0;

    NativeChatDetailActivity$25(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33113);
        this.this$0.findViewById(R.id.iv_new_tool_red_spot).setVisibility(4);
        AppMethodBeat.o(33113);
    }
}
