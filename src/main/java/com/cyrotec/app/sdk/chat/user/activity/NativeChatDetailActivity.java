/*
 * Runs the one-to-one chat screen. It reads the peer and dialog from the launching intent, fills
 * the gaps from the stored conversation and builds a MessageSender. Loading, history, orders,
 * phrases, tips and online checks go to a NativeChatDetailPresenter, which answers through the
 * View callbacks further down. Outgoing messages are added to messageList and shown at once, then
 * sent; the adapter is told directly, or through a posted task while the RecyclerView is laying
 * out. The input area switches between keyboard, emoji panel, function panel, phrase list and
 * voice input, kept apart by isFunctionShowing, isPhraseShowing and the emoji panel's own state.
 * Status acks, the input mode and the draft are keyed on dialogId, which can change when a send
 * returns a server dialog id.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.CommonApi;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.plugin.common.entity.ChatEventAlias;
import com.cyrotec.app.plugin.common.entity.UserGuideEventEntity;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.ui.dialog.InputDialogBuild;
import com.cyrotec.app.plugin.common.ui.dialog.YMTDialogUtil;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.mass.user.util.ReflectUtil;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.HeaderTipView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.push.ymtpush.YmtPushClientLocalManager;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.core.message.MessageSender;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.emoji.EmojiPanelView;
import com.cyrotec.app.sdk.chat.emoji.EmojiUtils;
import com.cyrotec.app.sdk.chat.support.BaseNativeChatListActivity;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.fragment.ChatOrderFragment;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserAppProvider;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserPreferencesProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.YmtUserChatHolder;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.ActionManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.AssuredAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.BaseAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.CallAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.CameraAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.IActionProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.LocationAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.PayAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.PhraseAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.RtcAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.SupplyAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.TakePhotoAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.action.YmtActionFactory;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.NativeChatMessageListAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.PhraseAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyCardMsgMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListItemEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.PhraseEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.UserInfoEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.NativeChatDetailContract;
import com.cyrotec.app.sdk.chat.user.ymtinternal.listener.OnInputPanelListener;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.presenter.NativeChatDetailPresenter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.AudioInputSectionLinearLayout;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.NativeChatRecyclerVIew;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.NativeChatTitleBar;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.NativeChatToolBar;
import com.cyrotec.app.sdk.chat.user.ymtinternal.view.SelectRtcChatTypePop;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 聊天详情页面-Native
 */
@PageID("page_native_chat_detail")
@PageName("聊天|聊天详情页面")
@PageInfo(business = "jishi", owner = "devuser", pageSubtitle = "", pageName = "聊天-聊天详情页面")
public class NativeChatDetailActivity extends BaseNativeChatListActivity<NativeChatMessageListAdapter, NativeChatDetailContract.View, NativeChatDetailContract.Presenter> implements View.OnClickListener, EmojiPanelView.OnEmojiPanelListener, IActionProvider, NativeChatDetailContract.View, OnInputPanelListener, NativeChatTitleBar.OnNativeChatTitleBarListener, NativeChatTitleBar.SubScribeListener {
    /**
     * Static, and created again in each onCreate on the main thread. It schedules the 180-second
     * timeout and some delayed scrolls. onDestroy clears everything posted to it, but only when a
     * timeout runnable was ever made.
     */
    static Handler uiHandler;
    /**
     * Request code for the recorded-video result. onActivityResult uploads the file only when the
     * result isn't cancelled and a file path came back.
     */
    public static final int REQUEST_CODE_VIDEO = 109;
    /**
     * Checked before the add-phrase dialog opens. With 30 or more phrases (or no adapter) the
     * dialog is refused and a toast names the limit.
     */
    private static final int MAX_PHRASE_COUNT = 30;
    /**
     * Parsed from the peer_type extra, and 0 when that extra is missing or not a number. A
     * conversation looked up by dialog id overwrites it. The value 0 together with a non-zero
     * peerUid selects the full refresh in refreshConversationState.
     */
    int peerType;
    String peerName;
    String peerIconUrl;
    private String helloText;
    private String autoSendText;
    private String highLightStr;
    private ImageView voiceSwitchView;
    private View orderView;
    private ViewPager orderPager;
    private NativeChatTitleBar titleBar;
    private NativeChatToolBar toolBar;
    LinearLayout indicatorLayout;//有几个订单就有几个indicator
    private MessageSender messageSender;
    private UnBinder unBinder;
    private View videoChatView;
    private LinearLayout violationTipsLayout;
    private TextView violationTipsText;
    private TextView violationDetailView;
    /**
     * Created on the first send and reused after that. Each send pushes its run back by 180 s and
     * a received push list cancels it. So displayRTCVideo runs only after three minutes with no
     * further send and no pushed messages.
     */
    private Runnable timeoutRunnable;
    private RelativeLayout assuredLayout;
    /**
     * Slid in and out by translationX: 0 shows it, px_250 moves it off to the side. onCreate
     * starts it off to the side.
     */
    private TextView loadHistoryButton;
    /**
     * 表情按钮View
     */
    private ImageView emojiSwitchView;
    String pendingText;
    private String shootIcon;
    /**
     * 表情输入面板
     */
    EmojiPanelView emojiPanel;
    private ActionManager actionManager;
    private String remark;
    /**
     * Height given to the function panel. It is loaded from the preference provider (or px_518
     * without one). Before keyboardMeasured is set, any measured keyboard height at least this
     * large replaces it.
     */
    int keyboardHeight;

    /**
     * 加号以后的功能面板 view
     */
    RelativeLayout functionLayout;

    /**
     * 加号以后的 “我要下单” view
     */
    private RelativeLayout createOrderLayout;
    /**
     * 加号以后的 “发图片” ”等布局 view
     */
    private RelativeLayout sendFunctionLayout;
    /**
     * 加号以后的 “预约” view
     */
    private TextView reserveText;
    /**
     * 快捷语View
     */
    private LinearLayout quickMessageLayout;

    /**
     * 快捷语Adapter
     */
    PhraseAdapter phraseAdapter;
    public NBSTraceUnit traceUnit;
    EditText messageInput;
    /**
     * Rebuilt before each emoji insert or delete, so EmojiUtils always works on the current input
     * view.
     */
    WeakReference<EditText> messageInputRef;

    /**
     * 发送消息按钮
     */
    ImageButton sendButton;
    /**
     * 加号按钮
     */
    View moreButton;

    /**
     * 语音输入View
     */
    private AudioInputSectionLinearLayout audioInputLayout;
    /**
     * 文本输入panel
     */
    private LinearLayout textInputLayout;

    private HeaderTipView headerTipView;
    /**
     * 消息列表组件
     */
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    NativeChatRecyclerVIew chatRecyclerView;
    LinearLayoutManager layoutManager;
    /**
     * May be empty for a chat that has no dialog yet. It is filled by parseIntent from the stored
     * conversation, by the presenter through setDialogId, and by the dialog id in a successful
     * send reply. The draft, the input-mode preference and the status acks are keyed on it.
     */
    String dialogId;

