/*
 * Binds official-account text messages: the message content fills the body text. The meta is
 * URL-decoded as UTF-8, then parsed from JSON for a target URL. The message view always gets a
 * listener, and a click jumps to the target URL only when the meta parsed and the URL is
 * non-empty.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OfficialAccountTextMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.net.URLDecoder;

public class OfficialAccountTextItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1029, 2029};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_offical_account_text;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        String content = item.getContent();
        // Null or empty content is shown as an empty string, clearing text left on a recycled row.
        if (TextUtils.isEmpty(content))
            content = "";
        helper.setText(R.id.tv_official_msg_body_txt, content);

        OfficialAccountTextMeta meta = null;
        try {
            // The meta is decoded before parsing. A decode or parse error is caught, leaving meta
            // null, while the text above stays bound.
            meta = JsonHelper.fromJson(URLDecoder.decode(item.getMeta(), "utf-8"), OfficialAccountTextMeta.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/OfficialAccountTextItemProvider");
            e.printStackTrace();
        }

        // The listener is attached even when meta is null, so the row stays clickable but does
        // nothing.
        helper.findView(R.id.rl_official_msg).setOnClickListener(
                OfficialAccountTextItemProvider$$Lambda$1.create(meta));
    }

    /**
     * Skips navigation when the meta is missing or has an empty target URL.
     */
    static void onMessageClick(OfficialAccountTextMeta meta, View view) {
        if (meta != null && !TextUtils.isEmpty(meta.target_url))
            PluginWorkHelper.jump(meta.target_url);
    }
}
