/*
 * Stores the signed-in user's contacts in SQLite, keeping a plain table and an fts3 full-text
 * table in step so contacts can be read back or searched. The plain table is named from
 * PhoneNumberManager's current value, so each phone number gets its own table, while the full-text
 * table ymtcontacts_fts is shared by all of them. Callers get the single instance from getInstance
 * and then call the bulk insert, update and delete methods or the readers and searches, each of
 * which opens its own database handle. Every write goes to both tables, keyed by customer_id in
 * the plain table and peer_uid in the full-text table. Each SQL call is routed through an
 * instrumentation helper when the handle is a platform android.database.sqlite.SQLiteDatabase, and
 * is made directly otherwise.
 */
package com.cyrotec.app.mass.user.database;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteException;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.plugin.common.YmtPluginDBHelper;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class YmtContactDB extends YmtPluginDBHelper {
    /**
     * The file name and version passed to the helper superclass; raising DB_VERSION makes
     * onUpgrade run for databases created with an older value.
     */
    private static final String DB_NAME = "ymtcontacts_v3.db";
    private static final int DB_VERSION = 2;
    private static final String COLUMN_YMT_ID = "ymt_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_DESC = "desc";
    private static final String COLUMN_CUSTOMER_ID = "customer_id";
    private static final String COLUMN_MOBILE = "mobile";
    private static final String COLUMN_ONLINE = "online";
    private static final String COLUMN_CALL_FLAG = "call_flag";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_PHONE_TAG = "phone_tag";
    private static final String COLUMN_USER_TAG = "user_tag";
    private static final String COLUMN_USER_AVATAR = "user_avatar";
    private static final String COLUMN_QUANPIN = "quanpin";
    private static final String COLUMN_JIANPIN = "jianpin";
    private static final String COLUMN_SYS_ID = "sys_id";
    private static final String COLUMN_ORDER_ID = "order_id";

    /**
     * The single shared instance. It keeps whichever Context the first getInstance call passed in.
     */
    private static YmtContactDB instance;

    /**
     * The null argument is the cursor factory, so the default factory is used.
     */
    private YmtContactDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }

    /**
     * Synchronized, so two threads calling this at the same moment cannot each build their own
     * helper for the same file.
     */
    public synchronized static YmtContactDB getInstance(Context context) {
        if (instance == null) {
            instance = new YmtContactDB(context);
        }
        return instance;
    }

    /**
     * Gives the superclass the same file name that the constructor passed in.
     */
    @Override
    protected String getDbName() {
        return DB_NAME;
    }

    /**
     * Runs only when the database file is new. It creates the per-number table first and then the
     * shared full-text table, which indexes peer_uid, avatar, remark and description with the
     * mmicu tokenizer.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        createTable(sqLiteDatabase);

        if (!((Object) sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase)) {
            sqLiteDatabase.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS ymtcontacts_fts USING fts3(peer_uid,avatar,remark,description,tokenize=mmicu)");
        } else {
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) sqLiteDatabase, "CREATE VIRTUAL TABLE IF NOT EXISTS ymtcontacts_fts USING fts3(peer_uid,avatar,remark,description,tokenize=mmicu)");
        }
    }

    /**
     * Only an old version of 1 is handled. From 1 it creates the full-text table and the
     * per-number table, then fills the full-text table from the current number's table with
     * customer_id, user_avatar, name and desc. Any other oldVersion leaves the schema unchanged.
     */
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                if (!((Object) sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase)) {
                    sqLiteDatabase.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS ymtcontacts_fts USING fts3(peer_uid,avatar,remark,description,tokenize=mmicu)");
                } else {
                    NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) sqLiteDatabase, "CREATE VIRTUAL TABLE IF NOT EXISTS ymtcontacts_fts USING fts3(peer_uid,avatar,remark,description,tokenize=mmicu)");
                }

                createTable(sqLiteDatabase);
                // The copy reads from the _v2 table that createTable has just made sure exists.
                // Running it before createTable could fail with no such table.
                String sql = "INSERT INTO ymtcontacts_fts(peer_uid,avatar,remark,description) SELECT customer_id,user_avatar,name,desc FROM " + getOldTableName();
                if (!((Object) sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(sql);
                } else {
                    NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) sqLiteDatabase, sql);
                }
        }
    }

    /**
     * Builds the name of the table that all reads and writes in this class use: "ymt" plus
     * PhoneNumberManager's current value plus "_v2". If that value changes at runtime, later calls
     * go to a different table.
     */
    private String getOldTableName() {
        return "ymt" + PhoneNumberManager.getInstance().getPhoneNumber() + "_v2";
    }


    /**
     * The same name without the _v2 suffix. It is used only so that createTable can drop that
     * table.
     */
    private String getTableName() {
        return "ymt" + PhoneNumberManager.getInstance().getPhoneNumber();
    }

    /**
     * 创建一个表
     */
    private void createTable(SQLiteDatabase db) {
        // Untyped columns take SQLite's dynamic typing, so each value keeps whatever type
        // ContentValues gave it. The autoincrement id is never set by toContentValues.
        try {
            String sql = "create table if not exists " + getOldTableName() +
                    " ( id integer primary key autoincrement, name ,online ,desc ,mobile ,call_flag ,status ,customer_id ,phone_tag ," +
                    "user_avatar ,user_tag ,quanpin ,jianpin ,order_id ,sys_id )";
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, sql);
            }
            // The drop runs after the create and has no IF EXISTS, so it throws when the
            // unsuffixed table is absent. The catch below logs that error, and the _v2 table stays
            // created.
            dropTable(db, getTableName());
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            LogUtil.info(e.toString());
        }
    }


    private void dropTable(SQLiteDatabase db, String tableName) {
        String sql = "drop table " + tableName;
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * 增加一个或修改一个
     */
    private boolean upsertContact(SQLiteDatabase db, YmtContacts contacts) {
        try {
            // The insert-or-update decision depends on whether any row with this customer_id is
            // already present in the plain table. The full-text table follows the same branch
            // without being checked on its own.
            if (!hasContact(db, contacts.customer_id)) {
                LogUtil.d("不存在 " + contacts.name + " cid " + contacts.customer_id);
                if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                    db.insert(getOldTableName(), null, toContentValues(contacts));
                } else {
                    NBSSQLiteInstrumentation.insert((android.database.sqlite.SQLiteDatabase) (Object) db, getOldTableName(), null, toContentValues(contacts));
                }
                // customer_id + "" stores the id as text in peer_uid. For example, 42 becomes
                // "42", which later update and delete statements match as a string.
                if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                    db.execSQL("INSERT INTO ymtcontacts_fts(peer_uid,avatar,remark,description) VALUES( ?,?,?,? )", new String[]{contacts.customer_id + "",
                            contacts.user_avatar, contacts.name, contacts.desc});
                } else {
                    NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "INSERT INTO ymtcontacts_fts(peer_uid,avatar,remark,description) VALUES( ?,?,?,? )", new String[]{contacts.customer_id + "",
                            contacts.user_avatar, contacts.name, contacts.desc});
                }
            } else {
                LogUtil.d("存在 " + contacts.name + " cid " + contacts.customer_id);
                if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                    db.update(getOldTableName(), toContentValues(contacts), "customer_id = ?", new String[]{contacts.customer_id + ""});
                } else {
                    NBSSQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) (Object) db, getOldTableName(), toContentValues(contacts), "customer_id = ?", new String[]{contacts.customer_id + ""});
                }
                // Only remark, description and avatar are rewritten in the full-text row. peer_uid
                // is the key and stays as it was inserted.
                if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                    db.execSQL("UPDATE ymtcontacts_fts SET remark = ?,description = ?,avatar = ? WHERE peer_uid=?", new String[]{contacts.name,
                            contacts.desc,
                            contacts.user_avatar, contacts.customer_id + ""});
                } else {
                    NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "UPDATE ymtcontacts_fts SET remark = ?,description = ?,avatar = ? WHERE peer_uid=?", new String[]{contacts.name,
                            contacts.desc,
                            contacts.user_avatar, contacts.customer_id + ""});
                }
            }
            return true;
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            LogUtil.info("插入失败： customer_id: " + contacts.customer_id);
            return false;
        }
    }

    /**
     * Counts the rows the cursor returns for this customer_id, fetching only the name column, and
     * closes the cursor before returning. An exception from the query reaches upsertContact's
     * catch.
     */
    private boolean hasContact(SQLiteDatabase db, long customerId) {
        Cursor cursor = db.query(getOldTableName(), new String[]{COLUMN_NAME}, COLUMN_CUSTOMER_ID + " = ?",
                new String[]{customerId + ""}, null, null, null);
        boolean hasContact = cursor.getCount() > 0;
        cursor.close();
        return hasContact;
    }

    /**
     * Maps every contact field except ymt_id to its column. The row id is left for SQLite to
     * assign on insert.
     */
    private ContentValues toContentValues(YmtContacts contacts){
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME,contacts.name);
        values.put(COLUMN_DESC,contacts.desc);
        values.put(COLUMN_CUSTOMER_ID,contacts.customer_id);
        values.put(COLUMN_MOBILE,contacts.mobile);
        values.put(COLUMN_ONLINE,contacts.online);
        values.put(COLUMN_CALL_FLAG,contacts.call_flag);
        values.put(COLUMN_STATUS,contacts.status);
        values.put(COLUMN_PHONE_TAG,contacts.phone_tag);
        values.put(COLUMN_USER_TAG,contacts.user_tag);
        values.put(COLUMN_USER_AVATAR,contacts.user_avatar);
        values.put(COLUMN_QUANPIN,contacts.quanpin);
        values.put(COLUMN_JIANPIN,contacts.jianpin);
        values.put(COLUMN_SYS_ID,contacts.sys_id);
        values.put(COLUMN_ORDER_ID,contacts.order_id);
        return values;
    }

    /**
     * 更新一条联系人
     */
    private boolean updateContact(SQLiteDatabase db, YmtContacts contacts) {
        // Unlike upsertContact, this does not check that the row exists. An update that matches no
        // rows still returns true, and no new row is created.
        try {
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.update(getOldTableName(), toContentValues(contacts), "customer_id = ?", new String[]{contacts.customer_id + ""});
            } else {
                NBSSQLiteInstrumentation.update((android.database.sqlite.SQLiteDatabase) (Object) db, getOldTableName(), toContentValues(contacts), "customer_id = ?", new String[]{contacts.customer_id + ""});
            }
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.execSQL("UPDATE ymtcontacts_fts SET remark = ?,description = ?,avatar = ? WHERE peer_uid=?", new String[]{contacts.name,
                        contacts.desc,
                        contacts.user_avatar, contacts.customer_id + ""});
            } else {
                NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "UPDATE ymtcontacts_fts SET remark = ?,description = ?,avatar = ? WHERE peer_uid=?", new String[]{contacts.name,
                        contacts.desc,
                        contacts.user_avatar, contacts.customer_id + ""});
            }
            return true;
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            LogUtil.info("更新失败： customer_id: " + contacts.customer_id);
            return false;
        }
    }

    /**
     * 删除联系人
     */
    private boolean removeContact(SQLiteDatabase db, String id) {
        try {
            // Parsing first means a null or non-numeric id throws before either table is touched,
            // so both keep the row and the method returns false. For example, " 42 " is trimmed
            // and parsed to 42.
            Object[] customerIdArgs = new Object[]{Long.parseLong(id.trim())};
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.execSQL("delete from " + getOldTableName() + " where customer_id = ?", customerIdArgs);
            } else {
                NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "delete from " + getOldTableName() + " where customer_id = ?", customerIdArgs);
            }
            // The full-text delete binds the id string as given, not the parsed long, so peer_uid
            // must match that text exactly.
            if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.delete("ymtcontacts_fts", "peer_uid = ?", new String[]{id});
            } else {
                NBSSQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, "ymtcontacts_fts", "peer_uid = ?", new String[]{id});
            }
            return true;
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获得数据库连接进行批量操作
     *
     * @return 如果有返回SQLiteDatabase，如果没有，返回null
     */
    public SQLiteDatabase openDatabase() {

        // Returns a writable handle, or null after logging if opening fails. Every bulk write
        // method checks for null before using it.
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        }

        if (db == null) {
            LogUtil.info("打开数据异常");
        }

        return db;
    }

    /**
     * 批量更新联系人表
     */
    public boolean updateContacts(List<YmtContacts> list) {
        // A null or empty list counts as success and returns true without opening the database.
        if (list != null && list.size() > 0) {
            SQLiteDatabase db = openDatabase();
            if (db == null)
                return false;

            // flag is overwritten on each pass, so it reports only the last contact. For example,
            // if three updates fail, fail, succeed, the result is true.
            boolean flag = false;
            for (int i = 0; i < list.size(); i++) {
                flag = updateContact(db, list.get(i));
            }
            return flag;
        }
        return true;
    }

    /**
     * 增加联系人，已存在则更新
     */
    public boolean insertContacts(List<YmtContacts> list) {
        // A null or empty list returns true without opening the database.
        if (list != null && list.size() > 0) {

            SQLiteDatabase db = openDatabase();

            if (db == null) {
                LogUtil.info(" ----- 插入数据失败 -------  " + list.size());
                return false;
            }

            boolean flag = false;
            for (int i = 0; i < list.size(); i++) {
                // Null entries and entries whose customer_id is 0 are skipped, and they do not
                // change flag.
                if (list.get(i) != null && list.get(i).customer_id != 0) {
                    flag = upsertContact(db, list.get(i));
                }
            }
            if (flag) {
                LogUtil.info("增加联系人成功: ");
            }
            // This is the result of the last upsert that actually ran. If every entry was skipped,
            // the result is false.
            return flag;
        }
        return true;
    }

    /**
     * 清空联系人表
     *
     * @return 有记录被删除时返回true
     */
    public boolean clearContacts() {
        // Returns false when no handle could be opened.
        SQLiteDatabase db = openDatabase();
        if (db == null)
            return false;

        String tab = getOldTableName();
        int count;
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            // Deletes every row of the current number's plain table only. Rows in ymtcontacts_fts
            // are left as they are, and a table that is already empty returns false.
            count = db.delete(tab, null, null);
        } else {
            count = NBSSQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, tab, null, null);
        }
        return count > 0;
    }

    /**
     * 删除联系人
     */
    public boolean deleteContact(String customerId) {

        // Opens a handle and passes the id string unchanged to removeContact, whose result it
        // returns.
        SQLiteDatabase db = openDatabase();
        if (db == null)
            return false;

        boolean flag = removeContact(db, customerId);
        if (flag) {
            LogUtil.info("删除联系人成功:" + customerId);
        }
        return flag;
    }

    /**
     * 批量删除联系人
     */
    public boolean deleteContactsByYmtIds(List<String> ymtIds) {


        // Starts true, so a null or empty list succeeds without opening the database.
        boolean flag = true;
        if (ymtIds != null && ymtIds.size() > 0) {

            SQLiteDatabase db = openDatabase();
            if (db == null)
                return false;

            // 开启事务
            db.beginTransaction();
            // All deletes run inside one transaction and are committed together when
            // endTransaction runs after setTransactionSuccessful. removeContact catches its own
            // errors, so a bad id does not stop the loop or roll back the others.
            try {
                for (int i = 0; i < ymtIds.size(); i++) {
                    // The boolean from removeContact is ignored, so flag becomes false only when
                    // an exception escapes from here.
                    removeContact(db, ymtIds.get(i));
                }
                // 可在此设置多次数据库操作
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
                e.printStackTrace();
                flag = false;
            } finally {
                // 结束事务，如果开启了事务则提交，没有则回滚
                db.endTransaction();
            }
            return flag;
        }
        return true;
    }

    /**
     * 获取ymt id通过customer id
     */
    public String getYmtIdByCustomerId(long customerId) {

        // The customer id is concatenated into the selection rather than bound. This returns the
        // ymt_id text of the first matching row, or null when nothing matches or an exception was
        // logged.
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.query(getOldTableName(), null, COLUMN_CUSTOMER_ID + "=" + customerId, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(COLUMN_YMT_ID));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public boolean tableExists() {

        SQLiteDatabase db = null;
        Cursor cursor = null;
        // The answer defaults to true. Only an exception whose message contains "no such table"
        // turns it false, so any other failure still reports that the table exists.
        boolean isOldMsgTableExist = true;
        try {
            db = getReadableDatabase();


            cursor = db.query(getOldTableName(), null, null, null, null, null, null);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            String errMsg = e.getMessage();
            if (errMsg.contains("no such table")) {
                isOldMsgTableExist = false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isOldMsgTableExist;

    }

    /**
     * 获取联系人信息
     */
    public YmtContacts getContactByCustomerId(long customerId) {

        // Returns a filled contact for the first row with this customer_id, and null when none is
        // found or any exception is logged. ymt_id is not read into the result.
        SQLiteDatabase db = getReadableDatabase();
        YmtContacts contacts = new YmtContacts();

        Cursor cursor = null;
        try {
            String selection = COLUMN_CUSTOMER_ID + "=" + customerId;
            cursor = db.query(getOldTableName(), null, selection, null, null, null, null);

            // A null cursor would throw here. The catch below turns that into a null result.
            if (cursor.moveToFirst()) {
                //联系人已找到
                LogUtil.info("找到customer_id=" + customerId);
                contacts.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                contacts.desc = cursor.getString(cursor.getColumnIndex(COLUMN_DESC));
                contacts.customer_id = cursor.getLong(cursor.getColumnIndex(COLUMN_CUSTOMER_ID));
                contacts.mobile = cursor.getString(cursor.getColumnIndex(COLUMN_MOBILE));
                contacts.online = cursor.getInt(cursor.getColumnIndex(COLUMN_ONLINE));
                contacts.call_flag = cursor.getInt(cursor.getColumnIndex(COLUMN_CALL_FLAG));
                contacts.status = cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS));
                contacts.phone_tag = cursor.getString(cursor.getColumnIndex(COLUMN_PHONE_TAG));
                contacts.user_tag = cursor.getString(cursor.getColumnIndex(COLUMN_USER_TAG));
                contacts.user_avatar = cursor.getString(cursor.getColumnIndex(COLUMN_USER_AVATAR));
                contacts.quanpin = cursor.getString(cursor.getColumnIndex(COLUMN_QUANPIN));
                contacts.jianpin = cursor.getString(cursor.getColumnIndex(COLUMN_JIANPIN));

                contacts.order_id = cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_ID));
                contacts.sys_id = cursor.getString(cursor.getColumnIndex(COLUMN_SYS_ID));

                return contacts;

            }else{
                LogUtil.info("没有找到找到customer_id=" + customerId);
            }

        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 获取全部联系人，以customer_id字符串的hashCode为键
     */
    public SparseArray<YmtContacts> getAllContacts() {
        // Opens a readable handle and returns null if that fails.
        long start = System.currentTimeMillis();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        }
        if (db == null)
            return null;

        SparseArray<YmtContacts> contactMap = new SparseArray<YmtContacts>();
        try {
            cursor = db.query(getOldTableName(), null, null, null, null, null, null);
            if (cursor != null && (!cursor.isClosed())) {
                while (cursor.moveToNext()) {
                    YmtContacts contacts = new YmtContacts();

                    contacts.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                    contacts.desc = cursor.getString(cursor.getColumnIndex(COLUMN_DESC));
                    contacts.customer_id = cursor.getLong(cursor.getColumnIndex(COLUMN_CUSTOMER_ID));
                    contacts.mobile = cursor.getString(cursor.getColumnIndex(COLUMN_MOBILE));
                    contacts.online = cursor.getInt(cursor.getColumnIndex(COLUMN_ONLINE));
                    contacts.call_flag = cursor.getInt(cursor.getColumnIndex(COLUMN_CALL_FLAG));
                    contacts.status = cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS));
                    contacts.phone_tag = cursor.getString(cursor.getColumnIndex(COLUMN_PHONE_TAG));
                    contacts.user_tag = cursor.getString(cursor.getColumnIndex(COLUMN_USER_TAG));
                    contacts.user_avatar = cursor.getString(cursor.getColumnIndex(COLUMN_USER_AVATAR));
                    contacts.quanpin = cursor.getString(cursor.getColumnIndex(COLUMN_QUANPIN));
                    contacts.jianpin = cursor.getString(cursor.getColumnIndex(COLUMN_JIANPIN));
                    contacts.order_id = cursor.getInt(cursor.getColumnIndex(COLUMN_ORDER_ID));
                    contacts.sys_id = cursor.getString(cursor.getColumnIndex(COLUMN_SYS_ID));

                    // The key is the hashCode of the id's decimal string. For example, id 12 gives
                    // "12".hashCode() = 49*31 + 50 = 1569. Two ids with the same hash share a key,
                    // and the row read later replaces the earlier one.
                    contactMap.put(String.valueOf(contacts.customer_id).hashCode(), contacts);
                }

            } else {
                return contactMap;
            }
        } catch (SQLiteException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            // A missing table is created on a writable handle, and the map, left empty because the
            // query failed, is still returned. Any other SQLiteException also returns the map with
            // whatever rows were read before it.
            if (e.getMessage().contains("no such table")) {
                LogUtil.info("没有找个表  " + getOldTableName());
                createTable(getWritableDatabase());
            }
        } catch (Exception e) {
            // Non-SQLite errors return null rather than a partial map, so callers must handle both
            // null and empty results.
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtil.info(  "本地读取青禾联系人：" + getOldTableName() + " " + contactMap.size() + " 个 时间：" + (System.currentTimeMillis() - start));
        return contactMap;
    }

    /**
     * Returns null when no handle opens. Otherwise it returns the contacts whose jianpin contains
     * the keyword anywhere, with part of the name wrapped in a colour tag.
     */
    public ArrayList<UserFtsEntity> searchContactsByPinyin(String keyword) {
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        }
        if (db == null) {
            return null;
        }

        ArrayList<UserFtsEntity> contactList = new ArrayList<>();

        long start = System.currentTimeMillis();

        // The keyword is bound inside %…% wildcards, so the match is a substring match. Wildcard
        // characters inside the keyword itself are passed through to LIKE.
        String sql = "SELECT name,customer_id,user_avatar,jianpin FROM " + getOldTableName() + " WHERE jianpin like ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + keyword + "%"});
        LogUtil.d("sql:" + sql);
        LogUtil.d("searchByPinyin query use:" + (System.currentTimeMillis() - start) + "ms");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                UserFtsEntity ftsEntity = new UserFtsEntity();
                ftsEntity.name = cursor.getString(0);
                ftsEntity.customer_id = cursor.getLong(1);
                ftsEntity.avatar = cursor.getString(2);
                ftsEntity.type = 1;
                //简拼情况下,强制高亮
                String jianpin = cursor.getString(3);
                if (jianpin != null) {
                    // The keyword's position in jianpin is used as a character position in name,
                    // which assumes one jianpin letter per name character. For example, jianpin
                    // "zsf" with keyword "sf" gives 1.
                    int startIndex = jianpin.indexOf(keyword);//获取key第一次出现的位置--也就是高亮起始位置
                    startIndex = startIndex < 0 ? 0 : startIndex;
                    StringBuilder str = new StringBuilder(ftsEntity.name);
                    // 20 is the length of the opening tag inserted just before. For example, with
                    // startIndex 1 and keyword "sf", the closing tag goes at 1+2+20=23, so name
                    // "ABC" becomes "A<font color=#00ac8b>BC</font>".
                    int endIndex = startIndex + keyword.length() + 20;
                    str.insert(startIndex, "<font color=#00ac8b>");
                    str.insert(endIndex, "</font>");
                    ftsEntity.name = str.toString();
                    LogUtil.d(JsonHelper.toJson(ftsEntity));
                    contactList.add(ftsEntity);
                }
            }
            cursor.close();
        }
        return contactList;
    }

    /**
     * 根据全拼检索联系人
     */

    public ArrayList<UserFtsEntity> searchContactsByQuanpin(String keyword) {
        // The database is opened only as a check and is never queried. Matches come from
        // MyPhoneBookController's in-memory contactMap, so results reflect whatever that map last
        // held.
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        }
        if (db == null) {
            return null;
        }

        ArrayList<UserFtsEntity> contactList = new ArrayList<>();

        long start = System.currentTimeMillis();

        //全拼情况下,强制高亮
        SparseArray<YmtContacts> contactMap = MyPhoneBookController.getInstance().contactMap;

        // A null map gives an empty list rather than null.
        if (contactMap != null) {
            for (int i = 0; i < contactMap.size(); i++) {
                YmtContacts ymtContacts = contactMap.valueAt(i);

                if (ymtContacts == null || TextUtils.isEmpty(ymtContacts.quanpin)) {
                    continue;
                }
                // quanpin holds space-separated syllables. The keyword is matched against the
                // joined form, so "sanf" matches "zhang san feng".
                String pureQuanpin = ymtContacts.quanpin.replaceAll(" ", "");

                if (TextUtils.isEmpty(pureQuanpin) || !pureQuanpin.contains(keyword)) {
                    continue;
                }

                LogUtil.d("===============》》》");

                LogUtil.d("quanpin:" + ymtContacts.quanpin);

                UserFtsEntity ftsEntity = new UserFtsEntity();
                ftsEntity.name = ymtContacts.name;
                ftsEntity.customer_id = ymtContacts.customer_id;
                ftsEntity.avatar = ymtContacts.user_avatar;
                ftsEntity.type = 1;

                int start_index = 0;
                int end_index = 0;
                int position = 0;//下一个children startIndex的初始值

                // queryStart and queryEnd are character offsets in the joined quanpin. The loop
                // below turns them into syllable indices, which are then used as character
                // positions in name, one character per syllable.
                int queryStart = pureQuanpin.indexOf(keyword);//查询添加到总数组里的起始位置
                LogUtil.d("queryStart:" + queryStart);

                int queryEnd = queryStart + keyword.length();//查询添加到总数组里的终点位置
                LogUtil.d("queryEnd:" + queryEnd);

                // Splitting on single spaces gives one entry per syllable, in the same order as
                // the joined string.
                String[] array = ymtContacts.quanpin.split(" ");

                for (int j = 0; j < array.length; j++) {
                    LogUtil.d("pureQuanpin:" + pureQuanpin);

                    String s = array[j];
                    LogUtil.d("single word:" + s);

                    int startInArray = pureQuanpin.indexOf(s);
                    LogUtil.d("wordStart:" + startInArray);

                    int endInArray = startInArray + s.length();
                    LogUtil.d("wordEnd:" + endInArray);

                    LogUtil.d("offset:" + position);

                    // position is the joined length of the syllables before s. A later syllable
                    // overwrites start_index, so an offset that falls on a boundary ends up in the
                    // later syllable. Tracing "zhang san feng" with "sanf": start 5 first matches
                    // j=0 at [0,5] and is then replaced by j=1 at [5,8].
                    if (queryStart >= startInArray + position && queryStart <= endInArray + position) {
                        start_index = j;
                    }

                    // The query end uses a strict lower bound, so it belongs to the syllable it
                    // finishes in. For "sanf", end 9 falls in "feng" at [8,12], giving end_index
                    // 3.
                    if (queryEnd > startInArray + position && queryEnd <= endInArray + position) {
                        end_index = j + 1;
                    }
                    LogUtil.d("startIndex:" + start_index);
                    LogUtil.d("endIndex:" + end_index);
                    // Cutting off the consumed syllable means the next indexOf searches only the
                    // remaining text. As a result each syllable is normally found at 0 of the
                    // shortened string, and position supplies the real offset.
                    pureQuanpin = pureQuanpin.substring(endInArray);

                    position += s.length();//offset总是现实在找的汉字前面,所以只要加上汉字的长度就可以了~
                }

                StringBuilder str = new StringBuilder(ftsEntity.name);
                // 20 again allows for the opening tag inserted first. With start 1 and end 3, name
                // "ABC" becomes "A<font color=#00ac8b>BC</font>".
                end_index += 20;
                str.insert(start_index, "<font color=#00ac8b>");
                str.insert(end_index, "</font>");
                ftsEntity.name = str.toString();
                LogUtil.d(JsonHelper.toJson(ftsEntity));
                contactList.add(ftsEntity);

                LogUtil.d("=========《《《《");
            }
        }
        return contactList;
    }

    /**
     * 全文检索联系人
     */
    public ArrayList<UserFtsEntity> searchContactsFts(String key) {
        // Parentheses are grouping operators in fts MATCH syntax, so they are removed before the
        // key is bound.
        String fixKey = stripParentheses(key);

        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            e.printStackTrace();
        }
        // Unlike the two pinyin searches, a failed open gives an empty list here, not null.
        if (db == null) {
            return new ArrayList<>();
        }

        ArrayList<UserFtsEntity> contactList = new ArrayList<>();

        long start = System.currentTimeMillis();

        /*----尝试使用fts3的虚表,对备注进行匹配----*/
        // 返回头像、高亮后的备注片段和peer_uid
        String sql = "SELECT avatar,snippet(ymtcontacts_fts, '<font color=#00ac8b>', '</font>', '...'),peer_uid FROM ymtcontacts_fts WHERE remark MATCH ? ";
        Cursor cursor = null;
        try {
            // snippet() returns the matched part of the row wrapped in the given open and close
            // tags, with "..." marking cut text. A SQLiteException, for example from MATCH syntax,
            // is logged, and the rows read so far are returned.
            cursor = db.rawQuery(sql, new String[]{fixKey});
            LogUtil.d("sql:" + sql);
            LogUtil.d("ftsContacts query use:" + (System.currentTimeMillis() - start) + "ms");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    UserFtsEntity user = cursorToFtsEntity(cursor);
                    contactList.add(user);
                }
                cursor.close();
            }
        } catch (SQLiteException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/database/YmtContactDB");
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactList;
    }

    /**
     * The column positions follow the SELECT in searchContactsFts: 0 is avatar, 1 is the
     * highlighted snippet used as the name, and 2 is peer_uid, read as a long.
     */
    private UserFtsEntity cursorToFtsEntity(Cursor cursor) {
        UserFtsEntity entity = new UserFtsEntity();
        entity.avatar = cursor.getString(0);
        entity.name = cursor.getString(1);
        entity.customer_id = cursor.getLong(2);
        entity.type = 1;
        LogUtil.d(JsonHelper.toJson(entity));
        return entity;
    }

    /**
     * Null or empty input gives "". Otherwise every "(" and ")" is removed, so "(abc)" becomes
     * "abc".
     */
    private String stripParentheses(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replace(")", "").replace("(", "");
    }

}
