// Stand-in for WCDB's database handle (WCDB is native code for devices): hands each call on to an
// android.database.sqlite.SQLiteDatabase, so the SQL really runs, and turns its errors into WCDB's.
// WCDB's own full-text tokenizer "mmicu" is served here by SQLite's ICU tokenizer.
package com.tencent.wcdb.database;

import android.content.ContentValues;
import android.database.CursorWrapper;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;

import java.util.function.Supplier;
import java.util.regex.Pattern;

public final class SQLiteDatabase {
    public static final int CONFLICT_REPLACE = android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

    /** Cursor factories are not used by this stand-in: queries return plain cursors. */
    public interface CursorFactory {
    }

    private static final Pattern MMICU = Pattern.compile("tokenize\\s*=\\s*mmicu\\b", Pattern.CASE_INSENSITIVE);

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        run(() -> {
            db.execSQL(MMICU.matcher(sql).replaceAll("tokenize=icu"));
            return null;
        });
    }

    public void execSQL(String sql, Object[] bindArgs) {
        run(() -> {
            db.execSQL(MMICU.matcher(sql).replaceAll("tokenize=icu"), bindArgs);
            return null;
        });
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return run(() -> db.insert(table, nullColumnHack, values));
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return run(() -> db.replace(table, nullColumnHack, values));
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return run(() -> db.update(table, values, whereClause, whereArgs));
    }

    public int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
        return run(() -> db.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm));
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return run(() -> db.delete(table, whereClause, whereArgs));
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return run(() -> new ResultCursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return run(() -> new ResultCursor(db.rawQuery(sql, selectionArgs)));
    }

    /**
     * This call is not wrapped in run, so a failure here reaches the caller as an android.database
     * exception, unlike endTransaction and the statements, which throw WCDB's types.
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        run(() -> {
            db.endTransaction();
            return null;
        });
    }

    public void close() {
        db.close();
    }

    static <T> T run(Supplier<T> statement) {
        try {
            return statement.get();
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /**
     * Only moveToNext, moveToFirst and getCount turn errors into WCDB's types; any other read,
     * such as moveToPosition, lets android.database exceptions through.
     */
    private static final class ResultCursor extends CursorWrapper implements Cursor {
        ResultCursor(android.database.Cursor cursor) {
            super(cursor);
        }

        // SQLite runs the statement on the first read, so its errors can come from here too.
        @Override
        public boolean moveToNext() {
            return run(super::moveToNext);
        }

        @Override
        public boolean moveToFirst() {
            return run(super::moveToFirst);
        }

        @Override
        public int getCount() {
            return run(super::getCount);
        }
    }
}
