package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.mass.user.api.CommonApi;
import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;

public interface OfficialAccountSettingsContract {

    interface View extends IView{

        void fetchOfficialSettingDetailSuccess(CommonApi.GetOfficialAccountSettingDetailResponse.OfficialAccountDetail officialAccountDetail);

        void showErrorToast(String error);

        void fetchSetTopStatusSuccess(boolean top,int setFlag);

        void fetchOpenDisturbSuccess();

        void fetchCloseDisturbSuccess();

    }

    interface Presenter extends IPresenter<OfficialAccountSettingsContract.View>{

        /**
         * disturbStatus is passed in so the result can be shown with the current do-not-disturb
         * state.
         */
        void fetchOfficialSettingDetail(long accountId,String disturbStatus);

        /**
         * Here top is a String, unlike the boolean in the contacts settings contract.
         */
        void setTopStatus(long accountId,String top);

        void setDisturbStatus(String conversationId,boolean disturb);

        /**
         * Needs both the account id and the conversation id, since the setting is tied to each of
         * them.
         */
        void openDisturb(long accountId,String conversationId);

    }

}
