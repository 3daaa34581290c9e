/*
 * Lets the user pick one of their products and sends it as a product message. execute2 hides the
 * panel, records two events and opens the product search for result with REQUEST_CODE_PRODUCT.
 * onActivityResult copies the returned extras into a ProductMsgMeta, serializes it to JSON and
 * sends it with the label "[产品]" and type 6.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import android.app.Activity;
import android.content.Intent;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.JsonHelper;

public class SupplyAction extends BaseAction {
    private static final int REQUEST_CODE_PRODUCT = 9;

    public SupplyAction(String actionName) {
        super(actionName);
    }

    @Override
    public void execute2() {
        hidePanel();
        StatServiceUtil.trackEvent("native_chat_choose_product", "", "", "", "");
        StatServiceUtil.trackEvent("native_chat_page", "click", "choose_product", "", "");
        PluginWorkHelper.goChooseMyProductSearch(REQUEST_CODE_PRODUCT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code but RESULT_CANCELED with data is accepted, not only RESULT_OK.
        if (requestCode == REQUEST_CODE_PRODUCT && resultCode != Activity.RESULT_CANCELED && data != null) {
            YmtMessage.ProductMsgMeta productJson = new YmtMessage.ProductMsgMeta();
            // A missing int extra becomes 0, here and for the price, unit, type and supply id
            // below.
            productJson.product_id = data.getIntExtra("product_id", 0);
            // String fields are assigned only when the extra exists, so absent ones keep
            // ProductMsgMeta's own defaults.
            if (data.getStringExtra("product_name") != null) {
                productJson.product_name = data.getStringExtra("product_name");
            }
            if (data.getStringExtra("product_img") != null) {
                productJson.product_img = data.getStringExtra("product_img");
            }
            if (data.getStringExtra("product_spec") != null) {
                productJson.product_spec = data.getStringExtra("product_spec");
            }
            // Price arrives in hundredths; multiplying by 1.0 forces double division, so 1250
            // becomes 12.5 rather than the 12 integer division would give.
            productJson.price = data.getIntExtra("price", 0) * 1.0 / 100;
            productJson.price_unit = data.getIntExtra("price_unit", 0);
            productJson.price_type = data.getIntExtra("price_type", 0);
            productJson.supply_id = data.getIntExtra("supply_id", 0);
            sendMessage("[产品]", 6, JsonHelper.toJson(productJson), new SendMessageCallBack() {
                // The callback only defers to the default success handling.
                @Override
                public void onMessageSendSuccess(YmtMessage ymtMessage) {
                    super.onMessageSendSuccess(ymtMessage);
                }
            });
        }
    }
}
