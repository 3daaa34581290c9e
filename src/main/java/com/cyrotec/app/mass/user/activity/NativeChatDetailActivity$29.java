/*
 * Runnable that shows a toast reporting a bad user id parameter and then finishes the
 * NativeChatDetailActivity it holds.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.util.ToastUtil;

class NativeChatDetailActivity$29 implements Runnable {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$29(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33104);
        ToastUtil.show("用户id参数错误");
        activity.finish();
        AppMethodBeat.o(33104);
    }
}
