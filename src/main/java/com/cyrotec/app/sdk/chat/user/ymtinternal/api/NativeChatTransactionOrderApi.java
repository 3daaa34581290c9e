/*
 * Builds three HTTPS order requests: setting an order's delivery address, reading one order's
 * detail, and listing the orders tied to a chat conversation. The address and order-list requests
 * sign themselves with an access_token. It is a SHA-1 of "0", the caller's sequence number, a
 * key=value string and the rendered session key. The detail request extends BasePayRequest and
 * only fills its payload. Every request reads the customer id from UserInfoManager while it is
 * being built, so it carries the id current at that moment.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.api;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.api.YMTPayApi;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderDetailEntity;

import java.util.Arrays;

public class NativeChatTransactionOrderApi {

    public static class SetAddrResponse extends YmtResponse {
    }

    @Post(value = "orderv3_core/add_delivery_address", useHttps = true)
    public static class SetAddrRequest extends YmtRequest<SetAddrResponse> {
        /**
         * Starts empty and is always replaced by the hash computed in the constructor.
         */
        private String access_token = "";
        private params data;

        /**
         * The same value from UserInfoManager.getInstance().getCustomerId() goes into both the payload and the signed
         * string, so the two always agree.
         */
        public SetAddrRequest(String orderId, long addrId, long sequence) {
            data = new params(orderId, addrId, UserInfoManager.getInstance().getCustomerId());

            // Key order is fixed as customer_id, order_id, shipping_address_id, joined by "&".
            String d = "customer_id=" + UserInfoManager.getInstance().getCustomerId() + "&order_id=" + orderId + "&shipping_address_id=" + addrId;
            // Arrays.toString gives the bracketed, comma-separated element text, e.g. "[1, 2]",
            // not raw bytes; a null array becomes the text "null".
            String b = Arrays.toString(BaseYMTApp.getApp().getUserInfo().getSessionKey());
            String c = "0";
            // Parts are joined with no separators, e.g. sequence 12, customer 5, order "A1",
            // address 7 and key "[1, 2]" hash the string
            // "012customer_id=5&order_id=A1&shipping_address_id=7[1, 2]".
            access_token = StringUtil.sha_1(c + sequence + d + b);
        }

        /**
         * customer_id is inherited from BaseParam and set here alongside the two address fields.
         */
        private class params extends YMTPayApi.BaseParam {
            public String order_id;
            public long shipping_address_id;

            public params(String orderId, long addrId, long userId) {
                this.order_id = orderId;
                this.shipping_address_id = addrId;
                customer_id = userId;
            }
        }
    }

    public static class OrderDetailResponse extends YmtResponse {
        public OrderDetailEntity payload;
    }

    @Post(value = "orderv3_read/order_detail", useHttps = true)
    public static class OrderDetailRequest extends YMTPayApi.BasePayRequest<OrderDetailResponse> {

        public OrderDetailRequest(String orderId) {
            payload = new params(orderId);
        }

        private class params extends YMTPayApi.BaseParam {
            public String order_id;

            public params(String orderId) {
                this.order_id = orderId;
                customer_id = UserInfoManager.getInstance().getCustomerId();
            }
        }
    }

    public static class ChatOrderListResponse extends YmtResponse {
        public ChatOrderListEntity payload;
    }

    @Post(value = "orderv3_read/chat_order_list", useHttps = true)
    public static class ChatOrderListRequest extends YmtRequest<ChatOrderListResponse> {
        PayLoad data ;
        String access_token;

        public ChatOrderListRequest(long cid, long sequence) {
            data = new PayLoad(cid);
            // Only customer_id enters the signed string; conversation_id travels in the payload
            // but is not hashed.
            String d = "customer_id=" + UserInfoManager.getInstance().getCustomerId();
            String b = Arrays.toString(BaseYMTApp.getApp().getUserInfo().getSessionKey());
            String c = "0";
            access_token = StringUtil.sha_1(c + sequence + d + b);
        }

        /**
         * Holds the conversation id plus its own copy of the customer id, read again from
         * UserInfoManager.
         */
        class PayLoad {
            long conversation_id;
            long customer_id;

            public PayLoad(long cid) {
                this.conversation_id = cid;
                this.customer_id = UserInfoManager.getInstance().getCustomerId();
            }
        }
    }

}
