/*
 * Pairs a View and a Presenter for an order shown in chat; the View answers whether the order is
 * available and takes submit-button and error-message updates.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import com.cyrotec.app.plugin.common.entity.ShippingAdressEntity;
import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListItemEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderAction;

public interface ChatOrderContract {

    interface View extends IView{

        boolean isOrderAvailable();

        void setSubmitEnabled(boolean enabled);

        void showErrorMessage(String message);

    }

    interface Presenter extends IPresenter<View>{

        void updateShippingAddress(ShippingAdressEntity entity,ChatOrderListItemEntity curData);

        /**
         * android.view.View is written in full because the nested View interface shadows the
         * simple name inside this contract.
         */
        void handleOrderAction(android.view.View view, ChatOrderListItemEntity result,OrderAction action);

    }
}
