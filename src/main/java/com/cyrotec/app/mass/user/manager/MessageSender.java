/*
 * Sends outgoing chat messages for one conversation with a single peer, saving a local
 * conversation row and the message before handing the message to YmtChatManager. sendInBackground
 * runs saveMessage and then scheduleSend on the AsyncTask thread pool. On the first save,
 * saveMessage creates the conversation; if no dialog id is known, it assigns a random UUID and
 * records it in pendingDialogId. When a send succeeds, the local conversation row is renamed to
 * the dialog id returned with the message, and the sender adopts that id and dialog type.
 * dialogId, pendingDialogId and conversation are read and written from both background tasks and
 * main-thread callbacks.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.UUID;

/**
 * 消息发送器
 */
public class MessageSender {

    /**
     * Empty means no dialog id is known yet; saveMessage then generates one, and updateDialogId
     * adopts a given id without touching the database.
     */
    String dialogId = "";           // 会话id
    private int dialogType = 0;     // 会话类型
    private long peerUid;           // 对方的uid
    private int peerType = 0;       // 对方类型
    private String peerName = "";     // 对方名称
    private String peerIconUrl = "";   //  对方头像
    private String extraA = "";
    private String extraB = "";

    private MessageOp messageOp;
    private ConversionOp conversionOp;
    /**
     * Holds the locally generated UUID dialog id until a send succeeds; while it is non-empty,
     * sendInBackground clears the message's dialog id before sending.
     */
    String pendingDialogId = "";
    /**
     * Created by saveMessage on the first save unless supplied through setConversation; once set,
     * later saves update the stored row instead of inserting one.
     */
    @Nullable
    YmtConversation conversation;
    @Nullable
    private FackActionTimeGenerater timeGenerator;

