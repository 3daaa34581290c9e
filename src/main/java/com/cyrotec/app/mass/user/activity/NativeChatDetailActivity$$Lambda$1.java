/*
 * Adapts the BDLocationListener callback of the Baidu location SDK to the activity. The static
 * factory wraps one activity instance, and each BDLocation received is passed, together with that
 * activity, to the activity's static accessor access$20700.
 */
package com.cyrotec.app.mass.user.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.tencent.matrix.trace.core.AppMethodBeat;

final /* synthetic */ class NativeChatDetailActivity$$Lambda$1 implements BDLocationListener {
    private final NativeChatDetailActivity arg$1;

    private NativeChatDetailActivity$$Lambda$1(NativeChatDetailActivity nativeChatDetailActivity) {
        this.arg$1 = nativeChatDetailActivity;
    }

    public static BDLocationListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        AppMethodBeat.i(18748);
        NativeChatDetailActivity$$Lambda$1 nativeChatDetailActivity$$Lambda$1 = new NativeChatDetailActivity$$Lambda$1(nativeChatDetailActivity);
        AppMethodBeat.o(18748);
        return nativeChatDetailActivity$$Lambda$1;
    }

    public void onReceiveLocation(BDLocation bDLocation) {
        AppMethodBeat.i(18747);
        // The activity is held strongly, so it stays reachable for as long as anything holds this
        // listener.
        NativeChatDetailActivity.access$20700(this.arg$1, bDLocation);
        AppMethodBeat.o(18747);
    }
}
