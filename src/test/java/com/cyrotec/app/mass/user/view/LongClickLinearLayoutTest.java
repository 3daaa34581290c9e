/*
 * Runs the same tap-then-hold gesture on two LongClickLinearLayout classes from different
 * packages, each set as an activity's content view. tapThenHold sends touch events stamped with
 * the current uptime and advances the main looper's clock between them. It checks the listener
 * count 400 ms and 700 ms after the second press. longClicks is a one-element array so the lambdas
 * can increment it, and it is reset between the two layouts.
 */
package com.cyrotec.app.mass.user.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A chat bubble's long press, in both copies of the layout: a tap followed within 600 ms by a
 * press that is held calls the listener once, 600 ms after that press.
 */
@RunWith(RobolectricTestRunner.class)
public class LongClickLinearLayoutTest {
    private final int[] longClicks = new int[1];

    private static void touch(ViewGroup view, int action) {
        long now = SystemClock.uptimeMillis();
        // Event times come from the same uptime clock that idleMainLooper advances, so the
        // layout's delayed work and the event times agree.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private void tapThenHold(ViewGroup layout) {
        touch(layout, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        touch(layout, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // This second press comes 200 ms after the tap was released, 300 ms after the tap began.
        touch(layout, MotionEvent.ACTION_DOWN);

        // At 400 ms after the press nothing has fired. By 700 ms the 600 ms delay has passed and
        // there is exactly one call.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0, longClicks[0]);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, longClicks[0]);
    }

    @Test
    public void aTapThenAHeldPressIsOneLongClickAfterThePress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LongClickLinearLayout layout = new LongClickLinearLayout(activity);
        layout.setLongClickListener(() -> longClicks[0]++);
        activity.setContentView(layout);
        tapThenHold(layout);

        longClicks[0] = 0;
        com.cyrotec.app.sdk.chat.support.view.LongClickLinearLayout chatLayout =
                new com.cyrotec.app.sdk.chat.support.view.LongClickLinearLayout(activity);
        chatLayout.setLongClickListener(() -> longClicks[0]++);
        activity.setContentView(chatLayout);
        tapThenHold(chatLayout);
    }
}
