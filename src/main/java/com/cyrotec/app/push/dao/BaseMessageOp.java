package com.cyrotec.app.push.dao;

import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.tencent.wcdb.database.SQLiteDatabase;

/** Base of the message DAOs: the chat store's database, whose "message" tables they work on. */
public class BaseMessageOp {

    protected SQLiteDatabase db = YmtChatDbManager.getInstance().getDatabase();

    /** After a failed write: drops search rows whose message is gone, so search finds no ghosts. */
    protected void deleteByDialogOrPurge() {
        // Deletes every orphaned search row in the table, not only those left by the failed write.
        db.execSQL("DELETE FROM message_content WHERE msg_id NOT IN (SELECT msg_id FROM message)");
    }
}
