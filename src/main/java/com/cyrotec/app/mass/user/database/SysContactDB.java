/*
 * Keeps a local copy of system contacts in one SQLite table, contact, in syscontacts.db, using the
 * WCDB database classes. Each write opens the writable database through openDatabase, applies one
 * row helper per contact, then closes it; a failed open turns the write into a no-op or a false
 * result. A unique index on contact_id makes replace overwrite an earlier row with the same id.
 * Each SQL call goes through the monitoring instrumentation when the handle is a framework
 * SQLiteDatabase, and straight to the WCDB handle otherwise.
 */
package com.cyrotec.app.mass.user.database;

import android.content.ContentValues;
import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.apiEntity.SysContacts;
import com.cyrotec.app.plugin.common.YmtPluginDBHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

public class SysContactDB extends YmtPluginDBHelper {
    private static final String databaseName = "syscontacts.db";
    private static final int databaseVersion = 1;
    private static final String tableName = "contact";

    public SysContactDB(Context context) {
        // Version 1 with a null cursor factory; onCreate builds the schema only when the database
        // file is new.
        super(context, databaseName, null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Columns other than id declare no type, so SQLite stores each value with the type it was
     * given. Errors are logged and not rethrown, so onCreate still returns normally.
     */
    private void createTables(SQLiteDatabase db) {
        try {
            // Framework databases go through the monitoring instrumentation
            if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "create table if not exists contact ( id integer primary key autoincrement, contact_id , name , mobile , phone_tag , lastTime )");
            } else {
                db.execSQL("create table if not exists contact ( id integer primary key autoincrement, contact_id , name , mobile , phone_tag , lastTime )");
            }
            if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
                // Has no IF NOT EXISTS; this runs only from onCreate, once per new database file.
                NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX sys_index ON contact (contact_id)");
            } else {
                db.execSQL("CREATE UNIQUE INDEX sys_index ON contact (contact_id)");
            }
        } catch (Exception e) {
            LocalLog.log((Throwable) e, "com/ymt360/app/mass/user/database/SysContactDB");
            com.cyrotec.app.log.util.LogUtil.log(e.toString());
        }
    }

    /**
     * Synchronized on this helper so concurrent callers do not open it at the same moment. Returns
     * null instead of throwing when getWritableDatabase fails, and each write method checks for
     * that null.
     */
    public synchronized SQLiteDatabase openDatabase() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/SysContactDB");
            e.printStackTrace();
        }
        if (db == null) {
            com.cyrotec.app.log.util.LogUtil.log("打开本地联系人数据库异常 --- ");
        }
        return db;
    }

    /**
     * Replace is SQLite INSERT OR REPLACE: because of the unique index, an existing row with the
     * same contact_id is deleted and reinserted with a fresh autoincrement id. The result is false
     * only if the call throws; the row id it returns is not checked.
     */
    private boolean replaceContactRow(SQLiteDatabase db, SysContacts contact) {
        ContentValues cv = new ContentValues();
        cv.put("contact_id", contact.contact_id);
        cv.put("name", contact.name);
        cv.put("mobile", contact.mobile);
        cv.put("phone_tag", contact.phone_tag);
        cv.put("lastTime", Long.valueOf(contact.lastTime));
        try {
            if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
                NBSSQLiteInstrumentation.replace((android.database.sqlite.SQLiteDatabase) (Object) db, tableName, null, cv);
                return true;
            }
            db.replace(tableName, null, cv);
            return true;
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/SysContactDB");
            return false;
        }
    }

    /**
     * Matches rows by contact_id, passed as a string argument. It never inserts, so a contact with
     * no stored row stays absent, and it returns true however many rows changed.
     */
    private boolean updateContactRow(SQLiteDatabase db, SysContacts contact) {
        ContentValues cv = new ContentValues();
        cv.put("contact_id", contact.contact_id);
        cv.put("name", contact.name);
        cv.put("mobile", contact.mobile);
        cv.put("phone_tag", contact.phone_tag);
        cv.put("lastTime", Long.valueOf(contact.lastTime));
        try {
            String[] arr = {"" + contact.contact_id};
            if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
                NBSSQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) (Object) db, tableName, cv, "contact_id = ?", arr);
                return true;
            }
            db.update(tableName, cv, "contact_id = ?", arr);
            return true;
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/SysContactDB");
            return false;
        }
    }

    /**
     * True unless the delete throws, including when no row matched the contact_id.
     */
    private boolean deleteContactRow(SQLiteDatabase db, SysContacts contact) {
        try {
            String[] arr = {"" + contact.contact_id};
            if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
                NBSSQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, tableName, "contact_id = ?", arr);
            } else {
                db.delete(tableName, "contact_id = ?", arr);
            }
            return true;
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/SysContactDB");
            return false;
        }
    }

    protected String getDbFileName() {
        return databaseName;
    }

    /**
     * A null or empty list counts as success without opening the database. All rows are written on
     * one handle. The result comes only from the last replaceContactRow: if the first of three
     * fails and the third succeeds, this returns true.
     */
    public boolean saveContacts(List<SysContacts> contacts) {
        boolean result = false;
        if (contacts == null || contacts.size() <= 0) {
            return true;
        }
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return false;
        }
        for (int i = 0; i < contacts.size(); i++) {
            result = replaceContactRow(db, contacts.get(i));
        }
        db.close();
        return result;
    }

    public boolean saveContact(SysContacts contact) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return false;
        }
        boolean result = replaceContactRow(db, contact);
        db.close();
        return result;
    }

    /**
     * A failed open or update is not reported to the caller.
     */
    public void updateContact(SysContacts contact) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return;
        }
        updateContactRow(db, contact);
        db.close();
    }

    /**
     * A null or empty list does nothing and opens no database.
     */
    public void updateContacts(List<SysContacts> contacts) {
        if (contacts != null && contacts.size() > 0) {
            SQLiteDatabase db = openDatabase();
            if (db == null) {
                return;
            }
            for (SysContacts contact : contacts) {
                updateContactRow(db, contact);
            }
            db.close();
        }
    }

    public void deleteContact(SysContacts contact) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return;
        }
        deleteContactRow(db, contact);
        db.close();
    }

    public void clearContacts() {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return;
        }
        // A null where clause deletes every row. Because id is AUTOINCREMENT, later inserts
        // continue after the highest id ever used rather than restarting at 1.
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
            NBSSQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, tableName, null, null);
        } else {
            db.delete(tableName, null, null);
        }
        db.close();
    }

    /**
     * Reads all rows in no set order, looking up each column index by name, and logs the row count
     * and elapsed time. Any exception is logged and the rows read so far are returned, so an error
     * gives a partial or empty list, never null. The cursor and database are closed in finally.
     */
    public List<SysContacts> loadContacts() {
        long t1 = System.currentTimeMillis();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = null;
        List<SysContacts> rows = new ArrayList<>();
        try {
            cursor = database.query(tableName, new String[]{"contact_id", "name", "mobile", "phone_tag", "lastTime"}, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SysContacts row = new SysContacts();
                    row.contact_id = cursor.getString(cursor.getColumnIndex("contact_id"));
                    row.name = cursor.getString(cursor.getColumnIndex("name"));
                    row.lastTime = cursor.getLong(cursor.getColumnIndex("lastTime"));
                    row.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    row.phone_tag = cursor.getString(cursor.getColumnIndex("phone_tag"));
                    rows.add(row);
                }
                com.cyrotec.app.log.util.LogUtil.log("本地数据库查询系统联系人：" + rows.size() + " 个 时间 ：" + (System.currentTimeMillis() - t1));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/SysContactDB");
            com.cyrotec.app.log.util.LogUtil.log("本地数据库查询系统联系人 异常" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return rows;
    }

    /**
     * Sorting by lastTime DESC puts the newest value first, and only that row is read. The result
     * is 0 when the query throws and -1 when the table is empty, so callers can tell the two cases
     * apart.
     */
    public long getLastTime() {
        long t1 = System.currentTimeMillis();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor;
        try {
            cursor = database.query(tableName, new String[]{"lastTime"}, null, null, null, null, "lastTime DESC ");
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/SysContactDB");
            return 0;
        }
        long lastTime = cursor != null && cursor.moveToNext() ? cursor.getLong(0) : -1;
        try {
            database.close();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/SysContactDB");
            if (database != null) {
                database.close();
            }
        } finally {
            if (database != null) {
                database.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        com.cyrotec.app.log.util.LogUtil.log("查询最后修改时间 ：" + (System.currentTimeMillis() - t1));
        return lastTime;
    }
}
