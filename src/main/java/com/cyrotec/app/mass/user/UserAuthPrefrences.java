/*
 * Stores per-user app settings and caches in Android shared preferences through the shared
 * singleton `instance`. Two reading styles coexist: methods on `prefs`, an RxPrefrences store,
 * return rx Observables, while methods on the inherited `sPreferences` and `basePreferences` read
 * and write synchronously. `init(Context)` must run before any `prefs`-based call, because `prefs`
 * stays null until then. Several keys add the current customer ID or account ID, so a read returns
 * the value for whichever user is signed in at call time. Lists of chat templates, dialogs, search
 * history and tags are stored as JSON strings.
 */
package com.cyrotec.app.mass.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.manager.UserAccountManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.apiEntity.QuickMessageEntity;
import com.cyrotec.app.mass.user.apiEntity.TreasureTagItemEntity;
import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.plugin.common.entity.SearchEntity;
import com.cyrotec.app.plugin.common.util.RxPrefrences;
import com.cyrotec.app.sdk.chat.user.apiEntity.DialoagMessageEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.JsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class UserAuthPrefrences extends YmtPluginPrefrences {

    private static final String marketHistory = "MARKET_HISTORY";// 市场搜索历史记录
    private static final String unreadCommentMsgNum = "unread_comment_msg_num";// 评论消息通知数量
    /** 征信认证是否通过*/
    private static final String businessAuth = "businessAuth";
    /** 地址设置 +老客户ID  {@link #setUserAdress(String, String)}**/
    public static final String userAdressPrefix = "user_adress_";
    public static final String userBusinessPrefix = "user_business_";
    private static final String userDynamicListRed = "user_dynamic_list_red";
    private static final String userDynamicListRedDate = "user_dynamic_list_red_date";
    private static final String firstShowTopicNotice = "first_show_topic_notice";
    private static final String userDynamicAgreement = "user_dynamic_agreement";
    private static final String userPullRefresh = "user_pull_refresh";
    private static final String businessCircleTab = "business_circle_tab";
    private static final String userDynamicMoreChannel = "user_dynamic_more_channel";//  动态更多频道说明
    private static final String businessCircleHistory = "business_circle_history";//  搜索历史;
    private static final String findTreasureTagHistory = "find_treasure_tag_history";//  宝藏贴标签历史;
    private static final String treasureListHistory = "treasure_list_history";//  宝藏贴列表浏览历史;
    private static final String treasureDetailHint = "treasure_detail_hint";//  宝藏贴贴详情提示;
    private static final String videoChannelBubble = "video_channle_bubble";
    private static final String phoneBookStatus = "phone_book_status";//  通讯录状态

    private static final String softInputHeight = "soft_input_height";// 软键盘高度缓存
    // 聊天模版
    private static final String chatQuickMessage = "chat_quick_message";
    // 旧的聊天对话模块
    private static final String keyChatDialogs = "key_chat_dialogs";
    //im server 是否已初始化
    private static final String keyIsDialogInited = "key_is_dialog_inited";
    //记录im 的序列号
    private static final String keyMessageSequence = "key_message_sequence";
    private Context context;
    private RxPrefrences prefs;

    public static UserAuthPrefrences getInstance() {
        return instance;
    }

    private UserAuthPrefrences() {
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so this long-lived
        // singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
        // The store is named after the class, which is
        // `com.cyrotec.app.mass.user.UserAuthPrefrences`.
        this.prefs = RxPrefrences.create(getClass().getName());
    }

    /**
     * Eager singleton created when the class loads; with the constructor private, every caller
     * shares this object and its `prefs` field.
     */
    public static UserAuthPrefrences instance = new UserAuthPrefrences();

    public void putBusinessAuth(String keyApi, String result) {
        // The key joins the prefix, the customer ID and `keyApi` with no separator, so customer 42
        // and keyApi "v1" give "businessAuth42v1". Both getters build the same key, so a value is
        // only found while the customer who stored it is current.
        prefs.put(businessAuth + UserInfoManager.getInstance().getCustomerId() + keyApi, result);
    }

    public Observable<String> getBusinessAuth(String keyApi) {
        return prefs.getString(businessAuth + UserInfoManager.getInstance().getCustomerId() + keyApi, null);
    }

    public String getBusinessAuthLocal(String keyApi) {
        // Uses the same key as `getBusinessAuth`, but reads synchronously through
        // `sharedPreferences()` and returns null when nothing is stored.
        return prefs.sharedPreferences().getString(businessAuth + UserInfoManager.getInstance().getCustomerId() + keyApi, null);
    }

    public void setUserCardShareTest(String result) {
        // Null or empty text is ignored, so the earlier stored template, or the default below, is
        // still what gets returned.
        if (!TextUtils.isEmpty(result)) {
            prefs.put("user_card_share_test", result);
        }
    }

    public Observable<String> getUserCardShareTest() {
        // The default is a format template with one `%1$s` slot for the caller to fill.
        return prefs.getString("user_card_share_test", "%1$s邀请您加入示例集市，一起免费做买卖。点此下载：");
    }

    public void setUnreadCommentMsgNum(int num) {
        // Read back through `getUnreadCommentMsgNum`, which yields 0 until a count is stored.
        prefs.put(unreadCommentMsgNum, num);
    }

    public Observable<Integer> getUnreadCommentMsgNum() {
        return prefs.getInt(unreadCommentMsgNum, 0);
    }

    public void setUserAdress(String key, String result) {
        // The caller picks the key suffix, so key "42" is stored under "user_adress_42". The
        // getter defaults to an empty string.
        prefs.put(userAdressPrefix + key, result);
    }

    public Observable<String> getUserAdress(String key) {
        return prefs.getString(userAdressPrefix + key, "");
    }

    public void setUserBusiness(String key, String result) {
        prefs.put(userBusinessPrefix + key, result);
    }

    public Observable<String> getUserBusiness(String key) {
        return prefs.getString(userBusinessPrefix + key, "");
    }

    public void setUserDynamicListRed(boolean red) {
        // `commit()` writes to disk synchronously on the calling thread, unlike the `apply()`
        // calls further down.
        sPreferences.edit().putBoolean(userDynamicListRed, red).commit();
    }

    public boolean isUserDynamicListRed() {
        // Defaults to true, so the marker counts as shown until false is stored.
        return sPreferences.getBoolean(userDynamicListRed, true);
    }

    public void setUserDynamicListRedDate(String value) {
        sPreferences.edit().putString(userDynamicListRedDate, value).commit();
    }

    public String getUserDynamicListRedDate() {
        return sPreferences.getString(userDynamicListRedDate, "");
    }

    public void setFirstShowTopicNotice(boolean isShow) {
        sPreferences.edit().putBoolean(firstShowTopicNotice, isShow).commit();
    }

    public boolean isFirstShowTopicNotice() {
        return sPreferences.getBoolean(firstShowTopicNotice, true);
    }

    public void setUserDynamicAgreement(boolean isRead) {
        sPreferences.edit().putBoolean(userDynamicAgreement, isRead).commit();
    }

    public boolean isUserDynamicAgreement() {
        return sPreferences.getBoolean(userDynamicAgreement, false);
    }

    public void setUserPullRefresh(boolean isRead) {
        sPreferences.edit().putBoolean(userPullRefresh, isRead).commit();
    }

    public boolean isUserPullRefresh() {
        return sPreferences.getBoolean(userPullRefresh, false);
    }

    public void setUserDynamicMoreChannel(int isRead) {
        sPreferences.edit().putInt(userDynamicMoreChannel, isRead).commit();
    }

    public int getUserDynamicMoreChannel() {
        return sPreferences.getInt(userDynamicMoreChannel, 0);
    }


    public Observable<List<SearchEntity>> getBusinessCircleHistory() {
        // Parses the JSON written by `setBusinessCircleHistory` back into a list through an array
        // class. The parsing happens inside the Observable chain, so it runs on subscription.
        return prefs.getString(businessCircleHistory).map(s -> JsonHelper.parseList(s, SearchEntity[].class));
    }

    public void setBusinessCircleHistory(List<SearchEntity> searchEntities) {
        prefs.put(businessCircleHistory, JsonHelper.toJson(searchEntities));
    }

    public Observable<List<TreasureTagItemEntity>> getFindTreasureTagHistory() {
        // Parsed the same way as the business-circle history, but into `TreasureTagItemEntity`
        // items.
        return prefs.getString(findTreasureTagHistory).map(s -> JsonHelper.parseList(s, TreasureTagItemEntity[].class));
    }

    public void setChatQuickMessage(ArrayList<QuickMessageEntity> messages) {
        Gson gson = new Gson();
        // The list is serialised through the instrumentation helper's `toJson` and written with
        // `apply()`.
        String json = !(gson instanceof Gson) ? gson.toJson(messages) : NBSGsonInstrumentation.toJson(gson, messages);
        sPreferences.edit().putString(chatQuickMessage, json).apply();
    }

    public ArrayList<QuickMessageEntity> getChatQuickMessage() {
        // An empty default makes Gson return null instead of throwing, and the null check below
        // turns that into an empty list.
        String json = sPreferences.getString(chatQuickMessage, "");
        ArrayList<QuickMessageEntity> messages = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<QuickMessageEntity>>() {
            }.getType();
            messages = !(gson instanceof Gson) ? gson.fromJson(json, type) : (ArrayList<QuickMessageEntity>) NBSGsonInstrumentation.fromJson(gson, json, type);
        } catch (JsonSyntaxException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/UserAuthPrefrences");
            if (BaseYMTApp.getApp().isDebug()) {
                e.printStackTrace();
            }
        }
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    public void setSoftInputHeight(int height) {
        // `apply()` queues the disk write and returns at once, while later reads already see the
        // new value.
        sPreferences.edit().putInt(softInputHeight, height).apply();
    }

    public int getSoftInputHeight() {
        // Default is 259 converted through DisplayUtil.dpToPx, used until a real keyboard height is
        // recorded.
        return sPreferences.getInt(softInputHeight, DisplayUtil.dpToPx(259.0F));
    }

    public void setChatDialogs(ArrayList<DialoagMessageEntity> messages) {
        // A null list is stored as an empty string, which `getChatDialogs` reads back as an empty
        // list.
        if (messages == null) {
            // Keyed by the account ID from UserAccountManager, unlike the dialog flag and message
            // sequence below, which use the customer ID.
            basePreferences.edit().putString(keyChatDialogs + UserAccountManager.getInstance().getAccountId(), "").apply();
            return;
        }
        Gson gson = new Gson();
        String json = !(gson instanceof Gson) ? gson.toJson(messages) : NBSGsonInstrumentation.toJson(gson, messages);
        basePreferences.edit().putString(keyChatDialogs + UserAccountManager.getInstance().getAccountId(), json).apply();
    }

    public ArrayList<DialoagMessageEntity> getChatDialogs() {
        Gson gson = new Gson();
        String json = basePreferences.getString(keyChatDialogs + UserAccountManager.getInstance().getAccountId(), "");
        Type type = new TypeToken<ArrayList<DialoagMessageEntity>>() {
        }.getType();
        // This read has no try/catch, so malformed stored JSON throws JsonSyntaxException to the
        // caller. An empty string yields null and becomes an empty list.
        ArrayList<DialoagMessageEntity> messages = !(gson instanceof Gson) ? gson.fromJson(json, type) : (ArrayList<DialoagMessageEntity>) NBSGsonInstrumentation.fromJson(gson, json, type);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    /** The key for the signed-in account, so that each account keeps its own chat state. */
    private String secureNameForKey(String key) {
        // Uses an underscore separator, so for customer 42 `keyIsDialogInited` becomes
        // "key_is_dialog_inited_42".
        return key + "_" + UserInfoManager.getInstance().getCustomerId();
    }

    public boolean isDialogInited() {
        return sPreferences.getBoolean(secureNameForKey(keyIsDialogInited), false);
    }

    public void setDialogInited(boolean isInited) {
        sPreferences.edit().putBoolean(secureNameForKey(keyIsDialogInited), isInited).apply();
    }

    public long getMessageSequence() {
        // Defaults to 0 when nothing is stored for this customer. `setMessageSequence` stores any
        // long as given, with no check that it grows.
        return sPreferences.getLong(secureNameForKey(keyMessageSequence), 0);
    }

    public void setMessageSequence(long seq) {
        sPreferences.edit().putLong(secureNameForKey(keyMessageSequence), seq).apply();
    }

    public int getPhoneBookStatus() {
        return sPreferences.getInt(phoneBookStatus, 0);
    }

    public void setPhoneBookStatus(int status) {
        sPreferences.edit().putInt(phoneBookStatus, status).apply();
    }
}
