/*
 * Callback for the set-address request made before paying for an order. When a response arrives
 * the progress dialog is closed, and only a non-error status goes on to payment, which is built
 * from the adapter's current orderMeta. On a transport failure the base handling runs first and
 * then the progress dialog is closed too.
 */
package com.cyrotec.app.mass.user.adapter;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.StringUtil;

import org.apache.http.Header;

class NativeChatMessageListAdapter$20 extends APICallback<TransactionOrderApi.SetAddrResponse> {
    final NativeChatMessageListAdapter adapter;

    NativeChatMessageListAdapter$20(NativeChatMessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void completedResponse(IAPIRequest request, TransactionOrderApi.SetAddrResponse response) {
        DialogHelper.dismissProgressDialog();
        if (!response.isStatusError()) {
            // Order fields are read from adapter.orderMeta when the response arrives, not when the
            // request was sent. A null product name becomes an empty string, and the amount is
            // joined with its unit text.
            PluginWorkHelper.goOrderPay(adapter.orderMeta.order_id + "", adapter.orderMeta.order_cost, adapter.orderMeta.product_name == null ? "" : adapter.orderMeta.product_name, adapter.orderMeta.amount + StringUtil.getUnit(adapter.orderMeta.unit), adapter.orderMeta.trans_category, adapter.orderMeta.merchant_id, "", 1, "service_order");
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Header[] headers) {
        super.onFailure(statusCode, content, headers);
        DialogHelper.dismissProgressDialog();
    }
}
