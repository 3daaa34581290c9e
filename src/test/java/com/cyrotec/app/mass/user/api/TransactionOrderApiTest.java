/*
 * Places orders straight into OrderRoutes and sets the current customer id on UserInfoManager
 * instead of logging in. It then lists the orders with one peer, sets a delivery address on an
 * order and reads that order's detail. The test expects orders with a third customer and unknown
 * order ids to be kept out of the answers.
 */
package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.server.OrderRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chat's order strip: the orders with a peer, one order's detail and its delivery address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class TransactionOrderApiTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void ordersWithPeerAreListedAndOneIsDetailed() {
        OrderRoutes.place("T-1", 301, 302, "apples");
        OrderRoutes.place("T-2", 302, 301, "pears");
        OrderRoutes.place("T-3", 301, 303, "plums");
        // The requests act for customer 301, taken from UserInfoManager rather than from a login.
        UserInfoManager.getInstance().setCustomerId("301");

        // Peer 302 matches T-1 and T-2 whichever side 301 is on, T-3 with 303 is left out, and the
        // list keeps the placement order.
        TransactionOrderApi.ChatOrderListResponse list = API.fetch(new TransactionOrderApi.ChatOrderListRequest(302, 7), "");
        assertEquals(2, list.payload.order_list.size());
        assertEquals("T-1", list.payload.order_list.get(0).getOrder_id());
        assertEquals("T-2", list.payload.order_list.get(1).getOrder_id());
        // No order links 301 with 304, so the list is present but empty.
        assertTrue(((TransactionOrderApi.ChatOrderListResponse) API.fetch(
                new TransactionOrderApi.ChatOrderListRequest(304, 7), "")).payload.order_list.isEmpty());

        assertFalse(((TransactionOrderApi.SetAddrResponse) API.fetch(new TransactionOrderApi.SetAddrRequest("T-1", 9, 7), "")).isStatusError());
        TransactionOrderApi.OrderDetailResponse detail = API.fetch(new TransactionOrderApi.OrderDetailRequest("T-1"), "");
        assertEquals("apples", detail.payload.getProduct_name());
        // 301 is the first party of T-1 and gets user type 1.
        assertEquals(1, detail.payload.getUser_type());
        assertEquals(9, detail.payload.getRecv().location_id);

        // 301 is the second party of T-2, and setting its address is refused.
        assertTrue(((TransactionOrderApi.SetAddrResponse) API.fetch(new TransactionOrderApi.SetAddrRequest("T-2", 9, 7), "")).isStatusError());
        assertTrue(((TransactionOrderApi.OrderDetailResponse) API.fetch(new TransactionOrderApi.OrderDetailRequest("T-404"), "")).isStatusError());
    }
}
