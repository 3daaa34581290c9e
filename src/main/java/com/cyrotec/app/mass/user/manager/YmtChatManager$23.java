/*
 * Runs on a background thread to apply a batch of received chat tips to the local conversation
 * table, then notifies the chat UI. For each tip it looks up the conversation by dialog id,
 * updates its summary and unread count in the database, and posts a per-conversation runnable to
 * the app's main handler. Tip entities that carry no message id are bound to the dialog's newest
 * stored message before the dialog's tips are reloaded through the owning manager. The updated
 * conversations are returned to onPostExecute, which publishes them on the event bus.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.mass.user.database.SysTipsDao;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies received chat tips to their local conversations and notifies the chat UI.
 */
class YmtChatManager$23 extends AsyncTask<Void, Void, List<YmtConversation>> {
   final  YmtChatManager ymtChatManager;

    final List valuesList;

    YmtChatManager$23(YmtChatManager ymtChatManager, List valuesList) {
        this.ymtChatManager = ymtChatManager;
        this.valuesList = valuesList;
    }

    @Nullable
    @Override
    protected List<YmtConversation> doInBackground(Void... params) {
        List<YmtConversation> ymtConversations = new ArrayList<>();
        // The list is untyped, so every element is cast to ChatCommonTips; an element of another
        // type fails with ClassCastException on the worker thread.
        for (ChatCommonTips tips : (List<ChatCommonTips>) valuesList) {
            LogUtil.d("ChatCommonTips:" + JsonHelper.toJson(tips));
            YmtConversation ymtConversation = ConversionOp.getInstance()
                    .queryConversionByDialogId(tips.getDialog_id());

            // A tip for an unknown dialog ends the loop and makes the result null, so
            // onPostExecute posts no events, even for conversations updated earlier in the loop.
            if (ymtConversation == null) {
                ymtConversations = null;
                break;
            }

            ymtConversations.add(ymtConversation);

            // The unread count is filled from the tip only when the conversation has none yet; for
            // example, 0 unread and a tip with 3 messages gives 3, while an existing 5 stays 5.
            if (ymtConversation.getNot_read_cnt() == 0) {
                ymtConversation.setNot_read_cnt(tips.getMsg() == null ? 0 : tips.getMsg().size());
            }

            String summary = "";
            if (tips.getMsg() != null && tips.getMsg().size() > 0) {
                //set the latest message as the summary
                summary = tips.getMsg().get(tips.getMsg().size() - 1).getContent();
                if (!TextUtils.isEmpty(summary)) {
                    // Tip content may hold HTML, so it is rendered to plain text before it becomes
                    // the summary.
                    summary = Html.fromHtml(summary).toString();
                }
            } else {
                summary = ymtConversation.getSummary();
            }

            ymtConversation.setSummary(summary);
            ConversionOp.getInstance().updateConversionByDialogId(ymtConversation.getSummary(),
                    System.currentTimeMillis(), ymtConversation.getDialog_id());
            if (ymtConversation.getNot_read_cnt() > 0) {
                ConversionOp.getInstance().updateConversionReadByDialogId(
                        ymtConversation.getNot_read_cnt(), ymtConversation.getDialog_id());
            }

            String dialogId = ymtConversation.getDialog_id();
            // The conversation, dialog id and tip are handed to the main thread because UI work
            // cannot run inside doInBackground.
            BaseYMTApp.getApp().getHandler().post(new YmtChatManager$23$1(this, ymtConversation, dialogId, tips));

            // tips without a message id are bound to the latest message of the dialog
            if (tips.getMsg() != null) {
                for (ChatSysTipsEntity entity : (ArrayList<ChatSysTipsEntity>) tips.getMsg()) {
                    // A message id of 0 marks an entity that is not yet bound to a message.
                    if (entity.getMessage_id() == 0) {
                        ArrayList<YmtMessage> contentMessageDaoList =
                                MessageOp.getInstance().loadMessagesPage(ymtConversation.getDialog_id(), 1, 0);

                        if (contentMessageDaoList != null && contentMessageDaoList.size() != 0) {
                            entity.setMessage_id(contentMessageDaoList.get(0).getMsgId());
                        }

                        // This runs even when the dialog has no stored messages, in which case the
                        // entity's id stays 0; the long id is narrowed to int here.
                        SysTipsDao.getInstance().updateMsgId(ymtConversation.getDialog_id(), (int) entity.getMessage_id());
                    }
                }

                ymtChatManager.loadSysTipsFromDb(ymtConversation.getDialog_id());
            }
        }

        return ymtConversations;
    }

    @Override
    protected void onPostExecute(List<YmtConversation> ret) {
        super.onPostExecute(ret);
        if (ret != null && ret.size() > 0) {
            RxEvents.getInstance().post("chat_dialogs_update", ret);
            // The dialog type of the first conversation alone selects the UI event; type 0 posts
            // "update_chat_ui", and any other value posts "update_chat_ui_1".
            if (ret.get(0).getDialog_type() == 0) {
                RxEvents.getInstance().post("update_chat_ui", new String());
            } else {
                RxEvents.getInstance().post("update_chat_ui_1", new Object());
            }
        }
    }
}
