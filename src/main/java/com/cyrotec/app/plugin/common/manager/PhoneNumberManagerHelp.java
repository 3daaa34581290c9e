package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.Context;

import com.cyrotec.app.mass.manager.PhoneNumberManager;

/**
 * The phone verification that the plug-in's pages ask for before they go on (PhoneNumberManager).
 */
public class PhoneNumberManagerHelp {
    private static final PhoneNumberManagerHelp instance = new PhoneNumberManagerHelp();
    /**
     * Empty, not null, until set; shared app-wide through the singleton.
     */
    private String loginWay = "";

    public static PhoneNumberManagerHelp getInstance() {
        return instance;
    }

    /** Without a verified phone, opens the SMS verification and answers true. */
    public boolean goes2SmsVerification(String phone, Context context) {
        return goes2SmsVerification(phone, context, true);
    }

    /** The same; forResult false opens it without asking the screen for a result. */
    public boolean goes2SmsVerification(String phone, Context context, boolean forResult) {
        PhoneNumberManager manager = PhoneNumberManager.getInstance();
        // Already verified: answers false and the caller goes on.
        if (manager.hasPhoneNumber()) {
            return false;
        }
        // A result needs an Activity; otherwise, or with forResult false, bindPhone gets the
        // application context.
        if (forResult && context instanceof Activity) {
            manager.startVerifyIfNeeded(phone, (Activity) context);
        } else {
            manager.bindPhone(phone, context.getApplicationContext());
        }
        return true;
    }

    /** Where the next login was started from. */
    public void setLoginWay(String loginWay) {
        this.loginWay = loginWay;
    }

    public String getLoginWay() {
        return loginWay;
    }
}
