package com.cyrotec.app.mass.user.util;

import android.database.Cursor;

/** Reading of SMS rows. */
public final class SmsUtil {
    private SmsUtil() {
    }

    /** The column's text in the cursor's current row, or null when the cursor has no such column. */
    public static String getSmsField(Cursor cursor, String column) {
        // getColumnIndex gives -1 for an unknown column. The cursor must already be on a row.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
