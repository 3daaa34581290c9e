/*
 * Runnable that shows a toast saying the user cannot chat with themselves and then finishes the
 * NativeChatDetailActivity it holds.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.util.ToastUtil;

class NativeChatDetailActivity$31 implements Runnable {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$31(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18569);
        ToastUtil.show("不能和自己进行聊天~");
        activity.finish();
        AppMethodBeat.o(18569);
    }
}
