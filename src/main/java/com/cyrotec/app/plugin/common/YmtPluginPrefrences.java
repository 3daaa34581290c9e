/*
 * Stores the plug-in's settings in its own private preferences file through one shared instance.
 * Every save and read here goes to that file, and basePreferences keeps the app's shared
 * preferences beside it.
 */
package com.cyrotec.app.plugin.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.AppPreferences;

/**
 * The plug-in's preferences (sPreferences), beside the app's shared ones (basePreferences).
 */
public class YmtPluginPrefrences {
    private static final YmtPluginPrefrences instance = new YmtPluginPrefrences();

    protected SharedPreferences sPreferences;
    protected SharedPreferences basePreferences;

    /**
     * Runs when the static instance is built on the class's first use, so the app context and
     * AppPreferences must already be set up before the first getInstance call.
     */
    protected YmtPluginPrefrences() {
        sPreferences = BaseYMTApp.getContext().getSharedPreferences("ymt_plugin_preferences", Context.MODE_PRIVATE);
        basePreferences = AppPreferences.getInstance().getSharedPreferences();
    }

    public static YmtPluginPrefrences getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sPreferences;
    }

    public SharedPreferences getPreferences() {
        return sPreferences;
    }

    /**
     * Each save uses apply, so the value reads back at once from memory while the write to disk
     * happens later.
     */
    public void save(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, long value) {
        sPreferences.edit().putLong(key, value).apply();
    }

    public void save(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public void save(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent key look the same.
     */
    public int getInt(String key) {
        return sPreferences.getInt(key, 0);
    }

    public boolean getBool(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }
}
