/*
 * Cancel button of the delete confirmation dialog. It records the click through LocalLog and takes
 * no other action, so the message is kept.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$25$2 implements View.OnClickListener {
    final NativeChatMessageListAdapter$25 listener;

    NativeChatMessageListAdapter$25$2(NativeChatMessageListAdapter$25 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
    }
}
