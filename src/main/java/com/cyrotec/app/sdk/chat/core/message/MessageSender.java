/*
 * Sends the messages of one chat page with one peer. A message is built with a temporary id and
 * status 0. updateDB then stores it with its dialog, creating the dialog under a random UUID when
 * none is known. sentMsgOnNet hands it to the core's message handle, and on success
 * onDialogIdUpdate moves this sender and the stored dialog to the id the server returned. The
 * store work of every sender shares one daemon thread, so each message is stored before its
 * request goes out, and requests are issued in the order they were queued.
 */
package com.cyrotec.app.sdk.chat.core.message;

import android.text.TextUtils;

import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the messages of one chat page: builds them, stores them with their dialog (a new dialog
 * gets a provisional id until the server gives its own), sends them through the server and keeps
 * the stored message's status and the dialog id in step with the server's answer.
 */
public class MessageSender {

    /**
     * Static, so all senders share this queue, and tasks from different chat pages also run one at
     * a time.
     */
    private static final ExecutorService STORE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "message-sender");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Not final: it is empty until the first stored message gives it a UUID, and onDialogIdUpdate
     * later replaces it with the server's id.
     */
    private String dialog_id;
    private final int dialog_type;
    private final long peer_uid;
    private final int peer_type;
    private final String peer_name;
    private final String peer_icon_url;
    private final String service_source;
    private final String object_id;
    private String self_shoot_icon;
    private String target_shoot_icon;
    /**
     * The dialog this page shows. onDialogIdUpdate keeps its id in step with dialog_id.
     */
    private YmtConversation conversation;

    public MessageSender(String dialogId, int dialogType, long peerUid, int peerType, String peerName, String peerIconUrl,
                         String serviceSource, String objectId, String traceAttach, String shootIcon) {
        this.dialog_id = dialogId;
        this.dialog_type = dialogType;
        this.peer_uid = peerUid;
        this.peer_type = peerType;
        this.peer_name = peerName;
        this.peer_icon_url = peerIconUrl;
        this.service_source = serviceSource;
        this.object_id = objectId;
        this.target_shoot_icon = shootIcon;
    }

    /** A new message of the user's to the peer, in this dialog, not stored yet (status 0). */
    public YmtMessage buildMessage(String content, int msgType, String meta) {
        YmtMessage message = new YmtMessage();
        message.setAction_time(System.currentTimeMillis());
        message.setIs_mine(true);
        message.setDialog_id(dialog_id);
        message.setDialog_type(dialog_type);
        message.setCustomer_id(peer_uid);
        message.setStatus(0);
        message.setContent(content);
        message.setMsg_type(msgType);
        message.setMeta(meta);
        // A temporary local id taken from the low 32 bits of System.nanoTime. It identifies the
        // row until the core swaps in the server's msg_id.
        message.setMsgId((int) System.nanoTime());
        return message;
    }

    /** Stores the message and its dialog; a dialog not stored yet is created with the peer. */
    public void updateDB(YmtMessage message) {
        YmtChatDbManager db = YmtChatDbManager.getInstance();
        // A page opened without a dialog gets a random UUID as its provisional id, and every later
        // message of this sender uses it until the server's id arrives.
        if (TextUtils.isEmpty(dialog_id)) {
            dialog_id = UUID.randomUUID().toString();
        }
        message.setDialog_id(dialog_id);
        // A new dialog row takes the peer's fields, with this message as its summary and time. An
        // existing row only has its summary and time updated.
        if (db.getConversionDao().queryConversionByDialogId(dialog_id) == null) {
            YmtConversation created = new YmtConversation();
            created.setDialog_id(dialog_id);
            created.setDialog_type(dialog_type);
            created.setPeer_uid(peer_uid);
            created.setPeer_type(peer_type);
            created.setPeer_name(peer_name);
            created.setPeer_icon_url(peer_icon_url);
            created.setSummary(message.getContent());
            created.setAction_time(message.getAction_time());
            db.getConversionDao().insertConversion(created);
            // The created dialog becomes this page's dialog only when none was set, so a dialog
            // given through setThisConversion is kept.
            if (conversation == null) {
                conversation = created;
            }
        } else {
            db.getConversionDao().updateConversionByDialogId(message.getContent(), message.getAction_time(), dialog_id);
        }
        // The message is inserted last, after its dialog row exists.
        db.getMessageDao().insertMessage(message);
    }

    public void sendMsg(YmtMessage message, SendMessageCallBack callBack) {
        // The empty extras make the full overload fall back to this sender's service source and
        // object id.
        sendMsg(message, "", "", callBack);
    }

    /** Sends again a message that is stored already (resend): only its status is stored anew. */
    public void sendMsg(final YmtMessage message, final SendMessageCallBack callBack, boolean resend) {
        // A first send takes the full path, which stores the message. A resend only resets the
        // stored status to 0, so no second row is inserted.
        if (!resend) {
            sendMsg(message, callBack);
            return;
        }
        STORE.execute(() -> {
            YmtChatDbManager.getInstance().getMessageDao().setStatus(message, 0);
            sentMsgOnNet(message, service_source, object_id, callBack);
        });
    }

    /** Stores the message, then sends it; traceId names the source and msgextra the object it concerns. */
    public void sendMsg(final YmtMessage message, final String msgextra, final String traceId, final SendMessageCallBack callBack) {
        // Storing and then sending on the shared thread means the row exists before the core
        // updates it by its local id when the server answers.
        STORE.execute(() -> {
            updateDB(message);
            // An empty traceId or msgextra falls back to the value given to the constructor.
            sentMsgOnNet(message, TextUtils.isEmpty(traceId) ? service_source : traceId,
                    TextUtils.isEmpty(msgextra) ? object_id : msgextra, callBack);
        });
    }

    /** Sends a stored message; the server's dialog id replaces a provisional one. */
    public void sentMsgOnNet(YmtMessage message, String serviceSource, String objectId, final SendMessageCallBack callBack) {
        // Wraps the caller's callback so that the dialog id is switched before the caller hears of
        // success. Errors pass straight through, and a null callback is allowed.
        YmtChatCoreManager.getInstance().getMessageHandle().sentMsgOnNet(message, serviceSource, objectId, new SendMessageCallBack() {
            @Override
            public void onMessageSendSuccess(YmtMessage sent) {
                onDialogIdUpdate(sent.getDialog_id());
                if (callBack != null) {
                    callBack.onMessageSendSuccess(sent);
                }
            }

            @Override
            public void onMessageSendError(YmtMessage failed) {
                if (callBack != null) {
                    callBack.onMessageSendError(failed);
                }
            }

            @Override
            public void sendMessageFailed(Throwable exception) {
                if (callBack != null) {
                    callBack.sendMessageFailed(exception);
                }
            }
        });
    }

    /** The dialog now has this id: a different stored one is renamed, with its messages. */
    public void onDialogIdUpdate(final String dialogId) {
        // Nothing changes for an empty id or for one equal to the current id, so repeated
        // successes in one dialog do no store work.
        if (TextUtils.isEmpty(dialogId) || dialogId.equals(dialog_id)) {
            return;
        }
        final String oldDialogId = dialog_id;
        // The field changes at once on the calling thread, so messages built after this carry the
        // server's id.
        dialog_id = dialogId;
        if (conversation != null) {
            conversation.setDialog_id(dialogId);
        }
        // The stored dialog is moved from the old id to the new one on the shared thread, so the
        // rename comes after any store work this sender has already queued.
        if (!TextUtils.isEmpty(oldDialogId)) {
            STORE.execute(() -> YmtChatDbManager.getInstance().getConversionDao().updateLocalDialogId(oldDialogId, dialogId));
        }
    }

    public void setThisConversion(YmtConversation conversation) {
        this.conversation = conversation;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public long getPeer_uid() {
        return peer_uid;
    }

    public int getPeer_type() {
        return peer_type;
    }

    public String getPeer_name() {
        return peer_name;
    }

    public String getPeer_icon_url() {
        return peer_icon_url;
    }

    public String getService_source() {
        return service_source;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getSelf_shoot_icon() {
        return self_shoot_icon;
    }

    public void setSelf_shoot_icon(String self_shoot_icon) {
        this.self_shoot_icon = self_shoot_icon;
    }

    public String getTarget_shoot_icon() {
        return target_shoot_icon;
    }

    public void setTarget_shoot_icon(String target_shoot_icon) {
        this.target_shoot_icon = target_shoot_icon;
    }
}
