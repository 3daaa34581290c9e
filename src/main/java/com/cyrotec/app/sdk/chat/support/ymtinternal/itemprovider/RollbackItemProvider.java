/*
 * Binds a recalled-message notice as a screen-width tip row. If the message is the user's own and
 * was recalled within the configured retry interval, an edit button appears with rollback
 * backgrounds. Otherwise the button is hidden and the tip uses a rounded background. Tapping edit
 * asks the core message handle for the recalled text by message id and posts it as an edit_message
 * bus event.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class RollbackItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1015, 2015};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_tip_txt;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage data, int position) {
        final YmtMessage message = data;
        View view = holder.findView(R.id.view_tip_msg_container);
        if (view != null) {
            view.getLayoutParams().width = supportHolder.getSupportToolsProvider().getScreenWidth();
        }
        holder.setVisible(R.id.iv_icon, false)
                .setText(R.id.tv_tip_msg, data.getContent());
        // Elapsed time is the current millisecond clock minus the action time. For example, with
        // an interval of 120000, a message recalled 60000 ms ago still shows edit, but one
        // recalled 180000 ms ago does not.
        if (message.isIs_mine() && (System.currentTimeMillis() - data.getAction_time()) < supportHolder.getConfigProvider().getRetryInterval()) {
            holder.setVisible(R.id.tv_tip_msg_edit, true)
                    .setBackground(context, R.id.tv_tip_msg, supportHolder.getConfigProvider().getRollbackBackground())
                    .setBackground(context, R.id.tv_tip_msg_edit, supportHolder.getConfigProvider().getRollbackEditBackground());
        } else {
            holder.setVisible(R.id.tv_tip_msg_edit, false)
                    .setBackground(context, R.id.tv_tip_msg, supportHolder.getConfigProvider().getRoundCornerBackground());
        }
        // The listener is attached even when edit is hidden, because a hidden view receives no
        // taps.
        TextView editView = (TextView) holder.findView(R.id.tv_tip_msg_edit);

        if (editView != null) {
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 快速点击判断
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    try {
                        final String messageId = String.valueOf(message.getMsgId());
                        String msg = YmtChatCoreManager.getInstance().getMessageHandle().getNewDeleteMessage(messageId);
                        // An empty lookup result posts nothing, so the editor is filled only when
                        // recalled text is found.
                        if(!TextUtils.isEmpty(msg)){
                            RxEvents.getInstance().post("edit_message", msg);
                        }
                    } catch (Exception e) {
                        LocalLog.log(e,"com/ymt360/app/sdk/chat/support/ymtinternal/itemprovider/RollbackItemProvider");
                    }

                }
            });
        }
    }
}
