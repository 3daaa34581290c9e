/*
 * Builds one CommonEmptyView through its Builder and one through chained setters, then reads the
 * children by index: child 0 shows only once an image is set, child 1 carries the title, child 2
 * is visible with a description, and child 3 is the button.
 */
package com.cyrotec.app.plugin.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrotec.app.application.BaseYMTApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The empty states of the contacts list: what is set shows, what is not stays hidden, and the
 * button runs its listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class CommonEmptyViewTest {

    @Test
    public void showsWhatIsSetAndRunsTheButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // desc is given before title here, and the title still lands in child 1.
        CommonEmptyView built = new CommonEmptyView.Builder(activity).desc("关注感兴趣的人").title("您还没有关注任何人").build();
        assertEquals(View.GONE, built.getChildAt(0).getVisibility());
        assertEquals("您还没有关注任何人", ((TextView) built.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, built.getChildAt(2).getVisibility());
        assertEquals(View.GONE, built.getChildAt(3).getVisibility());

        // An array so the click lambda can set the flag.
        boolean[] clicked = {false};
        CommonEmptyView login = new CommonEmptyView(activity);
        // Each setter returns the view, so the calls chain.
        login.setImage(CommonEmptyView.EMPTY_IMAGE_DEFAULT).setDesc("登录查看").setButton("去登录").setStyle(2)
                .setOnButtonClickListener(v -> clicked[0] = true);
        Button button = (Button) login.getChildAt(3);
        // Setting button text makes the button visible, where the built view without one kept it
        // gone.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, login.getChildAt(0).getVisibility());
        button.performClick();
        assertTrue(clicked[0]);
    }
}
