/*
 * Builds NewsInteractEntity notices in memory and opens FollowersListActivity with them through
 * getIntent2Me, with no server involved. The page's header and its RecyclerView's item count
 * follow the notice's customers list, and an empty list finishes the page during setup.
 */
package com.cyrotec.app.mass.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.apiEntity.NewsCustomerEntity;
import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The followers of an interaction notice, one row each; a notice without any closes the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserApp.class)
public class FollowersListActivityTest {

    /**
     * Each follower gets customer_id 100 plus its index, so two names give 100 and 101; every
     * notice has type "follow".
     */
    private static NewsInteractEntity notice(String... names) {
        NewsInteractEntity entity = new NewsInteractEntity();
        entity.type = "follow";
        entity.customers = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            NewsCustomerEntity customer = new NewsCustomerEntity();
            customer.customer_id = 100 + i;
            customer.display_name = names[i];
            entity.customers.add(customer);
        }
        return entity;
    }

    @Test
    public void listsEachFollower() {
        FollowersListActivity page = Robolectric.buildActivity(FollowersListActivity.class,
                FollowersListActivity.getIntent2Me(notice("老王", "小李"))).setup().get();
        // The header counts the notice's customers: two names give a count of 2.
        assertEquals("2人关注", ((TextView) page.findViewById(R.id.app_header_text)).getText().toString());
        // There is one adapter item per customer in the notice.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rl_follower)).getAdapter().getItemCount());
    }

    @Test
    public void aNoticeWithoutFollowersClosesThePage() {
        // An empty customers list leaves the page finishing already after setup.
        assertTrue(Robolectric.buildActivity(FollowersListActivity.class,
                FollowersListActivity.getIntent2Me(notice())).setup().get().isFinishing());
    }
}
