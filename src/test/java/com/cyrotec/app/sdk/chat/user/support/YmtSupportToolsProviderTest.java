/*
 * Calls copyToClipboard on a new YmtSupportToolsProvider, then reads the clipboard service from
 * the Robolectric application and expects the same text as the first item of the primary clip.
 */
package com.cyrotec.app.sdk.chat.user.support;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat text copied by the chat SDK is on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class YmtSupportToolsProviderTest {

    @Test
    public void aCopiedTextIsOnTheClipboard() {
        new YmtSupportToolsProvider().copyToClipboard("新到红富士");

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("新到红富士", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
