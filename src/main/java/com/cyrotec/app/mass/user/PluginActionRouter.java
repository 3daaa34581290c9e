/*
 * Routes plugin action names and intents to chat storage and sync, an in-app message popup, and a
 * real-name and face verification flow. The getOcrAuthParam action builds a FaceAuthTask in a
 * field and saves the channel, then startRealNameVerify fetches the user's verification data. Its
 * callback fills that same task, attaches status callbacks and opens the next activity. The
 * sendMessage action looks up the conversation on a worker thread, then writes the conversation,
 * friend and message rows on the main thread before the network send. checkVideoVerify is reached
 * from a task's onStart callback and picks the final screen from a second request.
 */
package com.cyrotec.app.mass.user;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.activity.BankCardAuthActivity;
import com.cyrotec.app.mass.user.activity.FaceAuthInputActivity;
import com.cyrotec.app.mass.user.activity.FaceOcrResultActivity;
import com.cyrotec.app.mass.user.activity.VideoAuthActivity;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.plugin.common.BasePluginActionRouter;
import com.cyrotec.app.plugin.common.api.UserInfoApi;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtFriend;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.popup.YmtMessagePopup;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.sdk.ocr.OcrStatusCallBack;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.SecurityUtil;
import com.cyrotec.app.util.ToastUtil;
import com.cyrotec.app.zpath.MD5;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;

/**
 * handleAction and handleIntent each return a fresh ActionReturn whose status starts at 0. The
 * faceAuthTask and channel fields are shared between getOcrAuthParam and the asynchronous
 * real-name callback.
 */
public class PluginActionRouter extends BasePluginActionRouter {
    /**
     * Scenarios 4 and 7 take the trade-status branch in startRealNameVerify instead of always
     * opening the input screen.
     */
    public static final int TRADE_SCENARIO_B = 7;
    public static final int TRADE_SCENARIO_A = 4;
    /**
     * Codes for updateProgressState; it has cases only for 0, 1 and 2, so passing STATUS_EVALUATED
     * (3) does nothing.
     */
    private static final int STATUS_EVALUATED = 3;
    private static final int STATUS_EVALUATE_CS_DONE = 2;
    private static final int STATUS_UPDATED = 1;
    private static final int STATUS_IDLE = 0;
    /**
     * Set by the last getOcrAuthParam, even to null, and read when the real-name response arrives;
     * null yields an empty channel list.
     */
    String channel;
    /**
     * Replaced on every getOcrAuthParam. The real-name callback reads this field when the response
     * arrives, not when the request was sent, and fills whatever task it holds then.
     */
    FaceAuthTask faceAuthTask;
    /**
     * Cached so repeated popups over the same activity update one instance instead of stacking new
     * ones.
     */
    private YmtMessagePopup messagePopup;
    /**
     * Held weakly so the router does not keep a finished activity alive; compared by identity with
     * the current activity.
     */
    private WeakReference<Activity> popupActivity;

