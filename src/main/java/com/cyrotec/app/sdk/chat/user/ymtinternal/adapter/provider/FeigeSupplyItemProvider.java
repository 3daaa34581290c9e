/*
 * Binds supply-card messages by parsing the JSON meta into a supply. It shows a title and a price
 * line, and loads a rounded thumbnail scaled to a fixed square size. A new click listener is
 * attached to the card root, carrying the supply so that a tap can report it and open its details
 * page.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;

import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.view.CommonRoundImageView;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FeigeSupplyMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

public class FeigeSupplyItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1031, 2031};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_feige_supply;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        FeigeSupplyMeta supply = null;
        try {
            supply = JsonHelper.fromJson(item.getMeta(), FeigeSupplyMeta.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/FeigeSupplyItemProvider");
            e.printStackTrace();
        }
        if (supply == null) return;
        // The fixed placeholder text stays unless both price and unit are present.
        String price = "暂无报价";
        if (!TextUtils.isEmpty(supply.supply_price) && !TextUtils.isEmpty(supply.supply_unit)) {
            // The price and unit are joined with no separator: "3.5" and "/kg" give "3.5/kg".
            price = supply.supply_price + supply.supply_unit;
        }
        helper.setText(R.id.feige_supply_title, supply.supply_title != null ? supply.supply_title : "")
                .setText(R.id.price, price);
        CommonRoundImageView imageView = helper.findView(R.id.feige_supply_image);
        // The same pixel radius is used for both radius arguments, and TYPE_ALL applies it to
        // every corner.
        int rightTopRadius = context.getResources().getDimensionPixelSize(R.dimen.px_12);
        imageView.setRoundCircle(rightTopRadius, rightTopRadius, CommonRoundImageView.Type.TYPE_ALL);
        // The image URL is rewritten for a square target of the px_120 dimension in pixels. This
        // asks for a thumbnail close to the displayed size rather than the full image.
        ImageLoadManager.loadImage(context, PicUtil.PicUrl4Scale(supply.supply_image, context.getResources().getDimensionPixelSize(R.dimen.px_120), context.getResources().getDimensionPixelSize(R.dimen.px_120)), imageView);
        // A new listener is attached on each bind, so a recycled card reports and opens the supply
        // it now shows.
        helper.findView(R.id.root_card).setOnClickListener(new FeigeSupplyItemProvider$1(this, supply));
    }
}
