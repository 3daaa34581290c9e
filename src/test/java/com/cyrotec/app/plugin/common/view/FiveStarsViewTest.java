package com.cyrotec.app.plugin.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyrotec.app.application.BaseYMTApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rating row as the evaluation screen sets it up (score 0, selectable, click listener reading
 * the score): a tap on a star sets the score and reports it; a row that is not selectable keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class FiveStarsViewTest {

    @Test
    public void tapSetsTheScoreAndReportsIt() {
        FiveStarsView stars = new FiveStarsView(Robolectric.buildActivity(Activity.class).setup().get());
        List<Integer> reported = new ArrayList<>();
        stars.setScroe(0);
        stars.setSelectable(true);
        // The listener reads the score, so the tap must set the score before it reports.
        stars.setOnClickListener(v -> reported.add(stars.getScore()));

        // Child 2 is the third star, giving score 3; child 4 then gives 5.
        stars.getChildAt(2).performClick();
        stars.getChildAt(4).performClick();
        assertEquals(List.of(3, 5), reported);

        // Once the row isn't selectable, a tap keeps the score at 5 and isn't reported.
        stars.setSelectable(false);
        stars.getChildAt(0).performClick();
        assertEquals(5, stars.getScore());
        assertEquals(2, reported.size());
    }
}
