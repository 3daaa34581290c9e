package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.adapter.NativeChatMessageListAdapter;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;

import rx.Subscription;

/**
 * 私信（原生）
 */

@PageName(value = "私信页面")
@PageID(value = "page_private_letter_detail")
public class PrivateLetterActivity extends UserAuthActivity {

    /**
     * Input bar states for updateInputState. Callers in the callbacks pass 1 and 2 as literals, so
     * these values must not change. Any unknown value falls through to the default branch, which
     * behaves like STATE_INPUT.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SENT = 1;
    private static final int STATE_INPUT = 2;
    private static final int STATE_DEFAULT = 3;

    TextView tvNamePrivate;
    TextView tvDescPrivate;
    TextView tvLeftMsg;
    TextView tvEditInputMsgSize;
    EditText etInputMsgInit;
    ImageView ivAvatarPrivate;
    FlowLayout flowTemplates;
    TextView btnSendBig;
    View viewTemplete;
    View viewBottomLayout;
    TextView btnSendSmall;
    EditText etInputMsgBottom;
    private UserTypeViewV5 userTypeView;
    SwipeRefreshLayoutWithHeaderView swipeRefreshLayout;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    NativeChatMessageListAdapter adapter;
    View viewFocus;
    View viewAddFocus;
    View viewGuideChat;

    private View cardInfoView;
    long peerUid;
    String dialogId;
    MessageSender messageSender;
    String serviceSource = "";

    String selectedTemplete = "";
    ArrayList<YmtMessage> messages = new ArrayList<>();
    Subscription subscription;

    /**
     * parseIntent runs before the views are bound, because it may call finish. The header must be
     * created before loadPrivateLetterInfo, since the response callback writes into the header's
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_letter);

        // If peer_uid is missing or not positive, parseIntent shows a toast and finishes, but
        // setup below still runs.
        parseIntent(getIntent());
        setTitleText("私信");
        viewBottomLayout = findViewById(R.id.view_bottom_layout);
        btnSendSmall = (TextView) findViewById(R.id.btn_send_small);
        btnSendBig = (TextView) findViewById(R.id.btn_send_big);
        etInputMsgBottom = (EditText) findViewById(R.id.et_input_msg_bottom);
        swipeRefreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.swipe_refresh_layout_chat_messages);
        recyclerView = (RecyclerView) findViewById(R.id.rcyv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NativeChatMessageListAdapter(this, layoutManager, 1);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh loads older messages and prepends them to the list.
        swipeRefreshLayout.setOnPullListener(new PrivateLetterActivity$1(this));
        adapter.setHeaderView(createHeaderView());
        loadPrivateLetterInfo();


    }

    /**
     * The chat manager records the visible dialog only while this page is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        YmtChatManager.getInstance().setCurrentDialogId(dialogId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An empty id means no dialog is in front.
        YmtChatManager.getInstance().setCurrentDialogId("");
    }

    /**
     * Reads peer_uid, dialog_id and service_source from the intent. peerUid keeps its previous
     * value when parsing fails. On a fresh activity that value is 0, so the check below finishes
     * the page.
     */
    private void parseIntent(Intent intent) {
        String peer_id = intent.getStringExtra("peer_uid");
        dialogId = intent.getStringExtra("dialog_id");
        serviceSource = intent.getStringExtra("service_source");

        try {
            peerUid = Long.parseLong(peer_id);
        } catch (NumberFormatException nfe) {
            LocalLog.log(nfe);
            nfe.printStackTrace();
        }

        // Zero or a negative id is rejected.
        if (peerUid <= 0) {
            ToastUtil.show("用户id错误");
            finish();
        }
    }

