/*
 * Tests the boundary of setLimitedText with three inputs: a 200-character alphabet cycle, the same
 * text cut to exactly 150 characters, and null. Each is written into one plain TextView.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat screens show long texts cut to 150 characters and "..." and clear the view on empty input. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserUtilsTest {

    @Test
    public void limitsLongTextsAndClearsOnEmpty() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        StringBuilder text = new StringBuilder();
        // Cycling a to z gives a 200-character string, of which only the first 150 must survive.
        for (int i = 0; i < 200; i++) {
            text.append((char) ('a' + i % 26));
        }
        ChatUserUtils.setLimitedText(view, text.toString());
        assertEquals(text.substring(0, 150) + "...", view.getText().toString());

        // Text of exactly 150 characters gets no ellipsis, so only longer text is cut.
        ChatUserUtils.setLimitedText(view, text.substring(0, 150));
        assertEquals(150, view.getText().length());

        // Null is accepted and yields empty text rather than an exception.
        ChatUserUtils.setLimitedText(view, null);
        assertEquals("", view.getText().toString());
    }
}
