/*
 * Shows a chat thread with one peer. It resolves the peer and the dialog from intent extras and
 * the local conversation table, loads a page of stored history off the main thread, and then
 * merges messages pushed over the event bus, reorders them and scrolls to an edge. The
 * msgOrderDesc flag picks the reorder routine, the scroll edge (top when set, bottom otherwise),
 * whether pull-to-refresh reloads or pages, and whether the end-of-list scroll listener is
 * installed. The messages list is the shared state: loaders replace or extend it, and the adapter
 * is re-pointed at it with setData after a 200 ms delay. onCreate must build the views and adapter
 * and bind events before handleIntent runs, and finish posts the stored conversation for the
 * dialog list.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.UnreadMessageManager;
import com.cyrotec.app.mass.user.view.TitleBar;
import com.cyrotec.app.mass.user.util.ReflectUtil;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.view.ChooseTakePictureMethodDialogNewStyle;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.push.ymtpush.YmtPushClientLocalManager;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.LoadHistoryMsgCallback;
import com.cyrotec.app.sdk.chat.core.message.MessageSender;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserAppProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.YmtUserChatHolder;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.NativeChatMessageListAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.UserInfoEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.NativeChatTitleBar;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 公众号聊天详情页面（不可回复消息）
 */
@PageInfo(business = "jishi", owner = "zhangsan", pageName = "聊天-公众号聊天详情页面", pageSubtitle = "")
@PageName("聊天|公众号聊天详情页面")
@PageID("page_native_chat_no_reply_detail")
public class NativeChatNoReplyDetailActivity extends YmtPluginActivity implements NativeChatTitleBar.OnNativeChatTitleBarListener {
    /**
     * 1. 从通知栏进入聊天页面，获取消息最好增加延迟。
     * 2. 字段为1
     */
    private static final String FROM_NOTIFICATION = "1";
    /**
     * Boolean intent extra that switches the list to descending order; it is read once, in
     * parseIntentExtras.
     */
    private static final String KEY_MSG_ORDER_DESC = "msg_order_desc";
    /**
     * Number of messages requested per loadMsgLimit call, both on the first load and when paging.
     */
    private static final int pageSize = 20;
    public NBSTraceUnit traceUnit;
    private String peerName;
    private String peerIconUrl;
    String dialogId;
    /**
     * Peer user id parsed from the peer_uid extra. A value of 0 means the extra was missing or
     * unparseable; in that case dialogId must be present or the page finishes.
     */
    long peerUid;

    /**
     * Parsed from the dialog_type extra, with 0 as the default. It may be overwritten from the
     * stored conversation or from the first loaded message.
     */
    int dialogType;
    private int peerType;
    /**
     * Backing list of displayed messages. The loaders reassign it, so after each reassignment the
     * adapter is re-pointed with setData rather than relying on the list passed to its
     * constructor.
     */
    ArrayList<YmtMessage> messages = new ArrayList<>();

    //进入会话的时候需要高亮的消息ID
    long targetMsgId = 0;
    //需要高亮标注的文字
    String highlightText;
    /**
     * Built in parseIntentExtras. It stays null when the extras lack both a dialog id and a peer
     * uid, which makes the history task return early and finish the page.
     */
    MessageSender messageSender;
    private String objectId;

    private String shootIcon;
    private UnBinder unBinder;
    private String conversationRemark;//聊天会话的备注
    private LinearLayoutManager layoutManager;
    private String serviceSource;
    private RecyclerView messageRecyclerView;
    private ChooseTakePictureMethodDialogNewStyle takePictureDialog;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    NativeChatMessageListAdapter messageAdapter;
    private TitleBar titleBar;
    YmtConversation conversation;
    /**
     * Set by onScrolled to whether the last scroll delta was positive; paging at the end of the
     * list only fires while it is true.
     */
    boolean scrolledUp = false;
    /**
     * True when the from_notification extra equals FROM_NOTIFICATION. It delays the first history
     * load by one second.
     */
    boolean fromNotification = false;
    /**
     * Descending-order flag taken from KEY_MSG_ORDER_DESC; it drives reorderMessages2,
     * scrollToEdge, the pull-to-refresh branch and the scroll listener.
     */
    boolean msgOrderDesc = false;

