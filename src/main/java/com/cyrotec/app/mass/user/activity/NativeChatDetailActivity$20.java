/*
 * Loads a chat screen's state off the main thread, then finishes setting up the screen on it.
 * doInBackground reads messages from the launch intent, refreshes orders and starts a history load
 * whose callback fills the message list. onPostExecute then builds the adapter items, sets up the
 * message list, input mode and function panel, and may queue an order message from the intent.
 * Both phases close the activity when no message sender exists, and a chat with oneself stops
 * after that check.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.apiEntity.OrderMsgMeta;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.util.RxPrefrences;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.Timer;

import rx.android.schedulers.AndroidSchedulers;

class NativeChatDetailActivity$20 extends AsyncTask<Object, Object, Object> {
    final /* synthetic */ NativeChatDetailActivity this$0;
    /**
     * Launch intent, read in both phases and by the history callback for supply and order extras.
     */
    final /* synthetic */ Intent val$intent;

    NativeChatDetailActivity$20(NativeChatDetailActivity this$0, Intent intent) {
        this.this$0 = this$0;
        this.val$intent = intent;
    }

    @Override
    @Nullable
    protected Object doInBackground(Object... params) {
        AppMethodBeat.i(18601);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$20", "AsyncTask");
        this.this$0.loadMessagesFromIntent(this.val$intent);
        // When opened from a notification, the loader waits 1 s before refreshing orders; an
        // interrupt is only logged.
        if (this.this$0.isFromNotification) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                LocalLog.log(e);
                e.printStackTrace();
            }
        }
        this.this$0.refreshOrder();
        // Without a sender the screen closes here, and onPostExecute checks again and finishes as
        // well.
        if (this.this$0.messageSender == null) {
            this.this$0.finish();
            AppMethodBeat.o(18601);
        } else {
            this.this$0.messageAdapter.setMessageSender(this.this$0.messageSender);
            // A target message id of 0 opens at the latest history with page index 0; any other id
            // loads history around that message instead.
            if (this.this$0.targetMsgId == 0) {
                YmtChatManager.getInstance().loadHistoryMessages(this.this$0.messageSender.getPeerId(), this.this$0.messageSender.getPeerType(), this.this$0.messageSender.getDialogId(), 0, 20, 0, new NativeChatDetailActivity$20$1(this, 0));
            } else {
                YmtChatManager.getInstance().loadHistoryMessagesAround(this.this$0.targetMsgId, this.this$0.dialogId, new NativeChatDetailActivity$20$2(this));
            }
            // Passing null clears any fetch-new-message callback held by the chat manager.
            YmtChatManager.getInstance().setFetchNewMessageCallBack((YmtChatManager.FetchNewMessageCallBack) null);
            AppMethodBeat.o(18601);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        AppMethodBeat.i(18602);
        super.onPostExecute(o);
        if (this.this$0.messageSender == null) {
            this.this$0.finish();
            AppMethodBeat.o(18602);
        } else if (YmtChatManager.isSelfChat(this.this$0.peerUid)) {
            AppMethodBeat.o(18602);
        } else {
            this.this$0.messageAdapter.setHighlight(this.this$0.targetMsgId, this.this$0.highlightText);
            this.this$0.messageAdapter.setAdapterItems(this.this$0.buildAdapterItems());
            this.this$0.messageAdapter.notifyDataSetChanged();
            this.this$0.setupMessageList();
            // Official accounts and guests lose order and video actions: the order button becomes
            // GONE (8), the reserve text and video button INVISIBLE (4), and both buttons are
            // disabled.
            if (YmtChatManager.getInstance().isOfficialAccount(this.this$0.peerUid) || UserInfoManager.getInstance().isGuest()) {
                this.this$0.createOrderButton.setVisibility(8);
                this.this$0.reserveText.setVisibility(4);
                this.this$0.createOrderButton.setEnabled(false);
                this.this$0.videoChatButton.setVisibility(4);
                this.this$0.videoChatButton.setEnabled(false);
            }
            if (!(this.this$0.conversation == null || TextUtils.isEmpty(this.this$0.conversation.getDraft()))) {
                this.this$0.messageInput.setText(this.this$0.conversation.getDraft());
            }
            // Input mode is stored per dialog under dialogId plus "_isTextType" and defaults to
            // text when never saved.
            this.this$0.isTextType = UserApp.getPluginPrefrs().getBool(this.this$0.dialogId + "_isTextType", true);
            this.this$0.initFunctionPanel();
            if (this.this$0.isTextType) {
                // Reads the guide counter, keeps only values below 3 and shows the guide on the
                // main thread.
                RxPrefrences.create(UserApp.getContext()).getInt("show_chat_func_count").filter(NativeChatDetailActivity$20$$Lambda$1.lambdaFactory$()).observeOn(AndroidSchedulers.mainThread()).subscribe(NativeChatDetailActivity$20$$Lambda$2.lambdaFactory$(this));
            }
            // A sending_msg_type of "9" asks for an order message built from the extras; absent
            // numeric extras default to 0.
            if ("9".equals(this.val$intent.getStringExtra("sending_msg_type"))) {
                OrderMsgMeta orderMeta = new OrderMsgMeta();
                orderMeta.product_name = this.val$intent.getStringExtra("product_name");
                orderMeta.product_spec = this.val$intent.getStringExtra("product_spec");
                orderMeta.order_id = this.val$intent.getStringExtra("order_id");
                orderMeta.unit = this.val$intent.getIntExtra("unit", 0);
                orderMeta.amount = this.val$intent.getLongExtra("amount", 0);
                orderMeta.order_cost = this.val$intent.getLongExtra("order_cost", 0);
                // A new Timer fires the send 300 ms later, and its task hops back to the UI
                // thread.
                new Timer().schedule(new NativeChatDetailActivity$20$3(this, orderMeta), 300);
            }
            AppMethodBeat.o(18602);
        }
    }

    // The function guide is shown at most three times
    static Boolean lambda$null$0$NativeChatDetailActivity$20(Integer integer) {
        // Stored counts 0, 1 and 2 pass the filter; at 3 the guide is no longer shown.
        AppMethodBeat.i(33115);
        Boolean valueOf = integer.intValue() < 3;
        AppMethodBeat.o(33115);
        return valueOf;
    }

    static void lambda$onPostExecute$2$NativeChatDetailActivity$20(NativeChatDetailActivity$20 task, Integer integer) {
        AppMethodBeat.i(33114);
        // Shows the guide and writes the count plus one, so a stored 2 becomes 3 and blocks later
        // showings.
        task.this$0.showChatFuncGuide();
        RxPrefrences.create(UserApp.getContext()).put("show_chat_func_count", Integer.valueOf(integer.intValue() + 1));
        AppMethodBeat.o(33114);
    }
}
