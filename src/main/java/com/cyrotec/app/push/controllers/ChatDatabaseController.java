/*
 * Writes the server's sync results into the chat database. saveConversions inserts each dialog's
 * unseen messages, then inserts or updates the dialog row and reads it back; saveChatTips hands
 * the tips to SysTipsDao. The one-argument overload throws away the list of new messages.
 */
package com.cyrotec.app.push.controllers;

import com.cyrotec.app.push.dao.SysTipsDao;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtConversionWithNewMsg;
import com.cyrotec.app.push.entity.YmtFriend;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;

import java.util.ArrayList;
import java.util.List;

/** Stores what the server sends: dialogs with their new messages, and the dialogs' tips. */
public class ChatDatabaseController {

    /**
     * Stores each dialog (new ones with their contact) and those of its messages not stored yet;
     * the peer's new messages are unread (status 100) and count in the dialog's unread number.
     * Returns the dialogs as stored; the messages stored anew are added to newMessages.
     */
    public static ArrayList<YmtConversation> saveConversions(List<YmtConversionWithNewMsg> result) {
        // A throwaway list, for callers that only need the stored dialogs.
        return saveConversions(result, new ArrayList<YmtMessage>());
    }

    public static ArrayList<YmtConversation> saveConversions(List<YmtConversionWithNewMsg> result, ArrayList<YmtMessage> newMessages) {
        YmtChatDbManager db = YmtChatDbManager.getInstance();
        ArrayList<YmtConversation> saved = new ArrayList<>();
        for (YmtConversionWithNewMsg remote : result) {
            int unread = 0;
            YmtMessage last = null;
            if (remote.getMessages() != null) {
                for (YmtMessage message : remote.getMessages()) {
                    // Messages already stored are skipped, so a batch sent twice adds nothing and
                    // does not raise the unread count again.
                    if (db.getMessageDao().existsMessage(message.getMsgId())) {
                        continue;
                    }
                    message.setDialog_id(remote.getDialog_id());
                    if (!message.isIs_mine()) {
                        message.setStatus(100);
                        unread++;
                    }
                    db.getMessageDao().insertMessage(message);
                    newMessages.add(message);
                    // Keeps the greatest message by compareTo whatever the arrival order; that
                    // message supplies the summary and action time.
                    if (last == null || last.compareTo(message) < 0) {
                        last = message;
                    }
                }
            }
            YmtConversation local = db.getConversionDao().queryConversionByDialogId(remote.getDialog_id());
            // A new dialog gets the counted unread number and, when there are new messages, the
            // newest one's summary; with none, the server's summary stays.
            if (local == null) {
                remote.setNot_read_cnt(unread);
                if (last != null) {
                    remote.setSummary(last.getContent());
                    remote.setAction_time(last.getAction_time());
                }
                db.getConversionDao().insertConversion(remote);
                // For a one-to-one dialog the peer is also stored as a contact.
                if (remote.isP2pChat()) {
                    YmtFriend friend = new YmtFriend();
                    friend.setCustomer_id(remote.getPeer_uid());
                    friend.setCustomer_id_type(remote.getPeer_type());
                    friend.setPeer_name(remote.getPeer_name());
                    friend.setIcon_url(remote.getPeer_icon_url());
                    friend.setRemark(remote.getRemark());
                    friend.setDescription(remote.getDescription());
                    db.getFriendDao().insertFriend(friend);
                }
            } else if (last != null) {
                db.getConversionDao().updateConversionByDialogId(last.getContent(), last.getAction_time(), remote.getDialog_id());
                // Adds to the stored count: 2 unread already stored plus 3 new gives 5.
                db.getConversionDao().updateNotReadCount(remote.getDialog_id(), local.getNot_read_cnt() + unread);
            }
            // Read back so each returned row holds what the database now has.
            saved.add(db.getConversionDao().queryConversionByDialogId(remote.getDialog_id()));
        }
        return saved;
    }

    public static void saveChatTips(ArrayList<ChatCommonTips> tips) {
        new SysTipsDao().saveTips(tips);
    }
}
