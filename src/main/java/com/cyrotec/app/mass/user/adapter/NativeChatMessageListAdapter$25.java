/*
 * Delete option of the message popup. It closes the popup first. When isIs_mine() is false it
 * refuses the delete with a toast; otherwise it opens a confirm dialog whose buttons are
 * NativeChatMessageListAdapter$25$1, which deletes, and NativeChatMessageListAdapter$25$2, which
 * cancels.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

class NativeChatMessageListAdapter$25 implements View.OnClickListener {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage message;

    NativeChatMessageListAdapter$25(NativeChatMessageListAdapter adapter, YmtMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        adapter.popupWindow.dismiss();
        if (!message.isIs_mine()) {
            ToastUtil.show("不可删除");
        } else {
            PopupViewManager.getInstance().showPopup_3(adapter.activity, "确定删除吗？", "", "确定", new NativeChatMessageListAdapter$25$1(this), "取消", new NativeChatMessageListAdapter$25$2(this), true);
        }
    }
}
