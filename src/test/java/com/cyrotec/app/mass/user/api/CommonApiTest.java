/*
 * Logs in two accounts on the shared Backend rule, then, as the second, sets an alias and a
 * description for the first and follows it. It reads both back through the supply-shop check. An
 * id no login produced is refused for both the alias and the official account lookup.
 */
package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A peer's alias as the remark page saves it and the chat reads it, with who follows whom. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class CommonApiTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aliasIsReadBackWithFollowState() {
        // login answers the customer id, and the last login is the account later requests act as.
        long peer = Backend.login("13400000001");
        Backend.login("13400000002");
        // 424242 is an id no login in this test created, so the alias is refused.
        assertTrue(((YmtResponse) API.fetch(new UserCenterApi.SetAliasRequest(424242, "x", ""), "")).isStatusError());
        API.fetch(new UserCenterApi.SetAliasRequest(peer, "老王", "卖苹果的"), "");
        API.fetch(new UserCenterApi.AddContactsRequest(peer), "");
        CommonApi.CheckCollectSupplyShopResponse checked = API.fetch(new CommonApi.CheckCollectSupplyShopRequest(peer, null), "");
        assertEquals("老王", checked.result.remark);
        assertEquals("卖苹果的", checked.result.depiction);
        // follow reads 1 because of the AddContactsRequest above.
        assertEquals(1, checked.result.follow);
        assertTrue(((CommonApi.GetOfficialAccountSettingDetailResponse) API.fetch(
                new CommonApi.GetOfficialAccountSettingDetailRequest("d1", 424242), "")).isStatusError());
    }
}
