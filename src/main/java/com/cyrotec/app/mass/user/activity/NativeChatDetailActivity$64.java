/*
 * Permission callback for voice recording. When permission is granted, it asks the activity for a
 * new record file name. An empty name clears recordFilePath and shows a failure toast. Otherwise
 * it puts the adapter into recording mode, opens a recording dialog bound to the activity's
 * mediaRecorder, starts its volume display and changes the mic text. Denial shows a toast, and
 * cancellation does nothing.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.view.VoiceSearchRecordingDialog;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.util.ToastUtil;

class NativeChatDetailActivity$64 implements PermissionPluglnUtil.PermissionCallback {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$64(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public void onPermissionGranted() {
        AppMethodBeat.i(33111);
        this.activity.recordFileName = this.activity.createRecordFileName();
        if (TextUtils.isEmpty(this.activity.recordFileName)) {
            this.activity.recordFilePath = null;
            ToastUtil.show(UserApp.getContext().getString(R.string.record_fail));
        } else {
            // messageAdapter is used without a null check, so it must be set before permission is
            // granted.
            this.activity.messageAdapter.setRecording(true);
            this.activity.voiceRecordingDialog = new VoiceSearchRecordingDialog(this.activity, R.style.popupDialog, this.activity.mediaRecorder);
            this.activity.voiceRecordingDialog.show();
            // Touches outside the dialog will not dismiss it while recording is in progress.
            this.activity.voiceRecordingDialog.setCanceledOnTouchOutside(false);
            this.activity.voiceRecordingDialog.updateVolumeLevel();
            this.activity.audioMicText.setText(R.string.loose_to_stop_talking);
        }
        AppMethodBeat.o(33111);
    }

    public void onPermissionDenied() {
        AppMethodBeat.i(33112);
        ToastUtil.show("\u6ca1\u6709\u5f55\u97f3\u6743\u9650,\u65e0\u6cd5\u53d1\u9001\u8bed\u97f3");
        AppMethodBeat.o(33112);
    }

    public void onPermissionCanceled() {
    }
}
