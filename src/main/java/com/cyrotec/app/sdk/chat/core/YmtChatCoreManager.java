/*
 * Runs the chat's network and store work for the whole app through one shared instance. Most store
 * access and the waiting fetches go to a single daemon worker thread, so those tasks run one at a
 * time in the order they were queued, and their results and callbacks are posted back to the main
 * looper. MessageHandle sends messages, pulls new ones, pages the history, records statuses and
 * caches each dialog's tips by message id. ConversionHandle loads dialogs through that same fetch
 * and pins them. Screens are told to redraw by named events posted on the app's event bus.
 */
package com.cyrotec.app.sdk.chat.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user.database.SysTipsDao;
import com.cyrotec.app.push.PushManager;
import com.cyrotec.app.push.controllers.ChatDatabaseController;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.interfaces.IConversionHandle;
import com.cyrotec.app.sdk.chat.core.listener.LoadHistoryMsgCallback;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.core.ymtinternal.api.NativeChatApi;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat core: the message handle sends messages through the server, fetches new ones into the
 * store and pages the history; the conversion handle works on the dialogs.
 */
public class YmtChatCoreManager {

    private static final YmtChatCoreManager INSTANCE = new YmtChatCoreManager();

    private final MessageHandle messageHandle = new MessageHandle();
    private final ConversionHandle conversionHandle = new ConversionHandle();
    /**
     * One daemon thread: tasks queued here run strictly one after another, so store writes never
     * overlap, and the thread does not keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "chat-core");
        thread.setDaemon(true);
        return thread;
    });

    public static YmtChatCoreManager getInstance() {
        return INSTANCE;
    }

    public MessageHandle getMessageHandle() {
        return messageHandle;
    }

    public IConversionHandle getConversionHandle() {
        return conversionHandle;
    }

    /**
     * Callbacks and event posts go through here so that they reach UI code on the main thread. A
     * new Handler on each call is enough, because it only targets the main looper.
     */
    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static YmtChatDbManager db() {
        return YmtChatDbManager.getInstance();
    }

    /**
     * Non-static, so its tasks share the outer worker queue. The tips cache and the map of
     * withdrawn texts are its own state.
     */
    public class MessageHandle {

        /**
         * Tips cached by dialog id, then by the id of the message they follow. getSysTips,
         * reloadSysTips and removeTips synchronize on the map itself. An entry is dropped, rebuilt
         * or cleared whenever stored tips change.
         */
        private final HashMap<String, HashMap<Integer, ArrayList<ChatSysTipsEntity>>> sysTips = new HashMap<>();
        /**
         * Text of withdrawn messages by message id. initDeleteMessage empties it.
         */
        private final HashMap<String, String> deletedMessages = new HashMap<>();

        /**
         * Sends a stored message. On the server's answer the stored message takes the server's id,
         * dialog id and time with status 1; on a refusal or no answer it is stored with status 3.
         */
        public void sentMsgOnNet(final YmtMessage message, String serviceSource, String objectId, final SendMessageCallBack callBack) {
            // The stored id is kept here because setMsgId below replaces it with the server's id,
            // while the stored row can still only be found by the local one.
            final int localMsgId = message.getMsgId();
            API.fetch(new NativeChatApi.SendMessageRequest(message, serviceSource, objectId), new APICallback<NativeChatApi.SendMessageResponse>() {
                @Override
                public void completedResponse(com.cyrotec.app.internet.api.IAPIRequest request, NativeChatApi.SendMessageResponse response) {
                    // A body with an error status counts as a refusal and takes the same failure
                    // path as no answer at all.
                    if (response == null || response.isStatusError()) {
                        failed(new IllegalStateException("message refused, status " + (response == null ? -1 : response.getStatus())));
                        return;
                    }
                    message.setMsgId(response.msg_id);
                    message.setDialog_id(response.dialog_id);
                    message.setAction_time(response.action_time);
                    // Status 1 marks a message the server accepted. It is set on the object before
                    // the store write, so the callback sees it too.
                    message.setStatus(1);
                    // The store is updated on the worker, and only then is the callback posted to
                    // main, so the caller never hears of success before the row carries the
                    // server's id.
                    worker.execute(() -> {
                        db().getMessageDao().updateSentMessage(localMsgId, message);
                        main(() -> {
                            if (callBack != null) {
                                callBack.onMessageSendSuccess(message);
                            }
                        });
                    });
                }

                @Override
                public void failedResponse(int statusCode, String error, org.apache.http.Header[] headers) {
                    failed(new IllegalStateException("no answer: " + statusCode + " " + error));
                }

                // Status 3 marks a failed send. Both the object and the stored row get it, and the
                // caller then receives onMessageSendError, followed by sendMessageFailed with the
                // cause.
                private void failed(Throwable cause) {
                    message.setStatus(3);
                    worker.execute(() -> {
                        db().getMessageDao().updateMsgStatusByMsgId(new long[]{localMsgId}, 3);
                        main(() -> {
                            if (callBack != null) {
                                callBack.onMessageSendError(message);
                                callBack.sendMessageFailed(cause);
                            }
                        });
                    });
                }
            }, "");
        }

