/*
 * Renders a chat message whose JSON meta describes a broadcast notice that may carry a product
 * row. convert parses the meta and fills the title. It then uses supply_id to show or hide the
 * product row, adjusting the title's bottom margin to match, and fills the product name, image and
 * price. Last, it binds a click that opens the meta url. formatPrice turns the cent-based price
 * into a two-decimal string.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.BroadcastToolsMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.text.DecimalFormat;

public class BroadcastToolsItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{
                1028,
                2028
        };
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_customer_manager_order;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        // Stays null when parsing throws, so the null check below covers both a failed parse and a
        // meta that parsed to null; either way binding stops before touching any view.
        BroadcastToolsMeta broadcastToolsMeta = null;
        try {
            broadcastToolsMeta = JsonHelper.fromJson(item.getMeta(), BroadcastToolsMeta.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/BroadcastToolsItemProvider");
            e.printStackTrace();
        }

        if (broadcastToolsMeta == null) {
            return;
        }
        // The parsed value is assigned twice, so it is not effectively final; this copy is what
        // the anonymous click listener captures.
        final BroadcastToolsMeta broadcastToolsMetaFinal = broadcastToolsMeta;
        //小v头像不显示，手动去控制小v头像的显示和隐藏
        helper.setVisible(R.id.iv_icon, false);
        helper.setText(R.id.tv_customer_manager_title, broadcastToolsMeta.content);

        RelativeLayout rlContainer = (RelativeLayout) helper.findView(R.id.rl_customer_manager_container);
        LinearLayout llProduct = (LinearLayout) helper.findView(R.id.ll_customer_manager_product);
        TextView tvTitle = (TextView) helper.findView(R.id.tv_customer_manager_title);

        // A supply_id of zero or below means no product: the row is hidden and the title takes a
        // px_52 bottom margin in its place. The other branch sets that margin back to zero, so a
        // reused view does not keep a margin set for an earlier message.
        if (broadcastToolsMeta.supply_id <= 0) {
            if (llProduct != null) {
                llProduct.setVisibility(View.GONE);
            }
            // The cast assumes the title's parent is a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            if (params != null) {
                params.bottomMargin = (int) context.getResources().getDimension(R.dimen.px_52);
                tvTitle.setLayoutParams(params);
            }
        } else {
            if (llProduct != null) {
                llProduct.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                if (params != null) {
                    params.bottomMargin = 0;
                    tvTitle.setLayoutParams(params);
                }
            }
            if (!TextUtils.isEmpty(broadcastToolsMeta.product_name)) {
                helper.setText(R.id.tv_customer_manager_product_name, broadcastToolsMeta.product_name);
            }

            if (!TextUtils.isEmpty(broadcastToolsMeta.product_img)) {
                ImageView imgProduct = (ImageView) helper.findView(R.id.img_customer_manager_product);
                ImageLoadManager.loadImage(context, broadcastToolsMeta.product_img, imgProduct, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
            }

            if (!TextUtils.isEmpty(broadcastToolsMeta.price_unit)) {
                // product_price is in cents. For example, 1250 becomes 12.5 and is formatted
                // "12.50", giving ¥12.50/ followed by price_unit; the line is written only when
                // price_unit is non-empty.
                helper.setText(R.id.tv_customer_manager_product_price, "\u00A5" + formatPrice(broadcastToolsMeta.product_price * 1.0 / 100) + "/" + broadcastToolsMeta.price_unit);
            }
        }

        helper.setText(R.id.tv_customer_manager_noti, context.getText(R.string.text_from_broadcast_tools));

        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Taps repeated within XClickUtil's window are dropped, and the exit call before
                // returning keeps the instrumentation enter and exit calls paired.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/provider/BroadcastToolsItemProvider$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // With no url the tap is still tracked, but nothing opens.
                if (!TextUtils.isEmpty(broadcastToolsMetaFinal.url)) {
                    PluginWorkHelper.jump(broadcastToolsMetaFinal.url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * The "0.00" pattern always gives two decimals, e.g. 12.5 gives "12.50" and 3 gives "3.00";
     * DecimalFormat rounds half-even and uses the default locale's decimal separator.
     */
    private String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

}
