/*
 * Binds chat messages of the customer-manager order type into a card view. convert parses the
 * message's JSON meta and fills the title. It shows or hides a product block with name, image and
 * price, depending on whether the meta carries a supply id. It then attaches a click listener that
 * captures the parsed meta. On a click, onContainerClick sends the current user to a group-detail
 * page when they are the business peer, and otherwise to the meta's own URL.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.CustomerManagerOrderMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.text.DecimalFormat;

public class CustomerManagerOrderItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        // Pairs of layout ids this provider answers for; the adapter base class decides how they
        // are matched.
        return new int[]{1026, 2026};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_customer_manager_order;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        CustomerManagerOrderMeta meta = null;
        // A parse failure is logged and leaves meta null, so the row is left unbound by the return
        // below instead of crashing the list.
        try {
            meta = JsonHelper.fromJson(item.getMeta(), CustomerManagerOrderMeta.class);
        } catch (Exception e) {
            LocalLog.log(e,
                    "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/CustomerManagerOrderItemProvider");
            e.printStackTrace();
        }
        if (meta == null) return;
        helper.setVisible(R.id.iv_icon, false)
                .setText(R.id.tv_customer_manager_title, meta.product_title);
        LinearLayout linearLayoutProductContainer = helper.findView(R.id.ll_customer_manager_product);
        TextView productTitle = helper.findView(R.id.tv_customer_manager_title);
        // A supply id of zero or less means there is no product to show: the product block is
        // hidden and the title gets a bottom margin in its place.
        if (meta.supply_id <= 0) {
            if (linearLayoutProductContainer != null) {
                linearLayoutProductContainer.setVisibility(View.GONE);
            }
            // The title's parent is assumed to be a RelativeLayout; the cast fails if the layout
            // changes.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productTitle.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.px_52);
                productTitle.setLayoutParams(layoutParams);
            }
        } else {
            // The title margin is reset to 0 only when the product container exists, undoing the
            // margin a recycled row may carry from the no-product branch.
            if (linearLayoutProductContainer != null) {
                linearLayoutProductContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productTitle.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.bottomMargin = 0;
                    productTitle.setLayoutParams(layoutParams);
                }
            }
            // An empty name, image or unit skips the setter, so the view keeps whatever it already
            // shows.
            if (!TextUtils.isEmpty(meta.product_name)) {
                helper.setText(R.id.tv_customer_manager_product_name, meta.product_name);
            }
            if (!TextUtils.isEmpty(meta.product_img)) {
                ImageView imageView = helper.findView(R.id.img_customer_manager_product);
                ImageLoadManager.loadImage(context, meta.product_img, imageView, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
            }
            // A unit name takes priority over the raw unit. If both are empty, the price text is
            // not set at all.
            if (!TextUtils.isEmpty(meta.price_unit_name)) {
                // Multiplying by 1.00 forces floating-point division, so a price of 1234 becomes
                // 12.34 and shows as "¥12.34/" plus the unit, not 12.
                helper.setText(R.id.tv_customer_manager_product_price, "¥" + formatPrice(meta.product_price * 1.00 / 100) + "/" + meta.price_unit_name);
            } else if (!TextUtils.isEmpty(meta.price_unit)) {
                helper.setText(R.id.tv_customer_manager_product_price, "¥" + formatPrice(meta.product_price * 1.00 / 100) + "/" + meta.price_unit);
            }
        }
        View messageContainer = helper.findView(R.id.rl_customer_manager_container);
        helper.setText(R.id.tv_customer_manager_noti, context.getText(R.string.text_from_customer_noti));
        // A fresh listener is attached on each bind, so the click always uses this row's current
        // meta rather than the meta of an earlier binding of the view.
        messageContainer.setOnClickListener(CustomerManagerOrderItemProvider$$Lambda$1.create(meta));
    }

    /**
     * Compares the logged-in user id with the meta's business peer id. A match jumps to the
     * group-detail page with scrm_message_id; otherwise the meta URL is used. An empty URL makes
     * the click do nothing.
     */
    static void onContainerClick(CustomerManagerOrderMeta meta, View view) {
        if (UserInfoManager.getInstance().getUid() == meta.business_peer_id) {
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=customer_group_detail&msg_id=" + meta.scrm_message_id);
        } else {
            if (!TextUtils.isEmpty(meta.url)) {
                PluginWorkHelper.jump(meta.url);
            }
        }
    }

    private String formatPrice(double price) {
        // Always two decimals and no grouping: 5 gives "5.00" and 0.5 gives "0.50". The decimal
        // separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }
}
