/*
 * Stores and reads chat messages in a "message" table and a full-text "message_content" table,
 * through one lazily created instance that uses the db handle from BaseMessageOp. Inserts write to
 * both tables when msg_type is 1. Most updates and deletes find rows by msg_id. Reads turn rows
 * into YmtMessage objects through cursorToMessage. Searches join "conversion" with message_content
 * through MATCH and snippet(), and cursorToSnippet maps those rows by column position. Batch
 * updates wrap their per-row updates in one transaction and need the order begin,
 * setTransactionSuccessful, endTransaction.
 */
package com.cyrotec.app.mass.user.database;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteException;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.push.dao.BaseMessageOp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

@NBSInstrumented
public class MessageOp extends BaseMessageOp {

	/**
	 * Marked volatile for the double-checked locking below, so a thread that passes the unlocked
	 * null check sees a fully built object.
	 */
	@Nullable
	private static volatile MessageOp instance = null;

	/**
	 * The first null check skips the lock once the instance exists. The second check, inside the
	 * lock, stops two threads that both saw null from each creating an instance.
	 */
	public static MessageOp getInstance() {
		if (instance == null) {
			synchronized (MessageOp.class) {
				if (instance == null) {
					instance = new MessageOp();
				}
			}
		}
		return instance;
	}


	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private MessageOp() {
	}

	/**
	 * Returns the value from db.insert, or -1 if an SQLException is thrown before that assignment.
	 * If the full-text insert fails after the row went in, the catch still runs but the returned
	 * id is the new row's.
	 */
	public long insertMessage(YmtMessage msg) {
		ContentValues cv = null;
		long _ID = -1;
		try {
			cv = new ContentValues();
			cv.put("dialog_id", msg.getDialog_id());
			cv.put("dialog_native_id", msg.getDialog_native_id());
			cv.put("customer_id", msg.getCustomer_id());
			cv.put("msg_id", msg.getMsgId());
			cv.put("content", msg.getContent());
			cv.put("msg_type", msg.getMsg_type());
			cv.put("action_time", msg.getAction_time());
			cv.put("msg_meta", msg.getMeta());
			// Stored as 1 or 0; cursorToMessage reads any nonzero value back as true.
			cv.put("is_mine", msg.isIs_mine() ? 1 : 0);
			cv.put("status", msg.getStatus());

			_ID = db.insert("message", null, cv);

			// 文本消息同时写入全文检索表
			if (msg.getMsg_type() == 1) {
				// The bind array is String[], so msg_id and action_time are turned into text here.
				db.execSQL("INSERT INTO message_content(content,msg_id,dialog_id,action_time) VALUES( ?,?,?,? )",
						new String[]{msg.getContent(), msg.getMsgId() + "",
						msg.getDialog_id(), msg.getAction_time() + ""});
			}
		} catch (SQLException e) {
			// On failure the error is logged and deleteByDialogOrPurge runs before the method
			// returns; the stack trace is printed only in debug builds.
			LocalLog.log(e);
			deleteByDialogOrPurge();
			if (BaseYMTApp.getApp().isDebug()) {
				e.printStackTrace();
			}
		}
		return _ID;
	}

	/**
	 * 分页加载消息
	 *
	 * @param dialog_id 会话id
	 * @param count     条数
	 * @param offset    偏移量
	 */
	public ArrayList<YmtMessage> loadMessagesPage(String dialog_id, int count, int offset) {
		ArrayList<YmtMessage> list = new ArrayList<YmtMessage>();
		Cursor msgCursor = null;
		// The limit string "offset,count" is SQLite's LIMIT offset,count form. For example, offset
		// 20 and count 10 give "20,10", which is rows 21 to 30, newest first. Rows with status 2
		// are left out.
		msgCursor = db.query("message", null,
				"status <> 2 and dialog_id = ?",
				new String[]{dialog_id},
				null, null, "action_time desc",
				offset + "," + count);
		if (msgCursor != null) {
			while (msgCursor.moveToNext()) {
				YmtMessage msg = cursorToMessage(msgCursor);
				list.add(msg);
			}
			msgCursor.close();
		}
		return list;
	}


