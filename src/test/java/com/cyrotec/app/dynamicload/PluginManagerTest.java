/*
 * Robolectric tests of PluginManager under YmtPluginApp. One sets an activity-not-found listener
 * and checks that starting an unresolvable class from UserAuthActivity starts the listener's
 * re-targeted intent. The other checks which plug-ins are registered and that routing to an absent
 * plug-in's action returns STATUS_NO_PLUGIN.
 */
package com.cyrotec.app.dynamicload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.router.ymtinternal.YmtActionRouter;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The loaded plug-ins, and intents whose activity can't be resolved (UserApp re-targets them). */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class PluginManagerTest {

    /**
     * PluginManager is one shared instance for all tests, so the listener is cleared to keep one
     * test's listener from affecting the next.
     */
    @After
    public void noListener() {
        PluginManager.getInstance().setOnActivityNotFoundListener(null);
    }

    @Test
    public void anIntentWhoseActivityIsNotFoundStartsWhatTheListenerReturns() {
        // Keeps the class name and swaps the package to com.cyrotec.app.plugin.
        PluginManager.getInstance().setOnActivityNotFoundListener(intent ->
                intent.setComponent(new ComponentName("com.cyrotec.app.plugin", intent.getComponent().getClassName())));
        UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        // The test relies on this class not resolving in the app's own package; that is what makes
        // the listener run.
        screen.startActivity(new Intent().setClassName(screen.getPackageName(), "com.aliyun.aliyunface.ui.ToygerActivity"));
        // getNextStartedActivity returns the intent actually started, which must carry the
        // re-targeted component.
        assertEquals(new ComponentName("com.cyrotec.app.plugin", "com.aliyun.aliyunface.ui.ToygerActivity"),
                shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void theApplicationLoadsItsPlugInAndActionsForAnotherAreNotFound() {
        // The common plug-in's application is the test's application object itself.
        assertSame(RuntimeEnvironment.getApplication(),
                PluginManager.getInstance().getPlugin("com.cyrotec.app.plugin.common").getApplication());
        // No plug-in is registered under the OCR package.
        assertNull(PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.ocr"));
        ActionReturn answer = YmtActionRouter.route("com.cyrotec.app.mass.ymt_main", "setTodayUpdated", new HashMap<>());
        // ymt_main has no loaded plug-in either, so the router answers STATUS_NO_PLUGIN instead of
        // running the action.
        assertEquals(ActionReturn.STATUS_NO_PLUGIN, answer.status);
    }
}
