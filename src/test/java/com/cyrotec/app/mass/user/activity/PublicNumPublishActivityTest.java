/*
 * Runs the public-account verification screens under Robolectric against the Backend rule and
 * judges them only by what they do: whether they finish, what they start and what the status page
 * shows. The single test runs its steps in order. First the status page opens with no extras. Then
 * the form is filled twice through publish. Last, the intent the form starts after the valid name
 * is used to open the status page again.
 */
package com.cyrotec.app.mass.user.activity;

import static com.cyrotec.app.mass.user.activity.CompanyAuthActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Public-account verification: with nothing submitted the status page closes; a name that breaks
 * the naming rule is not sent; a valid one is stored by the server and the status page that
 * replaces the form shows it under review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class PublicNumPublishActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Fills the name and the introduction and taps confirm. The main looper is idled for 600 ms
     * between typing and the click, so any delayed work queued during that span runs first.
     */
    private static void publish(Activity form, String name) {
        ((EditText) form.findViewById(R.id.et_cb_public_num_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_public_num_introduce)).setText("每日行情和产地消息");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        form.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void submittedAccountIsShownUnderReview() throws Exception {
        // With no extras and nothing submitted for this user, the status page finishes by itself.
        Activity empty = Robolectric.buildActivity(PublicNumAuthStatusActivity.class).setup().get();
        waitFor(empty::isFinishing);

        Activity form = Robolectric.buildActivity(PublicNumPublishActivity.class).setup().get();
        // A name that starts with an underscore must be refused. After 100 ms the form is still
        // open and has started no activity.
        publish(form, "_行情");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());

        publish(form, "产地行情");
        waitFor(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(PublicNumAuthStatusActivity.class.getName(), next.getComponent().getClassName());

        // The status page is opened with the exact intent the form started. Under review, it hides
        // the edit button and stays open.
        Activity status = Robolectric.buildActivity(PublicNumAuthStatusActivity.class, next).setup().get();
        waitFor(() -> status.findViewById(R.id.rl_auth_status).getVisibility() == View.VISIBLE);
        assertEquals("审核中", ((TextView) status.findViewById(R.id.tv_public_num_status)).getText().toString());
        assertEquals(View.GONE, status.findViewById(R.id.btn_edit).getVisibility());
        assertFalse(status.isFinishing());
    }
}
