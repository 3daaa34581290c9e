/*
 * Tests the pieces under the SMS sign-in screen, with YmtPluginApp as the application. Number
 * format and SMS code extraction are checked through static calls. The countdown runs on the main
 * looper, and the test advances it with idleFor, so every tick is deterministic. The sign-in test
 * sets the manager's phone field directly and then calls UserAccountManager.onLoginSuccess.
 */
package com.cyrotec.app.mass.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrotec.app.mass.interfaces.ICountDownUI;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the SMS sign-in screen rests on: the number's form, the code in the SMS, the countdown, the sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class PhoneNumberManagerTest {

    @Test
    public void aMobileNumberAndTheCodeInTheSmsAreRecognised() {
        // Spaces between digit groups are accepted, but a 10-digit number starting with 2 is not.
        assertTrue(PhoneNumberManager.checkPhoneFormat("138 0013 8000"));
        assertFalse(PhoneNumberManager.checkPhoneFormat("2380013800"));
        // The six-digit code is pulled out of the message text, and getCode then returns the same
        // code.
        assertEquals("482913", CodeManager.justMessageContainMatch("您的验证码是482913，请于5分钟内填写"));
        assertEquals("482913", CodeManager.getCode());
        // A message with an 11-digit phone number but no code yields null, so a long digit run is
        // not taken for a code.
        assertNull(CodeManager.justMessageContainMatch("客服电话13800138000"));
    }

    @Test
    public void theCountdownTellsTheScreenEachSecondThenEnds() {
        List<String> shown = new ArrayList<>();
        ICountDownUI ui = new ICountDownUI() {
            @Override
            public void updateCountDown(long currentMillis) {
                shown.add(currentMillis / 1000 + "s");
            }

            @Override
            public void resetVerifyState() {
                shown.add("reset");
            }
        };
        // Counting down from 3: after 1500 ms, only the ticks at 0 ms ("3s") and at 1000 ms ("2s")
        // have run, leaving 2 seconds.
        PhoneNumberManager.getInstance().startCountDown(3, ui);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Arrays.asList("3s", "2s"), shown);
        assertEquals(2, PhoneNumberManager.getInstance().getRemainingSeconds());
        // At 4500 ms in total the countdown is over, so the last call is resetVerifyState and no
        // seconds remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("reset", shown.get(shown.size() - 1));
        assertEquals(0, PhoneNumberManager.getInstance().getRemainingSeconds());
    }

    @Test
    public void theVerifiedNumberSignsIn() {
        // A user with no number yet still needs to bind a phone.
        assertTrue(PhoneNumberManager.getInstance().needBindPhone());
        // The field is set directly, which works because the test shares the manager's package.
        PhoneNumberManager.getInstance().phoneNumber = "13800138000";
        UserAccountManager.getInstance().onLoginSuccess();
        assertTrue(PhoneNumberManager.getInstance().isLoggedIn());
        assertEquals("13800138000", PhoneNumberManager.getInstance().getPhoneNumber());
    }
}
