/*
 * Builds the text-message screen through its own intent factory with a title and a content holding
 * one bracketed link, runs it up to the resumed state, and checks the header text, the visible
 * content and the link span.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A text message opened with its title and content: the content's links are shown as their names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class TextMessageActivityTest {

    @Test
    public void showsTheContentWithItsLinksUnderTheTitleBar() {
        // setup() drives the activity through create, start and resume, so the views read below
        // are already filled.
        TextMessageActivity screen = Robolectric.buildActivity(TextMessageActivity.class,
                TextMessageActivity.getIntent2Me(null, "通知", "请查看[帮助中心|http://help.example/1]了解详情")).setup().get();

        // The header shows a fixed label, not the title passed in the intent.
        assertEquals("消息详情", ((TextView) screen.findViewById(R.id.app_header_text)).getText().toString());
        TextView content = screen.findViewById(R.id.tv_content);
        // The markup [name|url] is replaced by the name alone: the brackets, the bar and the URL
        // leave no trace in the text.
        assertEquals("请查看帮助中心了解详情", content.getText().toString());
        Spanned text = (Spanned) content.getText();
        // Exactly one clickable span, for the one link in the content.
        assertEquals(1, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }
}
