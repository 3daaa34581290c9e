/*
 * Singleton that keeps friend rows in the friends table and mirrors remark, name and description
 * into the friend_fts full-text table. saveConversations upserts both tables inside one
 * transaction. Searches run MATCH queries against friend_fts, join back to friends for the avatar,
 * and return UserFtsEntity hits whose name or description holds a highlighted snippet. All methods
 * use the database field inherited from the base DAO.
 */
package com.cyrotec.app.mass.user.database;

import android.content.ContentValues;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.push.dao.BaseFriendDao;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.Iterator;

@NBSInstrumented
public class FriendOp extends BaseFriendDao {
    private static volatile FriendOp instance;

    private FriendOp() {}

    /**
     * Double-checked locking on the volatile field creates the one instance on first use.
     */
    public static FriendOp getInstance() {
        if (instance == null) {
            synchronized (FriendOp.class) {
                if (instance == null) {
                    instance = new FriendOp();
                }
            }
        }
        return instance;
    }

    /**
     * 保存多个好友
     *
     * @param ymtConversations
     */
    public void saveConversations(ArrayList<YmtConversation> ymtConversations) {
        if(ymtConversations == null){
            return;
        }
        try {
            database.beginTransaction();
            for (YmtConversation conversation : ymtConversations) {
                // Only conversations with dialog_type 0 are stored as friends; others are skipped.
                if(conversation.getDialog_type() != 0){
                    continue;
                }
                ContentValues cv = new ContentValues();
                cv.put("customer_id", conversation.getPeer_uid());
                cv.put("customer_id_type", 0);
                cv.put("peer_name", conversation.getPeer_name());
                cv.put("icon_url", conversation.getPeer_icon_url());
                cv.put("remark", conversation.getRemark());
                cv.put("description", conversation.getDescription());

                // Update-or-insert is decided by a lookup on customer_id, so each peer keeps one
                // friends row.
                if (existsInFriends(conversation.getPeer_uid())) {
                    database.update("friends", cv, "customer_id=?", new String[]{conversation.getPeer_uid() + ""});
                } else {
                    database.insert("friends", null, cv);
                }

                // friend_fts is keyed by peer_uid and gets its own existence check, since it is a
                // separate table from friends.
                if (existsInFts(conversation.getPeer_uid())) {
                    database.execSQL("UPDATE friend_fts SET remark = ?,peer_name=?,description = ? WHERE peer_uid=?", new String[]{conversation.getRemark(), conversation.getPeer_name(), conversation.getDescription(), conversation.getPeer_uid() + ""});
                } else {
                    // Here each value is concatenated with an empty string, so a null field is
                    // stored as the text null.
                    database.execSQL("INSERT INTO friend_fts(peer_uid,peer_name,remark,description) VALUES( ?,?,?,? )", new String[]{conversation.getPeer_uid() + "", conversation.getPeer_name() + "", conversation.getRemark() + "", conversation.getDescription() + ""});
                }
            }
            // Marked only after every conversation is written; endTransaction in finally then
            // commits, or rolls back if this line was not reached.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            LocalLog.log(e);
            if(BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
            handleDatabaseError();
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                }catch (Exception e){
                    LocalLog.log(e);
                    if (BaseYMTApp.getApp().isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 是否已经在fts中保存
     */
    private boolean existsInFts(long peerUid) {
        // Only the row count is used to answer the existence check.
        Cursor cursor = database.query("friend_fts", null, "peer_uid= ?", new String[]{peerUid + ""}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    private boolean existsInFriends(long peerUid) {
        Cursor cursor = database.query("friends", new String[]{"peer_name"}, "customer_id= ?", new String[]{peerUid + ""}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新该用户的信息
     *
     * @param iconUrl     头像
     * @param nickName    备注
     * @param description 描述
     */
    public void updateFriendInfo(String iconUrl, String nickName, String description, String friendUid) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("icon_url", iconUrl);
            cv.put("remark", nickName);
            cv.put("description", description);
            database.update("friends", cv, "customer_id=?", new String[]{friendUid});
            database.execSQL("UPDATE friend_fts SET remark = ?, description = ? WHERE peer_uid=?", new String[]{nickName, description, friendUid + ""});
        } catch (SQLException e) {
            LocalLog.log(e);
            if(BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the empty string when no friends row matches the uid.
     */
    public String getPeerName(long peerUid) {
        Cursor cursor = database.query("friends", new String[]{"peer_name"}, "customer_id=?", new String[]{peerUid + ""}, null, null, null);
        if (cursor != null) {
            String name = "";
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex("peer_name"));
            }
            cursor.close();
            return name;
        }
        return "";
    }
    /**
     * 从好友检索
     *
     * @param query
     * @return
     */
    public ArrayList<UserFtsEntity> searchFriends(String query) {
        ArrayList<UserFtsEntity> remarkResults=new ArrayList<>();
        String sql;
        long start = System.currentTimeMillis();
        // The snippet column wraps the matched words in a colored font tag, and cursorToEntity
        // stores it as the entity's name.
        sql = "SELECT friends.icon_url,snippet(friend_fts, '<font color=#00ac8b>', '</font>', '...'),peer_uid FROM friends join friend_fts on friends.customer_id=friend_fts.peer_uid WHERE friend_fts.remark MATCH ?";
        ArrayList<UserFtsEntity> nameResults=new ArrayList<>();
        Cursor cursor = null;
        try {
        cursor = database.rawQuery(sql, new String[]{query});
        LogUtil.d("sql:" + sql);
        LogUtil.d("ftsFriendRemark query use:" + (System.currentTimeMillis() - start) + "ms");
        if(cursor!=null) {
            while (cursor.moveToNext()) {
                UserFtsEntity entity = cursorToEntity(cursor);
                remarkResults.add(entity);
            }
            cursor.close();
        }

        // The logged SQL and elapsed time come from the first query's variables, so the time
        // covers both queries.
        cursor = database.rawQuery("SELECT friends.icon_url,snippet(friend_fts, '<font color=#00ac8b>', '</font>', '...'),peer_uid FROM friends join friend_fts on friends.customer_id=friend_fts.peer_uid WHERE friend_fts.peer_name MATCH ?", new String[]{query});
        LogUtil.d("sql:" + sql);
        LogUtil.d("ftsFriendRemark query use:" + (System.currentTimeMillis() - start) + "ms");
        if(cursor!=null) {
            while (cursor.moveToNext()) {
                UserFtsEntity entity = cursorToEntity(cursor);
                nameResults.add(entity);
            }
            cursor.close();
        }
        } catch (SQLException e) {
            // Typed words that are no MATCH expression (a stray quote) fail on the first read.
            LocalLog.log(e);
            if (cursor != null) {
                cursor.close();
            }
        }

        // When a friend matched both queries, the name snippet replaces the remark entry's name
        // and the duplicate is dropped. For example, friend 7 found by both gives one entry,
        // showing the name snippet.
        Iterator<UserFtsEntity> iterator=nameResults.iterator();
        while (iterator.hasNext()){
            UserFtsEntity entity=iterator.next();
            for(UserFtsEntity entity2:remarkResults){
                if(entity2.customer_id==entity.customer_id){
                    entity2.name=entity.name;
                    iterator.remove();
                    break;
                }
            }
        }
        remarkResults.addAll(nameResults);
        return remarkResults;
    }

    /**
     * 从好友描述检索
     *
     * @param query
     * @return
     */
    public ArrayList<UserFtsEntity> searchFriendsByDesc(String query) {
        ArrayList<UserFtsEntity> remarkResults=new ArrayList<>();
        String sql;
        long start = System.currentTimeMillis();
        sql = "SELECT friends.icon_url,friends.peer_name,snippet(friend_fts, '<font color=#00ac8b>', '</font>', '...'),peer_uid FROM friends join friend_fts on friends.customer_id=friend_fts.peer_uid WHERE friend_fts.description MATCH ?";
        Cursor cursor = null;
        try {
        cursor = database.rawQuery(sql, new String[]{query});
        LogUtil.d("ftsFriendDesc sql:" + sql);
        LogUtil.d("ftsFriendDesc query use:" + (System.currentTimeMillis() - start) + "ms");

        if(cursor!=null) {
            while (cursor.moveToNext()) {
                UserFtsEntity entity = new UserFtsEntity();
                entity.avatar = cursor.getString(0);
                entity.name = cursor.getString(1);
                String description = cursor.getString(2);
                // An empty snippet leaves description null rather than showing the bare label.
                if (!TextUtils.isEmpty(description)) {
                    entity.description = "其他备注：" + description;
                }
                entity.customer_id = cursor.getLong(3);
                entity.type=2;
                LogUtil.d(JsonHelper.toJson(entity));
                remarkResults.add(entity);
            }
            cursor.close();
        }
        } catch (SQLException e) {
            // As in searchFriends: typed words that are no MATCH expression fail on the first read.
            LocalLog.log(e);
            if (cursor != null) {
                cursor.close();
            }
        }

        return remarkResults;
    }

    /**
     * Expects the column order of the searchFriends queries: 0 is the icon, 1 is the snippet and 2
     * is peer_uid.
     */
    private UserFtsEntity cursorToEntity(Cursor cursor) {
        UserFtsEntity entity=new UserFtsEntity();
        entity.avatar = cursor.getString(0);
        entity.name = cursor.getString(1);
        entity.customer_id = cursor.getLong(2);
        entity.type=2;
        LogUtil.d(JsonHelper.toJson(entity));
        return entity;
    }

}
