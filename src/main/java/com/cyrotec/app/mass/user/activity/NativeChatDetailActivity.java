/*
 * Runs the chat screen for one conversation with a single peer. It reads peer and dialog
 * identifiers from the launching Intent and the local conversation record on a background thread,
 * builds a MessageSender from them, and binds the shared messages list to
 * NativeChatMessageListAdapter. Outgoing text, product, location, contract, call-record, image,
 * video and voice messages are appended to messages first and then handed to MessageSender; media
 * is uploaded before sending so the message meta carries remote URLs. Incoming messages, typing
 * and status changes, recalls and deletions arrive through RxEvents @Receive methods, which are
 * bound in onCreate and unbound in onDestroy. Voice notes are recorded while the audio bar is
 * held, timed by a chain of TimerTasks, and on two device brands a proximity sensor switches
 * playback between speaker and earpiece.
 */
package com.cyrotec.app.mass.user.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.facebook.infer.annotation.SuppressFieldNotInitialized;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mars.xlog.Log;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.log.uplog.LogEntity;
import com.cyrotec.app.log.uplog.UpLogManager;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.adapter.NativeChatMessageListAdapter;
import com.cyrotec.app.mass.user.adapter.QuickMessageAdapter;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.apiEntity.YmtPluginMessage;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.mass.user.util.MultimediaUtil;
import com.cyrotec.app.mass.user.view.SelectRtcChatTypePop;
import com.cyrotec.app.mass.user.view.VoiceSearchRecordingDialog;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.persistence.FileStorageUtil;
import com.cyrotec.app.persistence.StorageManager;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.api.PublishVoiceUploadApi;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.plugin.common.entity.ShippingAdressEntity;
import com.cyrotec.app.plugin.common.entity.UserGuideEventEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.PluginBitmapUtil;
import com.cyrotec.app.mass.user.util.ReflectUtil;
import com.cyrotec.app.plugin.common.util.RxPrefrences;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.ChooseTakePictureMethodDialogNewStyle;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.HeaderTipView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.push.ymtpush.YmtPushClientLocalManager;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Click, long-click and touch callbacks of many views are routed to this class: onClick dispatches
 * by view id, onLongClick starts voice recording and onTouch drives the hold-to-talk bar.
 */
