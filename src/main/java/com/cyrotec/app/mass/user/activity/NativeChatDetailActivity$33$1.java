/*
 * Task that NativeChatDetailActivity$33 posts 3000 ms after showing the focus guide. When it runs,
 * it hides the guide on the activity captured at post time.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$33$1 implements Runnable {
    final NativeChatDetailActivity$33 callback;
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$33$1(NativeChatDetailActivity$33 callback, NativeChatDetailActivity nativeChatDetailActivity) {
        this.callback = callback;
        activity = nativeChatDetailActivity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33130);
        NativeChatDetailActivity.hideFocusGuide(activity);
        AppMethodBeat.o(33130);
    }
}
