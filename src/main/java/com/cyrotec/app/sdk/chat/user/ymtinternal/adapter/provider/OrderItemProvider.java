/*
 * Renders an order card in the chat list and wires its two taps. The order JSON in the message
 * meta is parsed on each bind into an OrderMsgMeta that both click listeners capture. Tapping the
 * card opens the order detail page. Tapping pay-now fetches the order's current details from the
 * server, then opens the payment screen, the shipping-address page with a cashier payload, or the
 * detail page, depending on the order status and whether a receiving address is set. A progress
 * dialog covers that fetch and is dismissed in both the success and failure callbacks.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatTransactionOrderApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FavorInfoEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderMsgMeta;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.HashMap;

import org.apache.http.Header;

public class OrderItemProvider extends BaseItemProvider {
    /**
     * Price formatter supplied by the caller; convert divides the stored cost by 100 before
     * handing it to this formatter.
     */
    private final NumberFormat numberFormat;

    public OrderItemProvider(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    @Override
    public int[] getLayoutIds() {
        return new int[]{1008, 2008};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_order_msg;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        // The meta is parsed again on every bind; if parsing yields null, the holder is left
        // untouched, with no text or listeners set.
        final OrderMsgMeta meta = (OrderMsgMeta) JsonHelper.fromJson(item.getMeta(), OrderMsgMeta.class);
        if (meta == null) return;
        // order_cost is stored in hundredths: 12345 becomes 123.45 before formatting. The spec
        // line joins amount, unit text, name and spec in that order, and a null name or spec
        // counts as empty.
        helper.setText(R.id.tv_order_price, this.numberFormat.format(meta.order_cost * 1.0 / 100))
                .setText(R.id.tv_order_spec, meta.amount + StringUtil.getUnit(meta.unit) + " " + (meta.product_name == null ? "" : meta.product_name) + (meta.product_spec == null ? "" : meta.product_spec))
                .setOnClickListeners(R.id.tv_pay_now);
        LinearLayout mLlOrder = (LinearLayout) helper.findView(R.id.ll_order);
        if (mLlOrder != null) {
            mLlOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-click check is keyed by this anonymous listener's own hashCode
                    // together with the tapped view.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;
                    // The stag value is a JSON object, URL-encoded so its quotes and braces travel
                    // as one query parameter.
                    PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + meta.order_id + "&stag=" + URLEncoder.encode("{\"st_channel_l2\":\"chat_details_card\"}"));
                }
            });
        }
        TextView mTvPayNow = (TextView) helper.findView(R.id.tv_pay_now);
        if (mTvPayNow != null) {
            mTvPayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v2) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v2)) return;
                    // Without an order id there is nothing to fetch, so only a toast is shown and
                    // neither the dialog nor the request is started.
                    if (TextUtils.isEmpty(meta.order_id)) {
                        ToastUtil.show("无效的订单");
                        return;
                    }
                    // The progress dialog needs an Activity; with any other context the request
                    // still runs, just without the dialog.
                    if (context instanceof Activity) {
                        DialogHelper.showProgressDialog((Activity) context);
                    }

                    API.fetch(new NativeChatTransactionOrderApi.OrderDetailRequest(meta.order_id), new APICallback<NativeChatTransactionOrderApi.OrderDetailResponse>() {
                        @Override
                        public void completedResponse(IAPIRequest apiRequest, NativeChatTransactionOrderApi.OrderDetailResponse response) {
                            // The dialog is dismissed first so that every early return below still
                            // clears it.
                            DialogHelper.dismissDialog();
                            // A status error or a missing payload ends the flow with no message to
                            // the user.
                            if (response.isStatusError() || response.payload == null) return;
                            // Only status 200 continues toward payment; any other status sends the
                            // user to the order detail page instead.
                            if (response.payload.order_status == 200) {
                                // The platform coupon stays null when favor_info is absent, and
                                // both payment branches check it again before using it.
                                FavorInfoEntity.Coupon coupon = null;
                                if (response.payload.getFavor_info() != null) {
                                    coupon = response.payload.getFavor_info().platform;
                                }
                                // A receiving address with a positive location id lets payment
                                // start directly; otherwise the user is sent to pick an address
                                // first.
                                if (response.payload.recv != null && response.payload.recv.location_id > 0) {
                                    // Converting through Double and longValue drops any fraction,
                                    // so a cost of 1999.7 becomes 1999.
                                    long cost = (new Double(response.payload.getCost())).longValue();
                                    try {
                                        // The discount variant is used only when trading_info_type
                                        // is 3 and the platform coupon has a non-empty amt. It
                                        // also passes the original cost (empty if null) and a
                                        // label built from the coupon amount. In both variants,
                                        // name and spec are UTF-8 URL-encoded before being passed
                                        // on.
                                        if (response.payload.getTrading_info_type() == 3 && response.payload.getFavor_info() != null && coupon != null && !TextUtils.isEmpty(coupon.amt)) {
                                            PluginWorkHelper.goOrderPay(meta.order_id + "", cost, URLEncoder.encode(meta.product_name == null ? "" : meta.product_name, "utf-8"), URLEncoder.encode(meta.amount + StringUtil.getUnit(meta.unit) + " " + (meta.product_spec == null ? "" : meta.product_spec), "utf-8"), response.payload.trans_category + "", (response.payload.merchant_id == null ? "" : response.payload.merchant_id), "", 1, "service_order", response.payload.getOrigin_cost() != null ? response.payload.getOrigin_cost() : "", "平台优惠" + StringUtil.getFormatMoney(Long.parseLong(coupon.amt)) + "元");
                                        } else {
                                            PluginWorkHelper.goOrderPay(meta.order_id + "", cost, URLEncoder.encode(meta.product_name == null ? "" : meta.product_name, "utf-8"), URLEncoder.encode(meta.amount + StringUtil.getUnit(meta.unit) + " " + (meta.product_spec == null ? "" : meta.product_spec), "utf-8"), response.payload.trans_category + "", (response.payload.merchant_id == null ? "" : response.payload.merchant_id), "", 1, "service_order");
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // This cashier payload is carried to the address page.
                                    // order_id, partner and origin_cost are added only when
                                    // non-null, so those keys are absent rather than null.
                                    final HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("pay_type", 1);
                                    if (meta.order_id != null) {
                                        hashMap.put("order_id", meta.order_id);
                                    }
                                    // This uses the same truncating conversion as the direct-pay
                                    // path, so 1999.7 is stored as 1999.
                                    hashMap.put("amt", (new Double(response.payload.getCost())).longValue());
                                    hashMap.put("order_name", meta.product_name == null ? "" : meta.product_name);
                                    hashMap.put("order_info", meta.amount + StringUtil.getUnit(meta.unit) + " " + (meta.product_spec == null ? "" : meta.product_spec));
                                    hashMap.put("business_type", "service_order");
                                    if (response.payload.merchant_id != null) {
                                        hashMap.put("partner", response.payload.merchant_id);
                                    }
                                    hashMap.put("trans_category", response.payload.trans_category + "");

                                    // The coupon condition matches the direct-pay branch, so both
                                    // paths add discount info under the same rule.
                                    if (response.payload.getTrading_info_type() == 3 && response.payload.getFavor_info() != null && coupon != null && !TextUtils.isEmpty(coupon.amt)) {
                                        if (response.payload.getOrigin_cost() != null) {
                                            hashMap.put("origin_cost", response.payload.getOrigin_cost());
                                        }
                                        hashMap.put("coupon_amt_str", "平台优惠" + StringUtil.getFormatMoney(Long.parseLong(coupon.amt)) + "元");
                                    }

                                    try {
                                        // The map is serialized to JSON and URL-encoded so that
                                        // the whole payload travels as the single cashier_payload
                                        // parameter.
                                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=shipping_address_manage&entry_type=quick_order&page_action=2&cashier_payload=" + URLEncoder.encode(JsonHelper.toJson(hashMap), "utf-8"));

                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                // Unlike the card tap, this detail link carries no stag parameter.
                                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + meta.order_id);
                            }
                        }

                        @Override
                        public void failedResponse(int statusCode, String content, Header[] headers) {
                            // The base handling runs first, then a toast is shown, then the dialog
                            // is closed.
                            super.failedResponse(statusCode, content, headers);
                            ToastUtil.show("服务暂不可用");
                            DialogHelper.dismissDialog();
                        }
                    }, "{\"st_channel_l2\":\"chat_details_card\"}");
                }
            });
        }

    }
}
