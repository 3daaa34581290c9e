/*
 * Renders a balance-change card. convert parses BalanceMsgMeta and, for each of six text fields,
 * shows that field's view only when the field is non-empty, then fills it from HTML. The checkout
 * button opens meta.target_url through PluginWorkHelper when tapped.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.BalanceMsgMeta;
import com.cyrotec.app.util.JsonHelper;

/**
 * 余额变更
 * 聊天页面余额变更消息卡片
 */
public class BalanceItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1009, 2009};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_tcoin_balance_msg;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        final BalanceMsgMeta meta = JsonHelper.fromJson(item.getMeta(), BalanceMsgMeta.class);
        // A null meta ends binding before any view or listener is set.
        if (meta == null) {
            return;
        }

        // Visibility is set for every field, empty or not, so an empty field is hidden rather than
        // showing older text. Html.fromHtml renders markup inside each string, e.g. <b>5</b> shows
        // 5 in bold.
        helper.setVisible(R.id.tv_tcoin_title, !TextUtils.isEmpty(meta.title));
        if (!TextUtils.isEmpty(meta.title))
            helper.setText(R.id.tv_tcoin_title, Html.fromHtml(meta.title));
        helper.setVisible(R.id.tv_tcoin_time, !TextUtils.isEmpty(meta.time));
        if (!TextUtils.isEmpty(meta.time))
            helper.setText(R.id.tv_tcoin_time, Html.fromHtml(meta.time));
        helper.setVisible(R.id.tv_tcoin_desc, !TextUtils.isEmpty(meta.desc));
        if (!TextUtils.isEmpty(meta.desc))
            helper.setText(R.id.tv_tcoin_desc, Html.fromHtml(meta.desc));
        helper.setVisible(R.id.tv_tcoin_change, !TextUtils.isEmpty(meta.change));
        if (!TextUtils.isEmpty(meta.change))
            helper.setText(R.id.tv_tcoin_change, Html.fromHtml(meta.change));
        helper.setVisible(R.id.tv_tcoin_change_desc, !TextUtils.isEmpty(meta.change_detail));
        if (!TextUtils.isEmpty(meta.change_detail))
            helper.setText(R.id.tv_tcoin_change_desc, Html.fromHtml(meta.change_detail));
        helper.setVisible(R.id.tv_checkout, !TextUtils.isEmpty(meta.btn_text));
        if (!TextUtils.isEmpty(meta.btn_text)) {
            helper.setText(R.id.tv_checkout, Html.fromHtml(meta.btn_text));
        }
        // The listener is attached whether or not the button is visible, and an empty target_url
        // makes a tap do nothing. meta is final so that the lambda can capture it.
        TextView tvCheckout = (TextView) helper.findView(R.id.tv_checkout);
        if (tvCheckout != null) {
            tvCheckout.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(meta.target_url)) {
                    PluginWorkHelper.jump(meta.target_url);
                }
            });
        }
    }
}
