/*
 * Wraps a plain child view in a SwipeRefreshLayoutWithHeaderView, feeds it synthetic drags through
 * pull and records in one list what the refresh listener and the onRefreshing callback hear, so
 * both their calls and their order are checked.
 */
package com.cyrotec.app.plugin.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.cyrotec.app.application.BaseYMTApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat page's pull-to-load: pulling down far enough and letting go starts a refresh, which
 * runs the listeners once until the page ends it; a short pull starts none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class SwipeRefreshLayoutWithHeaderViewTest {

    @Test
    public void refreshRunsTheListenersOnceUntilEnded() {
        SwipeRefreshLayoutWithHeaderView layout = new SwipeRefreshLayoutWithHeaderView(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> heard = new ArrayList<>();
        // Order in heard matters: onRefreshing is expected before the refresh listener.
        layout.setOnRefreshListener(() -> heard.add("refresh"));
        // Only onRefreshing is recorded; the pulling and ready-to-refresh stages are left empty.
        layout.setOnPullListener(new SwipeRefreshLayoutWithHeaderView.OnPullListener() {
            @Override
            public void onPulling(View header) {
            }

            @Override
            public void onCanRefreshing(View header) {
            }

            @Override
            public void onRefreshing(View header) {
                heard.add("refreshing");
            }
        });
        // The layout gets a child for the drag to act on.
        layout.addView(new View(layout.getContext()));
        // A 20 px drag stays short of a refresh, so nothing is heard.
        pull(layout, 20);
        assertTrue(heard.isEmpty());
        pull(layout, 400);
        layout.startRefresh();
        assertTrue(layout.isRefreshing());
        // After the long pull and startRefresh, exactly one refreshing-then-refresh pair has been
        // heard.
        assertEquals(List.of("refreshing", "refresh"), heard);

        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
        layout.startRefresh();
        // Once the refresh has ended, a new start adds a second pair, bringing heard to 4.
        assertEquals(4, heard.size());
    }

    private static void pull(View view, float distance) {
        // Down at (10, 10), moves to half and then full distance, and up at the end, with event
        // times 0 to 30 ms, so the layout sees movement before the release.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10 + distance / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
    }
}
