package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The call guide pages through the market's users I have not added. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class UserGuideApiTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void guidePagesThroughUsersNotAdded() {
        // Each login makes that user the current one, so the guide below is called by the last
        // login.
        Backend.login("13100000001");
        Backend.login("13100000002");
        Backend.login("13100000003");
        // The first argument moves by the page size: 0 starts the first page of 2, and 2 starts
        // the second.
        assertEquals(2, ((UserGuideApi.GuideCallphoneListResponse) API.fetch(new UserGuideApi.GuideCallphoneListRequest(0, 2), "")).result.size());
        // user 1 and two others: the second page holds the last one
        assertEquals(1, ((UserGuideApi.GuideCallphoneListResponse) API.fetch(new UserGuideApi.GuideCallphoneListRequest(2, 2), "")).result.size());
    }
}
