/*
 * Drives the SMS sign-in screen against the Backend rule. MassUserRoutes exposes the code the
 * server sent for a phone, so the test can type the right or a wrong code. The askForCode and
 * verify helpers split the flow into asking for a code and submitting one. The tests check the
 * result through PhoneNumberManager, UserInfoManager, local broadcasts, RxEvents posts and the
 * intents the page starts or returns. The WeChat test sets a system property for the code the
 * WeChat API answers with and clears it in finally.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.CompanyAuthActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.MsgIds;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.server.MassUserRoutes;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * SMS sign-in through the screen: a wrong code signs nobody in and lets a new code be asked for;
 * the code the server sent signs the new phone in as the server's customer, sends it on to the
 * profile setup and ends with key_has_verified. An existing user is signed in (phone, customer id,
 * one "login" broadcast) and taken to the target. A returning WeChat user signs in with the code
 * WeChat answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class SmsVerifyActivityTest {
    private static final String PHONE = "13900002222";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Sets up the page, types PHONE and taps get-code. It waits until the server has recorded a
     * code for that phone, then idles the main looper 600 ms so delayed work from the tap runs
     * before the caller goes on.
     */
    private static SmsVerifyActivity askForCode(ActivityController<SmsVerifyActivity> controller) throws InterruptedException {
        SmsVerifyActivity page = controller.setup().get();
        ((EditText) page.findViewById(R.id.et_phone)).setText(PHONE);
        page.findViewById(R.id.btn_get_captcha).performClick();
        // The page's state is not enough to know the code was sent; the server's record is.
        waitFor(() -> MassUserRoutes.sentCode(PHONE) != null);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return page;
    }

    private static void verify(Activity page, String code) {
        ((EditText) page.findViewById(R.id.et_captcha)).setText(code);
        page.findViewById(R.id.btn_verify_captcha).performClick();
    }

    @Test
    public void onlyTheCodeFromTheServerSignsIn() throws Exception {
        SmsVerifyActivity page = askForCode(Robolectric.buildActivity(SmsVerifyActivity.class));
        String code = MassUserRoutes.sentCode(PHONE);
        // The wrong code is picked so it can never equal the sent one. If the server sent 000000
        // the test types 111111, otherwise it types 000000.
        verify(page, code.equals("000000") ? "111111" : "000000");
        // After a rejected code the get-code button is clickable again, nobody is signed in and
        // the page stays open.
        waitFor(() -> page.findViewById(R.id.btn_get_captcha).isClickable());
        assertFalse(PhoneNumberManager.getInstance().isLoggedIn());
        assertFalse(page.isFinishing());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        verify(page, code);
        waitFor(() -> PhoneNumberManager.getInstance().isLoggedIn());
        assertEquals(PHONE, PhoneNumberManager.getInstance().getPhoneNumber());

        // A new phone goes to profile setup for a result. Returning RESULT_OK finishes the page
        // with RESULT_OK and key_has_verified set.
        Intent setup = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(UserInfomationSettingActivity.class.getName(), setup.getComponent().getClassName());
        shadowOf(page).receiveResult(setup, Activity.RESULT_OK, new Intent());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("key_has_verified", false));
        // Backend.login(PHONE) gives the id the server holds for this phone, and the signed-in
        // customer id must match it.
        assertEquals(Backend.login(PHONE), UserInfoManager.getInstance().getCustomerId());
    }

    @Test
    public void anExistingUserIsSignedInAndTakenToTheTarget() throws Exception {
        // Signing up the phone first makes it an existing user before the screen opens.
        long cid = Backend.login(PHONE);
        // A CopyOnWriteArrayList can be read by the polling loop while the receiver adds to it.
        List<Intent> logins = new CopyOnWriteArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logins.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, new IntentFilter("login"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsVerifyActivity.class).putExtra("targetUrl", "daily_recommend_users");
        SmsVerifyActivity page = askForCode(Robolectric.buildActivity(SmsVerifyActivity.class, intent));

        verify(page, MassUserRoutes.sentCode(PHONE));
        // Waits for both the page to finish and the broadcast to arrive, since either may come
        // first.
        waitFor(() -> page.isFinishing() && !logins.isEmpty());
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        // Exactly one login broadcast. The targetUrl extra daily_recommend_users starts
        // DailyRecommendUserListActivity, and the result still carries key_has_verified.
        assertEquals(1, logins.size());
        assertEquals(PHONE, PhoneNumberManager.getInstance().getPhoneNumber());
        assertEquals(cid, UserInfoManager.getInstance().getCustomerId());
        assertEquals(DailyRecommendUserListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("key_has_verified", false));
    }

    @Test
    public void aReturningWechatUserSignsInWithTheCodeWechatAnswers() throws Exception {
        // The property sets the code the WeChat API answers with. Authorizing that same code with
        // the server first makes this a returning WeChat user.
        System.setProperty(WXAPIFactory.CODE_PROPERTY, "wx-code-7");
        try {
            assertFalse(API.fetch(new UserInfoApi.WxAuthorizeRequest("wx-code-7"), "").isStatusError());
            List<String> posted = new CopyOnWriteArrayList<>();
            // Records each String posted under WX_LOGIN_SUCCESA. The subscription is dropped as
            // soon as one arrives, so it does not outlive the test.
            Subscription success = RxEvents.getInstance().asObservable(String.class, MsgIds.WX_LOGIN_SUCCESA).subscribe(posted::add);
            ActivityController<SmsVerifyActivity> controller = Robolectric.buildActivity(SmsVerifyActivity.class);
            SmsVerifyActivity page = controller.setup().get();
            page.findViewById(R.id.tv_weixin).performClick();
            waitFor(() -> !posted.isEmpty());
            success.unsubscribe();
            assertTrue(page.isFinishing());
            controller.pause().stop().destroy();
        } finally {
            // Cleared whatever happens, so later tests do not see the WeChat code.
            System.clearProperty(WXAPIFactory.CODE_PROPERTY);
        }
    }
}
