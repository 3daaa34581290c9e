/*
 * Writes dialog tips into sys_tips, one row for each tip, and turns a row back into a tip entity;
 * the card is kept as JSON text and parsed back with JsonHelper. saveTips only inserts and never
 * updates or deletes.
 */
package com.cyrotec.app.push.dao;

import android.content.ContentValues;

import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.util.JsonHelper;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;

/** Base of the system-tips DAO: the chat store's database with its "sys_tips" table. */
public class SysTipsDao {

    protected SQLiteDatabase database = YmtChatDbManager.getInstance().getDatabase();

    /** Stores each dialog's tips with their cards (as JSON); a tip that follows no message yet keeps msg_id 0. */
    public void saveTips(ArrayList<ChatCommonTips> tips) {
        for (ChatCommonTips dialogTips : tips) {
            // A dialog entry with no tips adds no rows.
            if (dialogTips.getMsg() == null) {
                continue;
            }
            for (ChatSysTipsEntity tip : dialogTips.getMsg()) {
                ContentValues cv = new ContentValues();
                cv.put("dialog_id", dialogTips.getDialog_id());
                cv.put("msg_id", tip.getMessage_id());
                cv.put("type", tip.getType());
                cv.put("position", tip.getPosition());
                cv.put("content", tip.getContent());
                // A tip without a card stores SQL NULL in the card column.
                cv.put("card", tip.getCard() == null ? null : JsonHelper.toJson(tip.getCard()));
                // One separate insert for each tip, with no conflict handling in this class.
                database.insert("sys_tips", null, cv);
            }
        }
    }

    protected ChatSysTipsEntity cursorToTipsEntity(Cursor c) {
        ChatSysTipsEntity tips = new ChatSysTipsEntity();
        // The columns read are the ones saveTips writes; getColumnIndexOrThrow throws
        // IllegalArgumentException when the cursor lacks one.
        tips.setDialog_id(c.getString(c.getColumnIndexOrThrow("dialog_id")));
        tips.setMessage_id(c.getInt(c.getColumnIndexOrThrow("msg_id")));
        tips.setType(c.getString(c.getColumnIndexOrThrow("type")));
        tips.setPosition(c.getString(c.getColumnIndexOrThrow("position")));
        tips.setContent(c.getString(c.getColumnIndexOrThrow("content")));
        tips.setCard(JsonHelper.fromJson(c.getString(c.getColumnIndexOrThrow("card")), CardViewEntity.class));
        return tips;
    }
}
