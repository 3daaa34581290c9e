/*
 * Binds an auto-reply answer message by parsing ReceiveAutoReplyQuestionMeta from the message meta
 * and setting its answer and source texts. A null or unparseable meta leaves the views untouched.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ReceiveAutoReplyQuestionMeta;
import com.cyrotec.app.util.JsonHelper;

/**
 * 自动回复问题类型推送消息
 */
public class AutoReplySendQuestionItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        // The provider is registered for both layout ids, so 1033 and 2033 rows bind identically.
        return new int[]{1033, 2033};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_auto_reply_text;
    }

    @Override
    public void convert(BaseViewHolder helper, final YmtMessage ymtMessage, final int position) {
        try {
            ReceiveAutoReplyQuestionMeta msg = JsonHelper.fromJson(ymtMessage.getMeta(), ReceiveAutoReplyQuestionMeta.class);
            if (msg != null) {
                helper.setText(R.id.tv_answer, msg.answer);
                helper.setText(R.id.tv_source, msg.source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
