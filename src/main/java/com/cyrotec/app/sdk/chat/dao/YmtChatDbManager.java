/*
 * Keeps the chat data in one WCDB SQLite database that a lazily built singleton opens for writing
 * on the first getInstance call, creating every table in onCreate. The four inner DAOs are
 * non-static, so they all work on the outer class's one database connection, and MessageDao
 * reaches ConversionDao through the same instance to reset a dialog's unread count. Text messages
 * and contacts are written twice, into the plain table and into an fts4 mirror. Each DAO method
 * that changes an id, removes a row or withdraws a message updates the mirror as well, so search
 * stays in step. SearchDao reads those mirrors joined back to the plain tables.
 */
package com.cyrotec.app.sdk.chat.dao;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtFriend;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteException;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat store: one database with the dialogs ("conversion"), their messages ("message", and
 * the text of text messages in the full-text table "message_content"), the contacts ("friends",
 * "friend_fts"), the dialogs' system tips ("sys_tips") and the notice-centre messages ("polling_msg").
 * Each DAO works on its tables.
 */
public class YmtChatDbManager {

    private static final String DB_NAME = "ymt_chat.db";
    /**
     * Version 1 with an empty onUpgrade: onCreate runs only when the file does not exist yet, so a
     * changed CREATE statement reaches existing installs only if both the version and onUpgrade
     * change.
     */
    private static final int DB_VERSION = 1;
    /**
     * volatile so the double-checked locking in getInstance does not hand another thread a
     * reference to a partly built manager.
     */
    private static volatile YmtChatDbManager instance;

    /**
     * One writable connection shared by all DAOs and handed out by getDatabase; it is opened in
     * the constructor and not closed anywhere in this class.
     */
    private final SQLiteDatabase database;
    /**
     * Field initializers run before the constructor body assigns database, which works because the
     * DAOs only read that field when one of their methods is called.
     */
    private final ConversionDao conversionDao = new ConversionDao();
    private final MessageDao messageDao = new MessageDao();
    private final FriendDao friendDao = new FriendDao();
    private final SearchDao searchDao = new SearchDao();

