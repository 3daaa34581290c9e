/*
 * Binds a refused-message notice as a screen-width row with the avatar and sending spinner hidden.
 * Only the user's own messages get their content written into the notice text.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;

public class RefuseItemProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return R.id.vs_refused_txt;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage data, int position) {
        View view = holder.findView(R.id.view_refused_container);
        if (view != null) {
            // The width comes from the support tools provider so the notice spans the full screen
            // instead of wrapping its content.
            view.getLayoutParams().width = supportHolder.getSupportToolsProvider().getScreenWidth();
        }
        holder.setVisible(R.id.iv_icon, false)
                .setVisible(R.id.pb_sending_me, false);
        if (data.isIs_mine()) {
            holder.setText(R.id.tv_refused_msg, data.getContent());
        }
    }

    @Override
    public int[] getLayoutIds() {
        return new int[]{1023};
    }
}
