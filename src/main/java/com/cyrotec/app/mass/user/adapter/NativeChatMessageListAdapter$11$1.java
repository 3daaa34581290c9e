/*
 * Handles the order-detail response fetched when an order card is tapped. It first dismisses the
 * progress dialog that the click opened, then routes the user. An order with status 200 goes to
 * payment: if no positive receiving location is present, the order fields are packed into a JSON
 * map, URL-encoded and passed to the shipping-address page; otherwise the cashier opens directly
 * through goOrderPay. Any other status opens the order detail page. A status error or a null
 * payload ends the handler quietly.
 */
package com.cyrotec.app.mass.user.adapter;

import android.text.TextUtils;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

class NativeChatMessageListAdapter$11$1 extends APICallback<TransactionOrderApi.OrderDetailResponse> {
    final /* synthetic */ NativeChatMessageListAdapter$11 this$1;

    NativeChatMessageListAdapter$11$1(NativeChatMessageListAdapter$11 nativeChatMessageListAdapter$11) {
        this.this$1 = nativeChatMessageListAdapter$11;
    }

    @Override
    public void onFailure(int i, String str, Header[] headerArr) {
        // On a network failure, the base handling runs first, then a toast is shown and the dialog
        // is closed, so the spinner opened by the click does not stay up.
        super.onFailure(i, str, headerArr);
        ToastUtil.show("服务暂不可用");
        DialogHelper.dismissDialog();
    }

    @Override
    public void onSuccess(IAPIRequest iAPIRequest, TransactionOrderApi.OrderDetailResponse orderDetailResponse) {
        DialogHelper.dismissDialog();
        // A status error or a missing payload only dismisses the dialog; the user sees no toast in
        // that case.
        if (!orderDetailResponse.isStatusError() && orderDetailResponse.payload != null) {
            if (orderDetailResponse.payload.order_status == 200) {
                String utf8;
                // When recv is null or its location_id is zero or below, the cashier data goes to
                // the address-management page instead of straight to payment.
                if (orderDetailResponse.payload.recv == null || orderDetailResponse.payload.recv.location_id <= 0) {
                    Map hashMap = new HashMap();
                    hashMap.put("pay_type", Integer.valueOf(1));
                    hashMap.put("order_id", this.this$1.val$meta.order_id);
                    // getCost is truncated to a whole long, with no rounding: a cost of 1299.7 is
                    // sent as 1299.
                    hashMap.put("amt", Long.valueOf(new Double(orderDetailResponse.payload.getCost()).longValue()));
                    hashMap.put("order_name", this.this$1.val$meta.product_name == null ? "" : this.this$1.val$meta.product_name);
                    // The info text is the amount, the unit text, a space and the spec. For
                    // example, amount 5, unit text "kg" and spec "large" give "5kg large"; a null
                    // spec leaves a trailing space.
                    hashMap.put("order_info", this.this$1.val$meta.amount + StringUtil.getUnit(this.this$1.val$meta.unit) + " " + (this.this$1.val$meta.product_spec == null ? "" : this.this$1.val$meta.product_spec));
                    hashMap.put("business_type", "service_order");
                    hashMap.put("partner", orderDetailResponse.payload.merchant_id);
                    hashMap.put("trans_category", orderDetailResponse.payload.trans_category + "");
                    // The origin cost and the discount label are added only when trading_info_type
                    // is 3 and a non-empty platform amount is present. The label puts the
                    // formatted amount between two fixed text pieces.
                    if (orderDetailResponse.payload.getTrading_info_type() == 3 && orderDetailResponse.payload.getFavor_info() != null && orderDetailResponse.payload.getFavor_info().platform != null && !TextUtils.isEmpty(orderDetailResponse.payload.getFavor_info().platform.amt)) {
                        hashMap.put("origin_cost", orderDetailResponse.payload.getOrigin_cost());
                        hashMap.put("coupon_amt_str", "平台优惠" + StringUtil.getFormatMoney(Long.parseLong(orderDetailResponse.payload.getFavor_info().platform.amt)) + "元");
                    }
                    try {
                        // The whole map is serialized to JSON and URL-encoded so it can travel as
                        // one query value. Both returns end the handler whether or not encoding
                        // succeeds.
                        utf8 = URLEncoder.encode(JsonHelper.toJson(hashMap), "utf-8");
                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=shipping_address_manage&entry_type=quick_order&page_action=2&cashier_payload=" + utf8);
                        return;
                    } catch (UnsupportedEncodingException e) {
                        LocalLog.log(e);
                        e.printStackTrace();
                        return;
                    }
                }
                // The truncated cost is stored on the enclosing click handler's cost field, and
                // both goOrderPay calls below read it back from there.
                this.this$1.cost = new Double(orderDetailResponse.payload.getCost()).longValue();
                try {
                    String str = this.this$1.val$meta.product_name == null ? "" : this.this$1.val$meta.product_name;
                    String str2 = this.this$1.val$meta.product_spec == null ? "" : this.this$1.val$meta.product_spec;
                    // This is the same discount test as in the address branch; only when it passes
                    // is the longer goOrderPay overload used, which adds the origin cost and the
                    // discount label.
                    if (orderDetailResponse.payload.getTrading_info_type() == 3 && orderDetailResponse.payload.getFavor_info() != null && orderDetailResponse.payload.getFavor_info().platform != null && !TextUtils.isEmpty(orderDetailResponse.payload.getFavor_info().platform.amt)) {
                        // The product name and the info text are each URL-encoded on their own
                        // before being handed to the payment call.
                        utf8 = URLEncoder.encode(str, "utf-8");
                        String str3 = this.this$1.val$meta.amount + StringUtil.getUnit(this.this$1.val$meta.unit) + " " + str2;
                        PluginWorkHelper.goOrderPay(this.this$1.val$meta.order_id + "", this.this$1.cost, utf8, URLEncoder.encode(str3, "utf-8"), orderDetailResponse.payload.trans_category + "", orderDetailResponse.payload.merchant_id, "", 1, "service_order", orderDetailResponse.payload.getOrigin_cost(), "平台优惠" + StringUtil.getFormatMoney(Long.parseLong(orderDetailResponse.payload.getFavor_info().platform.amt)) + "元");
                    } else {
                        utf8 = URLEncoder.encode(str, "utf-8");
                        PluginWorkHelper.goOrderPay(this.this$1.val$meta.order_id + "", this.this$1.cost, utf8, URLEncoder.encode(this.this$1.val$meta.amount + StringUtil.getUnit(this.this$1.val$meta.unit) + " " + str2, "utf-8"), orderDetailResponse.payload.trans_category + "", orderDetailResponse.payload.merchant_id, "", 1, "service_order");
                    }
                } catch (UnsupportedEncodingException e2) {
                    LocalLog.log(e2);
                    e2.printStackTrace();
                }
            } else {
                // Orders with any status other than 200 skip payment and open their detail page.
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + this.this$1.val$meta.order_id);
            }
        }
    }
}
