/*
 * Recall option of the message popup. It closes the popup and then shows a confirm dialog. For
 * msg_type 9, the prompt warns that the buyer may be paying and asks for confirmation that payment
 * has stopped, and the confirm label changes. Every other type gets a plain recall prompt.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$27 implements View.OnClickListener {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage message;

    NativeChatMessageListAdapter$27(NativeChatMessageListAdapter adapter, YmtMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        adapter.popupWindow.dismiss();
        PopupViewManager.getInstance().showPopup_3(adapter.activity, message.getMsg_type() == 9 ? "买家可能正在付款，请确认买家已停止支付后再撤回" : "确定撤回消息吗？", "", message.getMsg_type() == 9 ? "已确认" : "确定", new NativeChatMessageListAdapter$27$1(this), "取消", new NativeChatMessageListAdapter$27$2(this), true);
    }
}
