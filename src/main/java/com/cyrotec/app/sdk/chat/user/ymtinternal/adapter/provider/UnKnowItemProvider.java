/*
 * Shows a fixed low-version notice string in place of the message, under the text-message view
 * type so the notice lands in the same tv_msg_body_txt view.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;

public class UnKnowItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1100, 2100};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_text_msg;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage item, int position) {
        holder.setText(R.id.tv_msg_body_txt, context.getString(R.string.native_chat_low_version_tips));
    }
}
