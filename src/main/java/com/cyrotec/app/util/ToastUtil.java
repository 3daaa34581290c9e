/*
 * Each call posts its toast to a handler on the main looper, so callers on any thread never create
 * or show the toast themselves; BaseYMTApp's context is used.
 */
package com.cyrotec.app.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.cyrotec.app.application.BaseYMTApp;

/** Short toasts from any thread. */
public final class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(String text) {
        MAIN.post(() -> Toast.makeText(BaseYMTApp.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showInCenter(String text) {
        MAIN.post(() -> {
            Toast toast = Toast.makeText(BaseYMTApp.getContext(), text, Toast.LENGTH_SHORT);
            // Centred with no offset, in place of the system's default position.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
