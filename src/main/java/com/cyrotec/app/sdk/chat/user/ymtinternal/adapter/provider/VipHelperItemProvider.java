/*
 * Binds a help card. The message content fills the body, and the meta JSON, parsed into
 * VipHelpMsgMeta, supplies the title, the help button's label and what a tap does. With a
 * target_url the button opens that URL. Otherwise, when the context is NativeChatDetailActivity, a
 * tap sends a help text as a chat message. Fixed defaults fill in whenever the meta or its fields
 * are empty, and rapid repeat taps are ignored in every branch.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.VipHelpMsgMeta;
import com.cyrotec.app.util.JsonHelper;

public class VipHelperItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1012, 2012};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_vip_kefu;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage item, int position) {

        holder.setText(R.id.tv_msg_body_txt, item.getContent());

        final VipHelpMsgMeta meta = JsonHelper.fromJson(item.getMeta(), VipHelpMsgMeta.class);
        // Default title, replaced only by a non-empty meta.title.
        String vip_help_title = "一亩田专属客服";
        if (meta != null) {

            TextView helpButton = (TextView) holder.findView(R.id.tv_help);
            if (!TextUtils.isEmpty(meta.desc)){
                helpButton.setText(meta.desc);
            }else{
                helpButton.setText("我需要帮助");
            }
            // Every branch sets a fresh listener on each bind, so a reused button never keeps an
            // earlier message's action.
            if (!TextUtils.isEmpty(meta.target_url)){
                helpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) return;
                        if (!TextUtils.isEmpty(meta.target_url)) {
                            PluginWorkHelper.jump(meta.target_url);
                        }
                    }
                });
            }else{
                helpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) return;
                        // Sending happens only when the provider's context is the chat detail
                        // activity; in any other host the tap does nothing.
                        if (context instanceof NativeChatDetailActivity){
                            NativeChatDetailActivity nativeChatDetailActivity = (NativeChatDetailActivity) context;
                            // An empty help_text falls back to the same fixed request string used
                            // when meta is null.
                            if (TextUtils.isEmpty(meta.help_text)){
                                nativeChatDetailActivity.sendText("请尽快联系我，解答上面这个问题");
                            }else{
                                nativeChatDetailActivity.sendText(meta.help_text);
                            }
                        }
                    }
                });
            }

            if (!TextUtils.isEmpty(meta.title)) {
                vip_help_title = meta.title;
            }

        }else{
            // Without parsed meta the button still gets the default label and the default send
            // action.
            TextView helpButton = (TextView) holder.findView(R.id.tv_help);
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) return;
                    if (context instanceof NativeChatDetailActivity){
                        NativeChatDetailActivity nativeChatDetailActivity = (NativeChatDetailActivity) context;
                        nativeChatDetailActivity.sendText("请尽快联系我，解答上面这个问题");
                    }
                }
            });
            helpButton.setText("我需要帮助");
        }
        // The title is written on every bind, so a reused card never shows an earlier message's
        // title.
        holder.setText(R.id.tv_title_vip_help, vip_help_title);

    }

}