    private YmtChatDbManager(Context context) {
        // getWritableDatabase opens the file and, for a new file, runs onCreate before returning,
        // so the tables exist once the constructor ends; this happens on whichever thread first
        // calls getInstance.
        database = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // dialog_id is UNIQUE, which makes the replace in insertConversion overwrite the
                // row of the same dialog and makes updateLocalDialogId delete instead of rename
                // when the server id already has a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS conversion (_id INTEGER PRIMARY KEY AUTOINCREMENT, dialog_id TEXT UNIQUE, dialog_type INTEGER DEFAULT 0, peer_uid INTEGER, peer_type INTEGER DEFAULT 0, peer_name TEXT, icon_url TEXT, remark TEXT, description TEXT, summary TEXT, action_time INTEGER, not_read_cnt INTEGER DEFAULT 0, draft TEXT, disturb INTEGER DEFAULT 0, top INTEGER DEFAULT 0)");
                // msg_id has no UNIQUE constraint, so the same id can be stored twice; every
                // update and delete by msg_id touches all such rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS message (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, dialog_id TEXT, dialog_native_id INTEGER DEFAULT 0, dialog_type INTEGER DEFAULT 0, customer_id INTEGER, content TEXT, msg_type INTEGER, action_time INTEGER, msg_meta TEXT, is_mine INTEGER, status INTEGER)");
                // fts4 tables have no constraints or ordinary indexes; msg_id, dialog_id and
                // action_time are kept as extra text columns so search results can be joined to
                // dialogs and sorted by time.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS message_content USING fts4(content, msg_id, dialog_id, action_time)");
                // customer_id is UNIQUE, so the replace in insertFriend keeps one row per contact.
                db.execSQL("CREATE TABLE IF NOT EXISTS friends (_id INTEGER PRIMARY KEY AUTOINCREMENT, customer_id INTEGER UNIQUE, customer_id_type INTEGER DEFAULT 0, peer_name TEXT, icon_url TEXT, remark TEXT, description TEXT)");
                // peer_uid links a row to friends.customer_id; with no key here, insertFriend
                // deletes the old row itself before inserting a new one.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS friend_fts USING fts4(peer_uid, peer_name, remark, description)");
                db.execSQL("CREATE TABLE IF NOT EXISTS sys_tips (_id INTEGER PRIMARY KEY AUTOINCREMENT, dialog_id TEXT, msg_id INTEGER DEFAULT 0, type TEXT, position TEXT, content TEXT, card TEXT)");
                // message_id is an INTEGER PRIMARY KEY, so it is the rowid itself and its values
                // must be distinct.
                db.execSQL("CREATE TABLE IF NOT EXISTS polling_msg (message_id INTEGER PRIMARY KEY, pulled_msg_id INTEGER DEFAULT 0, topic TEXT, title TEXT, text TEXT, action INTEGER DEFAULT 0, intent_arg1 TEXT, payload TEXT, time INTEGER, is_read INTEGER DEFAULT 0, msg_key TEXT, status TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * The unsynchronized first test keeps later calls lock-free, and the second test inside the
     * lock stops two threads that both saw null from building two managers.
     */
    public static YmtChatDbManager getInstance() {
        if (instance == null) {
            synchronized (YmtChatDbManager.class) {
                if (instance == null) {
                    instance = new YmtChatDbManager(BaseYMTApp.getContext());
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public ConversionDao getConversionDao() {
        return conversionDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

    /** Dialogs. */
    public class ConversionDao {

        /**
         * replace deletes an existing row with the same dialog_id and inserts a new one, so draft,
         * disturb and top, which are not put here, fall back to their column defaults (NULL, 0, 0)
         * and the dialog gets a new _id; that id is written back as the conversation's native id.
         */
        public long insertConversion(YmtConversation conversation) {
            ContentValues cv = new ContentValues();
            cv.put("dialog_id", conversation.getDialog_id());
            cv.put("dialog_type", conversation.getDialog_type());
            cv.put("peer_uid", conversation.getPeer_uid());
            cv.put("peer_type", conversation.getPeer_type());
            cv.put("peer_name", conversation.getPeer_name());
            cv.put("icon_url", conversation.getPeer_icon_url());
            cv.put("remark", conversation.getRemark());
            cv.put("description", conversation.getDescription());
            cv.put("summary", conversation.getSummary());
            cv.put("action_time", conversation.getAction_time());
            cv.put("not_read_cnt", conversation.getNot_read_cnt());
            long id = database.replace("conversion", null, cv);
            conversation.setNative_id(id);
            return id;
        }

        /**
         * A null id returns null without querying; only the first row is read, and dialog_id is
         * unique anyway.
         */
        public YmtConversation queryConversionByDialogId(String dialogId) {
            if (dialogId == null) {
                return null;
            }
            return first(database.query("conversion", null, "dialog_id = ?", new String[]{dialogId}, null, null, null));
        }

        /**
         * A customer can have several dialogs; the one with the latest action_time is returned
         * whatever its dialog_type, while queryDialogIdByCustomerId filters by type.
         */
        public YmtConversation queryConversionByCustomerId(long customerId) {
            return first(database.query("conversion", null, "peer_uid = ?", new String[]{String.valueOf(customerId)},
                    null, null, "action_time desc", "1"));
        }

        /**
         * Same ordering, but limited to one dialog type and reading only the id column; null when
         * nothing matches. The finally closes the cursor even when reading throws.
         */
        public String queryDialogIdByCustomerId(long customerId, int dialogType) {
            Cursor c = database.query("conversion", new String[]{"dialog_id"}, "peer_uid = ? AND dialog_type = ?",
                    new String[]{String.valueOf(customerId), String.valueOf(dialogType)}, null, null, "action_time desc", "1");
            try {
                return c.moveToFirst() ? c.getString(0) : null;
            } finally {
                c.close();
            }
        }

        /**
         * No row is created for an unknown dialog; the update then changes nothing.
         */
        public void updateConversionByDialogId(String summary, long actionTime, String dialogId) {
            ContentValues cv = new ContentValues();
            cv.put("summary", summary);
            cv.put("action_time", actionTime);
            database.update("conversion", cv, "dialog_id = ?", new String[]{dialogId});
        }

        /** The dialog's summary and time follow the given message. */
        public void updateConversion(YmtMessage message) {
            updateConversionByDialogId(message.getContent(), message.getAction_time(), message.getDialog_id());
        }

        /** The peer's avatar, remark and description in all dialogs with that customer. */
        public void updateConversionByCustomerId(String avatar, String remark, String description, String customerId) {
            ContentValues cv = new ContentValues();
            cv.put("icon_url", avatar);
            cv.put("remark", remark);
            cv.put("description", description);
            // customerId is bound as text against the integer peer_uid column; SQLite applies the
            // column's integer affinity, so "42" matches peer_uid 42.
            database.update("conversion", cv, "peer_uid = ?", new String[]{customerId});
        }

        /** The server's dialog id replaces a provisional local one, in the dialog and its messages. */
        public void updateLocalDialogId(String localDialogId, String dialogId) {
            // When the server id already has its own dialog the provisional row is dropped, since
            // renaming it would clash with the UNIQUE dialog_id; otherwise it is renamed in place.
            // Example: local "L1" and server "S9" with no S9 row turns L1 into S9; with an S9 row,
            // L1 is deleted and S9 kept.
            if (queryConversionByDialogId(dialogId) != null) {
                database.delete("conversion", "dialog_id = ?", new String[]{localDialogId});
            } else {
                ContentValues cv = new ContentValues();
                cv.put("dialog_id", dialogId);
                database.update("conversion", cv, "dialog_id = ?", new String[]{localDialogId});
            }
            // The messages, their fts copies and the system tips move in both branches, so they
            // end up under the server id either way; mv serves sys_tips too because both tables
            // name the column dialog_id.
            ContentValues mv = new ContentValues();
            mv.put("dialog_id", dialogId);
            database.update("message", mv, "dialog_id = ?", new String[]{localDialogId});
            database.execSQL("UPDATE message_content SET dialog_id = ? WHERE dialog_id = ?", new Object[]{dialogId, localDialogId});
            database.update("sys_tips", mv, "dialog_id = ?", new String[]{localDialogId});
        }

        /**
         * top, disturb and draft change only through these single-column updates, and
         * insertConversion's replace resets them to their defaults.
         */
        public void updateConversionTop(String dialogId, int top) {
            ContentValues cv = new ContentValues();
            cv.put("top", top);
            database.update("conversion", cv, "dialog_id = ?", new String[]{dialogId});
        }

        public void updateConversionDisturb(String dialogId, int disturb) {
            ContentValues cv = new ContentValues();
            cv.put("disturb", disturb);
            database.update("conversion", cv, "dialog_id = ?", new String[]{dialogId});
        }

        public void updateDraft(String dialogId, String draft) {
            ContentValues cv = new ContentValues();
            cv.put("draft", draft);
            database.update("conversion", cv, "dialog_id = ?", new String[]{dialogId});
        }

        /**
         * setAllMyMsgRead also calls this with 0 after marking the dialog's messages read.
         */
        public void updateNotReadCount(String dialogId, int count) {
            ContentValues cv = new ContentValues();
            cv.put("not_read_cnt", count);
            database.update("conversion", cv, "dialog_id = ?", new String[]{dialogId});
        }

        /** True when the dialog is muted. */
        public Boolean queryDisturbByDialogId(String dialogId) {
            // A dialog that is not stored counts as not muted; only the value 1 means muted.
            YmtConversation conversation = queryConversionByDialogId(dialogId);
            return conversation != null && conversation.getDisturb() == 1;
        }

        /** True when every one of the dialogs is muted. */
        public Boolean queryAllDisturbByDialogIds(List<String> dialogIds) {
            // Stops at the first unmuted dialog and costs one query per id checked; an empty list
            // returns true.
            for (String dialogId : dialogIds) {
                if (!queryDisturbByDialogId(dialogId)) {
                    return false;
                }
            }
            return true;
        }

        public int queryUnreadCount() {
            // Muted dialogs are left out: with counts 3 (unmuted), 5 (muted) and 2 (unmuted) the
            // sum is 5. SUM over no rows is NULL rather than 0.
            Cursor c = database.rawQuery("SELECT SUM(not_read_cnt) FROM conversion WHERE disturb = 0", null);
            try {
                return c.moveToFirst() ? c.getInt(0) : 0;
            } finally {
                c.close();
            }
        }

        /**
         * Reads only the first row and closes the cursor in every case, so the cursor passed in
         * cannot be used afterwards.
         */
        private YmtConversation first(Cursor c) {
            try {
                return c.moveToFirst() ? cursorToConversation(c) : null;
            } finally {
                c.close();
            }
        }

        /**
         * getColumnIndexOrThrow throws when a column is absent, so the cursor must carry every
         * column; the queries that feed it pass a null projection for that.
         */
        private YmtConversation cursorToConversation(Cursor c) {
            YmtConversation conversation = new YmtConversation();
            conversation.setNative_id(c.getLong(c.getColumnIndexOrThrow("_id")));
            conversation.setDialog_id(c.getString(c.getColumnIndexOrThrow("dialog_id")));
            conversation.setDialog_type(c.getInt(c.getColumnIndexOrThrow("dialog_type")));
            conversation.setPeer_uid(c.getLong(c.getColumnIndexOrThrow("peer_uid")));
            conversation.setPeer_type(c.getInt(c.getColumnIndexOrThrow("peer_type")));
            conversation.setPeer_name(c.getString(c.getColumnIndexOrThrow("peer_name")));
            conversation.setPeer_icon_url(c.getString(c.getColumnIndexOrThrow("icon_url")));
            conversation.setRemark(c.getString(c.getColumnIndexOrThrow("remark")));
            conversation.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
            conversation.setSummary(c.getString(c.getColumnIndexOrThrow("summary")));
            conversation.setAction_time(c.getLong(c.getColumnIndexOrThrow("action_time")));
            conversation.setNot_read_cnt(c.getInt(c.getColumnIndexOrThrow("not_read_cnt")));
            conversation.setDraft(c.getString(c.getColumnIndexOrThrow("draft")));
            conversation.setDisturb(c.getInt(c.getColumnIndexOrThrow("disturb")));
            conversation.setTop(c.getInt(c.getColumnIndexOrThrow("top")));
            return conversation;
        }
    }

    /** Messages. Status: 0 sending, 1 sent, 2 hidden, 3 failed/played, 100 unread, 101 withdrawn, 102 read. */
    public class MessageDao {

        /**
         * insert, not replace: a second row with the same msg_id is stored as well, and
         * existsMessage lets callers check first. Only msg_type 1 gets an fts copy, so other types
         * are not found by search.
         */
        public long insertMessage(YmtMessage msg) {
            ContentValues cv = new ContentValues();
            cv.put("msg_id", msg.getMsgId());
            cv.put("dialog_id", msg.getDialog_id());
            cv.put("dialog_native_id", msg.getDialog_native_id());
            cv.put("dialog_type", msg.getDialog_type());
            cv.put("customer_id", msg.getCustomer_id());
            cv.put("content", msg.getContent());
            cv.put("msg_type", msg.getMsg_type());
            cv.put("action_time", msg.getAction_time());
            cv.put("msg_meta", msg.getMeta());
            cv.put("is_mine", msg.isIs_mine() ? 1 : 0);
            cv.put("status", msg.getStatus());
            long id = database.insert("message", null, cv);
            if (msg.getMsg_type() == 1) {
                database.execSQL("INSERT INTO message_content(content, msg_id, dialog_id, action_time) VALUES (?, ?, ?, ?)",
                        new Object[]{msg.getContent(), msg.getMsgId(), msg.getDialog_id(), msg.getAction_time()});
            }
            return id;
        }

        /**
         * Only counts matching rows; the _id projection keeps the cursor small.
         */
        public boolean existsMessage(int msgId) {
            Cursor c = database.query("message", new String[]{"_id"}, "msg_id = ?", new String[]{String.valueOf(msgId)}, null, null, null);
            try {
                return c.getCount() > 0;
            } finally {
                c.close();
            }
        }

        /**
         * A page of the dialog's shown messages older than beforeMsgId (all when it is 0), the
         * newest page first, returned oldest first.
         */
        public ArrayList<YmtMessage> queryMessages(String dialogId, long beforeMsgId, int count) {
            // Hidden messages (status 2) are excluded from every page.
            String selection = "status <> 2 AND dialog_id = ?";
            String[] args = new String[]{dialogId};
            // Zero means no anchor and gives the newest page. With an anchor, the subquery takes
            // its action_time; an unknown msg_id makes it NULL, the comparison is then never true
            // and the page is empty. Messages sharing the anchor's time are left out by the strict
            // <.
            if (beforeMsgId != 0) {
                selection += " AND action_time < (SELECT action_time FROM message WHERE msg_id = ? LIMIT 1)";
                args = new String[]{dialogId, String.valueOf(beforeMsgId)};
            }
            // Sorting newest first with LIMIT count keeps the count newest rows; _id breaks ties
            // between equal times.
            Cursor c = database.query("message", null, selection, args, null, null, "action_time desc, _id desc", String.valueOf(count));
            ArrayList<YmtMessage> list = new ArrayList<>();
            while (c.moveToNext()) {
                // Inserting at index 0 reverses the descending rows. Example: times 10, 20, 30
                // before the anchor and count 2 are read as 30, 20 and returned as [20, 30].
                list.add(0, cursorToMessage(c));
            }
            c.close();
            return list;
        }

        /** The dialog's shown messages from msgId on, oldest first. */
        public ArrayList<YmtMessage> queryMessagesFromMsgId(String dialogId, long msgId) {
            // The >= keeps the anchor itself and any message with the same time; there is no
            // limit, and an unknown msgId gives an empty list.
            Cursor c = database.query("message", null,
                    "status <> 2 AND dialog_id = ? AND action_time >= (SELECT action_time FROM message WHERE msg_id = ? LIMIT 1)",
                    new String[]{dialogId, String.valueOf(msgId)}, null, null, "action_time asc, _id asc");
            ArrayList<YmtMessage> list = new ArrayList<>();
            while (c.moveToNext()) {
                list.add(cursorToMessage(c));
            }
            c.close();
            return list;
        }

        /**
         * Changes the object first, then every stored row with that msg_id.
         */
        public void setStatus(YmtMessage msg, int status) {
            msg.setStatus(status);
            updateMsgStatusByMsgId(new long[]{msg.getMsgId()}, status);
        }

        public void updateMsgStatusByMsgId(long[] msgIds, int status) {
            ContentValues cv = new ContentValues();
            cv.put("status", status);
            // One update statement per id, none inside a transaction; an empty array does nothing.
            for (long msgId : msgIds) {
                database.update("message", cv, "msg_id = ?", new String[]{String.valueOf(msgId)});
            }
        }

        /** After the server took a message: its id, dialog, time and status become the server's. */
        public void updateSentMessage(int localMsgId, YmtMessage sent) {
            // The message row and then its fts copy move to the server's id and dialog, so a later
            // search hit carries the id the server knows; a message with no fts copy leaves the
            // second statement changing nothing.
            ContentValues cv = new ContentValues();
            cv.put("msg_id", sent.getMsgId());
            cv.put("dialog_id", sent.getDialog_id());
            cv.put("action_time", sent.getAction_time());
            cv.put("status", sent.getStatus());
            database.update("message", cv, "msg_id = ?", new String[]{String.valueOf(localMsgId)});
            database.execSQL("UPDATE message_content SET msg_id = ?, dialog_id = ? WHERE msg_id = ?",
                    new Object[]{sent.getMsgId(), sent.getDialog_id(), localMsgId});
        }

        public void updateMsgMetaByMsgId(String meta, long msgId) {
            ContentValues cv = new ContentValues();
            cv.put("msg_meta", meta);
            database.update("message", cv, "msg_id = ?", new String[]{String.valueOf(msgId)});
        }

        /** A withdrawn message keeps only the notice text and leaves the search. */
        public void updateMessageWithDraw(String content, int msgType, int status, long msgId) {
            // Content and type are replaced by the notice, and the fts row is deleted so the old
            // text is no longer found by search while the message row stays.
            ContentValues cv = new ContentValues();
            cv.put("content", content);
            cv.put("msg_type", msgType);
            cv.put("status", status);
            database.update("message", cv, "msg_id = ?", new String[]{String.valueOf(msgId)});
            database.execSQL("DELETE FROM message_content WHERE msg_id = ?", new Object[]{msgId});
        }

        /**
         * Removes every row with that msg_id and its fts copy; the dialog's summary and unread
         * count are not touched here.
         */
        public void delMessageByMsgId(long msgId) {
            database.delete("message", "msg_id = ?", new String[]{String.valueOf(msgId)});
            database.execSQL("DELETE FROM message_content WHERE msg_id = ?", new Object[]{msgId});
        }

        /** The peer's unread messages in the dialog become read. */
        public void setAllMyMsgRead(String dialogId) {
            // Only the peer's messages (is_mine 0) still at 100 turn into 102; own messages and
            // other statuses stay. The dialog's unread count is then set to 0 unconditionally,
            // through the outer instance's ConversionDao.
            ContentValues cv = new ContentValues();
            cv.put("status", 102);
            database.update("message", cv, "dialog_id = ? AND is_mine = 0 AND status = 100", new String[]{dialogId});
            conversionDao.updateNotReadCount(dialogId, 0);
        }

        /**
         * Needs a cursor with all message columns; msg_id and _id are read as int, and any
         * non-zero is_mine counts as true.
         */
        public YmtMessage cursorToMessage(Cursor c) {
            YmtMessage msg = new YmtMessage();
            msg.setMsgId(c.getInt(c.getColumnIndexOrThrow("msg_id")));
            msg.setNative_Msgid(c.getInt(c.getColumnIndexOrThrow("_id")));
            msg.setDialog_id(c.getString(c.getColumnIndexOrThrow("dialog_id")));
            msg.setDialog_native_id(c.getInt(c.getColumnIndexOrThrow("dialog_native_id")));
            msg.setDialog_type(c.getInt(c.getColumnIndexOrThrow("dialog_type")));
            msg.setCustomer_id(c.getLong(c.getColumnIndexOrThrow("customer_id")));
            msg.setMsg_type(c.getInt(c.getColumnIndexOrThrow("msg_type")));
            msg.setContent(c.getString(c.getColumnIndexOrThrow("content")));
            msg.setAction_time(c.getLong(c.getColumnIndexOrThrow("action_time")));
            msg.setMeta(c.getString(c.getColumnIndexOrThrow("msg_meta")));
            msg.setIs_mine(c.getInt(c.getColumnIndexOrThrow("is_mine")) != 0);
            msg.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
            return msg;
        }
    }

    /** Contacts. */
    public class FriendDao {

        /**
         * replace keeps one friends row per customer_id. friend_fts has no key, so its old row is
         * deleted first and a fresh one inserted; without the delete each call would add another
         * search hit for the same contact.
         */
        public void insertFriend(YmtFriend friend) {
            ContentValues cv = new ContentValues();
            cv.put("customer_id", friend.getCustomer_id());
            cv.put("customer_id_type", friend.getCustomer_id_type());
            cv.put("peer_name", friend.getPeer_name());
            cv.put("icon_url", friend.getIcon_url());
            cv.put("remark", friend.getRemark());
            cv.put("description", friend.getDescription());
            database.replace("friends", null, cv);
            database.execSQL("DELETE FROM friend_fts WHERE peer_uid = ?", new Object[]{friend.getCustomer_id()});
            database.execSQL("INSERT INTO friend_fts(peer_uid, peer_name, remark, description) VALUES (?, ?, ?, ?)",
                    new Object[]{friend.getCustomer_id(), friend.getPeer_name(), friend.getRemark(), friend.getDescription()});
        }
    }

    /** Full-text search over text messages and contacts. */
    public class SearchDao {

        public ArrayList<FtsSnippetEntity> ftsMessageContent(String key) {
            // The key is used as an fts MATCH expression over all columns of message_content. The
            // inner join drops hits whose dialog has no conversion row; snippet wraps matched
            // words in the font tag and marks cut text with '...', and results run newest first.
            return snippets("SELECT conversion.dialog_id, peer_name, icon_url, snippet(message_content, '<font color=#00ac8b>', '</font>', '...'), msg_id, message_content.action_time FROM conversion JOIN message_content ON conversion.dialog_id = message_content.dialog_id WHERE message_content MATCH ? ORDER BY message_content.action_time DESC",
                    new String[]{key});
        }

        /**
         * The same query limited to one dialog; dialogId comes first in the arguments to fit the
         * order of the ? marks.
         */
        public ArrayList<FtsSnippetEntity> ftsMessageContent(String dialogId, String key) {
            return snippets("SELECT conversion.dialog_id, peer_name, icon_url, snippet(message_content, '<font color=#00ac8b>', '</font>', '...'), msg_id, message_content.action_time FROM conversion JOIN message_content ON conversion.dialog_id = message_content.dialog_id WHERE message_content.dialog_id = ? AND message_content MATCH ? ORDER BY message_content.action_time DESC",
                    new String[]{dialogId, key});
        }

        public ArrayList<UserFtsEntity> ftsFriendRemark(String key) {
            return users("remark", key);
        }

        public ArrayList<UserFtsEntity> ftsFriendDesc(String key) {
            return users("description", key);
        }

        /**
         * column is written into the SQL text; the two callers pass only "remark" or
         * "description", and "friend_fts.column MATCH ?" limits matching to that column. Each hit
         * is named by its remark, or by peer_name when the remark is empty, with the snippet as
         * its description.
         */
        private ArrayList<UserFtsEntity> users(String column, String key) {
            ArrayList<UserFtsEntity> list = new ArrayList<>();
            try (Cursor c = database.rawQuery("SELECT friends.customer_id, friends.icon_url, friends.peer_name, friends.remark, snippet(friend_fts, '<font color=#00ac8b>', '</font>', '...') FROM friends JOIN friend_fts ON friends.customer_id = friend_fts.peer_uid WHERE friend_fts." + column + " MATCH ?",
                    new String[]{key})) {
                while (c.moveToNext()) {
                    UserFtsEntity entity = new UserFtsEntity();
                    entity.type = UserFtsEntity.TYPE_FOCUS;
                    entity.customer_id = c.getLong(0);
                    entity.avatar = c.getString(1);
                    entity.name = TextUtils.isEmpty(c.getString(3)) ? c.getString(2) : c.getString(3);
                    entity.description = c.getString(4);
                    list.add(entity);
                }
            } catch (SQLiteException e) {
                // Typed words that are no MATCH expression (a stray quote) fail on the first read.
                LocalLog.log(e);
            }
            return list;
        }

        /**
         * Reads columns by position, so the SELECT of both ftsMessageContent overloads must keep
         * dialog id, name, icon, snippet, msg id and time in this order. When the MATCH fails, the
         * list built so far is returned.
         */
        private ArrayList<FtsSnippetEntity> snippets(String sql, String[] args) {
            ArrayList<FtsSnippetEntity> list = new ArrayList<>();
            try (Cursor c = database.rawQuery(sql, args)) {
                while (c.moveToNext()) {
                    FtsSnippetEntity entity = new FtsSnippetEntity();
                    entity.type = FtsSnippetEntity.TYPE_CHAT_MSG;
                    entity.dialog_id = c.getString(0);
                    entity.dialog_name = c.getString(1);
                    entity.avatar = c.getString(2);
                    entity.snippet = c.getString(3);
                    entity.msg_id = c.getInt(4);
                    entity.action_time = c.getLong(5);
                    list.add(entity);
                }
            } catch (SQLiteException e) {
                // As in users(): typed words that are no MATCH expression fail on the first read.
                LocalLog.log(e);
            }
            return list;
        }
    }
}
