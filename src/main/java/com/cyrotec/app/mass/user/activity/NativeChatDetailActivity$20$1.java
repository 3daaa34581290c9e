/*
 * Handles the first page of chat history for the chat screen. It installs the loaded list as the
 * screen's messages and queues either a supply card built from launch extras or an auto-send text.
 * It then refreshes the adapter, scroll position and header, and adopts the dialog id from the
 * first message. It appends a greeting to an empty history, and finally marks this peer's dialog
 * as active in the chat manager.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.apiEntity.SupplyCardMsgMeta;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

class NativeChatDetailActivity$20$1 implements LoadHistoryMsgCallback {
    final /* synthetic */ NativeChatDetailActivity$20 this$1;
    /**
     * Page index given by the creator; the dialog id is adopted from the loaded messages only when
     * this is 0.
     */
    final /* synthetic */ int val$pageIndex;

    NativeChatDetailActivity$20$1(NativeChatDetailActivity$20 task, int i) {
        this.this$1 = task;
        this.val$pageIndex = i;
    }

    @Override
    public void onHistoryMsgLoaded(ArrayList<YmtMessage> list, boolean hasNext) {
        AppMethodBeat.i(18868);
        // Replaces the screen's list with the loaded one, which may be null; every later step
        // reads this field rather than the parameter.
        this.this$1.this$0.messages = list;
        // A supply card is prepared only when a non-empty supply_id extra is present, and in that
        // case the autoSendText branch below is skipped.
        if (!TextUtils.isEmpty(this.this$1.val$intent.getStringExtra("supply_id"))) {
            long supplyIdNumber = Long.parseLong(this.this$1.val$intent.getStringExtra("supply_id"));
            final String productName = this.this$1.val$intent.getStringExtra("product_name");
            String productImg = this.this$1.val$intent.getStringExtra("product_img");
            long price = 0;
            int priceUnit = 0;
            // A missing or malformed price extra leaves price at 0; the same holds for price_unit
            // below, whose failure leaves 0.
            try {
                price = Long.parseLong(this.this$1.val$intent.getStringExtra("price"));
            } catch (Exception e) {
                LocalLog.log(e);
            }
            try {
                priceUnit = Integer.parseInt(this.this$1.val$intent.getStringExtra("price_unit"));
            } catch (Exception e) {
                LocalLog.log(e);
            }
            String source = this.this$1.val$intent.getStringExtra("source");
            final SupplyCardMsgMeta supplyCardMsgMeta = new SupplyCardMsgMeta();
            supplyCardMsgMeta.price = price;
            // Price is held in hundredths and divided as a float, so 1250 becomes 12.5 and the
            // text reads "￥12.5元/" followed by the unit text from StringUtil.getUnit; an
            // unparsable price shows 0.0.
            supplyCardMsgMeta.price_str = "￥" + (((float) price) / 100.0f) + "元/" + StringUtil.getUnit(priceUnit);
            supplyCardMsgMeta.price_unit = priceUnit;
            supplyCardMsgMeta.source = source;
            supplyCardMsgMeta.supply_id = supplyIdNumber;
            supplyCardMsgMeta.product_name = productName;
            supplyCardMsgMeta.product_img = productImg;
            // The card, product name and supply id go to a runnable posted on the app handler 1000
            // ms later, not sent here.
            BaseYMTApp.getApp().getHandler().postDelayed(new NativeChatDetailActivity$20$1$1(this, productName, supplyCardMsgMeta, supplyIdNumber), 1000);
        } else if (!TextUtils.isEmpty(this.this$1.this$0.autoSendText)) {
            // Reached only without a supply id; the auto-send runnable is posted on the app
            // handler with no delay.
            BaseYMTApp.getApp().getHandler().post(new NativeChatDetailActivity$20$1$2(this));
        }
        this.this$1.this$0.messageAdapter.setMessages(this.this$1.this$0.messages);
        // Scrolls to the bottom only when the list is non-null, non-empty and its last message is
        // the user's own.
        if (!(this.this$1.this$0.messages == null || this.this$1.this$0.messages.isEmpty() || !((YmtMessage) this.this$1.this$0.messages.get(this.this$1.this$0.messages.size() - 1)).isIs_mine())) {
            this.this$1.this$0.scrollToBottom();
        }
        this.this$1.this$0.refreshChatHeader();
        // Only on page 0 with more history pending and a non-empty dialog id on the first message
        // do the screen's dialog id and type and the sender's dialog id switch to it.
        if (hasNext && this.val$pageIndex == 0 && this.this$1.this$0.messages != null && this.this$1.this$0.messages.size() > 0 && !TextUtils.isEmpty(((YmtMessage) this.this$1.this$0.messages.get(0)).getDialog_id())) {
            this.this$1.this$0.dialogId = ((YmtMessage) this.this$1.this$0.messages.get(0)).getDialog_id();
            this.this$1.this$0.dialogType = ((YmtMessage) this.this$1.this$0.messages.get(0)).getDialog_type();
            this.this$1.this$0.messageSender.setDialogId(((YmtMessage) this.this$1.this$0.messages.get(0)).getDialog_id());
        }
        // A null list skips this.
        // An empty list always gets the greeting appended.
        if (list != null && list.size() == 0) {
            // The greeting is added only when helloText is non-empty; it appears as an incoming
            // message from peerUid stamped with the current time.
            if (!TextUtils.isEmpty(this.this$1.this$0.helloText)) {
                YmtMessage ymtMessage = new YmtMessage();
                ymtMessage.setAction_time(System.currentTimeMillis());
                ymtMessage.setContent(this.this$1.this$0.helloText);
                ymtMessage.setCustomer_id(this.this$1.this$0.peerUid);
                ymtMessage.setIs_mine(false);
                ymtMessage.setMsg_type(1);
                this.this$1.this$0.messages.add(ymtMessage);
                this.this$1.this$0.messageAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every path, so the peer becomes the active dialog whether or not any history was
        // found.
        YmtChatManager.getInstance().setActiveDialog(this.this$1.this$0.messageSender.getPeerId(), this.this$1.this$0.messageSender.getPeerType());
        AppMethodBeat.o(18868);
    }
}
