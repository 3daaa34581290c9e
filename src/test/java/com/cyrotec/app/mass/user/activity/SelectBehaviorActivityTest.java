package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Choosing a role: a user without a nickname goes on to write their details (the page waits for
 * them), one with a nickname goes on to the host's main page and the choice closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class SelectBehaviorActivityTest {

    @Test
    public void eachChoiceGoesOn() {
        // Without a nickname the choice leads to WriteUserInfoActivity and the page stays open.
        UserInfoManager.getInstance().setNickName("");
        SelectBehaviorActivity buyer = Robolectric.buildActivity(SelectBehaviorActivity.class, SelectBehaviorActivity.getIntent2me())
                .setup().get();
        buyer.findViewById(R.id.fl_select_behavior_buy).performClick();
        Intent next = shadowOf(buyer).getNextStartedActivity();
        assertEquals(WriteUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(buyer.isFinishing());

        // Set before the second page is built, so it sees a nickname.
        UserInfoManager.getInstance().setNickName("老王");
        SelectBehaviorActivity supplier = Robolectric.buildActivity(SelectBehaviorActivity.class, SelectBehaviorActivity.getIntent2me())
                .setup().get();
        supplier.findViewById(R.id.fl_select_behavior_supply).performClick();
        // Only closing is checked; the started page is not.
        assertTrue(supplier.isFinishing());
    }
}