        /**
         * Fetches the user's new messages and stores them with their dialogs and tips; when there
         * are new messages, posts them as "push_new_chat_msgs" and notifies the dialogs that are
         * not open. False when the server gave no answer or refused.
         */
        public boolean fetchNewMessagesSync(String channel) {
            // This call waits for the server's answer, which is why fetchNewMessages runs the
            // method on the worker rather than on the caller's thread.
            NativeChatApi.NewMessagesResponse response = API.fetch(new NativeChatApi.NewMessagesRequest(channel), "");
            if (response == null || response.isStatusError()) {
                return false;
            }
            ArrayList<YmtMessage> newMessages = new ArrayList<>();
            if (response.result != null) {
                // saveConversions stores each dialog and its messages, adds the new messages to
                // newMessages, and returns the dialogs so that each one can raise a notification.
                for (YmtConversation conversation : ChatDatabaseController.saveConversions(response.result, newMessages)) {
                    notifyUnread(conversation);
                }
            }
            if (response.tips != null && !response.tips.isEmpty()) {
                ChatDatabaseController.saveChatTips(response.tips);
                for (ChatCommonTips tips : response.tips) {
                    // The stored tips of these dialogs have changed, so their cache entries are
                    // dropped and the next getSysTips reloads them from the store.
                    sysTips.remove(tips.getDialog_id());
                }
            }
            if (!newMessages.isEmpty()) {
                // The messages are sorted in place by YmtMessage's own ordering before the post.
                // Nothing is posted when the list is empty.
                reorderMessages(newMessages);
                RxEvents.getInstance().post("push_new_chat_msgs", newMessages);
            }
            return true;
        }

        /** A dialog with unread messages that is not open on screen raises a notification that opens it. */
        private void notifyUnread(YmtConversation conversation) {
            // No notification is raised for a null dialog, for a dialog with nothing unread, or
            // for the dialog that setChattingDialogId recorded as open.
            if (conversation == null || conversation.getNot_read_cnt() == 0
                    || conversation.getDialog_id().equals(PushManager.getInstance().getChattingDialogId())) {
                return;
            }
            // The dialog id is URL-encoded because it becomes a query value of the route. If the
            // route does not parse, an empty Intent is used, so the notification is still shown.
            Intent intent = YmtRouter.parseIntent("native_chat?dialog_id=" + Uri.encode(conversation.getDialog_id())
                    + "&peer_uid=" + conversation.getPeer_uid() + "&from_notification=true");
            // A remark the user has set takes the place of the peer's name as the title.
            String title = TextUtils.isEmpty(conversation.getRemark()) ? conversation.getPeer_name() : conversation.getRemark();
            // The stored native id, cast to int, serves as the notification id.
            YmtNotificationMgr.getInstance().showNotification((int) conversation.getNative_id(), conversation.getSummary(),
                    title, intent == null ? new Intent() : intent);
        }

