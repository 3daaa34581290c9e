package com.cyrotec.app.mass.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.apiEntity.AccountInfo;
import com.cyrotec.app.util.JsonHelper;

import java.util.List;

/**
 * The signed-in user: customer id, session key, profile and account kind, kept in preferences.
 * A customer id of 0 is a guest.
 */
public class UserInfoManager {
    /** User types that sell; the other types buy. */
    public static final int USER_TYPE_SELLER = 1;
    /**
     * setIntroduce stores text of any length. Callers apply this limit themselves.
     */
    private static final int INTRODUCE_MAX_LENGTH = 500;

    private static final UserInfoManager instance = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // All user data lives in the file "user_info", so logout clears every key in it.
        return BaseYMTApp.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private String get(String key) {
        // Missing keys read as "", never null.
        return prefs().getString(key, "");
    }

    public long getCustomerId() {
        try {
            // A missing, non-numeric or out-of-range id, such as "" or "abc", reads as 0, which is
            // a guest.
            return Long.parseLong(get("customer_id"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public void setCustomerId(String customerId) {
        // Stored as given. A bad value only shows up as 0 when it is read.
        put("customer_id", customerId);
    }

    /** Signs the user out on this device: the stored user info is cleared, leaving a guest. */
    public void logout() {
        // Customer id, session key, sub-account, type, role and flags are all cleared. Afterwards
        // isGuest is true and the role reads 0.
        prefs().edit().clear().apply();
    }

    public long getCid() {
        return getCustomerId();
    }

    public void setCid(String cid) {
        setCustomerId(cid);
    }

    /** The accounts of the signed-in phone, one of which can be bound as the main one: a JSON array the host keeps under "account_list". */
    public List<AccountInfo> getAccountList() {
        return JsonHelper.parseList(get("account_list"), AccountInfo[].class);
    }

    public long getUserId() {
        return getCustomerId();
    }

    public long getUid() {
        return getCustomerId();
    }

    public String getSessionKey() {
        return get("session_key");
    }

    /** The sub-account id when signed in to a sub-account, else "". */
    public String getSubAccountId() {
        return get("sub_account_id");
    }

    public boolean isGuest() {
        // Decided by customer id alone. A stored session key or phone does not make the user
        // signed in here.
        return getCustomerId() == 0L;
    }

    public boolean isLoggedIn() {
        return !isGuest();
    }

    public boolean hasUserInfo() {
        return isLoggedIn();
    }

    /** A guest's action that needs an account is stopped. */
    public boolean shouldInterceptAction() {
        return isGuest();
    }

    public boolean isSubAccount() {
        // logout clears sub_account_id, so afterwards this is false.
        return !TextUtils.isEmpty(getSubAccountId());
    }

    public boolean usesAccountId() {
        return isSubAccount();
    }

    public String getUserName() {
        return get("user_name");
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public String getNickName() {
        return get("nick_name");
    }

    public void setNickName(String nickName) {
        put("nick_name", nickName);
    }

    public String getAvatarUrl() {
        return get("avatar_url");
    }

    public void setAvatarUrl(String avatarUrl) {
        put("avatar_url", avatarUrl);
    }

    public String getIntroduce() {
        return get("introduce");
    }

    public void setIntroduce(String introduce) {
        put("introduce", introduce);
    }

    public void setIntroduceImg(String introduceImg) {
        put("introduce_img", introduceImg);
    }

    public int getIntroduceMaxLength() {
        return INTRODUCE_MAX_LENGTH;
    }

    public String getExamineReason() {
        return get("examine_reason");
    }

    public void setExamineReason(String examineReason) {
        put("examine_reason", examineReason);
    }

    public int getUserType() {
        // 0 when unset. 0 is not USER_TYPE_SELLER, so an unset type is not a seller.
        return prefs().getInt("user_type", 0);
    }

    public void setUserType(int userType) {
        prefs().edit().putInt("user_type", userType).apply();
    }

    /** The role chosen on sign-up: 1 supplies (sells), 2 buys. */
    public void setUserRole(int role) {
        prefs().edit().putInt("user_role", role).apply();
    }

    public int getRoleId() {
        return prefs().getInt("user_role", 0);
    }

    /** Switches between the supplying and the buying role. */
    public void switchRole(Activity activity) {
        // 1 switches to 2. Any other value, including an unset 0, switches to 1.
        setUserRole(getRoleId() == 1 ? 2 : 1);
    }

    /** Whether the nickname is set. */
    public boolean checkNickName(String nickName) {
        // Whitespace only, such as "  ", counts as unset. Null answers false.
        return !TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(nickName.trim());
    }

    public boolean isSeller() {
        return getUserType() == USER_TYPE_SELLER;
    }

    /** Sellers are shown the call info check. */
    public boolean shouldCheckCallInfo() {
        return isSeller();
    }

    public boolean isNameVerified() {
        return prefs().getBoolean("name_verified", false);
    }

    public boolean isCompanyAccount() {
        return prefs().getBoolean("company_account", false);
    }

    public boolean isOfficialAccount() {
        return prefs().getBoolean("official_account", false);
    }
}