    /**
     * Reuses this instance for a new peer. The header and list are reset before reloading, so old
     * content does not show under the new peer. The header views already exist because
     * createHeaderView ran in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        selectedTemplete = "";
        tvDescPrivate.setText("");
        tvLeftMsg.setText("");
        tvNamePrivate.setText("");
        ivAvatarPrivate.setImageResource(R.drawable.aben);
        if (messages != null) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
        loadPrivateLetterInfo();
    }

    /**
     * Inflates the card shown as the adapter header and binds its child views to the activity
     * fields. The card is inflated without a parent, so the adapter's layout parameters apply.
     */
    private View createHeaderView() {
        cardInfoView = LayoutInflater.from(this).inflate(R.layout.view_private_card_info, null);

        tvNamePrivate = (TextView) cardInfoView.findViewById(R.id.tv_name_private);
        tvDescPrivate = (TextView) cardInfoView.findViewById(R.id.tv_desc_private);
        tvLeftMsg = (TextView) cardInfoView.findViewById(R.id.tv_left_msg);
        tvEditInputMsgSize = (TextView) cardInfoView.findViewById(R.id.tv_edit_input_msg_size);
        etInputMsgInit = (EditText) cardInfoView.findViewById(R.id.et_input_msg_init);
        ivAvatarPrivate = (ImageView) cardInfoView.findViewById(R.id.iv_avatar_private);
        viewTemplete  = cardInfoView.findViewById(R.id.view_templete);
        userTypeView = (UserTypeViewV5) cardInfoView.findViewById(R.id.user_type);
        viewFocus = cardInfoView.findViewById(R.id.view_focus);
        viewAddFocus = cardInfoView.findViewById(R.id.view_add_focus);
        viewGuideChat = cardInfoView.findViewById(R.id.view_guide_2_chat);
        ivAvatarPrivate.setOnClickListener(new PrivateLetterActivity$2(this));
        flowTemplates = (FlowLayout) cardInfoView.findViewById(R.id.fl_templetes);

        return cardInfoView;
    }

    /**
     * The progress dialog is dismissed in both the success and failure paths of the callback.
     */
    private void loadPrivateLetterInfo() {
        showProgressDialog();
        api.fetch(new NativeChatApi.InitPrivateLetterRequest(peerUid), new PrivateLetterActivity$3(this));
    }


    /**
     * Builds the small send button's listener around one init response. Rebind it whenever a fresh
     * response arrives, so the dialog status and coupon count stay current.
     */
    View.OnClickListener createSendClickListener(final NativeChatApi.InitPrivateLetterResponse response) {
        return new PrivateLetterActivity$4(this, response);
    }



    /**
     * A pay result of false is ignored. On true, the private letter info is fetched again so the
     * input state and coupon count reflect the payment.
     */
    @Receive(tag = "start_do_pay_with_tcoin_callback")
    public void onPayResult(Boolean response) {
        if (response) {
            api.fetch(new NativeChatApi.InitPrivateLetterRequest(peerUid), new PrivateLetterActivity$5(this));

        }
    }

    /**
     * The message is added and shown before sending, so it appears at once. The send callback only
     * refreshes the list and re-fetches the input state.
     */
    void sendMessage(String message) {
        YmtMessage ymtMessage = messageSender.createMessage(message, 1, "");
        messages.add(ymtMessage);
        etInputMsgBottom.setText("");
        adapter.notifyDataSetChanged();
        scrollToBottom();
        messageSender.send(ymtMessage, new PrivateLetterActivity$6(this));
    }

    /**
     * Loads history after the newest local message. With an empty list both lastId and position
     * are 0. For example, 5 messages with the last msgId 42 give lastId 42 and position 5.
     */
    public void initChatData() {
        int lastId = 0;
        if (!(messages == null || messages.size() == 0)) {
            lastId = messages.get(messages.size() - 1).getMsgId();
        }
        int count = 0;
        if (!(messages == null || messages.size() == 0)) {
            count = messages.size();
        }
        final int position = count;
        YmtChatManager.getInstance().loadHistoryMessages(messageSender.getDialogId(), messageSender.getPeerUid(), messageSender.getPeerType(), lastId, 20, position,
                new PrivateLetterActivity$7(this, position));
    }