        public void fetchNewMessages(String channel) {
            // An empty or null channel becomes "open", so the server always gets a channel name,
            // while a value such as "init_dialog_0" is kept as given.
            final String fetchChannel = TextUtils.isEmpty(channel) ? "open" : channel;
            worker.execute(() -> fetchNewMessagesSync(fetchChannel));
        }

        public void fetchNewMessagesRx(Intent intent) {
            // The host passes the channel under the extra "channalString". A null intent falls
            // back to "open".
            fetchNewMessages(intent == null ? null : intent.getStringExtra("channalString"));
        }

        /**
         * A page of the dialog's history before msgId (the newest page when 0), oldest first, on
         * the main thread. The server's page before msgId is asked for, and the messages of it that
         * the store lacks are stored.
         */
        public void loadMsgLimit(final String dialogId, final long peerUid, int peerType, final long msgId,
                                 final int pageSize, int loadedCount, final LoadHistoryMsgCallback callback) {
            // All the steps run on the worker. It resolves the dialog, reads the local page, asks
            // the server for the same page, stores the messages the store lacks, and then reads
            // the page again so that local and server messages come back from one query.
            worker.execute(() -> {
                String id = dialogId;
                // Without a dialog id, the dialog is looked up by peer uid. If none is stored, id
                // stays null and the callback gets an empty list, with hasMore false for any
                // positive pageSize.
                if (TextUtils.isEmpty(id)) {
                    YmtConversation conversation = db().getConversionDao().queryConversionByCustomerId(peerUid);
                    id = conversation == null ? null : conversation.getDialog_id();
                }
                // The local page is the answer whenever the server fails or returns no list.
                ArrayList<YmtMessage> page = id == null ? new ArrayList<>() : db().getMessageDao().queryMessages(id, msgId, pageSize);
                if (id != null) {
                    NativeChatApi.HistoryMessagesResponse response = API.fetch(
                            new NativeChatApi.HistoryMessagesRequest(id, msgId, pageSize), "");
                    if (response != null && !response.isStatusError() && response.result != null) {
                        for (YmtMessage message : response.result) {
                            // Only ids the store lacks are inserted, so fetching a page twice adds
                            // no duplicates. Each inserted message is given the resolved dialog
                            // id.
                            if (!db().getMessageDao().existsMessage(message.getMsgId())) {
                                message.setDialog_id(id);
                                db().getMessageDao().insertMessage(message);
                            }
                        }
                        page = db().getMessageDao().queryMessages(id, msgId, pageSize);
                    }
                }
                final ArrayList<YmtMessage> result = page;
                // hasMore is judged by a full page. With pageSize 20, a page of 20 messages gives
                // true and a page of 13 gives false, so a last page of exactly 20 gives true and
                // the next load comes back empty.
                main(() -> callback.onLoaded(result, result.size() >= pageSize));
            });
        }

        /** The dialog's messages from the target message on, oldest first. */
        public void loadUntilTargetMsgId(final long targetMsgId, final String dialogId, final LoadHistoryMsgCallback callback) {
            worker.execute(() -> {
                // The whole range comes back at once, and hasMore is always true here.
                final ArrayList<YmtMessage> result = db().getMessageDao().queryMessagesFromMsgId(dialogId, targetMsgId);
                main(() -> callback.onLoaded(result, true));
            });
        }

        /**
         * Both sorts work in place, using YmtMessage's compareTo, with the second one reversed.
         */
        public void reorderMessages(List<YmtMessage> messages) {
            Collections.sort(messages);
        }

        public void reorderMessagesDesc(List<YmtMessage> messages) {
            Collections.sort(messages, Collections.reverseOrder());
        }

