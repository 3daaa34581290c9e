/*
 * Pairs a View and a Presenter for chat history search. Only tag loading has a View callback; each
 * search method returns its list directly to the caller. The five user searches each take a
 * keyword and return UserFtsEntity lists, while searchSnippets returns the snippet list type that
 * summarizeSnippets takes.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetSummaryEntity;
import com.cyrotec.app.mass.user.apiEntity.UserFtsEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.MsgSearchTagsEntity;

import java.util.List;

public interface ChatHistorySearchContract {

    interface View extends IView{

        void fetchSearchTagsSuccess(MsgSearchTagsEntity msgSearchTagsEntity);

    }


    interface Presenter extends IPresenter<View>{

        void loadSearchTags();


        List<UserFtsEntity> searchUserContacts(String keyword);

        List<UserFtsEntity> searchUserMessages(String keyword);

        List<UserFtsEntity> searchUserGroups(String keyword);

        List<UserFtsEntity> searchUserOrders(String keyword);

        List<UserFtsEntity> searchUserFiles(String keyword);


        List<FtsSnippetEntity> searchSnippets(String keyword);

        List<FtsSnippetSummaryEntity> summarizeSnippets(List<FtsSnippetEntity> list);



    }

}
