/*
 * Background task that passes the entity's pre_url to access$10700 on the activity, along with
 * true and the intent's keep_original flag. doInBackground delegates to uploadPic and returns
 * null, and nothing is set to run afterwards on the main thread.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

/**
 * 在后台处理所选图片
 */
class NativeChatDetailActivity$48 extends AsyncTask<Void, Void, Void> {
    final NativeChatDetailActivity this$0;
    /**
     * getPre_url is called on val$entity without a null check, so it must be set.
     */
    final VideoPicUploadEntity val$entity;
    final Intent val$intent;

    NativeChatDetailActivity$48(NativeChatDetailActivity this$0, VideoPicUploadEntity val$entity, Intent val$intent) {
        this.this$0 = this$0;
        this.val$entity = val$entity;
        this.val$intent = val$intent;
    }

    @Override
    protected Void doInBackground(Void... params) {
        AppMethodBeat.i(33106);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$48", "AsyncTask");
        Void result = (NativeChatDetailActivity$48.this).uploadPic(params);
        AppMethodBeat.o(33106);
        return result;
    }

    protected Void uploadPic(Void... params) {
        AppMethodBeat.i(33105);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$48", "AsyncTask");
        // A null intent counts as keep_original false, as does an intent without that extra.
        NativeChatDetailActivity.access$10700(this.this$0, this.val$entity.getPre_url(), true, this.val$intent != null ? this.val$intent.getBooleanExtra("keep_original", false) : false);
        AppMethodBeat.o(33105);
        return null;
    }
}
