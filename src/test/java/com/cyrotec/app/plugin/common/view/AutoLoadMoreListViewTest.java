/*
 * Puts an AutoLoadMoreListView over an ArrayAdapter in a bare activity, lays it out at a fixed
 * 480×2000 size and counts how often the load-more listener is called as rows are added and
 * loading is switched off.
 */
package com.cyrotec.app.plugin.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cyrotec.app.application.BaseYMTApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The follower and call-guide lists: reaching the last row asks for the next page once per page;
 * with loading turned off (no more pages) nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class AutoLoadMoreListViewTest {

    @Test
    public void asksForTheNextPageOncePerPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoLoadMoreListView list = new AutoLoadMoreListView(activity);
        List<String> rows = new ArrayList<>(List.of("a", "b"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows);
        // A one-element array, because the lambda can only capture an effectively final local.
        int[] asked = {0};
        list.setOnLoadMoreListener(() -> asked[0]++);
        list.setAdapter(adapter);
        layout(list);
        // A second layout with unchanged rows must not ask again.
        layout(list);
        assertEquals(1, asked[0]);

        // The added row makes a new last row, so the next layout asks once more.
        adapter.add("c");
        layout(list);
        assertEquals(2, asked[0]);

        // With loading off, the new last row is reached and nothing is asked.
        list.setLoadMoreEnable(false);
        adapter.add("d");
        layout(list);
        assertEquals(2, asked[0]);
    }

    private static void layout(View view) {
        // Exact specs on both sides, so the list's size does not depend on its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }
}
