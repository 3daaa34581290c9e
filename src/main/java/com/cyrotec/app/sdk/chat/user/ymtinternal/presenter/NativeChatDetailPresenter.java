/*
 * Runs the chat detail screen: it loads message history and order data into the view, sends any
 * card or text messages requested by the launch intent once history arrives, and makes the
 * screen's server requests (assured pay, violation tips, entry guide, online status, phrases,
 * focus status, supply tools, auto reply). Database work and the initial load run on the RxJava io
 * scheduler and report back on the Android main thread, with the main flows registered through
 * addDispose. Callbacks check mView, or a WeakReference held by the static callback classes,
 * before using the view, since responses can arrive after the view is detached. Incoming pushes
 * and status broadcasts change the view's own message list in place and then ask the view to
 * redraw the affected rows.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.presenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.CommonApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.UnreadMessageManager;
import com.cyrotec.app.plugin.common.manager.WeexUpdater;
import com.cyrotec.app.plugin.common.ui.dialog.InputDialogBuild;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.base.mvp.BasePresenter;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.LoadHistoryMsgCallback;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.core.message.MessageSender;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.apiEntity.SupplyEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.AutoReplyApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatTransactionOrderApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.CreatePhraseEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderMsgMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.PhraseEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.SupplyCardMsgMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.NativeChatDetailContract;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.JsonHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NativeChatDetailPresenter extends BasePresenter<NativeChatDetailContract.View>
        implements NativeChatDetailContract.Presenter {
    /**
     * Number of messages asked for per history page, used both for the first load in
     * resolveIntentData and for each older page in loadHistoryMessages.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Sets the screen up from its launch parameters. On an io thread it requests orders for
     * customerId2 and takes the view's MessageSender. It then either loads the newest page
     * (customerId 0) or loads up to the message given by customerId and rtcId, and fetches new
     * messages. On the main thread it reports success and, when the intent asks for message type
     * 9, sends an order card built from intent extras.
     */
    @Override
    public void resolveIntentData(boolean fromPush, long customerId, String rtcId, String sendMessage, long customerId2, String content, Intent intent) {
        if (mView == null) {
            return;
        }
        addDispose(Observable
                .fromCallable(() -> {
                    if (fromPush) {
                        try {
                            // Opening from a push delays the whole load by one second; an
                            // interrupt is only logged and loading goes on.
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter");
                            e.printStackTrace();
                        }
                    }
                    loadOrderInfo(customerId2);
                    MessageSender messageSender = mView.getMessageSender();

                    // Without a sender nothing can be loaded, so the page is finished. The
                    // callable still completes normally, so the subscriber below still runs and
                    // calls resolveIntentDataSuccess if the view is attached.
                    if (messageSender == null) {
                        mView.finishPage();
                        return null;
                    } else {
                        mView.setAdapterMessageSender(messageSender);
                        // Load the newest page of history, or everything up to the target message
                        if (customerId == 0) {
                            // beginId 0 and offset 0 ask for the newest page. In the callback,
                            // sendMessage becomes the default content shown when history is empty,
                            // content becomes the text actually sent, and type is 0, which lets
                            // the callback adopt a dialog id.
                            YmtChatCoreManager.getInstance().getMessageHandle().loadMsgLimit(messageSender.getDialog_id(), messageSender.getPeer_uid(), messageSender
                                    .getPeer_type(), 0, PAGE_SIZE, 0, new InitLoadHistoryMsgCallbackImpl(intent, sendMessage, customerId2, 0, content, mView));
                        } else {
                            // LoadMoreHistoryMsgCallbackImpl replaces the whole view list with
                            // what this load returns.
                            YmtChatCoreManager.getInstance().getMessageHandle()
                                    .loadUntilTargetMsgId(customerId, rtcId, new LoadMoreHistoryMsgCallbackImpl(mView));
                        }

                        // Issued on the same io thread right after either history request,
                        // whichever branch was taken.
                        YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessages(null);
                    }

                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$$Lambda$2",
                            "rx");
                    // The view may have detached while the io work ran.
                    if (mView == null) {
                        return;
                    }
                    mView.resolveIntentDataSuccess();

                    // Only this intent extra triggers the order card; a missing unit, amount or
                    // order_cost becomes 0.
                    if ("9".equals(intent.getStringExtra("sending_msg_type"))) {
                        final OrderMsgMeta meta = new OrderMsgMeta();
                        meta.product_name = intent.getStringExtra("product_name");
                        meta.product_spec = intent.getStringExtra("product_spec");
                        meta.order_id = intent.getStringExtra("order_id");
                        meta.unit = intent.getIntExtra("unit", 0);
                        meta.amount = intent.getLongExtra("amount", 0);
                        meta.order_cost = intent.getLongExtra("order_cost", 0);

                        // A java.util.Timer thread fires after 300 ms and reposts the send onto
                        // the application handler, where mView is checked again before sending.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                BaseYMTApp.getApp().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mView == null) {
                                            return;
                                        }
                                        mView.sendMessage("[\u5feb\u6377\u8ba2\u5355]", 9, JsonHelper.toJson(meta), new SendMessageCallBack() {
                                            @Override
                                            public void onMessageSendSuccess(YmtMessage message) {
                                                super.onMessageSendSuccess(message);
                                            }
                                        });
                                    }
                                });
                            }
                        }, 300);
                    }
                }, throwable -> {
                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$$Lambda$3",
                            "rx");
                    throwable.printStackTrace();
                }));
    }

    /**
     * Requests the chat order list for customerId. An id of 0 or below makes no request, so the
     * view gets neither refreshOrderSuccess nor refreshOrderFailure. The same millisecond
     * timestamp goes into the request object and the client_time query parameter. When called from
     * resolveIntentData this runs on an io thread.
     */
    @Override
    public void loadOrderInfo(long customerId) {
        if (mView == null) {
            return;
        }
        final long requestTime = System.currentTimeMillis();
        if (customerId > 0) {
            final NativeChatTransactionOrderApi.ChatOrderListRequest chatOrderListRequest
                    = new NativeChatTransactionOrderApi.ChatOrderListRequest(customerId, requestTime);
            API.fetch(chatOrderListRequest,
                    "orderv3_read/chat_order_list?client_time=" + requestTime + "&app_key=0",
                    new TransactionOrderAPICallback(mView),"");
        }
    }

    /**
     * Loads the page older than the oldest message on screen. beginId is the msgId at index 0 (0
     * for a null or empty list) and the current size is passed as an offset. For example, 35
     * messages whose first has msgId 812 ask for 20 messages from 812 with offset 35.
     * RefreshingLoadHistoryMsgCallback merges the result.
     */
    @Override
    public void loadHistoryMessages(String id, long peer_uid, int bid) {
        if (mView == null) {
            return;
        }
        ArrayList<YmtMessage> list = mView.getMessageList();
        final int messageSize = list == null ? 0 : list.size();
        final int beginId = list == null || list.size() == 0 ? 0 : list.get(0).getMsgId();
        YmtChatCoreManager.getInstance().getMessageHandle().loadMsgLimit(id, peer_uid, bid, beginId, PAGE_SIZE, messageSize,
                new RefreshingLoadHistoryMsgCallback(mView));
    }

    /**
     * Success needs a non-error response, can_safe_pay true and a known assured_contract_list page
     * in WeexUpdater. Any other outcome, including a failed request, calls initAssuredPayFailure.
     * Both paths hide the loading indicator, which this method itself does not show.
     */
    @Override
    public void initAssuredPay() {
        API.fetch(new NativeChatUserApi.ChatDetailAssuredPay(), new APICallback<NativeChatUserApi.ChatDetailAssuredPayResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.ChatDetailAssuredPayResponse response) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (!response.isStatusError() && response.can_safe_pay && WeexUpdater.getInstance().hasCurrentPage("assured_contract_list")) {
                    mView.initAssuredPaySuccess();
                } else {
                    mView.initAssuredPayFailure();
                }
            }

            @Override
            public void failedResponse(int status, String rspString, Header[] headers) {
                super.failedResponse(status, rspString, headers);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                mView.initAssuredPayFailure();
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Success and failure both hide the tips, so they disappear from the screen even when the
     * server did not accept the close request.
     */
    @Override
    public void closeViolationTips(long userId) {
        if (mView == null) {
            return;
        }
        mView.showLoading();
        API.fetch(new NativeChatUserApi.ChatDetailCloseTipsRequest(userId), new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, YmtResponse response) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                mView.hideViolationTips();
            }

            @Override
            public void failedResponse(int status, String rspString, Header[] headers) {
                super.failedResponse(status, rspString, headers);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                mView.hideViolationTips();
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * A response with null data is treated the same as a failed request.
     */
    @Override
    public void fetchViolationTips(long userId) {
        if (mView == null) {
            return;
        }
        API.fetch(new NativeChatUserApi.ChatDetailTipsRequest(userId), new APICallback<NativeChatUserApi.ChatDetailTipsResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.ChatDetailTipsResponse response) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (response.data != null) {
                    mView.violationInformationSuccess(response.data);
                } else {
                    mView.violationInformationFailure();
                }
            }

            @Override
            public void failedResponse(int status, String rspString, Header[] headers) {
                super.failedResponse(status, rspString, headers);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                mView.violationInformationFailure();
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Fetches the entry guide settings. There is no failedResponse override, so network failures
     * only reach the APICallback superclass and the view is not told.
     */
    @Override
    public void fetchImEntry() {
        API.fetch(new NativeChatUserApi.IMentryRequest(), new APICallback<NativeChatUserApi.IMentryResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.IMentryResponse response) {
                if (response == null || response.isStatusError() || response.data == null)
                    return;
                // Reset the stored guide choices so the guide can be shown again
                if (response.data.reset) {
                    YmtPluginApp.getPluginPrefrs().save("click_go_guide_setting", 0);
                    YmtPluginApp.getPluginPrefrs().save("click_ignore_guide_setting", 0);
                }
                // tip is acted on only while the view is attached; the reset above runs whether or
                // not a view exists.
                if (response.data.tip && mView != null) {
                    mView.showWhiteListGuidePopUp();
                }

            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Asks about a single id. The peer is shown online only if the returned result contains
     * customerId; a null or error response leaves the shown status unchanged.
     */
    @Override
    public void checkPeerOnline(long customerId) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(customerId);
        API.fetch(new NativeChatUserApi.CheckUserOnlineRequest(ids), new APICallback<NativeChatUserApi.CheckUserOnlineResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.CheckUserOnlineResponse response) {
                if (response == null || response.isStatusError())
                    return;
                if (mView == null) {
                    return;
                }
                if (response.result != null && response.result.contains(customerId)) {
                    mView.showOnlineStatus();
                } else {
                    mView.showOfflineStatus();
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Writes the draft on an io thread and reads the conversation back, then on the main thread
     * posts it as a one-element list on chat_dialogs_update and refreshes the unread count. An
     * empty dialogId or a database exception leaves conversation null, and that null element is
     * still posted, so subscribers must accept it.
     */
    @Override
    public void saveDraft(String dialogId, String draft) {
        addDispose(Observable
                .fromCallable(() -> {
                    YmtConversation conversation = null;
                    try {
                        if (!TextUtils.isEmpty(dialogId)) {
                            YmtChatDbManager.getInstance().getConversionDao().updateDraft(dialogId, draft);
                            conversation = YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId(dialogId);
                        }
                    } catch (Exception e) {
                        LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter");
                        e.printStackTrace();
                    }
                    return conversation;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversation -> {
                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$$Lambda$5",
                            "rx");
                    ArrayList<YmtConversation> list = new ArrayList<>();
                    list.add(conversation);
                    RxEvents.getInstance().post("chat_dialogs_update", list);
                    UnreadMessageManager.getInstance().updateChatMsgUnread();
                }, throwable -> {
                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$$Lambda$6",
                            "rx");
                    throwable.printStackTrace();
                }));
    }

    /**
     * Removes one message from the view's list and from the database; the message must belong to
     * dialogId. The loop keeps the index of the last match, the adapter is told about that index
     * before the element leaves the list, and MessageDelAsyncTask gets position - 1, the index of
     * the preceding message. Deleting index 7 of 8 passes 6, which the task compares with the new
     * last index 6.
     */
    @Override
    public void deleteMessage(String dialogId, YmtMessage singleMessage) {
        if (mView == null) {
            return;
        }
        if (singleMessage == null || TextUtils.isEmpty(singleMessage.getDialog_id()) || !singleMessage.getDialog_id().equals(dialogId))
            return;
        int position = 0;
        ArrayList<YmtMessage> list = mView.getMessageList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMsgId() == singleMessage.getMsgId()) {
                position = i;
            }
        }
        mView.notifyItemRemoved(position);
        final Iterator<YmtMessage> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getMsgId() == singleMessage.getMsgId()) {
                iterator.remove();
                break;
            }
        }
        new MessageDelAsyncTask(mView, list, singleMessage.getMsgId()).execute(position - 1);
    }

    /**
     * Marks the first message with the same msgId as withdrawn: status 101, type 15, and
     * replacement text that depends on whether it was the user's own. For other users' messages,
     * message is quoted inside the text. The database update runs on io without being added to the
     * disposer, and the row at the match index is redrawn.
     */
    @Override
    public void withdrawMessage(YmtMessage ymtMessage, String message) {
        if (mView == null) {
            return;
        }
        ArrayList<YmtMessage> list = mView.getMessageList();
        if (ymtMessage == null) {
            return;
        }
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            YmtMessage ym = list.get(i);
            if (ym.getMsgId() != ymtMessage.getMsgId()) {
                continue;
            }
            ym.setStatus(101);
            ym.setMsg_type(15);

            // This has to run before setContent below, because it receives the original content.
            YmtChatCoreManager.getInstance().getMessageHandle().setNewDeleteMessage(ym.getContent(), String.valueOf(ym.getMsgId()));

            if (ym.isIs_mine()) {
                ym.setContent("\u4f60\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
            } else {
                ym.setContent("\"" + message + "\"\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
            }

            Observable.fromCallable(() -> {
                try {
                    YmtChatDbManager.getInstance().getMessageDao().updateMessageWithDraw(ym.getContent(), 15, 101, ym.getMsgId());
                } catch (Exception e) {
                    LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter");
                }
                return null;
            }).subscribeOn(Schedulers.io()).subscribe();
            position = i;
            break;
        }
        mView.notifyItemChanged(position);
    }

    /**
     * Filters pushed messages for this screen, adjusts statuses and marks the dialog read. With a
     * dialogId only messages of that dialog pass. Without one, only dialog type 0 messages from
     * peerUid or the current user pass, and each that carries a dialog id sets it on the view and
     * sender. Passing messages of any type except 3 from others get status 101.
     */
    @Override
    public void pushMessageList(ArrayList<YmtMessage> mIMMessages, String dialogId, long peerUid) {
        if (mIMMessages == null || mIMMessages.size() == 0) {
            return;
        }
        if (mView == null) {
            return;
        }

        ArrayList<YmtMessage> list = mView.getMessageList();

        ArrayList<YmtMessage> filterList = new ArrayList<>();
        if(!TextUtils.isEmpty(dialogId)){
            for(YmtMessage msg : mIMMessages) {
                if(Objects.equals(dialogId, msg.getDialog_id())) {
                    if (msg.getMsg_type() != 3 && !YmtChatManager.isCurrentUser(msg.getCustomer_id())) {
                        msg.setStatus(101);
                    }
                    filterList.add(msg);
                }
            }
        }else if(TextUtils.isEmpty(dialogId)){
            for (YmtMessage msg : mIMMessages) {
                if ((msg.getDialog_type() != 0) || (!(msg.getCustomer_id() == peerUid || YmtChatManager.isCurrentUser(msg.getCustomer_id())))) {
                    continue;
                }
                // The page has no dialog id yet: take it from the incoming message
                if(!TextUtils.isEmpty(msg.getDialog_id())){
                    mView.setDialogId(msg.getDialog_id());
                    MessageSender messageSender = mView.getMessageSender();
                    if(messageSender != null){
                        messageSender.onDialogIdUpdate(msg.getDialog_id());
                    }
                }
                if (msg.getMsg_type() != 3 && !YmtChatManager.isCurrentUser(msg.getCustomer_id())) {
                    msg.setStatus(101);
                }
                filterList.add(msg);
            }
        }
        if(filterList.size()>0){

            long tempId = 0;
            // Highest id among the received (not own) messages
            for (YmtMessage ms : filterList) {
                if (!ms.isIs_mine() && ms.getMsgId() > tempId) {
                    tempId = ms.getMsgId();
                }
            }

            // Own messages still in status 100 that are older than the newest received one get status 101
            if (list != null && list.size() > 0) {
                // For example, received ids 40 and 52 give tempId 52: an own message with id 50
                // still at status 100 moves to 101, while one with id 55 stays at 100.
                for (YmtMessage fail : list) {
                    if (fail.isIs_mine() && fail.getStatus() == 100 && fail.getMsgId() < tempId) {
                        fail.setStatus(101);
                    }
                }
            }

            // The dialogId may be empty here when the page had none. Then reloadSysTips is
            // skipped, but setAllMyMsgRead still receives the empty value.
            final String msgDialogId = dialogId;
            addDispose(Observable.fromCallable(() -> {
                        // Short pause before marking the dialog's messages as read
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter");
                        }

                        if (!TextUtils.isEmpty(msgDialogId)) {
                            YmtChatCoreManager.getInstance().getMessageHandle().reloadSysTips(msgDialogId);
                        }

                        YmtChatDbManager.getInstance().getMessageDao().setAllMyMsgRead(msgDialogId);
                        return null;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(obj -> {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$$Lambda$9",
                                "rx");
                        if (mView != null) {
                            // filterList reaches the view only after the io work has finished, on
                            // the main thread.
                            mView.onPushMsgSuccess(filterList);
                        }
                    }, throwable -> {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$$Lambda$10",
                                "rx");
                        throwable.printStackTrace();
                    }));

            // Runs right away on the calling thread, before the io work above completes, and only
            // while the app is in the foreground.
            if (BaseYMTApp.getApp().isAppOnForeground()) {
                YmtChatCoreManager.getInstance().getMessageHandle().setDialogRead(dialogId, peerUid);
            }
        }
    }

    /**
     * Loads quick phrases for peerUid; a status error or null result makes no view call, and
     * failures go only to the superclass.
     */
    @Override
    public void fetchPhrases(long peerUid) {
        API.fetch(new NativeChatUserApi.GetPhraseRequest(peerUid), new APICallback<NativeChatUserApi.GetPhraseResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.GetPhraseResponse response) {
                if (response.isStatusError() || response.result == null) {
                    return;
                }
                List<PhraseEntity> phrases = response.result;
                if (mView != null) {
                    mView.refreshPhraseData(phrases);
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Creates a phrase on the server and turns the returned phrase_id and phrase into a
     * PhraseEntity for the view, passing the dialog builder through unchanged. A status error or
     * null result only hides loading; a failed request also reports a fixed failure text.
     */
    @Override
    public void addPhrase(String phrase, InputDialogBuild builder) {
        if (mView != null) {
            mView.showLoading();
        }
        API.fetch(new NativeChatUserApi.CreatePhraseRequest(phrase), new APICallback<NativeChatUserApi.CreatePhraseResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.CreatePhraseResponse response) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (response.isStatusError() || response.result == null) {
                    return;
                }
                CreatePhraseEntity result = response.result;
                PhraseEntity phraseEntity = new PhraseEntity();
                phraseEntity.id = result.phrase_id;
                phraseEntity.phrase = result.phrase;
                if (mView != null) {
                    mView.addPhraseSuccess(phraseEntity, builder);
                }
            }

            @Override
            public void failedResponse(int status, String rspString, Header[] headers) {
                super.failedResponse(status, rspString, headers);
                if (mView != null) {
                    mView.hideLoading();
                    mView.addPhraseFailure("\u6dfb\u52a0\u5feb\u6377\u8bed\u5931\u8d25");
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Applies a status broadcast to messageList. The intent must carry an ids long array, since
     * its length is read directly. Only dialog type 0 is handled, and only when peer_uid is the
     * chat peer or the current user. States 4 and 5 change the input state instead of messages.
     * Every other state updates matched messages and removes each matched id, so the scan stops
     * once all ids are found.
     */
    @Override
    public void updateMessageStatus(Intent intent, int dialogType, List<YmtMessage> messageList, long customerId, String message) {
        long[] l = intent.getLongArrayExtra("ids");
        int state = intent.getIntExtra("status", 0);
        long peer_uid = intent.getLongExtra("peer_uid", 0);

        HashSet<Long> set = new HashSet<Long>();
        for (int i=0;i<l.length;i++){
            set.add(l[i]);
        }

        if(dialogType == 0){
            if (peer_uid != customerId && !YmtChatManager.isCurrentUser(peer_uid)) return;
        }else{
            return;
        }
        if(state == 4){
            if(mView != null){
                mView.updateInputState(true);
            }
        }else if(state == 5){
            if(mView != null){
                mView.updateInputState(false);
                mView.setOnlineState();
            }
        }else{
            if(messageList == null){
                return;
            }
            for(YmtMessage msg : messageList) {
                // getMsgId returns an int, so it is widened to long to match the set's Long
                // elements; a boxed Integer would never equal a Long.
                if (!set.contains((long)msg.getMsgId())) {
                    continue;
                }
                // State 0 withdraws the message as withdrawMessage does and also stamps the action
                // time; 3 sets 101, 2 sets 5 and 1 sets 4. Any other state still removes the id
                // without changing the message.
                if (state == 0) {
                    msg.setStatus(101);
                    msg.setMsg_type(15);
                    msg.setAction_time(System.currentTimeMillis());

                    msg.setContent("\"" + message + "\"\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");

                } else if (state == 3) {
                    msg.setStatus(101);

                } else if (state == 2) {
                    msg.setStatus(5);

                } else if (state == 1) {
                    msg.setStatus(4);
                }
                set.remove((long)msg.getMsgId());
                if(set.size() == 0){
                    break;
                }
            }
            if(mView != null){
                mView.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads focus information for customerId. checkCallInfo runs when call_info is missing or
     * UserInfoManager asks for it, with or without a result. With a result the view is updated,
     * and the conversation for customerId gets the returned avatar, remark and depiction on an io
     * thread.
     */
    @Override
    public void checkFocusStatus(long customerId) {
        API.fetch(new CommonApi.CheckCollectSupplyShopRequest(customerId, null), new APICallback<CommonApi.CheckCollectSupplyShopResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, CommonApi.CheckCollectSupplyShopResponse response) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (response.call_info == null || UserInfoManager.getInstance().shouldCheckCallInfo()) {
                    mView.checkCallInfo();
                }

                if (response.result != null) {
                    mView.checkIsFocusSuccess(response.result);

                    String avatar_img = response.result.avatar_img;
                    String nick_name = response.result.remark;
                    String des = response.result.depiction;

                    addDispose(Observable.fromCallable(() -> {
                        YmtChatDbManager.getInstance().getConversionDao().updateConversionByCustomerId(avatar_img, nick_name, des, String.valueOf(customerId));
                        return null;
                    })
                            .subscribeOn(Schedulers.io())
                            .subscribe());
                }
            }

            @Override
            public void failedResponse(int status, String rspString, Header[] headers) {
                super.failedResponse(status, rspString, headers);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    @Override
    public void checkSupplyTools() {
        // Shows the supply tools only when the returned count is positive and the list is
        // non-empty; arguments 0, 1 and 20 are passed as they are.
        API.fetch(new NativeChatUserApi.getMySuplyLists(0,1,20), new APICallback<NativeChatUserApi.GetMySupplyListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.GetMySupplyListResponse response) {
                if (response == null || response.isStatusError()) {
                    return;
                }
                int cnt = response.cnt;
                List<SupplyEntity> list = response.list;
                if (mView != null) {
                    mView.showSupplyTools(cnt > 0 && list != null && list.size() > 0);
                }
            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Sends the auto-reply request for peerUid; the response is ignored and the view is not
     * touched.
     */
    @Override
    public void sendAutoReply(long peerUid) {
        final AutoReplyApi.SendAutoReplyRequest autoReplyRequest = new AutoReplyApi.SendAutoReplyRequest(peerUid);
        API.fetch(autoReplyRequest, new APICallback<YmtResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, YmtResponse response) {

            }
        }, YMTSupportApp.getApp().getPageTag());
    }

    /**
     * Receives an older page for loadHistoryMessages, holding the view weakly so a pending load
     * does not keep a closed screen. It clears the refreshing indicator even for empty pages. Only
     * for a non-empty page does it set or append the messages, reorder the view's list through the
     * message handle and report the new page.
     */
    private static final class RefreshingLoadHistoryMsgCallback implements LoadHistoryMsgCallback {

        private WeakReference<NativeChatDetailContract.View> viewRef;

        RefreshingLoadHistoryMsgCallback(NativeChatDetailContract.View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoaded(ArrayList<YmtMessage> messageList, boolean isNeedLocalLastMsg) {
            NativeChatDetailContract.View view = viewRef.get();
            if (view == null) {
                return;
            }
            view.setRefreshing(false);
            ArrayList<YmtMessage> list = view.getMessageList();
            if (messageList != null && messageList.size() > 0) {
                if (list == null) {
                    view.setMessageList(messageList);
                } else {
                    view.addMessageList(messageList);
                }

                YmtChatCoreManager.getInstance().getMessageHandle().reorderMessages(list);
                view.refreshMessageDataSuccess(messageList);
            }
        }

    }

    /**
     * Sends the order list response to the weakly held view: the payload on success; a null
     * response, a status error or a failed request all call refreshOrderFailure.
     */
    private static final class TransactionOrderAPICallback extends APICallback<NativeChatTransactionOrderApi.ChatOrderListResponse> {
        private final WeakReference<NativeChatDetailContract.View> viewRef;

        TransactionOrderAPICallback(NativeChatDetailContract.View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void completedResponse(IAPIRequest request, NativeChatTransactionOrderApi.ChatOrderListResponse object) {
            if (object == null || object.isStatusError()) {
                NativeChatDetailContract.View view = viewRef.get();
                if (view != null) {
                    view.refreshOrderFailure();
                }
            } else {
                NativeChatDetailContract.View view = viewRef.get();
                if (view != null) {
                    view.refreshOrderSuccess(object.payload);
                }
            }
        }

        @Override
        public void failedResponse(int status, String rspString, Header[] headers) {
            super.failedResponse(status, rspString, headers);
            NativeChatDetailContract.View view = viewRef.get();
            if (view != null) {
                view.refreshOrderFailure();
            }
        }
    }

    /**
     * Deletes the row for msgId in the background. When the given index, clamped to 0, equals the
     * last index of the already shortened list, it sets the view summary and the conversation from
     * the message now at that index. Unlike the callbacks, it holds the view strongly until the
     * task ends.
     */
    private static final class MessageDelAsyncTask extends AsyncTask<Integer, Void, String> {

        private NativeChatDetailContract.View view;
        private List<YmtMessage> messages;
        private int msgId;

        MessageDelAsyncTask(NativeChatDetailContract.View view, List<YmtMessage> messages, int msgId) {
            this.view = view;
            this.messages = messages;
            this.msgId = msgId;
        }

        @Override
        protected String doInBackground(Integer... integer) {
            ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$MessageDelAsyncTask",
                    "AsyncTask");
            YmtChatDbManager.getInstance().getMessageDao().delMessageByMsgId(msgId);
            // Deleting the first message gives index -1, which is clamped here. Deleting the only
            // message then compares 0 with -1, so nothing more is updated.
            if (integer[0] < 0) {
                integer[0] = 0;
            }

            // The removed message was the last one: update the summary and conversation with the new last message
            if (integer[0] == messages.size() - 1) {
                try {
                    messages.size();
                    if (view != null) {
                        view.setSummary(messages.get(integer[0])
                                .getContent());
                    }

                    YmtChatDbManager.getInstance().getConversionDao().updateConversion(messages.get(integer[0]));
                } catch (Exception e) {
                    // Any exception while reading the message or updating the conversation is only
                    // logged, and the task returns normally.
                    LocalLog.log(e,
                            "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$MessageDelAsyncTask");
                }
            }
            return null;
        }
    }

    /**
     * Handles the first history page from resolveIntentData. It replaces the view's list, queues
     * messages requested by the intent, scrolls to the bottom, and adopts a dialog id from the
     * loaded messages when needed. It adds a local incoming message when there is no history, then
     * marks the dialog read.
     */
    static final class InitLoadHistoryMsgCallbackImpl implements LoadHistoryMsgCallback {
        private final WeakReference<NativeChatDetailContract.View> viewRef;
        private final Intent intent;
        /**
         * resolveIntentData passes 0, which allows the dialog id to be adopted from the loaded
         * messages.
         */
        private final int type;
        /**
         * Text sent as a type 1 message, after the supply card when there is one.
         */
        final String sendContent;
        /**
         * Shown locally as an incoming message when no history was loaded.
         */
        private final String defaultContent;
        /**
         * Sender id put on that local message; resolveIntentData passes customerId2 here.
         */
        private final long customerId;

        InitLoadHistoryMsgCallbackImpl(Intent intent, String sendMessage, long customerId, int type, String content, NativeChatDetailContract.View view) {
            this.intent = intent;
            this.type = type;
            this.defaultContent = sendMessage;
            this.customerId = customerId;
            this.sendContent = content;
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoaded(ArrayList<YmtMessage> messageList, boolean isNeedLocalLastMsg) {
            NativeChatDetailContract.View view = viewRef.get();
            if (view == null) {
                return;
            }
            view.setNewMessageList(messageList);

            // A supply_id extra sends a type 16 supply card. supply_id must parse as a long, while
            // price and price_unit fall back to 0 when they fail to parse.
            if (!TextUtils.isEmpty(intent.getStringExtra("supply_id"))) {
                final long supply_id = Long.parseLong(intent.getStringExtra("supply_id"));
                final String product_name = intent.getStringExtra("product_name");
                final String product_img = intent.getStringExtra("product_img");
                long price = 0;
                try {
                    price = Long.parseLong(intent.getStringExtra("price"));
                } catch (Exception e) {
                    LocalLog.log(e,
                            "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$InitLoadHistoryMsgCallbackImpl");
                }
                int price_unit = 0;
                try {
                    price_unit = Integer.parseInt(intent.getStringExtra("price_unit"));
                } catch (Exception e) {
                    LocalLog.log(e,
                            "com/cyrotec/app/sdk/chat/user/ymtinternal/presenter/NativeChatDetailPresenter$InitLoadHistoryMsgCallbackImpl");
                }

                final String source = intent.getStringExtra("source");

                final SupplyCardMsgMeta meta = new SupplyCardMsgMeta();
                meta.price = price;
                // price is divided by 100 as a float, so 1250 gives 12.5 between the fixed prefix
                // and the unit text from StringUtil.getUnit.
                meta.price_str = "\uffe5" + price / 100f + "\u5143/" + StringUtil.getUnit(price_unit);
                meta.price_unit = price_unit;
                meta.source = source;
                meta.supply_id = supply_id;
                meta.product_name = product_name;
                meta.product_img = product_img;

                // Send the supply card first, then the text content whether or not the card was sent
                BaseYMTApp.getApp().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.sendMessage("[" + product_name + "]", 16, JsonHelper.toJson(meta), new SendMessageCallBack() {
                            @Override
                            public void onMessageSendSuccess(YmtMessage message) {
                                super.onMessageSendSuccess(message);
                                if (!TextUtils.isEmpty(sendContent)) {
                                    view.sendMessage(sendContent, 1, "", new SendMessageCallBack() {
                                    });
                                }
                            }

                            @Override
                            public void onMessageSendError(YmtMessage message) {
                                super.onMessageSendError(message);
                                if (!TextUtils.isEmpty(sendContent)) {
                                    view.sendMessage(sendContent, 1, "", new SendMessageCallBack() {
                                    });
                                }
                            }
                        });
                    }
                }, 1000);

            } else if (!TextUtils.isEmpty(sendContent)) {
                // Without a card, only the text is sent, posted to the application handler with no
                // delay.
                BaseYMTApp.getApp().getHandler().post(
                        () -> {
                            if (!TextUtils.isEmpty(sendContent)) {
                                view.sendMessage(sendContent, 1, "", new SendMessageCallBack() {
                                });
                            }
                        }
                );
            }

            // updateData receives the loaded page after setNewMessageList; the list read back is
            // the view's own list, which the steps below change.
            view.updateData(messageList);
            ArrayList<YmtMessage> list = view.getMessageList();
            MessageSender sender = view.getMessageSender();

            if (list != null && !list.isEmpty()) {
                YmtMessage lastMessage = list.get(list.size() - 1);
                // displayRTCVideo is called only when the newest message in the view's list is the
                // user's own.
                if (lastMessage.isIs_mine()) {
                    view.displayRTCVideo();
                }
            }

            view.go2Bottom();

            if (list != null) {
                // With isNeedLocalLastMsg and type 0, the page takes the dialog id and type of the
                // first loaded message and tells the sender about the new id.
                if (isNeedLocalLastMsg && type == 0 && list.size() > 0 && !TextUtils.isEmpty(list.get(0).getDialog_id())) {
                    view.setDialogId(list.get(0).getDialog_id());
                    view.setDialogType(list.get(0).getDialog_type());
                    sender.onDialogIdUpdate(list.get(0).getDialog_id());
                }

                // No history loaded: show the default content as an incoming text message
                if ((isNeedLocalLastMsg && messageList == null || messageList != null && messageList.size() == 0) && !TextUtils.isEmpty(defaultContent)) {
                    // Because && binds tighter than ||, this runs for a null page with
                    // isNeedLocalLastMsg set, or for an empty page whatever the flag, and only
                    // when defaultContent is non-empty. The message lives only in the view's list;
                    // it has no dialog id or msgId and is not stored here.
                    YmtMessage defaultMessage = new YmtMessage();
                    defaultMessage.setAction_time(System.currentTimeMillis());
                    defaultMessage.setContent(defaultContent);
                    defaultMessage.setCustomer_id(customerId);
                    defaultMessage.setIs_mine(false);
                    defaultMessage.setMsg_type(1);
                    list.add(defaultMessage);
                    view.notifyDataSetChanged();
                }
            }
            // Runs whenever the view is attached, using the sender's dialog id, which may have
            // just been changed above.
            YmtChatCoreManager.getInstance().getMessageHandle().setDialogRead(sender.getDialog_id(), sender.getPeer_uid());
        }
    }

    /**
     * Used when the page opens at a target message: the loaded list replaces the view's list and
     * goes to updateData, with no scrolling, read marking or queued sends.
     */
    private static final class LoadMoreHistoryMsgCallbackImpl implements LoadHistoryMsgCallback {
        private final WeakReference<NativeChatDetailContract.View> viewRef;

        LoadMoreHistoryMsgCallbackImpl(NativeChatDetailContract.View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoaded(ArrayList<YmtMessage> messageList, boolean isNeedLocalLastMsg) {
            NativeChatDetailContract.View view = viewRef.get();
            if (view == null) {
                return;
            }
            view.setMessageList(messageList);
            view.updateData(messageList);
        }
    }
}
