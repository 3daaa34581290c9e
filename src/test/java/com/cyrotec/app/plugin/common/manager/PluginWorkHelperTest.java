/*
 * Calls PluginWorkHelper's static entry points with a UserAuthActivity built as the current
 * screen, then reads what that screen started. Plain names and web pages start activities, ymtpage
 * links and the user card start nothing, ymtaction links go to the router of the plug-in named in
 * the host, and the phone book check is answered by a responder subscribed on the RxEvents bus.
 */
package com.cyrotec.app.plugin.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.BasePluginActionRouter;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.rxbus.RxEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import rx.Subscription;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the calls open: the plug-in's screens, web pages, actions of a plug-in; the app's pages are not found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class PluginWorkHelperTest {
    /**
     * Built per test instance; started intents are read from this activity's shadow, so it is the
     * screen the helper opens from.
     */
    private final UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class).setup().get();

    @Test
    public void aScreenOfThePlugInOpensFromTheCurrentScreenAndAnAppPageIsNotFound() {
        // FaceAuthInputActivity's bank card link
        assertTrue(PluginWorkHelper.jump("bank_card_auth?user_name=张三&id_no=110"));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.cyrotec.app.mass.user.activity.BankCardAuthActivity", started.getComponent().getClassName());
        // The query parameters of the link become string extras of the started intent.
        assertEquals("张三", started.getStringExtra("user_name"));

        assertFalse(PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=1"));
        PluginWorkHelper.showUserCard(7L);
        // getNextStartedActivity removes what it returns, so this null shows that neither the
        // ymtpage link nor the user card started a screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        PluginWorkHelper.jumpWebPage("https://help.example/page?id=1", "帮助");
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void anActionLinkGoesToThatPlugInsRouter() {
        List<String> handled = new ArrayList<>();
        // Registers a router under the package name that the action link's host names.
        PluginManager.getInstance().attachPlugin(new PluginPackage("com.cyrotec.app.mass.pay", null, new BasePluginActionRouter() {
            @Override
            public ActionReturn handleAction(String actionName, Map<String, String> params) {
                handled.add(actionName + " " + params.get("entity"));
                return new ActionReturn();
            }

            @Override
            public ActionReturn handleIntent(Intent intent) {
                return new ActionReturn();
            }
        }));
        assertTrue(PluginWorkHelper.jump("ymtaction://com.cyrotec.app.mass.pay/doOrderAction?entity=%7B%7D"));
        // The action name comes from the path, and the entity parameter arrives URL-decoded,
        // %7B%7D as {}.
        assertEquals("doOrderAction {}", handled.get(0));
        // A host with no attached plug-in makes jump return false.
        assertFalse(PluginWorkHelper.jump("ymtaction://com.cyrotec.app.mass.none/doOrderAction"));
    }

    @Test
    public void thePhoneBookIsAskedOverTheBusAndItsAnswerReachesTheCallback() {
        List<Object> asked = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        Subscription phoneBook = RxEvents.getInstance().asObservable(Long.class, "com.cyrotec.app.mass.phone_book_CHECK_IN_PHONE_BOOK").subscribe(id -> {
            asked.add(id);
            // The responder answers each check-in request by posting TRUE on the result topic.
            RxEvents.getInstance().post("com.cyrotec.app.mass.ACTION_CHECK_IN_PHONE_BOOK_RESULT", Boolean.TRUE);
        });
        PluginWorkHelper.checkInPhoneBook(42L, new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(Boolean value) {
                answers.add(value);
            }
        });
        // Runs pending main-thread work before the callback's answer is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42L, asked.get(0));
        assertEquals(Boolean.TRUE, answers.get(0));
        // Unsubscribes so the responder stays off the bus singleton after this test.
        phoneBook.unsubscribe();
    }
}
