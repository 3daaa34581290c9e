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

/**
 * Contract between the chat detail screen and its presenter.
 */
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

        void addMessageList(List<YmtMessage> ymtMessageList);

        void notifyDataSetChanged();

        void notifyItemChanged(int position);

        void notifyItemRemoved(int position);

        /**
         * Two setters for the message list: setNewMessageList and setMessageList. The contract
         * does not state how they differ; check the implementation before switching between them.
         */
        void setNewMessageList(ArrayList<YmtMessage> ymtMessageList);

        void setMessageList(ArrayList<YmtMessage> ymtMessageList);

        ArrayList<YmtMessage> getMessageList();

        void displayRTCVideo();

        void refreshMessageDataSuccess(ArrayList<YmtMessage> ymtMessageList);

        void setSummary(String summary);

        void resolveIntentDataSuccess();

        void checkIsFocusSuccess(CommonApi.CheckCollectSupplyShopResponse.CollectResultEntity collectResultEntity);

        /**
         * The dialog builder is handed back so the view can close or reset the input dialog that
         * started the request.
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
         * The adapter needs the same MessageSender as the view, so resend and quote go through a
         * single sender.
         */
        void setAdapterMessageSender(MessageSender sender);

        void setDialogType(int dialogType);

        MessageSender getMessageSender();

        /**
         * The view owns sending. The presenter calls back into it instead of holding its own
         * sender.
         */
        void sendMessage(String content, int messageType, String type, SendMessageCallBack callBack);

        void onPushMsgSuccess(ArrayList<YmtMessage> ymtMessageList);

        void showSupplyTools(boolean disable);
    }

    interface Presenter extends IPresenter<View> {

        void initChatDetail();

        /**
         * The unread count is passed as a String, not a number.
         */
        void sendTextMessage(String noReadMsgCount, String content);

        /**
         * dialogId is a long here, while resendMessage and sendForwardMessages take it as a
         * String.
         */
        void sendCustomMessage(String type, long dialogId, int messageType);

        /**
         * Carries the source, product and order context along with the intent, so the call screen
         * can be opened with it.
         */
        void startRtcCall(boolean isQuick, long buyerId, String dialogId, String fromType, long productId, String order, Intent intent);

        void loadMoreMessages();

        void loadOrderInfo(long buyerId);

        /**
         * type tells the kinds of pushed batch apart; only messages for buyerId are meant to be
         * added.
         */
        void pushMessageList(ArrayList<YmtMessage> ymtMessageList, String type, long buyerId);

        /**
         * position and currentTime come from the forward picker; the ids of the forwarded messages
         * are read from data.
         */
        void sendForwardMessages(Intent data, int position, List<YmtMessage> ymtMessageList, long currentTime, String dialogId);

        void fetchPhrases(long sendId);

        void collectSupply(long buyerId);

        void refreshSummary(long buyerId);

        void quoteMessage(String dialogId, YmtMessage message);

        void checkFocusStatus(long buyerId);

        void addPhrase(String messageType, InputDialogBuild dialogBuild);

        void setTopChat(long dialogId);

        void resendMessage(YmtMessage ymtMessage, String peerName);

        /**
         * Variant of the view's checkCallInfo that takes the buyer id directly.
         */
        void checkCallInfo2(long getBuyerIdLong);

        void checkViolation();
    }
}
