package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.internet.stag.IStagPage;
import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;

import java.util.List;

public interface AutoReplySettingContract {
    interface View extends IView{

        IStagPage getStagPage();

        /**
         * maxPairId is the highest pair id in the loaded data. Later insertions are expected to
         * carry it forward to number new pairs.
         */
        void requestDataSuccess(List<AutoReplyItem> datas,int maxPairId);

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

        /**
         * Takes the maxPairId from the last load so that new items get ids above the existing
         * ones.
         */
        void insertAutoReplyItems(List<AutoReplyItem> datas,int maxPairId);

        void removeAutoReplyItems(List<AutoReplyItem> datas);

        /**
         * Removes the items whose pair id matches curAtItemPairId from datas.
         */
        void removeAutoReplyItemAt(List<AutoReplyItem> datas,int curAtItemPairId);
    }
}
