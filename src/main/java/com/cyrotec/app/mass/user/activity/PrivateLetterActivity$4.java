package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Small send button in the chat room. Empty or whitespace-only text is ignored.
 */
class PrivateLetterActivity$4 implements View.OnClickListener {
		final PrivateLetterActivity activity;
		final NativeChatApi.InitPrivateLetterResponse response;
		
		PrivateLetterActivity$4(PrivateLetterActivity activity, NativeChatApi.InitPrivateLetterResponse response) {
			this.activity = activity;this.response = response;
		}
            				
        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            final String message = activity.etInputMsgBottom.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                // Dialog status 3 requires confirmation before sending. The popup's confirm text
                // depends on the remaining coupon count.
                if (response.result.dialog_status == 3) {
                    activity.hideImm();
                    PopupViewManager.getInstance().showPopup_2(activity, "继续发私信？", "你已经超过了私信窗口时间限制(72小时)\n" +
                                    "继续发私信，需消耗私信券一张\n\n当前剩余私信券数：" + response.result.privacy_rights_num + "张", response.result.privacy_rights_num > 0 ? "确认发送" : "购买私信券",
                            new PrivateLetterActivity$4$1(PrivateLetterActivity$4.this, message), "我再想想", new PrivateLetterActivity$4$2(PrivateLetterActivity$4.this), false);
                    return;
                }
                activity.sendMessage(message);
            }
        }
    }
