package com.cyrotec.app.plugin.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cyrotec.app.plugin.common.util.CallUtil;
import com.cyrotec.app.util.ToastUtil;

/**
 * Calls a customer through the market's service number (ClientConfigManager.getYMT_TEL), which
 * relays the call to the customer.
 */
public class CallTransferManager {
    private static final CallTransferManager instance = new CallTransferManager();

    public static CallTransferManager getInstance() {
        return instance;
    }

    /** Opens the dialler with the service number; the source names the page the call starts from. */
    public void call400(Context context, String source, String objectId, long customerId) {
        // Read on each call, so a changed configuration applies at once.
        String phone = ClientConfigManager.getYMT_TEL();
        // Empty when the config has no ymt_tel: the user is told and no dialler opens.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("暂无客服电话，无法拨打");
            return;
        }
        CallUtil.call(context, phone);
    }
}
