/*
 * Pairs a View and a Presenter for a one-to-one chat page. Presenter methods take plain ids,
 * dialogId as a String and peerUid or buyerId as longs, and return nothing. The View's callbacks,
 * such as addMessageList, refreshOrderSuccess and violationInformationSuccess, are the declared
 * way back to the page. The View also holds the message list, exposed as an ArrayList by
 * getMessageList, and the MessageSender that getMessageSender returns.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.contract;

import android.content.Intent;

import com.cyrotec.app.mass.user.api.CommonApi;
import com.cyrotec.app.plugin.common.ui.dialog.InputDialogBuild;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.core.message.MessageSender;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.PhraseEntity;

import java.util.ArrayList;
import java.util.List;

public interface NativeChatDetailContract {

    interface View extends IView {

        void initAssuredPaySuccess();

        void initAssuredPayFailure();

        void checkCallInfo();

        void finishPage();

        void go2Bottom();

        void showWhiteListGuidePopUp();

        void updateInputState(boolean disable);

        void showOfflineStatus();

        void showOnlineStatus();

        void setOnlineState();

        /**
         * Takes any List, while setNewMessageList, setMessageList, refreshMessageDataSuccess,
         * updateData and onPushMsgSuccess require an ArrayList.
         */
        void addMessageList(List<YmtMessage> ymtMessageList);

        void notifyDataSetChanged();

        void notifyItemChanged(int position);

        void notifyItemRemoved(int position);

        void setNewMessageList(ArrayList<YmtMessage> ymtMessageList);

        void setMessageList(ArrayList<YmtMessage> ymtMessageList);

        ArrayList<YmtMessage> getMessageList();

        void displayRTCVideo();

        void refreshMessageDataSuccess(ArrayList<YmtMessage> ymtMessageList);

        void setSummary(String summary);

        void resolveIntentDataSuccess();

        void checkIsFocusSuccess(CommonApi.CheckCollectSupplyShopResponse.CollectResultEntity collectResultEntity);

        /**
         * Receives an InputDialogBuild, the same type Presenter.addPhrase takes, so the dialog
         * given to addPhrase can be handed back on success; the failure callback gets only a
         * message string.
         */
        void addPhraseSuccess(PhraseEntity phraseEntity, InputDialogBuild dialogBuild);

        void addPhraseFailure(String message);

        void refreshPhraseData(List<PhraseEntity> phraseEntityList);

        void setRefreshing(boolean isRefresh);

        void refreshOrderSuccess(ChatOrderListEntity chatOrderListEntity);

        void refreshOrderFailure();

        void hideViolationTips();

        void violationInformationFailure();

        void violationInformationSuccess(NativeChatUserApi.ChatDetailTipsResponse.TipsResultEntity tipsResultEntity);

        void updateData(ArrayList<YmtMessage> messageList);

        void setDialogId(String dialogId);

        /**
         * The sender set here is the one getMessageSender returns; sendMessage takes both an int
         * messageType and a String type.
         */
        void setAdapterMessageSender(MessageSender sender);

        void setDialogType(int dialogType);

        MessageSender getMessageSender();

        void sendMessage(String content, int messageType, String type, SendMessageCallBack callBack);

        void onPushMsgSuccess(ArrayList<YmtMessage> ymtMessageList);

        void showSupplyTools(boolean disable);
    }

    interface Presenter extends IPresenter<View> {

        void initAssuredPay();

        void saveDraft(String dialogId, String draft);

        void loadHistoryMessages(String dialogId, long peerUid, int peerType);

        /**
         * targetMsgId and peerUid arrive as longs and dialogId as a String, alongside the Intent
         * itself, matching the id types used by the other Presenter methods.
         */
        void resolveIntentData(boolean fromNotification, long targetMsgId, String dialogId, String helloText, long peerUid, String autoSendText, Intent intent);

        void checkSupplyTools();

        void loadOrderInfo(long buyerId);

        /**
         * The View offers setDialogId but no matching getter, and this method takes dialogId and
         * peerUid as arguments next to the messages.
         */
        void pushMessageList(ArrayList<YmtMessage> ymtMessageList, String dialogId, long peerUid);

        void updateMessageStatus(Intent data, int dialogType, List<YmtMessage> ymtMessageList, long peerUid, String peerName);

        void checkPeerOnline(long peerUid);

        void closeViolationTips(long peerUid);

        void sendAutoReply(long peerUid);

        void deleteMessage(String dialogId, YmtMessage message);

        void checkFocusStatus(long buyerId);

        void addPhrase(String phrase, InputDialogBuild dialogBuild);

        void fetchPhrases(long peerUid);

        void withdrawMessage(YmtMessage message, String peerName);

        /**
         * fetchViolationTips and closeViolationTips both take peerUid; the View has hide, failure
         * and success callbacks for these tips.
         */
        void fetchViolationTips(long peerUid);

        void fetchImEntry();
    }
}
