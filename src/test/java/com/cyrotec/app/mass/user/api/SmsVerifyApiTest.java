/*
 * Drives the SMS captcha and verify requests directly and reads the sent code from MassUserRoutes
 * instead of a phone. The first test covers a wrong code, a first login that creates a user, a
 * reused code, a later login landing on the same customer, and a malformed phone. The second
 * checks that binding accepts only the account of the phone last logged in.
 */
package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.server.MassUserRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SMS login: the code sent is the one checked, a new phone is a new user, binding keeps to the phone's accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class SmsVerifyApiTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void codeLogsInAndNewPhoneIsNewUser() {
        SmsVerifyApi.GetSmsCaptchaResponse sent = API.fetch(new SmsVerifyApi.GetSmsCaptchaRequest("13800000001"), "");
        String code = MassUserRoutes.sentCode("13800000001");
        // Picks a code that differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertTrue(((SmsVerifyApi.SmsVerifyResponse) API.fetch(new SmsVerifyApi.SmsVerifyRequest(wrong, sent.captcha_session_id,
                "d", "13800000001", 100), "")).isStatusError());
        SmsVerifyApi.SmsVerifyResponse first = API.fetch(new SmsVerifyApi.SmsVerifyRequest(code, sent.captcha_session_id,
                "d", "13800000001", 100), "");
        assertFalse(first.isStatusError());
        // A phone not seen before yields is_new_user 1.
        assertEquals(1, first.is_new_user);
        // a code is good once
        assertTrue(((SmsVerifyApi.SmsVerifyResponse) API.fetch(new SmsVerifyApi.SmsVerifyRequest(code, sent.captcha_session_id,
                "d", "13800000001", 100), "")).isStatusError());
        // Backend.login asks for a fresh code, and the same phone maps to the same customer id.
        assertEquals(first.customer_id, Backend.login("13800000001"));
        // A five-digit phone number is refused.
        assertTrue(((SmsVerifyApi.GetSmsCaptchaResponse) API.fetch(new SmsVerifyApi.GetSmsCaptchaRequest("12345"), "")).isStatusError());
    }

    @Test
    public void bindsOnlyAnAccountOfThePhone() {
        long other = Backend.login("13800000002");
        long mine = Backend.login("13800000003");
        // The acting account is the last login, so binding the other phone's account fails.
        assertTrue(((SmsVerifyApi.BindAccountResponse) API.fetch(new SmsVerifyApi.BindAccountRequest(other), "")).isStatusError());
        SmsVerifyApi.BindAccountResponse bound = API.fetch(new SmsVerifyApi.BindAccountRequest(mine), "");
        // main_cid is a Long, so the expected value is boxed for assertEquals to compare the two
        // objects.
        assertEquals(Long.valueOf(mine), bound.main_cid);
    }
}
