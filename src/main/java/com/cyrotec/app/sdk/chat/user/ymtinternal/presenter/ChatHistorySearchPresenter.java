/*
 * Supplies the search screen's data: it groups message snippets by dialog and fetches search tags
 * from the server. It also passes each search query through to the local search DAO or the
 * contract provider. Only the tag fetch is asynchronous. Its result reaches the view through mView
 * when a view is attached, and every other method returns its list directly to the caller.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.presenter;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.sdk.chat.base.mvp.BasePresenter;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.YmtUserChatHolder;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.ChatHistorySearchContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatHistorySearchPresenter extends BasePresenter<ChatHistorySearchContract.View> implements ChatHistorySearchContract.Presenter {


    @Override
    public List<FtsSnippetSummaryEntity> summarizeSnippets(List<FtsSnippetEntity> records) {
        // Snippets are grouped by dialog_id.
        Map<String, ArrayList> summaryRecords = new HashMap<>();
        for (FtsSnippetEntity ftsSnippetEntity : records) {
            ArrayList<FtsSnippetEntity> ftsSnippetEntities = summaryRecords.get(ftsSnippetEntity.dialog_id);
            if (ftsSnippetEntities == null) {
                ftsSnippetEntities = new ArrayList<>();
                // A snippet with a null dialog_id gets a list that is never stored, so such
                // snippets are left out of the summary.
                if (ftsSnippetEntity.dialog_id != null) {
                    summaryRecords.put(ftsSnippetEntity.dialog_id, ftsSnippetEntities);
                }
            }
            ftsSnippetEntities.add(ftsSnippetEntity);
        }

        Iterator iterator = summaryRecords.entrySet().iterator();
        List<FtsSnippetSummaryEntity> summaryList = new ArrayList<>();

        while (iterator.hasNext()) {
            // The name, avatar and action_time come from the first snippet stored for each dialog.
            // Summaries follow HashMap iteration order rather than input order.
            Map.Entry<String, ArrayList> entry = (Map.Entry) iterator.next();
            FtsSnippetSummaryEntity ftsSnippetSummaryEntity = new FtsSnippetSummaryEntity();
            ftsSnippetSummaryEntity.dialog_id = entry.getKey();
            ftsSnippetSummaryEntity.snippets = (ArrayList<FtsSnippetEntity>) entry.getValue();
            ftsSnippetSummaryEntity.name = ((ArrayList<FtsSnippetEntity>) entry.getValue()).get(0).dialog_name;
            ftsSnippetSummaryEntity.avatar = ((ArrayList<FtsSnippetEntity>) entry.getValue()).get(0).avatar;
            ftsSnippetSummaryEntity.action_time = ((ArrayList<FtsSnippetEntity>) entry.getValue()).get(0).action_time;
            summaryList.add(ftsSnippetSummaryEntity);
        }

        return summaryList;
    }

    @Override
    public void loadSearchTags() {
        NativeChatUserApi.GetMagSearchTagsRequest request = new NativeChatUserApi.GetMagSearchTagsRequest();
        API.fetch(request, new APICallback<NativeChatUserApi.MsgSearchTagsResponse>() {
            @Override
            public void completedResponse(IAPIRequest apiRequest, IAPIResponse apiResponse) {
                handleSearchTagsResponse(apiRequest, (NativeChatUserApi.MsgSearchTagsResponse) apiResponse);
            }

            public void handleSearchTagsResponse(IAPIRequest apiRequest, NativeChatUserApi.MsgSearchTagsResponse apiResponse) {

                // A null response, an error status or missing data returns without touching the
                // view. The tag page sent with the request is the app's current page, not the
                // view's.
                if (apiResponse == null || apiResponse.isStatusError() || apiResponse.data == null) {
                    return;
                } else {

                    if (mView != null) {
                        mView.fetchSearchTagsSuccess(apiResponse.data);
                    }

                }

            }
        }, YMTSupportApp.getApp().getCurrentStagPage());
    }

    /**
     * 聊天记录搜索（某个会话里的文字搜索）
     */
    @Override
    public List<FtsSnippetEntity> searchSnippets(String searchKey) {
        // The query covers messages in every dialog; summarizeSnippets can group the result by
        // dialog.
        return YmtChatDbManager.getInstance().getSearchDao().ftsMessageContent(searchKey);
    }


    /**
     * 联系人及群组（备注和群聊描述）
     */
    @Override
    public List<UserFtsEntity> searchUserContacts(String searchKey) {
        return YmtChatDbManager.getInstance().getSearchDao().ftsFriendRemark(searchKey);
    }


    /**
     * 联系人及群组（昵称和群名称）
     */
    @Override
    public List<UserFtsEntity> searchUserMessages(String searchKey) {
        return YmtChatDbManager.getInstance().getSearchDao().ftsFriendDesc(searchKey);
    }


    /**
     * 群组（群名）
     */
    @Override
    public List<UserFtsEntity> searchUserGroups(String searchKey) {
        return YmtUserChatHolder.getInstance().getContractProvider().searchUsersByName(searchKey);
    }


    /**
     * 订单
     */
    @Override
    public List<UserFtsEntity> searchUserOrders(String searchKey) {
        // Order lookups go through the provider's searchUsersByPhone method.
        return YmtUserChatHolder.getInstance().getContractProvider().searchUsersByPhone(searchKey);
    }


    /**
     * 文件
     */
    @Override
    public List<UserFtsEntity> searchUserFiles(String searchKey) {
        // File lookups go through the provider's searchUsersByKeyword method; the key is passed as
        // given, with no trimming or letter-only check.
        return YmtUserChatHolder.getInstance().getContractProvider().searchUsersByKeyword(searchKey);
    }

}
