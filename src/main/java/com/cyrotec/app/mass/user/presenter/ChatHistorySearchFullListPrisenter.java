/*
 * Runs a message search limited to one dialog through the MessageOp singleton and returns entities
 * for a result list. An empty key loads every message of the dialog and collapses them into one
 * summary entity per dialog id. A non-empty key returns the matching snippets as a flat list.
 */
package com.cyrotec.app.mass.user.presenter;

import android.text.TextUtils;

import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.database.MessageOp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 搜索某个聊天对话框内所有搜索结果
 */
public class ChatHistorySearchFullListPrisenter {

    /**
     * Fetched once in the constructor; both search branches query through this instance.
     */
    private MessageOp messageOp;

    public ChatHistorySearchFullListPrisenter() {
        messageOp = MessageOp.getInstance();
    }

    /**
     * key 如果设为空，则用当前聊天会话的所有聊天记录
     */
    public ArrayList<BaseFtsEntity> searchMessages(String key, final String dialog_id) {
        // Both branches return BaseFtsEntity lists, so the caller gets summaries for an empty key
        // and plain snippets otherwise, and must handle either type.
        ArrayList<FtsSnippetEntity> mSnippetItems;
        if (TextUtils.isEmpty(key)) {//显示所有聊天记录列表

            mSnippetItems = messageOp.searchMessageContent(dialog_id);
            /**按dialog_id分类**/
            return groupByDialog(mSnippetItems);
        } else {//显示聊天记录内，某关键字相关的聊天记录 ，根据dialog_id
            // Matches only within the given dialog_id; the key is passed through untrimmed.
            ArrayList<FtsSnippetEntity> snippetItems = messageOp.searchMessageContentInDialog(key, dialog_id);
            // An ArrayList<FtsSnippetEntity> cannot be returned as ArrayList<BaseFtsEntity>, so
            // the snippets are copied into a list of the base type.
            ArrayList<BaseFtsEntity> items = new ArrayList<>();
            items.addAll(snippetItems);
            return items;
        }
    }


    /**
     * Buckets snippets by dialog_id in a HashMap, so summaries come out in hash iteration order,
     * not input order. Each summary takes name, avatar and action_time from the first snippet of
     * its bucket. For example, snippets A(d1), B(d2), C(d1) give two summaries: d1 with snippets
     * [A, C] and A's name, and d2 with [B].
     */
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
            // Every bucket holds at least one snippet because it is created just before its first
            // add, so get(0) always finds an element.
            ftsSnippetSummaryEntity.name = ((ArrayList<FtsSnippetEntity>) item.getValue()).get(0).dialog_name;
            ftsSnippetSummaryEntity.avatar = ((ArrayList<FtsSnippetEntity>) item.getValue()).get(0).avatar;
            ftsSnippetSummaryEntity.action_time = ((ArrayList<FtsSnippetEntity>) item.getValue()).get(0).action_time;
            baseFtsEntities.add(ftsSnippetSummaryEntity);
        }

        return baseFtsEntities;
    }

}
