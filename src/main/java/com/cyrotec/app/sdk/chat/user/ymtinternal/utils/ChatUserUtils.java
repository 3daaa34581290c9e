/*
 * Puts text into a TextView, cutting anything longer than 150 characters to its first 150 plus
 * "..." and showing an empty string for null or empty input.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

public class ChatUserUtils {

    public static void setLimitedText(TextView textView, String input) {

        if (!TextUtils.isEmpty(input)) {
            if (input.length() <= 150) {
                textView.setText(input);
            } else {
                textView.setText(String.format(Locale.CHINA, "%s", input.substring
                        (0, 150)) + "...");
            }
        } else {
            textView.setText("");
        }

    }
}
