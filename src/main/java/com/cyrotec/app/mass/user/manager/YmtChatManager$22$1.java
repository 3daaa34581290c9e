/*
 * Callback for an order detail request made from an order action card. On a non-error response
 * with a payload, it copies the order fields into a StatusActionParamsEntity and works out whether
 * the current user is buyer or seller. It then serializes the entity to JSON, URL-encodes it and
 * jumps to the doOrderAction address with it as the entity parameter. An error status or a null
 * payload does nothing.
 */
package com.cyrotec.app.mass.user.manager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderDetailEntity;
import com.cyrotec.app.plugin.common.entity.StatusActionParamsEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class YmtChatManager$22$1 extends APICallback<TransactionOrderApi.OrderDetailResponse> {
    final YmtChatManager$22 clickListener;
    /**
     * Action type parsed from the card url by the click listener; 0 when that parse failed.
     */
    final int actionType;

    YmtChatManager$22$1(YmtChatManager$22 clickListener, int actionType) {
        this.clickListener = clickListener;
        this.actionType = actionType;
    }

    public void completedResponse(IAPIRequest iAPIRequest, IAPIResponse iAPIResponse) {
        AppMethodBeat.i(32812);
        // The cast assumes the response is an OrderDetailResponse; any other type would throw
        // ClassCastException.
        handleOrderDetail(iAPIRequest, (TransactionOrderApi.OrderDetailResponse) iAPIResponse);
        AppMethodBeat.o(32812);
    }

    public void handleOrderDetail(IAPIRequest iAPIRequest, TransactionOrderApi.OrderDetailResponse response) {
        AppMethodBeat.i(32811);
        boolean bool = response.isStatusError();
        if (!bool) {
            OrderDetailEntity orderDetail = response.payload;

            if (orderDetail != null) {
                // The order id is turned into text by concatenation before being stored with the
                // action type.
                StatusActionParamsEntity statusActionParamsEntity = new StatusActionParamsEntity(orderDetail.getOrder_id() + "", this.actionType);
                statusActionParamsEntity.isFromOrderList = false;
                statusActionParamsEntity.buy_volume = orderDetail.getBuy_volume();
                statusActionParamsEntity.sell_fees = orderDetail.getSell_fees();
                statusActionParamsEntity.sell_fees_detail = orderDetail.getSell_fees_detail();
                statusActionParamsEntity.sell_fees_imgs = orderDetail.getSell_fees_imgs();
                // A sell price that is not positive falls back to the buy price; for example, sell
                // 0.0 and buy 250.0 give 250.0.
                statusActionParamsEntity.sell_price = (orderDetail.getSell_price() > 0.0D) ? orderDetail.getSell_price() : orderDetail.getBuy_price();
                statusActionParamsEntity.price_unit = orderDetail.getPrice_unit();
                // The int cast drops the fraction, so a cost of 1999.9 is stored as 1999.
                statusActionParamsEntity.total_price = ((int) orderDetail.getCost());
                statusActionParamsEntity.order_name = orderDetail.getProduct_name();
                statusActionParamsEntity.seller_id = orderDetail.getSeller_id();
                // The sell price is divided by 100 before formatting, so 1250 is formatted from
                // 12.5; volume, unit, price and price unit are joined in that order with one space
                // before the price.
                statusActionParamsEntity.order_info = StringUtil.valueOf(orderDetail.getBuy_volume()) + StringUtil.getUnit(orderDetail.getPrice_unit()) + " " + StringUtil.valueOf(orderDetail.getSell_price() / 100.0D) + StringUtil.getPriceUnit(orderDetail.getPrice_unit());
                // the current user is the buyer when their id matches the order's buyer id
                bool = String.valueOf(UserInfoManager.getInstance().hasUserInfo() ? BaseYMTApp.getApp().getUserInfo().getUserId() : "" + UserInfoManager.getInstance().getCustomerId()).equals(String.valueOf(orderDetail.getBuyer_id()));
                // Type 1 marks the current user as buyer and 2 as seller; without user info,
                // UserInfoManager's customer id is compared instead.
                statusActionParamsEntity.type = ((bool) ? 1 : 2);
                statusActionParamsEntity.order_created_time = orderDetail.getOrder_timestamp();
                // customer_id names the other party: a buyer gets the seller's id and a seller
                // gets the buyer's.
                statusActionParamsEntity.customer_id = ((statusActionParamsEntity.type == 1) ? orderDetail.getSeller_id() : orderDetail.getBuyer_id());
                statusActionParamsEntity.buyer_name = orderDetail.getBuyer_name();
                statusActionParamsEntity.seller_name = orderDetail.getSeller_name();
                statusActionParamsEntity.buyer_avatar = orderDetail.getBuyer_avatar();
                statusActionParamsEntity.seller_avatar = orderDetail.getSeller_avatar();
                statusActionParamsEntity.refund_id = orderDetail.getRefund_id();
                statusActionParamsEntity.oldBankId = orderDetail.getOld_bank_id();
                statusActionParamsEntity.trans_category = orderDetail.getTrans_category();
                statusActionParamsEntity.merchant_id = orderDetail.getMerchant_id();
                statusActionParamsEntity.order_status = orderDetail.getOrder_status();
                statusActionParamsEntity.activity = orderDetail.getActivity();
                statusActionParamsEntity.send = orderDetail.getSend();
                statusActionParamsEntity.product_img = orderDetail.getProduct_img();
                statusActionParamsEntity.callBack = null;
                // The %s is filled with URL-encoded JSON, so characters in the JSON cannot break
                // the query string.
                String clsPath = "ymtaction://com.cyrotec.app.mass.pay/doOrderAction?entity=%s";
                try {
                    String str = URLEncoder.encode(JsonHelper.toJson(statusActionParamsEntity), "utf-8");
                    clsPath = String.format(clsPath, new Object[]{str});
                    PluginWorkHelper.jump(clsPath);
                } catch (UnsupportedEncodingException e) {
                    LocalLog.log(e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(32811);
                return;
            }
        }
        AppMethodBeat.o(32811);
    }
}
