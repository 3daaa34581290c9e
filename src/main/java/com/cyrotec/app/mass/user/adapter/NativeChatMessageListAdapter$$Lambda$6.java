/*
 * Click listener bound to one location meta. On click it logs the view and then passes the meta
 * and the view to the adapter's static onLocationClick.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;

final /* synthetic */ class NativeChatMessageListAdapter$$Lambda$6 implements View.OnClickListener {
    private final YmtMessage.LocationMsgMeta arg$1;

    private NativeChatMessageListAdapter$$Lambda$6(YmtMessage.LocationMsgMeta locationMsgMeta) {
        this.arg$1 = locationMsgMeta;
    }

    /**
     * The meta is captured when the listener is built, so later changes to the row do not redirect
     * an existing listener.
     */
    public static View.OnClickListener lambdaFactory$(YmtMessage.LocationMsgMeta locationMsgMeta) {
        return new NativeChatMessageListAdapter$$Lambda$6(locationMsgMeta);
    }

    public void onClick(View view) {
        LocalLog.log(view);
        NativeChatMessageListAdapter.onLocationClick(this.arg$1, view);
    }
}
