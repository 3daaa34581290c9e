/*
 * Binds a purchase-order chat message to its card view. The message's meta JSON is parsed into
 * PurchaseOrderMeta, and its fields fill the hint, title, spec line and price. A tap on the
 * content area opens the order's URL, tagged with a stag parameter unless the URL already has one.
 * Rapid repeat taps are ignored.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.PurchaseOrderMeta;
import com.cyrotec.app.util.JsonHelper;

import java.net.URLEncoder;

public class PurchaseOrderItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1024, 2024};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_purchase_order;
    }

    @Override
    public void convert(BaseViewHolder holder, final YmtMessage item, int position) {
        // Parse failures are swallowed, so a malformed meta leaves meta null and the method
        // returns without touching any view.
        PurchaseOrderMeta meta = null;
        try {
            meta = (PurchaseOrderMeta) JsonHelper.fromJson(item.getMeta(), PurchaseOrderMeta.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (meta == null) return;

        // Price is stored in hundredths: a product_price of 1250 shows as 12.5 followed by the
        // unit. The info line goes through Html.fromHtml, so markup inside frequency or spec is
        // rendered rather than shown literally.
        holder.setVisible(R.id.iv_icon, false)
                .setText(R.id.tv_purchase_hint, "来自" + meta.source)
                .setText(R.id.tv_purchase_title, meta.product_name + meta.product_amount + StringUtil.getUnit(meta.product_unit))
                .setText(R.id.tv_purchase_info, Html.fromHtml(meta.product_frequency + "|" + meta.product_spec))
                .setText(R.id.tv_purchase_price, meta.product_price / 100f + "元/" + StringUtil.getUnit(meta.product_unit));

        // Anonymous classes can capture only effectively final locals, and meta is reassigned
        // above.
        final PurchaseOrderMeta finalMeta = meta;
        holder.findView(R.id.ll_purchase_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) return;
                if (!TextUtils.isEmpty(finalMeta.url)) {
                    if(finalMeta.url.contains("stag=")) {
                        PluginWorkHelper.jump(finalMeta.url);
                    } else {
                        if(finalMeta.url.contains("?")){
                            PluginWorkHelper.jump(finalMeta.url + "&stag=" + URLEncoder.encode("{\"st_channel_l2\":\"chat_details_card\"}"));
                        } else {
                            PluginWorkHelper.jump(finalMeta.url + "?stag=" + URLEncoder.encode("{\"st_channel_l2\":\"chat_details_card\"}"));
                        }
                    }
                }
            }
        });

    }

}
