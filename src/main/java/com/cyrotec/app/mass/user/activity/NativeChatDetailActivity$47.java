/*
 * Runnable that shows the picture-compression-failed toast from the app's string resources. It
 * reads nothing from the activity it holds.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.util.ToastUtil;

/**
 * 图片压缩失败
 */
class NativeChatDetailActivity$47 implements Runnable {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$47(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33117);
        ToastUtil.show(UserApp.getContext().getString(R.string.pic_compress_fail));
        AppMethodBeat.o(33117);
    }
}