        /** Tells the server the peer's messages reached a status (3 played, 4 seen, 5 read) and stores it. */
        public void ackMessageStatus(final String dialogId, long peerUid, final int status, final long[] msgIds) {
            // The stored status is written only from onSuccess, after the server has confirmed it,
            // and that write happens on the worker.
            API.fetch(new NativeChatApi.UpdateMessageStatusRequest(dialogId, peerUid, status, msgIds),
                    new APICallback<NativeChatApi.UpdateMessageStatusResponse>() {
                        @Override
                        public void onSuccess(NativeChatApi.UpdateMessageStatusResponse response) {
                            worker.execute(() -> db().getMessageDao().updateMsgStatusByMsgId(msgIds, status));
                        }
                    }, "");
        }

        /** The host reports a status change: msg_ids (long[]) take status. */
        public void updateMessageStatus(Intent intent) {
            // A missing array, or a status below 0 (the -1 default when the extra is absent), ends
            // the call with nothing changed.
            final long[] msgIds = intent.getLongArrayExtra("msg_ids");
            final int status = intent.getIntExtra("status", -1);
            if (msgIds == null || status < 0) {
                return;
            }
            worker.execute(() -> {
                db().getMessageDao().updateMsgStatusByMsgId(msgIds, status);
                // Once the write is done, "update_chat_ui" is posted on main so that subscribers
                // redraw from the store.
                main(() -> RxEvents.getInstance().post("update_chat_ui", ""));
            });
        }

        /** The peer's messages in the dialog are read, and its unread count drops to 0. */
        public void setDialogRead(final String dialogId, final long peerUid) {
            // An empty dialog id is ignored. The read flag is written on the worker by
            // setAllMyMsgRead.
            if (TextUtils.isEmpty(dialogId)) {
                return;
            }
            worker.execute(() -> db().getMessageDao().setAllMyMsgRead(dialogId));
        }

        /**
         * An empty id clears the open dialog, after which notifyUnread no longer skips any dialog.
         */
        public void setChattingDialogId(String dialogId) {
            if (TextUtils.isEmpty(dialogId)) {
                PushManager.getInstance().clearChattingDialogId();
            } else {
                PushManager.getInstance().setChattingDialogId(dialogId);
            }
        }

        /** The host hands tips for dialogs (param "tips": a JSON list); they are stored and shown. */
        public void processCommonTips(Map<String, String> param) {
            // A null map, or a missing or empty "tips" value, returns before any work is queued.
            final String json = param == null ? null : param.get("tips");
            if (TextUtils.isEmpty(json)) {
                return;
            }
            worker.execute(() -> {
                // Parsing also runs on the worker. The parsed array is copied into a list for
                // saveChatTips.
                ArrayList<ChatCommonTips> tips = new ArrayList<>(JsonHelper.parseList(json, ChatCommonTips[].class));
                ChatDatabaseController.saveChatTips(tips);
                for (ChatCommonTips dialogTips : tips) {
                    // Each dialog's cache entry is rebuilt from the store right after saving,
                    // rather than dropped, so the next getSysTips finds it ready.
                    reloadSysTips(dialogTips.getDialog_id());
                }
                main(() -> RxEvents.getInstance().post("update_chat_ui", ""));
            });
        }

        public void notifyDataChange(Map<String, String> param) {
            RxEvents.getInstance().post("update_chat_ui", "");
        }

        /** The dialog's tips by the id of the message they follow. */
        public HashMap<Integer, ArrayList<ChatSysTipsEntity>> getSysTips(String dialogId) {
            // The check and the reload happen under the map's lock, so two callers asking for one
            // uncached dialog do not both read the store. reloadSysTips takes the same lock again,
            // which works because Java locks are reentrant.
            synchronized (sysTips) {
                if (!sysTips.containsKey(dialogId)) {
                    reloadSysTips(dialogId);
                }
                // A dialog with no stored tips maps to an empty map, not to null.
                return sysTips.get(dialogId);
            }
        }