    /**
     * Dispatches on actionName. No branch changes ar.status, so every action, early returns and
     * unknown names included, reports 0.
     */
    public ActionReturn handleAction(String actionName, Map<String, String> param) {
        ActionReturn ar = new ActionReturn();
        ar.status = 0;
        switch (actionName) {
            case "getOcrAuthParam"://用来触发ocr认证&银行卡认证授权
                // Stays 0 when the key is absent; a present but empty value becomes -1 through
                // parseScenario.
                int scenario = 0;
                if (param.get("scenario") != null)
                    scenario = parseScenario(param.get("scenario"));
                // Logs only the parameter names, not their values.
                LogUtil.log("face Auth from Link", param.keySet().toString());

                faceAuthTask = new FaceAuthTask();
                faceAuthTask.setScenario(scenario);
                // Boolean.parseBoolean gives false for null and accepts "true" in any case, so
                // "TRUE" enables quick OCR, while parseFlag below would read "TRUE" as false.
                boolean is_quick_ocr = Boolean.parseBoolean(param.get("quick_ocr"));
                faceAuthTask.setQuickOcr(is_quick_ocr);
                // Cancelable defaults to true only when the key is missing; any present value
                // other than exactly "true" makes it false.
                faceAuthTask.setCancelable(param.get("cancelable") == null ? true : parseFlag(param.get("cancelable")));
                if (param.get("from") != null) {
                    faceAuthTask.setFromPage(param.get("from"));
                }
                if (param.get("psw") != null) {
                    faceAuthTask.setPsw(param.get("psw"));
                }
                if (param.get("old_cid") != null) {
                    faceAuthTask.setOld_cid(parseOldCid(param.get("old_cid")));
                }
                if (param.get("phone_number") != null) {
                    faceAuthTask.setPhonenumber(param.get("phone_number"));
                }
                channel = param.get("channel");
                // The scenario is read back from the task, so it is the value just set there.
                startRealNameVerify(faceAuthTask.getScenario(), is_quick_ocr);
                break;
            case "action_processCommonTips"://处理ChatCore发起commontips 插入
                YmtChatCoreManager.getInstance().getMessageHandle().processCommonTips(param);
                break;
            case "action_notifyDataChange":
                YmtChatCoreManager.getInstance().getMessageHandle().notifyDataChange(param);
                break;
            case "action_initDialogAndSequence":
                YmtChatCoreManager.getInstance().getConversionHandle().initDialogAndSequence(0);
                break;
            case "action_chatOnLogout":
                YmtChatManager.getInstance().resetInitDialogState();
                break;
            case "action_fetchNewMessages":
                // Missing or empty values fall back to "open" before being passed on in a bare
                // Intent extra under the same key.
                String invokedBy = param.get("channalString");
                if (TextUtils.isEmpty(invokedBy)) {
                    invokedBy = "open";
                }
                Intent intent = new Intent();
                intent.putExtra("channalString", invokedBy);
                YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesRx(intent);
                break;
            // Braced so its local names do not clash with other cases; the DB lookup runs off the
            // main thread and the inserts run in onPostExecute.
            case "sendMessage": {
                String customerIdStr = param.get("customer_id");
                String messageTypeStr = param.get("message_type");
                // A missing or non-numeric message_type becomes 0, and a missing or non-numeric
                // customer_id leaves peerUid at 0.
                int messageType = 0;
                if (messageTypeStr != null) {
                    try {
                        messageType = Integer.parseInt(messageTypeStr);
                    } catch (NumberFormatException e) {
                        LocalLog.log(e, "com/ymt360/app/mass/user/PluginActionRouter");
                        messageType = 0;
                    }
                }
                long peerUid = 0L;
                if (customerIdStr != null) {
                    try {
                        peerUid = Long.parseLong(customerIdStr);
                    } catch (NumberFormatException e) {
                        LocalLog.log(e, "com/ymt360/app/mass/user/PluginActionRouter");
                    }
                }
                // Final copies let the anonymous AsyncTask and callback classes capture the parsed
                // values.
                final long targetUid = peerUid;
                final int targetMessageType = messageType;
                final String messageContent = param.get("message_content");
                final String meta = param.get("meta");
                final String targetPeerName = param.get("peer_name");
                final String peerAvatar = param.get("peer_avatar");
                final String serviceSource = param.get("service_source");
                final String objectId = param.get("object_id");
                // Runs on THREAD_POOL_EXECUTOR, so it can run in parallel with other tasks instead
                // of queuing on the serial default executor.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/PluginActionRouter$1", "AsyncTask");
                        // Finds the dialog id for this customer, then loads its conversation; a
                        // null result means no stored conversation exists.
                        String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(targetUid, 0);
                        return YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId(dialogId);
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);
                        YmtConversation conversation = (YmtConversation) result;
                        // A new conversation gets a random UUID as a local dialog id; the success
                        // callback later renames it if the server returns a different id.
                        if (conversation == null) {
                            conversation = new YmtConversation();
                            conversation.setDialog_id(UUID.randomUUID().toString());
                        }
                        YmtMessage message = new YmtMessage();
                        message.setAction_time(System.currentTimeMillis());
                        message.setIs_mine(true);
                        message.setDialog_id(conversation.getDialog_id());
                        message.setDialog_type(0);
                        message.setCustomer_id(targetUid);
                        message.setStatus(0);
                        message.setContent(messageContent);
                        message.setMsg_type(targetMessageType);
                        message.setMeta(meta);
                        // The conversation's time and summary are copied from the message, so the
                        // list shows the latest message.
                        conversation.setAction_time(message.getAction_time());
                        conversation.setPeer_name(targetPeerName);
                        conversation.setDialog_type(0);
                        conversation.setSummary(message.getContent());
                        conversation.setPeer_uid(targetUid);
                        conversation.setPeer_type(0);
                        conversation.setPeer_icon_url(peerAvatar);
                        // Branches on result rather than conversation, because conversation was
                        // already replaced when the lookup found nothing. New conversations are
                        // inserted, adding a friend row for P2P or private-letter chats; existing
                        // ones only get summary and time updated.
                        if (result == null) {
                            YmtChatDbManager.getInstance().getConversionDao().insertConversion(conversation);
                            if (conversation.isP2pChat() || conversation.isPrivateLetter()) {
                                YmtFriend friend = new YmtFriend();
                                friend.setCustomer_id(conversation.getPeer_uid());
                                friend.setCustomer_id_type(conversation.getPeer_type());
                                friend.setDescription(conversation.getDescription());
                                friend.setPeer_name(conversation.getPeer_name());
                                friend.setRemark(conversation.getRemark());
                                friend.setIcon_url(conversation.getPeer_icon_url());
                                YmtChatDbManager.getInstance().getFriendDao().insertFriend(friend);
                            }
                        } else {
                            YmtChatDbManager.getInstance().getConversionDao()
                                    .updateConversionByDialogId(message.getContent(), message.getAction_time(),
                                            conversation.getDialog_id());
                        }
                        message.setMsgId((int) System.nanoTime());
                        // The message is stored locally with status 0 before the network send, so
                        // it appears even if sending fails.
                        YmtChatDbManager.getInstance().getMessageDao().insertMessage(message);
                        // Final alias so the success callback can compare the server dialog id
                        // with the local one.
                        final YmtConversation sentConversation = conversation;
                        YmtChatCoreManager.getInstance().getMessageHandle()
                                .sentMsgOnNet(message, serviceSource, objectId, new SendMessageCallBack() {
                                    @Override
                                    public void onMessageSendSuccess(final YmtMessage sentMessage) {
                                        super.onMessageSendSuccess(sentMessage);
                                        // Reconciles the dialog id on a worker thread, then posts
                                        // the success event from that same thread.
                                        new AsyncTask() {
                                            @Override
                                            protected Object doInBackground(Object[] objects) {
                                                ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/PluginActionRouter$1$1$1", "AsyncTask");
                                                //返回消息的会话id与本地不同时，更新本地会话id
                                                if (!TextUtils.isEmpty(sentMessage.getDialog_id()) && !sentMessage.getDialog_id().equals(sentConversation.getDialog_id())) {
                                                    YmtChatDbManager.getInstance().getConversionDao().updateLocalDialogId(sentConversation.getDialog_id(), sentMessage.getDialog_id());
                                                }
                                                RxEvents.getInstance().post("sendMsgOnNet", true);
                                                return null;
                                            }

                                            @Override
                                            protected void onPostExecute(Object o) {
                                                super.onPostExecute(o);
                                            }
                                        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }

                                    @Override
                                    public void onMessageSendError(YmtMessage sentMessage) {
                                        super.onMessageSendError(sentMessage);
                                        // On failure only the false event is posted; the stored
                                        // message and conversation rows are left as written.
                                        RxEvents.getInstance().post("sendMsgOnNet", false);
                                    }
                                });
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            }
            // A popup appears only when customer_id, peer_name and avatar are non-empty and the
            // parsed message list has entries.
            case "message_popup":
                String customerId = param.get("customer_id");
                String peerName = param.get("peer_name");
                String avatarUrl = param.get("avatar");
                List<YmtMessage> messages = JsonHelper.parseList(param.get("messages"), YmtMessage[].class);
                if (!TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(peerName) && !TextUtils.isEmpty(avatarUrl) && !messages.isEmpty()) {
                    long mCustomerId = Long.parseLong(customerId);
                    // Customer id 0 gives no popup; a non-numeric id makes Long.parseLong throw
                    // out of handleAction.
                    if (mCustomerId == 0) {
                        return ar;
                    }
                    Activity currentActivity = BaseYMTApp.getApp().getCurrentActivity();
                    // Skips the popup when there is no current activity, its window is not active,
                    // or it is destroyed.
                    if (currentActivity == null || !currentActivity.getWindow().isActive() || currentActivity.isDestroyed()) {
                        return ar;
                    }
                    for (YmtMessage message : messages) {
                        Log.e("lzt", "message popup item");
                    }
                    // The popup is shown only over an activity whose simple class name is
                    // WXPageActivity. One instance is reused with new data while the current
                    // activity stays the same, and is rebuilt for a new activity.
                    if (currentActivity.getClass().getSimpleName().equals("WXPageActivity")) {
                        // A new popup is built when none exists, the weak reference was cleared,
                        // or the current activity differs from the one it was built for.
                        if (messagePopup == null || popupActivity == null || popupActivity.get() != currentActivity) {
                            messagePopup = new YmtMessagePopup(currentActivity, mCustomerId, peerName, avatarUrl, messages);
                            popupActivity = new WeakReference<>(currentActivity);
                        } else {
                            messagePopup.updateData(mCustomerId, peerName, avatarUrl, messages);
                        }
                        // Shown in both paths, so a reused popup shows again with its updated
                        // data.
                        messagePopup.show();
                    }
                }
                break;
            default:
                break;
        }
        return ar;
    }

