/*
 * Calls XClickUtil.isFastDoubleClick with one listener id on two fresh views, advancing
 * Robolectric's clock to leave the double-click window.
 */
package com.cyrotec.app.plugin.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** A second tap by one listener on one view within half a second is dropped; another view's is not. */
@RunWith(RobolectricTestRunner.class)
public class XClickUtilTest {

    @Test
    public void aQuickSecondTapOnTheSameViewIsADoubleClick() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        assertFalse(XClickUtil.isFastDoubleClick(1, first));
        assertTrue(XClickUtil.isFastDoubleClick(1, first));
        // A different view is not compared with the first one's tap, so this tap passes even
        // though it comes right after.
        assertFalse(XClickUtil.isFastDoubleClick(1, second));
        // 600 ms is past the half-second window, so the next tap on the same view counts as a new
        // click.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(XClickUtil.isFastDoubleClick(1, second));
    }
}
