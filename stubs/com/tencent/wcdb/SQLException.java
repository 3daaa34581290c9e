// Stand-in for WCDB's SQL error (WCDB is native code for devices): what the SQLiteDatabase
// stand-in throws for an android.database.SQLException.
package com.tencent.wcdb;

public class SQLException extends RuntimeException {
    public SQLException(String message, Throwable cause) {
        super(message, cause);
    }
}
