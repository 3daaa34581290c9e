/*
 * Singleton that reads and updates system tip rows in the sys_tips table for a chat dialog. It
 * builds on the shared base DAO and its database field.
 */
package com.cyrotec.app.mass.user.database;

import android.content.ContentValues;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

public class SysTipsDao extends com.cyrotec.app.push.dao.SysTipsDao{

    private static volatile SysTipsDao instance;

    private SysTipsDao() {}

    public static SysTipsDao getInstance() {
        if (instance == null) {
            synchronized (SysTipsDao.class) {
                if (instance == null) {
                    instance = new SysTipsDao();
                }
            }
        }
        return instance;
    }


    /**
     * 更新msgid，处理系统消息取前一条消息作为msgid的情况
     */
    public void updateMsgId(String dialogId, int msgId) {
        ContentValues cv=new ContentValues();
        cv.put("msg_id",msgId);
        try {
            database.updateWithOnConflict("sys_tips", cv, "dialog_id=? and msg_id =0", new String[]{dialogId + ""}, SQLiteDatabase.CONFLICT_REPLACE);
        }catch (Exception e){
            LocalLog.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns every tip of the dialog, each converted by cursorToTipsEntity. The query has no
     * ORDER BY, so the order is whatever SQLite yields, and the list is empty when none match.
     */
    public ArrayList<ChatSysTipsEntity> getTipsByDialog(String dialog_id) {
        ArrayList<ChatSysTipsEntity> sysTipsEntities = new ArrayList<>();
        String sql = "select * from sys_tips where sys_tips.dialog_id = ?";
        Cursor c = database.rawQuery(sql, new String[]{dialog_id + ""});
        if (c != null) {
            while (c.moveToNext()) {
                ChatSysTipsEntity sysTipsEntity = cursorToTipsEntity(c);
                sysTipsEntities.add(sysTipsEntity);
            }
            c.close();
        }
        return sysTipsEntities;
    }


}
