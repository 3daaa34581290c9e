/*
 * Reads and updates the polling_msg table of the chat database, which is fetched once when the DAO
 * is built. The three page queries build a WHERE clause with one placeholder per topic and share
 * query. query binds the topics, orders and pages the rows, then turns each row into a PollingMsg
 * by copying columns into a JsonObject under the names Gson maps onto PollingMsg. The four update
 * methods each run one parameterised statement, keyed by message id, topic or message key.
 */
package com.cyrotec.app.plugin.common.dao;

import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.push.entity.PollingMsg;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The notice-centre messages in the chat store ("polling_msg"): pages of them by topic, newest
 * first, and their read, deleted and status changes.
 */
public class SubPollingMsgDao implements IPollingMsgDao {

    /**
     * Holds whatever the manager returned when this DAO was constructed; later changes in the
     * manager are not picked up.
     */
    private final SQLiteDatabase database = YmtChatDbManager.getInstance().getDatabase();

    /** A page of the messages of these topics. */
    public List<PollingMsg> querySystemCenterLimitedWith(List<String> topics, int limit, int offset) {
        return query("topic IN (" + marks(topics) + ")", topics, "time DESC", limit, offset);
    }

    /** A page of the messages of no topic in the list. */
    public List<PollingMsg> querySystemCenterLimitedWithOut(List<String> topics, int limit, int offset) {
        return query("topic NOT IN (" + marks(topics) + ")", topics, "time DESC", limit, offset);
    }

    /** A page of the messages of these topics, unread ones first (only those when unreadOnly). */
    public List<PollingMsg> querySystemBusinessMustInfo(List<String> topics, int limit, int offset, boolean unreadOnly) {
        // With unreadOnly false, the sort puts rows with is_read 0 before rows with is_read 1,
        // each group newest first.
        return query("topic IN (" + marks(topics) + ")" + (unreadOnly ? " AND is_read = 0" : ""), topics,
                "is_read ASC, time DESC", limit, offset);
    }

    @Override
    public void markRead(String messageId) {
        database.execSQL("UPDATE polling_msg SET is_read = 1 WHERE message_id = ?", new Object[]{messageId});
    }

    @Override
    public void markReadByTopic(String topic) {
        database.execSQL("UPDATE polling_msg SET is_read = 1 WHERE topic = ?", new Object[]{topic});
    }

    @Override
    public void deleteMessage(String messageId) {
        database.execSQL("DELETE FROM polling_msg WHERE message_id = ?", new Object[]{messageId});
    }

    @Override
    public void updateStatus(String key, String status) {
        database.execSQL("UPDATE polling_msg SET status = ? WHERE msg_key = ?", new Object[]{status, key});
    }

    private static String marks(List<String> topics) {
        // For topics [a, b, c] this gives "?,?,?". An empty list gives "", so the clause reads
        // "topic IN ()" and no topics are bound.
        return topics.isEmpty() ? "" : String.join(",", Collections.nCopies(topics.size(), "?"));
    }

    private List<PollingMsg> query(String where, List<String> topics, String order, int limit, int offset) {
        List<PollingMsg> messages = new ArrayList<>();
        // The selection args are the topics in list order, matching the placeholders from marks.
        // The limit string is "offset,limit": offset 20 and limit 10 give "20,10", which skips 20
        // rows and returns the next 10.
        Cursor c = database.query("polling_msg", null, where, topics.toArray(new String[0]), null, null, order,
                offset + "," + limit);
        try {
            while (c.moveToNext()) {
                JsonObject json = new JsonObject();
                json.addProperty("messageId", c.getLong(c.getColumnIndexOrThrow("message_id")));
                json.addProperty("pulledMsgId", c.getLong(c.getColumnIndexOrThrow("pulled_msg_id")));
                // Each pair holds the JSON name first and the column name second; only intentArg1
                // differs from its column, intent_arg1.
                for (String[] column : Arrays.asList(new String[]{"topic", "topic"}, new String[]{"title", "title"},
                        new String[]{"text", "text"}, new String[]{"intentArg1", "intent_arg1"}, new String[]{"payload", "payload"})) {
                    json.addProperty(column[0], c.getString(c.getColumnIndexOrThrow(column[1])));
                }
                json.addProperty("action", c.getInt(c.getColumnIndexOrThrow("action")));
                json.addProperty("isRead", c.getInt(c.getColumnIndexOrThrow("is_read")));
                // A new Gson is made for each row. time is set afterwards, because it is turned
                // into a Date from the stored long, read as milliseconds.
                PollingMsg msg = new Gson().fromJson(json, PollingMsg.class);
                msg.setTime(new Date(c.getLong(c.getColumnIndexOrThrow("time"))));
                messages.add(msg);
            }
        } finally {
            // Closed in finally so a missing column, which getColumnIndexOrThrow reports by
            // throwing, does not leave the cursor open.
            c.close();
        }
        return messages;
    }
}
