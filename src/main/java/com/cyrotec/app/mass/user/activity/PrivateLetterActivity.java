/*
 * Runs a one-to-one private-letter screen with a single peer. onCreate parses the peer id and
 * dialog id from the intent and builds a message list whose header is a peer card. It then
 * requests init data; until that response arrives, messageSender is null and no send path may run.
 * The response either shows template chips with a large send button (dialog_status 0) or the chat
 * room with a bottom input bar. Sends are appended to the shared messages list before going out,
 * and a successful send re-fetches the init data to decide the input state. Bus handlers bound by
 * PrivateLetterActivity$$EventBinder merge pushed messages, update statuses and refresh the list.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.apiEntity.PrivateLetterTemplete;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.LoadHistoryMsgCallback;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.core.message.MessageSender;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.NativeChatMessageListAdapter;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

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
     * Input bar states for updateInputState. Any unknown value falls through to the default
     * branch, which behaves like STATE_INPUT.
     */
    private static final int STATE_HIDDEN = 0;
    /**
     * STATE_SENT disables the bottom input, centers its hint and hides the small send button. It
     * is chosen whenever an init response has publish_button false.
     */
    private static final int STATE_SENT = 1;
    private static final int STATE_INPUT = 2;
    private static final int STATE_DEFAULT = 3;

    /**
     * The header-card views among these are bound in createHeaderView, not directly in onCreate.
     * They stay null until the header is built, so the init callback and onNewIntent depend on
     * onCreate having run first.
     */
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
    /**
     * Parsed from the peer_uid extra. A parse failure leaves the previous value (0 on first
     * launch), and any value <= 0 makes parseIntent finish the page.
     */
    long peerUid;
    /**
     * Starts from the dialog_id extra and may be null. It is overwritten by the init response, by
     * the first history message on an initial load, or by a matching push. It drives the
     * chatting-dialog flag, the read marks and the conversation lookup in finish.
     */
    String dialogId;
    /**
     * Null until PrivateLetterActivity$3 receives a good init response. sendMessage, initChatData
     * and every send listener dereference it.
     */
    MessageSender messageSender;
    String serviceSource = "";

    /**
     * Name of the highlighted template chip, which is also that chip's view tag. An empty value
     * means no chip is selected; chip clicks and the text watcher check this before restyling the
     * old chip.
     */
    String selectedTemplete = "";
    /**
     * Backing list of the adapter. In-place changes only need notifyDataSetChanged. When the
     * initChatData callback replaces the reference, it passes the new list to the adapter through
     * setData.
     */
    ArrayList<YmtMessage> messages = new ArrayList<>();
    /**
     * Pending add-to-contacts request. A live one is unsubscribed before a new one starts and
     * again in onDestroy.
     */
    Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_letter);

        // parseIntent may call finish() for a bad peer id. onCreate still continues, binding views
        // and sending the init request.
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
        // The adapter is built over the messages list object itself, which is why in-place appends
        // elsewhere only need a notify.
        adapter = new NativeChatMessageListAdapter(this, messages, 1, layoutManager, true);
        recyclerView.setAdapter(adapter);

        // Pulling down the list loads older history; see PrivateLetterActivity$1.
        swipeRefreshLayout.setOnPullListener(new PrivateLetterActivity$1(this));
        // The header must be created before loadPrivateLetterInfo, because its callback writes the
        // peer name, avatar and other card fields.
        adapter.setHeaderView(createHeaderView());
        loadPrivateLetterInfo();


    }

    /**
     * Pull-to-refresh listener. Only onRefreshing acts, requesting up to 20 messages older than
     * the first one shown.
     */
    class PrivateLetterActivity$1 implements SwipeRefreshLayoutWithHeaderView.OnPullListener {
        final PrivateLetterActivity activity;

        PrivateLetterActivity$1(PrivateLetterActivity activity) {
            this.activity = activity;
        }

        public void onPulling(View head) {

        }

        @Override
        public void onCanRefreshing(View head) {

        }

        @Override
        public void onRefreshing(final View head) {

            // lastId is the id of the oldest (first) message, or 0 for an empty list, and
            // currentDataCnt is how many are already shown. Example: 35 messages with first id 812
            // give loadMsgLimit(dialogId, peerUid, 0, 812, 20, 35, ...).
            int lastId = 0;
            int currentDataCnt = activity.messages == null ? 0 : activity.messages.size();
            if (!(activity.messages == null || activity.messages.size() == 0)) {
                lastId = activity.messages.get(0).getMsgId();
            }
            YmtChatCoreManager.getInstance().getMessageHandle().loadMsgLimit(activity.dialogId, activity.peerUid, 0, lastId, 20, currentDataCnt, new PrivateLetterActivity$1$1(PrivateLetterActivity$1.this));
        }
    }

    /**
     * Prepends the older page, re-sorts and keeps the view near where the user was instead of
     * jumping to the top.
     */
    class PrivateLetterActivity$1$1 implements LoadHistoryMsgCallback {
        final PrivateLetterActivity$1 outer;

        PrivateLetterActivity$1$1(PrivateLetterActivity$1 o) { outer= o; }

        @Override
        public void onLoaded(ArrayList<YmtMessage> messages, boolean isInitLoad) {
            if (messages != null && messages.size() > 0) {

                if (outer.activity.messages == null) {
                    outer.activity.messages = messages;
                } else {
                    outer.activity.messages.addAll(0, messages);
                }
                // Ordering after prepending is whatever reorderMessages defines, not insertion
                // order.
                YmtChatCoreManager.getInstance().getMessageHandle().reorderMessages(outer.activity.messages);
                outer.activity.adapter.notifyDataSetChanged();
                // Scrolls to the count just loaded; with 20 older messages prepended it scrolls to
                // position 20, around the message that was first before the load.
                outer.activity.recyclerView.scrollToPosition(messages.size());
            }
            // The refresh indicator is cleared even when nothing was loaded or the callback got
            // null.
            outer.activity.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this dialog as the one being viewed while the page is resumed. onPause clears the
        // mark with an empty string.
        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId(dialogId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId("");
    }

    private void parseIntent(Intent intent) {
        String peer_id = intent.getStringExtra("peer_uid");
        dialogId = intent.getStringExtra("dialog_id");
        serviceSource = intent.getStringExtra("service_source");

        // Long.parseLong throws NumberFormatException for a missing (null) or non-numeric extra,
        // and peerUid keeps its old value. For example, "abc" on first launch leaves 0, and "-5"
        // parses but is rejected; both show the toast and finish.
        try {
            peerUid = Long.parseLong(peer_id);
        } catch (NumberFormatException nfe) {
            LocalLog.log(nfe);
            nfe.printStackTrace();
        }

        if (peerUid <= 0) {
            ToastUtil.show("用户id错误");
            finish();
        }
    }

    /**
     * Reuses this instance for another peer. It re-parses the extras, resets the card and template
     * selection, empties messages in place and repeats the init request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        // Cleared so that chip clicks and the text watcher do not look up a tag belonging to the
        // previous peer's chips.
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
     * Inflates the peer card that serves as the adapter's header and binds its views into fields.
     * Avatar clicks only log.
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

    class PrivateLetterActivity$2 implements View.OnClickListener {
        final PrivateLetterActivity activity;

        PrivateLetterActivity$2(PrivateLetterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            LocalLog.log(view);
        }
    }

    /**
     * The progress dialog shown here is dismissed by PrivateLetterActivity$3 on both success and
     * failure.
     */
    private void loadPrivateLetterInfo() {
        showProgressDialog();
        api.fetch(new NativeChatApi.InitPrivateLetterRequest(peerUid), new PrivateLetterActivity$3(this));
    }

    /**
     * Handles the first init response, which decides the page mode. It captures the response into
     * listeners that later read dialog_status, focus_status and the coupon data from it.
     */
    class PrivateLetterActivity$3 extends APICallback<NativeChatApi.InitPrivateLetterResponse> {
        final PrivateLetterActivity activity;

        PrivateLetterActivity$3(PrivateLetterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void completedResponse(IAPIRequest iapiRequest, final NativeChatApi.InitPrivateLetterResponse response) {
            activity.dismissProgressDialog();
            // An error status or a missing result closes the page silently, unlike failedResponse,
            // which toasts first.
            if (response.isStatusError() || response.result == null) {
                activity.finish();
                return;
            }
            // The server's dialog id replaces whatever came from the intent.
            activity.dialogId = response.result.dialog_id;
            // The sender is created before initChatData and before any send listener is installed,
            // since both use it. peerUid is cast to int for it.
            activity.messageSender = new MessageSender(response.result.dialog_id, 1, (int) activity.peerUid, 0, response.result.peer_name, response.result.peer_icon_url, activity.serviceSource, "", "", "");
            activity.adapter.setMessageSender(activity.messageSender);
            activity.adapter.notifyDataSetChanged();
            // initChatData reads the dialog id, peer uid and peer type from messageSender, so it
            // can only run after the line above.
            activity.initChatData();
            ImageLoadManager.loadAvatar(activity, response.result.peer_icon_url, activity.ivAvatarPrivate);
            activity.tvNamePrivate.setText(response.result.peer_name);
            activity.tvDescPrivate.setText(response.result.identity);
            activity.tvLeftMsg.setText(response.result.description);
            activity.viewGuideChat.setOnClickListener(new PrivateLetterActivity$3$1(PrivateLetterActivity$3.this, response));
            activity.viewAddFocus.setOnClickListener(new PrivateLetterActivity$3$2(PrivateLetterActivity$3.this, response));
            // dialog_status 0 shows template mode: the focus area and bottom bar are hidden and
            // the template panel is shown.
            if (response.result.dialog_status == 0) { //展示私信模板
                activity.viewFocus.setVisibility(View.GONE);
                activity.viewTemplete.setVisibility(View.VISIBLE);
                activity.viewBottomLayout.setVisibility(View.GONE);
                // Chips are rebuilt from scratch for each init response in this mode.
                activity.flowTemplates.removeAllViews();
                activity.etInputMsgInit.addTextChangedListener(new PrivateLetterActivity$3$3(PrivateLetterActivity$3.this));
                for (final PrivateLetterTemplete templete : response.result.templetes) {
                    final TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.view_private_templete, null);
                    view.setText(templete.name);
                    view.setTag(templete.name);
                    view.setOnClickListener(new PrivateLetterActivity$3$4(PrivateLetterActivity$3.this, templete, view));
                    activity.flowTemplates.addView(view);
                }
                // The first chip is clicked programmatically. That selects it and fills the input
                // with its content, which fires the watcher and reveals the large send button.
                if (activity.flowTemplates.getChildCount() > 0) {
                    activity.flowTemplates.getChildAt(0).performClick();
                }
                //初始化页面发消息
                activity.btnSendBig.setOnClickListener(new PrivateLetterActivity$3$5(PrivateLetterActivity$3.this, response));
            } else { //展示聊天房间
                // focus_status 0 or 2 shows the add-focus button, 3 shows the chat-guide entry,
                // and any other value hides the whole focus area.
                if (response.result.focus_status == 2 || response.result.focus_status == 0) {
                    activity.viewFocus.setVisibility(View.VISIBLE);
                    activity.viewAddFocus.setVisibility(View.VISIBLE);
                    activity.viewGuideChat.setVisibility(View.GONE);
                } else if (response.result.focus_status == 3) {
                    activity.viewFocus.setVisibility(View.VISIBLE);
                    activity.viewAddFocus.setVisibility(View.GONE);
                    activity.viewGuideChat.setVisibility(View.VISIBLE);
                } else {
                    activity.viewFocus.setVisibility(View.GONE);
                }
                activity.viewTemplete.setVisibility(View.GONE);
                // publish_button false locks the bottom input in the sent state; true opens it for
                // typing.
                if (!response.result.publish_button) {
                    activity.updateInputState(STATE_SENT);
                } else {
                    activity.updateInputState(STATE_INPUT);
                }

                activity.etInputMsgBottom.setOnClickListener(new PrivateLetterActivity$3$6(PrivateLetterActivity$3.this));

                // The listener captures this response, so its dialog_status and coupon count stay
                // as of this fetch until a later fetch installs a new listener.
                activity.btnSendSmall.setOnClickListener(activity.createSendClickListener(response));
            }
        }

        /**
         * Network failure shows a toast and closes the page.
         */
        @Override
        public void failedResponse(int i, String s, Header[] headers) {
            super.failedResponse(i, s, headers);
            activity.dismissProgressDialog();
            ToastUtil.show("服务暂不可用，请稍后重试");
            activity.finish();
        }

    }

    /**
     * Opens the native chat route for this peer with an empty dialog_id. Name and icon URL are
     * URI-encoded so that characters such as '&' or spaces cannot split the query string.
     */
    class PrivateLetterActivity$3$1 implements View.OnClickListener {
        final PrivateLetterActivity$3 outer;
        final NativeChatApi.InitPrivateLetterResponse response;

        PrivateLetterActivity$3$1(PrivateLetterActivity$3 o, NativeChatApi.InitPrivateLetterResponse response) {
            this.outer = o;this.response = response;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            PluginWorkHelper.jump("native_chat?dialog_id=&dialog_type=0&peer_uid=" + outer.activity.peerUid + "&peer_type=0&peer_name=" + Uri.encode(response.result.peer_name) + "&peer_icon_url=" + Uri.encode(response.result.peer_icon_url) + "&service_source=PRIVATE_LETTER");
        }
    }

    /**
     * Cancels any live add-to-contacts subscription before starting another, so only the latest
     * request's callback updates the views.
     */
    class PrivateLetterActivity$3$2 implements View.OnClickListener {
        final PrivateLetterActivity$3 outer;
        final NativeChatApi.InitPrivateLetterResponse response;

        PrivateLetterActivity$3$2(PrivateLetterActivity$3 o, NativeChatApi.InitPrivateLetterResponse response) {
            this.outer = o;this.response = response;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            if (outer.activity.subscription != null && !outer.activity.subscription.isUnsubscribed()) {
                try {
                    outer.activity.subscription.unsubscribe();
                    outer.activity.subscription = null;
                } catch (Throwable t) {
                    LocalLog.log(t);
                }
            }

            outer.activity.subscription = PluginWorkHelper.addInPhoneBook(outer.activity.peerUid, response.result.peer_name, new PrivateLetterActivity$3$2$1(PrivateLetterActivity$3$2.this), "private_letter");
        }
    }

    /**
     * A true result is applied on the UI thread via runOnUiThread; false leaves the views
     * untouched.
     */
    class PrivateLetterActivity$3$2$1 extends SimpleEventCallback<Boolean> {
        final PrivateLetterActivity$3$2 outer;

        PrivateLetterActivity$3$2$1(PrivateLetterActivity$3$2 o) {
            outer = o;
        }
        @Override
        public void onCallback(Boolean aBoolean) {
            if (aBoolean) {
                outer.outer.activity.runOnUiThread(new PrivateLetterActivity$3$2$1$1(PrivateLetterActivity$3$2$1.this));
            }
        }
    }

    class PrivateLetterActivity$3$2$1$1 implements Runnable {
        final PrivateLetterActivity$3$2$1 outer;

        PrivateLetterActivity$3$2$1$1(PrivateLetterActivity$3$2$1 o) {
            outer = o;
        }

        @Override
        public void run() {
            outer.outer.outer.activity.viewAddFocus.setVisibility(View.GONE);
            // After a successful add, only an original focus_status of 2 reveals the chat-guide
            // entry. Status 0 just hides the add button.
            if (outer.outer.response.result.focus_status == 2) {
                outer.outer.outer.activity.viewGuideChat.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Watches the template-mode input and keeps the clear chip, the large send button and the
     * length counter in step with it.
     */
    class PrivateLetterActivity$3$3 implements TextWatcher {
        final PrivateLetterActivity$3 outer;

        PrivateLetterActivity$3$3(PrivateLetterActivity$3 o) {
            outer = o;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that is only whitespace counts as empty.
            if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
                // The clear chip is looked up by its tag first, so repeated edits add it at most
                // once per lookup.
                if (outer.activity.flowTemplates.findViewWithTag("清空") == null) {
                    TextView clearInput = (TextView) outer.activity.getLayoutInflater().inflate(R.layout.view_private_templete_clear, null);
                    clearInput.setText("清空");
                    clearInput.setTag("清空");
                    clearInput.setOnClickListener(new PrivateLetterActivity$3$3$1(PrivateLetterActivity$3$3.this));
                    outer.activity.flowTemplates.addView(clearInput);
                }
                // Moves the cursor to the end, so text filled in by a template click can be
                // appended to.
                outer.activity.etInputMsgInit.setSelection(s.length());
                outer.activity.btnSendBig.setVisibility(View.VISIBLE);
                outer.activity.tvEditInputMsgSize.setVisibility(View.VISIBLE);
                // The counter uses the untrimmed length; for example, " hi " shows 4/300.
                int length = s.toString().length();
                outer.activity.tvEditInputMsgSize.setText(length + "/300");
            } else {
                outer.activity.tvEditInputMsgSize.setVisibility(View.GONE);
                outer.activity.flowTemplates.removeView(outer.activity.flowTemplates.findViewWithTag("清空"));
                outer.activity.btnSendBig.setVisibility(View.GONE);
                // Emptying the input also deselects the current chip, so a selected chip only
                // stays highlighted while there is text.
                if (!TextUtils.isEmpty(outer.activity.selectedTemplete)) {
                    TextView tvTag = (TextView) outer.activity.flowTemplates.findViewWithTag(outer.activity.selectedTemplete);
                    tvTag.setBackgroundResource(R.drawable.bg_private_letter_templete_normal);
                    tvTag.setTextColor(Color.parseColor("#17C4AB"));
                }
                outer.activity.selectedTemplete = "";
            }
        }
    }

    /**
     * setText("") fires the watcher, whose empty branch removes this clear chip and deselects the
     * template.
     */
    class PrivateLetterActivity$3$3$1 implements View.OnClickListener {
        final PrivateLetterActivity$3$3 outer;

        PrivateLetterActivity$3$3$1(PrivateLetterActivity$3$3 o) {
            outer = o;
        }

        @Override
        public void onClick(View view) {
            LocalLog.log(view);
            outer.outer.activity.etInputMsgInit.setText("");
        }
    }

    /**
     * Deselects the previous chip (found by its name tag), highlights this one and fills the input
     * with its content.
     */
    class PrivateLetterActivity$3$4 implements View.OnClickListener {
        final PrivateLetterActivity$3 outer;
        final PrivateLetterTemplete templete;
        final TextView view;

        PrivateLetterActivity$3$4(PrivateLetterActivity$3 o, PrivateLetterTemplete templete, TextView view) {
            this.outer = o;this.templete = templete;this.view = view;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            if (!TextUtils.isEmpty(outer.activity.selectedTemplete)) {
                TextView tvTag = (TextView) outer.activity.flowTemplates.findViewWithTag(outer.activity.selectedTemplete);
                tvTag.setBackgroundResource(R.drawable.bg_private_letter_templete_normal);
                tvTag.setTextColor(Color.parseColor("#17C4AB"));
            }
            // The selection is stored before setText. If the template's content is empty, the
            // watcher's empty branch runs immediately and undoes this selection.
            outer.activity.selectedTemplete = templete.name;
            view.setBackgroundResource(R.drawable.bg_private_letter_templete_select);
            view.setTextColor(Color.WHITE);

            outer.activity.etInputMsgInit.setText(templete.content);
        }
    }

    /**
     * Sends the first letter from template mode.
     */
    class PrivateLetterActivity$3$5 implements View.OnClickListener {
        final PrivateLetterActivity$3 outer;
        final NativeChatApi.InitPrivateLetterResponse response;

        PrivateLetterActivity$3$5(PrivateLetterActivity$3 o, NativeChatApi.InitPrivateLetterResponse response) {
            this.outer = o;this.response = response;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            // The text is trimmed; the watcher only shows this button when the trimmed text is
            // non-empty.
            YmtMessage ymtMessage = outer.activity.messageSender.buildMessage(outer.activity.etInputMsgInit.getText().toString().trim(), 1, "");
            outer.activity.messages.add(ymtMessage);
            outer.activity.adapter.setData(outer.activity.messages);
            outer.activity.adapter.notifyDataSetChanged();
            // Clearing the input fires the watcher, which hides this button and the counter again.
            outer.activity.etInputMsgInit.setText("");
            outer.activity.messageSender.sendMsg(ymtMessage, new PrivateLetterActivity$3$5$1(PrivateLetterActivity$3$5.this));
            return;
        }
    }

    /**
     * After the first letter is sent, this switches from the template panel to the bottom bar in
     * the sent state.
     */
    class PrivateLetterActivity$3$5$1 extends SendMessageCallBack {
        final PrivateLetterActivity$3$5 outer;

        PrivateLetterActivity$3$5$1(PrivateLetterActivity$3$5 o) {
            outer = o;
        }

        @Override
        public void onMessageSendSuccess(YmtMessage ymtMessage) {
            super.onMessageSendSuccess(ymtMessage);
            outer.outer.activity.viewTemplete.setVisibility(View.GONE);
            outer.outer.activity.viewBottomLayout.setVisibility(View.VISIBLE);
            outer.outer.activity.etInputMsgBottom.setEnabled(false);
            outer.outer.activity.etInputMsgBottom.setHint("私信已发送，等待回复");
            outer.outer.activity.etInputMsgBottom.setGravity(Gravity.CENTER);
            outer.outer.activity.btnSendSmall.setVisibility(View.GONE);
            // This replacement listener sends through sendMessage without checking any dialog
            // status. The button stays hidden until updateInputState(STATE_INPUT) shows it or a
            // later fetch replaces the listener.
            outer.outer.activity.btnSendSmall.setOnClickListener(new PrivateLetterActivity$3$5$1$1(PrivateLetterActivity$3$5$1.this));
            outer.outer.activity.adapter.notifyDataSetChanged();
            // Only focus_status 0 brings up the add-focus prompt after the first letter; other
            // statuses leave the focus area as it was.
            if (outer.response.result.focus_status == 0) {
                outer.outer.activity.viewFocus.setVisibility(View.VISIBLE);
                outer.outer.activity.viewAddFocus.setVisibility(View.VISIBLE);
                outer.outer.activity.viewGuideChat.setVisibility(View.GONE);
            }
        }

        @Override
        public void onMessageSendError(YmtMessage ymtMessage) {
            super.onMessageSendError(ymtMessage);
        }

    }

    /**
     * Sends the bottom input's trimmed text if it is non-empty.
     */
    class PrivateLetterActivity$3$5$1$1 implements View.OnClickListener {
        final PrivateLetterActivity$3$5$1 outer;

        PrivateLetterActivity$3$5$1$1(PrivateLetterActivity$3$5$1 o) {
            outer = o;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            String message = outer.outer.outer.activity.etInputMsgBottom.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                outer.outer.outer.activity.sendMessage(message);

            }
        }
    }

    class PrivateLetterActivity$3$6 implements View.OnClickListener {
        final PrivateLetterActivity$3 outer;

        PrivateLetterActivity$3$6(PrivateLetterActivity$3 o) {
            outer = o;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            outer.activity.etInputMsgBottom.postDelayed(new PrivateLetterActivity$3$6$1(PrivateLetterActivity$3$6.this), 200);
        }
    }

    class PrivateLetterActivity$3$6$1 implements Runnable {
        final PrivateLetterActivity$3$6 outer;

        PrivateLetterActivity$3$6$1(PrivateLetterActivity$3$6 o) {
            outer = o;
        }

        @Override
        public void run() {
            outer.outer.activity.scrollToBottom();
        }
    }


    /**
     * Builds the small-send listener tied to one init response. It is re-created after every fresh
     * fetch so that the status and coupon count it checks stay current.
     */
    View.OnClickListener createSendClickListener(final NativeChatApi.InitPrivateLetterResponse response) {
        return new PrivateLetterActivity$4(this, response);
    }

    class PrivateLetterActivity$4 implements View.OnClickListener {
        final PrivateLetterActivity activity;
        final NativeChatApi.InitPrivateLetterResponse response;

        PrivateLetterActivity$4(PrivateLetterActivity activity, NativeChatApi.InitPrivateLetterResponse response) {
            this.activity = activity;this.response = response;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            final String message = activity.etInputMsgBottom.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                // dialog_status 3 requires confirmation in a popup before sending. The popup shows
                // privacy_rights_num, and its confirm label depends on whether that number is > 0.
                // The return skips the immediate send.
                if (response.result.dialog_status == 3) {
                    // The keyboard is hidden before the popup is shown.
                    activity.hideImm();
                    PopupViewManager.getInstance().showPopup_2(activity, "继续发私信？", "你已经超过了私信窗口时间限制(72小时)\n" +
                            "继续发私信，需消耗私信券一张\n\n当前剩余私信券数：" + response.result.privacy_rights_num + "张", response.result.privacy_rights_num > 0 ? "确认发送" : "购买私信券",
                            new PrivateLetterActivity$4$1(PrivateLetterActivity$4.this, message), "我再想想", new PrivateLetterActivity$4$2(PrivateLetterActivity$4.this), false);
                    return;
                }
                activity.sendMessage(message);
            }
        }
    }

    /**
     * Uses the coupon count from the captured response: > 0 sends the message, otherwise buy_url
     * is opened. A successful send re-fetches and replaces the listener, which refreshes the
     * count.
     */
    class PrivateLetterActivity$4$1 implements View.OnClickListener {
        final PrivateLetterActivity$4 outer;
        final String message;

        PrivateLetterActivity$4$1(PrivateLetterActivity$4 o, String message) {
            outer = o;this.message = message;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
            if (outer.response.result.privacy_rights_num > 0) {
                outer.activity.sendMessage(message);
            } else {
                PluginWorkHelper.jump(outer.response.result.buy_url);
            }
        }
    }

    class PrivateLetterActivity$4$2 implements View.OnClickListener {
        final PrivateLetterActivity$4 outer;

        PrivateLetterActivity$4$2(PrivateLetterActivity$4 o) {
            outer = o;
        }

        @Override
        public void onClick(View v) {
            LocalLog.log(v);
        }
    }



    /**
     * Bus handler for the pay callback, delivered on the posting thread. A true result re-fetches
     * init data so the input state and send listener reflect the purchase; false does nothing.
     */
    @Receive(tag = "start_do_pay_with_tcoin_callback")
    public void onPayResult(Boolean response) {
        if (response) {
            api.fetch(new NativeChatApi.InitPrivateLetterRequest(peerUid), new PrivateLetterActivity$5(this));

        }
    }

    /**
     * Unlike the first load, an error here is ignored and the page stays open. Only the input
     * state and the send listener are refreshed.
     */
    class PrivateLetterActivity$5 extends APICallback<NativeChatApi.InitPrivateLetterResponse> {
        final PrivateLetterActivity activity;

        PrivateLetterActivity$5(PrivateLetterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void completedResponse(IAPIRequest iapiRequest, NativeChatApi.InitPrivateLetterResponse initPrivateLetterResponse) {
            if (initPrivateLetterResponse.isStatusError() || initPrivateLetterResponse.result == null) {
                return;
            }
            if (initPrivateLetterResponse.result.publish_button) {
                activity.updateInputState(STATE_INPUT);
            } else {
                activity.updateInputState(STATE_SENT);
            }
            activity.btnSendSmall.setOnClickListener(activity.createSendClickListener(initPrivateLetterResponse));
        }
    }

    /**
     * Appends and shows the message before the network send, so it appears immediately with
     * whatever status buildMessage gave it. Requires messageSender, which exists only after the
     * init response.
     */
    void sendMessage(String message) {
        YmtMessage ymtMessage = messageSender.buildMessage(message, 1, "");
        messages.add(ymtMessage);
        etInputMsgBottom.setText("");
        adapter.notifyDataSetChanged();
        scrollToBottom();
        messageSender.sendMsg(ymtMessage, new PrivateLetterActivity$6(this));
    }

    /**
     * On success, init data is fetched again because its publish_button and dialog_status decide
     * whether the input stays open. Both outcomes repaint so the message's new status is drawn.
     */
    class PrivateLetterActivity$6 extends SendMessageCallBack {
        final PrivateLetterActivity activity;

        PrivateLetterActivity$6(PrivateLetterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMessageSendSuccess(YmtMessage ymtMessage) {
            super.onMessageSendSuccess(ymtMessage);
            activity.api.fetch(new NativeChatApi.InitPrivateLetterRequest(activity.peerUid), new PrivateLetterActivity$6$1(PrivateLetterActivity$6.this));
            activity.adapter.notifyDataSetChanged();

        }

        @Override
        public void onMessageSendError(YmtMessage ymtMessage) {
            super.onMessageSendError(ymtMessage);
            activity.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Same handling as PrivateLetterActivity$5. It applies the new input state and rebinds the
     * small send button to the fresh response.
     */
    class PrivateLetterActivity$6$1 extends APICallback<NativeChatApi.InitPrivateLetterResponse> {
        final PrivateLetterActivity$6 outer;

        PrivateLetterActivity$6$1(PrivateLetterActivity$6 o) { outer= o; }

        @Override
        public void completedResponse(IAPIRequest iapiRequest, NativeChatApi.InitPrivateLetterResponse initPrivateLetterResponse) {
            if (initPrivateLetterResponse.isStatusError() || initPrivateLetterResponse.result == null) {
                return;
            }
            if (initPrivateLetterResponse.result.publish_button) {
                outer.activity.updateInputState(STATE_INPUT);
            } else {
                outer.activity.updateInputState(STATE_SENT);
            }
            outer.activity.btnSendSmall.setOnClickListener(outer.activity.createSendClickListener(initPrivateLetterResponse));
        }
    }

    /**
     * lastId is the newest (last) message id and position the current count. On first load both
     * are 0, so up to 20 messages are requested from the start, and the callback may then adopt
     * the dialog id from history.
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
        YmtChatCoreManager.getInstance().getMessageHandle().loadMsgLimit(messageSender.getDialog_id(), messageSender.getPeer_uid(), messageSender.getPeer_type(), lastId, 20, position,
                new PrivateLetterActivity$7(this, position));
    }

    /**
     * Replaces the whole list with the loaded one, or with an empty list for null, and passes it
     * to the adapter with setData.
     */
    class PrivateLetterActivity$7 implements LoadHistoryMsgCallback {
        final PrivateLetterActivity activity;
        final int position;

        PrivateLetterActivity$7(PrivateLetterActivity activity, int position) {
            this.activity = activity;this.position = position;
        }

        @Override
        public void onLoaded(ArrayList<YmtMessage> messages, boolean isInitLoad) {
            if (messages != null) {
                activity.messages = messages;
            } else {
                activity.messages = new ArrayList<YmtMessage>();
            }
            activity.adapter.setData(activity.messages);
            activity.scrollToBottom();
            // Only an initial load from position 0 with at least one message may adopt the first
            // message's dialog id, and only when it is non-empty. Both the field and the sender
            // are updated.
            if (isInitLoad && position == 0 && activity.messages.size() > 0) {
                if (!TextUtils.isEmpty(activity.messages.get(0).getDialog_id())) {
                    activity.dialogId = activity.messages.get(0).getDialog_id();
                    activity.messageSender.onDialogIdUpdate(activity.messages.get(0).getDialog_id());

                }

            }
            // Marks the dialog read after every load, using the sender's dialog id, which may have
            // just been updated above.
            YmtChatCoreManager.getInstance().getMessageHandle().setDialogRead(activity.messageSender.getDialog_id(), activity.messageSender.getPeer_uid());
        }
    }


    /**
     * STATE_HIDDEN only hides the container; the hint, enabled flag and send button keep their
     * previous values.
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
     * Keeps only pushed messages that belong to this conversation. Without a dialog id, a message
     * matches when dialog_type is 0 or 1 and customer_id equals peerUid. Each match with a
     * non-empty dialog id overwrites dialogId, so the last one wins. With a dialog id, only exact
     * dialog-id matches are kept.
     */
    @Receive(tag = "push_new_chat_msgs", thread = 1)
    public void onPushMsg(ArrayList<YmtMessage> msgs) {
        if (msgs == null || msgs.size() == 0) {
            return;
        }
        ArrayList<YmtMessage> pushNewMessage = new ArrayList<>();

        if (TextUtils.isEmpty(dialogId)) {
            for (YmtMessage message : msgs) {
                if ((message.getDialog_type() == 0 || message.getDialog_type() == 1)
                        && message.getCustomer_id() == peerUid) {
                    if (!TextUtils.isEmpty(message.getDialog_id())) {
                        dialogId = message.getDialog_id();
                        if (messageSender != null) {
                            messageSender.onDialogIdUpdate(dialogId);
                        }
                    }
                    // Every accepted push gets status 101, the same value updateMessageStatus
                    // assigns for status code 3.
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
        if (pushNewMessage.size() > 0) {
            // The background task marks the dialog read, and its onPostExecute appends the
            // messages on the main thread.
            new PrivateLetterActivity$8(this, pushNewMessage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            if (YMTApp.getApp().isForeground()) {
                YmtChatCoreManager.getInstance().getMessageHandle().setDialogRead(dialogId, peerUid);
            }
            // Any accepted push ends template mode and opens the bottom input, whatever
            // publish_button last said.
            viewTemplete.setVisibility(View.GONE);
            btnSendBig.setVisibility(View.GONE);
            updateInputState(STATE_INPUT);
        }
    }

    /**
     * Marks the dialog read off the main thread, then merges the pushed messages into whatever
     * list messages refers to when the task finishes, re-sorts, repaints and scrolls.
     */
    class PrivateLetterActivity$8 extends AsyncTask {
        final PrivateLetterActivity activity;
        final ArrayList list;

        PrivateLetterActivity$8(PrivateLetterActivity activity, ArrayList list) {
            this.activity = activity;
            this.list = list;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            YmtChatCoreManager.getInstance().getMessageHandle().setDialogRead(activity.dialogId, activity.peerUid);
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            activity.messages.addAll(list);
            YmtChatCoreManager.getInstance().getMessageHandle().reorderMessages(activity.messages);
            activity.adapter.notifyDataSetChanged();
            activity.scrollToBottom();
        }

    }


    /**
     * Applies a status broadcast to messages of this peer. Code 3 maps to 101, 2 to 5 and 1 to 4;
     * code 0 or any other code only consumes the id. Matched ids are removed from the set so the
     * scan stops early; for example, ids {7, 9} stop the loop once both are seen.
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

        // plainUid defaults to 0 when the extra is absent, which cannot match a peerUid that
        // passed the > 0 check. Events for other peers only trigger a repaint.
        if (plainUid == peerUid) {
            for (YmtMessage message : messages) {
                // getMsgId is widened to long because the set holds Long keys, and a boxed Integer
                // would never equal a Long.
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
     * Re-passes the current list to the adapter and scrolls; the event payload is ignored.
     */
    @Receive(tag = "update_chat_ui_1")
    public void refreshDataSet(Object object) {
        adapter.setData(messages);
        scrollToBottom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending add-to-contacts request, so its callback does not touch views after
        // destruction.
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
     * Jumps to the last item only when more than two items lie past the first visible one, then
     * nudges with scrollBy(0, 10000). Example: 30 items with first visible 10 gives 20 > 2, so it
     * scrolls to 29. An empty list returns -1 for the first visible position, giving 1, so only
     * the nudge runs.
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
     * Also runs when parseIntent rejects the peer id. With a known dialog id, its conversation row
     * is looked up in the background and posted on the bus as push_new_chat_dialogs.
     */
    @Override
    public void finish() {
        super.finish();
        if (!TextUtils.isEmpty(dialogId)) {
            //把该会话推送给会话列表
            new PrivateLetterActivity$9(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Posts a one-element list with the conversation found for the dialog id; a null query result
     * posts nothing.
     */
    class PrivateLetterActivity$9 extends AsyncTask {
        final PrivateLetterActivity activity;

        PrivateLetterActivity$9(PrivateLetterActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId(activity.dialogId);
        }

        @Override
        protected void onPostExecute(final Object o) {
            super.onPostExecute(o);
            if (o != null) {
                ArrayList<Object> dialogList = new ArrayList<>();
                dialogList.add(o);
                RxEvents.getInstance().post("push_new_chat_dialogs", dialogList);
            }
        }

    }
}
