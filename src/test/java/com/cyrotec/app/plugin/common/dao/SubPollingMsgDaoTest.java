/*
 * Fills the polling_msg table directly with SQL and reads it through the DAO that ImplFactory
 * returns for IPollingMsgDao, cast to SubPollingMsgDao for the paged topic queries. Four rows
 * across three topics let the test check topic filtering, newest-first order and paging, then that
 * marking read and deleting are seen by later queries.
 */
package com.cyrotec.app.plugin.common.dao;

import static org.junit.Assert.assertEquals;

import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.push.entity.PollingMsg;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.util.ImplFactory;
import com.tencent.wcdb.database.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The notice centre's store as the screens reach it: ImplFactory's IPollingMsgDao and the topic pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class SubPollingMsgDaoTest {

    private static void insert(long id, String topic, long time) {
        // Bind arguments fill the row, and the title is derived from the id.
        YmtChatDbManager.getInstance().getDatabase().execSQL(
                "INSERT INTO polling_msg (message_id, topic, title, time) VALUES (?, ?, ?, ?)",
                new Object[]{id, topic, "notice " + id, time});
    }

    @Test
    public void pagesByTopicNewestFirstAndTheReadAndDeletedStatesHold() {
        SQLiteDatabase db = YmtChatDbManager.getInstance().getDatabase();
        // Starts from an empty table so the counts below rest only on the four rows inserted here.
        db.execSQL("DELETE FROM polling_msg");
        insert(1, "interaction_notice", 1000);
        insert(2, "interaction_notice", 3000);
        insert(3, "promotion", 2000);
        insert(4, "merchant", 4000);
        IPollingMsgDao dao = ImplFactory.getImpl(IPollingMsgDao.class);
        // The cast fails if the factory returns another implementation, so it also checks which
        // DAO the screens get.
        SubPollingMsgDao pages = (SubPollingMsgDao) dao;

        // With limit 2 and offset 0 the listed topics give ids 2 (time 3000) and 3 (time 2000);
        // offset 2 then gives id 1, and the merchant row shows only in the WithOut query.
        List<PollingMsg> interaction = pages.querySystemCenterLimitedWith(Arrays.asList("interaction_notice", "promotion"), 2, 0);
        assertEquals(Long.valueOf(2), interaction.get(0).getMessageId());
        assertEquals(Long.valueOf(3), interaction.get(1).getMessageId());
        // The stored time comes back as a Date with the same millisecond value.
        assertEquals(3000, interaction.get(0).getTime().getTime());
        assertEquals(Long.valueOf(1), pages.querySystemCenterLimitedWith(Arrays.asList("interaction_notice", "promotion"), 2, 2).get(0).getMessageId());
        List<PollingMsg> others = pages.querySystemCenterLimitedWithOut(Arrays.asList("interaction_notice", "promotion"), 20, 0);
        assertEquals(1, others.size());
        assertEquals("merchant", others.get(0).getTopic());

        dao.markReadByTopic("interaction_notice");
        // deleteMessage takes the message id as a string.
        dao.deleteMessage("3");
        interaction = pages.querySystemCenterLimitedWith(Arrays.asList("interaction_notice", "promotion"), 20, 0);
        assertEquals(2, interaction.size());
        assertEquals(1, interaction.get(0).getIsRead());
        assertEquals(0, pages.querySystemBusinessMustInfo(Arrays.asList("interaction_notice"), 20, 0, true).size());
    }
}
