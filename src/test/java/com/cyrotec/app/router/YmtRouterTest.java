/*
 * Resolves page links through YmtRouter and NativePageJumpManager and checks the component class
 * of each resulting intent, or that none comes back. Robolectric's activity shadow catches the
 * started intent without launching the screen, so only the target class is checked.
 */
package com.cyrotec.app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.router.ymtinternal.NativePageJumpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Page links that the code uses: the plug-in's own open its screens, the app's are not found here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class YmtRouterTest {

    @Test
    public void aLinkOfThePlugInOpensTheScreenItNamesWithItsParameters() {
        UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        // SmsVerifyActivity's link inside a flow
        screen.startActivity(YmtRouter.buildIntent("ymtpage://com.cyrotec.app.mass/guide_call_phone"));
        // The intent that was passed to startActivity above.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getPackageName(), started.getComponent().getPackageName());
        // The link's path guide_call_phone maps to this screen in the app's own package.
        assertEquals("com.cyrotec.app.mass.user.activity.GuideCallPhoneActivity", started.getComponent().getClassName());

        // the chat search's jump, without the scheme
        Intent chat = YmtRouter.parseIntent("native_chat?peer_uid=7&peer_type=0&service_source=chat_search_result");
        assertEquals("com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity", chat.getComponent().getClassName());
        // Query parameters become string extras, so peer_uid is the string 7.
        assertEquals("7", chat.getStringExtra("peer_uid"));
        assertEquals("chat_search_result", chat.getStringExtra("service_source"));
    }

    @Test
    public void aPageOfTheAppIsNotFoundHere() throws Exception {
        // getIntent gives null for a page that lives in the host app, such as this weex page.
        assertNull(YmtRouter.getIntent("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=1"));
        assertNull(YmtRouter.parseIntent("sub_ymt_main"));
        // The jump manager builds this intent even with a null context.
        assertEquals("com.cyrotec.app.mass.user.activity.DailyRecommendUserListActivity",
                NativePageJumpManager.getInstance().buildIntent(null, "ymtpage://com.cyrotec.app.mass/daily_recommend_users").getComponent().getClassName());
        // createIntent reports a link it cannot resolve by throwing NullReturnException rather
        // than returning null; fail() catches the case where it returns normally.
        try {
            NativePageJumpManager.getInstance().createIntent(null, "ymtpage://com.cyrotec.app.mass/wx_big_pic?bigPics=a.jpg");
            fail();
        } catch (NativePageJumpManager.NullReturnException expected) {
        }
    }
}