@PageID("page_native_chat_detail")
@PageName("聊天|聊天详情页面")
@NBSInstrumented
public class NativeChatDetailActivity extends UserAuthActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Request code for the product picker; onActivityResult turns its result into a product
     * message of type 6. The same value is passed as the third argument of MsgCanSendRequest when
     * the create-order entry is tapped.
     */
    private static final int PRODUCT_REQUEST_CODE = 9;
    private static final int MAX_MORE_FUNCTION_COUNT = 8;
    private static final int PAGE_SIZE = 20;
    private static final int MAX_QUICK_MESSAGE_LENGTH = 15;
    private static final int ONE_SECOND_MS = 1000;
    /**
     * Delay in milliseconds before the cursor is moved to the end of messageInput after the
     * keyboard is requested from the more-functions button.
     */
    private static final int POST_DELAY_MS = 100;
    /**
     * Result codes handled in onActivityResult: a recorded video is uploaded, a picked location is
     * sent, a chosen shipping address is handed to the adapter, and the video-module download only
     * shows a toast.
     */
    public static final int VIDEO_RECORD_REQUEST = 109;
    public static final int LOCATION_REQUEST = 110;
    public static final int ADDRESS_REQUEST = 134;
    public static final int VIDEO_MODULE_DOWNLOAD_REQUEST = 7597;

    /**
     * Extra keys read from the LOCATION_REQUEST result and passed to sendLocationMessage; latitude
     * and longitude default to 0 when absent.
     */
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_ADDRESS = "address";
    public final static String EXTRA_DETAIL = "detail";

    public static final String EXTRA_RESULT_PRODUCT = "result_data_product";
    public static final String EXTRA_RESULT_PRODUCT_SKU = "result_data_product_sku";


    /**
     * Draft text box; its trimmed text is written into the conversation record by finish, so the
     * draft is kept after leaving the screen.
     */
    EditText messageInput;

    ImageButton sendButton;

    View moreFunctionButton;

    /**
     * Message type for voice-call records; video-call records use type 11. Both are sent by
     * sendRtcMsg from the RTC broadcast receiver.
     */
    public static final int VOICE_CALL_TYPE = 12;


    public static long lastActiveTime;

    /**
     * Static handler recreated on the main thread in each onCreate; timer tasks post countdown and
     * timeout work through it, and sendMessage schedules the video-entry timeout on it.
     */
    static Handler mainHandler;

    /**
     * Request code of the remark and group editor page, opened from the header remark button, the
     * remark panel's edit button and showRemarkPopDown when no remark exists.
     */
    private static final int REMARK_REQUEST_CODE = 10;

    /**
     * Upper limit of a voice recording in seconds: 20 in debug builds and 60 otherwise.
     * MyTimerTask ends the recording when its tick count reaches this value.
     */
    private static final int MAX_RECORD_SECONDS;

    static {
        MAX_RECORD_SECONDS = BaseYMTApp.getApp().isDebug() ? 20 : 60;
    }

    /**
     * Second from which the recording dialog shows a countdown; with the release values 50 and 60
     * the countdown starts at 10.
     */
    private static final int RECORD_WARNING_SECONDS;

    static {
        RECORD_WARNING_SECONDS = BaseYMTApp.getApp().isDebug() ? 10 : 50;
    }
    private LinearLayout audioInputSection;
    private LinearLayout textInputSection;
    @Nullable
    private ChooseTakePictureMethodDialogNewStyle takePictureDialog;

    TextView audioMicText;

    HeaderTipView headerTipView;
    SwipeRefreshLayoutWithHeaderView swipeRefreshLayout;

    RecyclerView messageRecyclerView;
    @SuppressFieldNotInitialized
    NativeChatMessageListAdapter messageAdapter;
    @SuppressFieldNotInitialized
    LinearLayoutManager layoutManager;

    /**
     * Conversation identity, filled by parseIntentExtras from Intent extras and, when found, the
     * stored YmtConversation; an empty dialogId together with peerUid 0 makes the screen finish.
     */
    @Nullable String dialogId;
    @Nullable YmtConversation conversation;
    int dialogType;
    long peerUid;
    int peerType;
    @Nullable String peerName;
    @Nullable String peerIconUrl;
    @Nullable String autoSendText;
    @Nullable String helloText;
    @Nullable String objectId;
    /**
     * Dialog shown while a voice note records; created on the first permitted long press and
     * reused afterwards.
     */
    @Nullable
    VoiceSearchRecordingDialog voiceRecordingDialog;
    /**
     * Recorder state of the current voice note: startVoiceRecord sets the path, file and recorder,
     * while stopVoiceRecorder and discardRecording release the recorder.
     */
    @Nullable MediaRecorder mediaRecorder;
    @Nullable String recordFilePath;
    @Nullable String recordFileName;
    @Nullable
    private File recordFile;
    /**
     * Press and release times of the audio bar in milliseconds; their difference decides whether a
     * recording is too short to send.
     */
    private long recordStartTime;
    private long recordEndTime;
    /**
     * Timer of the current press; non-null from ACTION_DOWN until cancelRecordTimer, and the
     * long-press permission callback checks it before it starts recording.
     */
    @Nullable private Timer recordTimer;
    private boolean recordingFlag;

    /**
     * Message list shared with the adapter through setMessages; sendMessage and sendImageMessage
     * append new messages here, and push, status and delete events edit it in place.
     */
    ArrayList<YmtMessage> messages = new ArrayList<>();
    /**
     * Target message id from the Intent; when above 0, highlightText is read as well.
     */
    long targetMsgId = 0;
    /**
     * True shows the text input, false the hold-to-talk bar; toggled by the switch button and
     * saved per dialog in finish.
     */
    boolean isTextType = true;
    /**
     * Y position at ACTION_DOWN; a finger more than 100 pixels above it marks the recording for
     * cancellation.
     */
    private float touchStartY = 0;
    /**
     * No-op callback handed to the phone-book check in refreshPeerInfo; the more menu uses its own
     * callback to read the answer.
     */
    private static SimpleEventCallback phoneBookCallback = new SimpleEventCallback() {
        @Override
        public void callback(Object msg) {
        }
    };
    /**
     * Seed for the first MyTimerTask: starting at -1 makes its first tick, one second after the
     * press, report 0 seconds.
     */
    private int recordElapsedSeconds = 0;
    /**
     * Set on the first call that reads the advice counter, so checkAdviceCall reads and bumps the
     * stored counter at most once per activity instance.
     */
    private boolean adviceCallSubscribed = false;
    /**
     * Set by MyTimerTask when the maximum length is reached and the recording has already been
     * finished; ACTION_UP then returns without finishing it again. Cleared on each ACTION_DOWN.
     */
    private boolean recordTimedOut = false;

    /**
     * Built in parseIntentExtras from the peer and dialog fields; sendMessage parses the Intent
     * first if it is still null.
     */
    @SuppressFieldNotInitialized
    MessageSender messageSender;
    /**
     * More-menu popup, inflated on its first use and reused; its add or remove contact label is
     * refreshed each time it is shown.
     */
    @Nullable PopupWindow moreFunctionPopup;
    /**
     * Static subscription of the phone-book check started by refreshPeerInfo; unsubscribed and
     * cleared in onDestroy.
     */
    @Nullable static Subscription phoneBookSubscription;
    /**
     * Whether the peer is in the phone book, set from the check result and flipped by
     * toggleContact when add or remove completes.
     */
    boolean isInPhoneBook;

    @Nullable
    private BDLocation currentLocation;

    @Nullable private UnBinder eventUnBinder;
    /**
     * Text to highlight for the target message, read only when targetMsgId is above 0.
     */
    @Nullable String highlightText;
    private ImageView audioSwitchButton;
    private ImageView moreFuncImage;
    ImageView unfocusRedSpot;
    ImageView unfocusRedSpotInPopup;
    private View moreFunctionView;

    ImageView contactButton;

    private TextView officialTag;
    private TextView remarkButton;
    MessageOp messageOp = MessageOp.getInstance();
    View remarkPopDown;
    TextView aliasText;
    TextView descriptionText;
    private TextView editAliasButton;
    private TextView cancelEditAliasButton;
    private RelativeLayout locationButton;
    View createOrderButton;

    TextView headerText;
    FirstNameImageView peerAvatar;
    LinearLayout onlineStatusLayout;
    private LinearLayout peerInfoLayout;
    TextView inputingText;
    View orderView;
    ViewPager viewPager;
    LinearLayout indicatorLayout;

    @Nullable String serviceSource;
    @Nullable
    LocationClient locationClient;
    /**
     * Natural height of the remark panel, measured before it is hidden; used as the slide distance
     * of its show and hide animations.
     */
    private int remarkPopHeight;
    /**
     * Remark name and description; remarkName takes the stored remark or the editor result and is
     * preferred over peerName for the title and the avatar letter.
     */
    @Nullable String remarkName;
    @Nullable String remarkDescription;
    /**
     * Stored keyboard height, applied as the function panel height so the panel fills the space
     * the keyboard would take.
     */
    int functionPanelHeight;
    private ImageView quickMessageButton;
    RelativeLayout functionLayout;
    private RelativeLayout chatLayout;
    private RelativeLayout sendFunctionLayout;
    RelativeLayout quickMessageLayout;
    RelativeLayout addQuickMessageLayout;
    RelativeLayout sendImgLayout;
    ListView quickMessageList;
    TextView takePhotoText;
    private TextView choosePhotoText;
    TextView chooseProductText;
    TextView reserveText;
    private TextView editQuickMessageText;
    private TextView cancelEditQuickMessageText;
    private TextView confirmEditQuickMessageText;
    private TextView addQuickMessageText;
    EditText quickMessageInput;

    private TextView videoText;
    private TextView audioText;
    View videoChatButton;
    //手机距离感应器相关
    @SuppressFieldNotInitialized
    private SensorManager sensorManager;
    private PowerManager.WakeLock wakeLock;
    @SuppressFieldNotInitialized
    Sensor proximitySensor;
    @SuppressFieldNotInitialized
    private AudioManager audioManager;
    @SuppressFieldNotInitialized
    private SensorEventListener proximityListener;
    boolean sensorRegistered = true;
    boolean isEarpieceMode = false;
    /**
     * Music volume saved before switching to the earpiece; -1 means nothing is saved. saveVolume
     * records it only once, restoreVolume puts it back and resets the marker.
     */
    private int savedVolume = -1;

    /**
     * Subscriptions of the phone-book check, remove and add calls, each unsubscribed in onDestroy
     * if still active.
     */
    @Nullable Subscription checkPhoneBookSubscription;
    @Nullable Subscription removeContactSubscription;
    @Nullable Subscription addContactSubscription;
    /**
     * When set, the next onResume clears it and calls customer service once.
     */
    boolean pendingCallFlag;
    LinearLayout violationTipsLayout;
    TextView violationTipsText;
    TextView violationDetailText;
    private ImageView violationCloseButton;
    /**
     * Runnable that shows the video-record entry; sendMessage reposts it 180 seconds after each
     * send, so it runs only after three minutes without a new message.
     */
    @Nullable Runnable timeoutRunnable;
    RelativeLayout chooseAssuredLayout;
    private TextView loadHistoryButton;
    /**
     * Receiver for rtc_video and rtc_audio broadcasts, registered in onCreate and unregistered in
     * onDestroy.
     */
    private IntentFilter rtcFilter;
    private BroadcastReceiver rtcReceiver;

    /**
     * Adapter of the quick reply list, created by the first refreshQuickMessages call; null until
     * then, which the edit button checks.
     */
    @Nullable QuickMessageAdapter quickMessageAdapter;
    @Nullable BDLocationListener locationListener;
    /**
     * Toast layout inflated once by showToastView and reused for each short-recording notice.
     */
    @Nullable View toastView;
    public NBSTraceUnit traceUnit;

    /**
     * Handles clicks of the views registered with this listener. Each path ends with
     * NBSActionInstrumentation.onClickEventExit, early returns included, so every enter call is
     * paired. A fast repeated click on the same view is dropped before any work.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view);

        // The more-functions button toggles between the function panel and the keyboard. If the
        // panel is open but shows the quick reply list or the add-reply view, it only switches
        // back to the send functions and returns.
        if (view.getId() == R.id.btn_sent_img) {
            StatServiceUtil.trackEvent("native_chat_page", "click", "more_functions", "", "");
            if (isFunctionShowing) {
                if (sendFunctionLayout.getVisibility() == View.GONE) {
                    sendFunctionLayout.setVisibility(View.VISIBLE);
                    addQuickMessageLayout.setVisibility(View.GONE);
                    quickMessageLayout.setVisibility(View.GONE);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Panel open with send functions: focus the input and raise the keyboard, put the
                // cursor at the end after POST_DELAY_MS, and restore the resizing input mode.
                messageInput.requestFocus();
                showKeyboard();
                messageInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messageInput.setSelection(messageInput.getText().length());
                    }
                }, POST_DELAY_MS);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            } else if (!isFunctionShowing) {
                // Panel closed: make the send functions the visible page, open the panel and
                // scroll to the latest message, then switch to pan mode and hide the keyboard so
                // the panel takes its place.
                if (sendFunctionLayout.getVisibility() == View.GONE) {
                    sendFunctionLayout.setVisibility(View.VISIBLE);
                    addQuickMessageLayout.setVisibility(View.GONE);
                    quickMessageLayout.setVisibility(View.GONE);
                }
                showFunctionPanel();
                scrollToBottom();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
                hideKeyboard();
            }
        } else if (view.getId() == R.id.iv_choose_quick_message) {
            // Quick image button: opens the gallery with request code 2222, which onActivityResult
            // handles in its picture branch.
            hideFunctionPanel();
            StatServiceUtil.trackEvent("native_chat_choose_photo_quick", "", "", "", "");
            StatServiceUtil.trackEvent("native_chat_page", "click", "choose_photo_quick", "", "");
            PluginWorkHelper.goGallery("15", false, true, "chat", 2222);
        } else if (view.getId() == R.id.tv_add_quick_message) {
            // Adding a quick reply swaps the list for the add view; cancelling swaps back and
            // hides the keyboard.
            StatServiceUtil.trackEvent("native_chat_page", "click", "add_quick_reply", "", "");
            quickMessageLayout.setVisibility(View.GONE);
            addQuickMessageLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_cancel_edit_quick_message) {
            StatServiceUtil.trackEvent("native_chat_page", "click", "cancle_add_quick_reply", "", "");
            quickMessageLayout.setVisibility(View.VISIBLE);
            addQuickMessageLayout.setVisibility(View.GONE);
            hideKeyboard();
        } else if (view.getId() == R.id.tv_confirm_edit_quick_message) {
            // An empty trimmed reply stops with a toast. On success the input is cleared, the list
            // view returns and the adapter is refreshed; on failure the add view stays open.
            StatServiceUtil.trackEvent("native_chat_page", "click", "confirm_add_quick_reply", "", "");
            String content = quickMessageInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("请输入快捷回复");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            showProgressDialog();
            api.fetch(new NativeChatApi.QuickMessageAddRequest(content), new APICallback<NativeChatApi.QuickMessageAddResponse>() {
                @Override
                public void callback(NativeChatApi.QuickMessageAddResponse response) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissProgressDialog();
                    if (response != null && !response.isStatusError()) {
                        quickMessageInput.setText("");
                        quickMessageLayout.setVisibility(View.VISIBLE);
                        addQuickMessageLayout.setVisibility(View.GONE);
                        hideKeyboard();
                        refreshQuickMessages();
                    }
                }
            });
        } else if (view.getId() == R.id.tv_edit_quick_message) {
            // Toggles the quick reply adapter between edit and normal mode and swaps the button's
            // label and colour; does nothing before the adapter exists.
            if (quickMessageAdapter != null) {
                if(quickMessageAdapter.isEditMode()){
                    StatServiceUtil.trackEvent("native_chat_page", "click", "cancle_edit_quick_reply", "", "");
                    editQuickMessageText.setText("编辑");
                    editQuickMessageText.setTextColor(getResources().getColor(R.color.color_00ac8b));
                    quickMessageAdapter.setEditMode(false);
                }else{
                    StatServiceUtil.trackEvent("native_chat_page", "click", "edit_quick_reply", "", "");
                    editQuickMessageText.setText("完成");
                    editQuickMessageText.setTextColor(getResources().getColor(R.color.color_orange));
                    quickMessageAdapter.setEditMode(true);
                }
            }
        } else if (view.getId() == R.id.tv_take_photo) {
            // Camera button: after the camera permission is granted, opens the media picker with
            // camera capture allowed for pictures and video, limited to 15; picker exceptions are
            // logged.
            PermissionPluglnUtil.create()
                    .setRationale("没有相机权限可没法拍视频和照片，请您一定不要拒绝哦～")
                    .setDeniedMessage("请在“权限”设置中开启相机权限，您才可以拍视频和照片。")
                    .setPermissions(new String[]{"android.permission.CAMERA"})
                    .request(new PermissionPluglnUtil.PermissionCallback() {
                        @Override
                        public void onPermit(String... permission) {
                            hideFunctionPanel();
                            try {
                                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setOnly_gallery(false).setHas_video(true).setHas_pic(true).setAllow_gallery(false).setLimit_size(15).setSource("chat"));
                            } catch (Exception e) {
                                LocalLog.log(e);
                            }
                        }

                        @Override
                        public void onForbid(String... permission) {
                        }
                    });
        } else if (view.getId() == R.id.rl_send_img) {
            // Gallery button: opens the picker limited to the gallery with original pictures
            // offered; picker exceptions are logged and nothing else happens.
            hideFunctionPanel();
            StatServiceUtil.trackEvent("native_chat_choose_photo", "", "", "", "");
            StatServiceUtil.trackEvent("native_chat_page", "click", "choose_photo", "", "");
            StatServiceUtil.trackEvent("native_chat_page", "click", "send_media_record", "", "");
            try {
                PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setOnly_gallery(true).setHas_video(true).setHas_pic(true).setAllow_gallery(false).setLimit_size(15).setSource("chat").setOrigin_pic(true));
            } catch (Exception e) {
                LocalLog.log(e);
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.tv_choose_product) {
            // Opens the product chooser; its result becomes a product message in onActivityResult.
            hideFunctionPanel();
            StatServiceUtil.trackEvent("native_chat_choose_product", "", "", "", "");
            StatServiceUtil.trackEvent("native_chat_page", "click", "choose_product", "", "");
            PluginWorkHelper.goChooseMyProductSearch(PRODUCT_REQUEST_CODE);
        } else if (view.getId() == R.id.tv_location) {
            // Location needs the fine location permission; once granted it posts a chat_action
            // event, and onChatAction receiving that event starts the location request.
            PermissionPluglnUtil.create()
                    .setRationale("授权禾丰App位置权限，助您获得当地商机。")
                    .setDeniedMessage("请在“权限”设置中开启定位权限，助您获得当地商机。")
                    .setPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                    .request(new PermissionPluglnUtil.PermissionCallback() {
                        @Override
                        public void onPermit(String... permission) {
                            hideFunctionPanel();
                            RxEvents.getInstance().post("chat_action", "location");
                        }

                        @Override
                        public void onForbid(String... permission) {

                        }
                    });
        } else if (view.getId() == R.id.iv_text_audio_switch) {
            // Switching input mode requires the record permission; the flag flips only when it is
            // granted.
            PermissionPluglnUtil.create()
                    .setRationale("没有录音权限，客户可听不到您的声音哦～")
                    .setDeniedMessage("请在“权限”设置中开启录音权限，客户才能听到您的声音。")
                    .setPermissions(new String[]{"android.permission.RECORD_AUDIO"})
                    .request(new PermissionPluglnUtil.PermissionCallback() {
                        @Override
                        public void onPermit(String... permission) {
                            isTextType = !isTextType;
                            updateVoiceInputMode();
                        }

                        @Override
                        public void onForbid(String... permission) {
                        }
                    });
        } else if (view.getId() == R.id.view_more_func) {
            // More menu: inflated and wired once, then each click toggles it. Showing it also
            // queries the phone book, and the answer updates the contact label on the UI thread.
            if (moreFunctionPopup == null) {
                View rootView = getLayoutInflater().inflate(R.layout.view_chat_more_func_pop_down, null);
                TextView remarkView = (TextView) rootView.findViewById(R.id.tv_remark);
                TextView complainView = (TextView) rootView.findViewById(R.id.tv_complain);
                ((TextView) rootView.findViewById(R.id.tv_add_to_contacts)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleContact();
                    }
                });
                remarkView.setOnClickListener(this);
                complainView.setOnClickListener(this);
                // Focusable popup; with a background drawable and outside touch enabled, a tap
                // outside closes it.
                moreFunctionPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                moreFunctionPopup.setBackgroundDrawable(new BitmapDrawable());
                moreFunctionPopup.setOutsideTouchable(true);
            }
            if (moreFunctionPopup.isShowing()) {
                moreFunctionPopup.dismiss();
            } else {
                moreFunctionPopup.showAsDropDown(moreFunctionView);
                checkPhoneBookSubscription = PluginWorkHelper.checkInPhoneBook(peerUid, new SimpleEventCallback() {
                    @Override
                    public void callback(final Object msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isInPhoneBook = msg instanceof Boolean && (Boolean) msg;
                                if (moreFunctionPopup != null) {
                                    TextView addContactsView = (TextView) moreFunctionPopup.getContentView().findViewById(R.id.tv_add_to_contacts);
                                    addContactsView.setText(isInPhoneBook ? "删除联系人" : "添加联系人");
                                }
                            }
                        });
                    }
                });
            }

        } else if (view.getId() == R.id.tv_remark) {
            // Remark item closes the menu, then toggles the remark panel.
            StatServiceUtil.trackEvent("native_chat_remark", "", "", "", "");
            if (moreFunctionPopup != null) {
                moreFunctionPopup.dismiss();
            }
            if (isRemarkShowing) {
                hideRemarkPopUp();
            } else {
                showRemarkPopDown();
            }
        } else if (view.getId() == R.id.tv_complain) {
            // Report item closes the menu; reporting one's own account is refused with a toast,
            // otherwise a complaint page opens with the peer uid and dialog id in its query.
            StatServiceUtil.trackEvent("native_chat_others", "native_chat_more_type", "native_chat_report", "", "");
            if (moreFunctionPopup != null) {
                moreFunctionPopup.dismiss();
            }
            if (YmtChatManager.isSelfChat(peerUid)) {
                ToastUtil.show("不能举报自己~");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            StatServiceUtil.trackEvent("my_home", "function", "native_chat_user_complaint_page");
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=user_complaint_page&peer_uid=" + peerUid + "&bus_id=" + dialogId + "&appSourceCode=chat");
        } else if (view.getId() == R.id.rl_create_order) {
            // Create order sends a can-send check for the peer; the callback only dismisses the
            // progress dialog while the screen is still alive.
            StatServiceUtil.trackEvent("native_chat_page", "click", "seller_create_order", "", "");
            showProgressDialog();
            api.fetch(new NativeChatApi.MsgCanSendRequest(peerUid, peerType, PRODUCT_REQUEST_CODE), new APICallback<NativeChatApi.MsgCanSendResponse>() {
                @Override
                public void callback(NativeChatApi.MsgCanSendResponse response) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissProgressDialog();
                }
            });
        } else if (view.getId() == R.id.rl_video_chat) {
            // Video chat needs both camera and record permission; then the call type chooser is
            // shown.
            PermissionPluglnUtil.create()
                    .setRationale("没有相机和语音权限可没法视频聊天，请您一定不要拒绝哦～")
                    .setDeniedMessage("请在“权限”设置中开启相机和语音权限，您才可以视频聊天。")
                    .setPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
                    .request(new PermissionPluglnUtil.PermissionCallback() {
                        @Override
                        public void onPermit(String... permission) {
                            showRtcChatTypePop();
                        }

                        @Override
                        public void onForbid(String... permission) {

                        }
                    });

        } else if (view.getId() == R.id.iv_violation_close) {
            closeChatTips();
        } else if (view.getId() == R.id.tv_violation_detail) {
            // The target is the jump_url that fetchChatTips stored as this view's tag.
            String jumpPage = String.valueOf(view.getTag());
            if (!TextUtils.isEmpty(jumpPage)) {
                PluginWorkHelper.jump(jumpPage);
            }
        } else if (view.getId() == R.id.rv_choose_assured) {
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=assured_contract_list&peer_uid=" + peerUid);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public NativeChatDetailActivity() {

    }

    /**
     * Horizontal offset that puts the load-history button off screen; the button starts translated
     * by it and slides between it and 0.
     */
    private int hideOffsetX = UserApp.getInstance().getResources().getDimensionPixelSize(R.dimen.px_250);

    /**
     * Fragments that receive result code 135 forwarded from onActivityResult.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    boolean isRemarkShowing = false;
    /**
     * The remark and function panel flags are set by their show and hide methods and consulted by
     * onBackPressed, the list touch handler and the input click handler.
     */
    boolean isFunctionShowing = false;
    boolean isTipShown = false;
    /**
     * Set after the first badge lookup completes, so loadNewBadgeIds does its lookup only until
     * then.
     */
    boolean isNewBadgeRead = false;
    boolean isScrolledToBottom = false;
    boolean isFromNotification = false;
    /**
     * Whether the online badge is shown, set by checkPeerOnline and used to restore the badge
     * after the typing hint.
     */
    boolean isOnlineStatusShown = false;
    /**
     * Whether a typing status has been sent since the last cancel; keeps sendTypingStatus to one
     * update per typing session.
     */
    private boolean isTypingSent = false;

    /**
     * Sets up the screen in a fixed order: receiver, handler and layout first, and an unbound
     * phone number finishes early. Views and listeners are wired next and the adapter is attached;
     * then the Intent is parsed on a background thread and the RxEvents binding is made.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered before the phone check; onDestroy unregisters it, also when the activity
        // finishes early.
        registerRtcReceiver();
        mainHandler = new Handler();
        setContentView(R.layout.activity_native_chat_detail);

        // Without a bound phone number the bind flow starts and the chat closes before any view is
        // looked up.
        if (!PhoneNumberManager.getInstance().isPhoneBound()) {
            PhoneNumberManager.getInstance().bindPhone("", this);
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        headerText = (TextView) findViewById(R.id.app_header_text);
        peerAvatar = (FirstNameImageView) findViewById(R.id.iv_peer_avatar);
        onlineStatusLayout = (LinearLayout) findViewById(R.id.ll_online_status);
        peerInfoLayout = (LinearLayout) findViewById(R.id.ll_peer_info);
        officialTag = (TextView) findViewById(R.id.tv_official);
        inputingText = (TextView) findViewById(R.id.tv_inputing);

        setTitleText(getString(R.string.say_and_say));

        // Clears chat notifications and makes sure the push connection is up while the chat is
        // open.
        YmtPushClientLocalManager.getInstance().clearChatNotifications();
        YmtPushClientLocalManager.getInstance().ensureConnected();

        // initSensor only sets up the proximity sensor and wake lock on two device brands;
        // elsewhere those fields stay unset.
        initSensor();
        initRemarkViews();
        remarkButton = (TextView) findViewById(R.id.btn_remark);
        contactButton = (ImageView) findViewById(R.id.iv_contact);
        moreFuncImage = (ImageView) findViewById(R.id.iv_more_func);
        unfocusRedSpot = (ImageView) findViewById(R.id.iv_unfocus_redspot);
        unfocusRedSpotInPopup = (ImageView) findViewById(R.id.iv_unfocus_redspot_in_popwindow);
        moreFunctionView = findViewById(R.id.view_more_func);

        violationTipsLayout = (LinearLayout) findViewById(R.id.ll_violation_tips);
        violationTipsText = (TextView) findViewById(R.id.tv_violation_tips);
        violationCloseButton = (ImageView) findViewById(R.id.iv_violation_close);
        violationDetailText = (TextView) findViewById(R.id.tv_violation_detail);
        loadHistoryButton = (TextView) findViewById(R.id.btn_load_history);
        chooseAssuredLayout = (RelativeLayout) findViewById(R.id.rv_choose_assured);
        violationCloseButton.setOnClickListener(this);
        violationDetailText.setOnClickListener(this);
        chooseAssuredLayout.setOnClickListener(this);

        swipeRefreshLayout = (SwipeRefreshLayoutWithHeaderView) findViewById(R.id.swipe_refresh_layout_chat_messages);

        // Pulling down only ends the refresh indicator; no history is loaded here.
        swipeRefreshLayout.setOnPullListener(new SwipeRefreshLayoutWithHeaderView.onPullListener() {
            @Override
            public void loadData(int loadPage) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        loadAvatar();
        peerInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatServiceUtil.trackEvent("native_chat_page", "click", "header_info", "", "");
            }
        });

        messageRecyclerView = (RecyclerView) findViewById(R.id.rv_chat_message);
        messageRecyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        messageRecyclerView.setLayoutManager(layoutManager);
        messageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tracks whether the list is near its end: fewer than 3 items between the count and the
        // last visible position. With 50 items and last visible index 48 the distance is 2, so the
        // flag is true.
        messageRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int itemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int distance = itemCount - lastVisibleItem;
                isScrolledToBottom = distance < 3;
            }

        });
        // Touching the message list closes the function panel, the remark panel and the keyboard;
        // returning false lets the list still scroll.
        messageRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideFunctionPanel();
                if (isRemarkShowing) {
                    hideRemarkPopUp();
                }
                hideKeyboard();
                return false;
            }
        });
        // dialogType is still 0 at this point; parseIntentExtras sets the real value later on a
        // background thread.
        messageAdapter = new NativeChatMessageListAdapter(NativeChatDetailActivity.this, layoutManager, dialogType);
        messageInput = (EditText) findViewById(R.id.et_msg);
        // Tapping the input closes the function panel and returns to resize mode, and closes the
        // remark panel if it is open.
        messageInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFunctionShowing) {
                    hideFunctionPanel();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                if (isRemarkShowing) {
                    hideRemarkPopUp();
                }
            }
        });
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard();
                }
            }
        });
        // Any non-empty change reports typing; isTypingSent keeps later keystrokes from sending
        // again until onPause cancels it.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    sendTypingStatus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        remarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatServiceUtil.trackEvent("native_chat_page", "click", "header_set_remark", "", "");
                PluginWorkHelper.goRemarkAndGroupPageForResult(NativeChatDetailActivity.this, peerUid, headerText.getText().toString(), false, REMARK_REQUEST_CODE);
            }
        });
        orderView = findViewById(R.id.view_order);
        viewPager = (ViewPager) findViewById(R.id.cof);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        takePictureDialog = new ChooseTakePictureMethodDialogNewStyle(this, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar, 6, false, true, true);
        takePictureDialog.setMultiSelect(true);
        moreFunctionButton = findViewById(R.id.btn_sent_img);
        videoText = (TextView) findViewById(R.id.tv_video);
        videoChatButton = findViewById(R.id.rl_video_chat);
        audioText = (TextView) findViewById(R.id.tv_audio);
        moreFunctionButton.setOnClickListener(this);
        videoChatButton.setOnClickListener(this);
        audioInputSection = (LinearLayout) findViewById(R.id.ll_audio_input_section);
        audioMicText = (TextView) findViewById(R.id.tv_audio_mic);
        audioMicText.setTypeface(Typeface.DEFAULT_BOLD);
        textInputSection = (LinearLayout) findViewById(R.id.ll_text_input_section);
        audioSwitchButton = (ImageView) findViewById(R.id.iv_text_audio_switch);
        audioSwitchButton.setOnClickListener(this);
        audioInputSection.setOnLongClickListener(this);
        audioInputSection.setOnTouchListener(this);
        sendButton = (ImageButton) findViewById(R.id.btn_sent_msg);
        // Send button trims the text and refuses an empty message with a centred toast; sendText
        // clears the box before sending.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = messageInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showInCenter("消息不能为空");
                    return;
                }
                sendText(content);
            }
        });
        headerTipView = (HeaderTipView) findViewById(R.id.view_tip);
        // Tip shown to strangers; its action button only runs the hide animation.
        headerTipView.setInfo("你们还是陌生人，请关注他，方便下次联系", "加关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateHeaderTip();
            }
        });
        // Function views are wired before updateVoiceInputMode, which starts in text mode because
        // isTextType is true.
        initFunctionViews();
        updateVoiceInputMode();
        getRightBtn().setText(R.string.add_foucs);

        // Brings back stored content of recalled messages; update_message_delete events add to
        // that store.
        YmtChatManager.getInstance().restoreDeletedMessages();

        messageRecyclerView.setAdapter(messageAdapter);

        // Official peers and company accounts get no more menu and no new-tool red spot;
        // refreshPeerInfo repeats this check once the peer is known.
        if (YmtChatManager.getInstance().isOfficialAccount(peerUid, peerType) || UserInfoManager.getInstance().isCompanyAccount()) {
            findViewById(R.id.iv_new_tool_red_spot).setVisibility(View.INVISIBLE);
            moreFunctionView.setVisibility(View.GONE);
        } else {
            moreFunctionView.setVisibility(View.VISIBLE);
            moreFunctionView.setOnClickListener(this);
        }
        // Loads peer data and messages in the background, reads badge state and asks for the IM
        // entry flag that may show the guide dialog.
        loadMessagesFromIntent(getIntent());
        loadNewBadgeIds();
        fetchImEntry();

        // From here on @Receive methods such as onPushMsg and updateMessageStatus receive events.
        eventUnBinder = RxEvents.getInstance().binding(this);

        violationTipsLayout.setVisibility(View.GONE);

        // The load-history button starts off screen; showLoadHistoryButton slides it in when
        // fetchChatTips finds no tip, and tapping it hides it again and starts the refresh
        // indicator.
        loadHistoryButton.setTranslationX(hideOffsetX);
        loadHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLoadHistoryButton();
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Turns RTC broadcasts into call record messages: rtc_video becomes type 11 and rtc_audio
     * VOICE_CALL_TYPE, each carrying chat_time and leave_code (default 0) in its meta.
     */
    private void registerRtcReceiver() {
        rtcFilter = new IntentFilter();
        rtcFilter.addAction("rtc_video");
        rtcFilter.addAction("rtc_audio");
        rtcReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String chatTime = intent.getStringExtra("chat_time");
                int leaveCode = intent.getIntExtra("leave_code", 0);
                if ("rtc_video".equals(intent.getAction())) {
                    sendRtcMsg(chatTime, leaveCode, 11);
                } else if ("rtc_audio".equals(intent.getAction())) {
                    sendRtcMsg(chatTime, leaveCode, VOICE_CALL_TYPE);
                }
            }
        };
        // Registered as not exported, so only broadcasts from this app are delivered; API 33 and
        // up use the platform overload, older versions go through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(rtcReceiver, rtcFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, rtcReceiver, rtcFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }


    /**
     * Slides the load-history button to hideOffsetX over 200 ms; showLoadHistoryButton slides it
     * back to 0.
     */
    final void hideLoadHistoryButton() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(loadHistoryButton, "translationX", hideOffsetX);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    final void showLoadHistoryButton() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(loadHistoryButton, "translationX", 0);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }


    /**
     * 关注提示向右上角缩小并移出的动画
     * */
    final void animateHeaderTip() {
        // Shrinks the tip to 5% width and 50% height while moving it 100 pixels up and to the
        // screen width minus 100 pixels right, so it flies toward the top-right corner over 350
        // ms.
        ScaleAnimation sa = new ScaleAnimation(
                1.0f, 0.05f,
                1.0f, 0.5f);

        sa.setZAdjustment(Animation.ZORDER_TOP);

        float width = DisplayUtil.getScreenWidth();

        TranslateAnimation ta = new TranslateAnimation(
                0, width - 100, //x-field
                0, -100);//y-field

        ta.setZAdjustment(Animation.ZORDER_TOP);

        // true makes both animations share the set's interpolator.
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(sa);
        as.addAnimation(ta);


        as.setDuration(350);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding at the end keeps the tip from reappearing, since the view animation does
                // not keep its final state.
                headerTipView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerTipView.startAnimation(as);
    }

    /**
     * chat_refresh_order_list events rerun the order list request.
     */
    @Receive(tag = "chat_refresh_order_list")
    public void refreshOrder(Object msg) {
        refreshOrder();
    }

    /**
     * Receives pushed messages and keeps only those of this conversation. Accepted peer messages
     * other than type 3 voice get status 101, and own messages still at status 100 with an id
     * below the newest peer message are set to 101 too. Accepted messages are appended on the main
     * thread and the list is rebound.
     */
    @Receive(tag = "push_new_chat_msgs", thread = 1)
    public void onPushMsg(ArrayList<YmtMessage> msgs) {
        if (msgs == null || msgs.size() == 0) {
            return;
        }

        final ArrayList<YmtMessage> validMessages = new ArrayList<>();
        // No dialog id yet: accept one-to-one messages (dialog type 0) from the peer or from the
        // user's own account, and adopt each non-empty dialog id found, also for the sender.
        if (TextUtils.isEmpty(dialogId)) {
            for (YmtMessage message : msgs) {
                if (message.getDialog_type() == 0 && (message.getCustomer_id() == peerUid || YmtChatManager.isSelfChat(message.getCustomer_id()))) {
                    if (!TextUtils.isEmpty(message.getDialog_id())) {
                        dialogId = message.getDialog_id();
                        messageSender.setDialogId(dialogId);
                    }
                    if (message.getMsg_type() != 3 && !YmtChatManager.isSelfChat(message.getCustomer_id())) {
                        message.setStatus(101);
                    }
                    validMessages.add(message);
                }
            }
        } else {
            // Known dialog id: accept only messages carrying that id.
            for (YmtMessage message : msgs) {
                if (dialogId.equals(message.getDialog_id())) {
                    if (message.getMsg_type() != 3 && !YmtChatManager.isSelfChat(message.getCustomer_id())) {
                        message.setStatus(101);
                    }
                    validMessages.add(message);
                }
            }
        }

        if (validMessages.size() > 0) {
            // Newest peer message id among the accepted ones; if the peer's message 42 arrives,
            // own message 40 still at status 100 becomes 101, own message 45 does not.
            long maxMsgId = 0;
            for (YmtMessage message : validMessages) {
                if (!message.isIs_mine() && message.getMsgId() > maxMsgId) {
                    maxMsgId = message.getMsgId();
                }
            }
            // 对方消息已到达时，把更早的己方发送中消息标为已发送
            if (messages != null) {
                for (YmtMessage message : messages) {
                    if (message.isIs_mine() && message.getStatus() == 100 && message.getMsgId() < maxMsgId) {
                        message.setStatus(101);
                    }
                }
            }

            // The background step returns the list unchanged; appending happens in onPostExecute
            // on the main thread, where the adapter is updated.
            new AsyncTask<Void, Void, List<YmtMessage>>() {

                @Override
                protected List<YmtMessage> doInBackground(Void... params) {
                    return validMessages;
                }

                @Override
                protected void onPostExecute(@Nullable List<YmtMessage> result) {
                    if (result == null || result.size() == 0) {
                        return;
                    }
                    messages.addAll(result);
                    refreshDataSet();
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Clears the conversation's notifications only while the app is in the foreground.
            if (BaseYMTApp.getApp().isAppOnForeground()) {
                YmtChatManager.getInstance().clearNotifications(dialogId, peerUid);
            }
        }
    }

    /**
     * Any chat_action event starts a location request; the payload is not inspected.
     */
    @Receive(tag = "chat_action", thread = 1)
    public void onChatAction(String msg) {
        startLocating();
    }

    /**
     * Requests one location fix and sends it as a location message. A new client is created on
     * each call; the listener stops the client and unregisters itself after the first callback
     * that yields an accepted fix.
     */
    private void startLocating() {
        locationClient = new LocationClient(BaseYMTApp.getContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        /***
         * 设置返回经纬度坐标类型为gcj02
         */
        option.setCoorType("gcj02");
        // A scan span of 0 asks the client for a single fix rather than periodic updates.
        option.setScanSpan(0);
        /***
         * 设置定位地址
         */
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationListener = location -> {
            dismissProgressDialog();
            // Only GPS, network and offline fixes count; any other type or a null location shows a
            // failure toast.
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation)) {
                ToastUtil.show("获取地址信息失败");
                return;
            }
            // The place name is the first POI name when a POI list exists, otherwise the
            // structured address; the full address string becomes the detail.
            sendLocationMessage(location.getPoiList() != null && location.getPoiList().size() > 0
                            ? ((Poi) location.getPoiList().get(0)).getName() : location.getAddress().address,
                    location.getAddrStr(), location.getLatitude(), location.getLongitude());
            if (locationClient != null) {
                if (locationListener != null) {
                    locationClient.unRegisterLocationListener(locationListener);
                }
                locationClient.stop();
            }
            if (locationListener != null) {
                locationListener = null;
            }
        };
        locationClient.registerLocationListener(locationListener);
        showProgressDialog();
        locationClient.start();
    }

    /**
     * Asks for the chat order list when a peer uid is known, passing the current time as both
     * modifiedSince and client_time. A failed or missing response hides the order view; a
     * successful one changes nothing here.
     */
    public void refreshOrder() {
        final long modifiedSince = System.currentTimeMillis();
        if (peerUid > 0) {
            API.fetch(new TransactionOrderApi.ChatOrderListRequest(peerUid, modifiedSince), "orderv3_read/chat_order_list?client_time=" + modifiedSince + "&app_key=0", new APICallback<TransactionOrderApi.ChatOrderListResponse>() {
                @Override
                public void callback(TransactionOrderApi.ChatOrderListResponse response) {
                    if (isFinishing()) {
                        return;
                    }
                    if (response == null || response.isStatusError()) {
                        orderView.setVisibility(View.GONE);
                    }
                }
            }, "");
        }
    }

    /**
     * Common send path: builds the message with MessageSender, appends it to messages, shows it at
     * the end of the list and sends it, forwarding each callback to the caller. If the Intent has
     * not been parsed yet, it is parsed here on the calling thread.
     */
    public void sendMessage(final String content, final int msg_type, final String meta, final MessageSender.SendMessageCallBack sendMessageCallBack) {
        if (messageSender == null) {
            this.parseIntentExtras(getIntent());
        }
        final YmtMessage ymtMessage = messageSender.createMessage(content, msg_type, meta);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(ymtMessage);
        // May show the call advice tip when the peer looks offline.
        checkAdviceCall();
        messageAdapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
        hideVideoRecordEntry();
        // Each send hides the video-record entry and restarts a 180 000 ms (three minute) timer
        // that shows it again; removing the pending runnable first keeps a single timer.
        if (timeoutRunnable == null) {
            timeoutRunnable = () -> showVideoRecordEntry();
        }
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, 180 * 1000);

        messageSender.send(ymtMessage, new MessageSender.SendMessageCallBack() {
            @Override
            public void onPreSend(YmtMessage msg) {
                sendMessageCallBack.onPreSend(msg);
            }

            @Override
            public void onSendSuccess(YmtMessage msg) {
                sendMessageCallBack.onSendSuccess(msg);
            }

            @Override
            public void onSendFailure(YmtMessage msg) {
                sendMessageCallBack.onSendFailure(msg);
            }
        });
    }

    /**
     * Clears the input, then sends the text as type 1 with empty meta.
     */
    public void sendText(String content) {
        messageInput.setText("");
        sendMessage(content, 1, "", new MessageSender.SendMessageCallBack() {
            @Override
            public void onPreSend(YmtMessage msg) {

            }

            @Override
            public void onSendSuccess(YmtMessage msg) {

            }

            @Override
            public void onSendFailure(YmtMessage msg) {

            }
        });
    }

    /**
     * Builds a call record message: type 11 is labelled as a video call, 12 as a voice call, and
     * any other type gets empty text. The call time and leave code travel as JSON meta.
     */
    public void sendRtcMsg(String chatTime, int leaveCode, int msgType) {
        String text = "";
        switch (msgType) {
            case 11:
                text = "[视频通话]";
                break;
            case 12:
                text = "[语音通话]";
                break;
            default:
                break;
        }
        final YmtPluginMessage.RtcChatMeta meta = new YmtPluginMessage.RtcChatMeta();
        meta.chatTime = chatTime;
        meta.leaveCode = leaveCode;
        messageInput.setText("");
        sendMessage(text, msgType, JsonHelper.toJson(meta), new MessageSender.SendMessageCallBack() {
            @Override
            public void onPreSend(YmtMessage msg) {
            }

            @Override
            public void onSendSuccess(YmtMessage msg) {

            }

            @Override
            public void onSendFailure(YmtMessage msg) {

            }
        });
    }

    /**
     * Sets up the proximity sensor, audio manager, listener and wake lock only when isVivoOrOppo
     * is true; the registering and audio-switching methods that use them check the brand first.
     * Registering the listener is left to registerSensor.
     */
    private void initSensor() {
        //vivo/oppo手机距离感应器相关设置
        if (!isVivoOrOppo())
            return;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_PROXIMITY);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        proximityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // With a wired or Bluetooth headset connected the sensor reading is ignored.
                if (isHeadsetConnected()) {
                    return;
                }
                float distance = event.values[0];
                // A reading at the sensor's maximum range means nothing is near: play through the
                // speaker and release the lock. Anything closer switches to the earpiece and takes
                // the proximity wake lock, which turns the screen off.
                if (distance >= proximitySensor.getMaximumRange()) {
                    switchToSpeakerphone();
                    releaseWakeLock();
                } else {
                    switchToEarpiece();
                    acquireWakeLock();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

        };
        createWakeLock();
    }

    final void releaseWakeLock() {
        wakeLock.release();
        Log.i("chat_optimize", "releaseLock");
    }

    final void acquireWakeLock() {
        wakeLock.acquire();
        Log.i("chat_optimize", "acquireLock");
    }

    @SuppressLint("InvalidWakeLockTag")
    private void createWakeLock() {
        // PROXIMITY_SCREEN_OFF_WAKE_LOCK turns the screen off while the sensor reports something
        // near.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ymt");
        // Not reference counted: one release undoes any number of acquires, so repeated near
        // readings need only one release.
        wakeLock.setReferenceCounted(false);
    }

    /**
     * Moves playback to the earpiece: voice-call stream for the volume keys, communication mode,
     * speaker off, and the adapter plays on STREAM_VOICE_CALL. The music stream is raised to the
     * ring stream's maximum after its volume is saved.
     */
    final void switchToEarpiece() {
        if (!isVivoOrOppo())
            return;
        Log.i("chat_optimize", "closeSpeakphone");
        saveVolume();
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                0);
        messageAdapter.setStreamType(AudioManager.STREAM_VOICE_CALL);
    }

    private void saveVolume() {
        // Saved only when nothing is saved yet, so repeated earpiece switches keep the volume from
        // before the first switch rather than the raised one.
        if (savedVolume == -1) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Back to the speaker: music stream, normal mode, speaker on, saved volume restored, and the
     * adapter returns to its default stream type.
     */
    final void switchToSpeakerphone() {
        if (!isVivoOrOppo())
            return;
        Log.i("chat_optimize", "openSpeakphone");
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        restoreVolume();
        messageAdapter.setStreamType(messageAdapter.getDefaultStreamType());
    }

    /**
     * Same as switchToSpeakerphone without changing the adapter's stream type.
     */
    public void resetSpeakPhone() {
        if (!isVivoOrOppo()) {
            return;
        }
        Log.i("chat_optimize", "reset");
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        restoreVolume();
    }

    private void restoreVolume() {
        // Only a saved volume above 0 is applied; it is then reset to -1 so the next earpiece
        // switch saves again. A saved value of 0 is neither applied nor reset.
        if (savedVolume > 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            savedVolume = -1;
        }
    }

    /**
     * Parses the Intent on a pool thread, since it reads the conversation store, then on the main
     * thread binds messages to the adapter, scrolls down and asks for quick questions. Nothing is
     * bound if the activity is finishing by then.
     */
    private void loadMessagesFromIntent(final Intent intent) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                parseIntentExtras(intent);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (NativeChatDetailActivity.this.isFinishing()) {
                    return;
                }
                messageAdapter.setMessages(messages);
                scrollToBottom();
                loadQuickQuestions(peerUid);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private void loadQuickQuestions(long peerUid) {
        api.fetch(new UserCenterApi.QuickQuestionRequest(peerUid), new APICallback<UserCenterApi.QuickQuestionResponse>() {
            @Override
            public void callback(UserCenterApi.QuickQuestionResponse response) {
            }
        });
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        // Reads a field named mUnBinder on this object by reflection and, if it is still bound,
        // unbinds it and clears it; the activity's own event binding is kept in eventUnBinder.
        UnBinder mUnBinder = (UnBinder) ReflectUtil.getFieldValue(this, "mUnBinder");

        if (mUnBinder != null && !mUnBinder.isUnbind()) {
            mUnBinder.unbind();
            ReflectUtil.setFieldValue(this, "mUnBinder", null);
        }

        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.cyrotec.app.mass.user.activity.NativeChatDetailActivity");
    }

    /**
     * Shows the peer avatar. Without an icon URL it shows the first letter of the remark name,
     * else of the peer name, else a plain light grey fill; a failed image load falls back the same
     * way. With a URL the adapter also receives the current messageSender.
     */
    final void loadAvatar() {
        if (TextUtils.isEmpty(peerIconUrl)) {
            if (!TextUtils.isEmpty(remarkName)) {
                peerAvatar.setFirstName(remarkName);
            } else if (!TextUtils.isEmpty(peerName)) {
                peerAvatar.setFirstName(peerName);
            } else {
                peerAvatar.setImageDrawable(new ColorDrawable(0xfff6f6f6));
            }
        } else {
            ImageLoadManager.loadAvatar(getActivity(), peerIconUrl, peerAvatar).onError(throwable -> {
                if (!TextUtils.isEmpty(remarkName)) {
                    peerAvatar.setFirstName(remarkName);
                } else if (!TextUtils.isEmpty(peerName)) {
                    peerAvatar.setFirstName(peerName);
                } else {
                    peerAvatar.setImageDrawable(new ColorDrawable(0xfff6f6f6));
                }
            });
            if (messageAdapter != null) {
                messageAdapter.setMessageSender(messageSender);
            }
        }
    }

    /**
     * Measures the remark panel with unspecified specs to get its natural height before hiding it,
     * so the slide animations know how far to move. conversation is normally still null here, and
     * the texts are filled again when the panel opens.
     */
    private void initRemarkViews() {
        View headerView = findViewById(R.id.fl_parallax_header_view_header);
        remarkPopDown = findViewById(R.id.view_remark_pop_down);
        int pWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int pHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        remarkPopDown.measure(pWidth, pHeight);
        headerView.measure(pWidth, pHeight);
        remarkPopHeight = remarkPopDown.getMeasuredHeight();
        remarkPopDown.setVisibility(View.GONE);

        aliasText = (TextView) findViewById(R.id.tv_alias);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        editAliasButton = (TextView) findViewById(R.id.tv_edit_alias);
        cancelEditAliasButton = (TextView) findViewById(R.id.tv_cancel_edit_alias);
        if (conversation != null) {
            aliasText.setText(conversation.getRemark());
            descriptionText.setText(conversation.getDescription());
        }
        editAliasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatServiceUtil.trackEvent("native_chat_page", "click", "set_remark", "", "");
                PluginWorkHelper.goRemarkAndGroupPageForResult(NativeChatDetailActivity.this, peerUid, headerText.getText().toString(), false, REMARK_REQUEST_CODE);
            }
        });
        cancelEditAliasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatServiceUtil.trackEvent("native_chat_page", "click", "set_remark_cancel", "", "");

                hideRemarkPopUp();
            }
        });
    }

    /**
     * Opens the remark panel with the current remark. When no remark or description exists, the
     * editor page opens instead and the panel stays hidden. Without a conversation record only one
     * field is filled: the remark name, or the description when there is no name.
     */
    final void showRemarkPopDown() {
        messageInput.clearFocus();
        hideKeyboard();
        hideFunctionPanel();

        if (conversation != null) {
            aliasText.setText(conversation.getRemark());
            descriptionText.setText(conversation.getDescription());
            if (TextUtils.isEmpty(conversation.getRemark()) && TextUtils.isEmpty(conversation.getDescription())) {
                PluginWorkHelper.goRemarkAndGroupPageForResult(NativeChatDetailActivity.this, peerUid, headerText.getText().toString(), false, REMARK_REQUEST_CODE);
                hideRemarkPopUp();

                return;
            }
        } else {
            if (TextUtils.isEmpty(remarkName) && TextUtils.isEmpty(remarkDescription)) {
                PluginWorkHelper.goRemarkAndGroupPageForResult(NativeChatDetailActivity.this, peerUid, headerText.getText().toString(), false, REMARK_REQUEST_CODE);
                hideRemarkPopUp();
                return;
            } else {
                if (!TextUtils.isEmpty(remarkName)) {
                    aliasText.setText(remarkName);
                } else {
                    if (!TextUtils.isEmpty(remarkDescription)) {
                        descriptionText.setText(remarkDescription);
                    }
                }
            }
        }

        // Slides in from its own height above over 350 ms; fill-after keeps it in the final
        // position.
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, -remarkPopHeight, 0);
        mHiddenAction.setFillEnabled(true);
        mHiddenAction.setFillAfter(true);
        mHiddenAction.setInterpolator(new AccelerateDecelerateInterpolator());
        mHiddenAction.setDuration(350);
        remarkPopDown.setVisibility(View.VISIBLE);
        remarkPopDown.startAnimation(mHiddenAction);
        isRemarkShowing = true;
    }

    /**
     * isRemarkShowing clears at once so a second tap reopens the panel, while the view turns GONE
     * only when the 350 ms slide-out ends.
     */
    final void hideRemarkPopUp() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, 0, -remarkPopHeight);
        mHiddenAction.setInterpolator(new DecelerateInterpolator());
        mHiddenAction.setDuration(350);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                remarkPopDown.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        isRemarkShowing = false;
        remarkPopDown.startAnimation(mHiddenAction);
    }

    /**
     * For official peers the create-order entry is hidden and disabled and reserveText is made
     * INVISIBLE, keeping its space; otherwise the entry is shown and enabled and reserveText is
     * removed.
     */
    final void showFunctionPanel() {
        functionLayout.setVisibility(View.VISIBLE);
        if (YmtChatManager.getInstance().isOfficial(peerUid)) {
            createOrderButton.setVisibility(View.GONE);
            reserveText.setVisibility(View.INVISIBLE);
            createOrderButton.setEnabled(false);
        } else {
            createOrderButton.setVisibility(View.VISIBLE);
            reserveText.setVisibility(View.GONE);
            createOrderButton.setEnabled(true);
        }
        loadNewBadgeIds();
        isFunctionShowing = true;
    }

    /**
     * Hides the new badges of tools the user has already clicked; the lookup runs until its first
     * result arrives.
     */
    private void loadNewBadgeIds() {
        if (isNewBadgeRead) //if red badges are already read
            return;

        // Observable.just evaluates getClickedTools on the calling thread; only the map step runs
        // on the io scheduler.
        Observable.just(YmtChatManager.getInstance().getClickedTools())
                .subscribeOn(Schedulers.io())
                .map(clickedTools -> {
                    // When every tool name has been clicked, the overall red spot is hidden too.
                    if (clickedTools != null && clickedTools.containsAll(YmtChatManager.getInstance().getAllToolNames())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.iv_new_tool_red_spot).setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                    if (clickedTools == null || clickedTools.size() <= 0) {
                        return null;
                    }
                    ArrayList<Integer> viewIds = new ArrayList<>();
                    // Tool names are matched to view ids by resource name; unknown names resolve
                    // to 0 and are skipped.
                    for (String tool : clickedTools) {
                        int resId = getResourceByName(tool, "id");
                        if (resId != 0) {
                            viewIds.add(resId);
                        }
                    }
                    return viewIds;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> {
                    // The flag is set even when no ids were found, so later calls skip the lookup.
                    isNewBadgeRead = true;
                    if (ids == null || ids.size() <= 0) {
                        return;
                    }
                    for (Integer id : ids) {
                        View view = findViewById(id);
                        View newBadge = null;
                        if (view != null) {
                            newBadge = view.findViewById(R.id.iv_new);
                        }
                        if (newBadge != null) {
                            newBadge.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Looks up a resource id by name and type in the plugin package; returns 0 when it is not
     * found or the lookup throws.
     */
    public static int getResourceByName(String name, String type) {
        int resId = 0;
        try {
            String pkgName = UserApp.getInstance().getPluginPackageName();
            resId = UserApp.getInstance().getResources().getIdentifier(name, type, pkgName);
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * Only hides the panel and clears the flag; callers that need resize mode restore it
     * themselves.
     */
    final void hideFunctionPanel() {
        functionLayout.setVisibility(View.GONE);
        isFunctionShowing = false;
    }

    private void showKeyboard() {
        InputMethodManager msgManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        msgManager.showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Returns whether the input method reported the keyboard as hidden.
     */
    final boolean hideKeyboard() {
        return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }

    /**
     * Looks up the function panel views and wires most of their clicks. A layout listener scrolls
     * to the latest message when the keyboard opens. Photo, gallery, product and quick reply item
     * clicks are attached only after the stored keyboard height has been read and applied to the
     * panel.
     */
    private void initFunctionViews() {
        chatLayout = (RelativeLayout) findViewById(R.id.rl_chat_layout);
        functionLayout = (RelativeLayout) findViewById(R.id.rl_function);
        takePhotoText = (TextView) findViewById(R.id.tv_take_photo);
        choosePhotoText = (TextView) findViewById(R.id.tv_choose_photo);

        sendImgLayout = (RelativeLayout) findViewById(R.id.rl_send_img);
        chooseProductText = (TextView) findViewById(R.id.tv_choose_product);
        reserveText = (TextView) findViewById(R.id.tv_reserve);
        quickMessageButton = (ImageView) findViewById(R.id.iv_choose_quick_message);
        sendFunctionLayout = (RelativeLayout) findViewById(R.id.rl_send_function);
        quickMessageLayout = (RelativeLayout) findViewById(R.id.rl_quick_message);
        addQuickMessageLayout = (RelativeLayout) findViewById(R.id.rl_add_quick_message);
        quickMessageList = (ListView) findViewById(R.id.lv_quick_message);
        quickMessageInput = (EditText) findViewById(R.id.et_quick_message);
        cancelEditQuickMessageText = (TextView) findViewById(R.id.tv_cancel_edit_quick_message);
        confirmEditQuickMessageText = (TextView) findViewById(R.id.tv_confirm_edit_quick_message);
        addQuickMessageText = (TextView) findViewById(R.id.tv_add_quick_message);
        editQuickMessageText = (TextView) findViewById(R.id.tv_edit_quick_message);

        createOrderButton = findViewById(R.id.rl_create_order);
        createOrderButton.setOnClickListener(this);

        quickMessageButton.setOnClickListener(this);
        addQuickMessageText.setOnClickListener(this);
        cancelEditQuickMessageText.setOnClickListener(this);
        confirmEditQuickMessageText.setOnClickListener(this);
        editQuickMessageText.setOnClickListener(this);

        locationButton = (RelativeLayout) findViewById(R.id.tv_location);
        locationButton.setOnClickListener(this);

        final View activityRootView = findViewById(R.id.rl_root);
        ViewTreeObserver viewTreeObserver = chatLayout.getViewTreeObserver();
        final Rect r = new Rect();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activityRootView.getWindowVisibleDisplayFrame(r);
                // Height taken by the keyboard; more than a quarter of the root height counts as
                // open. With a 2000 px root and a 1200 px visible frame the difference is 800,
                // above 500, so the list scrolls.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > activityRootView.getRootView().getHeight() / 4) {
                    scrollToBottom();
                }
            }
        });
        // The keyboard height is read off the main thread and applied to the panel's layout params
        // on the main thread.
        Observable.just(null)
                .map(o -> UserAuthPrefrences.getInstance().getKeyboardHeight())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(height -> {
                    functionPanelHeight = height;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) functionLayout.getLayoutParams();
                    layoutParams.height = height;
                    functionLayout.setLayoutParams(layoutParams);
                    takePhotoText.setOnClickListener(this);
                    sendImgLayout.setOnClickListener(this);
                    chooseProductText.setOnClickListener(this);
                    quickMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tapped quick reply is sent as text using its string value; null
                            // items are ignored.
                            Object item = parent.getItemAtPosition(position);
                            if (item != null) {
                                sendText(String.valueOf(item));
                            }
                        }
                    });
                });
    }

    /**
     * Creates the quick reply adapter on first use; later calls only notify it, for example after
     * a reply is added.
     */
    final void refreshQuickMessages() {
        if (quickMessageAdapter == null) {
            quickMessageAdapter = new QuickMessageAdapter(NativeChatDetailActivity.this);
            quickMessageList.setAdapter(quickMessageAdapter);
        } else {
            quickMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks whether the peer shop is collected; on failure or no response the follow tip is
     * hidden. The uid string is parsed to a long, so it must be numeric.
     */
    private void checkCollectSupplyShop(final String peerUid) {
        showProgressDialog();
        api.fetch(new NativeChatApi.CheckCollectSupplyShopRequest(Long.parseLong(peerUid), null), new APICallback<NativeChatApi.CheckCollectSupplyShopResponse>() {
            @Override
            public void callback(NativeChatApi.CheckCollectSupplyShopResponse response) {
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                if (response == null || response.isStatusError()) {
                    headerTipView.setVisibility(View.GONE);
                }
            }
        });
    }

    //跳转客服电话
    final void callCustomerService() {
        // Starts a customer service call through CallTransferManager with the peer uid as text and
        // as number.
        CallTransferManager.getInstance().call400(NativeChatDetailActivity.this, "chatting", "" + peerUid, peerUid);
    }


    /**
     * Blank full-size view shown in place of the conversation when the user chats with their own
     * personal account; its text and button are hidden.
     */
    final View createEmptyView() {
        View noDataView = LayoutInflater.from(this).inflate(R.layout.view_my_home_no_data, null);
        noDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        noDataView.findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        noDataView.findViewById(R.id.btn_no_data).setVisibility(View.GONE);
        noDataView.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
        return noDataView;
    }

    /**
     * Fills the conversation fields from the Intent and the conversation store, then builds
     * messageSender. Runs off the main thread, so each UI change is posted with runOnUiThread.
     * Names and icons from the Intent win over stored ones, while a record found by dialog id
     * replaces peerUid and peerType.
     */
    private void parseIntentExtras(Intent intent) {
        peerName = intent.getStringExtra("peer_name");
        peerIconUrl = intent.getStringExtra("peer_icon_url");
        dialogId = intent.getStringExtra("dialog_id");
        autoSendText = intent.getStringExtra("auto_send_text");
        helloText = intent.getStringExtra("hello");
        // Missing or non-numeric numeric extras fall back to 0 and are logged; parsing a null
        // string also throws and lands here.
        try {
            dialogType = Integer.parseInt(intent.getStringExtra("dialog_type"));
        } catch (Exception e) {
            LocalLog.log(e);
            dialogType = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }
        try {
            peerUid = Long.parseLong(intent.getStringExtra("peer_uid"));
        } catch (Exception e) {
            LocalLog.log(e);
            peerUid = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }

        try {
            peerType = Integer.parseInt(intent.getStringExtra("peer_type"));
        } catch (Exception e) {
            LocalLog.log(e);
            peerType = 0;
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }

        if ("1".equals(intent.getStringExtra("from_notification"))) {
            isFromNotification = true;
        }

        // A target id that fails to parse leaves the field at its previous value.
        String targetMsgId = intent.getStringExtra("target_msg_id");
        try {
            this.targetMsgId = Long.parseLong(targetMsgId);
        } catch (NumberFormatException e) {
            LocalLog.log(e);
        }

        if (this.targetMsgId > 0) {
            highlightText = intent.getStringExtra("hight_light_str");
        }

        objectId = intent.getStringExtra("object_id");
        serviceSource = intent.getStringExtra("service_source");

        // Neither a dialog id nor a peer uid: there is nobody to address, so an error toast is
        // shown and the screen finishes.
        if (TextUtils.isEmpty(dialogId) && peerUid == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showInCenter("消息发送方或者接收方错误。");
                    finish();
                }
            });
            return;
        }

        // Lookup by dialog id first; otherwise by peer uid, which also supplies the dialog id and
        // type.
        if (!TextUtils.isEmpty(dialogId)) {
            conversation = ConversionOp.getInstance().queryConversionByDialogId(dialogId);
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
            conversation = ConversionOp.getInstance().queryConversionByCustomerId(peerUid);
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
        messageSender = new MessageSender(dialogId, dialogType, peerUid, peerType, peerName, peerIconUrl, serviceSource, objectId);
        // Status changes reported by the sender rebind the whole list on the main thread.
        messageSender.setStatusCallback(new SimpleEventCallback() {
            @Override
            public void callback(Object msg) {
                runOnUiThread(() -> refreshDataSet());
            }
        });
        messageSender.setConversation(conversation);
        // 与自己的个人账号聊天时不展示对话
        if (YmtChatManager.isSelfChat(peerUid) && peerType == 0) {
            // Self chat with a personal account shows only the empty view and skips peer info.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.addView(createEmptyView());
                }
            });
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshPeerInfo();
                loadAvatar();
            }
        });
    }

    /**
     * Applies peer data to the header. For personal peers (type 0) with a uid it checks the phone
     * book, shop collection and online state; other peers lose the follow tip. The title prefers
     * the stored remark over the peer name.
     */
    final void refreshPeerInfo() {
        if (peerType == 0 && peerUid != 0) {
            phoneBookSubscription = PluginWorkHelper.checkInPhoneBook(peerUid, phoneBookCallback);
            checkCollectSupplyShop("" + peerUid);
            checkPeerOnline();
        } else {
            headerTipView.setVisibility(View.GONE);
        }
        if (YmtChatManager.getInstance().isOfficialAccount(peerUid, peerType) || UserInfoManager.getInstance().isCompanyAccount()) {
            findViewById(R.id.iv_new_tool_red_spot).setVisibility(View.INVISIBLE);
            moreFunctionView.setVisibility(View.GONE);
        } else {
            moreFunctionView.setVisibility(View.VISIBLE);
            moreFunctionView.setOnClickListener(this);
        }
        if (YmtChatManager.getInstance().isOfficialAccount(peerUid, peerType)) {
            officialTag.setVisibility(View.VISIBLE);
        } else {
            officialTag.setVisibility(View.GONE);
        }
        if (conversation != null && !TextUtils.isEmpty(conversation.getRemark())) {
            remarkName = conversation.getRemark();
            setTitleText(remarkName);
        } else if (!TextUtils.isEmpty(peerName)) {
            setTitleText(peerName);
        }

        if (conversation != null) {
            // The stored native id, cast to int, identifies the notification to cancel.
            YmtChatManager.getInstance().cancelNotification((int) conversation.getNative_id());
        }
        // Marks this dialog as the one on screen; onPause clears it and onResume sets it again.
        YmtChatManager.getInstance().setCurrentDialogId(dialogId);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        // On each resume: refresh quick replies, restore the current dialog id, make a pending
        // customer service call once and reload orders.
        refreshQuickMessages();
        YmtChatManager.getInstance().setCurrentDialogId(dialogId);
        if (pendingCallFlag) {
            pendingCallFlag = false;
            callCustomerService();
        }
        refreshOrder();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * Registers the proximity listener on the supported brands; unRegisterSensor removes it.
     */
    public void registerSensor() {
        if (!isVivoOrOppo())
            return;
        Log.i("chat_optimize", "register");
        sensorRegistered = true;
        sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegisterSensor() {
        if (!isVivoOrOppo())
            return;
        Log.i("chat_optimize", "unregister");
        sensorManager.unregisterListener(proximityListener);
    }

    /**
     * Releases the proximity wake lock on the supported brands; called from onPause.
     */
    public void checkBrandReleaseLock() {
        if (isVivoOrOppo()) {
            releaseWakeLock();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause the dialog is no longer current, the wake lock is released, playback is paused,
        // a running recording timer stops and the typing status is withdrawn.
        YmtChatManager.getInstance().setCurrentDialogId("");
        checkBrandReleaseLock();
        sensorRegistered = true;
        messageAdapter.setPaused(true);
        cancelRecordTimer();
        cancelTypingStatus();
    }

    /**
     * The online badge is shown when the answer lists the peer as online. updateMessageStatus uses
     * isOnlineStatusShown to restore it after the typing hint.
     */
    private void checkPeerOnline() {
        ArrayList<Long> onlineQueryList = new ArrayList<>();
        onlineQueryList.add(peerUid);
        api.fetch(new UserCenterApi.CheckUserOnlineRequest(onlineQueryList), new APICallback<UserCenterApi.CheckUserOnlineResponse>() {
            @Override
            public void callback(UserCenterApi.CheckUserOnlineResponse response) {
                if (isFinishing() || onlineStatusLayout == null) {
                    return;
                }
                // Online only when the response succeeded and its result list contains the peer
                // uid.
                isOnlineStatusShown = response != null && !response.isStatusError()
                        && response.result != null && response.result.contains(peerUid);
                onlineStatusLayout.setVisibility(isOnlineStatusShown ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * advice_ymt_call events show a guide bubble over the contact button.
     */
    @Receive(tag = "advice_ymt_call")
    public void showAnalysisTip(Object msg) {
        UserGuideEventEntity eventEntity = new UserGuideEventEntity();
        eventEntity.view = contactButton;
        eventEntity.content = "通过禾丰安全号码打电话，产生了纠纷才有保障呦~";
        eventEntity.ontouchDismiss = true;
        RxEvents.getInstance().post("show_user_guide", eventEntity);
    }

    @Receive(tag = "logout")
    public void onLogout(Object msg) {
        finish();
    }


    /**
     * Suggests calling instead when the peer looks offline. Skipped for company accounts and tried
     * once per activity while the online badge is hidden. A per-user counter in preferences limits
     * the tip to five showings: a stored 4 shows it and stores 5, after which it stops.
     */
    final void checkAdviceCall() {
        if (UserInfoManager.getInstance().isCompanyAccount()) {
            return;
        }
        if (!adviceCallSubscribed && onlineStatusLayout.getVisibility() == View.GONE) {
            adviceCallSubscribed = true;
            RxPrefrences
                    .create(UserApp.getInstance())
                    .getInt("advice_call_" + UserInfoManager.getInstance().getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(adviceCallTimes -> {
                        int times = adviceCallTimes;
                        // A negative stored value counts as 0.
                        if (times < 0) {
                            times = 0;
                        }
                        // 对方不在线时，最多提示 5 次改为打电话
                        if (times < 5) {
                            // The tip appears one second later with the keyboard hidden.
                            onlineStatusLayout.postDelayed(() -> {
                                UserGuideEventEntity eventEntity = new UserGuideEventEntity();
                                eventEntity.view = contactButton;
                                eventEntity.content = "这个老板正在忙，不能及时回复消息，您可以给他打电话！";
                                eventEntity.ontouchDismiss = true;
                                eventEntity.style = 1;
                                hideKeyboard();
                                RxEvents.getInstance().post("show_user_guide", eventEntity);
                            }, 1000L);
                            RxPrefrences.create(UserApp.getInstance()).put("advice_call_" + UserInfoManager.getInstance().getUserId(), times + 1);
                        }
                    });
        }
    }

    /**
     * Builds the Intent that opens a chat; all ids are passed as strings and parsed by
     * parseIntentExtras. Service source values with a known prefix are cut to that prefix, so
     * business_seller_no_product followed by any suffix becomes business_seller_no_product. Debug
     * builds warn about values not in MESSAGE_TYPES.
     */
    public static Intent getIntent2Me(Context context,
                                      String peerUid, String peerType,
                                      String peerName, String peerIconUrl,
                                      String serviceSourceArg, String objectId) {
        StatServiceUtil.trackEvent("message_entry", "from", serviceSourceArg, objectId, null);

        Intent intent = newIntent(NativeChatDetailActivity.class);
        intent.putExtra("peer_uid", peerUid);
        intent.putExtra("peer_type", peerType);
        intent.putExtra("object_id", objectId);
        intent.putExtra("peer_name", peerName);
        intent.putExtra("peer_icon_url", peerIconUrl);

        if (serviceSourceArg != null) {
            if (serviceSourceArg.startsWith("business_purchaser_have_product")) {
                serviceSourceArg = "business_purchaser_have_product";
            } else if (serviceSourceArg.startsWith("business_purchaser_no_product")) {
                serviceSourceArg = "business_purchaser_no_product";
            } else if (serviceSourceArg.startsWith("business_seller_have_product")) {
                serviceSourceArg = "business_seller_have_product";
            } else if (serviceSourceArg.startsWith("business_seller_no_product")) {
                serviceSourceArg = "business_seller_no_product";
            }
        }

        if (!YmtChatManager.MESSAGE_TYPES.contains(serviceSourceArg) && BaseYMTApp.getApp().isDebug()) {
            ToastUtil.show("未知的SERVICE_SOURCE类型:\"" + serviceSourceArg + "\",请在YmtChatManager中注册并告知后端IM责任人");
        }
        intent.putExtra("service_source", serviceSourceArg);
        return intent;
    }


    /**
     * Jumps to the last item when more than 2 items lie beyond the first visible one, then scrolls
     * 10000 pixels further to show the bottom of that item. With 30 items and first visible index
     * 25 the gap is 5, so it jumps to index 29.
     */
    final void scrollToBottom() {
        if (messageRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) messageRecyclerView.getLayoutManager();
            if (messageAdapter.getItemCount() - linearLayoutManager.findFirstVisibleItemPosition() > 2) {
                messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }
        messageRecyclerView.scrollBy(0, 10000);
    }

    final void showRtcChatTypePop() {
        //收起功能区
        hideFunctionPanel();

        // Chooser for the RTC call type, shown from the window's decor view after the function
        // panel is closed.
        SelectRtcChatTypePop selectRtcChatTypePop = new SelectRtcChatTypePop(this, peerUid, peerName, peerIconUrl);
        selectRtcChatTypePop.createPopup();
        selectRtcChatTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        selectRtcChatTypePop.toggleShow(getWindow().getDecorView());
    }

    /**
     * Empty or null input gives an empty string; the one-argument URLEncoder.encode uses the
     * platform default charset.
     */
    private String encodeUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        return URLEncoder.encode(url);
    }

    /**
     * Adds or removes the peer from the phone book depending on isInPhoneBook, and flips the flag
     * when the callback arrives, whatever its payload. The menu label changes the next time the
     * menu opens.
     */
    final void toggleContact() {
        if (isInPhoneBook) {
            // 删除联系人
            showProgressDialog();
            removeContactSubscription = PluginWorkHelper.removeInPhoneBook(peerUid, new SimpleEventCallback() {
                @Override
                public void callback(Object msg) {
                    dismissProgressDialog();
                    isInPhoneBook = false;
                }
            }, "");
        } else {
            showProgressDialog();
            addContactSubscription = PluginWorkHelper.addInPhoneBook(peerUid, peerName, new SimpleEventCallback() {
                @Override
                public void callback(Object msg) {
                    dismissProgressDialog();
                    isInPhoneBook = true;
                }
            }, "");
        }
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        // Resets the input mode to resize, undoing the pan mode set when the function panel opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Releases what the activity started: the RTC receiver, audio playback and adapter resources,
     * the event binding, phone-book subscriptions and the pending video-entry timer. Playback is
     * stopped before the adapter is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(rtcReceiver);
        if (messageAdapter != null) {
            messageAdapter.stopPlay();
        }
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }
        if (messageAdapter != null) {
            messageAdapter.release();
        }
        if (checkPhoneBookSubscription != null && !checkPhoneBookSubscription.isUnsubscribed()) {
            try {
                checkPhoneBookSubscription.unsubscribe();
                checkPhoneBookSubscription = null;
            } catch (Throwable throwable) {
                LocalLog.log(throwable);
            }
        }

        if (phoneBookSubscription != null && !phoneBookSubscription.isUnsubscribed()) {
            try {
                phoneBookSubscription.unsubscribe();
                phoneBookSubscription = null;
            } catch (Throwable throwable) {
                LocalLog.log(throwable);
            }
        }

        if (removeContactSubscription != null && !removeContactSubscription.isUnsubscribed()) {
            try {
                removeContactSubscription.unsubscribe();
                removeContactSubscription = null;
            } catch (Throwable throwable) {
                LocalLog.log(throwable);
            }
        }

        if (addContactSubscription != null && !addContactSubscription.isUnsubscribed()) {
            try {
                addContactSubscription.unsubscribe();
                addContactSubscription = null;
            } catch (Throwable throwable) {
                LocalLog.log(throwable);
            }
        }
        if (timeoutRunnable != null) {
            // Removes the pending video-entry runnable from the shared static handler.
            mainHandler.removeCallbacks(timeoutRunnable);

        }
    }

    private void hideRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Dispatches results by request code. Products, locations and media become messages, the
     * remark editor updates the title and stored remark, and some codes finish the screen or only
     * show a toast.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        int compressLevel = 0;
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PRODUCT_REQUEST_CODE:
                // A result code of 0 (RESULT_CANCELED) or missing data sends nothing.
                if (resultCode == 0 || data == null)
                    return;
                YmtMessage.ProductMsgMeta msgMeta = new YmtMessage.ProductMsgMeta();
                msgMeta.product_id = Long.valueOf(data.getIntExtra("product_id", 0));
                if (data.getStringExtra("product_name") != null) {
                    msgMeta.product_name = data.getStringExtra("product_name");
                }
                if (data.getStringExtra("product_img") != null) {
                    msgMeta.product_img = data.getStringExtra("product_img");
                }
                if (data.getStringExtra("product_spec") != null) {
                    msgMeta.product_spec = data.getStringExtra("product_spec");
                }
                // The int price extra is divided by 100; 1250 becomes 12.5.
                msgMeta.price = Double.valueOf(data.getIntExtra("price", 0)) * 1.0 / 100;
                msgMeta.price_unit = data.getIntExtra("price_unit", 0);
                msgMeta.price_type = data.getIntExtra("price_type", 0);
                msgMeta.supply_id = Long.valueOf(data.getIntExtra("supply_id", 0));

                sendMessage("[产品]", 6, JsonHelper.toJson(msgMeta), new MessageSender.SendMessageCallBack() {
                    @Override
                    public void onPreSend(YmtMessage msg) {
                    }

                    @Override
                    public void onSendSuccess(YmtMessage msg) {

                    }

                    @Override
                    public void onSendFailure(YmtMessage msg) {

                    }
                });
                break;
            case REMARK_REQUEST_CODE:
                // An empty alias or description leaves the current value; the stored remark is
                // updated on the io scheduler with the resulting description.
                if (resultCode != RESULT_OK)
                    return;

                final String alias = data.getStringExtra("alias");
                String discription = data.getStringExtra("discription");

                if (!TextUtils.isEmpty(alias)) {
                    remarkName = alias;
                    setTitleText(alias);
                }

                if (!TextUtils.isEmpty(discription)) {
                    remarkDescription = discription;
                }

                Observable
                        .just(null)
                        .subscribeOn(Schedulers.io())
                        .map(o -> {
                            YmtChatManager.getInstance().updateRemark(peerUid, peerIconUrl, alias, remarkDescription);
                            return null;
                        })
                        .subscribe();
                break;
            case VIDEO_RECORD_REQUEST:
                // Any non-zero result code counts; the recorded file is uploaded before the
                // message is sent.
                if (resultCode != 0) {
                    String videoFilePath = data.getStringExtra("videoFilePath");
                    String videoPreviewFilePath = data.getStringExtra("videoPreviewFilePath");
                    String videoDurationInSecond = data.getStringExtra("videoDurationInSecond");
                    if (!TextUtils.isEmpty(videoFilePath)) {
                        uploadVideo(videoFilePath, videoPreviewFilePath, videoDurationInSecond);
                    }
                }
                break;
            case LOCATION_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    double latitude = data.getDoubleExtra(EXTRA_LATITUDE, 0);
                    double longitude = data.getDoubleExtra(EXTRA_LONGITUDE, 0);
                    sendLocationMessage(data.getStringExtra(EXTRA_ADDRESS), data.getStringExtra(EXTRA_DETAIL), latitude, longitude);
                }
                break;
            case ADDRESS_REQUEST:
                // Only result code 2 carries a chosen address, whose id is passed to the adapter.
                if (resultCode == 2) {
                    ShippingAdressEntity entity = (ShippingAdressEntity) data.getParcelableExtra("selected_adress");
                    if (entity != null) {
                        messageAdapter.setSelectedAddressId(entity.id);
                    }
                }
                break;
            case 135:
                for (Fragment fragment : fragments) {
                    fragment.onActivityResult(135, resultCode, data);
                }
                break;
            // Picker results share one path: compression level 4 unless keep_original is set, and
            // also 4 when no data came back. The result is processed on the io scheduler; images
            // are sent on a background task and videos with a preview are uploaded.
            case 1111:
            case 2222:
            case 9877:
            case 9881:
                if (resultCode == RESULT_CANCELED)
                    return;
                if (data != null) {
                    if (!data.getBooleanExtra("keep_original", false)) {
                        compressLevel = 4;
                    }
                    data.putExtra("compress_level", compressLevel);
                } else {
                    compressLevel = 4;
                }
                final int level = compressLevel;
                Observable.just("")
                        .subscribeOn(Schedulers.io())
                        .map(s -> TakePhotoManager.getInstance().handlerPicPickResult(level, requestCode, data, this, null))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            if (list != null && list.size() != 0) {
                                for (final VideoPicUploadEntity entity : list) {
                                    // File type 0 is an image; sendImageMessage blocks on uploads,
                                    // so it runs in an AsyncTask. keep_original decides whether a
                                    // compressed copy and the original are both uploaded.
                                    if (entity.getFile_type() == 0) {
                                        new AsyncTask<Void, Void, Void>() {
                                            @Override
                                            protected Void doInBackground(Void... params) {
                                                sendImageMessage(entity.getPic_local_path(), true, data != null && data.getBooleanExtra("keep_original", false));
                                                return null;
                                            }
                                        }.execute();
                                        continue;
                                    }
                                    // File type 1 is a video; its pre_url is passed as the video
                                    // path, the local path as the first frame, and a duration of 0
                                    // is sent as 1s.
                                    if (entity.getFile_type() == 1 && !TextUtils.isEmpty(entity.getPre_url())) {
                                        uploadVideo(entity.getPre_url(), entity.getPic_local_path(), (entity.getDuration() == 0 ? 1 : entity.getDuration()) + "s");
                                    }
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showInCenter("获取图片失败");
                                    }
                                });
                            }
                        });
                break;
            case 1215:
                // Finishes the chat unless the result reports verification.
                if (data != null && data.getBooleanExtra("key_has_verified", false)) {
                    break;
                }
                finish();
                break;
            case VIDEO_MODULE_DOWNLOAD_REQUEST:
                if (resultCode == RESULT_OK) {
                    ToastUtil.showInCenter("视频通话模块下载成功");
                } else {
                    ToastUtil.showInCenter("视频通话模块下载失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a type 7 location message with coordinates, place name and detail in JSON meta.
     */
    private void sendLocationMessage(String address, String detail, double lat, double lng) {
        StatServiceUtil.trackEvent("native_chat_share_location", "function", "send_location_msg");
        final YmtMessage.LocationMsgMeta msgMeta = new YmtMessage.LocationMsgMeta();
        msgMeta.lat = lat;
        msgMeta.lon = lng;
        msgMeta.address = address;
        msgMeta.detail = detail;
        sendMessage("[地理位置]", 7, JsonHelper.toJson(msgMeta), new MessageSender.SendMessageCallBack() {
            @Override
            public void onPreSend(YmtMessage msg) {

            }

            @Override
            public void onSendSuccess(YmtMessage msg) {

            }

            @Override
            public void onSendFailure(YmtMessage msg) {

            }
        });

    }

    /**
     * @param videoPath    文件本地地址
     * @param firstFrame   第一帧图片本地地址
     * @param duration_sec 秒数
     */
    public void uploadVideo(final String videoPath, final String firstFrame, final String duration_sec) {
        // Does nothing if the file is missing. After the upload answers, the message is sent with
        // the local paths; a null response only dismisses the dialog.
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            return;
        }
        DialogHelper.showProgressDialog(NativeChatDetailActivity.this, "正在上传...");
        final PublishVideoUploadApi.UpLoadVideoRequest uploadVideoRequest = new PublishVideoUploadApi.UpLoadVideoRequest(videoPath, "im");
        uploadVideoRequest.addTime = System.currentTimeMillis();
        api.fetch(uploadVideoRequest, new APICallback<VideoPicUploadEntity>() {
            @Override
            public void callback(final VideoPicUploadEntity response) {
                if (isFinishing()) {
                    return;
                }
                DialogHelper.dismissProgressDialog();
                if (response != null) {
                    sendVideoMessage(videoPath, firstFrame, duration_sec, null);
                }
            }
        });
    }

    public void reUploadVideo(final YmtMessage ymtMessage) {
        YmtMessage.VideoMsgMeta msgMeta = (YmtMessage.VideoMsgMeta) ymtMessage.getMetaObj();
        //上传视频
        String videoPath = msgMeta.video_url;
        String firstFrame = !TextUtils.isEmpty(msgMeta.preview_url_recorded) && msgMeta.preview_url_recorded.startsWith("file://") ? msgMeta.preview_url_recorded.substring(7) : msgMeta.preview_url_recorded;
        File videoFile = new File(videoPath);

        if (!videoFile.exists()) {
            return;
        }
        DialogHelper.showProgressDialog(NativeChatDetailActivity.this, "正在上传...");
        final PublishVideoUploadApi.UpLoadVideoRequest uploadVideoRequest = new PublishVideoUploadApi.UpLoadVideoRequest(videoPath, "im");
        uploadVideoRequest.addTime = System.currentTimeMillis();
        api.fetch(uploadVideoRequest, new APICallback<VideoPicUploadEntity>() {
            @Override
            public void callback(final VideoPicUploadEntity response) {
                if (isFinishing()) {
                    return;
                }
                DialogHelper.dismissProgressDialog();
                if (response == null) {
                    refreshDataSet(ymtMessage);
                    return;
                }
                messageSender.send(ymtMessage, new MessageSender.SendMessageCallBack() {
                    @Override
                    public void onPreSend(YmtMessage msg) {
                        refreshDataSet(ymtMessage);

                    }

                    @Override
                    public void onSendSuccess(YmtMessage msg) {
                        refreshDataSet(ymtMessage);
                    }

                    @Override
                    public void onSendFailure(YmtMessage msg) {
                        refreshDataSet(ymtMessage);
                    }
                });
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls, such as the one in sendMessage, see
        // the new one before it is parsed.
        setIntent(intent);
        loadMessagesFromIntent(intent);
    }

    @Override
    public void finish() {
        // With a dialog id, saves the input mode under that id and writes the trimmed draft into
        // the conversation record on a pool thread; the text is read on the main thread first.
        if (!TextUtils.isEmpty(dialogId)) {
            final String text = messageInput.getText().toString().trim();
            UserApp.getPluginPrefrs().save(dialogId + "_isTextType", isTextType);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    if (conversation != null) {
                        conversation.setEdit_message_data(text);
                        ConversionOp.getInstance().updateConversionByDialogId(conversation);
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost layer first: the refresh indicator, the remark panel, the
        // function panel, then the more menu; only when none is open is the keyboard hidden and
        // the activity left.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (isRemarkShowing) {
            hideRemarkPopUp();
        } else if (isFunctionShowing) {
            hideFunctionPanel();
            scrollToBottom();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else if (moreFunctionPopup != null && moreFunctionPopup.isShowing()) {
            moreFunctionPopup.dismiss();
        } else {
            hideImm();
            super.onBackPressed();
        }
    }


    /**
     * Runs on a background thread. Builds image meta, appends a type 2 message and posts the list
     * insert to the UI thread, then uploads: gallery images synchronously, others asynchronously.
     * With hasCompressed set, a level-4 compressed copy is shown while the original path and size
     * are kept as well.
     */
    private void sendImageMessage(String picFilePath, final boolean isGallery, boolean hasCompressed) {
        YmtMessage.ImgMsgMeta imgMsgMeta = new YmtMessage.ImgMsgMeta();
        if (hasCompressed) {
            File f = PluginBitmapUtil.compressFile(picFilePath, 4);
            imgMsgMeta.img_url = "file://" + (f == null ? picFilePath : f.getAbsolutePath());
            File origin = PluginBitmapUtil.originFile(picFilePath);
            imgMsgMeta.origin_img_url = "file://" + (origin == null ? picFilePath : origin.getAbsolutePath());
            imgMsgMeta.origin_img_size = new File(picFilePath).length();
        } else {
            imgMsgMeta.img_url = "file://" + picFilePath;
        }
        // inJustDecodeBounds reads only the image size, not its pixels.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(picFilePath, opts);
        imgMsgMeta.img_height = opts.outHeight;
        imgMsgMeta.img_width = opts.outWidth;

        final YmtMessage ymtMessage = messageSender.createMessage("[图片]", 2, JsonHelper.toJson(imgMsgMeta));
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(ymtMessage);
        checkAdviceCall();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeChatDetailActivity.this.refreshDataInsert();
            }
        });
        if (isGallery) {
            sentImgSynchronized(ymtMessage, hasCompressed);
        } else {
            sentImg(ymtMessage);
        }
    }

    /**
     * Sends a type 5 video message whose preview is a local file URL; its size comes from decoding
     * the preview's bounds.
     */
    private void sendVideoMessage(String videoPath, String preview_url_recorded, String duration_sec, @Nullable String uploadedVideoUrl) {
        YmtMessage.VideoMsgMeta videoMsgMeta = new YmtMessage.VideoMsgMeta();
        videoMsgMeta.video_url = videoPath;
        videoMsgMeta.preview_url_recorded = "file://" + preview_url_recorded;
        if (!TextUtils.isEmpty(uploadedVideoUrl)) {
            videoMsgMeta.preview_url_uploaded = uploadedVideoUrl;
        }
        videoMsgMeta.duration = duration_sec;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(preview_url_recorded, opts);
        videoMsgMeta.preview_height = opts.outHeight;
        videoMsgMeta.preview_width = opts.outWidth;
        sendMessage("[短视频]", 5, JsonHelper.toJson(videoMsgMeta), new MessageSender.SendMessageCallBack() {
            @Override
            public void onPreSend(YmtMessage msg) {

            }

            @Override
            public void onSendSuccess(YmtMessage msg) {

            }

            @Override
            public void onSendFailure(YmtMessage msg) {

            }
        });

    }

    public void sentImgSynchronized(final YmtMessage ymtMessage, final boolean hasCompressed) {
        String filePath = "";
        if (ymtMessage.getMetaObj() instanceof YmtMessage.ImgMsgMeta) {
            filePath = ((YmtMessage.ImgMsgMeta) ymtMessage.getMetaObj()).img_url;
        } else if (ymtMessage.getMetaObj() instanceof YmtMessage.VideoMsgMeta) {
            filePath = ((YmtMessage.VideoMsgMeta) ymtMessage.getMetaObj()).preview_url_recorded;
        }
        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("file://")) {
            final String fLocPath = filePath.substring(7);
            PublishPictureUploadApi.PublishPictureUploadResponse ymtOriginImgUrl = null;
            if (hasCompressed) {
                final String filePathOrigin = ((YmtMessage.ImgMsgMeta) ymtMessage.getMetaObj()).origin_img_url.substring(7);
                PublishPictureUploadApi.PublishPictureUploadRequest uploadRequest = new PublishPictureUploadApi.PublishPictureUploadRequest();
                uploadRequest.picFilePath = filePathOrigin;
                uploadRequest.bucket = "im";
                ymtOriginImgUrl = api.fetchSynchronized(uploadRequest);
            }
            PublishPictureUploadApi.PublishPictureUploadRequest uploadRequest = new PublishPictureUploadApi.PublishPictureUploadRequest();
            uploadRequest.picFilePath = fLocPath;
            uploadRequest.bucket = "im";
            final PublishPictureUploadApi.PublishPictureUploadResponse ymtImgUrl = api.fetchSynchronized(uploadRequest);

            if (ymtImgUrl != null && !ymtImgUrl.isStatusError()) {
                if (hasCompressed) {
                    final PublishPictureUploadApi.PublishPictureUploadResponse finalYmtOriginImgUrl = ymtOriginImgUrl;
                    if (finalYmtOriginImgUrl != null && !finalYmtOriginImgUrl.isStatusError()) {
                        onPictureUploadedWithOrigin(ymtMessage, fLocPath, ymtImgUrl, finalYmtOriginImgUrl.getPicture());
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshDataSet(ymtMessage);
                            }

                        });
                    }
                } else {
                    onPictureUploaded(ymtMessage, fLocPath, ymtImgUrl);
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshDataSet(ymtMessage);
                    }
                });
            }
        } else {
            checkAdviceCall();
            sentImg(ymtMessage);
        }
    }

    private void onPictureUploaded(YmtMessage ymtMessage, String fLocPath, PublishPictureUploadApi.PublishPictureUploadResponse ymtImgUrl) {
        onPictureUploadedWithOrigin(ymtMessage, fLocPath, ymtImgUrl, "");
    }

    /**
     * On a failed upload (status not 0) only rebinds the list. Otherwise it rebuilds the meta with
     * the returned picture path appended to the image host and sizes from the local file, then
     * sends the message. For a type 5 video the uploaded picture becomes the recorded preview and
     * also the uploaded preview when none exists.
     */
    private void onPictureUploadedWithOrigin(final YmtMessage ymtMessage, String fLocPath, PublishPictureUploadApi.PublishPictureUploadResponse ymtImgUrl, @Nullable String originPicurl) {
        if (ymtImgUrl == null || ymtImgUrl.getStatus() != 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshDataSet(ymtMessage);
                }
            });
        } else {
            //图片上传成功，更新json串
            ymtMessage.getMeta();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(fLocPath, opts);
            Gson gson = new Gson();
            if (ymtMessage.getMsg_type() == 2) {
                YmtMessage.ImgMsgMeta imgMsgMeta = new YmtMessage.ImgMsgMeta();
                imgMsgMeta.img_url = "http://img.farmapp.example/" + ymtImgUrl.getPicture();
                // An empty original path leaves origin_img_url null, as for images sent without
                // the original.
                imgMsgMeta.origin_img_url = TextUtils.isEmpty(originPicurl) ? null : "http://img.farmapp.example/" + originPicurl;
                imgMsgMeta.img_height = opts.outHeight;
                imgMsgMeta.img_width = opts.outWidth;
                imgMsgMeta.origin_img_size = ((YmtMessage.ImgMsgMeta) ymtMessage.getMetaObj()).origin_img_size;
                ymtMessage.setMeta(gson.toJson(imgMsgMeta));
            } else if (ymtMessage.getMsg_type() == 5) {
                YmtMessage.VideoMsgMeta videoMsgMeta = new YmtMessage.VideoMsgMeta();
                videoMsgMeta.video_url = ((YmtMessage.VideoMsgMeta) ymtMessage.getMetaObj()).video_url;
                videoMsgMeta.duration = ((YmtMessage.VideoMsgMeta) ymtMessage.getMetaObj()).duration;
                videoMsgMeta.preview_url_recorded = "http://img.farmapp.example/" + ymtImgUrl.getPicture();
                videoMsgMeta.preview_url_uploaded = ((YmtMessage.VideoMsgMeta) ymtMessage.getMetaObj()).preview_url_uploaded;
                if (TextUtils.isEmpty(videoMsgMeta.preview_url_uploaded)) {
                    videoMsgMeta.preview_url_uploaded = videoMsgMeta.preview_url_recorded;
                }
                videoMsgMeta.preview_height = opts.outHeight;
                videoMsgMeta.preview_width = opts.outWidth;
                ymtMessage.setMeta(gson.toJson(videoMsgMeta));
            }
            messageSender.send(ymtMessage, new MessageSender.SendMessageCallBack() {
                @Override
                public void onPreSend(YmtMessage msg) {

                }

                @Override
                public void onSendSuccess(YmtMessage msg) {
                    refreshDataSet(ymtMessage);
                }

                @Override
                public void onSendFailure(YmtMessage msg) {
                    refreshDataSet(ymtMessage);
                }
            });
        }
    }

    public void sentImg(final YmtMessage ymtMessage) {
        String filePath = "";
        if (ymtMessage.getMetaObj() instanceof YmtMessage.ImgMsgMeta) {
            filePath = ((YmtMessage.ImgMsgMeta) ymtMessage.getMetaObj()).img_url;
        } else if (ymtMessage.getMetaObj() instanceof YmtMessage.VideoMsgMeta) {
            filePath = ((YmtMessage.VideoMsgMeta) ymtMessage.getMetaObj()).preview_url_recorded;
        }
        if (filePath != null && filePath.startsWith("file://")) {
            final String fLocPath = filePath.substring(7);
            // 上传到远程服务器
            PublishPictureUploadApi.PublishPictureUploadRequest uploadRequest = new PublishPictureUploadApi.PublishPictureUploadRequest();
            uploadRequest.picFilePath = fLocPath;
            uploadRequest.bucket = "im";
            api.fetch(uploadRequest, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
                @Override
                public void callback(PublishPictureUploadApi.PublishPictureUploadResponse ymtImgUrl) {
                    if (isFinishing()) {
                        return;
                    }
                    onPictureUploaded(ymtMessage, fLocPath, ymtImgUrl);
                }
            });
        } else {
            messageSender.send(ymtMessage, new MessageSender.SendMessageCallBack() {
                @Override
                public void onPreSend(YmtMessage msg) {

                }

                @Override
                public void onSendSuccess(YmtMessage msg) {
                    refreshDataSet(ymtMessage);

                }

                @Override
                public void onSendFailure(YmtMessage msg) {
                    refreshDataSet(ymtMessage);
                }
            });
        }
    }

    /**
     * Checks that the recorded file exists, uploads it, and sends a type 3 message whose JSON meta
     * holds the returned audio URL, the duration in seconds and the third argument as local path;
     * finishVoiceRecord passes the timestamp name from startVoiceRecord there. A missing URL shows
     * a failure toast.
     */
    public void upVoiceMsg(String voiceUrl, final int voiceLenth, final String absoluteFilePath) {
        if (TextUtils.isEmpty(voiceUrl) || !new File(voiceUrl).exists()) {
            ToastUtil.showInCenter("获取录制语音失败");
            return;
        }

        //音频上传
        api.fetch(new PublishVoiceUploadApi.publishVoiceUploadRequest(voiceUrl), new APICallback<PublishVoiceUploadApi.publishVoiceUploadResponse>() {
            @Override
            public void callback(PublishVoiceUploadApi.publishVoiceUploadResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (response == null || response.isStatusError() || TextUtils.isEmpty(response.audio_url)) {
                    ToastUtil.showInCenter("上传语音失败");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("audio_url", response.audio_url);
                    jsonObject.put("audio_duration", voiceLenth);
                    jsonObject.put("audio_local_path", absoluteFilePath);
                } catch (JSONException e) {
                    LocalLog.log(e);
                    e.printStackTrace();
                }
                sendMessage("[语音]", 3, jsonObject.toString(), new MessageSender.SendMessageCallBack() {
                    @Override
                    public void onPreSend(YmtMessage msg) {

                    }

                    @Override
                    public void onSendSuccess(YmtMessage msg) {

                    }

                    @Override
                    public void onSendFailure(YmtMessage msg) {

                    }
                });
            }
        });
    }

    /**
     * update_chat_ui events rebind the list, scroll down and hide the video-record entry.
     */
    @Receive(tag = "update_chat_ui")
    public void refreshDataSet(Object msg) {
        messageAdapter.setMessages(messages);
        scrollToBottom();
        hideVideoRecordEntry();
    }

    public void refreshDataSet() {
        messageAdapter.setMessages(messages);
        scrollToBottom();
    }

    /**
     * The position is inserted at messages.size() - 1, the new last message. A second scroll after 300 ms reaches the end
     * once the new item has been laid out.
     */
    public void refreshDataInsert() {
        messageAdapter.notifyItemInserted(messages.size() - 1);
        messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        messageRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 300);
    }


    /**
     * Rebinds the whole list and scrolls down.
     */
    public void refreshDataSet(final YmtMessage ymtMessage) {
        messageAdapter.setMessages(messages);
        scrollToBottom();
    }


    /**
     * Shows either the text section or the hold-to-talk section; entering voice mode hides the
     * keyboard.
     */
    final void updateVoiceInputMode() {
        if (isTextType) {
            audioSwitchButton.setImageResource(R.drawable.im_voice_icon);
            textInputSection.setVisibility(View.VISIBLE);
            audioInputSection.setVisibility(View.GONE);
        } else {
            hideImm();
            audioSwitchButton.setImageResource(R.drawable.im_keyboard_icon);
            textInputSection.setVisibility(View.GONE);
            audioInputSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends status 4 once per typing session with no message ids; 4 and 5 are the codes
     * updateMessageStatus handles as typing and stopped.
     */
    final void sendTypingStatus() {
        if (!isTypingSent) {
            long[] ids = {};
            isTypingSent = true;
            YmtChatManager.getInstance().updateMessageStatus(dialogId, peerUid, 4, ids);
        }
    }

    /**
     * Sends status 5 only if a typing status was sent, then resets the flag.
     */
    final void cancelTypingStatus() {
        if (isTypingSent) {
            long[] ids = {};
            YmtChatManager.getInstance().updateMessageStatus(dialogId, peerUid, 5, ids);
        }
        isTypingSent = false;
    }

    /**
     * A long press on the audio bar starts recording once the record permission is granted and
     * shows the recording dialog. Returns false, leaving the event unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        PermissionPluglnUtil.create()
                .setRationale("没有录音权限，客户可听不到您的声音哦～")
                .setDeniedMessage("请在“权限”设置中开启录音权限，客户才能听到您的声音。")
                .setPermissions(new String[]{"android.permission.RECORD_AUDIO"})
                .request(new PermissionPluglnUtil.PermissionCallback() {
                    @Override
                    public void onPermit(String... permission) {
                        // The press may have ended while the permission prompt was shown.
                        if (recordTimer == null) {
                            return;
                        }
                        // startVoiceRecord returns null on failure, which finishVoiceRecord later
                        // reports as a failed recording.
                        recordFileName = startVoiceRecord();
                        if (voiceRecordingDialog == null) {
                            voiceRecordingDialog = new VoiceSearchRecordingDialog(NativeChatDetailActivity.this);
                        }
                        voiceRecordingDialog.show();
                    }

                    @Override
                    public void onForbid(String... permission) {

                    }
                });
        NBSActionInstrumentation.onLongClickEventExit();
        return false;
    }

    /**
     * Restores the hold-to-talk label and background and stops the dialog's recording display.
     */
    final void resetMicButton() {
        audioMicText.setText(UserApp.getInstance().getString(R.string.chat_voice_hint));
        audioMicText.setBackgroundResource(R.drawable.bg_im_button);
        if (voiceRecordingDialog != null) {
            voiceRecordingDialog.onStop();
        }
    }

    /**
     * Drives the hold-to-talk bar. Returns false except after a timed-out recording, so the long
     * press can still fire.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ll_audio_input_section) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Press: remember position and time, play the start sound, and start a fresh
                    // timer chain seeded with -1 so the first tick reports 0.
                    audioMicText.setBackgroundResource(R.drawable.bg_im_button_p);
                    touchStartY = event.getY();
                    recordStartTime = System.currentTimeMillis();
                    try {
                        MultimediaUtil.playResource(this, R.raw.voice_search_notification);
                    } catch (Throwable throwable) {
                        LocalLog.log(throwable);
                        throwable.printStackTrace();
                    }
                    cancelRecordTimer();
                    recordTimer = new Timer();
                    recordElapsedSeconds = -1;
                    recordTimer.schedule(new MyTimerTask(recordTimer, recordElapsedSeconds), 1000L);
                    recordTimedOut = false;
                    break;
                case MotionEvent.ACTION_UP:
                    resetMicButton();
                    cancelRecordTimer();
                    // The timer already finished this recording at the maximum length.
                    if (recordTimedOut) {
                        return true;
                    }
                    // 上滑超过 100 像素视为取消发送
                    if (touchStartY - event.getY() > 100) {
                        // Released more than 100 pixels above the press point: the recording is
                        // discarded.
                        audioMicText.setText(UserApp.getInstance().getString(R.string.chat_voice_hint));
                        audioMicText.setBackgroundResource(R.drawable.bg_im_button);
                        discardRecording();
                        return false;
                    }
                    recordEndTime = System.currentTimeMillis();
                    // Held less than one second: discarded. The too-short notice appears only when
                    // the press outlasted the long-press timeout, that is when recording had
                    // started; with a 500 ms timeout a 700 ms press shows it, a 300 ms tap does
                    // not.
                    if ((recordEndTime - recordStartTime) < 1000) {
                        if ((recordEndTime - recordStartTime) > ViewConfiguration.getLongPressTimeout()) {
                            showToastView(getString(R.string.too_short_time_clicking));
                        }
                        discardRecording();
                        if (voiceRecordingDialog != null) {
                            voiceRecordingDialog.onStop();
                        }
                        return false;
                    }
                    finishVoiceRecord();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (voiceRecordingDialog != null) {
                        // The dialog shows the cancel state while the finger is more than 100
                        // pixels above the start point.
                        voiceRecordingDialog.setCancelState(touchStartY - event.getY() > 100);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cancelRecordTimer();
                    resetMicButton();
                    discardRecording();
                    break;
                default:
                    break;
            }
        }
        return false;
    }


    /**
     * Stops the recorder and sends the note if the file lasts at least one second; the duration in
     * milliseconds becomes whole seconds, so 3450 becomes 3. Shorter notes show the too-short
     * notice.
     */
    final void finishVoiceRecord() {
        stopVoiceRecorder();
        if (recordFilePath != null) {
            int audioDuration = MultimediaUtil.getAudioDuration(recordFilePath);
            if (audioDuration < 1000) {
                showToastView(getString(R.string.too_short_time_clicking));
                discardRecording();
            } else {
                audioDuration = audioDuration / 1000;
                if (TextUtils.isEmpty(recordFileName)) {
                    ToastUtil.show(UserApp.getInstance().getString(R.string.record_fail));
                    return;
                }
                upVoiceMsg(recordFilePath, audioDuration, recordFileName);
            }
        }
    }


    @Nullable
    final String startVoiceRecord() {
        // Names the file after the current time in milliseconds; that name is returned on success
        // and null on any failure.
        String uriStr = System.currentTimeMillis() + "";
        recordFilePath = getAudioFileDirStr(uriStr);

        if (recordFilePath == null) {
            LogEntity en = new LogEntity("file_error", "recordFilePath is null", null, System.currentTimeMillis() / 1000);
            UpLogManager.getInstance().log(en);
            return null;
        }
        recordFile = new File(recordFilePath);
        // Recording starts through MultimediaUtil; an exception is logged and returns null. The
        // file must exist after starting, otherwise a toast is shown.
        mediaRecorder = new MediaRecorder();

        try {
            MultimediaUtil.startRecording(mediaRecorder, recordFilePath);
        }catch (Exception e){
            LocalLog.log(e);
            return null;
        }

        if (!recordFile.exists()) {
            ToastUtil.show(UserApp.getInstance().getString(R.string.cannot_create_record_file));
            return null;
        }
        return uriStr;
    }

    private void stopVoiceRecorder() {
        // Releases the recorder only when the file exists, and clears recordFile, so a
        // discardRecording after this finds no file to delete.
        if (recordFile != null && recordFile.exists()) {
            recordFile = null;
            MultimediaUtil.releaseRecorder(mediaRecorder);
        }
    }

    /**
     * Releases the recorder and deletes the file when both exist.
     */
    private void discardRecording() {
        if (recordFile != null && recordFile.exists() && mediaRecorder != null) {
            MultimediaUtil.releaseRecorder(mediaRecorder);
            recordFile.delete();
        }
    }


    /**
     * Builds the path of a new .amr file under an audio folder: the cache directory when external
     * storage is unavailable, otherwise the app storage directory. With dialog id d1 and name
     * 12345 the path ends in audio/d1/12345.amr. A missing cache directory returns an empty string
     * after a toast.
     */
    public String getAudioFileDirStr(String uriStr) {
        String mediaPath = "";
        if (!FileStorageUtil.isExternalStorageAvailable()) {
            if (getCacheDir() == null || !getCacheDir().exists()) {
                ToastUtil.show(UserApp.getInstance().getString(R.string.chat_cannot_use));
                return mediaPath;
            }
            mediaPath = getCacheDir().getAbsolutePath() + File.separator + getAudioSubDir(dialogId);
        } else {
            File f = StorageManager.getInstance().getStorageDir(getAudioSubDir(dialogId));
            if (f != null) {
                mediaPath = f.getAbsolutePath();
            }
        }
        // 音频文件目录
        File mediaDir = new File(mediaPath);
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }
        mediaPath = mediaPath + File.separator + uriStr + ".amr";
        return mediaPath;
    }


    /**
     * 获取音频文件子目录
     */

    private String getAudioSubDir(@Nullable String dialogId) {
        // Without a dialog id all recordings share the plain audio folder.
        if (TextUtils.isEmpty(dialogId)) {
            return "audio";
        }
        return "audio" + File.separator + dialogId;
    }

    /**
     * 取消录音定时器
     */

    final void cancelRecordTimer() {
        // Cancelling the Timer also drops tasks not yet run; MyTimerTask catches the exception
        // thrown when it schedules on a cancelled timer.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * 更新录音倒计时
     */

    private void updateRecordCountdown(int seconds) {
        // Shows the remaining seconds from the warning second on; at 52 seconds with a 60 second
        // limit it shows 8.
        if (voiceRecordingDialog != null && seconds >= RECORD_WARNING_SECONDS) {
            int countdown = MAX_RECORD_SECONDS - seconds;
            voiceRecordingDialog.showReadCount(countdown);
        }
    }

    @com.facebook.infer.annotation.SuppressLint("infer")
    private void showToastView(CharSequence msg) {
        // Centred short toast with the custom layout; a null message shows nothing.
        if (msg != null) {
            if (toastView == null) {
                toastView = LayoutInflater.from(this).inflate(R.layout.toast_im_view, null);
            }
            TextView tv = (TextView) toastView.findViewById(R.id.tv_toast_notice);
            tv.setText(msg);
            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }

    /**
     * Exact, case-sensitive comparison of Build.BRAND with the two brand strings.
     */
    private boolean isVivoOrOppo() {
        if (Build.BRAND.equals("vivo") || Build.BRAND.equals("OPPO")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True on API 21 or higher on those brands.
     */
    private boolean needsSpeakerWorkaround() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isVivoOrOppo()) {
            return true;
        }
        return false;
    }

    /**
     * One-second tick of a voice recording. Each run increments the count, posts a countdown
     * update to the main thread and schedules a new task on the same timer one second later. When
     * the count reaches MAX_RECORD_SECONDS it marks the recording timed out and finishes it on the
     * main thread; with the release limit that is the 61st tick, about 61 seconds after the press.
     */
    class MyTimerTask extends TimerTask {
        int tickCount = 0;
        Timer timer;

        public MyTimerTask(Timer tm, int rc) {
            this.timer = tm;
            this.tickCount = rc;
        }

        @Override
        public void run() {
            tickCount++;
            if (tickCount < MAX_RECORD_SECONDS) {
                if (mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateRecordCountdown(tickCount);
                        }
                    });
                }
                try {
                    // A TimerTask cannot be scheduled twice, so a new instance carries the count
                    // forward.
                    timer.schedule(new MyTimerTask(timer, tickCount), 1000);
                } catch (IllegalStateException e) {
                    LocalLog.log(e);
                    Trace.d("NativeChatDetail timer schedule after cancelled", e.getMessage());
                }
            } else {
                recordTimedOut = true;
                if (mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finishVoiceRecord();
                            resetMicButton();
                        }
                    });
                }
            }
        }
    }

    /**
     * True when a wired headset or Bluetooth A2DP output is on; false when the audio manager was
     * never set up.
     */
    final boolean isHeadsetConnected() {
        if (audioManager != null && (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn())) {
            return true;
        }
        return false;
    }

    /**
     * A successful IM entry response leads to the guide dialog check.
     */
    private void fetchImEntry() {
        api.fetch(new UserCenterApi.IMentryRequest(), new APICallback<UserCenterApi.IMentryResponse>() {
            @Override
            public void callback(UserCenterApi.IMentryResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (response != null && !response.isStatusError()) {
                    showGuideDialog();
                }
            }
        });
    }

    /**
     * Shows the background-permission guide while the go count is 0 and the ignore count at most
     * 2, so it stops after one go tap or three ignore taps; each button bumps its stored count.
     */
    final void showGuideDialog() {
        final int clickGoGuideSetting = UserApp.getPluginPrefrs().getInt("click_go_guide_setting");
        final int clickIgnoreGuideSetting = UserApp.getPluginPrefrs().getInt("click_ignore_guide_setting");

        if (clickGoGuideSetting <= 0 && clickIgnoreGuideSetting <= 2) {
            PopupViewManager.getInstance().showPopup_2(this, "生意伙伴联系不上您了", "开启“自启动”和“后台耗电”功能才能收到对方的生意消息", "前去开启", view -> {
                UserApp.getPluginPrefrs().save("click_go_guide_setting", clickGoGuideSetting + 1);
                PluginWorkHelper.jump("settings");
            }, "错失良机", view -> {
                UserApp.getPluginPrefrs().save("click_ignore_guide_setting", clickIgnoreGuideSetting + 1);
            }, false);
        }
    }

    /**
     * Applies status updates for this one-to-one chat. Status 4 and 5 show and hide the typing
     * hint, restoring the online badge as before. Other statuses update messages whose id is
     * listed: 0 turns them into a recall notice of type 15, 3 sets 101, 2 sets 5, 1 sets 4; the
     * loop stops once all ids are found.
     */
    @Receive(tag = "update_message_status_ui", thread = 1)
    public void updateMessageStatus(Intent intent) {
        long[] ids = intent.getLongArrayExtra("ids");
        final int status = intent.getIntExtra("status", 0);
        final long peerUid = intent.getLongExtra("peer_uid", 0);
        HashSet<Long> msgIds = new HashSet<>();
        for (long id : ids) {
            msgIds.add(id);
        }
        if (dialogType == 0 && (peerUid == this.peerUid || YmtChatManager.isSelfChat(peerUid))) {
            if (status == 4) {
                inputingText.setVisibility(View.VISIBLE);
                onlineStatusLayout.setVisibility(View.GONE);
                return;
            } else if (status == 5) {
                inputingText.setVisibility(View.GONE);
                if (isOnlineStatusShown) {
                    onlineStatusLayout.setVisibility(View.VISIBLE);
                } else {
                    onlineStatusLayout.setVisibility(View.GONE);
                }
                return;
            }
            if (messages == null) {
                return;
            }
            for (YmtMessage msg : messages) {
                if (!msgIds.contains(msg.getMsgId()))
                    continue;
                if (status == 0) {
                    msg.setStatus(101);
                    msg.setMsg_type(15);
                    msg.setAction_time(System.currentTimeMillis());
                    msg.setContent("\"" + peerName + "\"" + "撤回了一条消息");
                } else if (status == 3) {
                    msg.setStatus(101);
                } else if (status == 2) {
                    msg.setStatus(5);
                } else if (status == 1) {
                    msg.setStatus(4);
                }
                msgIds.remove(msg.getMsgId());
                if (msgIds.size() == 0) {
                    break;
                }
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns the matching message into a recall notice, stores its original content with
     * addDeletedMessage and saves it on a pool thread. If no message matches, position stays 0 and
     * the first item is refreshed.
     */
    @Receive(tag = "update_message_delete", thread = 1)
    public void updateMessageStatus(YmtMessage message) {
        if (message != null) {
            int position = 0;
            for (int i = 0; i < messages.size(); i++) {
                final YmtMessage msg = messages.get(i);
                if (msg.getMsgId() == message.getMsgId()) {
                    position = i;
                    msg.setStatus(101);
                    msg.setMsg_type(15);
                    YmtChatManager.getInstance().addDeletedMessage(msg.getContent(), String.valueOf(msg.getMsgId()));
                    if (msg.isIs_mine()) {
                        msg.setContent("你撤回了一条消息");
                    } else {
                        msg.setContent("\"" + peerName + "\"" + "撤回了一条消息");
                    }
                    new AsyncTask<Void, Void, Void>(){
                        @Override
                        protected Void doInBackground(Void... params) {
                            messageOp.update(msg);
                            return null;
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                }
            }
            messageAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Removes a message of this dialog: the adapter is told about the removal at its position, the
     * item leaves the list, and after the database delete on a background thread the item before
     * it is refreshed, so removing index 5 refreshes 4. Removing index 0 refreshes nothing.
     */
    @Receive(tag = "message_delete", thread = 1)
    public void updateMessageDeleteStatus(final YmtMessage message) {
        if (message != null && !TextUtils.isEmpty(message.getDialog_id()) && message.getDialog_id().equals(dialogId)) {
            int position = 0;
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId() == message.getMsgId()) {
                    position = i;
                }
            }
            messageAdapter.notifyItemRemoved(position);
            Iterator<YmtMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getMsgId() == message.getMsgId()) {
                    iterator.remove();
                    break;
                }
            }
            if (message != null) {
                position--;
                new AsyncTask<Integer, Void, Integer>() {
                    @Override
                    protected Integer doInBackground(Integer... params) {
                        messageOp.delete(message);
                        return params[0];
                    }

                    @Override
                    protected void onPostExecute(Integer previousPosition) {
                        if (previousPosition != null && previousPosition >= 0) {
                            messageAdapter.notifyItemChanged(previousPosition);
                        }
                    }
                }.execute(position);
            }
        }
    }

    /**
     * 加载聊天提示
     */
    final void fetchChatTips() {
        // Shows the peer's tip bar with the returned title and stores jump_url as the detail
        // link's tag; without a tip the load-history button slides in instead.
        showProgressDialog();
        api.fetch(new NativeChatApi.ChatDetailTipsRequest(peerUid), new APICallback<NativeChatApi.ChatDetailTipsResponse>() {
            @Override
            public void callback(NativeChatApi.ChatDetailTipsResponse response) {
                dismissProgressDialog();
                if (response != null && !response.isStatusError() && !TextUtils.isEmpty(response.title)) {
                    violationTipsText.setText(response.title);
                    violationTipsLayout.setVisibility(View.VISIBLE);
                    isTipShown = true;
                    violationDetailText.setTag(response.jump_url);
                } else {
                    showLoadHistoryButton();
                }
            }
        });
    }
    /**
     * 关闭聊天提示
     */

    private void closeChatTips() {
        // Hides the tip bar once the close request answers, whatever the response.
        showProgressDialog();
        api.fetch(new NativeChatApi.ChatDetailCloseTipsRequest(peerUid), new APICallback<NativeChatApi.ChatDetailTipsResponse>() {
            @Override
            public void callback(NativeChatApi.ChatDetailTipsResponse response) {
                dismissProgressDialog();
                violationTipsLayout.setVisibility(View.GONE);
                isTipShown = false;
            }
        });
    }

    /**
     * 复制文本到消息框并移动光标到末端
     */
    @Receive(tag = "edit_message", thread = 1)
    public void editMessage(String message) {
        messageInput.setText(message);
        messageInput.setSelection(messageInput.length());
    }

    @Receive(tag = "com.cyrotec.app.sendmessage.contractid", thread = 1)
    public void receiveContractInfo(final AssuredMsgMeta entity) {
        // Sends a contract message of type 19 only if the contract belongs to this peer.
        if (entity.peer_uid == peerUid) {
            sendMessage("[放心付合同]", 19, JsonHelper.toJson(entity), new MessageSender.SendMessageCallBack() {
                @Override
                public void onPreSend(YmtMessage msg) {

                }

                @Override
                public void onSendSuccess(YmtMessage msg) {

                }

                @Override
                public void onSendFailure(YmtMessage msg) {

                }
            });
        }
    }

    @Receive(tag = "auto_send_message", thread = 1)
    public void autoSendMessage(String message) {
        // Sends the event text as a type 1 message without touching the input box.
        sendMessage(message, 1, "", new MessageSender.SendMessageCallBack() {
            @Override
            public void onPreSend(YmtMessage msg) {

            }

            @Override
            public void onSendSuccess(YmtMessage msg) {

            }

            @Override
            public void onSendFailure(YmtMessage msg) {
            }
        });
    }

    /*
     * 显示短视频入口
     * */
    final void showVideoRecordEntry() {
        // Needs the adapter and the server's video-record switch; the entry opens the RTC page for
        // this peer and logs the tap.
        if (messageAdapter == null || !ClientConfigManager.getVideoRecordSwitch()) {
            return;
        }
        messageAdapter.setVideoRecordClickListener(view -> {
            PluginWorkHelper.goRtc(15, peerUid, peerName, peerIconUrl, 5873);
            StatServiceUtil.trackEvent("record_video", "function", "publish_video_call");
        });
        messageAdapter.setShowVideoRecordEntry(true);
        scrollToBottom();
    }

    /**
     * 关闭短视频入口
     */
    final void hideVideoRecordEntry() {
        // Hides the entry and rebinds the list; skipped when the switch is off.
        if (messageAdapter == null || !ClientConfigManager.getVideoRecordSwitch()) {
            return;
        }
        messageAdapter.setShowVideoRecordEntry(false);
        messageAdapter.notifyDataSetChanged();
    }


    /**
     * 获取是否放心付状态
     */

    final void fetchAssuredPay() {
        // Shows the contract picker entry only when the response reports at least one assured
        // item.
        showProgressDialog();
        api.fetch(new NativeChatApi.ChatDetailAssuredPay(), new APICallback<NativeChatApi.ChatDetailAssuredPayResponse>() {
            @Override
            public void callback(NativeChatApi.ChatDetailAssuredPayResponse response) {
                dismissProgressDialog();
                if (response != null && !response.isStatusError() && response.assured_count > 0) {
                    chooseAssuredLayout.setVisibility(View.VISIBLE);
                } else {
                    chooseAssuredLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key and restart callbacks only wrap the default behaviour with NBS instrumentation.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
