/*
 * Builds the contact results for a keyword search by merging friends matched by name, friends
 * matched by remark, and entries from the contact database. A letter-based contact lookup is added
 * only when those sources all come back empty and the key is made only of letters. Duplicates are
 * found by customer_id: one copy is dropped, and the kept copy either receives the name from the
 * name match or is flagged with type 1. The result is one flat list of UserFtsEntity typed as
 * BaseFtsEntity.
 */
package com.cyrotec.app.mass.user.presenter;

import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.mass.user.database.FriendOp;
import com.cyrotec.app.mass.user.database.YmtContactDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 聊天记录搜索全量结果页面PM
 */
public class ChatHistorySearchFullListPrisenter1 {
    /**
     * FriendOp singleton fetched in the constructor; it supplies both friend queries.
     */
    private FriendOp friendOp;


    public ChatHistorySearchFullListPrisenter1() {
        friendOp = FriendOp.getInstance();
    }

    /**
     * Output order is: database contacts that are not also friends, then remark matches, then
     * friends matched only by name. When all of that is empty and the key is letters only, the
     * letter-search results follow.
     */
    public ArrayList<BaseFtsEntity> searchContacts(String key) {
        ArrayList<BaseFtsEntity> items = new ArrayList<>();
        // Null, empty or whitespace-only keys return an empty list without running any query.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim()))
            return items;

        /** 根据关键词搜索联系人*/
        ArrayList<UserFtsEntity> friendEntities = friendOp.searchFriends(key);

        /**通过备注搜索 */
        ArrayList<UserFtsEntity> friendEntitiesWithDesc = friendOp.searchFriendsByDesc(key);

        /**数据融合*/
        for (Iterator<UserFtsEntity> iterator = friendEntities.iterator();
             iterator.hasNext(); ) { // 遍历ArrayList
            UserFtsEntity friendEntity = iterator.next();
            for (UserFtsEntity friendEntityWithDesc : friendEntitiesWithDesc) {
                // When a friend matched by both name and remark, the remark entry is kept and
                // given the name from the name match. The name-match entry is removed, so each
                // customer_id appears once.
                if (friendEntityWithDesc.customer_id == friendEntity.customer_id) {
                    friendEntityWithDesc.name = friendEntity.name;
                    iterator.remove();
                    break;
                }
            }
        }
        // friendEntitiesWithDesc now holds remark matches first, then the friends matched only by
        // name.
        friendEntitiesWithDesc.addAll(friendEntities);
        /**搜索联系人信息*/
        ArrayList<UserFtsEntity> contactEntities = YmtContactDB.getInstance(BaseYMTApp.getApp()).searchContacts(key);
        /**去重，重复项标记 type 为 1*/
        for (Iterator<UserFtsEntity> iterator = contactEntities.iterator();
             iterator.hasNext(); ) { // 遍历ArrayList
            UserFtsEntity contactEntity = iterator.next();
            for (UserFtsEntity friendEntityAll : friendEntitiesWithDesc) {
                // A database contact that is also a friend is removed from the contacts, and the
                // friend entry is marked type 1 instead. For example, customer 7 found in both
                // stays once, as the friend entry with type 1.
                if (friendEntityAll.customer_id == contactEntity.customer_id) {
                    friendEntityAll.type = 1;
                    iterator.remove();
                    break;
                }
            }
        }
        // Contacts not matched to a friend come first, followed by all friend entries.
        contactEntities.addAll(friendEntitiesWithDesc);
        /**如果搜索联系人的结果为空，并且用户输入的关键词为纯英文，则按字母再搜索联系人*/
        if (contactEntities.size() == 0 && key.trim().matches("[a-zA-Z]+")) {
            LogUtil.d("word " + "纯英文");
            ArrayList<UserFtsEntity> contactEntitiesEnglish = YmtContactDB.getInstance(BaseYMTApp.getApp()).searchContactsByLetters(key);
            ArrayList<UserFtsEntity> contactEntitiesEnglishDesc = YmtContactDB.getInstance(BaseYMTApp.getApp()).searchContactsByLettersWithDesc(key);

            /**去重，重复项标记 type 为 1*/
            for (Iterator<UserFtsEntity> iterator = contactEntitiesEnglish.iterator();
                 iterator.hasNext(); ) { // 遍历ArrayList
                UserFtsEntity contactEntityEnglish = iterator.next();
                for (UserFtsEntity friendEntityAll1 : contactEntitiesEnglishDesc) {
                    // Same dedupe between the two letter searches: the remark-letter entry
                    // survives with type 1 and the plain letter match is dropped.
                    if (friendEntityAll1.customer_id == contactEntityEnglish.customer_id) {
                        friendEntityAll1.type = 1;
                        iterator.remove();
                        break;
                    }
                }
            }
            // contactEntities is empty here, so the result is the plain letter matches followed by
            // the remark-letter matches.
            contactEntities.addAll(contactEntitiesEnglish);
            contactEntities.addAll(contactEntitiesEnglishDesc);
        }

        ArrayList<UserFtsEntity> userFtsEntities = new ArrayList<>();
        userFtsEntities.addAll(contactEntities);
        // Copying into items turns the UserFtsEntity list into the BaseFtsEntity list the method
        // returns.
        items.addAll(userFtsEntities);
        return items;
    }


    private ArrayList<BaseFtsEntity> groupByDialog(ArrayList<FtsSnippetEntity> snippetItems) {
        Map<String, ArrayList<FtsSnippetEntity>> snippetMap = new HashMap<>();
        for (FtsSnippetEntity item : snippetItems) {
            ArrayList<FtsSnippetEntity> ymtMessages = snippetMap.get(item.dialog_id);
            if (ymtMessages == null) {
                ymtMessages = new ArrayList<>();
                snippetMap.put(item.dialog_id, ymtMessages);
            }
            ymtMessages.add(item);
        }

        Iterator it = snippetMap.entrySet().iterator();
        ArrayList<BaseFtsEntity> baseFtsEntities = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry item = (Map.Entry) it.next();
            FtsSnippetSummaryEntity ftsSnippetSummaryEntity = new FtsSnippetSummaryEntity();
            ftsSnippetSummaryEntity.dialog_id = (String) item.getKey();
            ftsSnippetSummaryEntity.snippets = (ArrayList<FtsSnippetEntity>) item.getValue();
            ftsSnippetSummaryEntity.name = ((ArrayList<FtsSnippetEntity>) item.getValue()).get(0).dialog_name;
            ftsSnippetSummaryEntity.avatar = ((ArrayList<FtsSnippetEntity>) item.getValue()).get(0).avatar;
            ftsSnippetSummaryEntity.action_time = ((ArrayList<FtsSnippetEntity>) item.getValue()).get(0).action_time;
            baseFtsEntities.add(ftsSnippetSummaryEntity);
        }

        return baseFtsEntities;
    }

}
