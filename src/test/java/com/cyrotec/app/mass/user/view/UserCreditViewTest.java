/*
 * Builds UserCreditView on a real activity from a credit entity and a customer id, checks the two
 * numbers it shows, and checks which screen a click starts.
 */
package com.cyrotec.app.mass.user.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.activity.UserReceivedCommentListActivity;
import com.cyrotec.app.mass.user.apiEntity.CreditEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A user's credit: the count and score of the ratings, and a tap opens the comments the user received. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class UserCreditViewTest {

    @Test
    public void showsTheCreditAndOpensTheReceivedComments() {
        // The view is built on an activity so that the screen it starts is recorded on that
        // activity's shadow.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CreditEntity credit = new CreditEntity();
        credit.assessment_num = 12;
        credit.show_score5 = 4.5;
        credit.show_star5 = 4;
        UserCreditView view = new UserCreditView(screen, credit, 1001);
        // The label is the rating count followed by a suffix and the score is show_score5 as text;
        // the star count is set but not checked here.
        assertEquals("12个评价", ((TextView) view.findViewById(R.id.tv_user_credit_num)).getText().toString());
        assertEquals("4.5", ((TextView) view.findViewById(R.id.tv_user_credit)).getText().toString());

        view.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserReceivedCommentListActivity.class.getName(), opened.getComponent().getClassName());
        // The numeric customer id passed to the constructor arrives as the string extra "1001".
        assertEquals("1001", opened.getStringExtra("customer_id"));
    }
}