    public MessageSender(String dialogId, int dialogType, long peerUid, int peerType, String peerName,
                         String peerIconUrl, String extraA, String extraB) {
        messageOp = MessageOp.getInstance();
        conversionOp = ConversionOp.getInstance();

        this.dialogId = dialogId;
        this.dialogType = dialogType;
        this.peerUid = peerUid;
        this.peerName = peerName;
        this.peerType = peerType;
        this.peerIconUrl = peerIconUrl;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    /**
     * 在后台发送消息
     */
    public void sendInBackground(final YmtMessage message, final SendMessageCallBack callBack, final boolean skipSave) {
        // saveMessage must run first because it may assign the message its dialog id, which the
        // pending check below then inspects.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                saveMessage(message, skipSave);
                // With only a local UUID as the dialog id, the message is sent with a null dialog
                // id, while the saved rows keep the UUID.
                if (!TextUtils.isEmpty(pendingDialogId)) {
                    message.setDialog_id(null);
                }
                scheduleSend(message, callBack);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same as sendInBackground with saving enabled, so the message is always inserted into the
     * message table.
     */
    public void send(final YmtMessage message, final SendMessageCallBack callBack) {
        sendInBackground(message, callBack, false);
    }

    /**
     * 调用YmtChatManager发送消息
     *
     * @param message  消息
     * @param callBack 回调函数
     */
    public void scheduleSend(final YmtMessage message, final SendMessageCallBack callBack) {
        // extraA and extraB are passed through to the chat manager; the caller's callback is
        // invoked only from this wrapper.
        YmtChatManager.getInstance().sendMessage(message, extraA, extraB, new SendMessageCallBack() {
            @Override
            public void onSuccess(YmtMessage message) {
                super.onSuccess(message);
                // Cleared on the callback's thread before the rename task runs.
                pendingDialogId = "";
                new AsyncTask() {

                    @Override
                    protected Object doInBackground(Object[] params) {
                        // Renames only when the server returned a non-empty id that differs: local
                        // "uuid-1" with returned "d42" rewrites the row to "d42"; an empty or
                        // equal id leaves the database unchanged.
                        if (!TextUtils.isEmpty(message.getDialog_id()) && !message.getDialog_id().equals(dialogId)) {
                            ConversionOp.getInstance().updateLocalDialogId(dialogId, message.getDialog_id());
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        dialogId = message.getDialog_id();
                        conversation.setDialog_id(message.getDialog_id());
                        conversation.setDialog_type(message.getDialog_type());
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onFailure(YmtMessage message) {
                super.onFailure(message);
                if (callBack != null) {
                    callBack.onFailure(message);
                }
            }
        });

    }

    /**
     * Creates or updates the conversation row for this message, then inserts the message unless
     * skipSave is set.
     */
    public void saveMessage(final YmtMessage message, final boolean skipSave) {
        if (!TextUtils.isEmpty(dialogId)) {
        }

        // First save: builds the conversation from the sender's peer fields and the message's
        // content and time, inserts it and caches it.
        if (conversation == null) {
            YmtConversation conversation1 = new YmtConversation();
            conversation1.setAction_time(message.getAction_time());
            conversation1.setPeer_name(peerName);

            // Example: with dialogId "", a random UUID is given to the sender, pendingDialogId,
            // the conversation and the message, so all four agree.
            if (TextUtils.isEmpty(dialogId)) {
                dialogId = UUID.randomUUID().toString();
                pendingDialogId = dialogId;

                conversation1.setDialog_id(dialogId);
                message.setDialog_id(dialogId);
            } else {
                conversation1.setDialog_id(dialogId);
                message.setDialog_id(dialogId);
            }

            conversation1.setDialog_type(dialogType);
            conversation1.setSummary(message.getContent());
            conversation1.setPeer_uid(peerUid);
            conversation1.setPeer_type(peerType);
            conversation1.setPeer_icon_url(peerIconUrl);
            conversionOp.insertConversion(conversation1);

            if (this.conversation == null) {
                this.conversation = conversation1;
            }

        } else {
            // Without a dialog id, the row is updated only for peer-to-peer chats, keyed by
            // peerUid and dialogType; otherwise it is keyed by dialogId, with the content as
            // summary.
            if (TextUtils.isEmpty(dialogId)) {
                if (conversation.isP2pChat()) {
                    conversionOp.updateConversionByCustomerId(message.getContent(), message.getAction_time(), peerUid, dialogType);
                }
            } else {
                conversionOp.updateConversionByDialogId(message.getContent(), message.getAction_time(), dialogId);
            }
        }
        // With skipSave set, the conversation is still created or updated, but no message row is
        // written; msgId is System.nanoTime cast to int.
        if (!skipSave) {
            message.setMsgId((int) System.nanoTime());
            messageOp.insertMessage(message);
        }
    }

    /**
     * The dialog id is taken when the message is created; if it is still empty, saveMessage fills
     * it in later.
     */
    public YmtMessage createMessage(String content, int msgType, String meta) {
        YmtMessage message = newMessage();
        message.setContent(content);
        message.setMsg_type(msgType);
        message.setMeta(meta);
        return message;
    }

    /**
     * Marks the message as the user's own, with status 0, the current time in milliseconds and
     * peerUid as customer id.
     */
    private YmtMessage newMessage() {
        YmtMessage message = new YmtMessage();
        message.setAction_time(now());
        message.setIs_mine(true);
        message.setDialog_id(dialogId);
        message.setDialog_type(dialogType);
        message.setCustomer_id(peerUid);
        message.setStatus(0);
        return message;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    /**
     * An empty current id is simply replaced; a different one is renamed in the database in the
     * background while the field changes at once; an equal id does nothing.
     */
    public void updateDialogId(final String dialogId) {
        if (TextUtils.isEmpty(this.dialogId)) {
            this.dialogId = dialogId;
        } else if (!this.dialogId.equals(dialogId)) {
            final String oldDialogId = this.dialogId;
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] objects) {
                    ConversionOp.getInstance().updateLocalDialogId(oldDialogId, dialogId);
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            this.dialogId = dialogId;
        }
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }

    public int getPeerType() {
        return peerType;
    }

    public void setPeerType(int peerType) {
        this.peerType = peerType;
    }

    public String getPeerName() {
        return peerName;
    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public String getPeerIconUrl() {
        return peerIconUrl;
    }

    public void setPeerIconUrl(String peerIconUrl) {
        this.peerIconUrl = peerIconUrl;
    }

    public String getExtraA() {
        return extraA;
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public String getExtraB() {
        return extraB;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    @Nullable
    public YmtConversation getConversation() {
        return conversation;
    }

    public void setConversation(@Nullable YmtConversation conversation) {
        this.conversation = conversation;
    }

    public void setTimeGenerator(FackActionTimeGenerater timeGenerator) {
        this.timeGenerator = timeGenerator;
    }

    /**
     * Both methods default to doing nothing, so subclasses override only the outcome they need.
     */
    public static abstract class SendMessageCallBack {
        public void onSuccess(YmtMessage message) {

        }

        public void onFailure(YmtMessage message) {

        }
    }

    public interface FackActionTimeGenerater {
        public long getActionTime();
    }
}
