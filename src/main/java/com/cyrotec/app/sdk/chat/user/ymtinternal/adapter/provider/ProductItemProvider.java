/*
 * Renders a product card in the chat list from the message's already-parsed product meta: name,
 * spec, formatted price and unit, and the product image, with the price-type label hidden. Tapping
 * the card opens the supply details page for that supply id, guarded against fast double taps.
 * When the meta object is null, nothing is bound and no listener is set.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;

import java.net.URLEncoder;

public class ProductItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1004, 2004};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_product_msg;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {


        // The cast relies on getMetaObj returning a ProductMsgMeta for messages routed to this
        // provider.
        final YmtMessage.ProductMsgMeta metaObj = (YmtMessage.ProductMsgMeta) item.getMetaObj();
        if (metaObj != null) {
            helper.setText(R.id.tv_product_name, metaObj.product_name)
                    .setText(R.id.tv_product_spec, metaObj.product_spec)
                    .setText(R.id.tv_price, StringUtil.numFormat(metaObj.price))
                    .setText(R.id.tv_price_unit, StringUtil.getPriceUnit(metaObj.price_unit))
                    .setVisible(R.id.tv_price_type, false);
            /// 商品配图
            ImageView view = (ImageView) helper.findView(R.id.iv_msg_product);
            if (view != null) {
                // The same default supply icon is passed for both drawable slots.
                ImageLoadManager.loadImage(context, metaObj.product_img, view, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
            }
            RelativeLayout mRlProduct = (RelativeLayout) helper.findView(R.id.rl_msg_product);
            if (mRlProduct != null) {
                mRlProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                        // isMine and is_from_my_favor are fixed to false for cards opened from
                        // chat, and the whole stag text is URL-encoded as one value.
                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/supply_details?supply_id=" + metaObj.supply_id + "&isMine=false&is_from_my_favor=false" + "&stag=" + URLEncoder.encode("{\"st_channel_l2\":\"chat_details_card\"}&ist_replace=1"));
                    }
                });
            }
        }
    }
}
