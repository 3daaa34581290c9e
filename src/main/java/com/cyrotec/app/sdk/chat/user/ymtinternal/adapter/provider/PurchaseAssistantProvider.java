/*
 * Renders a purchase-assistant message as a vertical list of supply rows. The meta JSON is parsed
 * into a PurchaseAssistantMeta, the list container is cleared, and one row is inflated per supply
 * entity, showing image, name, operation tags, purchase text, price, unit and address. Tapping a
 * row jumps to that entity's supply_url. Any exception during binding is printed and swallowed,
 * leaving the list as far as it had been built.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.PurchaseAssistantMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.OperationTagViewV2;
import com.cyrotec.app.util.JsonHelper;

import java.util.List;

public class PurchaseAssistantProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1034, 2034};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_purchase_assistant;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        try {
            PurchaseAssistantMeta meta = (PurchaseAssistantMeta) JsonHelper.fromJson(item.getMeta(), PurchaseAssistantMeta.class);
            if (meta.supplys == null) {
                return;
            }
            final List<PurchaseAssistantMeta.SupplyAssistantEntity> supplys = meta.supplys;
            if (supplys == null) return;
            LinearLayout ll_list = (LinearLayout) helper.findView(R.id.ll_list);
            // Clearing first keeps rows from an earlier bind of this holder from piling up with
            // the new ones.
            ll_list.removeAllViews();
            for (final PurchaseAssistantMeta.SupplyAssistantEntity entity : supplys) {
                // Inflating with attachToRoot false gives the row ll_list's layout params without
                // attaching it; it is added explicitly at the end of the loop.
                View view = LayoutInflater.from(context).inflate(R.layout.view_item_purchase_supply, ll_list, false);
                RoundCornerImageView iv = (RoundCornerImageView) view.findViewById(R.id.iv_img);
                ImageLoadManager.loadImage(context, entity.supply_img, iv, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
                ((TextView) view.findViewById(R.id.tv_name)).setText(entity.supply_name);
                OperationTagViewV2 view_operation_tags = (OperationTagViewV2) view.findViewById(R.id.view_operation_tags);
                // Tags come from operation_tags_v3, and the tag view lays them out itself.
                view_operation_tags.setTagInfo(entity.operation_tags_v3);
                ((TextView) view.findViewById(R.id.tv_buy_num)).setText(entity.supply_txt);
                ((TextView) view.findViewById(R.id.tv_price)).setText(entity.price);
                ((TextView) view.findViewById(R.id.tv_unit)).setText("/" + StringUtil.getUnit(entity.price_unit));
                ((TextView) view.findViewById(R.id.tv_address)).setText(entity.address);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row's fast-click check is keyed by that row listener's hashCode
                        // together with the tapped view.
                        if (XClickUtil.isFastDoubleClick(hashCode(), view))
                            return;
                        // Unlike the other chat cards, the target link is taken as given from the
                        // entity rather than built here.
                        PluginWorkHelper.jump(entity.supply_url);
                    }
                });
                // Rows are appended in list order, so the on-screen order matches meta.supplys.
                ll_list.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
