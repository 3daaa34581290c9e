/*
 * Pairs a View and a Presenter for the auto-reply settings screen, both passing lists of
 * AutoReplyItem. Presenter methods return nothing and take the list the caller holds. The View
 * offers the load result with an edit mode, add and remove updates, a refresh, scrolling and a
 * popup for one position.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.internet.stag.IStagPage;
import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

import java.util.List;

public interface AutoReplySettingContract {
    interface View extends IView{

        IStagPage getStagPage();

        void requestDataSuccess(List<AutoReplyItem> datas,int editMode);

        void notifyDataSetChanged();

        void showAutoReplyPopup(int position);

        void removeAutoReplyItem(List<AutoReplyItem> removes, int position);

        void addAutoReplyItem(List<AutoReplyItem> add);

        void scrollToPosition(int position);

        void scrollBottom();
    }

    interface Presenter extends IPresenter<View>{
        void loadAutoReplyItems();

        void addAutoReplyItems(List<AutoReplyItem> datas);

        void removeAutoReplyItemAt(List<AutoReplyItem> datas,int position);

        void saveAutoReplyItems(List<AutoReplyItem> datas);

        /**
         * status is an int, the same kind of value requestDataSuccess receives as editMode.
         */
        void editAutoReplyItems(List<AutoReplyItem> datas,int status);
    }
}
