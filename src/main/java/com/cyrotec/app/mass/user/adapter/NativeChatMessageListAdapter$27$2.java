/*
 * Cancel button of the recall dialog. It logs the click through LocalLog and does nothing else, so
 * no recall request is sent.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$27$2 implements View.OnClickListener {
    final NativeChatMessageListAdapter$27 listener;

    NativeChatMessageListAdapter$27$2(NativeChatMessageListAdapter$27 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
    }
}