    /**
     * Requires faceAuthTask to be set first, as getOcrAuthParam does; the callback writes the
     * decrypted identity, trade status and status callbacks into it.
     */
    public void startRealNameVerify(final int scenario, final boolean is_quick_ocr) {
        API.fetch(new UserInfoApi.GetRealNameVerifyRequest(), new APICallback<UserInfoApi.GetRealNameVerifyResponse>() {
            public void handleRealNameResponse(final IAPIRequest request, final UserInfoApi.GetRealNameVerifyResponse response) {
                // A missing or error response uses STATUS_EVALUATE_CS_DONE: dismiss the progress
                // dialog and show an unavailable-service toast; no activity is opened.
                if (response == null || response.isStatusError()) {
                    updateProgressState(STATUS_EVALUATE_CS_DONE);
                    return;
                }
                // Verify status code 2 is what selects the challenge path below.
                final boolean needChallenge = response.getId_verify_status_code() == 2;
                String idNumber = null;
                String userName = null;
                // Decryption is tried only when both the card number and real name are non-empty;
                // sfz_no is the field decrypted.
                if (!TextUtils.isEmpty(response.getId_card_number()) && !TextUtils.isEmpty(response.getReal_name())) {
                    try {
                        if (response.getSfz_no() != null) {
                            //用会话密钥解密身份证号
                            idNumber = new String(SecurityUtil.decrypt(response.getSfz_no().getBytes(), BaseYMTApp.getApp().getUserInfo().getSessionKey()));
                        }
                        // Name and id are written to the task only as a pair; if decryption left
                        // the id empty, idNumber is reset so both stay null.
                        if (!TextUtils.isEmpty(response.getReal_name()) && !TextUtils.isEmpty(idNumber)) {
                            userName = response.getReal_name();
                            faceAuthTask.setId_no(idNumber);
                            faceAuthTask.setUser_name(userName);
                        } else {
                            idNumber = null;
                        }
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user/PluginActionRouter$2");
                        e.printStackTrace();
                        Trace.error("ymt bank account data error info sfz:" + MD5.encode(response.getSfz_no().getBytes()),
                                "com/cyrotec/app/mass/user/PluginActionRouter$2");
                        Trace.error("sessionKey:" + MD5.encode(BaseYMTApp.getApp().getUserInfo().getSessionKey()),
                                "com/cyrotec/app/mass/user/PluginActionRouter$2");
                        ToastUtil.show("身份信息异常");
                    }
                }
                // Stored whether or not decryption succeeded.
                faceAuthTask.setResult_status(response.trade_verify_status_code);
                final String ocrIdNo = idNumber;
                final String ocrUserName = userName;
                final boolean ocrNeedChallenge = needChallenge;
                // onStart runs checkVideoVerify with the identity captured above; onSuccess posts
                // the result event; onFail does nothing; onFinish opens the result screen.
                faceAuthTask.setOcrStatusCallBack(new OcrStatusCallBack() {
                    @Override
                    public void onStart(FaceAuthTask task) {
                        checkVideoVerify(task, ocrIdNo, ocrUserName, ocrNeedChallenge);
                    }

                    @Override
                    public void onSuccess(FaceAuthTask task) {
                        RxEvents.getInstance().post("showOcrAuthResult", task);
                    }

                    @Override
                    public void onFail(FaceAuthTask task) {

                    }

                    @Override
                    public void onFinish(FaceAuthTask task) {
                        BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceOcrResultActivity.getIntent2Me(task));
                    }
                });

                LogUtil.log("faceAuthTask:", faceAuthTask.getUuid());
                // With a challenge and quick OCR, startFaceAuth builds and starts a separate task;
                // the field's task and the callback set above are not used on this path.
                if (needChallenge && is_quick_ocr) {
                    ArrayList<String> channelList = new ArrayList<>();
                    if (channel != null)
                        channelList.add(channel);
                    startFaceAuth(scenario, idNumber, userName, channelList, needChallenge);
                } else {
                    // Trade scenarios: status 0 opens the input screen, 1 to 3 open the result
                    // screen, and any other code opens nothing.
                    if (scenario == TRADE_SCENARIO_A || scenario == TRADE_SCENARIO_B) {
                        switch (response.trade_verify_status_code) {
                            case 0:
                                BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceAuthInputActivity.getIntent2Me(faceAuthTask));
                                break;
                            case 1:
                            case 2:
                                BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceOcrResultActivity.getIntent2Me(faceAuthTask));
                                break;
                            case 3:
                                BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceOcrResultActivity.getIntent2Me(faceAuthTask));
                                break;
                        }
                    } else {
                        // Other scenarios dismiss the progress dialog and always open the input
                        // screen with the field's task.
                        updateProgressState(STATUS_UPDATED);
                        LogUtil.log("ocr challenge");
                        BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceAuthInputActivity.getIntent2Me(faceAuthTask));
                    }


                }
            }

            // Only delegates to the base callback; handleRealNameResponse is not run for failed
            // requests.
            @Override
            public void failedResponse(int errorCode, String error, Header[] responseHeaders) {
                super.failedResponse(errorCode, error, responseHeaders);
            }

            // Casts the generic response to the requested type before handling it.
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleRealNameResponse(request, (UserInfoApi.GetRealNameVerifyResponse) response);
            }
        }, "");
    }

    /**
     * Status 0 means handled, -4 means the synchronous fetch returned false, and -2 is set for
     * addContact and unknown actions.
     */
    public ActionReturn handleIntent(Intent intent) {
        ActionReturn ar = new ActionReturn();
        ar.status = 0;
        switch (intent.getAction()) {
            case "fetchNewMessagesSync":
                // Reads the extra "invokedBy", not the "channalString" key used by handleAction; a
                // missing value becomes "open".
                String invokedBy = intent.getStringExtra("invokedBy");
                if (invokedBy == null) {
                    invokedBy = "open";
                }
                intent.getBooleanExtra("is_init_pull", false);
                if (!YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessagesSync(invokedBy)) {
                    ar.status = -4;
                }
                break;
            case "action_updateMessageStatus":
                // Exceptions are logged and swallowed, so the status stays 0 even when the update
                // throws.
                try {
                    YmtChatCoreManager.getInstance().getMessageHandle().updateMessageStatus(intent);
                } catch (Exception e) {
                    LocalLog.log(e, "com/ymt360/app/mass/user/PluginActionRouter");
                    e.printStackTrace();
                }
                break;
            case "evaluateFinish"://评价结束
                // A missing extra passes 0 as the related id.
                long relatedId = intent.getLongExtra("related_id", 0L);
                YmtChatCoreManager.getInstance().getMessageHandle().evaluateFinish(relatedId);
                break;
            case "evaluate_customer_service_finish"://客服评价结束
                long serviceCustomerId = intent.getLongExtra("service_customer_id", 0);
                YmtChatCoreManager.getInstance().getMessageHandle().evaluateCustomerService(serviceCustomerId);
                break;
            case "getUnreadIntRx":
                YmtChatCoreManager.getInstance().getMessageHandle().getUnreadIntRx(new Object());
                break;
            case "addContact":
                // -1 marks a missing extra and skips the add; the contact is added with only its
                // id.
                long customerId = intent.getLongExtra("customer_id", -1);
                if (customerId != -1) {
                    MyPhoneBookController.getInstance().addContact(customerId, null, null);
                }
                ar.status = -2;
                break;
            default:
                ar.status = -2;
                break;
        }
        return ar;
    }

    /**
     * An empty or null value gives -1; other text goes to Integer.parseInt, so "7" gives 7 and
     * non-numeric text throws.
     */
    private int parseScenario(String dialogId) {
        if (!TextUtils.isEmpty(dialogId)) {
            return Integer.parseInt(dialogId);
        }
        return -1;
    }

    /**
     * An empty or null value gives 0; otherwise the text is parsed as a long.
     */
    private long parseOldCid(String dialogId) {
        if (!TextUtils.isEmpty(dialogId)) {
            return Long.parseLong(dialogId);
        }
        return 0;
    }

    /**
     * True only for the exact lowercase string "true".
     */
    private boolean parseFlag(String dialogId) {
        if (!TextUtils.isEmpty(dialogId) && dialogId.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPluginAttached(PluginPackage pluginPackage) {
        super.onPluginAttached(pluginPackage);

        if (UserApp.getApp() == null) {
            try {
                if (pluginPackage.getApplication() == null) {
                    Trace.d("plugin application is null", pluginPackage.getPackageName() + "",
                            "com/ymt360/app/mass/user/PluginActionRouter");
                }
                UserApp.setApp((UserApp) pluginPackage.getApplication());
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/mass/user/PluginActionRouter");
                e.printStackTrace();
            }
        }
    }

    /**
     * Case 0 shows the progress dialog over the current activity, 1 dismisses it, and 2 dismisses
     * it and shows an unavailable-service toast.
     */
    public void updateProgressState(Integer state) {
        switch (state) {
            case STATUS_IDLE:
                DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
                break;
            case STATUS_UPDATED:
                DialogHelper.dismissProgressDialog();
                break;
            case STATUS_EVALUATE_CS_DONE:
                DialogHelper.dismissProgressDialog();
                ToastUtil.show("服务暂不可用，请稍后再试");
                break;
        }
    }

    /**
     * Builds its own FaceAuthTask from the arguments and does not touch the field; the channel
     * list is set only when non-empty, then start() runs the task and its callbacks.
     */
    final void startFaceAuth(int scenario, String idNumber, String mUserId, ArrayList<String> channelList, final boolean need_face_auth) {
        FaceAuthTask faceAuthTask = new FaceAuthTask(scenario, idNumber, mUserId, new OcrStatusCallBack() {
            @Override
            public void onStart(FaceAuthTask task) {
                // mUserId holds the userName value that startRealNameVerify passes in.
                checkVideoVerify(task, idNumber, mUserId, need_face_auth);
            }

            @Override
            public void onSuccess(FaceAuthTask task) {
                RxEvents.getInstance().post("showOcrAuthResult", task);
            }

            @Override
            public void onFail(FaceAuthTask task) {

            }

            @Override
            public void onFinish(FaceAuthTask task) {
                BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceOcrResultActivity.getIntent2Me(task));
            }
        });

        if (!ListUtil.isEmpty(channelList)) {
            faceAuthTask.setChannelList(channelList);
        }
        faceAuthTask.start();
    }


    /**
     * Asks for the "video" verification status: status 1 opens the result screen; otherwise
     * need_face_auth picks video auth over bank card auth. A null or error response opens nothing.
     */
    final void checkVideoVerify(final FaceAuthTask task, final String idNumber, final String mUserId, final boolean need_face_auth) {
        LogUtil.log("check video authing");
        API.fetch(new com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusRequest("video"), new APICallback<com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse>() {
            public void handleVerifyStatusResponse(IAPIRequest request, com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse response) {
                if (response != null && !response.isStatusError()) {
                    if (response.verify_info != null && response.verify_info.status == 1) {
                        BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceOcrResultActivity.getIntent2Me(task));
                    } else {
                        if (need_face_auth) {
                            BaseYMTApp.getApp().getCurrentActivity().startActivity(VideoAuthActivity.getIntent2Me(task));
                        } else {
                            BaseYMTApp.getApp().getCurrentActivity().startActivity(BankCardAuthActivity.getIntent2Me(task));
                        }
                    }
                }
            }

            // Casts the generic response and passes it to handleVerifyStatusResponse.
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleVerifyStatusResponse(request, (com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse) response);
            }
        }, "");
    }
}