	public ArrayList<Long> getPendingMsgIds(final String dialog_id) {
		ArrayList<Long> list = new ArrayList<Long>();
		Cursor msgCursor = null;
		// Returns the msg_id of every row in the dialog with status 100 and is_mine 0, in no set
		// order; returns an empty list when none match.
		msgCursor = db.query("message", new String[]{"msg_id"},
				"status = 100 and is_mine=0 and dialog_id = ?", new String[]{dialog_id},
				null, null, null);
		if (msgCursor != null) {
			while (msgCursor.moveToNext()) {
				Long msgId = msgCursor.getLong(0);
				list.add(msgId);
			}
			msgCursor.close();
		}
		return list;
	}

	/**
	 * Works like getPendingMsgIds with an extra msg_type filter; the type is passed as a string
	 * bind argument.
	 */
	public ArrayList<Long> getPendingMsgIdsByType(final String dialog_id, String mssgType) {
		ArrayList<Long> list = new ArrayList<Long>();
		Cursor msgCursor = null;
		msgCursor = db.query("message", new String[]{"msg_id"},
				"status = 100 and is_mine=0 and dialog_id = ? and msg_type = ?",
				new String[]{dialog_id, mssgType},
				null, null, null);
		if (msgCursor != null) {
			while (msgCursor.moveToNext()) {
				Long msgId = msgCursor.getLong(0);
				list.add(msgId);
			}
			msgCursor.close();
		}
		return list;
	}


	public ArrayList<Long> getSyncableMsgIds(final String dialog_id) {
		ArrayList<Long> list = new ArrayList<Long>();
		Cursor msgCursor = null;
		// Leaves out rows with msg_type 3 or status 101, and only looks at rows with is_mine 0.
		msgCursor = db.query("message", new String[]{"msg_id"},
				"msg_type <> 3 and status <> 101 and is_mine=0 and dialog_id = ?", new String[]{dialog_id},
				null, null, null);
		if (msgCursor != null) {
			while (msgCursor.moveToNext()) {
				Long msgId = msgCursor.getLong(0);
				list.add(msgId);
			}
			msgCursor.close();
		}
		return list;
	}

	public void updateStatus(YmtMessage msg, int status) {
		// A null message is ignored.
		if (msg == null)
			return;

		ContentValues cv = new ContentValues();
		cv.put("status", status);
		// This matches on msg_id, so only this message gets the new status.
		db.update("message", cv, "msg_id = ?", new String[]{msg.getMsgId() + ""});
	}

