/*
 * Turns a tap on an order action in the chat order list into a page jump, and saves a chosen
 * shipping address before opening order payment. handleOrderAction fetches the order detail and
 * copies fields from both the list item and the detail into a StatusActionParamsEntity. It then
 * either opens the address page with a URL-encoded JSON cashier payload or hands the whole entity
 * to the pay module's order-action handler. updateShippingAddress writes the address's location
 * into the item, posts it to the server and opens payment on success. Every view call is guarded
 * because mView can be null when a callback arrives.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.presenter;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.entity.ShippingAdressEntity;
import com.cyrotec.app.plugin.common.entity.StatusActionParamsEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.sdk.chat.base.mvp.BasePresenter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatTransactionOrderApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListItemEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FavorInfoEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderDetailEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.ChatOrderContract;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.Header;

/**
 * Presenter for the chat order view; all results reach the user through jumps built by
 * PluginWorkHelper or through the view's loading, error and submit-state calls.
 */
public class ChatOrderPresenter extends BasePresenter<ChatOrderContract.View> implements ChatOrderContract.Presenter {

    /**
     * Shows loading first, then fetches the detail for the item's order_id; when that id is null
     * or empty no request is sent. The view argument is passed to API.fetch together with the
     * callback.
     */
    @Override
    public void handleOrderAction(View view, final ChatOrderListItemEntity orderItem, final OrderAction action) {
        if (mView != null) {
            mView.showLoading();
        }
        // isFromOrderList starts false and is switched to true only after a detail payload has
        // been copied in.
        final StatusActionParamsEntity statusActionParamsEntity = new StatusActionParamsEntity("" + orderItem.getOrder_id(), action.getAction());
        statusActionParamsEntity.isFromOrderList = false;
        String order_id = orderItem.getOrder_id();
        if (!TextUtils.isEmpty(order_id)) {
            API.fetch(new NativeChatTransactionOrderApi.OrderDetailRequest(order_id), new APICallback<NativeChatTransactionOrderApi.OrderDetailResponse>() {
                @Override
                public void completedResponse(IAPIRequest request, IAPIResponse response) {
                    onOrderDetail(request, (NativeChatTransactionOrderApi.OrderDetailResponse) response);
                }

                private void onOrderDetail(IAPIRequest ymtReq, NativeChatTransactionOrderApi.OrderDetailResponse response) {
                    if (mView != null) mView.hideLoading();
                    // A status error returns quietly after loading was hidden; a null payload also
                    // leads to no jump.
                    if (response.isStatusError()) {
                        return;
                    }
                    if (response.payload != null) {
                        OrderDetailEntity order = response.payload;
                        // A volume that fails to parse is logged and buy_volume keeps whatever
                        // value it already held.
                        try {
                            String volume = orderItem.getVolume();
                            if (!TextUtils.isEmpty(volume)) {
                                statusActionParamsEntity.buy_volume = Double.parseDouble(volume);
                            }
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/ChatOrderPresenter$1");
                            e.printStackTrace();
                        }
                        statusActionParamsEntity.sell_price = orderItem.getOrder_price();
                        statusActionParamsEntity.price_unit = orderItem.getPrice_unit();
                        // The detail's cost goes through a Double and is cut to a long, so a cost
                        // of 1234.9 is stored as 1234.
                        statusActionParamsEntity.total_price = Double.valueOf(order.getCost()).longValue();
                        statusActionParamsEntity.trading_info_type = order.getTrading_info_type();
                        statusActionParamsEntity.origin_cost = order.getOrigin_cost();
                        // The coupon amount is kept as a string, and only when the platform coupon
                        // exists and its amt is non-empty.
                        if (order.getFavor_info() != null) {
                            FavorInfoEntity.Coupon coupon = order.getFavor_info().platform;
                            if (coupon != null && !TextUtils.isEmpty(coupon.amt)) {
                                statusActionParamsEntity.coupon_amt_str = coupon.amt;
                            }
                        }
                        statusActionParamsEntity.order_name = orderItem.getProduct_name();
                        // Builds the display line as volume, volume unit, a space, the item price
                        // divided by 100, then the price unit.
                        statusActionParamsEntity.order_info = orderItem.getVolume() + StringUtil.getUnit(orderItem.getPrice_unit())
                                + " " + orderItem.getOrder_price() / 100 + StringUtil.getPriceUnit(orderItem.getPrice_unit());
                        // Type 1 means the logged-in customer is the buyer of this order; any
                        // other customer gets 2.
                        statusActionParamsEntity.type = UserInfoManager.getInstance().getCustomerId() == orderItem.getBuyer_customer_id() ? 1 : 2;

                        try {
                            String orderTime = orderItem.getOrder_create_time();
                            // The creation time is parsed with the Date string constructor; on a
                            // parse error it is logged and order_created_time is left unset.
                            if (!TextUtils.isEmpty(orderTime)) {
                                statusActionParamsEntity.order_created_time = new Date(orderTime).getTime();
                            }
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/ChatOrderPresenter$1");
                            e.printStackTrace();
                        }
                        statusActionParamsEntity.isFromOrderList = true;
                        // customer_id is the other party: a buyer (type 1) gets the seller's id, a
                        // seller gets the buyer's.
                        statusActionParamsEntity.customer_id = statusActionParamsEntity.type == 1 ? orderItem.getSeller_customer_id() : orderItem.getBuyer_customer_id();
                        statusActionParamsEntity.seller_id = orderItem.getSeller_customer_id();
                        statusActionParamsEntity.buyer_name = orderItem.getBuyer_user_name();
                        statusActionParamsEntity.seller_name = orderItem.getSeller_user_name();
                        statusActionParamsEntity.buyer_avatar = orderItem.getBuyer_avatar();
                        statusActionParamsEntity.seller_avatar = orderItem.getSeller_avatar();
                        statusActionParamsEntity.refund_id = orderItem.getRefund_id();
                        statusActionParamsEntity.activity = orderItem.getActivity();
                        statusActionParamsEntity.oldBankId = orderItem.getOld_bank_id();
                        statusActionParamsEntity.trans_category = orderItem.getTrans_category();
                        statusActionParamsEntity.merchant_id = orderItem.getMerchant_id();
                        statusActionParamsEntity.send = orderItem.getSend();
                        statusActionParamsEntity.recv = orderItem.getRecv();
                        // callBack is cleared so that the entity passed to JsonHelper.toJson
                        // carries no callback value.
                        statusActionParamsEntity.callBack = null;

                        // Action 304 without a delivery location on the order; each tap sets the
                        // flag anew.
                        if (mView != null) mView.setSubmitEnabled(false);
                        // Worked cases: action 304 with recv null or location_id 0 ends with
                        // submit enabled; any other action, or 304 with a non-zero location_id,
                        // leaves it disabled.
                        if ((order.getRecv() != null && order.getRecv().location_id != 0) || action.getAction() != 304) {
                        } else if (mView != null) {
                            mView.setSubmitEnabled(true);
                        }

                        // When the view reports the order as available, a cashier payload map is
                        // built and the address-management page is opened with it. The return
                        // skips the doOrderAction jump below.
                        if (mView != null && mView.isOrderAvailable()) {
                            HashMap<String, Object> orderInfo = new HashMap<>();
                            // Fixed values here mark the payload as pay type 1 and a service
                            // order; amt reuses the truncated total_price from above.
                            orderInfo.put("pay_type", 1);
                            orderInfo.put("order_id", orderItem.getOrder_id());
                            orderInfo.put("amt", statusActionParamsEntity.total_price);
                            orderInfo.put("order_name", statusActionParamsEntity.order_name == null ? "" : statusActionParamsEntity.order_name);
                            orderInfo.put("order_info", statusActionParamsEntity.order_info == null ? "" : statusActionParamsEntity.order_info);
                            orderInfo.put("business_type", "service_order");
                            // Null merchant_id, order_name and order_info become empty strings so
                            // the JSON always holds these keys as strings.
                            orderInfo.put("partner", statusActionParamsEntity.merchant_id != null ? statusActionParamsEntity.merchant_id : "");
                            orderInfo.put("trans_category", statusActionParamsEntity.trans_category);
                            // Origin cost and the formatted platform-discount line are added only
                            // for trading_info_type 3 orders that have a coupon amount.
                            if (statusActionParamsEntity.trading_info_type == 3 && !TextUtils.isEmpty(statusActionParamsEntity.coupon_amt_str)) {
                                orderInfo.put("origin_cost", statusActionParamsEntity.origin_cost);
                                orderInfo.put("coupon_amt_str", "平台优惠" + StringUtil.getFormatMoney(Double.parseDouble(statusActionParamsEntity.coupon_amt_str)) + "元");
                            }
                            try {
                                // UTF-8 is a charset every Java platform must support, so the
                                // catch here only logs.
                                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=shipping_address_manage&entry_type=quick_order&page_action=2"
                                        + "&cashier_payload=" + URLEncoder.encode(JsonHelper.toJson(orderInfo), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/ChatOrderPresenter$1");
                                e.printStackTrace();
                            }
                            return;
                        } else {
                            try {
                                // Otherwise the full action entity is serialised to JSON,
                                // URL-encoded and sent to the pay module's doOrderAction handler.
                                PluginWorkHelper.jump("ymtaction://com.cyrotec.app.mass.pay/doOrderAction?entity=" + URLEncoder.encode(JsonHelper.toJson(statusActionParamsEntity), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/ChatOrderPresenter$1");
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void failedResponse(int statusCode, String content, Header[] headers) {
                    // Runs the base failure handling, then shows a fixed error message and hides
                    // loading.
                    super.failedResponse(statusCode, content, headers);
                    if (mView != null) {
                        mView.showErrorMessage("服务暂不可用");
                        mView.hideLoading();
                    }
                }

            }, view);
        }

    }

    /**
     * A null address does nothing: no loading, no request and no message.
     */
    @Override
    public void updateShippingAddress(ShippingAdressEntity address, final ChatOrderListItemEntity orderItem) {
        if (address != null) {
            // The same timestamp goes into the request body and into the client_time query
            // parameter, so both carry one value.
            final long now = System.currentTimeMillis();
            // The new location_id is written into the item's recv before the request is sent, so
            // the in-memory item holds it even if the request later fails.
            if (orderItem.getRecv() != null) {
                orderItem.getRecv().location_id = address.location_id;
            }
            if (mView != null) mView.showLoading();
            if (orderItem.getOrder_id() != null) {
                // Posts the order id, the address id and the timestamp to the add_delivery_address
                // path; the empty last argument is passed where handleOrderAction passes a View.
                API.fetch(new NativeChatTransactionOrderApi.SetAddrRequest(
                        orderItem.getOrder_id(), address.id, now), "orderv3_core/add_delivery_address?client_time="
                        + now + "&app_key=0", new APICallback<NativeChatTransactionOrderApi.SetAddrResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        onSetAddrResponse(request, (NativeChatTransactionOrderApi.SetAddrResponse) response);
                    }

                    private void onSetAddrResponse(IAPIRequest ymtReq, NativeChatTransactionOrderApi.SetAddrResponse response) {
                        if (mView != null) mView.hideLoading();
                        // Only a response without a status error opens payment. A status error
                        // just hides loading.
                        if (!response.isStatusError()) {
                            // Payment gets the order money and a volume text built with the volume
                            // unit. A null name or merchant becomes an empty string, and the fixed
                            // arguments end with 1 and "service_order".
                            PluginWorkHelper.goOrderPay("" + orderItem.getOrder_id(),
                                    orderItem.getOrder_money(),
                                    orderItem.getProduct_name() == null ? "" : orderItem.getProduct_name(),
                                    orderItem.getVolume() + StringUtil.getUnit(orderItem.getVolume_unit()),
                                    "" + orderItem.getTrans_category(),
                                    orderItem.getMerchant_id() != null ? orderItem.getMerchant_id() : "",
                                    "", 1, "service_order");
                        }
                    }

                    @Override
                    public void failedResponse(int statusCode, String content, Header[] headers) {
                        // Failure hides loading and shows no message, unlike the order-detail
                        // failure path.
                        super.failedResponse(statusCode, content, headers);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }

                }, "");
            } else if (mView != null) {
                // A missing order id only shows an error message; no request is sent.
                mView.showErrorMessage("订单ID错误");
            }
        }
    }

}
