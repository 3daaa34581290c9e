package com.cyrotec.app.push.dao;

import android.util.Log;

import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.tencent.wcdb.database.SQLiteDatabase;

/** Base of the contact DAOs: the chat store's database, whose "friends" tables they work on. */
public class BaseFriendDao {

    /**
     * The database is fetched once, when the DAO is built; all its methods then share that handle.
     */
    protected SQLiteDatabase database = YmtChatDbManager.getInstance().getDatabase();

    /** A failed batch was rolled back: it is reported in the log. */
    protected void handleDatabaseError() {
        Log.w("BaseFriendDao", "contact batch rolled back");
    }
}
