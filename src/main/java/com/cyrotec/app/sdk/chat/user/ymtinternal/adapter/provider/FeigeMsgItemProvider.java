/*
 * Renders a plain message card whose body comes from HTML held in the message's JSON meta. The
 * HTML is turned into styled text with Html.fromHtml and placed in a single text view.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.Html;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FeigeMsgMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

public class FeigeMsgItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1020, 2020};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_feige_msg;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        FeigeMsgMeta meta = null;
        try {
            meta = JsonHelper.fromJson(item.getMeta(), FeigeMsgMeta.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/FeigeMsgItemProvider");
            e.printStackTrace();
        }
        // When parsing fails, meta is null and the body text is left untouched. A null content
        // field is shown as empty text.
        if (meta != null) helper.setText(R.id.tv_chat_feige_msg_content, Html.fromHtml(meta.content != null ? meta.content : ""));
        // The icon is hidden on every bind, even when the meta could not be parsed.
        helper.setVisible(R.id.iv_icon, false);
    }
}
