/*
 * Binds an auto-reply card. The parsed AutoReplyCardMsgMeta supplies a welcome line, a
 * question-and-answer list that is handed with the message to AutoReplyQuestionLayout, and a
 * source line.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyCardMsgMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.AutoReplyQuestionLayout;
import com.cyrotec.app.util.JsonHelper;

/**
 * 自动回复问题类型卡片消息
 */
public class AutoReplyCardItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{2032, 1032};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_auto_reply;
    }

    @Override
    public void convert(BaseViewHolder helper, final YmtMessage ymtMessage, final int position) {
        try {
            AutoReplyCardMsgMeta autoReplyCardMsgMeta = JsonHelper.fromJson(ymtMessage.getMeta(), AutoReplyCardMsgMeta.class);
            if (autoReplyCardMsgMeta != null) {
                helper.setText(R.id.tv_welcome, autoReplyCardMsgMeta.welcome_msg);
                AutoReplyQuestionLayout autoReplyQuestionLayout = (AutoReplyQuestionLayout) helper.findView(R.id.ll_question);
                if (autoReplyQuestionLayout != null) {
                    // The question layout is filled only when this row's view contains it; the
                    // welcome and source texts are set either way.
                    autoReplyQuestionLayout.initData(ymtMessage, autoReplyCardMsgMeta.question_answer);
                }
                helper.setText(R.id.tv_source, autoReplyCardMsgMeta.source);
            }
        } catch (Exception e) {
            // A meta that fails to parse is printed and skipped, leaving the row's views as they
            // were.
            e.printStackTrace();
        }
    }

}
