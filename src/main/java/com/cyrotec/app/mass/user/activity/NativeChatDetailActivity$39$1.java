/*
 * Runnable that NativeChatDetailActivity$39 posts with a 200 ms delay after switching to text
 * input; it recalculates the input layout of the callback's activity.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$39$1 implements Runnable {
    final NativeChatDetailActivity$39 callback;

    NativeChatDetailActivity$39$1(NativeChatDetailActivity$39 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33086);
        NativeChatDetailActivity.updateInputLayout(callback.activity);
        AppMethodBeat.o(33086);
    }
}
