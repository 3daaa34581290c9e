/*
 * Pairs a View and a Presenter for a contact's chat settings: pin to top, do-not-disturb, refuse
 * calls, refuse messages, follow status and phone book membership. Presenter methods return
 * nothing and are keyed by a long buyer id, with a String dialogId added for the dialog-scoped
 * switches. The View has one callback per outcome plus showErrorToast for an error string.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;

public interface MoreContactsChatSettingsContract {

    interface View extends IView{

        /**
         * Besides the new top state this passes an int setFlag, which the callback of the same
         * name in OfficialAccountSettingsContract also carries.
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
         * Reports three switches at once as ints, while the single-switch callbacks take booleans
         * or no arguments.
         */
        void fetchMoreSettingStatusSuccess(int callStatus,int refuseMsgStatus,int shieldMsgStatus);
    }

    interface Presenter extends IPresenter<MoreContactsChatSettingsContract.View>{

        /**
         * Buyer ids here are longs, but updateContactRemark takes the id as a String; callers
         * must convert.
         */
        void setRefuseCallStatus(long buyerId,boolean refuse);

        /**
         * The only Presenter method here with no buyer id; it takes just the dialog id.
         */
        void setTopStatus(String dialogId,boolean top);

        void fetchFocusStatus(long buyerId);

        void removeInPhoneBook(long buyerId);

        void addInPhoneBook(long buyerId,String remark);

        void fetchMoreSettingStatus(long buyerId,String dialogId);

        void fetchCallStatus(long buyerId);

        /**
         * dialogId names the dialog whose switch the request sets, and is sent through as given.
         */
        void openDisturb(long buyerId,String dialogId);

        void closeDisturb(long buyerId,String dialogId);

        void closeRefuseMessage(long buyerId,String dialogId);

        void openRefuseMessage(long buyerId,String dialogId);


        void updateContactRemark(String avatarUrl,String remark,String description,String buyerId);

    }

}
