/*
 * Opens the dialler with the number already filled in, leaving the user to place the call. When no
 * app can dial, the number is shown in a toast instead.
 */
package com.cyrotec.app.plugin.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrotec.app.util.ToastUtil;

/**
 * Phone calls: opens the dialler with the number.
 */
public class CallUtil {

    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(phone);
        }
    }
}