    /**
     * @param context       上下文
     * @param peerId        对方的uid
     * @param peerType      对方的peerType
     * @param peerName      对方的name
     * @param peerIconUrl   对方的icon
     * @param serviceSource 用于确定聊天会话进入来源
     * @param objectId      来源ID
     * @return
     */
    public static Intent getIntent2Me(Context context, String peerId, String peerType, String peerName,
                                      String peerIconUrl, String serviceSource, String objectId) {
        // Records the entry source before the intent is built, even when serviceSource turns out
        // to be unregistered.
        StatServiceUtil.trackEvent("message_entry", "from", serviceSource, objectId, null);

        IChatUserAppProvider provider = YmtUserChatHolder.getInstance().getAppProvider();
        Intent intent;
        // The first newIntent argument is the provider's user id when a provider is registered,
        // and a fixed string otherwise.
        if (provider != null) {
            intent = newIntent(provider.getUserId(), NativeChatDetailActivity.class);
        } else {
            intent = newIntent("com.cyrotec.app.mass.user", NativeChatDetailActivity.class);
        }

        // Ids and types travel as strings; parseIntentExtras parses them back and falls back to 0
        // on any failure.
        intent.putExtra("peer_uid", peerId);
        intent.putExtra("peer_type", peerType);
        intent.putExtra("object_id", objectId);
        intent.putExtra("peer_name", peerName);
        intent.putExtra("peer_icon_url", peerIconUrl);

        // Collapses prefixed sources to their base value, for example
        // "business_seller_no_product_x" becomes "business_seller_no_product". Values matching
        // none of the four prefixes, and null, pass through unchanged.
        if (serviceSource != null) {
            if (serviceSource.startsWith("business_purchaser_have_product")) {
                serviceSource = "business_purchaser_have_product";//有求购商品
            } else if (serviceSource.startsWith("business_purchaser_no_product")) {
                serviceSource = "business_purchaser_no_product";//无求购商品
            } else if (serviceSource.startsWith("business_seller_have_product")) {
                serviceSource = "business_seller_have_product";//有供应商品
            } else if (serviceSource.startsWith("business_seller_no_product")) {
                serviceSource = "business_seller_no_product";//无供应商品
            }
        }

        // Only debug builds warn. An unregistered source is still put into the intent.
        if (!YmtChatManager.SOURCES.contains(serviceSource) && BaseYMTApp.getApp().isDebug()) {
            ToastUtil.show("未知的SERVICE_SOURCE类型:\"" + serviceSource + "\",请在YmtChatManager中注册并告知后端IM责任人");
        }

        intent.putExtra("service_source", serviceSource);


        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(NativeChatNoReplyDetailActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(NativeChatNoReplyDetailActivity.this, true);
        setContentView(R.layout.activity_native_chat_no_reply_detail);
        // Without a bound phone number, the page hands off to SMS verification and finishes before
        // any views, push connection or event binding are set up. That is why onDestroy and
        // onBackPressed guard against a null unBinder and refreshLayout.
        if (!PhoneNumberManager.getInstance().isPhoneBound()) {
            //未绑定手机
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", NativeChatNoReplyDetailActivity.this); //跳转到验证界面
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        // Prepares and then connects the push client before the event subscriptions are made.
        YmtPushClientLocalManager.getInstance().prepare();
        YmtPushClientLocalManager.getInstance().connect();

        refreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.swipe_refresh_layout_chat_messages);
        refreshLayout.setOnPullListener(new SwipeRefreshLayoutWithHeaderView.OnPullListener() {
            @Override
            public void onPulling(View refreshHeader) {
                LogUtil.e("onPulling");
            }

            @Override
            public void onCanRefreshing(View refreshHeader) {
                LogUtil.e("onCanRefreshing");
            }

            @Override
            public void onRefreshing(View refreshHeader) {
                LogUtil.e("onRefreshing");

                // In descending order a pull clears the list and reloads from scratch. In
                // ascending order it pages further, using the first message's id as the anchor.
                if (msgOrderDesc) {
                    loadMessages(false);
                } else {
                    loadMessages(true);
                }
            }
        });

        messageRecyclerView = (RecyclerView) findViewById(R.id.rv_chat_message);
        messageRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        messageRecyclerView.setLayoutManager(layoutManager);
        messageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the field values present now, before handleIntent parses the
        // extras, so msgOrderDesc is still false here. parseIntentExtras later adjusts editability
        // through setEditable.
        messageAdapter = new NativeChatMessageListAdapter(this, messages, dialogType, layoutManager, !msgOrderDesc);

        //初始化DeleteMessage
        YmtChatCoreManager.getInstance().getMessageHandle().initDeleteMessage();

        messageRecyclerView.setAdapter(messageAdapter);

        //注册事件监听
        unBinder = RxEvents.getInstance().binding(this);
        // handleIntent needs messageRecyclerView and messageAdapter, because parseIntentExtras
        // attaches the scroll listener and sets editability. Events are already bound at this
        // point, and onPushMsg copes with a dialogId that is not yet known by matching messages on
        // the peer.
        handleIntent(getIntent());

        titleBar = (TitleBar) findViewById(R.id.tb);
        // peerName may have been filled from the stored conversation, because parseIntentExtras
        // runs synchronously inside handleIntent.
        if (!TextUtils.isEmpty(peerName)) {
            titleBar.setTitleText(peerName);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * 处理来自推送的消息数组
     *
     * @param messages 收到的消息集合
     */
    public void onPushMsg(ArrayList<YmtMessage> messages) {
        if (messages != null && messages.size() != 0) {
            //找出消息数组中属于此会话的消息
            ArrayList<YmtMessage> msgsInCurrentDialog = new ArrayList<>();
            // Without a dialog id, messages are matched by peer: dialog type 0 and a customer id
            // equal to peerUid or to an official id. Each non-empty dialog id found is adopted and
            // passed to messageSender, so the last one wins.
            if (TextUtils.isEmpty(dialogId)) {
                for (YmtMessage msg : messages) {
                    if (msg.getDialog_type() == 0
                            && (msg.getCustomer_id() == peerUid || YmtChatManager.getInstance().isOfficialId(msg.getCustomer_id()))) {

                        if (!TextUtils.isEmpty(msg.getDialog_id())) {
                            dialogId = msg.getDialog_id();
                            messageSender.onDialogIdUpdate(dialogId);
                        }
                        //标记为已查看
                        if (msg.getMsg_type() != 3 && !YmtChatManager.getInstance().isOfficialId(msg.getCustomer_id())) {
                            msg.setStatus(101);
                        }
                        msgsInCurrentDialog.add(msg);
                    }
                }
            } else {
                for (YmtMessage msg : messages) {
                    if (dialogId.equals(msg.getDialog_id())) {
                        if (msg.getMsg_type() != 3 && !YmtChatManager.getInstance().isOfficialId(msg.getCustomer_id())) {
                            msg.setStatus(101);
                        }
                        msgsInCurrentDialog.add(msg);
                    }
                }
            }

            if (msgsInCurrentDialog.size() > 0) {
                //找出最大的消息msgId
                long latestId = 0;
                for (YmtMessage msg : msgsInCurrentDialog) {
                    if (!msg.isIs_mine() && msg.getMsgId() > latestId) {
                        latestId = msg.getMsgId();
                    }
                }
                //将原UI中，自己发送且状态为已发送但msgId小于此消息id的状态设置为已读
                if (this.messages != null) {
                    for (YmtMessage originMsg : this.messages) {
                        // Changes status 100 to 101 for our own messages older than latestId. If
                        // no incoming message was found, latestId stays 0 and nothing changes.
                        if (originMsg.isIs_mine() && originMsg.getStatus() == 100 && originMsg.getMsgId() < latestId) {
                            originMsg.setStatus(101);
                        }
                    }
                }

                // Waits 200 ms off the main thread, reloads the system tips and marks our own
                // messages read in the database. The list merge then happens on the main thread in
                // onPostExecute.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$3", "AsyncTask");
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$3");
                        }
                        //更新系统提示消息
                        if (!TextUtils.isEmpty(dialogId)) {
                            YmtChatCoreManager.getInstance().getMessageHandle().reloadSysTips(dialogId);
                        }

                        YmtChatDbManager.getInstance().getMessageDao().setAllMyMsgRead(dialogId);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        if (NativeChatNoReplyDetailActivity.this.messages == null) {
                            NativeChatNoReplyDetailActivity.this.messages = new ArrayList<>();
                        }
                        // New messages are inserted at the front and duplicates are removed. The
                        // list is then refilled in place, so the same list object is kept, and
                        // reorderMessages2 restores the chosen order.
                        NativeChatNoReplyDetailActivity.this.messages.addAll(0, msgsInCurrentDialog);
                        List<YmtMessage> newMessages = YmtChatManager.getInstance().removeDuplicateMessages((List<YmtMessage>) NativeChatNoReplyDetailActivity.this.messages);
                        NativeChatNoReplyDetailActivity.this.messages.clear();
                        NativeChatNoReplyDetailActivity.this.messages.addAll(newMessages);

                        reorderMessages2();

                        messageAdapter.notifyDataSetChanged();
                        scrollToEdge();
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                //将会话设为已读
                if (YMTSupportApp.getApp().isAppOnForeground()) {
                    YmtChatCoreManager.getInstance().getMessageHandle().setDialogRead(dialogId, peerUid);
                }
            }
        }
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        //解除父类中已存在的事件绑定
        UnBinder unBinder = (UnBinder) ReflectUtil.getFieldValue(this, "mUnBinder");
        if (unBinder != null && !unBinder.isUnbind()) {
            unBinder.unbind();
            ReflectUtil.setFieldValue(this, "mUnBinder", null);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Called from the history task's onPostExecute. It copies the stored remark, cancels the
     * notification whose id is the conversation's native id, and registers dialogId as the
     * chatting dialog.
     */
    final void syncConversation() {
        if (conversation != null && !TextUtils.isEmpty(conversation.getRemark())) {
            conversationRemark = conversation.getRemark();
        }
        if (conversation != null) {
            // The native id is narrowed to int for the notification id, so values outside the int
            // range wrap.
            YmtChatManager.getInstance().cancelNotification((int) conversation.getNative_id());
        }
        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId(dialogId);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Re-registers the chatting dialog on every resume, because onPause clears it with an
        // empty string.
        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId(dialogId);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时清空正在聊天的会话
        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId("");

    }

    /**
     * Closes the page on logout. finish still posts the conversation update when a dialog id is
     * known.
     */
    public void onLogout(Object o) {
        finish();
    }

    /**
     * 根据顺序，将列表切换到顶部或底部
     */
    final void scrollToEdge() {
        // Descending order puts the edge at the top and ascending order at the bottom; this is
        // called after every load or merge.
        if (msgOrderDesc) {
            scrollToTop();
        } else {
            scrollToBottom();
        }
    }

    /**
     * Sorts messages in place through the message handle, choosing the descending or ascending
     * routine to match scrollToEdge.
     */
    final void reorderMessages2() {
        if (msgOrderDesc) {
            YmtChatCoreManager.getInstance().getMessageHandle().reorderMessagesDesc(messages);
        } else {
            YmtChatCoreManager.getInstance().getMessageHandle().reorderMessages(messages);
        }
    }

    private void scrollToTop() {
        // An offset of Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so this
        // acts like a plain scroll to the position. scrollToPosition is then also called on the
        // view.
        if (messageRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) messageRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, Integer.MIN_VALUE);
        }
        messageRecyclerView.scrollToPosition(0);
    }


    /**
     * With no items, the target position is -1.
     */
    private void scrollToBottom() {
        if (messageRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) messageRecyclerView.getLayoutManager()).scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }
        messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unBinder is null when onCreate returned early for an unbound phone.
        if (unBinder != null && !unBinder.isUnbind()) {
            unBinder.unbind();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new intent; it is not parsed again, so the displayed dialog stays the
        // one set up in onCreate.
        setIntent(intent);
    }

    @Override
    public void finish() {
        // When a dialog is known, its conversation is looked up in the background. If one is
        // found, it is posted as a one-element list on chat_dialogs_update and the unread count is
        // refreshed. super.finish runs immediately without waiting for the lookup.
        if (!TextUtils.isEmpty(dialogId)) {
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$4", "AsyncTask");
                    YmtConversation conversation = null;
                    try {
                        if(!TextUtils.isEmpty(dialogId)) {
                            conversation = YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId(dialogId);
                        }
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$4");
                        e.printStackTrace();
                    }
                    return conversation;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    if (o != null) {
                        ArrayList<YmtConversation> dialogs = new ArrayList<>();
                        dialogs.add((YmtConversation) o);
                        RxEvents.getInstance().post("chat_dialogs_update", dialogs);

                        UnreadMessageManager.getInstance().updateChatMsgUnread();
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The first back press only stops a running refresh; a second press leaves the page.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * Re-points the adapter at the current list and scrolls; the event payload is ignored.
     */
    public void refreshDataSet(Object o) {
        messageAdapter.setData(messages);

        scrollToEdge();
    }

    /**
     * 当前聊天页面删除了消息的时候回调 ,更新画面
     */
    public void updateMessageDeleteStatus(YmtMessage msg) {
        String TAG = NativeChatNoReplyDetailActivity.class.getSimpleName();
        Log.d(TAG, "updateMessageDeleteStatus:   " + msg);
        // Only deletions for this dialog are handled. The position is found by msgId, the last
        // match wins, and 0 is kept when nothing matches.
        if (msg != null && !TextUtils.isEmpty(msg.getDialog_id()) && msg.getDialog_id().equals(dialogId)) {
            //处理本页面删除消息成功
            int position = 0;
            //找到被删除消息的位置
            for (int i = 0; i < messages.size(); i++) {
                YmtMessage item = messages.get(i);
                if (item.getMsgId() == msg.getMsgId()) {
                    position = i;
                }
            }
            //删除动画
            messageAdapter.notifyItemRemoved(position);

            Iterator<YmtMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                YmtMessage item = iterator.next();
                if (item.getMsgId() == msg.getMsgId()) {
                    iterator.remove();
                    break;
                }
            }

            if (msg != null) {
                new AsyncTask<Integer, Integer, String>() {
                    @Override
                    protected String doInBackground(Integer... integer) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$5", "AsyncTask");
                        return removeFromDb(integer);
                    }

                    // Deletes the database row by msgId. Then, if the argument equals the new last
                    // index or the list is now empty, it rewrites the conversation summary from
                    // the message at that index, or clears the summary.
                    protected String removeFromDb(Integer[] integer) {
                        ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$5", "AsyncTask");
                        YmtChatDbManager.getInstance().getMessageDao().delMessageByMsgId(msg.getMsgId());

                        // The argument is position - 1, so deleting position 0 gives -1, which is
                        // clamped to 0 here. Example: with 5 messages, deleting index 4 leaves
                        // size 4; the argument 3 equals size - 1, so message 3's content becomes
                        // the summary.
                        if (integer[0] < 0) {
                            integer[0] = 0;
                        }

                        //消息已经被删除了，删除列表里的最后一条消息时，用列表里最后那条消息来修改会话的内容
                        if (integer[0] == messages.size() - 1 || messages.isEmpty()) {
                            try {
                                if (messages.size() > 0) {
                                    if (conversation != null) {
                                        conversation.setSummary(messages.get(integer[0]).getContent());
                                    }
                                    YmtChatDbManager.getInstance().getConversionDao().updateConversion(messages.get(integer[0]));
                                } else if (messages.size() == 0) {
                                    // With the list empty, the deleted message itself is written
                                    // to the conversation with its content blanked, so the summary
                                    // becomes empty.
                                    msg.setContent("");
                                    if (conversation != null) {
                                        conversation.setSummary("");
                                    }
                                    YmtChatDbManager.getInstance().getConversionDao().updateConversion(msg);
                                }
                            } catch (Exception e) {
                                LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$5");
                            }
                        }
                        return null;
                    }


                }.execute(position - 1);
            }
        }
    }

    /**
     * Parses the extras synchronously, then loads history off the main thread. The loader
     * callbacks replace messages and hand them to the adapter through the app handler after 200
     * ms. onPostExecute finishes the page when messageSender could not be built.
     */
    private void handleIntent(Intent intent) {
        //这次会获得昵称与icon,以及会话对象
        parseIntentExtras(intent);

        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$6", "AsyncTask");
                // messageSender is null when parseIntentExtras bailed out for missing ids;
                // onPostExecute then finishes the page.
                if (messageSender == null) {
                    return null;
                }
                if (fromNotification) {
                    try {
                        //等待push消息
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity$6");
                        e.printStackTrace();
                    }
                }
                //targetMsgId为0的时候，直接按时间顺序取消息记录
                if (targetMsgId == 0) {
                    // Without a target message, the first page is loaded with anchor id 0 and
                    // offset 0.
                    YmtChatCoreManager.getInstance().getMessageHandle().loadMsgLimit(messageSender.getDialog_id(),
                            messageSender.getPeer_uid(), messageSender.getPeer_type(), 0, pageSize, 0,
                            new LoadHistoryMsgCallback() {
                                @Override
                                public void onLoaded(ArrayList<YmtMessage> newMessages, boolean hasMore) {
                                    messages = newMessages;
                                    if (!messages.isEmpty()) {
                                        reorderMessages2();
                                    }
                                    BaseYMTApp.getApp().getHandler().postDelayed(() -> {
                                        messageAdapter.setData(messages);
                                        scrollToEdge();
                                    }, 200);
                                    // When more pages exist and the first message carries a dialog
                                    // id, that id and its type are adopted and passed to
                                    // messageSender.
                                    if (hasMore && messages.size() > 0 && !TextUtils
                                            .isEmpty(messages.get(0).getDialog_id())) {
                                        dialogId = messages.get(0).getDialog_id();
                                        dialogType = messages.get(0).getDialog_type();
                                        messageSender.onDialogIdUpdate(messages.get(0).getDialog_id());
                                    }
                                    // Marks the dialog read after every first load, whether or not
                                    // more pages exist.
                                    YmtChatCoreManager.getInstance().getMessageHandle().setDialogRead(messageSender.getDialog_id(), messageSender.getPeer_uid());
                                }
                            });
                } else {
                    // With a target message, history is loaded up to that id. No reorderMessages2
                    // call is made on this path.
                    YmtChatCoreManager.getInstance().getMessageHandle().loadUntilTargetMsgId(targetMsgId, dialogId, new LoadHistoryMsgCallback() {
                        @Override
                        public void onLoaded(ArrayList<YmtMessage> newMessages, boolean hasMore) {
                            messages = newMessages;
                            BaseYMTApp.getApp().getHandler().postDelayed(() -> {
                                messageAdapter.setData(messages);
                                scrollToEdge();
                            }, 200);
                        }
                    });
                }

                //拉取新消息
                YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessages(null);

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                if (messageSender == null) {
                    finish();
                    return;
                }

                // For official peers onPostExecute stops here, so no highlight, empty view or
                // conversation sync happens.
                if (YmtChatManager.getInstance().isOfficialId(peerUid)) {
                    return;
                }
                messageAdapter.setSession(targetMsgId, highlightText);
                messageAdapter.setEmptyView(createEmptyView());
                messageAdapter.notifyDataSetChanged();

                syncConversation();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 从intent实例化需要的变量
     *
     * @param intent    参数
     */
    private void parseIntentExtras(Intent intent) {
        peerName = intent.getStringExtra("peer_name");
        peerIconUrl = intent.getStringExtra("peer_icon_url");
        dialogId = intent.getStringExtra("dialog_id");
        shootIcon = intent.getStringExtra("shootIcon");
        msgOrderDesc = intent.getBooleanExtra(KEY_MSG_ORDER_DESC, false);


        try {
            // A missing or non-numeric dialog_type falls back to 0, because Integer.parseInt on
            // null throws NumberFormatException. The same rule holds for peer_uid and peer_type
            // below.
            dialogType = Integer.parseInt(intent.getStringExtra("dialog_type"));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity");
            dialogType = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }

        try {
            peerUid = Long.parseLong(intent.getStringExtra("peer_uid"));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity");
            peerUid = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }

        try {
            peerType = Integer.parseInt(intent.getStringExtra("peer_type"));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity");
            peerType = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }

        if(FROM_NOTIFICATION.equals(intent.getStringExtra("from_notification"))) {
            fromNotification = true;
        }

        try {
            // Only NumberFormatException is caught. A missing extra also raises it, which leaves
            // targetMsgId at 0.
            targetMsgId = Long.parseLong(intent.getStringExtra("target_msg_id"));
        } catch (NumberFormatException e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatNoReplyDetailActivity");
        }
        // The highlight text is read only when a positive target id was given.
        if (targetMsgId > 0) {
            highlightText = intent.getStringExtra("hight_light_str");
        }

        objectId = intent.getStringExtra("object_id");
        serviceSource = intent.getStringExtra("service_source");


        // Without a dialog id or a peer uid, the page toasts and finishes on the UI thread. It
        // returns before messageSender is built.
        if (TextUtils.isEmpty(dialogId) && peerUid == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("用户id参数错误");
                    finish();
                }
            });
            return;
        }

        // dialogId 不为空， 从本地取 conversion
        if (!TextUtils.isEmpty(dialogId)) {
            // A known dialog id takes the peer uid and type from the stored conversation. A name
            // or icon from the extras wins when it is non-empty.
            conversation = YmtChatDbManager.getInstance().getConversionDao().queryConversionByDialogId(dialogId);
            if (conversation != null) {
                peerUid = conversation.getPeer_uid();
                peerType = conversation.getPeer_type();

                if (TextUtils.isEmpty(peerName)) {
                    peerName = conversation.getPeer_name();
                }
                if (TextUtils.isEmpty(peerIconUrl)) {
                    peerIconUrl = conversation.getPeer_icon_url();
                }
            }

        } else if (peerUid != 0) { //dialogId为空，uid不为0。
            // Otherwise the conversation is looked up by peer uid, and it supplies the dialog id
            // and type.
            conversation = YmtChatDbManager.getInstance().getConversionDao().queryConversionByCustomerId(peerUid);
            if (conversation != null) {
                dialogId = conversation.getDialog_id();
                dialogType = conversation.getDialog_type();

                if (TextUtils.isEmpty(peerName)) {
                    peerName = conversation.getPeer_name();
                }
                if (TextUtils.isEmpty(peerIconUrl)) {
                    peerIconUrl = conversation.getPeer_icon_url();
                }
            }
        }

        // Built from whatever ids were resolved; dialogId may still be empty here when no stored
        // conversation exists.
        messageSender = new MessageSender(dialogId, dialogType, peerUid, peerType, peerName, peerIconUrl,
                serviceSource, objectId, "", shootIcon);
        messageSender.setThisConversion(conversation);

        // Descending mode adds end-of-list paging through the scroll listener. The adapter is
        // editable only in ascending mode.
        if (msgOrderDesc)
            messageRecyclerView.addOnScrollListener(scrollListener);
        else messageRecyclerView.removeOnScrollListener(scrollListener);

        if (messageAdapter != null)
            messageAdapter.setEditable(!msgOrderDesc);
    }