    /**
     * Only STATE_HIDDEN leaves the bar's text and button untouched. Every other state rewrites the
     * hint, enabled flag, gravity and send button.
     */
    void updateInputState(int state) {
        if (state == STATE_INPUT) {
            viewBottomLayout.setVisibility(View.VISIBLE);
            etInputMsgBottom.setHint("点击输入消息");
            etInputMsgBottom.setEnabled(true);
            etInputMsgBottom.setGravity(Gravity.CENTER|Gravity.LEFT);
            btnSendSmall.setVisibility(View.VISIBLE);
        } else if (state == STATE_HIDDEN) {
            viewBottomLayout.setVisibility(View.GONE);
        } else if (state == STATE_SENT) {
            viewBottomLayout.setVisibility(View.VISIBLE);
            etInputMsgBottom.setHint("私信已发送，等待回复");
            etInputMsgBottom.setEnabled(false);
            etInputMsgBottom.setGravity(Gravity.CENTER);
            btnSendSmall.setVisibility(View.GONE);
        } else {
            viewBottomLayout.setVisibility(View.VISIBLE);
            etInputMsgBottom.setHint("点击输入消息");
            etInputMsgBottom.setEnabled(true);
            etInputMsgBottom.setGravity(Gravity.CENTER|Gravity.LEFT);
            btnSendSmall.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Keeps only the pushed messages that belong to this chat. Null or empty input does nothing.
     */
    @Receive(tag = "push_new_chat_msgs", thread = 1)
    public void onPushMsg(ArrayList<YmtMessage> msgs) {
        if (msgs == null || msgs.size() == 0) {
            return;
        }
        ArrayList<YmtMessage> pushNewMessage = new ArrayList<>();

        // Without a dialog id, messages are matched by peer uid and dialog type 0 or 1. The last
        // matching message with a non-empty dialog id sets the id for this page and the sender.
        if (TextUtils.isEmpty(dialogId)) {
            for (YmtMessage message : msgs) {
                if ((message.getDialog_type() == 0 || message.getDialog_type() == 1)
                        && message.getCustomer_id() == peerUid) {
                    if (!TextUtils.isEmpty(message.getDialog_id())) {
                        dialogId = message.getDialog_id();
                        messageSender.setDialogId(dialogId);
                    }
                    // Status 101 is the same value updateMessageStatus assigns for server status
                    // 3.
                    message.setStatus(101);
                    pushNewMessage.add(message);
                }
            }
        } else {
            for (YmtMessage message : msgs) {
                if (dialogId.equals(message.getDialog_id())) {
                    message.setStatus(101);
                    pushNewMessage.add(message);
                }
            }
        }
        // The messages are appended in the task's post-execute step, after unread is cleared. A
        // reply from the peer unlocks the input bar.
        if (pushNewMessage.size() > 0) {
            new PrivateLetterActivity$8(this, pushNewMessage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            if (YMTApp.getApp().isForeground()) {
                YmtChatManager.getInstance().reportRead(dialogId, (int) peerUid);
            }
            viewTemplete.setVisibility(View.GONE);
            btnSendBig.setVisibility(View.GONE);
            updateInputState(STATE_INPUT);
        }
    }


    /**
     * Applies a status update for message ids of this peer. The mapping is 3 to 101, 2 to 5 and 1
     * to 4; 0 leaves a message unchanged. The loop stops once every id has been found; for
     * example, ids {7, 9} stop at the second match.
     */
    @Receive(tag = "update_message_status_ui", thread = 1)
    public void updateMessageStatus(Intent intent) {
        long[] ids = intent.getLongArrayExtra("ids");
        int status = intent.getIntExtra("status", 0);
        long plainUid = intent.getLongExtra("peer_uid", 0);

        HashSet<Long> idSet = new HashSet<Long>();
        for (long id : ids) {
            idSet.add(id);
        }

        // Updates for other peers change nothing, but the list is still refreshed.
        if (plainUid == peerUid) {
            for (YmtMessage message : messages) {
                if (idSet.contains((long) message.getMsgId())) {
                    if (status != 0) {
                        if (status == 3) {
                            message.setStatus(101);
                        } else if (status == 2) {
                            message.setStatus(5);
                        } else if (status == 1) {
                            message.setStatus(4);
                        }
                    }

                    idSet.remove((long) message.getMsgId());
                    if (idSet.size() == 0) {
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebinds the adapter to the current list; messages may have been replaced by a history load.
     */
    @Receive(tag = "update_chat_ui_1")
    public void refreshDataSet(Object object) {
        adapter.setMessages(messages);
        scrollToBottom();
    }

    /**
     * Releases the phone-book subscription that the add-focus click created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            try {
                subscription.unsubscribe();
                subscription = null;
            } catch (Throwable throwable) {
                LocalLog.log(throwable);
            }
        }
    }

    /**
     * Jumps to the last item only when more than 2 items lie past the first visible one. For
     * example, with 30 items and the first visible at 10, it jumps to item 29. The scrollBy then
     * reaches the end of a tall last item.
     */
    final void scrollToBottom() {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (adapter.getItemCount() - layoutManager1.findFirstVisibleItemPosition() > 2) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
        recyclerView.scrollBy(0, 10000);
    }

    /**
     * When the dialog has an id, the conversation is posted to the conversation list on a
     * background task after finishing.
     */
    @Override
    public void finish() {
        super.finish();
        if (!TextUtils.isEmpty(dialogId)) {
            //把该会话推送给会话列表
            new PrivateLetterActivity$9(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
