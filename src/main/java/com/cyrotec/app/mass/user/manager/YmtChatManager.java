/*
 * Runs the chat layer as one shared instance. It pulls new messages, initial messages and dialog
 * pages from the server and hands them to the database controllers and DAOs. It also tracks the
 * open dialog and the message sequence, schedules sends with growing retry delays, and builds
 * system-hint views from tip JSON. The constructor binds it to RxEvents, so its @Receive methods
 * answer tagged events such as new-message pushes, status changes and unread-count requests. It
 * posts results back under tags like "action_getChatList". Network calls use API.fetch callbacks
 * or blocking fetchSync, and database writes run in AsyncTasks.
 */
package com.cyrotec.app.mass.user.manager;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mmkv.MMKV;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.XMNetResponse;
import com.cyrotec.app.internet.stag.IStagPage;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChattingSysHintEntity;
import com.cyrotec.app.mass.user.apiEntity.QuickMessageEntity;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.mass.user.database.FriendOp;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.mass.user.database.SysTipsDao;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.api.NativeChatApi;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.plugin.common.dao.SubPollingMsgDao;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.view.FiveStarsView;
import com.cyrotec.app.push.PushConstants;
import com.cyrotec.app.push.PushManager;
import com.cyrotec.app.push.controllers.ChatDatabaseController;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.entity.YmtConversionWithNewMsg;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.push.manager.ChatMsgTracer;
import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.JsonHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Only one instance exists, built by InstanceHolder. Because the private constructor registers it
 * with RxEvents, the event handlers below stay inactive until getInstance has been called at least
 * once.
 */
@SuppressLint("StaticBigCollection")
@NBSInstrumented
public class YmtChatManager {

    /**
     * These are source tags for how a chat was opened. The constructor adds each one to
     * MESSAGE_TYPES, and showDialogNotification passes MESSAGE_PUSH when a notification opens the
     * chat detail page.
     */
    public static final String MESSAGE_LIST = "message_list";                            //消息列表
    public static final String MESSAGE_PUSH = "message_push";                            //消息推送
    public static final String SUPPLY = "supply";                                        //供应详情
    public static final String PURCHASE = "purchase";                                    //求购详情
    public static final String SUPPLY_FROM_FAV = "supply_from_fav";                      //供应详情（收藏页）
    public static final String PURCHASE_FROM_FAV = "purchase_from_fav";                  //求购详情（收藏页）
    public static final String DAINGDAN_PURCHASE = "daingdan_purchase";                  //企业求购详情
    public static final String DAINGDAN_SUPPLY = "daingdan_supply";                      //企业供应详情
    public static final String SELLER_CONFIRM_PURCHASE_INTENTION = "seller_comfirm_purchase_intention";  //求购-->聊天 通过联系方式确认意向
    public static final String BUSINESS_PURCHASER_NO_PRODUCT = "business_purchaser_no_product";          //智能名片,未赋值采购产品,求购者
    public static final String BUSINESS_PURCHASER_HAVE_PRODUCT = "business_purchaser_have_product";      //智能名片,已经赋值采购产品,求购者
    public static final String BUSINESS_SELLER_NO_PRODUCT = "business_seller_no_product";                //智能名片,未赋值采购产品,卖家
    public static final String BUSINESS_SELLER_HAVE_PRODUCT = "business_seller_have_product";            //智能名片,已经赋值采购产品,卖家
    public static final String MARKET_MERCHANT_LIST_NO_PRODUCT = "market_merchant_list_no_product";      //市场商家列表,未赋值采购产品,卖家
    public static final String MARKET_MERCHANT_LIST_HAVE_PRODUCT = "market_merchant_list_have_product";  //市场商家列表,已经赋值采购产品,卖家
    public static final String MERCHANT_DETAIL = "merchant_detail";                      //商户店铺详情
    public static final String XUNJIA = "xunjia";                      //采购定制
    public static final String ORDER_MILEPOST = "order_milepost";                      //第三方订单进度提醒
    public static final String MESSAGE_CONTACT = "message_contact";                      //获取对方的联系方式
    public static final String MESSAGE_CONTACT_CALL = "message_contact_call";           //前往打电话的提示
    public static final String BID_DETAIL_FOR_BUYER = "bid_detail_for_buyer";                      //求购详情 ( 买家版 ) 消息卡片
    public static final String PRO = "pro";                      //老版的求购详情(卖家)发过消息卡片
    public static final String BID_DETAIL = "bid_detail";                      //求购详情(卖家) 消息卡片
    public static final String PURCHASE_DETAIL = "purchase_detail";                      //采购详情(卖家,发消息时,消息卡片)
    public static final String MY_BID_DETAIL = "my_bid_detail";              //求购详情(买家自己) 消息卡片
    public static final String BID_DETAIL_FOR_SELLER = "bid_detail_for_seller";                    //求购详情(卖家) 消息卡片  , 求购详情卖家版,本质上还是与seller有聊天而已

    public static final String MARKET_INFO = "market_info";      //市场详情, 显示最新的几个商铺
    public static final String SHOP = "shop";      //商铺详情
    public static final String SERVICE_SOURCE_USER_CARD = "SERVICE_SOURCE_USER_CARD";      //个人名片  SERVICE_SOURCE_USER_CARD

    public static final String FEED_BACK_CIRCLE = "feed_back_circle";      //客服会发消息给个人(个人的圈子这边不应该有展示)
    public static final String FEED_BACK_HOME = "feed_back_home";      //客服会发消息给个人(这边应该有展示)

    public static final String MY_PHONE_BOOK = "my_phone_book";    //通讯录页面发消息,
    public static final String NATIONAL_PHONE_BOOK = "national_phone_book";    //全国营销通讯录页面发消息
    public static final String BUSINESS_CIRCLE = "business_circle";    //第三方商业版圈子消息卡片

    public static final String FEIGE_ORDER_DETAIL = "feige_order_detail";                                          //飞鸽进货单详情

    // 在构造方法中填充
    public static final HashSet<String> MESSAGE_TYPES = new HashSet<>();

    /**
     * Holds views built by createSysHintView, keyed by the raw tip JSON they came from. The weak
     * references let a view be collected once no layout holds it, while the key string itself
     * stays in the map.
     */
    private static HashMap<String, WeakReference<View>> sysHintViews = new HashMap<>();

    /**
     * This is the client message sequence counter, where 0 means not loaded yet. nextSequence
     * reads the persisted value while the counter is 0, and initDialogs and loadDialogsPage
     * overwrite it with the server's msg_sequence.
     */
    volatile AtomicLong sequence = new AtomicLong(0);

    /**
     * 当前聊天窗口的dialogId
     */
    @Nullable
    String currentDialogId;

    /**
     * Official account uids, filled once in the constructor; isOfficial and isOfficialAccount look
     * peers up here.
     */
    private HashSet<Long> officialIds = new HashSet<>();
    private HashSet<String> supportedFeatures = new HashSet<>();
    /**
     * The pool allows up to five streams and is played only for the optional second alert in
     * onNewChatMessages. SoundPool.load completes asynchronously, so a play call made before
     * loading has finished produces no sound.
     */
    SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    int soundId = soundPool.load(UserApp.getAppContext(), R.raw.sms_received, 1);
    /**
     * Multi-process key-value store, read here for the double_ringtone_on_new_message switch.
     */
    MMKV kvStore = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    /**
     * The map is keyed by dialogId, not by message. addDeletedMessage keeps the first signature
     * per dialog and persists the whole map as JSON, which restoreDeletedMessages reads back.
     */
    private ConcurrentHashMap<String, String> deletedMessages = new ConcurrentHashMap<>(); //存放被删除的消息的signature

    // 保存历史聊天系统提示，避免重复查询数据库
    volatile HashMap<String, HashMap<Integer, ArrayList<ChatSysTipsEntity>>> sysTipsCache = new HashMap<>();
    /**
     * Send state per message, keyed by action_time. scheduleSend treats a missing or null entry as
     * 0 and removes the entry once the state reaches 4.
     */
    HashMap<Long, Integer> messageSendStates = new HashMap<>();