    private YmtConversation conversation;
    /**
     * 对话类型
     */
    private int dialogType;
    /**
     * 对方ID
     */
    long peerUid;
    /**
     * Given to the adapter when the adapter is built. The presenter can swap in another list
     * through setMessageList or setNewMessageList, so methods read the field each time instead of
     * keeping a copy.
     */
    private ArrayList<YmtMessage> messageList = new ArrayList<>();
    /**
     * Message to locate in the list. A missing or non-numeric extra keeps the previous value, and
     * only a positive id makes parseIntent read the highlight string.
     */
    private long targetMsgId = 0;
    /**
     * True for keyboard input, false for voice. resolveIntentDataSuccess restores it per dialog
     * from the "<dialogId>_isTextType" preference (default true), and finish writes it back.
     */
    boolean isTextType = true;
    private boolean isPanelOpen = false;
    /**
     * Set when an emoji is inserted while text is selected. The TextWatcher uses it once to move
     * the cursor to the end of the text, then clears it.
     */
    boolean selectionChanged = false;
    ArrayList<Fragment> orderFragments = new ArrayList<>();
    /**
     * 加号功能面板是否显示
     */
    boolean isFunctionShowing = false;
    /**
     * Becomes true the first time the layout listener sees a difference over 100 px. After that,
     * keyboard heights are no longer recorded.
     */
    boolean keyboardMeasured = false;
    /**
     * Set to true only when from_notification is "1". Nothing here sets it back to false, so a
     * later intent without the extra keeps it true.
     */
    private boolean fromNotification = false;
    private boolean isOnline = false;
    boolean isPhraseShowing = false;
    /**
     * Pairs the two status acks. It turns true when the status 4 ack goes out, so that ack is sent
     * once per stretch of non-empty input. The status 5 ack is sent only while it is true.
     */
    private boolean messagesAcked = false;


    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, closing the tracing span opened here.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Quick repeated taps on the same view are dropped before any tracking or action runs.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // More button. With the panel open and the phrase list shown instead of the send
        // functions, a tap only swaps the send functions back in. With the send functions already
        // showing, the tap hands over to the keyboard.
        if (v.getId() == R.id.btn_sent_img) {
            StatServiceUtil.trackEvent("native_chat_page", "click", "more_functions", "", "");
            if (isFunctionShowing) {
                if (sendFunctionLayout.getVisibility() == View.GONE) {
                    sendFunctionLayout.setVisibility(View.VISIBLE);
                    quickMessageLayout.setVisibility(View.GONE);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // If the input gains focus here, its focus listener closes the open panels. The
                // 100 ms delay lets the keyboard change the layout before the list scrolls to the
                // end.
                messageInput.requestFocus();
                showKeyboard();
                messageInput.postDelayed(() -> go2Bottom(), 100);
                // ADJUST_RESIZE shrinks the window above the keyboard, so the message list stays
                // in view above it.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                if (sendFunctionLayout.getVisibility() == View.GONE) {
                    sendFunctionLayout.setVisibility(View.VISIBLE);
                    quickMessageLayout.setVisibility(View.GONE);
                }
                // Only one panel shows at a time: the emoji and phrase views close before the
                // function panel opens.
                hideEmojiView();
                hidePhraseView();
                showFunctionPanel();

                go2Bottom();
                // ADJUST_PAN keeps the window size while the panel takes the keyboard's place. The
                // soft input is requested and then hidden at once, so the panel ends up showing
                // with the keyboard closed.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);

                hideSoftInput();
            }
        } else if (v.getId() == R.id.iv_choose_emoji_message) {
            // Toggle. Opening hides the keyboard and clears focus first, then shows the panel 100
            // ms later so keyboard and panel aren't on screen together. Tapping again gives focus
            // back to the input and shows the keyboard.
            if (!emojiPanel.isEmojiViewShowing()) {
                hideSoftInput();
                messageInput.clearFocus();
                StatServiceUtil.trackEvent("native_chat_page", "function", "表情入口");
                messageInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showEmojiPanel();
                        go2Bottom();
                    }
                }, 100);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                messageInput.requestFocus();
                showKeyboard();
                messageInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        go2Bottom();
                    }
                }, 100);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } else if (v.getId() == R.id.rl_add_quick_message) {
            StatServiceUtil.trackEvent("native_chat_page", "click", "add_phrase", "", "");
            // A null phrase adapter also ends in the limit toast, not in the dialog.
            if (phraseAdapter != null && phraseAdapter.getEntities().size() < MAX_PHRASE_COUNT) {
                InputDialogBuild build = YMTDialogUtil.createDialog_phrase(this, "添加快捷语", (dialog, text) -> {
                    mPresenter.addPhrase(text, dialog);
                });
                // Cancels on back only when the key event's repeat count is 0. Returning false
                // leaves the key to default handling as well.
                build.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.cancel();
                    }
                    return false;
                });
                build.show();
            } else {
                ToastUtil.showInCenter("添加的快捷语最多添加30条");
            }
        } else if (v.getId() == R.id.iv_text_audio_switch) {
            // Switching between text and voice needs the RECORD_AUDIO grant in both directions. If
            // it isn't granted, the mode stays as it is.
            PermissionPluglnUtil.getInstance()
                    .setTitle("没有录音权限，客户可听不到您的声音哦～")
                    .setMessage("请在“权限”设置中开启录音权限，客户才能听到您的声音。")
                    .setPermissions(new String[]{
                            "android.permission.RECORD_AUDIO"
                    }).request(new PermissionPluglnUtil.OnPermissionListener() {
                @Override
                public void onGranted() {
                    isTextType = !isTextType;
                    updateInputMode();
                }
            });
        } else if (v.getId() == R.id.iv_violation_close) {
            closeViolationTips();
        } else if (v.getId() == R.id.tv_violation_detail) {
            // The detail URL is the view tag set by violationInformationSuccess.
            String targetUrl = String.valueOf(v.getTag());
            if (!TextUtils.isEmpty(targetUrl)) {
                PluginWorkHelper.jump(targetUrl);
            }
        } else if (v.getId() == R.id.tv_take_photo) {
            // Each function-panel entry runs its matching action from actionManager. If that
            // action was never added or was removed, the tap does nothing.
            CameraAction action = actionManager.findAction(CameraAction.class);
            if (action != null) {
                action.execute2();
            }
        } else if (v.getId() == R.id.rl_send_img) {
            TakePhotoAction photoAction = actionManager.findAction(TakePhotoAction.class);
            if (photoAction != null) {
                photoAction.execute2();
            }
        } else if (v.getId() == R.id.tv_choose_product) {
            // The supply and pay actions can be removed by showSupplyTools or for official peers.
            // So when the manager lacks one, a separate action is created just for this tap and
            // not added back to the manager.
            SupplyAction action = actionManager.findAction(SupplyAction.class);
            if (action != null) {
                action.execute2();
            } else {
                action = YmtActionFactory.getInstance().createAction(SupplyAction.class, "发商品", this);
                if (action != null) {
                    action.execute2();
                }
            }
        } else if (v.getId() == R.id.tv_location) {
            LocationAction locationAction = actionManager.findAction(LocationAction.class);
            if (locationAction != null) {
                locationAction.execute2();
            }
        } else if (v.getId() == R.id.rl_create_order) {
            PayAction action = actionManager.findAction(PayAction.class);
            if (action != null) {
                action.execute2();
            } else {
                action = YmtActionFactory.getInstance().createAction(PayAction.class, "付款单", this);
                if (action != null) {
                    action.execute2();
                }
            }
        } else if (v.getId() == R.id.rl_video_chat1) {
            RtcAction rtcAction = actionManager.findAction(RtcAction.class);
            if (rtcAction != null) {
                rtcAction.execute2();
            }
        } else if (v.getId() == R.id.rv_choose_assured) {
            AssuredAction assuredAction = actionManager.findAction(AssuredAction.class);
            if (assuredAction != null) {
                assuredAction.execute2();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected NativeChatDetailContract.Presenter createPresenter() {
        // The view is attached before the presenter is returned, so presenter calls made during
        // setup already have their View.
        NativeChatDetailContract.Presenter presenter = new NativeChatDetailPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets a white status bar with the light status-bar
        // mode on.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        return R.layout.activity_native_chat_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Without a verified phone, the page opens SMS verification and closes before any view is
        // wired or any intent is read.
        if (!PhoneNumberManager.getInstance().hasVerifiedPhone()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", this);
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        initRtcManager();
        uiHandler = new Handler();
        // Opening a chat makes sure the push client is connected and asks it to sync messages
        // before the UI is built.
        YmtPushClientLocalManager.getInstance().ensureConnected();
        YmtPushClientLocalManager.getInstance().syncMessages();
        initProximityScreen();
        violationTipsLayout = findViewById(R.id.ll_violation_tips);
        violationTipsText = findViewById(R.id.tv_violation_tips);
        ImageView shutDown = findViewById(R.id.iv_violation_close);
        violationDetailView = findViewById(R.id.tv_violation_detail);
        loadHistoryButton = findViewById(R.id.btn_load_history);
        assuredLayout = findViewById(R.id.rv_choose_assured);
        assuredLayout.setOnClickListener(this);
        shutDown.setOnClickListener(this);
        violationDetailView.setOnClickListener(this);
        refreshLayout = findViewById(R.id.swipe_refresh_layout_chat_messages);
        // Pulling down asks the presenter for older messages of the current dialog and peer.
        refreshLayout.setOnPullListener(new SwipeRefreshLayoutWithHeaderView.OnPullListener() {
            @Override
            public void onRefreshing(View refreshHeader) {
                mPresenter.loadHistoryMessages(dialogId, peerUid, peerType);
            }

            @Override
            public void onCanRefreshing(View refreshHeader) {

            }

            @Override
            public void onPulling(View refreshHeader) {

            }
        });
        chatRecyclerView = findViewById(R.id.rv_chat_message);
        chatRecyclerView.setOnInputPanelListener(this);
        chatRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        chatRecyclerView.setLayoutManager(layoutManager);
        // Without an item animator, inserts and full refreshes redraw at once with no animation.
        chatRecyclerView.setItemAnimator(null);
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Shows the load-history button once the first fully visible row is index 3 or
                // later. Hides it only when the first visible row is index 2 or earlier. Example:
                // first fully visible 5 shows it; first visible 1 hides it.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 2) {
                    showLoadHistoryButton();
                } else if (layoutManager.findFirstVisibleItemPosition() <= 2) {
                    hideLoadHistoryButton();
                }
            }
        });
        adapter = new NativeChatMessageListAdapter(this, messageList, dialogType, layoutManager, true);
        messageInput = (EditText) findViewById(R.id.et_msg);
        messageInputRef = new WeakReference<EditText>(messageInput);
        // Tapping the input switches back to ADJUST_RESIZE and closes whichever panel is open. It
        // then scrolls to the latest message after giving the keyboard 100 ms to appear.
        messageInput.setOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (isFunctionShowing) {
                hideFunctionView();
            }
            if (emojiPanel.isEmojiViewShowing()) {
                hideEmojiView();
            }
            if (isPhraseShowing) {
                hidePhraseView();
            }
            messageInput.postDelayed(() -> go2Bottom(), 100);
        });
        // Same handling as a tap. Returning false leaves the long press unconsumed, so the default
        // text selection still happens.
        messageInput.setOnLongClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (isFunctionShowing) {
                hideFunctionView();
            }
            if (emojiPanel.isEmojiViewShowing()) {
                hideEmojiView();
            }
            if (isPhraseShowing) {
                hidePhraseView();
            }
            messageInput.postDelayed(() -> go2Bottom(), 100);
            return false;
        });
        // Gaining focus by any route closes the panels the same way. Losing focus does nothing
        // here.
        messageInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                if (isFunctionShowing) {
                    hideFunctionView();
                }
                if (emojiPanel.isEmojiViewShowing()) {
                    hideEmojiView();
                }
                if (isPhraseShowing) {
                    hidePhraseView();
                }
                messageInput.postDelayed(() -> go2Bottom(), 100);
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            private int mEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mEnd is the length of the whole text after the change, not the end of the
                // inserted part.
                mEnd = messageInput.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After an emoji replaced a selection, the cursor is put at the end of the text.
                // Every edit then updates the send/more buttons, which also sends the status acks.
                if (selectionChanged) {
                    selectionChanged = false;
                    messageInput.setSelection(mEnd);
                }
                updateSendButtonState();
            }
        });


        orderView = findViewById(R.id.view_order);
        orderPager = (ViewPager) findViewById(R.id.cof);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        moreButton = findViewById(R.id.btn_sent_img);
        moreButton.setOnClickListener(this);
        videoChatView = findViewById(R.id.rl_video_chat1);
        videoChatView.setOnClickListener(this);
        audioInputLayout = findViewById(R.id.ll_audio_input_section);
        textInputLayout = findViewById(R.id.ll_text_input_section);
        voiceSwitchView = findViewById(R.id.iv_text_audio_switch);
        voiceSwitchView.setOnClickListener(this);
        sendButton = (ImageButton) findViewById(R.id.btn_sent_msg);
        sendButton.setOnClickListener(v -> {
            StatServiceUtil.trackEvent("native_chat_page", "click", "send_text", "", "");
            // Input that is only whitespace counts as empty. The trimmed text is what gets sent.
            if (!TextUtils.isEmpty(messageInput.getText().toString().trim())) {
                sendText(messageInput.getText().toString().trim());
            } else {
                ToastUtil.show("消息不能为空");
            }
        });

        headerTipView = (HeaderTipView) findViewById(R.id.view_tip);
        headerTipView.setInfo("对方已关注你，如遇骚扰，可在更多中设置免打扰或直接举报", "", null);
        initEmojiPanel();
        updateInputMode();
        // A failure here is logged, and the page still opens.
        try {
            YmtChatCoreManager.getInstance().getMessageHandle().initDeleteMessage();
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
            e.printStackTrace();
        }
        // handleIntent fills dialogId, peerUid, peerName and messageSender. The voice managers,
        // the title bar and the phrase fetch below read those values, so it must come first.
        handleIntent(getIntent());

        initVoiceManager(dialogId);//语音播放Manager
        initRecordManager();//语音录音Manager

        audioInputLayout.setYmtVoiceManager(voiceManager);
        audioInputLayout.setYmtRecordManager(recordManager);
        audioInputLayout.setDialogId(dialogId);
        adapter.setVoiceManager(voiceManager);
        // The voice manager is given to the adapter before the adapter is attached to the list.
        chatRecyclerView.setAdapter(adapter);
        titleBar = findViewById(R.id.native_title_bar);
        titleBar.setOnNativeChatTitleBarListener(this);
        titleBar.setSubScribeListener(this);
        titleBar.initData(peerName, peerUid, dialogId);

        // 加号 view
        toolBar = (NativeChatToolBar) findViewById(R.id.native_tool_bar);

        // initFunctionViews assigns functionLayout, createOrderLayout and reserveText.
        // showFunctionPanel and the official-peer handling in resolveIntentDataSuccess change
        // these views.
        initFunctionViews();
        initPhraseViews();
        loadInitialData();

        // Registers this activity for RxEvents. onDestroy unbinds it.
        unBinder = RxEvents.getInstance().binding(this);
        violationTipsLayout.setVisibility(View.GONE);
        // The button starts moved off to the side; the scroll listener slides it in later.
        loadHistoryButton.setTranslationX(getResources().getDimensionPixelOffset(R.dimen.px_250));
        loadHistoryButton.setOnClickListener(v -> {
            hideLoadHistoryButton();
            refreshLayout.startRefresh();
        });
        // The YMT manager is set up after the views and the intent data.
        initYmtManager();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initEmojiPanel() {
        emojiPanel = findViewById(R.id.emoji_panel);
        emojiPanel.setOnEmojiPanelListener(this);
    }

    /**
     * 初始化加号输入面板各项功能
     */
    final void initActions() {
        // Builds a new ActionManager each time parseIntent reaches this point. That drops actions
        // added earlier, such as the AssuredAction from initAssuredPaySuccess, until they are
        // added again.
        actionManager = ActionManager.create();
        actionManager.add(YmtActionFactory.getInstance().createAction(PhraseAction.class, "快捷语", this));
        actionManager.add(YmtActionFactory.getInstance().createAction(TakePhotoAction.class, "相册", this));
        actionManager.add(YmtActionFactory.getInstance().createAction(CallAction.class, "打电话", this));
        actionManager.add(YmtActionFactory.getInstance().createAction(SupplyAction.class, "发商品", this));
        actionManager.add(YmtActionFactory.getInstance().createAction(PayAction.class, "付款单", this));
        actionManager.add(YmtActionFactory.getInstance().createAction(LocationAction.class, "发位置", this));
        actionManager.add(YmtActionFactory.getInstance().createAction(CameraAction.class, "拍照片", this));
        actionManager.add(YmtActionFactory.getInstance().createAction(RtcAction.class, "流量电话", this));
    }


    final void hideLoadHistoryButton() {
        // Hiding slides the button by px_250 over 200 ms; showing slides it back to 0 over the
        // same time.
        ObjectAnimator ani = ObjectAnimator.ofFloat(loadHistoryButton, "translationX", getResources().getDimensionPixelOffset(R.dimen.px_250));
        ani.setDuration(200);
        ani.start();
    }

    final void showLoadHistoryButton() {
        ObjectAnimator ani = ObjectAnimator.ofFloat(loadHistoryButton, "translationX", 0);
        ani.setDuration(200);
        ani.start();
    }

    /**
     * Ignores its payload and reloads the orders for the current peer.
     */
    public void refreshOrder(Object obj) {
        refreshOrder();
    }

    /**
     * 接收服务端推送消息方法（注册接收消息的地方）
     *
     * @param list
     */
    public void onPushMsg(ArrayList<YmtMessage> list) {
        // Hands pushed messages to the presenter together with the current dialog id and peer uid.
        mPresenter.pushMessageList(list, dialogId, peerUid);
    }

    /**
     * Ignores the action string and sends the location directly.
     */
    public void onChatAction(String action) {
        sendLocationDirect();
    }

    /**
     * 刷新订单
     */
    public void refreshOrder() {
        mPresenter.loadOrderInfo(peerUid);
    }

    /**
     * Traced variant. trace_attach, not msgextra, becomes the built message's extra, and msgextra
     * goes only to sendMsg along with trace_id. Example: a phrase tap sends trace id "send_phrase"
     * with both extras empty.
     */
    public void sendMessage(final String msg, final int msgtype, final String msgextra, final String trace_id, final String trace_attach, final SendMessageCallBack callBack) {
        // messageSender is normally built in parseIntent. If it is still null, the current intent
        // is parsed again.
        if (messageSender == null) {
            parseIntent(getIntent());
        }

        YmtMessage ymtMessage = messageSender.buildMessage(msg, msgtype, trace_attach);
        if (messageList == null) {
            messageList = new ArrayList<>();
        }

        // The message is shown before the network call. Success and sendMessageFailed later
        // trigger a full refresh to pick up its final state.
        messageList.add(ymtMessage);

        placeholderHook();

        notifyNewMessage();// 通知消息更新
        go2Bottom();
        refreshVideoRecordState();

        // Each send restarts the 180 s (180 * 1000 ms) countdown to displayRTCVideo.
        if (timeoutRunnable == null) {
            timeoutRunnable = () -> displayRTCVideo();
        }
        uiHandler.removeCallbacks(timeoutRunnable);
        uiHandler.postDelayed(timeoutRunnable, 180 * 1000);
        messageSender.sendMsg(ymtMessage, msgextra, trace_id, new SendMessageCallBack() {
            @Override
            public void onMessageSendSuccess(YmtMessage message) {
                refreshMessages();
                // the server gives a new dialog its id: the page takes it (delete, read marks)
                if (!TextUtils.isEmpty(message.getDialog_id())) {
                    dialogId = message.getDialog_id();
                }
                if (null != callBack)
                    callBack.onMessageSendSuccess(message);
            }

            @Override
            public void onMessageSendError(YmtMessage message) {
                if (null != callBack)
                    callBack.onMessageSendError(message);
            }

            @Override
            public void sendMessageFailed(Throwable exception) {
                // Only sendMessageFailed refreshes the list; onMessageSendError just passes the
                // message to the caller.
                refreshMessages();
                if (null != callBack)
                    callBack.sendMessageFailed(exception);
            }
        });

    }

    @Override
    public void sendMessage(final String msg, final int msgtype, final String msgextra, final SendMessageCallBack callBack) {
        if (messageSender == null) {
            parseIntent(getIntent());
        }
        YmtMessage ymtMessage = messageSender.buildMessage(msg, msgtype, msgextra);
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        messageList.add(ymtMessage);

        placeholderHook();

        notifyNewMessage();// 通知消息更新
        go2Bottom();
        refreshVideoRecordState();

        if (timeoutRunnable == null) {
            timeoutRunnable = () -> displayRTCVideo();
        }
        uiHandler.removeCallbacks(timeoutRunnable);
        uiHandler.postDelayed(timeoutRunnable, 180 * 1000);
        messageSender.sendMsg(ymtMessage, new SendMessageCallBack() {
            @Override
            public void onMessageSendSuccess(YmtMessage message) {
                refreshMessages();
                // the server gives a new dialog its id: the page takes it (delete, read marks)
                if (!TextUtils.isEmpty(message.getDialog_id())) {
                    dialogId = message.getDialog_id();
                }
                if (null != callBack)
                    callBack.onMessageSendSuccess(message);
            }

            @Override
            public void onMessageSendError(YmtMessage message) {
                if (null != callBack)
                    callBack.onMessageSendError(message);
            }

            @Override
            public void sendMessageFailed(Throwable exception) {
                refreshMessages();
                if (null != callBack)
                    callBack.sendMessageFailed(exception);
            }
        });
    }

    final void refreshMessages() {
        // Notifying the adapter while RecyclerView is computing a layout throws an
        // IllegalStateException. In that case the refresh and the scroll are posted to the app
        // handler to run after the pass.
        if (chatRecyclerView.isComputingLayout()) {
            BaseYMTApp.getApp().getHandler().post(() -> {
                adapter.notifyDataSetChanged();
                go2Bottom();
            });
        } else {
            adapter.notifyDataSetChanged();
            go2Bottom();
        }
    }

    final void notifyNewMessage() {
        // Same layout-pass guard as refreshMessages, but for a single insert notice.
        if (chatRecyclerView.isComputingLayout()) {
            BaseYMTApp.getApp().getHandler().post(this::notifyLastItemInserted);
        } else {
            notifyLastItemInserted();
        }
    }

    final void notifyLastItemInserted() {
        try {
            // Assumes the new message is the last item. If the insert notice throws, a full
            // refresh is tried instead, and a second failure is only logged.
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
            try {// notifyItemInserted 失败时改为全量刷新
                adapter.notifyDataSetChanged();
            } catch (Exception e1) {
                LocalLog.log(e1, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void setNewMessageList(ArrayList<YmtMessage> newList) {
        // Only replaces the field. The adapter isn't told until a later setData or refresh.
        messageList = newList;
    }

    @Override
    public YmtMessage buildMessage(String msg, int msgtype, String msgextra) {
        // Builds a message without adding it to the list or sending it.
        return messageSender.buildMessage(msg, msgtype, msgextra);
    }

    @Override
    public void sendMsg(YmtMessage msg, SendMessageCallBack callback) {
        // Does nothing while messageSender is null, for example before the intent has been parsed.
        if (messageSender != null) {
            messageSender.sendMsg(msg, callback);
        }
    }

    @Override
    public YmtMessage sendLocalVideoMessage(final String videoMsg, final String previewPath, final String durationInSecond) {
        YmtMessage.VideoMsgMeta videoMsgMeta = new YmtMessage.VideoMsgMeta();
        videoMsgMeta.preview_url_recorded = "file://" + previewPath;
        videoMsgMeta.video_url = videoMsg;
        videoMsgMeta.duration = durationInSecond;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding pixels. Example: a
        // 720x1280 preview gives preview_width 720 and preview_height 1280.
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(previewPath, options);
        videoMsgMeta.preview_height = options.outHeight;
        videoMsgMeta.preview_width = options.outWidth;
        YmtMessage ymtMessage = messageSender.buildMessage("[短视频]", 5, JsonHelper.toJson(videoMsgMeta));

        messageList.add(ymtMessage);
        messageSender.updateDB(ymtMessage);
        notifyNewMessage();// 通知消息更新
        // The 500 ms delay gives the inserted item time to lay out before the scroll.
        uiHandler.postDelayed(() -> go2Bottom(), 500);
        return ymtMessage;
    }

    @Override
    public void sentMsgOnNet(YmtMessage msg, SendMessageCallBack callback) {
        if (messageSender != null) {
            // Sends an already built message over the network, with empty strings for the extra
            // and the trace id.
            messageSender.sentMsgOnNet(msg, "", "", callback);
        }
    }

    /**
     * 修改对方备注
     */
    public void editUserAlias(final ChatEventAlias event) {
        // The alias becomes remark, and the title bar is redrawn for the current peer.
        remark = event.alias;
        if (titleBar != null)
            titleBar.refreshTitleBar(peerUid, peerName);
    }

    public void sendText(String text) {
        // The input is cleared before the send starts. The message goes as type 1, and its
        // failures are ignored by the empty callback.
        messageInput.setText("");
        this.sendMessage(text, 1, "", new SendMessageCallBack() {
            @Override
            public void sendMessageFailed(Throwable exception) {
            }
        });
    }


    private void handleIntent(final Intent intent) {
        parseIntent(intent);


        // The presenter works from the fields parseIntent just set, plus the raw intent.
        mPresenter.resolveIntentData(fromNotification, targetMsgId, dialogId, helloText, peerUid, autoSendText, intent);

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Reads a field named mUnBinder by reflection and, if it holds a bound UnBinder, unbinds
        // it and clears the field. This class's own unBinder field is separate and stays bound
        // until onDestroy.
        UnBinder unBinder = (UnBinder) ReflectUtil.getFieldValue(NativeChatDetailActivity.this, "mUnBinder");
        if (unBinder != null && !unBinder.isUnbind()) {
            unBinder.unbind();
            ReflectUtil.setFieldValue(NativeChatDetailActivity.this, "mUnBinder", null);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void updateSendButtonState() {
        // Voice mode always shows the more button. In text mode, an empty input shows more and
        // sends the status 5 ack. Any text shows send and sends the status 4 ack, at most once per
        // stretch of typing because of messagesAcked.
        if (!isTextType) {
            moreButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            return;
        }
        if (messageInput != null) {
            String msgStr = messageInput.getText().toString();
            if (TextUtils.isEmpty(msgStr)) {
                moreButton.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.GONE);
                ackMessagesUnread();
            } else {
                moreButton.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
                ackMessagesRead();
            }
        }
    }

    //显示功能页面
    private void showFunctionPanel() {
        functionLayout.setVisibility(View.VISIBLE);
        // For an official peer, or when the current account is official, ordering is hidden and
        // disabled. reserveText becomes INVISIBLE, which keeps its space; the other branch uses
        // GONE, which removes it.
        if (YmtChatManager.getInstance().isOfficialId(peerUid) || UserInfoManager.getInstance().isOfficialAccount()) {
            createOrderLayout.setVisibility(View.GONE);
            reserveText.setVisibility(View.INVISIBLE);
            createOrderLayout.setEnabled(false);
        } else {
            createOrderLayout.setVisibility(View.VISIBLE);
            reserveText.setVisibility(View.GONE);
            createOrderLayout.setEnabled(true);
        }
        // Opening the panel forces text input mode.
        resetInputMode();
        isFunctionShowing = true;
    }

    public void hideFunctionView() {
        functionLayout.setVisibility(View.GONE);
        isFunctionShowing = false;
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when no explicit user request opened it.
        imm.showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
    }


    @Override
    public void hideSoftInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }

    @Override
    public void showOrHidePhrasePanel() {
        // Both branches act after 100 ms, so the keyboard has time to hide first. Opening closes
        // the function and emoji panels and switches to ADJUST_PAN. Closing also closes them but
        // leaves the soft-input mode unchanged.
        if (!isPhraseShowing) {
            hideSoftInput();
            messageInput.clearFocus();
            StatServiceUtil.trackEvent("native_chat_page", "function", "点击快捷短语入口");
            messageInput.postDelayed(() -> {
                showPhrasePanel();
                hideFunctionView();
                hideEmojiView();
                go2Bottom();
            }, 100);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            messageInput.postDelayed(() -> {
                hidePhraseView();
                hideFunctionView();
                hideEmojiView();
                go2Bottom();
            }, 100);

        }
    }

    private void initFunctionViews() {
        //加号输入面板
        functionLayout = (RelativeLayout) findViewById(R.id.rl_function);

        TextView photoTextView = (TextView) findViewById(R.id.tv_take_photo);
        reserveText = (TextView) findViewById(R.id.tv_reserve);
        RelativeLayout shiPinRl = (RelativeLayout) findViewById(R.id.rl_send_img);
        TextView productTextView = (TextView) findViewById(R.id.tv_choose_product);
        emojiSwitchView = (ImageView) findViewById(R.id.iv_choose_emoji_message);
        sendFunctionLayout = (RelativeLayout) findViewById(R.id.rl_send_function);
        quickMessageLayout = (LinearLayout) findViewById(R.id.ll_quick_message);
        //加号输入面板 我要下单
        createOrderLayout = (RelativeLayout) findViewById(R.id.rl_create_order);
        createOrderLayout.setOnClickListener(this);
        emojiSwitchView.setOnClickListener(this);
        RelativeLayout tvLocation = (RelativeLayout) findViewById(R.id.tv_location);
        tvLocation.setOnClickListener(this);
        photoTextView.setOnClickListener(this);
        shiPinRl.setOnClickListener(this);
        productTextView.setOnClickListener(this);

        //监听手机键盘弹起或收缩，记录键盘高度
        final View activityRootView = findViewById(R.id.rl_root);
        final Rect r = new Rect();
        // Runs on every global layout and uses the visible frame to infer the keyboard's state and
        // height.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //获取当前界面可视部分
            activityRootView.getWindowVisibleDisplayFrame(r);
            if (!keyboardMeasured) {
                // Keyboard height estimate: root height minus the visible frame's bottom and top.
                // Example: root 2340, frame top 80 and bottom 1400 give 860.
                int heightDifference = activityRootView.getRootView().getHeight() - r.bottom - r.top;
                // Only a height at least as large as the current keyboardHeight is taken. A height
                // over 100 px is also stored through the preference provider on an io thread, for
                // later opens of the page.
                if (heightDifference >= keyboardHeight) {
                    if (heightDifference > 100) {
                        Observable.just(null).map(o -> {
                            IChatUserPreferencesProvider provider = YmtUserChatHolder.getInstance().getPreferencesProvider();
                            if (provider != null) {
                                provider.setDialogCount(heightDifference);
                            }
                            return null;
                        }).subscribeOn(Schedulers.io())
                                .subscribe();
                    }
                    keyboardHeight = heightDifference;
                    ((LinearLayout.LayoutParams) functionLayout.getLayoutParams()).height = keyboardHeight;
                }
                // Over 100 px counts as a keyboard and stops further measuring. A smaller
                // difference means the keyboard is closed, so the status 5 ack is sent.
                if (heightDifference > 100) {
                    keyboardMeasured = true;
                } else {
                    ackMessagesUnread();
                }
            }
            // Checked on every layout, measured or not: a gap under 100 px below the visible frame
            // is treated as keyboard closed.
            if (activityRootView.getRootView().getHeight() - r.bottom < 100) {
                ackMessagesUnread();
            }
        });
        // 读取保存的键盘高度作为加号面板高度
        Observable.just(null).map(o -> {
            IChatUserPreferencesProvider provider = YmtUserChatHolder.getInstance().getPreferencesProvider();
            if (provider != null) {
                return provider.getDialogCount();
            }
            return getResources().getDimensionPixelSize(R.dimen.px_518);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(height -> {
                    keyboardHeight = height;
                    ((LinearLayout.LayoutParams) functionLayout.getLayoutParams()).height = height;
                });

    }


    private void initPhraseViews() {
        RelativeLayout morePhraseRl = (RelativeLayout) findViewById(R.id.rl_add_quick_message);
        morePhraseRl.setOnClickListener(this);
        ListView phraseListView = (ListView) findViewById(R.id.lv_quick_message);
        phraseListView.setOnItemClickListener((parent, view, position, id) -> {
            if (phraseAdapter != null) {
                List<PhraseEntity> phrases = phraseAdapter.getEntities();
                // The tapped row indexes into the adapter's phrase list. A phrase with empty text
                // is tracked but not sent.
                if (phrases != null && !phrases.isEmpty()) {
                    PhraseEntity phrase = phrases.get(position);
                    if (phrase != null) {
                        StatServiceUtil.trackEvent("native_chat_page", "click", "send_phrase_message", "", "" + phrase.phrase);
                        if (!TextUtils.isEmpty(phrase.phrase)) {
                            sendMessage(phrase.phrase, 1, "", "send_phrase", "", new SendMessageCallBack() {

                                @Override
                                public void sendMessageFailed(Throwable exception) {

                                }
                            });
                        }
                    }
                }
            }
        });
        phraseAdapter = new PhraseAdapter(this);
        // The adapter reports the start and end of its own work, and a progress dialog shows in
        // between.
        phraseAdapter.setOnPhraseProgressListener(new PhraseAdapter.OnPhraseProgressListener() {

            @Override
            public void onProgressStart() {
                showProgressDialog();
            }

            @Override
            public void onProgressEnd() {
                dismissProgressDialog();
            }
        });
        phraseListView.setAdapter(phraseAdapter);
        // Phrases for this peer load after the list and adapter exist; they arrive through
        // refreshPhraseData.
        mPresenter.fetchPhrases(peerUid);
    }

    /**
     * 请求数据
     *
     * @param peerUid
     */
    private void loadPeerData(long peerUid) {

        mPresenter.checkFocusStatus(peerUid);
    }

    private void sendSystemMessage(String msg) {
        // Type 24 message added only to the local list. It is never passed to messageSender for
        // sending.
        YmtMessage ymtMessage = messageSender.buildMessage(msg, 24, "");
        messageList.add(ymtMessage);
        notifyNewMessage();// 通知消息更新
        go2Bottom();
    }


    private void callCustomerService() {
        // Calls through CallTransferManager.call400 with source "chatting" and the peer uid.
        CallTransferManager.getInstance().call400(this, "chatting", "" + peerUid, peerUid);
    }


    private View createEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_my_home_no_data, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // Hides the no-data text and button, so the empty state is only the gray background.
        view.findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        view.findViewById(R.id.btn_no_data).setVisibility(View.GONE);
        view.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
        return view;
    }

    private void parseIntent(Intent intent) {
        peerName = intent.getStringExtra("peer_name");
        peerIconUrl = intent.getStringExtra("peer_icon_url");
        dialogId = intent.getStringExtra("dialog_id");
        helloText = intent.getStringExtra("hello");
        autoSendText = intent.getStringExtra("auto_send_text");
        shootIcon = intent.getStringExtra("shootIcon");
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so a missing extra ends
            // here as well and gives 0.
            dialogType = Integer.parseInt(intent.getStringExtra("dialog_type"));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
            dialogType = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }

        try {
            peerUid = Long.parseLong(intent.getStringExtra("peer_uid"));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
            peerUid = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }


        try {
            peerType = Integer.parseInt(intent.getStringExtra("peer_type"));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
            peerType = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }


        String hasText = intent.getStringExtra("from_notification");
        if ("1".equals(hasText)) {
            fromNotification = true;
        }
        String id = intent.getStringExtra("target_msg_id");
        try {
            // Unlike the fields above, a missing or non-numeric target_msg_id keeps the previous
            // value instead of resetting it.
            targetMsgId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/activity/NativeChatDetailActivity");
        }
        if (targetMsgId > 0) {
            highLightStr = intent.getStringExtra("hight_light_str");
        }
        String objectId = intent.getStringExtra("object_id");
        String serviceSource = intent.getStringExtra("service_source");

        // Needs a dialog id or a peer uid. With neither, the page toasts and closes before
        // messageSender is built.
        if (TextUtils.isEmpty(dialogId) && peerUid == 0) {
            runOnUiThread(() -> {
                ToastUtil.show("用户id参数错误");
                finish();
            });
            return;
        } else if (!TextUtils.isEmpty(dialogId)) {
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

        } else if (peerUid != 0) {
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
        // Built from whatever was resolved above. The dialog id may still be empty for a chat that
        // has no dialog yet.
        messageSender = new MessageSender(dialogId, dialogType, peerUid, peerType, peerName, peerIconUrl, serviceSource, objectId, "", shootIcon);
        messageSender.setThisConversion(conversation);

        // Chatting with yourself, with peer type 0, closes the page. messageSender has already
        // been built by then.
        if (YmtChatManager.isCurrentUser(peerUid) && peerType == 0) {
            runOnUiThread(() -> {
                ToastUtil.show("不能和自己进行聊天~");
                finish();
            });
            return;
        } else {
            // runOnUiThread runs the block at once when already on the main thread, as in
            // onCreate. So actions, tips and the assured-pay check start before the rest of
            // onCreate goes on.
            runOnUiThread(() -> {
                initActions();
                loadUserInfo();
                initPresenterData();
            });
        }
    }

    //刷新对话状态
    private void refreshConversationState() {
        // Only for peer type 0 with a real peer uid are the follow status, online state and
        // toolbar refreshed. Other chats just hide the header tip.
        if (peerType == 0 && peerUid != 0) {//集市
            loadPeerData(peerUid);
            loadPeerInfo();
            if (toolBar != null && actionManager != null) {
                toolBar.updateTools(actionManager.getActions());
            }
        } else {
            headerTipView.setVisibility(View.GONE);
        }
        if (conversation != null && !TextUtils.isEmpty(conversation.getRemark()))
            remark = conversation.getRemark();

        //清除notification
        if (conversation != null) {
            // The conversation's native id, cast to int, is the notification id to cancel.
            YmtChatManager.getInstance().cancelNotification((int) conversation.getNative_id());
        }

        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId(dialogId);
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Marks this dialog as the one being chatted again after onPause cleared it.
        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId(dialogId);

        // The RTC manager's flag becomes one customer-service call. Clearing the flag first stops
        // later resumes from calling again.
        if (rtcManager != null && rtcManager.getToTele()) {
            rtcManager.setToTele(false);

            callCustomerService();
        }

        refreshOrder();//刷新订单
        if (mPresenter != null) {
            mPresenter.checkSupplyTools();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An empty id marks no dialog as being chatted while the page is in the background.
        YmtChatCoreManager.getInstance().getMessageHandle().setChattingDialogId("");
        if (sensorManager != null) {
            sensorManager.unregister();
            sensorManager.release();
        }
        if (voiceManager != null) {
            voiceManager.stopPlayback(true);
        }
        if (audioInputLayout != null) {
            audioInputLayout.cancelTimer();
        }
        // Leaving the page always sends the status 5 ack if status 4 was sent, and resets the
        // pair.
        ackMessagesUnread();
        messageInput.clearFocus();
    }

    private void loadPeerInfo() {
        mPresenter.checkPeerOnline(peerUid);
    }


    /**
     * 显示分析提示
     *
     * @param o
     */
    public void showAnalysisTip(Object o) {
        // Posts a user-guide event anchored to the title bar, which closes on touch.
        UserGuideEventEntity event = new UserGuideEventEntity();
        event.view = titleBar;
        event.content = "通过示例平台安全号码打电话，产生了纠纷才有保障呦~";
        event.ontouchDismiss = true;
        RxEvents.getInstance().post("show_user_guide", event);
    }

    /**
     * 退出登录后关闭页面
     */
    public void onLogout(Object o) {
        finish();
    }


    public static Intent getIntent2Me(Context context, String uid, String peerType, String peerName,
                                      String peerIconUrl, String serviceSource,
                                      String objectId) {

        // Every entry is tracked with its source and object id before the intent is built.
        StatServiceUtil.trackEvent(
                "message_entry",
                "from",
                serviceSource,
                objectId,
                null);

        IChatUserAppProvider provider = YmtUserChatHolder.getInstance().getAppProvider();
        // Without an app provider, a fixed package-style string takes the place of the user id.
        Intent intent = (provider != null) ? newIntent(provider.getUserId(), NativeChatDetailActivity.class) : newIntent("com.cyrotec.app.mass.user", NativeChatDetailActivity.class);
        intent.putExtra("peer_uid", uid);
        intent.putExtra("peer_type", peerType);
        intent.putExtra("object_id", objectId);
        intent.putExtra("peer_name", peerName);
        intent.putExtra("peer_icon_url", peerIconUrl);
        String serviceSourceTmp = serviceSource;
        // Sources sharing one of the four business prefixes collapse to that prefix, and anything
        // else passes through unchanged. Example: "business_seller_have_product_x" becomes
        // "business_seller_have_product".
        if (serviceSource != null) {
            if (serviceSource.startsWith("business_purchaser_have_product")) {
                serviceSourceTmp = "business_purchaser_have_product";
            } else if (serviceSource.startsWith("business_purchaser_no_product")) {
                serviceSourceTmp = "business_purchaser_no_product";
            } else if (serviceSource.startsWith("business_seller_have_product")) {
                serviceSourceTmp = "business_seller_have_product";
            } else if (serviceSource.startsWith("business_seller_no_product")) {
                serviceSourceTmp = "business_seller_no_product";
            }
        }
        // The unknown-source toast appears only in debug builds. The value is stored in the intent
        // either way.
        if (!YmtChatManager.SOURCES.contains(serviceSourceTmp) && BaseYMTApp.getApp().isDebug()) {
            ToastUtil.show("未知的SERVICE_SOURCE类型:\"" + serviceSourceTmp + "\",请在YmtChatManager中注册并告知后端IM责任人");
        }
        intent.putExtra("service_source", serviceSourceTmp);
        return intent;
    }

    /**
     * 接收好友分享消息方法
     *
     * @param intent
     */
    public void updateMessageStatus(final Intent intent) {
        // Shared-message handling is done by the presenter on the current list and peer.
        mPresenter.updateMessageStatus(intent, dialogType, messageList, peerUid, peerName);
    }

    /**
     * 接收重发消息方法
     *
     * @param msg
     */
    public void updateMessageStatus(final YmtMessage msg) {
        // Resend handling goes to the presenter's withdraw path with the peer name.
        mPresenter.withdrawMessage(msg, peerName);
    }


    public void updateMessageDeleteStatus(YmtMessage ymtMessage) {
        // Deletion is keyed on the current dialogId, which may have been replaced after a first
        // send.
        mPresenter.deleteMessage(dialogId, ymtMessage);

    }

    final void loadUserInfo() {
        // Fetches the violation tips for this peer.
        mPresenter.fetchViolationTips(peerUid);
    }

    /**
     * 关闭某个违规TIPS
     */
    private void closeViolationTips() {
        mPresenter.closeViolationTips(peerUid);
    }

    /**
     * 重新编辑
     *
     * @param str
     */
    public void editMessage(String str) {
        messageInput.setText(str);
        // The cursor goes to the end of the restored text.
        messageInput.setSelection(messageInput.length());
    }

    /**
     * 接收放心付合同
     *
     * @param event
     */
    public void receiveContractInfo(AssuredMsgMeta event) {
        // Only a contract for this page's peer is sent, as a type 19 message carrying the event as
        // JSON.
        if (event.peer_uid == peerUid) {
            sendMessage("[放心付合同]", 19, JsonHelper.toJson(event), new SendMessageCallBack() {
                @Override
                public void sendMessageFailed(Throwable exception) {
                }
            });

        }
    }

    /**
     * 自动回复卡片
     *
     * @param event
     */
    public void autoReplySendQuestion(AutoReplyCardMsgMeta.Question event) {
        // Sends the question text as type 32, with its id as the extra and trace id
        // "chat_question".
        sendMessage(event.question, 32, String.valueOf(event.id), "chat_question", "", new SendMessageCallBack() {
            @Override
            public void sendMessageFailed(Throwable exception) {
            }
        });
    }

    public void autoSendMessage(String msg) {
        sendMessage(msg, 1, "", new SendMessageCallBack() {
            @Override
            public void sendMessageFailed(Throwable exception) {

            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the re-parse in sendMessage, see the new
        // extras.
        setIntent(intent);
        handleIntent(intent);
        if (titleBar != null)
            titleBar.initData(peerName, peerUid, dialogId);
    }

    @Override
    public void finish() {
        // Saves the draft and the input mode under dialogId before closing; with no dialog id,
        // nothing is saved. finish can run before the views exist (unverified phone), hence the
        // null check on messageInput.
        String saveText = "";
        if (messageInput != null && messageInput.getText() != null) {
            saveText = messageInput.getText().toString().trim();
        }


        if (!TextUtils.isEmpty(dialogId)) {
            YmtPluginApp.getPluginPrefrs().save(dialogId + "_isTextType", isTextType);
            mPresenter.saveDraft(dialogId, saveText);
        }
        super.finish();
    }


    @Override
    public void onBackPressed() {
        // Back first stops a running refresh, then closes the function panel, and only after that
        // leaves the page.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        } else {
            if (isFunctionShowing) {
                hideFunctionView();
                go2Bottom();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                hideImm();
                super.onBackPressed();
            }
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * 跳转到聊天设置页面
     */
    @Override
    public void onNavigatorSetting(UserInfoEntity userInfoEntity) {
        // Starts the settings page. Values come from the fetched user info when there is one,
        // otherwise from this page's own fields.
        Intent intent = createIntent(MoreContactsChatSettingsActivity.class);
        intent.putExtra("peer_uid", peerUid);
        intent.putExtra("dialog_id", dialogId);
        if (userInfoEntity != null) {
            intent.putExtra("nickname", userInfoEntity.getPeer_name());
            intent.putExtra("avatar", userInfoEntity.getPortrait());
            intent.putExtra("remark", userInfoEntity.getRemark());
            intent.putExtra("address", userInfoEntity.getLocation());
            intent.putExtra("shootIcon", userInfoEntity.getTarget_shoot_icon());
        } else {
            //个人信息没有返回时用本地对话信息
            intent.putExtra("nickname", peerName);
            intent.putExtra("avatar", peerIconUrl);
            intent.putExtra("dialog_id", dialogId);
            intent.putExtra("remark", remark);
            intent.putExtra("shootIcon", shootIcon);
        }
        startActivity(intent);
    }

    /**
     * 更新消息状态
     */
    public void refreshDataSet(Object o) {
        // Gives the adapter the current list, scrolls to the end and hides the RTC video prompt
        // when that feature is on.
        adapter.setData(messageList);
        go2Bottom();
        refreshVideoRecordState();
    }


    private void resetInputMode() {
        isTextType = true;
        updateInputMode();
    }

    final void updateInputMode() {
        // Voice mode hides the keyboard and every panel before swapping the input rows. Both modes
        // end by updating the send/more buttons.
        if (isTextType) {
            voiceSwitchView.setImageResource(R.drawable.im_voice_icon);
            textInputLayout.setVisibility(View.VISIBLE);
            audioInputLayout.setVisibility(View.GONE);
        } else {
            hideImm();
            hideEmojiView();
            hideFunctionView();
            hidePhraseView();
            voiceSwitchView.setImageResource(R.drawable.im_keyboard_icon);
            textInputLayout.setVisibility(View.GONE);
            audioInputLayout.setVisibility(View.VISIBLE);
        }
        updateSendButtonState();
    }

    final void ackMessagesRead() {
        if (!messagesAcked) {
            // The status 4 ack is sent with an empty pointer array.
            long[] latestMsgPtrs = new long[0];
            messagesAcked = true;
            YmtChatCoreManager.getInstance().getMessageHandle().ackMessageStatus(dialogId, peerUid, 4, latestMsgPtrs);
        }
    }

    final void ackMessagesUnread() {
        // The status 5 ack is sent only when status 4 was sent. The flag is cleared either way.
        if (messagesAcked) {
            long[] latestMsgPtrs = new long[0];
            YmtChatCoreManager.getInstance().getMessageHandle().ackMessageStatus(dialogId, peerUid, 5, latestMsgPtrs);
        }
        messagesAcked = false;
    }

    /**
     * 发送图片、视频在后台线程调用刷新
     *
     * @param ymtMessage
     */
    @Override
    public synchronized void realUploaderBeforeUpdateUI(YmtMessage ymtMessage) {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        placeholderHook();

        // The list is changed on the main thread, so the adapter never sees it change from the
        // upload thread.
        runOnUiThread(() -> {
            messageList.add(ymtMessage);
            notifyNewMessage();
            go2Bottom();
        });
    }

    public void goBottomDelay() {
    }

    @Override
    public void sendImageMsgSuccess() {
        // Same layout-pass guard as refreshMessages. The scroll runs right away even when the
        // refresh was posted.
        if (chatRecyclerView.isComputingLayout()) {
            BaseYMTApp.getApp().getHandler().post(() -> {
                adapter.notifyDataSetChanged();
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        go2Bottom();
    }

    @Override
    public void checkAdviceBefore() {
        placeholderHook();
    }

    @Override
    public void sendImageMsgFailureByUIThread(YmtMessage ymtMessage) {
        // The failed message gets status 3, and the list is redrawn on the main thread.
        runOnUiThread(() -> {
            ymtMessage.setStatus(3);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void clearInputMessage() {
        messageInput.setText("");
    }

    @Override
    public void showProgressDialog(Activity context, String text) {
        DialogHelper.showProgressDialog(context, text);
    }


    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void resolveIntentDataSuccess() {
        // A null sender means parseIntent stopped early, and the page closes.
        if (messageSender == null) {
            finish();
            return;
        }
        // A self chat stops here, before the adapter or conversation state are set up.
        if (YmtChatManager.isCurrentUser(peerUid)) return;
        // Tells the adapter which message to locate and what text to highlight.
        adapter.setSession(targetMsgId, highLightStr);// 是否需要定位某个特定消息
        adapter.setEmptyView(createEmptyView());
        adapter.notifyDataSetChanged();

        refreshConversationState();
        // Official chats lose the pay and RTC actions and the order and video-call entries.
        // INVISIBLE keeps their space in the layout.
        if (YmtChatManager.getInstance().isOfficialId(peerUid) || UserInfoManager.getInstance().isOfficialAccount()) {
            removeActionTool(PayAction.class);
            removeActionTool(RtcAction.class);
            createOrderLayout.setVisibility(View.GONE);
            reserveText.setVisibility(View.INVISIBLE);
            createOrderLayout.setEnabled(false);
            videoChatView.setVisibility(View.INVISIBLE);
            videoChatView.setEnabled(false);
        }

        // A stored draft refills the input, and the TextWatcher then updates the buttons.
        if (conversation != null && !TextUtils.isEmpty(conversation.getDraft())) {
            messageInput.setText(conversation.getDraft());
        }
        // Restores the per-dialog input mode, defaulting to text.
        isTextType = YmtPluginApp.getPluginPrefrs().getBool(dialogId + "_isTextType", true);
        updateInputMode();
        mPresenter.sendAutoReply(peerUid);
    }

    @Override
    public void refreshOrderSuccess(ChatOrderListEntity entity) {
        if (orderFragments != null) {
            // The fragment list and the dots are rebuilt from scratch on every result.
            orderFragments.clear();
        }
        indicatorLayout.removeAllViews();
        if (entity != null && entity.order_list != null && entity.order_list.size() > 0) {
            //显示
            if (orderView.getVisibility() == View.GONE) {
                orderView.setVisibility(View.VISIBLE);
                orderView.postDelayed(() -> {
                    go2Bottom();
                }, 100);
            }


            boolean seeAll = false;
            // Each order card gets show_all_btn set to true only when there is more than one
            // order.
            if (entity.order_list.size() > 1) {
                seeAll = true;
            }
            for (ChatOrderListItemEntity item : entity.order_list) {
                ChatOrderFragment chatOrderFragment = new ChatOrderFragment();
                Bundle bundle = new Bundle();

                String orderJson = JsonHelper.toJson(item);
                bundle.putString("order_entity", orderJson);
                bundle.putBoolean("show_all_btn", seeAll);
                chatOrderFragment.setArguments(bundle);
                orderFragments.add(chatOrderFragment);
            }
            //订单有多张时需要滑动，这时候就要显示indicator
            if (entity.order_list.size() == 1) {
                indicatorLayout.setVisibility(View.GONE);
            } else {
                indicatorLayout.setVisibility(View.VISIBLE);
                // One dot per order, the first marked as checked, with a right margin on every dot
                // but the last. Example: 3 orders give dots 0 (checked), 1 and 2, with margins on
                // 0 and 1.
                for (int i = 0; i < entity.order_list.size(); i++) {
                    ImageView imageView = new ImageView(this);
                    if (i == 0) {
                        imageView.setImageResource(R.drawable.indicator_spot_checked);
                    } else {
                        imageView.setImageResource(R.drawable.indicator_spot_normal);
                    }
                    indicatorLayout.addView(imageView);
                    if (i != entity.order_list.size() - 1) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.px_10), 0);
                    }
                }
            }
            // A new pager adapter is set each time. It reads orderFragments, which was just
            // cleared and refilled.
            orderPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int i) {
                    return orderFragments.get(i);
                }

                @Override
                public int getCount() {
                    return orderFragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return "" + position;
                }
            });
            orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // On each page change, only the dot at the selected index is marked as
                    // checked.
                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
                        if (i == position) {
                            imageView.setImageResource(R.drawable.indicator_spot_checked);
                        } else {
                            imageView.setImageResource(R.drawable.indicator_spot_normal);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            orderView.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            orderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshOrderFailure() {
        orderView.setVisibility(View.GONE);
    }

    @Override
    public void initAssuredPaySuccess() {
        assuredLayout.setVisibility(View.VISIBLE);
        // AssuredAction is added only when both the action manager and the toolbar exist.
        if (actionManager != null && toolBar != null) {
            actionManager.add(YmtActionFactory.getInstance().createAction(AssuredAction.class, "放心付", this));
            if (toolBar != null) {
                toolBar.updateTools(actionManager.getActions());
            }
        }
    }

    @Override
    public void initAssuredPayFailure() {
        assuredLayout.setVisibility(View.INVISIBLE);
        // Hides the assured entry but keeps its space, and takes the action out of the toolbar.
        removeActionTool(AssuredAction.class);
    }

    @Override
    public void hideViolationTips() {
        violationTipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWhiteListGuidePopUp() {
        int clickGoGuideSetting = YmtPluginApp.getPluginPrefrs().getInt("click_go_guide_setting");
        int clickIgnoreGuideSetting = YmtPluginApp.getPluginPrefrs().getInt("click_ignore_guide_setting");

        // Shows the popup only while the go count is 0 or less and the ignore count is 2 or less.
        // Example: ignore counts 0, 1 and 2 still show it; after the third ignore the count is 3
        // and it stops. One "go" tap also stops it.
        if (clickGoGuideSetting <= 0 && clickIgnoreGuideSetting <= 2) {
            PopupViewManager.getInstance().showPopup_2(this, "生意伙伴联系不上您了", "开启“自启动”和“后台耗电”功能才能收到对方的生意消息", "前去开启",
                    v -> {
                        YmtPluginApp.getPluginPrefrs().save("click_go_guide_setting", clickGoGuideSetting + 1);
                        PluginWorkHelper.jump("settings");
                    }, "错失良机", v -> {
                        YmtPluginApp.getPluginPrefrs().save("click_ignore_guide_setting", clickIgnoreGuideSetting + 1);
                    }, false);
        }
    }

    @Override
    public void violationInformationSuccess(NativeChatUserApi.ChatDetailTipsResponse.TipsResultEntity result) {
        violationTipsLayout.setVisibility(View.VISIBLE);
        String content = result.content;
        // Empty content or an empty URL leaves the previous text or tag in place.
        if (!TextUtils.isEmpty(content)) {
            violationTipsText.setText(content);
        }
        String targetUrl = result.target_url;
        if (!TextUtils.isEmpty(targetUrl)) {
            violationDetailView.setTag(targetUrl);
        }
    }

    @Override
    public void violationInformationFailure() {
        violationTipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void checkCallInfo() {
        // Takes the call action out of the toolbar.
        removeActionTool(CallAction.class);
    }

    @Override
    public void checkIsFocusSuccess(CommonApi.CheckCollectSupplyShopResponse.CollectResultEntity response) {
        // remark and peerIconUrl take the response values as given. The in-memory conversation is
        // updated only with non-empty values.
        remark = response.remark;
        String depiction = response.depiction;
        peerIconUrl = response.avatar_img;
        if (conversation != null) {
            if (!TextUtils.isEmpty(remark))
                conversation.setRemark(remark);
            if (!TextUtils.isEmpty(depiction))
                conversation.setDescription(depiction);
            if (!TextUtils.isEmpty(peerIconUrl)) {
                conversation.setPeer_icon_url(peerIconUrl);
            }
        }
        if (response.follow != 3) {
            int follow = response.follow;
        }
    }

    @Override
    public void showOnlineStatus() {
        if (conversation != null) {
            conversation.setOnline_status(1);
        }
        // The flag is kept so setOnlineState can apply it again later.
        isOnline = true;
        if (titleBar != null) {
            titleBar.setOnlineState(true);
        }
    }

    @Override
    public void showOfflineStatus() {
        if (conversation != null) {
            conversation.setOnline_status(0);
        }
        isOnline = false;
        if (titleBar != null)
            titleBar.setOnlineState(false);
    }

    @Override
    public void notifyItemRemoved(int pos) {
        adapter.notifyItemRemoved(pos);
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setSummary(String summary) {
        if (conversation != null) {
            conversation.setSummary(summary);
        }
    }

    @Override
    public void onPushMsgSuccess(ArrayList<YmtMessage> list) {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        // Pushed messages are merged into the list, duplicates removed, and the rest reordered.
        // Clearing and refilling keeps the same list object that the adapter holds.
        messageList.addAll(list);
        List<YmtMessage> noDupeList = YmtChatManager.getInstance().removeDuplicateMessages(messageList);// 去重
        messageList.clear();
        messageList.addAll(noDupeList);
        YmtChatCoreManager.getInstance().getMessageHandle().reorderMessages(messageList);
        adapter.notifyDataSetChanged();
        go2Bottom();
        refreshVideoRecordState();
        // A received push cancels the pending RTC video prompt.
        if (timeoutRunnable != null)
            uiHandler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public void refreshPhraseData(List<PhraseEntity> list) {
        if (phraseAdapter != null) {
            phraseAdapter.addAll(list);
        }
    }

    @Override
    public void addPhraseSuccess(PhraseEntity entity, InputDialogBuild inputDialogBuild) {
        if (phraseAdapter != null) {
            phraseAdapter.addPhrase(entity);
        }
        // The dialog stays open until the presenter reports success; a failure only shows a toast.
        inputDialogBuild.dismiss();
    }

    @Override
    public void addPhraseFailure(String msg) {
        ToastUtil.showInCenter("添加快捷语失败");
    }

    private void loadInitialData() {
        mPresenter.fetchImEntry();
    }

    private void refreshVideoRecordState() {
        // When the video-record switch is on, the RTC video prompt is hidden and the list redrawn.
        if (adapter != null && ClientConfigManager.getVideoRecordSwitch()) {
            adapter.setShowRtcVideo(false);
            adapter.notifyDataSetChanged();
        }
    }

    private void initPresenterData() {
        mPresenter.initAssuredPay();
    }

    private void removeActionTool(Class<?> aClass) {
        if (toolBar != null) {
            // Does nothing without a toolbar. The toolbar is redrawn only when the action was
            // actually present.
            if (YmtActionFactory.getInstance().hasAction(actionManager, aClass)) {
                actionManager.remove(aClass);
                toolBar.updateTools(actionManager.getActions());
            }
        }
    }

    @Override
    public void onEmojiDeleteClick() {
        if (messageInput != null) {
            // Deletes backward from the cursor in the current input.
            messageInputRef = new WeakReference<>(messageInput);
            EmojiUtils.deleteBackward(messageInputRef);
        }
    }

    @Override
    public void onEmojiItemClick(String emoji) {
        if (messageInput != null) {
            StatServiceUtil.trackEvent(new String[]{"native_chat_page", "function", "表情点击", "source", emoji});
            // A non-empty selection sets the flag, so after the insert the TextWatcher moves the
            // cursor to the end.
            if (messageInput.getSelectionStart() != messageInput.getSelectionEnd()) {
                selectionChanged = true;
            }
            messageInputRef = new WeakReference<>(messageInput);
            EmojiUtils.insertEmoji(messageInputRef, emoji);
        }
    }

    @Override
    public void onHideInputPanel() {
        // Closes the keyboard and all three panels.
        hideSoftInput();
        hideFunctionView();
        hideEmojiView();
        hidePhraseView();
    }

    @Override
    public void isOfficial(boolean isOfficial) {
        if (adapter != null) {
            // Official chats disable taps on avatars in the list.
            adapter.setDisableAvatarClick(isOfficial);
        }
    }

    @Override
    public void isShootIcon(UserInfoEntity userInfoEntity) {
        // The sender keeps both icons for new messages, the list redraws, and shootIcon keeps the
        // peer's icon for the settings page.
        if (messageSender != null) {
            messageSender.setTarget_shoot_icon(userInfoEntity.getTarget_shoot_icon());
            messageSender.setSelf_shoot_icon(userInfoEntity.getSelf_shoot_icon());
            adapter.notifyDataSetChanged();
            shootIcon = userInfoEntity.getTarget_shoot_icon();
        }
    }

    @Override
    public Activity getContainer() {
        return this;
    }

    private void placeholderHook() {
    }

    @Override
    public void setDialogId(String id) {
        // Set by the presenter. Later sends, drafts and acks use this id.
        dialogId = id;
    }

    @Override
    public void setDialogType(int type) {
        dialogType = type;
    }

    final void showEmojiPanel() {
        // Showing emoji forces text mode and turns the emoji button into a keyboard icon; hiding
        // turns it back.
        emojiPanel.setVisibility(View.VISIBLE);
        emojiPanel.showEmojiView();
        resetInputMode();
        emojiSwitchView.setImageResource(R.drawable.chat_show_keyboard);
    }


    public void hideEmojiView() {
        emojiPanel.setVisibility(View.GONE);
        emojiPanel.hideEmojiView();
        emojiSwitchView.setImageResource(R.drawable.chat_show_emoji);
    }

    @Override
    public void showRtcSelector() {
        // The function panel closes before the RTC type chooser pops up over the whole window.
        hideFunctionView();
        SelectRtcChatTypePop rtcChatTypePop = new SelectRtcChatTypePop(this, peerUid, peerName, peerIconUrl);
        rtcChatTypePop.initView();
        rtcChatTypePop.setOnDismissListener(() -> LogUtil.debug(new Object[]{"select rtc chat type dismiss"}));
        rtcChatTypePop.toggle(getWindow().getDecorView());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnBinder unBinder = this.unBinder;
        // Only this class's own UnBinder is released here. The reflected mUnBinder was handled in
        // onStart.
        if (unBinder != null && !unBinder.isUnbind()) {
            this.unBinder.unbind();
        }
        if (timeoutRunnable != null && uiHandler != null) {
            uiHandler.removeCallbacks(timeoutRunnable);
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every action sees every result first, including the codes handled below.
        if (actionManager != null) {
            for (BaseAction action : actionManager.getActions()) {
                action.onActivityResult(requestCode, resultCode, data);
            }
        }
        switch (requestCode) {
            case REQUEST_CODE_VIDEO:
                if (resultCode != RESULT_CANCELED) {
                    String videoFilePath = data.getStringExtra("videoFilePath");
                    String previewFilePath = data.getStringExtra("videoPreviewFilePath");
                    String durationInSecond = data.getStringExtra("videoDurationInSecond");
                    // Only a non-empty video path is uploaded.
                    if (!TextUtils.isEmpty(videoFilePath))
                        uploadVideo(videoFilePath, previewFilePath, durationInSecond);
                }
                break;
            case 135:
                // This result code is forwarded to each order fragment.
                for (Fragment fragment : orderFragments) {
                    fragment.onActivityResult(135, resultCode, data);
                }
                break;
            case 1215:
                // Closes the page unless the result carries key_has_verified as true. A missing
                // result also closes it.
                if (data == null || !data.getBooleanExtra("key_has_verified", false)) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void hidePanelView() {
        // Closes the three panels but not the keyboard.
        hideEmojiView();
        hideFunctionView();
        hidePhraseView();
    }

    @Override
    public long getPeerUId() {
        return peerUid;
    }

    @Override
    public int getPeerType() {
        return peerType;
    }

    public void hidePhraseView() {
        quickMessageLayout.setVisibility(View.GONE);
        isPhraseShowing = false;
    }

    final void showPhrasePanel() {
        quickMessageLayout.setVisibility(View.VISIBLE);
        isPhraseShowing = true;
    }

    @Override
    public void go2Bottom() {
        // The very negative offset asks for the last item's top far above the list. The layout
        // manager holds it at the end of the content, so the bottom of the last message is in
        // view. The plain scrollToPosition after it asks for the same item again.
        if(chatRecyclerView.getLayoutManager() instanceof LinearLayoutManager){
            ((LinearLayoutManager)chatRecyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        }
        chatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public MessageSender getMessageSender() {
        return messageSender;
    }

    @Override
    public void setAdapterMessageSender(MessageSender messageSender) {
        adapter.setMessageSender(messageSender);
    }

    @Override
    public void setMessageList(ArrayList<YmtMessage> messageList) {
        this.messageList = messageList;
    }

    @Override
    public ArrayList<YmtMessage> getMessageList() {
        return messageList;
    }

    @Override
    public void updateData(ArrayList<YmtMessage> messages) {
        adapter.setData(messages);
    }

    @Override
    public void updateInputState(boolean isOnline) {
        if (titleBar != null)
            titleBar.setInputState(isOnline);
    }

    @Override
    public void setOnlineState() {
        if (titleBar != null)
            titleBar.setOnlineState(isOnline);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void addMessageList(List<YmtMessage> messages) {
        // Older messages are put in front of the current ones.
        messageList.addAll(0, messages);
    }

    @Override
    public void refreshMessageDataSuccess(ArrayList<YmtMessage> data) {
        if (chatRecyclerView.isComputingLayout()) {
            BaseYMTApp.getApp().getHandler().post(() -> adapter.notifyDataSetChanged());
        } else {
            adapter.notifyDataSetChanged();
        }
        // The 200 ms delay lets the full refresh lay out before the list scrolls to the position
        // given by the size of data.
        refreshLayout.postDelayed(() -> chatRecyclerView.scrollToPosition(data.size()), 200);
    }

    @Override
    public void showSupplyTools(boolean show) {
        if (show) {
            // addIfAbsent keeps supply and pay from being added twice. Hiding removes both, and
            // either way the toolbar is redrawn.
            actionManager.addIfAbsent(YmtActionFactory.getInstance().createAction(SupplyAction.class, "发商品", this), SupplyAction.class);
            actionManager.addIfAbsent(YmtActionFactory.getInstance().createAction(PayAction.class, "付款单", this), PayAction.class);
        } else {
            removeActionTool(SupplyAction.class);
            removeActionTool(PayAction.class);
        }
        if (toolBar != null) {
            toolBar.updateTools(actionManager.getActions());
        }

    }

    @Override
    public void displayRTCVideo() {
        if (adapter != null && ClientConfigManager.getVideoRecordSwitch()) {
            // When the video-record switch is on, the list shows an RTC video prompt. Tapping it
            // starts a video call with this peer and tracks the event.
            adapter.setRtcVideoClickListener(v -> {
                PluginWorkHelper.goRtc(15, peerUid, peerName, peerIconUrl, 5873);
                StatServiceUtil.trackEvent("record_video", "function", "publish_video_call");
            });
            adapter.setShowRtcVideo(true);
            go2Bottom();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to tracing and then handled as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to the app-state monitor before the normal stop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
