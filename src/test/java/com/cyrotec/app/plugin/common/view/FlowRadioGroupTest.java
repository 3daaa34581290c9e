/*
 * Adds three RadioButtons with generated ids to a FlowRadioGroup and clicks two to check single
 * choice. It then measures the group twice: first unconstrained to learn one button's width, then
 * exactly two and a half buttons wide, which forces the third onto a second line.
 */
package com.cyrotec.app.plugin.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.cyrotec.app.application.BaseYMTApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The option group of the comment list: one option checked at a time, options wrapping onto a
 * new line when the row is full.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class FlowRadioGroupTest {

    @Test
    public void checksOneAndWraps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowRadioGroup group = new FlowRadioGroup(activity);
        RadioButton[] buttons = new RadioButton[3];
        for (int i = 0; i < 3; i++) {
            buttons[i] = new RadioButton(activity);
            // The group reports the checked button by id, so each needs a distinct one.
            buttons[i].setId(View.generateViewId());
            buttons[i].setText("option " + i);
            group.addView(buttons[i]);
        }
        buttons[0].performClick();
        // Checking the third clears the first.
        buttons[2].performClick();
        assertFalse(buttons[0].isChecked());
        assertTrue(buttons[2].isChecked());
        assertEquals(buttons[2].getId(), group.getCheckedRadioButtonId());

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Unspecified in both directions lets each button take its natural width, read just below.
        group.measure(unspecified, unspecified);
        // room for two and a half buttons
        int width = buttons[0].getMeasuredWidth() * 5 / 2;
        group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified);
        group.layout(0, 0, width, group.getMeasuredHeight());
        assertEquals(buttons[0].getTop(), buttons[1].getTop());
        assertTrue(buttons[1].getLeft() > buttons[0].getLeft());
        // The wrapped button starts again at the left edge, below the first line.
        assertEquals(0, buttons[2].getLeft());
        assertTrue(buttons[2].getTop() >= buttons[0].getBottom());
    }
}
