// Stand-in for WCDB's SQLite error (WCDB is native code for devices): what the SQLiteDatabase
// stand-in throws for an android.database.sqlite.SQLiteException, with its message.
package com.tencent.wcdb.database;

import com.tencent.wcdb.SQLException;

public class SQLiteException extends SQLException {
    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