    /**
     * Runs once, through InstanceHolder. It fills the static MESSAGE_TYPES set, copies the
     * configured official uids and adds the one supported feature flag. Registering with RxEvents
     * comes last, after every field and set is filled.
     */
    private YmtChatManager() {
        MESSAGE_TYPES.add(MESSAGE_LIST);
        MESSAGE_TYPES.add(MESSAGE_PUSH);
        MESSAGE_TYPES.add(SUPPLY);
        MESSAGE_TYPES.add(PURCHASE);
        MESSAGE_TYPES.add(SUPPLY_FROM_FAV);
        MESSAGE_TYPES.add(PURCHASE_FROM_FAV);
        MESSAGE_TYPES.add(DAINGDAN_PURCHASE);
        MESSAGE_TYPES.add(DAINGDAN_SUPPLY);
        MESSAGE_TYPES.add(SELLER_CONFIRM_PURCHASE_INTENTION);
        MESSAGE_TYPES.add(BUSINESS_PURCHASER_NO_PRODUCT);
        MESSAGE_TYPES.add(ORDER_MILEPOST);
        MESSAGE_TYPES.add(BUSINESS_PURCHASER_HAVE_PRODUCT);
        MESSAGE_TYPES.add(BUSINESS_SELLER_NO_PRODUCT);
        MESSAGE_TYPES.add(BUSINESS_SELLER_HAVE_PRODUCT);
        MESSAGE_TYPES.add(MARKET_MERCHANT_LIST_NO_PRODUCT);
        MESSAGE_TYPES.add(MARKET_MERCHANT_LIST_HAVE_PRODUCT);
        MESSAGE_TYPES.add(MERCHANT_DETAIL);
        MESSAGE_TYPES.add(XUNJIA);
        MESSAGE_TYPES.add(MESSAGE_CONTACT);
        MESSAGE_TYPES.add(MESSAGE_CONTACT_CALL);
        MESSAGE_TYPES.add(BID_DETAIL_FOR_BUYER);
        MESSAGE_TYPES.add(PRO);
        MESSAGE_TYPES.add(BID_DETAIL);
        MESSAGE_TYPES.add(PURCHASE_DETAIL);
        MESSAGE_TYPES.add(MY_BID_DETAIL);
        MESSAGE_TYPES.add(BID_DETAIL_FOR_SELLER);
        MESSAGE_TYPES.add(MARKET_INFO);
        MESSAGE_TYPES.add(SERVICE_SOURCE_USER_CARD);
        MESSAGE_TYPES.add(SHOP);
        MESSAGE_TYPES.add(FEED_BACK_CIRCLE);
        MESSAGE_TYPES.add(FEED_BACK_HOME);
        MESSAGE_TYPES.add(MY_PHONE_BOOK);
        MESSAGE_TYPES.add(NATIONAL_PHONE_BOOK);
        MESSAGE_TYPES.add(BUSINESS_CIRCLE);
        MESSAGE_TYPES.add(FEIGE_ORDER_DETAIL);

        // If the config call throws, the set falls back to PushConstants.OFFICIAL_SERVICE_UID plus
        // one fixed uid. A null result without an exception leaves the set empty.
        try {
            HashSet<Long> officalIds = ClientConfigManager.getOfficalIds();
            if (officalIds != null) {
                for (Long id : officalIds) {
                    this.officialIds.add(id);
                }
            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            this.officialIds.add(PushConstants.OFFICIAL_SERVICE_UID);
            this.officialIds.add(1607255L);
        }

        supportedFeatures.add("rl_video_chat");
        RxEvents.getInstance().binding(this);
    }

    /**
     * 设置当前聊天窗口的dialog id
     *
     * @param dialogId 当前聊天窗口的dialog id, 为空表示已离开聊天窗口
     */
    public void setCurrentDialogId(@Nullable String dialogId) {
        // An empty string counts as leaving, just like null, so PushManager forgets the chatting
        // dialog. The field still stores the empty string, and that value is what
        // showDialogNotification compares against.
        if (!TextUtils.isEmpty(dialogId)) {
            PushManager.getInstance().setChattingDialogId(dialogId);
        } else {
            PushManager.getInstance().clearChattingDialogId();
        }

        this.currentDialogId = dialogId;
    }

    /**
     * 从数据库获取当前聊天对象的信息
     *
     * @param dialogId 聊天对象id
     */
    @Nullable
    public YmtConversation getConversationByDialogId(String dialogId) {
        // Reads straight from ConversionOp with no caching, and may return null when the dialog is
        // not stored.
        YmtConversation conversation = ConversionOp.getInstance().queryConversionByDialogId(dialogId);
        return conversation;
    }

    /**
     * 从接口获取历史消息
     *
     * @param frontId  当前消息队列第一条消息id
     * @param dialogId 当前对话id
     */
    public void loadHistoryMessages(long frontId, @Nullable String dialogId, LoadHistoryMsgCallback loadHistoryMsgCallback) {
        // The callback loads on a pool thread and receives its own result back on the main thread
        // through onPostExecute. With a null callback nothing is loaded and nothing is reported.
        new AsyncTask<Void, Void, ArrayList<YmtMessage>>() {

            protected ArrayList<YmtMessage> doInBackground(Void... params) {
                if (loadHistoryMsgCallback != null) {
                    return loadHistoryMsgCallback.loadHistoryMsg(dialogId, frontId);
                }
                return null;
            }

            @Override
            protected void onPostExecute(ArrayList<YmtMessage> result) {
                if (loadHistoryMsgCallback != null) {
                    loadHistoryMsgCallback.loadHistoryMsgFinished(result, dialogId, frontId);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Lazy holder: INSTANCE is built on the first call, and JVM class-initialization rules make
     * that happen exactly once, even across threads.
     */
    public static YmtChatManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Uses the "open" channel with the dialog flag off; see fetchNewMessagesAsync for when the
     * callback fires.
     */
    public void fetchNewMessages(@Nullable FetchNewMessageCallBack fetchNewMessageCallBack) {
        fetchNewMessagesAsync("open", false, fetchNewMessageCallBack);
    }

    /**
     * 获取某个对话频道的新消息
     */
    public void fetchNewMessagesForChannel(String channal, FetchNewMessageCallBack fetchNewMessageCallBack) {
        fetchNewMessagesAsync(channal, false, fetchNewMessageCallBack);
    }

    public void fetchNewMessagesIfOpen(boolean newDialog, FetchNewMessageCallBack fetchNewMessageCallBack) {
        fetchNewMessagesAsync("open", newDialog, fetchNewMessageCallBack);
    }

    /**
     * Blocking variant that returns true only when the server answered without a status error,
     * even if the result list is empty. A missing phone number, a null response or a status error
     * gives false. Conversations and tips are saved before it returns.
     */
    public boolean fetchNewMessagesSync(String channel, boolean openNewPageFirst) {
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            return false;
        }

        DataResponse response = API.fetchData(new NativeChatApi.NewMessageAllRequest(channel), "");
        if (response != null && response.responseData != null) {
            NativeChatApi.NewMessageAllResponse remoteResponse = (NativeChatApi.NewMessageAllResponse) response.responseData;
            if (!remoteResponse.isStatusError()) {
                if (remoteResponse.getResult() != null) {
                    convertConversions(remoteResponse.getResult());
                }
                // Tips are saved only when at least one is present, whereas the async path passes
                // on any non-null list.
                if (remoteResponse.getTips() != null && remoteResponse.getTips().size() != 0) {
                    saveChatTips(remoteResponse.getTips());
                }
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 异步获取新消息
     */
    private void fetchNewMessagesAsync(String channal, boolean showDialog, @Nullable FetchNewMessageCallBack callBack) {
        // Without a phone number no request is made and the callback is never called, so a caller
        // waiting on onFetchFinished gets no signal in that case.
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            return;
        }
        API.fetch(new NativeChatApi.NewMessageAllRequest(channal), new APICallback<NativeChatApi.NewMessageAllResponse>() {
            @Override
            public void onResponse(XMNetResponse<NativeChatApi.NewMessageAllResponse> response) {
                // Conversations are saved only on a successful response carrying a result list,
                // and tips are saved only alongside them.
                if (response.isSuccessful() && response.getContent() != null
                        && response.getContent().getResult() != null) {

                    convertConversions(response.getContent().getResult());

                    if (response.getContent().getTips() != null) {
                        saveChatTips(response.getContent().getTips());
                    }
                }

                // onFetchFinished runs after every response, successful or not; this method does
                // not call onNewMessages.
                if (callBack != null) {
                    callBack.onFetchFinished();
                }
            }
        }, "");
    }

    /**
     * 把聊天提示保存到数据库中
     */
    public void saveChatTips(ArrayList<ChatCommonTips> tips) {
        // Persistence is delegated to ChatDatabaseController. getSysTips keeps serving its cached
        // map for a dialog until loadSysTipsFromDb reloads it.
        ChatDatabaseController.saveChatTips(tips);
    }

    /**
     * 把接口返回的对话列表数据转化成数据库的实体后存到数据库中
     */
    public ArrayList<YmtConversation> convertConversions(List<YmtConversionWithNewMsg> result) {
        // Returns whatever ChatDatabaseController.saveConversions gives back; the fetch paths in
        // this class ignore it.
        return ChatDatabaseController.saveConversions(result);
    }

    /**
     * 展示Rom通知消息
     *
     * @param conversations 需要展示的对话列表
     */
    public void showDialogNotification(ArrayList<YmtConversation> conversations) {
        // A notification is shown only for conversations whose dialog id equals currentDialogId.
        // When currentDialogId is null, no conversation matches and nothing is shown.
        if (conversations != null) {
            for (YmtConversation conversion : conversations) {
                if (conversion != null && conversion.getDialog_id().equals(currentDialogId)) {
                    Intent intent;
                    // The daily-recommend peer opens a routed page instead of a chat. If that
                    // route fails to parse, the whole method returns, so later conversations in
                    // the list get no notification either.
                    if (conversion.getPeer_uid() == PushConstants.DAILY_RECOMMEND_UID) {
                        //每日推荐用户页面
                        try {
                            intent = YmtRouter.parseIntent("ymtpage://com.cyrotec.app.mass/daily_recommend_users");
                        } catch (Exception e) {
                            LocalLog.log(e);
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // The peer uid is passed both as the peer id and as the last argument,
                        // with MESSAGE_PUSH as the source tag.
                        intent = NativeChatDetailActivity.getIntent2Me(BaseYMTApp.getContext(), conversion.getPeer_uid() + "", conversion.getPeer_type() + "", conversion.getPeer_name(), conversion.getPeer_icon_url(), MESSAGE_PUSH, conversion.getPeer_uid() + "");
                    }

                    intent = PluginManager.getInstance().wrapIntent(intent);

                    CharSequence msgContent = conversion.getSummary();

                    CharSequence title = "聊一聊";
                    CharSequence remark = conversion.getRemark();
                    if (TextUtils.isEmpty(remark)) {
                        remark = conversion.getPeer_name();
                    } else {
                        remark = conversion.getRemark();
                    }
                    // The notification id is native_id narrowed to int, the title is fixed text
                    // and the body is the conversation summary.
                    YmtNotificationMgr.getInstance().showNotification((int) conversion.getNative_id(), msgContent, title, intent);
                }
            }
        }
    }

    /**
     * 当前时间
     */
    private static String formatNow() {
        // A new SimpleDateFormat is built per call because the class is not thread-safe; the
        // output uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 将字符串的每位字符转化为数字
     */
    public static int stringToIntId(String text) {
        // Builds a digit string from the signed decimal value of each byte in the platform default
        // charset, dropping the minus sign that negative bytes produce. It then keeps the first
        // nine digits. Example: "AB" gives bytes 65 and 66, so "6566" and then 6566. An empty text
        // leaves the builder empty, and parseInt throws NumberFormatException.
        StringBuilder sb = new StringBuilder();
        byte[] bytes = text.getBytes();
        for (byte b : bytes) {
            sb.append(b);
            // Each appended byte adds at most one minus sign, and it is removed right away, so at
            // most one can be present at this check.
            if (sb.toString().contains("-")) {
                sb.deleteCharAt(sb.toString().indexOf("-"));
            }
        }
        // Nine digits top out at 999,999,999, below Integer.MAX_VALUE, so the parse cannot
        // overflow.
        if (sb.toString().length() > 9) {
            sb.delete(9, sb.toString().length());
        }
        return Integer.parseInt(sb.toString());
    }

    /**
     * 按照timestamp排序
     */
    public void sortConversations(ArrayList<YmtConversation> result) {
        // Sorts in place in the reverse of YmtConversation's own compareTo order by swapping the
        // operands; a null on either side returns -1.
        Collections.sort(result, new Comparator<YmtConversation>() {
            @Override
            public int compare(YmtConversation lhs, YmtConversation rhs) {
                if (lhs != null && rhs != null) {
                    return rhs.compareTo(lhs);
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 按照action_time排序
     */
    public void sortMessages(List<YmtMessage> result) {
        // A null list is ignored. Otherwise the list is sorted the same way as sortConversations,
        // reversing YmtMessage.compareTo.
        if (result == null) return;
        Collections.sort(result, new Comparator<YmtMessage>() {
            @Override
            public int compare(YmtMessage lhs, YmtMessage rhs) {
                if (lhs != null && rhs != null) {
                    return rhs.compareTo(lhs);
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 删除某个会话
     */
    public void deleteDialog(String dialogId, int peerType, DelDialogCallback delDialogCallback) {
        // An empty dialog id sends nothing and never calls the callback.
        if (!TextUtils.isEmpty(dialogId)) {
            API.fetch(new com.cyrotec.app.mass.user.api.NativeChatApi.DelDialogRequest(dialogId, peerType), new
                            APICallback<com.cyrotec.app.mass.user.api.NativeChatApi.DelDialogResponse>() {
                                @Override
                                public void onResponse(XMNetResponse<com.cyrotec.app.mass.user.api.NativeChatApi.DelDialogResponse> response) {
                                    // Exactly one of the two callback methods runs per response,
                                    // chosen by isSuccessful; with a null callback the response is
                                    // dropped.
                                    if (delDialogCallback != null) {
                                        if (response.isSuccessful()) {
                                            delDialogCallback.onDeleteSuccess();
                                        } else {
                                            delDialogCallback.onDeleteFailure();
                                        }
                                    }
                                }
                            }
                    , YmtPluginApp.getInstance().getCurrentStagPage());
        }
    }

    /**
     * Blocking delete. An empty id counts as already deleted and returns true without a request,
     * while a null response or a status error returns false.
     */
    public boolean deleteDialogSync(String dialogId, int peerType) {
        if (TextUtils.isEmpty(dialogId)) {
            return true;
        }
        com.cyrotec.app.mass.user.api.NativeChatApi.DelDialogResponse response = (com.cyrotec.app.mass.user.api.NativeChatApi.DelDialogResponse) API.fetchSync(new com.cyrotec.app.mass.user.api.NativeChatApi.DelDialogRequest(dialogId, peerType), YmtPluginApp.getInstance().getCurrentStagPage());

        if (response == null || response.isStatusError()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 发送未读消息数
     */
    @Receive
    public synchronized void postUnreadCount(@Nullable String from) {
        // @Receive without a tag, and the argument is not read. Being synchronized with
        // refreshUnreadCount, unread counts are queried and posted one at a time.
        RxEvents.getInstance().post("action_getUnreadMsgInt_Result", getUnreadCount());
    }

    public synchronized void refreshUnreadCount() {
        postUnreadCount("");
    }

    /**
     * Null messages are dropped; every other message goes to scheduleSend with the same arguments.
     */
    public synchronized void sendMessage(YmtMessage message, String dialogId, String url, @Nullable MessageSender.SendMessageCallBack callBack) {
        if (message == null) {
            return;
        }
        if (message.getStatus() != 3 && !messageSendStates.containsKey(message.getAction_time())) {
            // 仅检查，不做处理
        }
        scheduleSend(message, dialogId, url, callBack);

    }

    /**
     * The delay comes from the message's send state. State 0, or no entry, stamps a fresh sequence
     * and sends at once. States 1, 2 and 3 wait 3, 6 and 9 seconds and keep the earlier sequence,
     * and state 4 gives up. Any other value sends at once without a new sequence. Example: an
     * entry holding 2 sends after 6000 ms.
     */
    public synchronized void scheduleSend(YmtMessage message, String dialogId, String url, @Nullable MessageSender.SendMessageCallBack callBack) {
        if (message == null) {
            return;
        }

        int delayTime = 0;
        Integer scheduleMsgState;
        // The lookup is keyed by action_time, so two messages with the same action_time share one
        // state.
        if (messageSendStates.containsKey(message.getAction_time()) && (scheduleMsgState = messageSendStates.get(message.getAction_time())) != null) {

        } else {
            scheduleMsgState = 0;
        }

        if (scheduleMsgState == 0) {
            String sequence = nextSequence();
            message.setSequence(sequence);
        } else if (scheduleMsgState == 1) {
            delayTime = 3000;
        } else if (scheduleMsgState == 2) {
            delayTime = 6000;
        } else if (scheduleMsgState == 3) {
            delayTime = 9000;
        } else if (scheduleMsgState == 4) {
            // Giving up sets status 3 in memory at once and in MessageOp on a pool thread, then
            // tells the callback. The state entry is dropped, so a later send of the same message
            // starts again from state 0.
            message.setStatus(3);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    MessageOp.getInstance().updateMsgStatusById(message.getAction_time(), message.getDialog_id(), 3);
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            if (callBack != null) {
                callBack.onSendFailed(message);
            }
            messageSendStates.remove(message.getAction_time());
            return;
        }

        // Each send gets its own Timer. MessageSender.sendMessage runs on that timer's thread
        // after this synchronized method has returned.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                MessageSender.sendMessage(message, dialogId, url, callBack);
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, delayTime);

    }

    /**
     * 获取系统提示
     *
     * @param dialogId 用来确定需要获取哪个对话框的系统提示
     */
    public synchronized HashMap<Integer, ArrayList<ChatSysTipsEntity>> getSysTips(String dialogId) {
        // Serves the per-dialog map from sysTipsCache and falls back to loadSysTipsFromDb on a
        // miss. An empty map counts as a hit, so a dialog with no tips is not queried again until
        // loadSysTipsFromDb is called directly.
        if (sysTipsCache == null) {
            sysTipsCache = new HashMap<>();
        }

        if (sysTipsCache.get(dialogId) == null) {
            return loadSysTipsFromDb(dialogId);
        } else {
            return sysTipsCache.get(dialogId);
        }
    }

    /**
     * 从数据库中读取系统提示并缓存
     *
     * @param dialogId 用来确定哪个对话框需要获取系统提示
     */
    public synchronized HashMap<Integer, ArrayList<ChatSysTipsEntity>> loadSysTipsFromDb(String dialogId) {
        if (sysTipsCache == null) {
            sysTipsCache = new HashMap<>();
        }

        // Groups the dialog's tips by message_id narrowed to int, keeping the DAO's order within
        // each group. Example: tips a, b and c for messages 7, 7 and 9 give {7: [a, b], 9: [c]}.
        HashMap<Integer, ArrayList<ChatSysTipsEntity>> tipsCache = new HashMap<>();
        for (ChatSysTipsEntity tipsEntity : SysTipsDao.getInstance().getTipsByDialog(dialogId)) {
            if (tipsCache.get((int) tipsEntity.getMessage_id()) == null) {
                ArrayList<ChatSysTipsEntity> tipsCacheOfMessageId = new ArrayList<>();
                tipsCache.put((int) tipsEntity.getMessage_id(), tipsCacheOfMessageId);
            }
            ArrayList<ChatSysTipsEntity> tipsCacheOfMessageId = tipsCache.get((int) tipsEntity.getMessage_id());
            if (tipsCacheOfMessageId != null) {
                tipsCacheOfMessageId.add(tipsEntity);
            }
        }

        // Replaces any earlier cache entry for this dialog, which is how newly saved tips become
        // visible to getSysTips.
        sysTipsCache.put(dialogId, tipsCache);

        return tipsCache;
    }

    /**
     * 载入历史消息
     *
     * @param peerId   对方uid
     * @param dialogId 对话id
     * @param peerType 对方身份
     * @param type     载入历史消息的类型
     */
    public void loadHistoryMessagesPaged(@Nullable String dialogId, long peerId, int peerType, int curNum, int pageSize, int type, LoadHistoryMsgCallback historyMsgCallback) {
        // Both branches run the same task. The callback loads the page off the main thread and
        // receives the result on the main thread, with curNum passed back as the marker.
        if (!UserInfoManager.getInstance().isSubAccount()) {
            new AsyncTask<Void, Void, ArrayList<YmtMessage>>() {

                protected ArrayList<YmtMessage> doInBackground(Void... params) {
                    if (historyMsgCallback != null) {
                        return historyMsgCallback.loadHistoryMsgPage(dialogId, peerId, peerType, curNum, pageSize, type);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<YmtMessage> result) {
                    if (historyMsgCallback != null) {
                        historyMsgCallback.loadHistoryMsgFinished(result, dialogId, curNum);
                    }
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new AsyncTask<Void, Void, ArrayList<YmtMessage>>() {

                protected ArrayList<YmtMessage> doInBackground(Void... params) {
                    if (historyMsgCallback != null) {
                        return historyMsgCallback.loadHistoryMsgPage(dialogId, peerId, peerType, curNum, pageSize, type);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<YmtMessage> result) {
                    if (historyMsgCallback != null) {
                        historyMsgCallback.loadHistoryMsgFinished(result, dialogId, curNum);
                    }
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void updateConversationCustomer(long customerId, @Nullable String name, String remark, @Nullable String imgUrl) {
        // The customer id is handed to ConversionOp as its decimal string.
        ConversionOp.getInstance().updateConversionByCustomerId(name, remark, imgUrl, customerId + "");
    }

    /**
     * Returns the live set, not a copy, so a caller that modifies it changes what later callers
     * see.
     */
    public HashSet<String> getSupportedFeatures() {
        return supportedFeatures;
    }

    public HashSet<String> getClickedTools() {
        // Tools are stored as a JSON array under "clicked_tools" in the plugin preferences; an
        // empty value gives a new empty set.
        String result = YmtPluginApp.getPluginPrefrs().getString("clicked_tools", "");
        if (TextUtils.isEmpty(result)) {
            return new HashSet<String>();
        } else {
            Gson gson = new Gson();
            Type resultType = new TypeToken<HashSet<String>>() {
            }.getType();
            return gson.fromJson(result, resultType);
        }
    }

    public void addClickedTool(String tool) {
        // Read-modify-write on the same key: parses the stored set, adds the tool and saves the
        // whole set back. Adding a tool that is already present leaves the set unchanged.
        String result = YmtPluginApp.getPluginPrefrs().getString("clicked_tools", "");
        if (TextUtils.isEmpty(result)) {
            HashSet<String> clickedSet = new HashSet<>();
            clickedSet.add(tool);
            YmtPluginApp.getPluginPrefrs().save("clicked_tools",
                    JsonHelper.toJson(clickedSet));
        } else {
            Gson gson = new Gson();
            Type resultType = new TypeToken<HashSet<String>>() {
            }.getType();
            HashSet<String> clickedSet = gson.fromJson(result, resultType);
            clickedSet.add(tool);
            YmtPluginApp.getPluginPrefrs().save("clicked_tools",
                    JsonHelper.toJson(clickedSet));
        }
    }

    /**
     * 生成下一个消息流水号, 0 不是有效id
     */
    private String nextSequence() {
        // The counter is loaded from AppPreferences only while it is still 0, then incremented and
        // saved before the id is returned. The persisted value therefore equals the last id this
        // method handed out. Example: a stored 41 yields "42" and saves 42; a stored 0 yields "1".
        if (sequence.get() == 0) {
            sequence.getAndSet(AppPreferences.getInstance().getMsgSequence());
        }
        sequence.addAndGet(1);
        AppPreferences.getInstance().saveMsgSequence(sequence.get());
        return "" + sequence;
    }

    public void restoreDeletedMessages() {
        // Merges the JSON map saved by addDeletedMessage into deletedMessages. For a dialog
        // present in both, the stored signature wins, and nothing changes when nothing is stored.
        Map<String, String> tempMap;
        String deletedMsgs = UserAuthPrefrences.getInstance().getString("deleteMessageHashMap");
        if (!TextUtils.isEmpty(deletedMsgs)) {
            tempMap = JsonHelper.fromJson(deletedMsgs, HashMap.class);
            deletedMessages.putAll(tempMap);
        }
    }

    /**
     * Fetches page 0 of dialogs for the given peer type. On success the list goes to both
     * ConversionOp and FriendOp. The in-memory sequence and its saved copy are reset to the
     * server's msg_sequence, and dialogs are marked initialized. Failed responses change nothing.
     */
    public void initDialogs(int peerType) {
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            return;
        }
        API.fetch(new com.cyrotec.app.mass.user.api.NativeChatApi.InitDialogV2Request(peerType, 0), new APICallback<com.cyrotec.app.mass.user.api.NativeChatApi.InitDialogResponse>() {
            @Override
            public void onResponse(XMNetResponse<com.cyrotec.app.mass.user.api.NativeChatApi.InitDialogResponse> response) {
                if (response.isSuccessful() && response.getContent() != null) {
                    ArrayList<YmtConversation> list = response.getContent().getResult();
                    ConversionOp.getInstance().insertConversations(list);
                    FriendOp.getInstance().saveConversations(list);
                    sequence.getAndSet(response.getContent().getMsg_sequence());
                    //缓存最新的消息流水号
                    long currentSequence = response.getContent().getMsg_sequence();
                    AppPreferences.getInstance().saveMsgSequence(currentSequence);
                    AppPreferences.getInstance().setDialogsInitialized(true);
                }
            }
        }, YmtPluginApp.getInstance().getCurrentStagPage());
    }

    public ArrayList<YmtConversation> loadDialogsPage(int type) {
        // Blocking, page-by-page loader. The next page number for each type lives in plugin
        // preferences under "init_dialog_page_" plus the type, and only a non-empty page advances
        // it. Example: a stored 2 requests page 2 and then saves 3. An empty page or an error
        // returns an empty list and keeps 2, so the same page is requested next time.
        int page = UserApp.getPluginPrefrs().getPreferences().getInt("init_dialog_page_" + type, 0);
        com.cyrotec.app.mass.user.api.NativeChatApi.InitDialogV2Request dialogRequest = new com.cyrotec.app.mass.user.api.NativeChatApi.InitDialogV2Request(type, page);
        // The current activity is cast to IStagPage and passed along with the request.
        IStagPage currentActivity = (IStagPage) BaseYMTApp.getApp().getCurrentActivity();

        com.cyrotec.app.mass.user.api.NativeChatApi.InitDialogResponse response = (com.cyrotec.app.mass.user.api.NativeChatApi.InitDialogResponse) API.fetchSync(dialogRequest, currentActivity);
        ArrayList<YmtConversation> list;
        if (response != null && !response.isStatusError()) {
            list = response.getResult();
            if (list != null && list.size() != 0) {
                // The pre-increment on the request's page field saves the number of the next page,
                // not the one just loaded.
                UserApp.getPluginPrefrs().getPreferences().edit().putInt("init_dialog_page_" + type, ++dialogRequest.page).apply();
                ConversionOp.getInstance().insertConversations(list);
                FriendOp.getInstance().saveConversations(list);
                // As in initDialogs, the sequence counter and its saved copy follow the server
                // value on every non-empty page.
                sequence.getAndSet(response.getMsg_sequence());
                //缓存最新的消息流水号
                long currentSequence = response.getMsg_sequence();
                AppPreferences.getInstance().saveMsgSequence(currentSequence);
                AppPreferences.getInstance().setDialogsInitialized(true);
            } else {
                return new ArrayList<YmtConversation>();
            }
        } else {
            return new ArrayList<YmtConversation>();
        }
        return list;
    }

    public void clearNotifications(@Nullable String dialogId, long action_time) {
        // Marks the dialog's messages read on a pool thread, while the notification calls below
        // run on the caller's thread right away. A null dialog id skips the database update but
        // still clears notifications.
        new AsyncTask<String, Void, Void>() {

            protected Void doInBackground(String... params) {
                if (dialogId != null) {
                    MessageOp.getInstance().updateReadByDialogId("" + dialogId);
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        NotificationManager mNM = (NotificationManager) BaseYMTApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification of the app, not only this dialog's. The next call
        // also cancels the id derived from action_time through YmtNotificationMgr.
        mNM.cancelAll();
        YmtNotificationMgr.getInstance().cancelNotification((int) action_time);
    }

    public void fetchInitialMessages(@Nullable String dialogId, long action_time, int peerType, long begin, FetchNewMessageCallBack fetchNewMessageCallBack) {
        // Loads a dialog's starting messages from the given action_time and begin, saving
        // conversations and tips on success. onFetchFinished runs after every response. Unlike
        // fetchNewMessagesAsync, there is no phone-number check first.
        API.fetch(new com.cyrotec.app.mass.user.api.NativeChatApi.InitMsgRequest(dialogId, action_time, peerType, begin), new APICallback<NativeChatApi.NewMessageAllResponse>() {
            @Override
            public void onResponse(XMNetResponse<NativeChatApi.NewMessageAllResponse> response) {
                if (response.isSuccessful() && response.getContent() != null) {
                    if (response.getContent().getResult() != null) {
                        convertConversions(response.getContent().getResult());
                    }

                    if (response.getContent().getTips() != null) {
                        saveChatTips(response.getContent().getTips());
                    }
                }

                if (fetchNewMessageCallBack != null) {
                    fetchNewMessageCallBack.onFetchFinished();
                }
            }
        }, YmtPluginApp.getInstance().getCurrentStagPage());
    }

    public int getUnreadCount() {
        // Adds the unread count of type-0 conversations to the user-card message count from a new
        // SubPollingMsgDao; both queries run on the calling thread.
        return ConversionOp.getInstance().queryUnreadCntByType(0) + new SubPollingMsgDao().queryUserCardMessageNum();
    }

    public void resetChatState() {
        // Rewinds loadDialogsPage's paging for types 0 and 1 to page 0 and clears the saved quick
        // messages, their timestamp and their loaded flag, so the next loads start over.
        YmtPluginApp.getPluginPrefrs().getPreferences().edit().putInt("init_dialog_page_0", 0).apply();
        YmtPluginApp.getPluginPrefrs().getPreferences().edit().putInt("init_dialog_page_1", 0).apply();
        UserAuthPrefrences.getInstance().saveQuickMessageTime(0L);
        UserAuthPrefrences.getInstance().setQuickMessagesLoaded(false);
        UserAuthPrefrences.getInstance().saveQuickMessages(new ArrayList<QuickMessageEntity>());
    }

    public void cancelNotification(int notificationId) {
        // Cancels one notification by id directly through the system NotificationManager.
        NotificationManager notificationManager = (NotificationManager) BaseYMTApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    public void asyncUpdateByPeerId(Long peerId) {
        new AsyncTask<Long, Void, YmtConversation>() {
            protected YmtConversation doInBackground(Long... params) {
                return null;
            }

            @Override
            protected void onPostExecute(YmtConversation conversion) {
                ArrayList<YmtConversation> result = new ArrayList<YmtConversation>();
                if (conversion != null) {
                    result.add(conversion);
                    sortConversations(result);
                    RxEvents.getInstance().post("action_getChatList_Result", result);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void refreshAsync(Long peerId) {
        new AsyncTask<Void, Void, ArrayList<YmtMessage>>() {

            protected void onPostExecute(ArrayList<YmtMessage> messages) {
                if (messages != null) {
                    RxEvents.getInstance().post("push_new_chat_msgs", messages);
                }
            }

            @Override
            protected ArrayList<YmtMessage> doInBackground(Void... params) {
                return null;
            }
        }.execute();
    }

    public void onSendStatusChanged(YmtMessage message, String dialogId, String url) {
    }

    private long getDefaultValue(int type) {
        return 0;
    }

    /*load chat image */
    public void loadChatImage(String curUrl, int width, int height, final ImageView imageView) {
        if (!TextUtils.isEmpty(curUrl) && curUrl.startsWith("file://")) {
            int chatMaxHeight = DisplayUtil.dpToPx(150);
            int chatMaxWidth = DisplayUtil.dpToPx(150);
            // Example with 150dp = 300px: a 100x50 image gives w=300 and h=50/100*300=150, an
            // upscale to 300x150.
            if (width < chatMaxWidth && height < chatMaxWidth) {
                int w = 0;
                int h = 0;
                if (width != 0 && height != 0) {
                    if (width >= height) {
                        w = chatMaxHeight;
                        h = (int) ((float) height / width * w);
                    } else {
                        h = chatMaxHeight;
                        w = (int) ((float) width / height * h);
                    }
                }
                // The part after "://" is the filesystem path. If decoding fails, the URL is
                // loaded through ImageLoadManager instead, and only when a current activity
                // exists.
                Bitmap bitmap = BitmapFactory.decodeFile(curUrl.split("://")[1]);
                if (bitmap == null) {
                    if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                        ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), curUrl, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img);
                    }
                    return;
                }
                imageView.setImageBitmap(scaleBitmap(bitmap, w, h));
            } else if (width > chatMaxWidth && height > chatMaxWidth) {
                int w = 0;
                int h = 0;
                if (height != 0 && width != 0) {
                    if (width >= height) {
                        h = (int) (chatMaxWidth * ((float) height / width));
                        w = chatMaxWidth;
                    } else {
                        w = (int) (chatMaxWidth * ((float) width / height));
                        h = chatMaxWidth;
                    }
                }
                // The sample size is the longer side divided by 150dp, truncated and at least 1.
                // Example with 150dp = 300px: 1200x600 gives scale 4 and a target of 300x150, so
                // the decoder reads a quarter-size bitmap before scaleBitmap.
                int scale = width > height ? (int) (width / (float) chatMaxWidth) : (int) (height / (float) chatMaxHeight);
                if (scale <= 0) {
                    scale = 1;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inPurgeable = true;
                options.inInputShareable = true;
                Bitmap bitmap = BitmapFactory.decodeFile(curUrl.split("://")[1], options);
                if (bitmap == null) {
                    if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                        ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), curUrl, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img);
                    }
                    return;
                }
                imageView.setImageBitmap(scaleBitmap(bitmap, w, h));
            } else {
                if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                    ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), curUrl, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img);
                }
            }
        } else {
            // For remote images the longer side becomes 200dp and the other keeps the aspect
            // ratio. Example with 200dp = 400px: 800x400 gives 400x200, which PicUtil.PicUrl4Scale
            // receives with the URL. A zero width or height leaves both at 0.
            final int maxWidth = DisplayUtil.dpToPx(200);
            int w = 0;
            int h = 0;
            if (height != 0 && width != 0) {
                if (width >= height) {
                    w = maxWidth;
                    h = (int) ((float) height / width * w);
                } else {
                    h = maxWidth;
                    w = (int) ((float) width / height * h);
                }
            }

            String mediumImageUrl = PicUtil.PicUrl4Scale(curUrl, w, h);

            // Without a current activity nothing is loaded, and the view keeps whatever it showed
            // before.
            if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), mediumImageUrl, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img);
            }

        }
    }

    /**
     * Scales each axis independently to exactly desWidth by desHeight, so the aspect ratio
     * survives only if the target has the same ratio. Example: 600x300 to 300x150 scales both axes
     * by 0.5. Filtering is on, and the source bitmap is not recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float desWidth, float desHeight) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(desWidth / bmpWidth, desHeight / bmpHeight);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth,
                bmpHeight, matrix, true);
        return resizeBmp;
    }

    public ArrayList<ChattingSysHintEntity> getSystemHints() {
        // Builds two fixed local hints: type_id 1 named phone_number and type_id 2 named
        // bank_card. Only the second carries button text and a btn_action route.
        ArrayList<ChattingSysHintEntity> result = new ArrayList<>();
        ChattingSysHintEntity chattingSysHintEntity1 = new ChattingSysHintEntity();
        chattingSysHintEntity1.type_id = 1;
        chattingSysHintEntity1.name = "phone_number";
        chattingSysHintEntity1.text = "点击号码，可直接拨打电话。建议使用青禾平台下单交易，线下交易请务必核实对方身份，谨防诈骗。";
        result.add(chattingSysHintEntity1);

        ChattingSysHintEntity chattingSysHintEntity2 = new ChattingSysHintEntity();
        chattingSysHintEntity2.type_id = 2;
        chattingSysHintEntity2.name = "bank_card";
        chattingSysHintEntity2.text = "系统自动识别可能有银行卡号。请务必核实对方身份，建议使用青禾平台发布供应、下单交易，谨防诈骗。";
        chattingSysHintEntity2.btn_text = "去发布供应";
        chattingSysHintEntity2.btn_action = "ymtpage://publish_supply";
        result.add(chattingSysHintEntity2);

        return result;
    }

    @Nullable
    public static View createSysHintView(Context context, String tipsJson) {
        // Parses tipsJson and inflates a layout by its type: "text", "action_text", "card",
        // "evaluate" or "service_evaluate", "safty_warning", and "order_card". Unknown types, and
        // card-based types without a card, return null. Every built view except the order card is
        // recorded in sysHintViews under the same JSON.
        final com.cyrotec.app.mass.user.apiEntity.ChatSysTipsEntity sysTipsEntity = JsonHelper.fromJson(tipsJson, com.cyrotec.app.mass.user.apiEntity.ChatSysTipsEntity.class);
        View sysHintView;
        // Plain text hides the action row and shows content as-is, without HTML parsing.
        if ("text".equals(sysTipsEntity.getType())) {
            sysHintView = LayoutInflater.from(context).inflate(R.layout.view_native_chat_system_hint, null);
            sysHintView.findViewById(R.id.ll_sys_hint_action).setVisibility(View.GONE);
            final TextView tvSysHint = sysHintView.findViewById(R.id.tv_sys_hint);
            String content = sysTipsEntity.getContent();
            if (!TextUtils.isEmpty(content)) {
                tvSysHint.setText(content);
            }

            sysHintViews.put(tipsJson, new WeakReference<>(sysHintView));
        } else if ("action_text".equals(sysTipsEntity.getType())) {
            sysHintView = LayoutInflater.from(context).inflate(R.layout.view_native_chat_system_hint_1, null);
            sysHintView.findViewById(R.id.ll_sys_hint_action).setVisibility(View.GONE);
            final TextView tvSysHint = sysHintView.findViewById(R.id.tv_sys_hint);
            String content = sysTipsEntity.getContent();
            if (!TextUtils.isEmpty(content)) {
                tvSysHint.setText(Html.fromHtml(content));
            }

            sysHintViews.put(tipsJson, new WeakReference<>(sysHintView));

            final CardViewEntity cardViewEntity = sysTipsEntity.getCard();
            if (cardViewEntity != null) {
                tvSysHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(cardViewEntity.url)) {
                            return;
                        }

                        final String url = cardViewEntity.url;
                        // Routing errors are printed and swallowed, so a url that fails to route
                        // leaves the user on the current screen.
                        try {
                            Intent intent = YmtRouter.parseIntent(url);
                            BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } else if ("card".equals(sysTipsEntity.getType()) && sysTipsEntity.getCard() != null) {
            sysHintView = LayoutInflater.from(context).inflate(R.layout.view_chat_card, null);
            final TextView tvTitle = sysHintView.findViewById(R.id.tv_title);
            final TextView tvSubTitle = sysHintView.findViewById(R.id.tv_sub_title);
            final TextView tvContent = sysHintView.findViewById(R.id.tv_content);
            final TextView tvDesc = sysHintView.findViewById(R.id.tv_desc);
            final ImageView ivImg = sysHintView.findViewById(R.id.iv_img);
            final CardViewEntity cardViewEntity = sysTipsEntity.getCard();
            // Each card field is rendered as HTML, and its view is hidden when the field is empty;
            // the image loads through ImageLoader.
            if (cardViewEntity != null) {
                if (TextUtils.isEmpty(cardViewEntity.sub_title)) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    String subTitle = cardViewEntity.sub_title;
                    tvSubTitle.setText(Html.fromHtml(subTitle));
                }
                if (TextUtils.isEmpty(cardViewEntity.title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    String title = cardViewEntity.title;
                    tvTitle.setText(Html.fromHtml(title));
                }

                if (TextUtils.isEmpty(cardViewEntity.content)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    String content = cardViewEntity.content;
                    tvContent.setText(Html.fromHtml(content));
                }

                if (TextUtils.isEmpty(cardViewEntity.tail)) {
                    tvDesc.setVisibility(View.GONE);
                } else {
                    String tail = cardViewEntity.tail;
                    tvDesc.setText(Html.fromHtml(tail));
                }


                if (TextUtils.isEmpty(cardViewEntity.img)) {
                    ivImg.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().displayImage(cardViewEntity.img, ivImg);
                }

                // The whole card is the click target and routes to card.url.
                sysHintView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(cardViewEntity.url)) {
                            return;
                        }

                        final String url = cardViewEntity.url;
                        try {
                            Intent intent = YmtRouter.parseIntent(url);
                            BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                sysHintViews.put(tipsJson, new WeakReference<>(sysHintView));
            }
        } else if ("evaluate".equals(sysTipsEntity.getType()) || "service_evaluate".equals(sysTipsEntity.getType())) {
            // Evaluation cards start with an unrated, selectable star bar. Star size and padding
            // come from the current activity's resources rather than from the context argument.
            if (sysTipsEntity.getCard() != null) {
                final CardViewEntity
                        cardViewEntity = sysTipsEntity.getCard();
                sysHintView = LayoutInflater.from(context).inflate(R.layout.view_chat_evaluate, null);
                final TextView tvTitle = sysHintView.findViewById(R.id.tv_title);
                final FiveStarsView fiveStarsView = (FiveStarsView) sysHintView.findViewById(R.id.fsv);
                final TextView tvContent = sysHintView.findViewById(R.id.tv_content);
                if (cardViewEntity != null) {
                    if (!TextUtils.isEmpty(cardViewEntity.title)) {
                        String title = cardViewEntity.title;
                        tvTitle.setText(Html.fromHtml(title));
                    }

                    if (!TextUtils.isEmpty(cardViewEntity.content)) {
                        tvContent.setVisibility(View.VISIBLE);
                        String content = cardViewEntity.content;
                        tvContent.setText(Html.fromHtml(content));
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                }

                fiveStarsView.setSelectable(true);
                fiveStarsView.setScroe(0);
                fiveStarsView.setStarSize(BaseYMTApp.getApp().getCurrentActivity().getResources().getDimensionPixelSize(R.dimen.px_48));
                fiveStarsView.setStarPadding(BaseYMTApp.getApp().getCurrentActivity().getResources().getDimensionPixelSize(R.dimen.px_32));
                fiveStarsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The score is rounded half up before filling the {score} placeholder: 3.5
                        // becomes 4 and 3.4 becomes 3. An empty url ignores the tap.
                        double scroe = fiveStarsView.getScore();
                        if (TextUtils.isEmpty(cardViewEntity.url)) {
                            return;
                        }
                        String url = cardViewEntity.url;
                        if (url.contains("{score}")) {
                            url = url.replace("{score}", "" + (int) (scroe + 0.5));
                        }

                        try {
                            final String place = url;
                            Intent intent = YmtRouter.parseIntent(place);
                            BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                sysHintViews.put(tipsJson, new WeakReference<>(sysHintView));
            } else {
                return null;
            }
        } else if ("safty_warning".equals(sysTipsEntity.getType()) && sysTipsEntity.getCard() != null) {
            CardViewEntity
                    cardViewEntity = sysTipsEntity.getCard();
            sysHintView = LayoutInflater.from(context).inflate(R.layout.view_sys_warn, null);
            final TextView tvTitle = sysHintView.findViewById(R.id.tv_title);
            final TextView tvMsgBody = sysHintView.findViewById(R.id.tv_msg_body_txt);
            final TextView tvTail = sysHintView.findViewById(R.id.tv_tail);
            final ImageView ivIcon = sysHintView.findViewById(R.id.iv_tail_icon);
            if (cardViewEntity != null) {
                if (!TextUtils.isEmpty(cardViewEntity.title)) {
                    String title = cardViewEntity.title;
                    tvTitle.setText(Html.fromHtml(title));
                }

                if (!TextUtils.isEmpty(cardViewEntity.content)) {
                    String content = cardViewEntity.content;
                    tvMsgBody.setText(Html.fromHtml(content));
                }

                if (!TextUtils.isEmpty(cardViewEntity.tail)) {
                    String tail = cardViewEntity.tail;
                    tvTail.setText(Html.fromHtml(tail));
                }

                // A card without an image shows a fixed default icon; otherwise the card's own
                // image is loaded.
                if (TextUtils.isEmpty(cardViewEntity.img)) {
                    ImageLoadManager.loadImage(sysHintView.getContext(), "http://img.qinghe.example/misc/5a0bc78d6ef1432e4f49893812ba1d84.png", ivIcon);
                } else {
                    ImageLoadManager.loadImage(sysHintView.getContext(), cardViewEntity.img, ivIcon);
                }
            }

            // The branch condition already requires a non-null card, so the click handler reads
            // its url directly.
            final CardViewEntity finalCardViewEntity = cardViewEntity;
            sysHintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(finalCardViewEntity.url)) {
                        return;
                    }
                    try {
                        Intent intent = YmtRouter.parseIntent(finalCardViewEntity.url);
                        BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sysHintViews.put(tipsJson, new WeakReference<>(sysHintView));
        } else if ("order_card".equals(sysTipsEntity.getType()) && sysTipsEntity.getCard() != null) {
            sysHintView = LayoutInflater.from(context).inflate(R.layout.view_order_card, null);
            final TextView tvTitle = sysHintView.findViewById(R.id.tv_title);
            final TextView tvContent = sysHintView.findViewById(R.id.tv_content);
            final TextView tvBtn = sysHintView.findViewById(R.id.tv_btn);
            final CardViewEntity cardViewEntity = sysTipsEntity.getCard();
            // The whole card routes to url, while the button, shown only when tail is non-empty,
            // routes to tail_url.
            sysHintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(cardViewEntity.url)) {
                        return;
                    }

                    try {
                        Intent intent = YmtRouter.parseIntent(cardViewEntity.url);
                        BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (cardViewEntity != null) {
                if (TextUtils.isEmpty(cardViewEntity.title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    String title = cardViewEntity.title;
                    tvTitle.setText(Html.fromHtml(title));
                }

                if (TextUtils.isEmpty(cardViewEntity.content)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    String content = cardViewEntity.content;
                    tvContent.setText(Html.fromHtml(content));
                }

                if (TextUtils.isEmpty(cardViewEntity.tail)) {
                    tvBtn.setVisibility(View.GONE);
                } else {
                    String tail = cardViewEntity.tail;
                    tvBtn.setText(Html.fromHtml(tail));
                    tvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(cardViewEntity.tail)) {
                                return;
                            }

                            try {
                                Intent intent = YmtRouter.parseIntent(cardViewEntity.tail_url);
                                BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            return null;
        }

        return sysHintView;
    }

    public static boolean isSelfChat(long peerId) {
        // A main account compares the peer with its own uid, while a sub-account compares the peer
        // id's decimal string with its sub-account id. Example: sub-account id "42" and peer 42
        // make a self chat.
        return (!UserInfoManager.getInstance().isSubAccount() && peerId == UserInfoManager.getInstance().getUid())
                || (UserInfoManager.getInstance().isSubAccount() && ("" + peerId).equals(BaseYMTApp.getApp().getUserInfo().getSubAccountId()));
    }

    public void onPushDataReceived(Map<String, String> data) {
        // Counts the delivery in ChatMsgTracer only when "from" equals "push", then posts the
        // unread count for every source.
        LogUtil.debug("push_flow_10", "notify_data_received");
        String from = data.get("from");
        if ("push".equals(from)) {
            ChatMsgTracer.onPushReceived();
        }
        postUnreadCount(from);
    }

    public void onChatTipsReceived(Map<String, String> extras) {
        // Reads a JSON array from the "chat_tips" extra. A missing or empty value saves nothing;
        // otherwise a copy of the parsed list is saved on a pool thread when it has at least one
        // tip.
        final List<ChatCommonTips> tipsV2s;
        String chatTipsStr = extras.get("chat_tips");
        if (!TextUtils.isEmpty(chatTipsStr)) {
            tipsV2s = JsonHelper.parseList(chatTipsStr, ChatCommonTips[].class);
        } else {
            tipsV2s = null;
        }

        if (tipsV2s != null && tipsV2s.size() > 0) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    saveChatTips(new ArrayList<>(tipsV2s));
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Receive(tag = "action_fetchNewMessages")
    public void onFetchNewMessages(Intent intent) {
        // Handler for "action_fetchNewMessages"; the intent's "channalString" extra picks the
        // channel.
        fetchChannelMessages(intent);
    }

    private void fetchChannelMessages(Intent intent) {
        String channal = intent.getStringExtra("channalString");
        // After any finished fetch, "action_getChatList" is posted with no payload so listeners
        // can refresh the chat list. Messages delivered through onNewMessages are re-posted as
        // "push_new_chat_msgs".
        fetchNewMessagesForChannel(channal, new FetchNewMessageCallBack() {
            @Override
            public void onNewMessages(final ArrayList<YmtMessage> messages) {
                if (messages != null && messages.size() > 0) {
                    RxEvents.getInstance().post("push_new_chat_msgs", messages);
                }
            }

            @Override
            public void onFetchFinished() {
                RxEvents.getInstance().post("action_getChatList", null);
            }
        });
    }

    @Receive(tag = "push_new_chat_msgs", thread = 1)
    public void onNewChatMessages(ArrayList<YmtMessage> messages) {
        if (messages != null && messages.size() > 0) {
            // Each non-empty batch plays the standard alert once. When
            // double_ringtone_on_new_message is true in the multi-process store, the bundled sound
            // also plays at full volume, with no loop and at normal rate.
            boolean doubleRingtone = kvStore.decodeBool("double_ringtone_on_new_message", false);
            YmtNotificationMgr.getInstance().playNewMessageAlert();
            if (doubleRingtone) {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        }
    }

    @Receive(tag = "push_new_chat_dialogs", thread = 1)
    public void onNewChatDialogs(final ArrayList<YmtConversation> conversations) {
        // The empty background step serves to run showDialogNotification on the main thread
        // through onPostExecute; a null list is ignored.
        if (conversations != null) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPostExecute(Void aVoid) {
                    showDialogNotification(conversations);
                }

                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Receive(tag = "action_getUnreadMsgInt")
    public void onUnreadMsgRequest(Object o) {
        // Gives the same result as postUnreadCount, for requests posted under
        // "action_getUnreadMsgInt".
        RxEvents.getInstance().post("action_getUnreadMsgInt_Result", getUnreadCount());
    }

    @Receive(tag = "action_MsgStatusChange", thread = 1)
    public void onMsgStatusChange(Intent intent) {
        // Ignored without a phone number or a positive peer_uid, and a missing status reads as 0.
        // The local update runs on AsyncTask's serial executor while the acknowledgement request
        // goes out at once, so the ack does not wait for the database. The ack response is
        // ignored.
        if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
            return;
        }

        // ids may be null; updateMsgStatus then does nothing, but the acknowledgement still sends
        // the null array.
        final long[] ids = intent.getLongArrayExtra("ids");
        final int status = intent.getIntExtra("status", 0);
        final long peerId = intent.getLongExtra("peer_uid", 0);
        if (peerId <= 0) {
            return;
        }
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                updateMsgStatus(ids, status);
                return null;
            }
        }.execute();
        // 上报消息状态已更新
        API.fetch(new com.cyrotec.app.mass.user.api.NativeChatApi.UpdateMessageStatusAckRequest(peerId, status, ids), new APICallback<com.cyrotec.app.mass.user.api.NativeChatApi.UpdateMessageStatusAckResponse>() {
            @Override
            public void onResponse(XMNetResponse<com.cyrotec.app.mass.user.api.NativeChatApi.UpdateMessageStatusAckResponse> response) {
            }
        }, "");
    }

    /**
     * Maps the pushed status to a local one for the given ids: 3 and 0 store 101, 2 stores 5, 1
     * stores 4, and other values change nothing. Null or empty ids are ignored.
     */
    private void updateMsgStatus(long[] ids, int status) {
        if (ids == null || ids.length == 0) return;
        if (status == 3) {
            // For status 3 the dialog is found from the first id before updating, so all ids are
            // taken as one dialog. Its unread count becomes the number of pending ids left, for
            // example 2 pending gives 2. The refreshed conversation is posted as
            // "push_new_chat_dialogs", which reaches onNewChatDialogs.
            String dialogId = MessageOp.getInstance().getDialogIdByMsgId(ids[0]);
            MessageOp.getInstance().updateStatusBatchSafe(ids, 101);
            if (!TextUtils.isEmpty(dialogId)) {
                List msgIds = MessageOp.getInstance().getPendingMsgIds(dialogId);
                int unReadCnt = msgIds == null ? 0 : msgIds.size();
                ConversionOp.getInstance().updateConversionReadByDialogId(unReadCnt, dialogId);
                YmtConversation conversation = ConversionOp.getInstance().queryConversionByDialogId(dialogId);
                ArrayList<YmtConversation> conversations = new ArrayList<>();
                // A null conversation is still posted; showDialogNotification skips null entries.
                conversations.add(conversation);
                RxEvents.getInstance().post("push_new_chat_dialogs", conversations);
            }
        } else if (status == 2) {
            MessageOp.getInstance().updateStatusBatchSafe(ids, 5);
        } else if (status == 1) {
            MessageOp.getInstance().updateStatusBatchSafe(ids, 4);
        } else if (status == 0) {
            MessageOp.getInstance().updateStatusBatchSafe(ids, 101);
        }

    }

    public boolean isOfficialAccount(long peerId, int peerType) {
        // Official only for peer type 0 and a uid in officialIds; isOfficial below ignores the
        // type.
        if (officialIds.contains(peerId) && peerType == 0) {
            return true;
        }
        return false;
    }

    public boolean isOfficial(long peerId) {
        return officialIds.contains(peerId);
    }

    public String getCallStatusText(int reason, boolean isIncalColladlng, String defaultValue) {
        // Picks a text for the call-end reason, using separate tables for the two values of
        // isIncalColladlng. The same code can read differently: 0 gives "对方已拒绝" in the first table
        // and "已拒绝" in the second. Reasons not listed, such as 3, 7 or 11, return defaultValue
        // unchanged.
        if (isIncalColladlng) {
            switch (reason) {
                case -1:
                    defaultValue = "通话失败";
                    break;
                case 0:
                    defaultValue = "对方已拒绝";
                    break;
                case 1:
                    defaultValue = "PEER_REJECT";
                    break;
                case 2:
                    defaultValue = "已取消";
                    break;
                case 4:
                    defaultValue = "NET_CHANGE";
                    break;
                case 5:
                    defaultValue = "REJECT";
                    break;
                case 6:
                    defaultValue = "对方正忙";
                    break;
                case 8:
                    defaultValue = "NET_ERROR";
                    break;
                case 9:
                    defaultValue = "KICKED_OUT";
                    break;
                case 10:
                    defaultValue = "CONFIG_ERROR";
                    break;
                case 12:
                    defaultValue = "PROTOCOL_INCOMPATIBLE_SELF_LOWER";
                    break;
                case 13:
                    defaultValue = "PROTOCOL_INCOMPATIBLE_PEER_LOWER";
                    break;
                case 14:
                    defaultValue = "INVALIDE_CHANNELID";
                    break;
                case 15:
                    defaultValue = "OPEN_DEVICE_ERROR";
                    break;
                case 16:
                    defaultValue = "SYNC_REJECT";
                    break;
                case 17:
                    defaultValue = "SYNC_ACCEPT";
                    break;
                case 18:
                    defaultValue = "SYNC_HANGUP";
                    break;
                case 19:
                    defaultValue = "对方无应答";
                    break;
                case 20:
                    defaultValue = "已取消";
                    break;
                case 21:
                    defaultValue = "LOCAL_CALL_BUSY";
                    break;
                default:
                    break;
            }
        } else {
            switch (reason) {
                case 0:
                    defaultValue = "已拒绝";
                    break;
                case 1:
                    defaultValue = "PEER_REJECT";
                    break;
                case 2:
                    defaultValue = "对方已取消";
                    break;
                case 4:
                    defaultValue = "NET_CHANGE";
                    break;
                case 5:
                    defaultValue = "REJECT";
                    break;
                case 6:
                    defaultValue = "PEER_BUSY";
                    break;
                case 8:
                    defaultValue = "NET_ERROR";
                    break;
                case 9:
                    defaultValue = "KICKED_OUT";
                    break;
                case 10:
                    defaultValue = "CONFIG_ERROR";
                    break;
                case 12:
                    defaultValue = "PROTOCOL_INCOMPATIBLE_SELF_LOWER";
                    break;
                case 13:
                    defaultValue = "PROTOCOL_INCOMPATIBLE_PEER_LOWER";
                    break;
                case 14:
                    defaultValue = "INVALIDE_CHANNELID";
                    break;
                case 15:
                    defaultValue = "OPEN_DEVICE_ERROR";
                    break;
                case 16:
                    defaultValue = "SYNC_REJECT";
                    break;
                case 17:
                    defaultValue = "SYNC_ACCEPT";
                    break;
                case 18:
                    defaultValue = "SYNC_HANGUP";
                    break;
                case 19:
                    defaultValue = "对方已取消";
                    break;
                case 20:
                    defaultValue = "对方已取消";
                    break;
                case 21:
                    defaultValue = "LOCAL_CALL_BUSY";
                    break;
                default:
                    break;
            }
        }
        return defaultValue;
    }

    /**
     *  更新消息状态
     */
    public void updateMessageStatus(@Nullable String dialogId, long peerId, int peerType, long[] ids) {

        // Sends the status update for the given ids. A successful response with content posts
        // "action_getChatList" with no payload, and failed responses are dropped without a
        // callback.
        API.fetch(new com.cyrotec.app.mass.user.api.NativeChatApi.UpdateMessageStatusRequest(dialogId, peerId, peerType, ids), new
                APICallback<com.cyrotec.app.mass.user.api.NativeChatApi.UpdateMessageStatusResponse>() {
                    @Override
                    public void onResponse(XMNetResponse<com.cyrotec.app.mass.user.api.NativeChatApi.UpdateMessageStatusResponse> response) {
                        if (response.isSuccessful() && response.getContent() != null) {
                            RxEvents.getInstance().post("action_getChatList", null);
                        }
                    }
                }, "");
    }

    public void addDeletedMessage(String signature, String dialogId) {
        // Keeps the first signature per dialog: a later call for the same dialogId does not
        // replace it, but still rewrites the persisted JSON copy.
        if (deletedMessages == null) {
            deletedMessages = new ConcurrentHashMap<>();
        }
        if (!deletedMessages.containsKey(dialogId)) {
            deletedMessages.put(dialogId, signature);
        }
        UserAuthPrefrences.getInstance().save("deleteMessageHashMap", JsonHelper.toJson(deletedMessages));
    }

    @Nullable
    public String getDeletedMessage(String dialogId) {
        // Null when no signature was recorded or restored for the dialog.
        String signature = null;
        if (deletedMessages != null && deletedMessages.containsKey(dialogId)) {
            signature = deletedMessages.get(dialogId);
        }
        return signature;
    }

    /**
     * fetchNewMessagesAsync and fetchInitialMessages call onFetchFinished after every response;
     * neither of them calls onNewMessages.
     */
    public interface FetchNewMessageCallBack {
        void onNewMessages(ArrayList<YmtMessage> messages);

        void onFetchFinished();
    }

    /**
     * deleteDialog calls exactly one of these per server response, as long as the callback is
     * non-null.
     */
    public interface DelDialogCallback {
        void onDeleteSuccess();

        void onDeleteFailure();
    }

    private static class InstanceHolder {
        private static final YmtChatManager INSTANCE = new YmtChatManager();
    }


}
