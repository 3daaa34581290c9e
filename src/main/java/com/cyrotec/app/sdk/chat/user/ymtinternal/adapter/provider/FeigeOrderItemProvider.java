/*
 * Binds order-notification messages into a card with time, product name, size, quantity and spec
 * taken from the JSON meta. A jump button is shown or hidden by the meta's hide_jump_bt flag. When
 * shown, it gets a listener that routes to onJumpButtonClick, which opens the meta URL if one is
 * present.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FeigeOrderMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

public class FeigeOrderItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1021, 2021};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_feige_order;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        FeigeOrderMeta meta = null;
        // If the meta cannot be parsed, the exception is logged and the row is left unbound.
        try {
            meta = JsonHelper.fromJson(item.getMeta(), FeigeOrderMeta.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/FeigeOrderItemProvider");
            e.printStackTrace();
        }
        if (meta == null) return;
        // Null fields become empty strings, so a recycled row never keeps text from an earlier
        // message.
        helper.setText(R.id.tv_feige_order_time, meta.time != null ? meta.time : "")
                .setText(R.id.tv_feige_order_product_name, meta.product_name != null ? meta.product_name : "")
                .setText(R.id.tv_feige_order_product_size, meta.product_size != null ? meta.product_size : "")
                .setText(R.id.tv_feige_order_product_num, meta.product_num != null ? meta.product_num : "")
                .setText(R.id.tv_feige_order_product_spec, meta.product_spec != null ? meta.product_spec : "")
                .setVisible(R.id.iv_icon, false);
        TextView textView = helper.findView(R.id.tv_feige_order_jump_bt);
        // If the layout has no jump button, both the visibility and the listener steps are
        // skipped.
        if (textView != null) {
            if (meta.hide_jump_bt) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                // The listener is set only in the visible branch; a hidden button keeps any
                // listener it had before, but is not clickable while gone.
                textView.setOnClickListener(FeigeOrderItemProvider$$Lambda$1.create(meta));
            }
        }
    }

    /**
     * An empty or null URL makes the click a no-op.
     */
    static void onJumpButtonClick(FeigeOrderMeta meta, View view) {
        if (!TextUtils.isEmpty(meta.url)) {
            PluginWorkHelper.jump(meta.url);
        }
    }
}