    @Override
    public void onNavigatorSetting(UserInfoEntity userInfoEntity) {

    }

    /**
     * Reuses a no-data layout with both its text and its button hidden, leaving a blank full-size
     * panel with the color_f6f6f6 background.
     */
    final View createEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_my_home_no_data, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        emptyView.findViewById(R.id.btn_no_data).setVisibility(View.GONE);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
        return emptyView;
    }

    /**
     * Attached only in descending mode. When scrolling settles with the last item fully visible
     * and the last scroll had a positive dy, the next page is appended.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // 判断是否滑到了最后一个item
                if (lastPosition == itemCount - 1 && scrolledUp) {
                    //加载更多
                    loadMessages(true);
                }

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrolledUp = (dy > 0);
        }
    };

    /**
     * @param now 为true时在已有消息后继续加载，为false时清空后重新加载
     */
    private void loadMessages(boolean now) {
        // In descending mode the anchor is the last message's id; in ascending mode it is the
        // first message's id. In both modes the offset is the list size. Example: ascending with
        // ids 10 to 29 loaded gives msgId 10 and size 20.
        int msgId = 0;
        int size = 0;
        if (messages != null && messages.size() != 0) {
            YmtMessage lastMessage = messages.get(messages.size() - 1);
            size = messages.size();
            msgId = lastMessage.getMsgId();
        }
        if (!msgOrderDesc) {
            msgId = messages != null && messages.size() != 0 ? messages.get(0).getMsgId() : 0;
        }

        // A reload (now false) clears the list in place and resets the anchor and offset to 0, so
        // the first page is fetched again.
        if (!now && messages != null) {
            messages.clear();
            size = 0;
            msgId = 0;
        }
        YmtChatCoreManager.getInstance().getMessageHandle().loadMsgLimit(dialogId, peerUid, peerType, msgId, pageSize,
                size, new LoadHistoryMsgCallback() {
                    @Override
                    public void onLoaded(ArrayList<YmtMessage> newMessages, boolean hasMore) {
                        // In ascending mode the refresh spinner stops as soon as the page returns,
                        // even if it is empty. In descending mode it stops only when messages
                        // arrived on a reload.
                        if (!msgOrderDesc && now && refreshLayout != null)
                            refreshLayout.setRefreshing(false);

                        if (newMessages != null && newMessages.size() > 0) {
                            // New pages are appended to the existing list, and reorderMessages2
                            // then sorts the merged list.
                            if (messages == null)
                                messages = newMessages;
                            else
                                messages.addAll(newMessages);
                            if (!messages.isEmpty()) {
                                reorderMessages2();
                            }
                            if (msgOrderDesc && !now && refreshLayout != null)
                                refreshLayout.setRefreshing(false);
                            BaseYMTApp.getApp().getHandler().postDelayed(() -> {
                                messageAdapter.setData(messages);
                                scrollToEdge();
                            }, 200);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation agent before the default handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
