package com.cyrotec.app.plugin.common;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

/**
 * The base of the plug-in's databases: opens, creates and upgrades the named database file.
 */
public abstract class YmtPluginDBHelper extends SQLiteOpenHelper {
    private final String name;

    public YmtPluginDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Kept so that subclasses can read it back through getDbName.
        this.name = name;
    }

    /** The database file's name. */
    protected String getDbName() {
        return name;
    }
}
