/*
 * Listens for the chat-type selection popup being dismissed and only writes a log line; no
 * activity state changes.
 */
package com.cyrotec.app.mass.user.activity;

import android.widget.PopupWindow;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.log.util.LogUtil;

/**
 * 监听dismiss
 */
class NativeChatDetailActivity$44 implements PopupWindow.OnDismissListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$44(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(33067);
        LogUtil.log(new Object[]{"select rtc chat type dismiss"});
        AppMethodBeat.o(33067);
    }
}
