/*
 * Binds a supply-card chat message. The meta JSON becomes a SupplyCardMsgMeta whose image, name
 * and price string fill the card. A tap on the card records a click event, then opens the supply
 * detail page for that supply_id. When parsing yields null, nothing is bound and no listener is
 * set.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.SupplyCardMsgMeta;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.JsonHelper;

import java.net.URLEncoder;

public class SupplyCardMsgItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1016, 2016};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_supply_card;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage item, int position) {

        final SupplyCardMsgMeta supplyCard = JsonHelper.fromJson(item.getMeta(), SupplyCardMsgMeta.class);
        if (supplyCard != null) {
            // Each optional field is written only when non-empty, so an empty image, name or price
            // leaves whatever the view already shows.
            if (!TextUtils.isEmpty(supplyCard.product_img)) {
                ImageView imageView = (ImageView) holder.findView(R.id.iv_img_supply_card);
                if (imageView != null) {
                    // The corner radius is the px_6 dimension resource, converted to whole pixels
                    // for the current display.
                    ImageLoadManager.loadCornerImage(context, supplyCard.product_img, imageView, context.getResources().getDimensionPixelSize(R.dimen.px_6));
                }
            }
            if (!TextUtils.isEmpty(supplyCard.product_name)) {
                holder.setText(R.id.tv_title_card, supplyCard.product_name);
            }
            if (!TextUtils.isEmpty(supplyCard.price_str)) {
                holder.setText(R.id.tv_content_card, supplyCard.price_str);
            }
            // Unlike the fields above, source is written on every bind, and the icon view is
            // hidden each time.
            holder.setText(R.id.tv_desc_card, "来自" + supplyCard.source).setVisible(R.id.iv_icon, false);

            View textView = holder.findView(R.id.view_card);
            if (textView != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are dropped before tracking, so one burst of taps
                        // gives one tracking event and one navigation.
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), v))
                            return;
                        StatServiceUtil.trackEvent("native_chat_page", "click", "quick_supply_card_msg", "", "");
                        // The stag value is always appended here, unlike the purchase card, which
                        // keeps a URL's existing stag.
                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=supply_detail&supply_id=" + supplyCard.supply_id + "&stag=" + URLEncoder.encode("{\"st_channel_l2\":\"chat_details_card\"}"));
                    }
                });
            }

        }
    }
}
