package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;

public interface MoreContactsChatSettingsContract {

    interface View extends IView{

        /**
         * setFlag is passed through from the response unchanged; this contract gives it no
         * meaning.
         */
        void fetchSetTopStatusSuccess(boolean top,int setFlag);

        void fetchOpenDisturbSuccess();

        void fetchCloseDisturbSuccess();

        void getFocusStatusSuccess(boolean focused);

        void addInPhoneBookSuccess(boolean add);

        void removeInPhoneBookSuccess(boolean remove);

        void fetchCallStatusSuccess(boolean call);

        void fetchRefuseCallSuccess();

        void fetchCancelRefuseCallSuccess();

        void fetchCloseRefuseMsgSuccess();

        void fetchOpenRefuseMsgSuccess();

        void showErrorToast(String error);

        /**
         * All three statuses arrive in one call, so the settings screen can refresh its switches
         * together.
         */
        void fetchMoreSettingStatusSuccess(int callStatus,int refuseMsgStatus,int shieldMsgStatus);
    }

    interface Presenter extends IPresenter<MoreContactsChatSettingsContract.View>{

        /**
         * Buyer ids here are longs, but reportContact takes the id as a String; callers must
         * convert.
         */
        void setTopStatus(long buyerId,boolean top);

        void setDisturbStatus(String conversationId,boolean disturb);

        void fetchFocusStatus(long buyerId);

        void fetchMoreSettingStatus(long buyerId);

        void addInPhoneBook(long buyerId,String dialogId);

        void removeInPhoneBook(long buyerId,String dialogId);

        void fetchCallStatus(long buyerId);

        /**
         * switchType selects which setting the refuse and cancel calls act on, and is sent through
         * as given.
         */
        void refuseCall(long buyerId,String switchType);

        void cancelRefuseCall(long buyerId,String switchType);

        void closeRefuseMessage(long buyerId,String switchType);

        void openRefuseMessage(long buyerId,String switchType);


        void reportContact(String buyerId,String cate,String text,String from);

    }

}
