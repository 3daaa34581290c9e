package com.cyrotec.app.plugin.common.manager;

import android.content.Context;

import com.cyrotec.app.rxbus.RxEvents;

/**
 * Calls a customer: the phone book (MyPhoneBookController, over the bus) dials the customer's
 * number.
 */
public class CallTransferManager {
    private static final String CALL_PHONE = "com.cyrotec.app.mass.phone_book_CALL_PHONE";
    private static final CallTransferManager instance = new CallTransferManager();

    public static CallTransferManager getInstance() {
        return instance;
    }

    /** Calls the customer; the source names the page the call starts from. */
    public void call400(Context context, String source, String objectId, long customerId) {
        RxEvents.getInstance().post(CALL_PHONE, customerId);
    }
}
