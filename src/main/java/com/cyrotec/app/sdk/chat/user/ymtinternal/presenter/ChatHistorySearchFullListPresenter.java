/*
 * Runs the chat search queries against the local search DAO and the contract provider, then shapes
 * the results into one list of BaseFtsEntity. Message search either returns raw snippets for one
 * customer or groups snippets from all dialogs into one summary per dialog. Contact search merges
 * remark matches, description matches and group-name matches, dropping duplicates by customer_id.
 * Only when that merge is empty and the key is letters only does it add order and file matches.
 * All work is synchronous and returns a new list, without going through mView.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.presenter;

import android.text.TextUtils;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.sdk.chat.base.mvp.BasePresenter;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.YmtUserChatHolder;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.ChatHistorySearchFullListContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatHistorySearchFullListPresenter extends BasePresenter<ChatHistorySearchFullListContract.View> implements ChatHistorySearchFullListContract.Presenter {

    /**
     * 聊天记录搜索（某个会话里的文字搜索）
     */
    @Override
    public List<BaseFtsEntity> searchFullListInDialog(String customerId, String searchKey) {

        // With no customer id, the search covers every dialog and the hits are grouped per dialog.
        // With a customer id, that customer's snippets are returned ungrouped.
        if (TextUtils.isEmpty(customerId)) {
            return buildFullList(YmtChatDbManager.getInstance().getSearchDao().ftsMessageContent(searchKey));
        } else {
            ArrayList<FtsSnippetEntity> chatRecords = YmtChatDbManager.getInstance().getSearchDao().ftsMessageContent(customerId, searchKey);
            return new ArrayList<BaseFtsEntity>(chatRecords);
        }
    }


    /**
     * 聊天列表一级页面搜索
     */
    @Override
    public List<BaseFtsEntity> searchFullList(String searchKey) {

        // A key of only spaces, such as "  ", returns an immutable empty list without querying
        // anything.
        if (TextUtils.isEmpty(searchKey) || TextUtils.isEmpty(searchKey.trim())) {
            return Collections.emptyList();
        }

        ArrayList<UserFtsEntity> userFtsEntityArrayList = YmtChatDbManager.getInstance().getSearchDao().ftsFriendRemark(searchKey);

        ArrayList<UserFtsEntity> userFtsEntityArrayListMsg = YmtChatDbManager.getInstance().getSearchDao().ftsFriendDesc(searchKey);

        // When a remark hit shares a customer_id with a description hit, the description entry
        // takes the remark entry's name and the remark entry is dropped. For example, remark ids
        // {5,7} and description ids {7,9} leave remark {5}, and entry 7 carries the remark name.
        Iterator<UserFtsEntity> userFtsEntityArrayListIterator = userFtsEntityArrayList.iterator();
        while (userFtsEntityArrayListIterator.hasNext()) {
            UserFtsEntity userFtsEntity = userFtsEntityArrayListIterator.next();
            Iterator<UserFtsEntity> userFtsEntityArrayListMsgIterator = userFtsEntityArrayListMsg.iterator();

            while (userFtsEntityArrayListMsgIterator.hasNext()) {
                UserFtsEntity userFtsEntityMsg = userFtsEntityArrayListMsgIterator.next();
                if (userFtsEntityMsg.customer_id == userFtsEntity.customer_id) {
                    userFtsEntityMsg.name = userFtsEntity.name;
                    userFtsEntityArrayListIterator.remove();
                    break;
                }
            }
        }

        // After this, the description hits come first, followed by the remark-only hits; in the
        // example above that gives [7,9,5].
        userFtsEntityArrayListMsg.addAll(userFtsEntityArrayList);

        //群组
        ArrayList<UserFtsEntity> contractFtsEntityArrayList = YmtUserChatHolder.getInstance().getContractProvider().searchUsersByName(searchKey);

        /**
         * 找出拉群联系人去重
         */
        Iterator<UserFtsEntity> contractFtsEntityArrayListIterator = contractFtsEntityArrayList.iterator();
        // A group hit that is already in the merged list marks that entry with type 1 and is
        // removed from the group hits.
        while (contractFtsEntityArrayListIterator.hasNext()) {
            UserFtsEntity contractFtsEntity = contractFtsEntityArrayListIterator.next();
            for (UserFtsEntity userFtsEntity : userFtsEntityArrayListMsg) {
                if (userFtsEntity.customer_id == contractFtsEntity.customer_id) {
                    userFtsEntity.type = 1;
                    contractFtsEntityArrayListIterator.remove();
                    break;
                }

            }
        }

        // Group-only hits come first. Continuing the example, group ids {9,12} mark entry 9 and
        // give [12,7,9,5].
        contractFtsEntityArrayList.addAll(userFtsEntityArrayListMsg);
        //订单，压缩包名字，仅作英文搜索
        if (contractFtsEntityArrayList.size() == 0 && searchKey.trim().matches("[a-zA-Z]+")) {
            LogUtil.d("word 纯英文");
            ArrayList<UserFtsEntity> orderFtsEntityArrayList = YmtUserChatHolder.getInstance().getContractProvider().searchUsersByPhone(searchKey);
            ArrayList<UserFtsEntity> fileFtsEntityArrayList = YmtUserChatHolder.getInstance().getContractProvider().searchUsersByKeyword(searchKey);

            if (null == orderFtsEntityArrayList || null == fileFtsEntityArrayList) {
                // The merged list is empty on this branch, so a null from either provider call
                // yields an empty result.
                return new ArrayList<BaseFtsEntity>(contractFtsEntityArrayList);
            }

            /**
             * 找出订单联系人去重
             */
            Iterator<UserFtsEntity> orderFtsEntityArrayListIterator = orderFtsEntityArrayList.iterator();
            // An order hit that also appears among the file hits marks the file entry with type 1
            // and is removed, so each customer appears once. The order hits are then added before
            // the file hits.
            while (orderFtsEntityArrayListIterator.hasNext()) {
                UserFtsEntity orderFtsEntity = orderFtsEntityArrayListIterator.next();
                for (UserFtsEntity userFtsEntity : fileFtsEntityArrayList) {
                    if (userFtsEntity.customer_id == orderFtsEntity.customer_id) {
                        userFtsEntity.type = 1;
                        orderFtsEntityArrayListIterator.remove();
                        break;
                    }
                }
            }

            contractFtsEntityArrayList.addAll(orderFtsEntityArrayList);
            contractFtsEntityArrayList.addAll(fileFtsEntityArrayList);

        }
        return new ArrayList<BaseFtsEntity>(contractFtsEntityArrayList);
    }

    /**
     * 如果没有输入用户id，将根据输入关键词搜索出来的聊天记录按相同会话聚合
     */
    @Override
    public List<BaseFtsEntity> buildFullList(List<FtsSnippetEntity> chatRecords) {
        // HashMap allows a null key, so snippets with no dialog_id form a group of their own.
        // Groups come out in HashMap iteration order, not input order, and an empty input gives an
        // empty list.
        HashMap<String, ArrayList> summarySnippets = new HashMap<>();
        for (FtsSnippetEntity ftsSnippetEntity : chatRecords) {
            ArrayList<FtsSnippetEntity> ftsSnippetEntities = summarySnippets.get(ftsSnippetEntity.dialog_id);
            if (ftsSnippetEntities == null) {
                ftsSnippetEntities = new ArrayList<>();
                summarySnippets.put(ftsSnippetEntity.dialog_id, ftsSnippetEntities);
            }
            ftsSnippetEntities.add(ftsSnippetEntity);
        }

        Iterator<Map.Entry<String, ArrayList>> iterator = summarySnippets.entrySet().iterator();

        ArrayList<BaseFtsEntity> summaryArrayList = new ArrayList<>();

        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList> entry = iterator.next();
            FtsSnippetSummaryEntity ftsSnippetSummaryEntity = new FtsSnippetSummaryEntity();
            ftsSnippetSummaryEntity.dialog_id = entry.getKey();
            ftsSnippetSummaryEntity.snippets = (ArrayList<FtsSnippetEntity>) entry.getValue();
            // Each group holds at least one snippet. The name, avatar and action_time come from
            // the first snippet of that dialog in input order.
            ftsSnippetSummaryEntity.name = ((ArrayList<FtsSnippetEntity>) entry.getValue()).get(0).dialog_name;
            ftsSnippetSummaryEntity.avatar = ((ArrayList<FtsSnippetEntity>) entry.getValue()).get(0).avatar;
            ftsSnippetSummaryEntity.action_time = ((ArrayList<FtsSnippetEntity>) entry.getValue()).get(0).action_time;
            summaryArrayList.add(ftsSnippetSummaryEntity);
        }

        return summaryArrayList;
    }
}
