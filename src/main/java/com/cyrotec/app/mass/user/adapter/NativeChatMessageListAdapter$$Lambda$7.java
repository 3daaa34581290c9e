/*
 * Click listener for a video message. It captures the adapter, the video meta and an int, and on
 * click it logs the view and then hands all three plus the view to the adapter's static
 * onVideoClick.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class NativeChatMessageListAdapter$$Lambda$7 implements View.OnClickListener {
    private final NativeChatMessageListAdapter arg$1;
    private final YmtMessage.VideoMsgMeta arg$2;
    /**
     * This int is fixed when the listener is created and is passed unchanged to onVideoClick on
     * every click.
     */
    private final int arg$3;

    private NativeChatMessageListAdapter$$Lambda$7(NativeChatMessageListAdapter nativeChatMessageListAdapter, YmtMessage.VideoMsgMeta videoMsgMeta, int i) {
        this.arg$1 = nativeChatMessageListAdapter;
        this.arg$2 = videoMsgMeta;
        this.arg$3 = i;
    }

    public static View.OnClickListener lambdaFactory$(NativeChatMessageListAdapter nativeChatMessageListAdapter, YmtMessage.VideoMsgMeta videoMsgMeta, int i) {
        return new NativeChatMessageListAdapter$$Lambda$7(nativeChatMessageListAdapter, videoMsgMeta, i);
    }

    public void onClick(View view) {
        LocalLog.log(view);
        NativeChatMessageListAdapter.onVideoClick(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
