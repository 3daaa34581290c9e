package com.cyrotec.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend replacement, the chat's order requests (sdk chat NativeChatTransactionOrderApi, user
 * TransactionOrderApi): the orders between two customers, the detail of one and its delivery
 * address. Orders are placed by the trading side, which this plug-in has no request for, so they
 * are kept in memory and placed through {@link #place}. The list answers the orders between the
 * customer and the conversation's peer, each with the text of its stored status and, for its buyer
 * while it awaits payment, the action to pay; the detail and the address are for the order's buyer
 * or seller only (the address for its buyer). An unknown order id is refused. Each server keeps its
 * own orders; place() is static (its callers, tests, know only the server's URL): it places them at
 * the server last started.
 */
public class OrderRoutes implements BackendServer.Routes {
    private static final int WAIT_PAY = 1;
    private static final int PAY = 304;
    /** The texts of order_status 1 to 6 (OrderDetailEntity). */
    private static final String[] STATUS_TEXTS = {"", "待付款", "待卖家发货", "待买家收货", "交易成功", "退货中", "交易关闭"};
    private static OrderRoutes last;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    /** Places an order, awaiting payment, of the buyer from the seller, at the server last started. */
    public static synchronized void place(String orderId, long buyer, long seller, String productName) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("buyer_id", buyer);
        order.addProperty("seller_id", seller);
        order.addProperty("product_name", productName);
        order.addProperty("order_status", WAIT_PAY);
        order.addProperty("order_timestamp", System.currentTimeMillis());
        last.orders.put(orderId, order);
    }

    @Override
    public void register(BackendServer server) {
        synchronized (OrderRoutes.class) {
            last = this;
        }
        server.answer("orderv3_read/chat_order_list", this::chatOrderList);
        server.answer("orderv3_read/order_detail", this::orderDetail);
        server.answer("orderv3_core/add_delivery_address", this::addDeliveryAddress);
    }

    private JsonObject chatOrderList(JsonObject request) throws BackendServer.Refused {
        JsonObject data = request.getAsJsonObject("data");
        long customer = number(data, "customer_id");
        long peer = number(data, "conversation_id");
        JsonArray list = new JsonArray();
        synchronized (OrderRoutes.class) {
            for (JsonObject order : orders.values()) {
                long buyer = order.get("buyer_id").getAsLong();
                long seller = order.get("seller_id").getAsLong();
                if (buyer == customer && seller == peer || buyer == peer && seller == customer) {
                    JsonObject item = new JsonObject();
                    item.add("order_id", order.get("order_id"));
                    item.add("product_name", order.get("product_name"));
                    item.add("buyer_customer_id", order.get("buyer_id"));
                    item.add("seller_customer_id", order.get("seller_id"));
                    item.add("recv", order.get("recv"));
                    int status = order.get("order_status").getAsInt();
                    item.addProperty("order_status_text", STATUS_TEXTS[status]);
                    if (buyer == customer && status == WAIT_PAY) {
                        // the buyer's step while the order awaits payment: pay (304, which needs a delivery address)
                        JsonObject pay = new JsonObject();
                        pay.addProperty("text", "去付款");
                        pay.addProperty("action", PAY);
                        item.add("main_action", pay);
                    }
                    list.add(item);
                }
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("order_list", list);
        JsonObject answer = new JsonObject();
        answer.add("payload", payload);
        return answer;
    }

    private JsonObject orderDetail(JsonObject request) throws BackendServer.Refused {
        JsonObject payload = request.getAsJsonObject("payload");
        long customer = number(payload, "customer_id");
        JsonObject detail;
        synchronized (OrderRoutes.class) {
            detail = order(payload, customer).deepCopy();
        }
        detail.addProperty("user_type", detail.get("buyer_id").getAsLong() == customer ? 1 : 2);
        JsonObject answer = new JsonObject();
        answer.add("payload", detail);
        return answer;
    }

    private JsonObject addDeliveryAddress(JsonObject request) throws BackendServer.Refused {
        JsonObject data = request.getAsJsonObject("data");
        long customer = number(data, "customer_id");
        synchronized (OrderRoutes.class) {
            JsonObject order = order(data, customer);
            if (order.get("buyer_id").getAsLong() != customer) {
                throw new BackendServer.Refused(1, "only the buyer sets the delivery address");
            }
            JsonObject recv = new JsonObject();
            recv.addProperty("location_id", number(data, "shipping_address_id"));
            order.add("recv", recv);
        }
        return new JsonObject();
    }

    /** The order the request names, refused when unknown or not the customer's. */
    private JsonObject order(JsonObject params, long customer) throws BackendServer.Refused {
        JsonObject order = orders.get(BackendServer.required(params, "order_id"));
        if (order == null) {
            throw new BackendServer.Refused(1, "no such order");
        }
        if (order.get("buyer_id").getAsLong() != customer && order.get("seller_id").getAsLong() != customer) {
            throw new BackendServer.Refused(1, "not the customer's order");
        }
        return order;
    }

    private static long number(JsonObject object, String name) throws BackendServer.Refused {
        JsonElement value = object == null ? null : object.get(name);
        if (value == null || value.isJsonNull() || value.getAsLong() == 0) {
            throw new BackendServer.Refused(1, "missing " + name);
        }
        return value.getAsLong();
    }
}
