/*
 * Checks the dialog removal request's JSON body and that the response's status field alone decides
 * isStatusError.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeChatUserApiTest {

    @Test
    public void aDialogRemovalPostsItsIdsAndReadsTheServersStatus() throws Exception {
        // The constructor's two ints become dialog_id and message_type in that order, here 7 and
        // 2.
        JSONObject body = new NativeChatUserApi.MessageDialogRemoveRequest(7, 2).toJSONObject();
        assertEquals(7, body.getInt("dialog_id"));
        assertEquals(2, body.getInt("message_type"));

        NativeChatUserApi.MessageDialogRemoveResponse refused = new NativeChatUserApi.MessageDialogRemoveResponse();
        // A nonzero status such as 3 marks an error, while status 0 does not.
        refused.populateUsingJSONObject(new JSONObject("{\"status\":3}"));
        assertTrue(refused.isStatusError());
        NativeChatUserApi.MessageDialogRemoveResponse done = new NativeChatUserApi.MessageDialogRemoveResponse();
        done.populateUsingJSONObject(new JSONObject("{\"status\":0}"));
        assertFalse(done.isStatusError());
    }
}
