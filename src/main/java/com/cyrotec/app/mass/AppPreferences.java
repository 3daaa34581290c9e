/*
 * Reads and writes the app's settings in one private preferences file, app_preferences, looked up
 * through the application context on each call. Setters use apply, so the in-memory value changes
 * at once and the disk write happens later. Some methods are aliases that share one key, such as
 * saveMsgSequence and setMsgSequence, or setDialogInitialized and setDialogsInitialized.
 */
package com.cyrotec.app.mass;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrotec.app.application.BaseYMTApp;

/**
 * The app's shared preferences: the bound phone number, the chat message sequence and dialog
 * state, and the daily-recommend badge.
 */
public class AppPreferences {
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_MSG_SEQUENCE = "msg_sequence";
    private static final String KEY_DIALOGS_INITIALIZED = "dialogs_initialized";
    private static final String KEY_INIT_DIALOG_SHOWN = "init_dialog_shown";
    private static final String KEY_INIT_DIALOG_TIME = "init_dialog_time";
    private static final String KEY_DAILY_RECOMMEND_RED = "daily_recommend_red";
    private static final String KEY_HAS_DAILY_RECOMMEND = "has_daily_recommend";
    private static final String KEY_DAILY_RECOMMEND_TIME = "daily_recommend_time";

    /**
     * Eager singleton with no fields of its own; every value lives in the preferences file.
     */
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        // Fetched on each call instead of cached; the platform hands back the same instance for
        // the same name.
        return BaseYMTApp.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences();
    }

    public String getPhoneNumber() {
        // Returns an empty string, not null, when no phone is stored; PhoneNumberManager treats
        // empty as not signed in.
        return getSharedPreferences().getString(KEY_PHONE_NUMBER, "");
    }

    public void setPhoneNumber(String phoneNumber) {
        getSharedPreferences().edit().putString(KEY_PHONE_NUMBER, phoneNumber).apply();
    }

    public long getMsgSequence() {
        // Returns 0 when no sequence has been saved.
        return getSharedPreferences().getLong(KEY_MSG_SEQUENCE, 0L);
    }

    public void setMsgSequence(long sequence) {
        getSharedPreferences().edit().putLong(KEY_MSG_SEQUENCE, sequence).apply();
    }

    public void saveMsgSequence(long sequence) {
        // Alias that writes the same key as setMsgSequence.
        setMsgSequence(sequence);
    }

    public void setDialogsInitialized(boolean initialized) {
        getSharedPreferences().edit().putBoolean(KEY_DIALOGS_INITIALIZED, initialized).apply();
    }

    public void setDialogInitialized(boolean initialized) {
        // Alias that writes the same key as setDialogsInitialized.
        setDialogsInitialized(initialized);
    }

    public void setInitDialogShown(boolean shown) {
        getSharedPreferences().edit().putBoolean(KEY_INIT_DIALOG_SHOWN, shown).apply();
    }

    public void setInitDialogTime(long time) {
        getSharedPreferences().edit().putLong(KEY_INIT_DIALOG_TIME, time).apply();
    }

    public boolean isDailyRecommendUnread() {
        // Reads the red-dot flag that setDailyRecommendRed writes; false until it is first set.
        return getSharedPreferences().getBoolean(KEY_DAILY_RECOMMEND_RED, false);
    }

    public void setDailyRecommendRed(boolean red) {
        getSharedPreferences().edit().putBoolean(KEY_DAILY_RECOMMEND_RED, red).apply();
    }

    public void setHasDailyRecommend(boolean has) {
        getSharedPreferences().edit().putBoolean(KEY_HAS_DAILY_RECOMMEND, has).apply();
    }

    public long getDailyRecommendTime() {
        // Returns 0 when no time is stored.
        return getSharedPreferences().getLong(KEY_DAILY_RECOMMEND_TIME, 0L);
    }
}
