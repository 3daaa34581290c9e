/*
 * Copy option of the message popup. On click it places the message's text content on the system
 * clipboard through the legacy android.text.ClipboardManager, shows a toast confirming the copy,
 * and then dismisses the adapter's popup window so the menu does not stay open.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

class NativeChatMessageListAdapter$23 implements View.OnClickListener {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage message;

    NativeChatMessageListAdapter$23(NativeChatMessageListAdapter adapter, YmtMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        android.text.ClipboardManager cmb = (android.text.ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(message.getContent());
        ToastUtil.show("消息已复制");
        adapter.popupWindow.dismiss();
    }
}
