/*
 * Checks that AutoReplyManager seeds the default question list once for each user and keeps
 * removals across later initializeIfNeeded calls. The phone number and customer ID are set before
 * the singleton is used. Switching the customer ID afterwards makes the same instance report
 * another user's list.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class AutoReplyManagerTest {

    @Test
    public void eachUserGetsTheDefaultQuestionsOnceAndKeepsTheirRemovals() {
        AppPreferences.getInstance().setPhoneNumber("13800000000");
        UserInfoManager.getInstance().setCustomerId("42");
        AutoReplyManager manager = AutoReplyManager.getInstance();

        // The first call seeds 14 default questions.
        manager.initializeIfNeeded();
        List<String> questions = manager.getQuestions();
        assertEquals(14, questions.size());
        manager.removeQuestion("加包装怎么收费？");
        // A repeat call must not reseed: 14 minus the one removed leaves 13, and the removed text
        // stays out.
        manager.initializeIfNeeded();
        questions = manager.getQuestions();
        assertEquals(13, questions.size());
        assertFalse(questions.contains("加包装怎么收费？"));

        UserInfoManager.getInstance().setCustomerId("43");
        // Customer 43 gets no initializeIfNeeded call, so the list is empty and the seeded state
        // does not carry over between users.
        assertTrue(manager.getQuestions().isEmpty());
    }
}
