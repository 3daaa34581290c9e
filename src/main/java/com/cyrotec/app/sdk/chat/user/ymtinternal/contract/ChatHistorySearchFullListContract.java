/*
 * Pairs an empty View with a Presenter whose methods return BaseFtsEntity lists directly: a global
 * search, a search limited to one dialog id, and buildFullList, which takes a snippet list.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;
import com.cyrotec.app.mass.user.apiEntity.BaseFtsEntity;
import com.cyrotec.app.mass.user.apiEntity.FtsSnippetEntity;

import java.util.List;

public interface ChatHistorySearchFullListContract {

    interface View extends IView{

    }


    interface Presenter extends IPresenter<View>{

        List<BaseFtsEntity> searchFullList(String query);

        List<BaseFtsEntity> searchFullListInDialog(String dialogId, String query);


        List<BaseFtsEntity> buildFullList(List<FtsSnippetEntity> list);

    }


}
