/*
 * Has a buyer rate one seller twice and cancel a third rating. It then acts as the seller to read
 * the summary and the bad rating, reply to it and appeal it once each, and list the ratings in two
 * orders. Finally the buyer is shown to be unable to reply. Each Backend.login makes that phone's
 * account the acting one, so the order of the logins decides who each request comes from.
 */
package com.cyrotec.app.mass.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.api.EvaluationApi.EvaluateRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A rating a buyer leaves, as the seller reads, answers and appeals it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class EvaluationApiTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void ratingIsReadRepliedAndAppealed() {
        long seller = Backend.login("13300000001");
        Backend.login("13300000002");
        // Two stored ratings, for orders 9 and 10, with scores 100 and 40.
        API.fetch(new EvaluateRequest(seller, "order", 9, 100, "货好", 5, null, null, null), "");
        API.fetch(new EvaluateRequest(seller, "order", 10, 40, "太慢", 5, null, null, null), "");
        // a cancelled rating stores nothing
        API.fetch(new EvaluateRequest(seller, "order", 11, 5, 2), "");
        // From here on, requests come from the seller.
        Backend.login("13300000001");

        EvaluationApi.UserCommentListResponse all = API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 0, 0), "");
        // Only the two stored ratings count, one good and one bad.
        assertEquals(2, all.getGeneral().total_count);
        assertEquals(1, all.getGeneral().good_count);
        assertEquals(1, all.getGeneral().bad_count);
        // The scores average (100 + 40) / 2 = 70 on a 100 scale, which is 3.5 out of 5.
        assertEquals("3.5", all.getGeneral().show_score5);
        // With 3 in this position, the list holds only the rating written "太慢".
        EvaluationApi.UserCommentListResponse bad = API.fetch(new EvaluationApi.UserCommentListRequest(0, 20, seller, 3, 0), "");
        assertEquals(1, bad.getComments().size());
        long badId = bad.getComments().get(0).id;
        assertEquals("太慢", bad.getComments().get(0).content);

        assertFalse(((YmtResponse) API.fetch(new EvaluationApi.SellerReplyRequest(badId, "已改进物流"), "")).isStatusError());
        // A second reply to the same rating is refused, and so is a second appeal below.
        assertTrue(((YmtResponse) API.fetch(new EvaluationApi.SellerReplyRequest(badId, "again"), "")).isStatusError());
        assertFalse(((YmtResponse) API.fetch(new EvaluationApi.SellerApealCommentRequest(badId), "")).isStatusError());
        assertTrue(((YmtResponse) API.fetch(new EvaluationApi.SellerApealCommentRequest(badId), "")).isStatusError());

        // worst first
        EvaluationApi.SellerCommentListResponse mine = API.fetch(new EvaluationApi.SellerCommentListRequest(4, 0, 20), "");
        assertEquals(2, mine.comments.size());
        // The first entry carries status 2 and the reply saved above.
        assertEquals(2, mine.comments.get(0).comment_detail.status);
        assertEquals("已改进物流", mine.comments.get(0).comment_detail.reply);
        // With 1 as the first argument, the bad rating also comes first.
        assertEquals(badId, ((EvaluationApi.SellerCommentListResponse) API.fetch(new EvaluationApi.SellerCommentListRequest(1, 0, 20), "")).comments.get(0).comment_detail.id);
        // the buyer is not the one to answer
        Backend.login("13300000002");
        assertTrue(((YmtResponse) API.fetch(new EvaluationApi.SellerReplyRequest(badId, "x"), "")).isStatusError());
        // The buyer's own list holds the two stored ratings, not the cancelled one.
        assertEquals(2, ((EvaluationApi.BuyerCommentListResponse) API.fetch(new EvaluationApi.BuyerCommentListRequest(1, 0, 20), "")).comments.size());
    }
}