        public void reloadSysTips(String dialogId) {
            // Groups tips by message id: tips A and B after message 7 and tip C after message 9
            // give {7:[A,B], 9:[C]}. The store is read outside the lock, and the finished map then
            // replaces the old one in one step.
            HashMap<Integer, ArrayList<ChatSysTipsEntity>> byMessage = new HashMap<>();
            for (ChatSysTipsEntity tips : SysTipsDao.getInstance().getTipsByDialog(dialogId)) {
                ArrayList<ChatSysTipsEntity> list = byMessage.get(tips.getMessage_id());
                if (list == null) {
                    list = new ArrayList<>();
                    byMessage.put(tips.getMessage_id(), list);
                }
                list.add(tips);
            }
            synchronized (sysTips) {
                sysTips.put(dialogId, byMessage);
            }
        }

        /** An evaluation was given: its "evaluate" tip (following message relatedId) goes. */
        public void evaluateFinish(long relatedId) {
            // relatedId is bound as text to msg_id in the delete on sys_tips.
            removeTips("type = ? AND msg_id = ?", new String[]{"evaluate", String.valueOf(relatedId)});
        }

        /** The customer service was evaluated: the "service_evaluate" tips of dialogs with it go. */
        public void evaluateCustomerService(long serviceCustomerId) {
            // The subquery selects every dialog whose peer is this customer service, so its
            // service_evaluate tips are removed from all of them.
            removeTips("type = ? AND dialog_id IN (SELECT dialog_id FROM conversion WHERE peer_uid = ?)",
                    new String[]{"service_evaluate", String.valueOf(serviceCustomerId)});
        }

        private void removeTips(final String where, final String[] args) {
            worker.execute(() -> {
                db().getDatabase().delete("sys_tips", where, args);
                // After any delete the whole cache is cleared, not only the dialogs concerned,
                // because the where clause can touch any dialog.
                synchronized (sysTips) {
                    sysTips.clear();
                }
                main(() -> RxEvents.getInstance().post("update_chat_ui", ""));
            });
        }

        /** Counts the unread messages of dialogs that are not muted and posts it as "chat_unread_count". */
        public void getUnreadIntRx(Object tag) {
            // Unlike the other events, this one is posted from the worker thread, not from main,
            // so subscribers that touch views have to move to the main thread themselves.
            worker.execute(() -> RxEvents.getInstance().post("chat_unread_count", db().getConversionDao().queryUnreadCount()));
        }

        /** Withdrawn messages of this chat page, kept by id so that their text can be edited again. */
        public void initDeleteMessage() {
            deletedMessages.clear();
        }

        /**
         * A later withdrawal of the same id replaces the stored text.
         */
        public void setNewDeleteMessage(String content, String msgId) {
            deletedMessages.put(msgId, content);
        }

        public String getNewDeleteMessage(String msgId) {
            // Null when no text was kept for the id.
            return deletedMessages.get(msgId);
        }
    }

    /**
     * Private, so callers reach it only through IConversionHandle.
     */
    private class ConversionHandle implements IConversionHandle {

        @Override
        public void initDialogAndSequence(int page) {
            // Loading dialogs reuses the new-messages fetch, with the page folded into the channel
            // name: page 2 sends "init_dialog_2".
            getMessageHandle().fetchNewMessages("init_dialog_" + page);
        }

        /** Sends the pin (1) or unpin (0) of a stored dialog to the server, then stores it; -1 when refused or unanswered. */
        @Override
        public int setTopConversionSync(String dialogId, int flag) {
            // Only a stored dialog can be pinned, because the request needs its peer uid. The call
            // waits for the server on the caller's thread.
            YmtConversation conversation = db().getConversionDao().queryConversionByDialogId(dialogId);
            if (conversation == null) {
                return -1;
            }
            YmtResponse response = API.fetch(
                    new NativeChatApi.StickyOnTopRequest(conversation.getPeer_uid(), dialogId, flag), "");
            if (response == null || response.isStatusError()) {
                return -1;
            }
            // The store changes only after the server accepts, so a refusal leaves the stored flag
            // as it was. The flag returned is the one passed in.
            db().getConversionDao().updateConversionTop(dialogId, flag);
            return flag;
        }
    }
}
