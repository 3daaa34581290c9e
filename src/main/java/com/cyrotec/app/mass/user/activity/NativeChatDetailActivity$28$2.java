/*
 * Background task that writes the activity's peer avatar URL, remark name and remark description
 * into the stored conversation for the peer, keyed by the peer uid as a string;
 * NativeChatDetailActivity$28 starts it after refreshing those fields.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

class NativeChatDetailActivity$28$2 extends AsyncTask {
    final NativeChatDetailActivity$28 callback;

    NativeChatDetailActivity$28$2(NativeChatDetailActivity$28 callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    protected Object doInBackground(Object[] params) {
        AppMethodBeat.i(33069);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$28$2", "AsyncTask");
        // The fields are read through the callback when the task runs, so it stores whatever the
        // activity holds at that moment; string concatenation turns the uid into a String.
        ConversionOp.getInstance().updateConversionByCustomerId(callback.activity.peerIconUrl, callback.activity.remarkName, callback.activity.remarkDescription, (callback.activity.peerUid + ""));
        AppMethodBeat.o(33069);
        return null;
    }
}
