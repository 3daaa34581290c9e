/*
 * Runnable carrying one activity reference and forwarding it to
 * NativeChatDetailActivity.lambda$requestAttentionToPeer$1 each time run is called; it keeps no
 * other state, so running it twice makes the call twice.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

final class NativeChatDetailActivity$$Lambda$2 implements Runnable {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$2(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static Runnable lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(19038);
        NativeChatDetailActivity$$Lambda$2 nativeChatDetailActivity$$Lambda$2 = new NativeChatDetailActivity$$Lambda$2(nativeChatDetailActivity);
        AppMethodBeat.o(19038);
        return nativeChatDetailActivity$$Lambda$2;
    }

    @Override
    public void run() {
        AppMethodBeat.i(19037);
        // The captured activity is passed unchanged; run returns nothing and catches nothing.
        NativeChatDetailActivity.lambda$requestAttentionToPeer$1(this.arg$1);
        AppMethodBeat.o(19037);
    }
}
