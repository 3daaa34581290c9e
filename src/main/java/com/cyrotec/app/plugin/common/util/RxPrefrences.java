/*
 * Wraps one SharedPreferences file: reads come back as Observables, and writes go straight to the
 * file.
 */
package com.cyrotec.app.plugin.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrotec.app.application.BaseYMTApp;

import rx.Observable;

/**
 * Preferences read as Observables: each read emits the stored value (or the default) once.
 */
public class RxPrefrences {
    private static final String DEFAULT_NAME = "rx_prefrences";
    private final SharedPreferences preferences;

    private RxPrefrences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The preferences file of that name. */
    public static RxPrefrences create(String name) {
        // Uses the application context, so no screen is held.
        return new RxPrefrences(BaseYMTApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** The plug-in's shared preferences file. */
    public static RxPrefrences create(Context context) {
        // Every instance made this way shares the DEFAULT_NAME file.
        return new RxPrefrences(context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
    }

    public SharedPreferences sharedPreferences() {
        return preferences;
    }

    public Observable<String> getString(String key) {
        return getString(key, null);
    }

    public Observable<String> getString(String key, String defValue) {
        // fromCallable defers the read until subscription, so each subscriber reads the value
        // current at that moment and gets one item, then completion.
        return Observable.fromCallable(() -> preferences.getString(key, defValue));
    }

    public Observable<Integer> getInt(String key) {
        return getInt(key, 0);
    }

    public Observable<Integer> getInt(String key, int defValue) {
        return Observable.fromCallable(() -> preferences.getInt(key, defValue));
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // it already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
