/*
 * Runnable that closes the activity's input panels and then recalculates its input layout, in that
 * order.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$35 implements Runnable {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$35(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33065);
        NativeChatDetailActivity.closeInputPanels(activity);
        NativeChatDetailActivity.updateInputLayout(activity);
        AppMethodBeat.o(33065);
    }
}
