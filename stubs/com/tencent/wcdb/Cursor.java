// Stand-in for WCDB's cursor type (WCDB is native code for devices): the android.database.Cursor
// interface, which the SQLiteDatabase stand-in's results implement.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