	public void updateStatusByIds(long[] ids, int status) {
		// A null or empty array returns before a transaction starts, so the loop always runs
		// inside one.
		if (ids == null || ids.length == 0)
			return;

		ContentValues cv = new ContentValues();
		cv.put("status", status);

		db.beginTransaction();
		for (long id : ids) {
			db.update("message", cv, "msg_id = ?", new String[]{id + ""});
		}


		// endTransaction commits only if setTransactionSuccessful was called first; without it
		// every update in the loop would roll back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Sets status 101 and msg_type 15 on each message row along with its own action_time and
	 * content. A second transaction then copies action_time and content into message_content.
	 */
	public void updateMessagesContent(ArrayList<YmtMessage> messages) {
		if (messages == null || messages.size() == 0)
			return;
		ContentValues cv = new ContentValues();
		cv.put("status", 101);
		cv.put("msg_type", 15);
		db.beginTransaction();
		for (YmtMessage message : messages) {
			// The same ContentValues is reused, so each pass overwrites action_time and content
			// while status and msg_type stay in place.
			cv.put("action_time", message.getAction_time());
			cv.put("content", message.getContent());
			db.update("message", cv,
					"msg_id = ?",
					new String[]{message.getMsgId() + ""});
		}
		db.setTransactionSuccessful();
		db.endTransaction();

		// A fresh ContentValues keeps status and msg_type out of the message_content update.
		cv = new ContentValues();
		db.beginTransaction();
		for (YmtMessage message : messages) {
			cv.put("action_time", message.getAction_time());
			cv.put("content", message.getContent());
			db.update("message_content", cv,
					"msg_id = ?",
					new String[]{message.getMsgId() + ""});
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Same as updateStatusByIds, but takes the msg_id from each message object.
	 */
	public void updateStatusBatch(ArrayList<YmtMessage> msgs, int status) {
		if (msgs == null || msgs.size() == 0)
			return;
		ContentValues cv = new ContentValues();
		cv.put("status", status);
		db.beginTransaction();

		for (YmtMessage msg : msgs) {
			db.update("message", cv, "msg_id = ?", new String[]{msg.getMsgId() + ""});
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * 更新消息所属会话的本地id
	 */
	public void updateDialogNativeId(ArrayList<YmtMessage> msgs, long dialog_native_id) {
		// Changes only dialog_native_id on each listed message, inside one transaction.
		if (msgs == null || msgs.size() == 0)
			return;
		ContentValues cv = new ContentValues();
		cv.put("dialog_native_id", dialog_native_id);
		db.beginTransaction();

		for (YmtMessage msg : msgs) {
			db.update("message", cv, "msg_id = ?", new String[]{msg.getMsgId() + ""});
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * 安全批量更新数据
	 *
	 * @param ids    需要更新的id
	 * @param status 更新的状态
	 */
	public void updateStatusBatchSafe(long[] ids, int status) {
		// Unlike the other batch updates, an empty array is not skipped: it begins and commits an
		// empty transaction.
		if (ids == null)
			return;

		ContentValues cv = new ContentValues();
		cv.put("status", status);

		db.beginTransaction();
		try {
			// If any update throws SQLiteException, setTransactionSuccessful is skipped, so every
			// update from this loop rolls back.
			for (int i = 0; i < ids.length; i++) {
				db.update("message", cv, "msg_id = ?", new String[]{ids[i] + ""});
			}

			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			LocalLog.log(e);
			e.printStackTrace();
		} finally {
			// Placed in finally so the transaction is closed even after an exception.
			db.endTransaction();
		}
	}

	public void updateMessage(long msg_id, int status, int server_msg_id,
							  long action_time) {
		ContentValues cv = new ContentValues();
		cv.put("status", status);
		// Replaces the row's msg_id with the server id, finding the row by its old msg_id. For
		// example, the row with msg_id 5 and server_msg_id 9001 ends up with msg_id 9001.
		cv.put("msg_id", server_msg_id);
		cv.put("action_time", action_time);
		try {
			db.update("message", cv, "msg_id = ?", new String[]{msg_id + ""});
		} catch (SQLiteException e) {
			LocalLog.log(e);
			e.printStackTrace();
		}
	}

	public void updateMessageAndContent(long msg_id, int status, int server_msg_id,
										long action_time, String dialog_id) {
		ContentValues cv = new ContentValues();
		cv.put("msg_id", server_msg_id);
		cv.put("action_time", action_time);
		cv.put("dialog_id", dialog_id);
		try {
			// Both updates match on the old msg_id, each in its own table. status is added to cv
			// only after the message_content update, so that table never gets a status value here.
			db.update("message_content", cv, "msg_id = ?", new String[]{msg_id + ""});
			cv.put("status", status);
			db.update("message", cv, "msg_id = ?", new String[]{msg_id + ""});
		} catch (SQLiteException e) {
			LocalLog.log(e);
			e.printStackTrace();
		}
	}

	/**
	 * 通过msgid更新消息的meta
	 */
	public void updateMeta(String meta, long msgid) {
		ContentValues cv = new ContentValues();
		cv.put("msg_meta", meta);
		db.update("message", cv, "msg_id = ?", new String[]{msgid + ""});
	}

	/**
	 * The cursor must sit on a row that has every column read below; getColumnIndexOrThrow throws
	 * IllegalArgumentException if one is missing. Static, so any caller with such a cursor can use
	 * it.
	 */
	public static YmtMessage cursorToMessage(Cursor msgCursor) {
		YmtMessage msg = new YmtMessage();
		msg.setMsgId(msgCursor.getInt(msgCursor
				.getColumnIndexOrThrow("msg_id")));
		// _id is the table's own row id, stored as the message's native id.
		msg.setNative_Msgid(msgCursor.getInt(msgCursor.getColumnIndexOrThrow("_id")));
		msg.setDialog_id(msgCursor.getString(msgCursor.getColumnIndexOrThrow("dialog_id")));
		msg.setDialog_native_id(msgCursor.getInt(msgCursor.getColumnIndexOrThrow("dialog_native_id")));
		msg.setCustomer_id(msgCursor
				.getLong(msgCursor
						.getColumnIndexOrThrow("customer_id")));
		msg.setContent(msgCursor.getString(msgCursor
				.getColumnIndexOrThrow("content")));
		msg.setMsg_type(msgCursor.getInt(msgCursor
				.getColumnIndexOrThrow("msg_type")));
		msg.setAction_time(msgCursor
				.getLong(msgCursor
						.getColumnIndexOrThrow("action_time")));
		msg.setMeta(msgCursor.getString(msgCursor.getColumnIndexOrThrow("msg_meta")));
		msg.setIs_mine(msgCursor
				.getInt(msgCursor.getColumnIndexOrThrow("is_mine")) == 0 ? false
				: true);
		msg.setStatus(msgCursor
				.getInt(msgCursor.getColumnIndexOrThrow("status")));

		return msg;

	}

	public void deleteByDialog(int dialog_id) {
		// Removes the dialog's rows from both tables, so its text no longer turns up in full-text
		// search.
		db.delete("message", "dialog_id = ?",
				new String[]{dialog_id + ""});
		db.delete("message_content", "dialog_id = ?", new String[]{dialog_id + ""});
	}


	public void deleteByMsgId(int msg_id) {

		db.delete("message",
				"msg_id = ?",
				new String[]{msg_id + ""});

		db.delete("message_content", "msg_id = ?",
				new String[]{msg_id + ""});
	}

	/**
	 * Rewrites content, type and status on the message row, then deletes its full-text row so the
	 * old text can no longer be found by search.
	 */
	public void updateAndDeleteContent(String content, int msgType, int status, int msg_id) {
		ContentValues cv = new ContentValues();
		cv.put("content", content);
		cv.put("msg_type", msgType);
		cv.put("status", status);
		db.update("message", cv, "msg_id = ?", new String[]{msg_id + ""});

		db.delete("message_content", "msg_id = ?",
				new String[]{msg_id + ""});
	}

	public ArrayList<FtsSnippetEntity> searchMessageContent(String key) {
		ArrayList<FtsSnippetEntity> result = new ArrayList<FtsSnippetEntity>();
		Cursor msgCursor = null;
		long startTime = System.currentTimeMillis();
		try {
			// key is bound as the MATCH expression. snippet() wraps matched terms in font tags and
			// marks cut text with "...". The action_time returned comes from conversion, not from
			// the message.
			msgCursor = db.rawQuery("SELECT conversion.dialog_id,peer_name,icon_url,snippet(message_content, '<font color=#00ac8b>', '</font>', '...'),msg_id,conversion.action_time FROM conversion join message_content on conversion.dialog_id=message_content.dialog_id WHERE content MATCH ?",
					new String[]{key});

			// Records how long the query took, in milliseconds.
			LogUtil.d("ftsMessageContent query use:" + (System.currentTimeMillis() - startTime) + "ms");
			if (msgCursor != null) {
				while (msgCursor.moveToNext()) {
					FtsSnippetEntity ftsEntity = cursorToSnippet(msgCursor);
					result.add(ftsEntity);
				}
				msgCursor.close();
			}
		} catch (SQLiteException e) {
			// A malformed MATCH expression fails when the first row is read.
			LocalLog.log(e);
			if (msgCursor != null) {
				msgCursor.close();
			}
		}
		return result;
	}

	/**
	 * Reads columns by position 0 to 5, so it relies on the column order of the SELECT in both
	 * search methods.
	 */
	private FtsSnippetEntity cursorToSnippet(Cursor msgCursor) {
		FtsSnippetEntity entity = new FtsSnippetEntity();
		entity.dialog_id = msgCursor.getString(0);
		entity.dialog_name = msgCursor.getString(1);
		entity.avatar = msgCursor.getString(2);
		entity.snippet = msgCursor.getString(3);
		entity.msg_id = msgCursor.getInt(4);
		entity.action_time = msgCursor.getLong(5);
		return entity;
	}

	/**
	 * Same query as searchMessageContent with an extra dialog_id filter. It has no catch, so an
	 * SQLiteException reaches the caller.
	 */
	public ArrayList<FtsSnippetEntity> searchMessageContentInDialog(String dialog_id, String key) {
		ArrayList<FtsSnippetEntity> result = new ArrayList<FtsSnippetEntity>();
		Cursor msgCursor = null;
		long startTime = System.currentTimeMillis();

		String sql = "SELECT conversion.dialog_id,peer_name,icon_url,snippet(message_content, '<font color=#00ac8b>', '</font>', '...'),msg_id,conversion.action_time FROM conversion join message_content on conversion.dialog_id=message_content.dialog_id WHERE message_content.dialog_id=? AND content MATCH ?";

		msgCursor = db.rawQuery(sql, new String[]{dialog_id, key});
		LogUtil.d("ftsMessageContent2 sql :" + sql);
		LogUtil.d("ftsMessageContent2 query use:" + (System.currentTimeMillis() - startTime) + "ms");

		if (msgCursor != null) {
			while (msgCursor.moveToNext()) {
				FtsSnippetEntity ftsEntity = cursorToSnippet(msgCursor);
				result.add(ftsEntity);
			}
			msgCursor.close();
		}
		return result;
	}

	public ArrayList<YmtMessage> getMessagesFromMsgId(long msg_id, String dialog_id) {
		ArrayList<YmtMessage> list = new ArrayList<YmtMessage>();
		Cursor msgCursor = null;
		// Returns messages in the dialog whose msg_id is at least the given value, newest first,
		// leaving out status 2. The msg_id number is written into the SQL text instead of bound.
		msgCursor = db.query("message", null,
				"status <> 2 and dialog_id = ? and msg_id >= " + msg_id,
				new String[]{dialog_id},
				null, null, "action_time desc",
				null);
		if (msgCursor != null) {
			while (msgCursor.moveToNext()) {
				YmtMessage msg = cursorToMessage(msgCursor);
				list.add(msg);
			}
			msgCursor.close();
		}
		return list;
	}

	public void markReadByDialog(@Nullable String dialog_id) {
		// Does nothing when dialog_id is null or empty, or when db is null.
		if (TextUtils.isEmpty(dialog_id) || db == null)
			return;

		// Sorting by msg_id descending with limit "1" returns the largest msg_id among is_mine 0
		// rows. If there are none, maxId stays 0.
		Cursor c = db.query("message", new String[]{"msg_id"}, "dialog_id= ? AND is_mine = 0", new String[]{dialog_id}, null, null, "msg_id desc", "1");
		int maxId = 0;
		if (c.moveToFirst()) {
			maxId = c.getInt(0);
		}
		c.close();

		ContentValues values = new ContentValues();
		values.put("status", 101);
		// Sets status 101 on this dialog's is_mine 1 rows whose msg_id is below that maximum.
		db.update("message", values, "dialog_id = ? AND is_mine=1 AND msg_id < ?", new String[]{dialog_id + "", maxId + ""});
	}

	public String getDialogIdByMsgId(long msgid) {
		// Returns "" when db is null or when no row has that msg_id.
		if (db == null)
			return "";

		Cursor c = db.query("message", new String[]{"dialog_id"}, "msg_id= ?", new String[]{msgid + ""}, null, null, null, null);
		String dialog_id = "";
		if (c.moveToFirst()) {
			dialog_id = c.getString(0);
		}
		c.close();
		return dialog_id;
	}
}
