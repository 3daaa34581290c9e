/*
 * Pairs a View and a Presenter for an official account's chat settings: a detail fetch, pin to top
 * and do-not-disturb. Presenter methods take a long account id and a String conversation id,
 * except setTopStatus, which takes only the conversation id. The View offers success callbacks and
 * showErrorToast.
 */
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

        void fetchOfficialSettingDetail(long accountId,String conversationId);

        void closeDisturb(long accountId,String conversationId);

        void setTopStatus(String conversationId,boolean top);

        void openDisturb(long accountId,String conversationId);

    }

}
