/*
 * Receiver that stores the "to_tele" extra on the activity and, for chosen "leave_code" values,
 * calls sendRtcMsg with the "chat_time" extra and type 11, or 12 for action "rtc_audio".
 */
package com.cyrotec.app.mass.user.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.log.util.LogUtil;

class NativeChatDetailActivity$12 extends BroadcastReceiver {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$12(NativeChatDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(18995);
        LogUtil.log(new Object[]{"activity result"});
        if (intent == null) {
            AppMethodBeat.o(18995);
            return;
        }
        boolean booleanExtra = intent.getBooleanExtra("to_tele", false);
        // Set for every non-null intent, before the leave code is checked; a missing extra gives
        // false.
        this.this$0.pendingCallFlag = booleanExtra;
        int i = 11;
        if (intent.getAction().equals("rtc_audio")) {
            i = 12;
        }
        String stringExtra = intent.getStringExtra("chat_time");
        // Codes 10000 to 10007 and 10009 send; 10008, the default 0 and all others do nothing. For
        // example "rtc_audio" with 10003 calls sendRtcMsg(chatTime, 10003, 12).
        switch (intent.getIntExtra("leave_code", 0)) {
            case 10000:
            case 10001:
            case 10002:
            case 10003:
            case 10004:
            case 10005:
            case 10006:
            case 10007:
            case 10009:
                this.this$0.sendRtcMsg(stringExtra, intent.getIntExtra("leave_code", 0), i);
                break;
        }
        AppMethodBeat.o(18995);
    }
}
