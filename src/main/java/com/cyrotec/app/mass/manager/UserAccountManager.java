package com.cyrotec.app.mass.manager;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.AppPreferences;

/**
 * The account signed in on this device: which account keys per-account data, and the sign-in
 * that the SMS screen completes.
 */
public class UserAccountManager {
    private static final UserAccountManager instance = new UserAccountManager();
    private final AccountInfo accountInfo = new AccountInfo();

    public static UserAccountManager getInstance() {
        return instance;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** The id that keys the current account's data: its sub-account id, else its customer id. */
    public String getAccountId() {
        UserInfoManager user = UserInfoManager.getInstance();
        // With no sub-account, a guest's customer id of 0 gives "0".
        return user.isSubAccount() ? user.getSubAccountId() : String.valueOf(user.getCustomerId());
    }

    /** The phone the captcha was verified for becomes the signed-in phone, and "login" is sent. */
    public void onLoginSuccess() {
        String phone = PhoneNumberManager.getInstance().phoneNumber;
        // An empty phone keeps the stored one, and "login" is broadcast either way.
        if (!TextUtils.isEmpty(phone)) {
            AppPreferences.getInstance().setPhoneNumber(phone);
        }
        // A local broadcast, so only receivers in this process that registered for action "login"
        // get it.
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).sendBroadcast(new Intent("login"));
    }

    /** What the account still needs after signing in. */
    public static class AccountInfo {
        private boolean need_bind;

        public boolean isNeed_bind() {
            return need_bind;
        }
    }
}
