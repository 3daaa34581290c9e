package com.cyrotec.app.sdk.chat.user.ymtinternal.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helps the chat page with message text: phone numbers in a message become links that open the
 * dialer of the page's activity with the number.
 */
public class ChattingManager {
    /** Mobile numbers, landlines with an area code, and 400 service numbers. */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4})(?!\\d)");
    /**
     * Starts the dialer when a link is tapped. It is held for as long as this manager lives.
     */
    private final Activity activity;

    public ChattingManager(Activity activity) {
        this.activity = activity;
    }

    /** Turns each phone number in the view's text into a link to the dialer; the rest stays. */
    public void linkifyPhoneNumbers(TextView textView) {
        // Matches mobile numbers like 13912345678, landlines like 010-12345678 and service numbers
        // like 400-123-4567. The lookarounds reject numbers inside a longer run of digits, so 12
        // digits in a row produce no link.
        SpannableString text = new SpannableString(textView.getText());
        Matcher matcher = PHONE.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            // Hyphens are removed, so 010-12345678 dials 01012345678.
            final String number = matcher.group().replace("-", "");
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        // The view is changed only when a number was found, so text without numbers keeps its own
        // spans and click handling. LinkMovementMethod is what passes taps to the ClickableSpan.
        if (found) {
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
