/*
 * Click listener for a file message. It keeps the message and two strings fixed at creation, and
 * on each click it forwards them, along with the clicked view, to the adapter's static
 * onFileClick.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class NativeChatMessageListAdapter$$Lambda$5 implements View.OnClickListener {
    private final YmtMessage arg$1;
    private final String arg$2;
    private final String arg$3;

    private NativeChatMessageListAdapter$$Lambda$5(YmtMessage ymtMessage, String str, String str2) {
        this.arg$1 = ymtMessage;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    public static View.OnClickListener lambdaFactory$(YmtMessage ymtMessage, String str, String str2) {
        return new NativeChatMessageListAdapter$$Lambda$5(ymtMessage, str, str2);
    }

    public void onClick(View view) {
        // The view is logged before dispatch, so the click is recorded even if onFileClick throws.
        LocalLog.log(view);
        NativeChatMessageListAdapter.onFileClick(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
