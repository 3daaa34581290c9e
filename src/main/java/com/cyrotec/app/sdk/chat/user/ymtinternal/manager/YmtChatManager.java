/*
 * Process-wide chat helper reached through getInstance. It builds native views for system-tip
 * messages, sizes and loads chat images, answers official-account and current-user checks, and
 * plays alert sounds for pushed messages and orders. Construction loads the official ID set and
 * then registers the instance on the event bus, which delivers message lists to onNewChatMessages
 * and order pushes to onNewOrder. Those handlers query the conversation DAO on an IO thread for
 * mute flags and read one stored switch before playing a sound. The other helpers keep no state
 * beyond the official ID set and a weak view cache.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.codelog.CodeLog;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.StatusActionParamsEntity;
import com.cyrotec.app.plugin.common.manager.ClientConfigManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FiveStarsView;
import com.cyrotec.app.push.PushConstants;
import com.cyrotec.app.push.entity.CardViewEntity;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.router.ymtinternal.NativePageJumpManager;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserAppProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.YmtUserChatHolder;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatTransactionOrderApi;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderDetailEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.SoundPlayer;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.JsonHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class YmtChatManager {
    /**
     * Tags naming where a chat was opened from; every one of these values is also placed in
     * SOURCES below.
     */
    public static final String SOURCE_MESSAGE_LIST = "message_list";
    public static final String SOURCE_MESSAGE_PUSH = "message_push";
    public static final String SOURCE_SUPPLY = "supply";
    public static final String SOURCE_PURCHASE = "purchase";
    public static final String SOURCE_SUPPLY_FROM_FAV = "supply_from_fav";
    public static final String SOURCE_PURCHASE_FROM_FAV = "purchase_from_fav";
    public static final String SOURCE_DAINGDAN_PURCHASE = "daingdan_purchase";
    public static final String SOURCE_DAINGDAN_SUPPLY = "daingdan_supply";
    public static final String SOURCE_SELLER_CONFIRM_PURCHASE_INTENTION = "seller_comfirm_purchase_intention";
    public static final String SOURCE_BUSINESS_PURCHASER_NO_PRODUCT = "business_purchaser_no_product";
    public static final String SOURCE_BUSINESS_PURCHASER_HAVE_PRODUCT = "business_purchaser_have_product";
    public static final String SOURCE_BUSINESS_SELLER_NO_PRODUCT = "business_seller_no_product";
    public static final String SOURCE_BUSINESS_SELLER_HAVE_PRODUCT = "business_seller_have_product";
    public static final String SOURCE_MARKET_MERCHANT_LIST_NO_PRODUCT = "market_merchant_list_no_product";
    public static final String SOURCE_MARKET_MERCHANT_LIST_HAVE_PRODUCT = "market_merchant_list_have_product";
    public static final String SOURCE_MERCHANT_DETAIL = "merchant_detail";
    public static final String SOURCE_XUNJIA = "xunjia";
    public static final String SOURCE_ORDER_MILEPOST = "order_milepost";
    public static final String SOURCE_MESSAGE_CONTACT = "message_contact";
    public static final String SOURCE_MESSAGE_CONTACT_CALL = "message_contact_call";
    public static final String SOURCE_BID_DETAIL_FOR_BUYER = "bid_detail_for_buyer";
    public static final String SOURCE_PRO = "pro";
    public static final String SOURCE_BID_DETAIL = "bid_detail";
    public static final String SOURCE_PURCHASE_DETAIL = "purchase_detail";
    public static final String SOURCE_MY_BID_DETAIL = "my_bid_detail";
    public static final String SOURCE_BID_DETAIL_FOR_SELLER = "bid_detail_for_seller";
    public static final String SOURCE_MARKET_INFO = "market_info";
    public static final String SOURCE_SHOP = "shop";
    public static final String SOURCE_SERVICE_USER_CARD = "SERVICE_SOURCE_USER_CARD";
    public static final String SOURCE_FEED_BACK_CIRCLE = "feed_back_circle";
    public static final String SOURCE_FEED_BACK_HOME = "feed_back_home";
    public static final String SOURCE_MY_PHONE_BOOK = "my_phone_book";
    public static final String SOURCE_BUSINESS_CIRCLE = "business_circle";
    public static final String SOURCE_NATIONAL_PHONE_BOOK = "national_phone_book";
    public static final String SOURCE_FEIGE_ORDER_DETAIL = "feige_order_detail";
    /**
     * Lookup set of every SOURCE_ value, filled once by the static block. HashSet matching is
     * exact and case-sensitive, so SOURCE_SERVICE_USER_CARD matches only its uppercase value.
     */
    public static final HashSet<String> SOURCES = new HashSet<>();

    static {
        SOURCES.add(SOURCE_MESSAGE_LIST);
        SOURCES.add(SOURCE_MESSAGE_PUSH);
        SOURCES.add(SOURCE_SUPPLY);
        SOURCES.add(SOURCE_PURCHASE);
        SOURCES.add(SOURCE_SUPPLY_FROM_FAV);
        SOURCES.add(SOURCE_PURCHASE_FROM_FAV);
        SOURCES.add(SOURCE_DAINGDAN_PURCHASE);
        SOURCES.add(SOURCE_DAINGDAN_SUPPLY);
        SOURCES.add(SOURCE_SELLER_CONFIRM_PURCHASE_INTENTION);
        SOURCES.add(SOURCE_BUSINESS_PURCHASER_NO_PRODUCT);
        SOURCES.add(SOURCE_ORDER_MILEPOST);
        SOURCES.add(SOURCE_BUSINESS_PURCHASER_HAVE_PRODUCT);
        SOURCES.add(SOURCE_BUSINESS_SELLER_NO_PRODUCT);
        SOURCES.add(SOURCE_BUSINESS_SELLER_HAVE_PRODUCT);
        SOURCES.add(SOURCE_MARKET_MERCHANT_LIST_NO_PRODUCT);
        SOURCES.add(SOURCE_MARKET_MERCHANT_LIST_HAVE_PRODUCT);
        SOURCES.add(SOURCE_MERCHANT_DETAIL);
        SOURCES.add(SOURCE_XUNJIA);
        SOURCES.add(SOURCE_MESSAGE_CONTACT);
        SOURCES.add(SOURCE_MESSAGE_CONTACT_CALL);
        SOURCES.add(SOURCE_BID_DETAIL_FOR_BUYER);
        SOURCES.add(SOURCE_PRO);
        SOURCES.add(SOURCE_BID_DETAIL);
        SOURCES.add(SOURCE_PURCHASE_DETAIL);
        SOURCES.add(SOURCE_MY_BID_DETAIL);
        SOURCES.add(SOURCE_BID_DETAIL_FOR_SELLER);
        SOURCES.add(SOURCE_MARKET_INFO);
        SOURCES.add(SOURCE_SERVICE_USER_CARD);
        SOURCES.add(SOURCE_SHOP);
        SOURCES.add(SOURCE_FEED_BACK_CIRCLE);
        SOURCES.add(SOURCE_FEED_BACK_HOME);
        SOURCES.add(SOURCE_MY_PHONE_BOOK);
        SOURCES.add(SOURCE_NATIONAL_PHONE_BOOK);
        SOURCES.add(SOURCE_BUSINESS_CIRCLE);
        SOURCES.add(SOURCE_FEIGE_ORDER_DETAIL);
    }

    /**
     * Account IDs treated as official. Filled only in the constructor and read by isOfficialId and
     * isOfficialIdWithFlag.
     */
    private HashSet<Long> officialIds = new HashSet<Long>();
    /**
     * Key-value store read by both sound handlers for the double_ringtone_on_new_message switch,
     * which counts as false when unset.
     */
    MMKV prefs = MMKV.defaultMMKV(2, null);

    /**
     * App-side provider captured at construction. playSound needs both it and its plugin app to be
     * non-null, otherwise no sound plays.
     */
    private IChatUserAppProvider provider;

    /**
     * 实例创建 线程安全
     */

    private static class InstanceHolder {
        /**
         * Created when getInstance first touches this holder. Class initialization runs once, so
         * concurrent first callers all receive the same instance.
         */
        private static final YmtChatManager instance = new YmtChatManager();
    }

    /**
     * 重置初始弹窗记录
     */
    public void resetInitDialogState() {
        // Resets the counters stored under init_dialog_page_0 and init_dialog_page_1 to 0, then
        // zeroes the stored dialog time and clears the shown flag. Each preference edit is applied
        // asynchronously.
        YmtPluginApp.getPluginPrefrs().getSharedPreferences().edit().putInt("init_dialog_page_" + 0, 0).apply();
        YmtPluginApp.getPluginPrefrs().getSharedPreferences().edit().putInt("init_dialog_page_" + 1, 0).apply();
        AppPreferences.getInstance().setInitDialogTime(0L);
        AppPreferences.getInstance().setInitDialogShown(false);
    }

    private YmtChatManager() {
        // Copies the configured IDs, casting each element to Long. A null set leaves officialIds
        // empty with no fallback. Any exception, including a failed cast, goes to the catch below.
        try {
            HashSet hashSet = ClientConfigManager.getOfficalIds();
            if (hashSet != null) {
                for (Object object : hashSet) {
                    officialIds.add((Long) object);
                }
            }
        } catch (Exception e) {
            // Elements added before a failing cast stay in the set, and the two fixed default IDs
            // are added alongside them.
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/manager/YmtChatManager");
            e.printStackTrace();
            // 读取配置失败时使用默认的官方账号
            officialIds.add(PushConstants.DEFAULT_OFFICIAL_ID);
            officialIds.add(1607255L);
        }
        // Read before the bus registration below, so event handlers triggered afterwards already
        // see the provider.
        provider = YmtUserChatHolder.getInstance().getAppProvider();

        // Registers this instance with the event bus. onNewChatMessages and onNewOrder are the
        // methods YmtChatManager$$EventBinder forwards to.
        RxEvents.getInstance().binding(this);
    }
    /**
     * 获得实例
     */
    public static YmtChatManager getInstance() {
        return InstanceHolder.instance;
    }
    /**
     * Decides whether an owner ID is the logged-in user, using whichever ID scheme UserInfoManager
     * reports as active.
     */
    public static boolean isCurrentUser(long owner){
        // && binds tighter than ||, so this reads as (uid mode and owner equals the uid) or
        // (account-ID mode and the owner's decimal text equals the account ID). For example, with
        // uid 88 in uid mode, owner 88 matches numerically. With account ID "1234" in account-ID
        // mode, owner 1234 matches through the string comparison.
        return !UserInfoManager.getInstance().usesAccountId()&&owner==UserInfoManager.getInstance().getUid()||UserInfoManager.getInstance().usesAccountId()&&(owner+"").equals(BaseYMTApp.getApp().getUserInfo().getAccountId());
    }

    /**
     * Sizes and loads a chat image into imageView. Local file URLs are decoded from disk and
     * scaled to a 150dp bounding side; other URLs get a sized URL and a 200dp box. In every case
     * the longer of the given width and height is set to the target and the other side is scaled
     * proportionally. If either given dimension is 0, both display sizes stay 0. Any exception is
     * logged and not rethrown.
     */
    public void loadChatImage(String img_url,int image_width,int image_height,ImageView imageView) {
        try {
            Log.e("lzt", "img_url:" + img_url);
            if (!TextUtils.isEmpty(img_url)&&img_url.startsWith("file")) {
                // max and min are both 150dp. The first branch therefore takes images smaller on
                // both sides, the second takes images larger on both sides, and the third takes
                // anything straddling or equal to 150dp.
                int max = DisplayUtil.dpToPx(150);
                int min = DisplayUtil.dpToPx(150);
                int display_width = 0;
                int display_height = 0;
                // Upscale case. If 150dp is 450px, a 300x200 image gets width 450 and height
                // 200/300*450 = 300, and the fully decoded bitmap is stretched to that size.
                if (image_width < min && image_height < min) {
                    if (image_height == 0 || image_width == 0) {
                        display_height = 0;
                    } else {
                        if (image_width >= image_height) {
                            display_width = min;
                            display_height = (int) (((float) image_height / (float) image_width) * min);
                        } else {
                            display_height = min;
                            display_width = (int) (((float) image_width / (float) image_height) * min);
                        }
                    }
                    String[] args = img_url.split("://");
                    // Without a :// separator nothing is set on the view.
                    if (args.length > 1) {
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(args[1]);
                        // An undecodable file falls back to the shared loader with the default
                        // chat placeholder, but only when a current activity exists.
                        if (bitmap == null) {
                            if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                                ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), img_url, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img);
                            }
                            return;
                        }
                        imageView.setImageBitmap(scaleBitmap(bitmap, display_width, display_height));
                    }
                } else if (image_width > max && image_height > max) {
                    if (image_height == 0 || image_width == 0) {
                        display_height = 0;
                    } else {
                        if (image_width >= image_height) {
                            display_width = max;
                            display_height = (int) (((float) image_height / (float) image_width) * max);
                        } else {
                            display_height = max;
                            display_width = (int) (((float) image_width / (float) image_height) * max);
                        }
                    }
                    float max_bit = image_width > image_height ? image_width : image_height;
                    // Integer ratio of the longer side to the target, used as the decoder's
                    // subsampling factor to cut memory before the exact scale is applied.
                    int sampleSize = (int) (max_bit / max);
                    if (sampleSize <= 0) {
                        sampleSize = 1;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    String[] args = img_url.split("://");
                    if (args.length > 1) {
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(args[1], options);
                        if (bitmap == null) {
                            if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                                ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), img_url, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img);
                            }
                            return;
                        }
                        imageView.setImageBitmap(scaleBitmap(bitmap, display_width, display_height));
                    }
                } else {
                    // Mixed sizes skip local decoding. The view is given a 200dp-bounded box and
                    // the shared loader fetches the file URL. Nothing happens without a current
                    // activity.
                    if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                        int px_200 = DisplayUtil.dpToPx(200);
                        if (image_height == 0 || image_width == 0) {
                            display_height = 0;
                        } else {
                            if (image_width >= image_height) {
                                display_width = px_200;
                                display_height = (int) (((float) image_height / (float) image_width) * px_200);
                            } else {
                                display_height = px_200;
                                display_width = (int) (((float) image_width / (float) image_height) * px_200);
                            }
                        }
                        // The layout params are changed in place and reapplied, so the view must
                        // already carry params, for example from being inflated inside a parent.
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = display_width;
                        layoutParams.height = display_height;
                        imageView.setLayoutParams(layoutParams);
                        ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), img_url, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img);
                    }
                }
            } else {

                // Remote images. With 200dp at 600px, an 800x1200 image gets height 600 and width
                // 800/1200*600 = 400. Those numbers go to PicUtil.PicUrlParse and to the view's
                // layout params before loading.
                int px_200 = DisplayUtil.dpToPx(200);
                int display_width = 0;
                int display_height = 0;
                if (image_height == 0 || image_width == 0) {
                    display_height = 0;
                } else {
                    if (image_width >= image_height) {
                        display_width = px_200;
                        display_height = (int) (((float) image_height / (float) image_width) * px_200);
                    } else {
                        display_height = px_200;
                        display_width = (int) (((float) image_width / (float) image_height) * px_200);
                    }
                }
                String url = PicUtil.PicUrlParse(img_url, display_width, display_height);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = display_width;
                layoutParams.height = display_height;
                imageView.setLayoutParams(layoutParams);
                // Below API 23, Glide loads the unmodified img_url without placeholder or size.
                // From 23 up, the sized url goes through ImageLoadManager with the placeholder and
                // explicit dimensions. Either path needs a current activity.
                if (Build.VERSION.SDK_INT < 23) {
                    if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                        Glide.with(BaseYMTApp.getApp().getCurrentActivity()).load(img_url).into(imageView);
                    }

                } else {
                    if (BaseYMTApp.getApp().getCurrentActivity() != null) {
                        ImageLoadManager.loadImage(BaseYMTApp.getApp().getCurrentActivity(), url, imageView, R.drawable.default_chat_img, R.drawable.default_chat_img, display_width, display_height);
                    }
                }
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/manager/YmtChatManager");
            e.printStackTrace();
        }

    }
    /**
     * Returns a new bitmap stretched independently on each axis to newWidth by newHeight, using a
     * matrix over the whole source with filtering on. For example, 600x450 to 450x337 scales by
     * 0.75 and about 0.749. The aspect ratio is kept only when the caller passes proportional
     * sizes.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;// 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
    /**
     * Views built by createSystemTipView, keyed by their raw JSON content. Values are weak
     * references so entries don't keep inflated layouts reachable, and equal content strings
     * overwrite the earlier entry.
     */
    private static HashMap<String, WeakReference<View>> viewCache = new HashMap();

    /**
     * Parses the tip JSON and inflates a layout chosen by its type: text, action_text, card,
     * evaluate or service_evaluate, safty_warning, or order_card. The card, evaluate,
     * safty_warning and order_card types match only when a card is present. An unknown type, or
     * one of those types without a card, returns null. Views are inflated with no parent, so the
     * caller attaches them.
     */
    public static View createSystemTipView(Context context, String content) {
        // Precondition: content must parse to a non-null entity, since its type is read
        // immediately.
        ChatSysTipsEntity chatSysTipsEntity = (ChatSysTipsEntity) JsonHelper.fromJson(content, ChatSysTipsEntity.class);
        // Plain text tip. The action row is hidden and the content is shown literally; empty
        // content keeps the layout's own text.
        if ("text".equals(chatSysTipsEntity.getType())) {//系统提示
            View layout = LayoutInflater.from(context).inflate(R.layout.view_native_chat_system_hint, null);
            layout.findViewById(R.id.ll_sys_hint_action).setVisibility(View.GONE);
            TextView textView = (TextView) layout.findViewById(R.id.tv_sys_hint);
            String txt = chatSysTipsEntity.getContent();
            if (!TextUtils.isEmpty(txt)) {
                textView.setText(txt);
            }
            viewCache.put(content, new WeakReference(layout));
            return layout;
        } else if ("action_text".equals(chatSysTipsEntity.getType())) {//系统提示+卡片点击
            View layout = LayoutInflater.from(context).inflate(R.layout.view_native_chat_system_hint_1, null);
            layout.findViewById(R.id.ll_sys_hint_action).setVisibility(View.GONE);
            TextView textView = (TextView) layout.findViewById(R.id.tv_sys_hint);
            String txt = chatSysTipsEntity.getContent();
            if (!TextUtils.isEmpty(txt)) {
                textView.setText(Html.fromHtml(txt));
            }
            viewCache.put(content, new WeakReference(layout));
            CardViewEntity card = chatSysTipsEntity.getCard();
            if (card != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Fast repeat taps return early, still calling the exit hook so the enter
                        // and exit tracking calls stay paired. The same guard opens every click
                        // handler in this method.
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (!TextUtils.isEmpty(card.url)) {
                            RxEvents.getInstance().post("chat_action", card.url);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            return layout;
        } else if ("card".equals(chatSysTipsEntity.getType())&&chatSysTipsEntity.getCard()!=null) {
            // Each card field hides its view when empty and is otherwise rendered as HTML. The
            // image is loaded by URL through the image loader.
            View layout = LayoutInflater.from(context).inflate(R.layout.view_chat_card, null);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_sub_title = (TextView) layout.findViewById(R.id.tv_sub_title);
            TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
            TextView tv_desc = (TextView) layout.findViewById(R.id.tv_desc);
            ImageView iv_img = (ImageView) layout.findViewById(R.id.iv_img);

            final CardViewEntity card = chatSysTipsEntity.getCard();
            if (card != null) {
                if(TextUtils.isEmpty(card.sub_title)){
                    tv_sub_title.setVisibility(View.GONE);
                }else{
                    tv_sub_title.setText(Html.fromHtml(card.sub_title));
                }
                if(TextUtils.isEmpty(card.title)){
                    tv_title.setVisibility(View.GONE);
                }else{
                    tv_title.setText(Html.fromHtml(card.title));
                }
                if(TextUtils.isEmpty(card.content)){
                    tv_content.setVisibility(View.GONE);
                }else{
                    tv_content.setText(Html.fromHtml(card.content));
                }
                if(TextUtils.isEmpty(card.tail)){
                    tv_desc.setVisibility(View.GONE);
                }else{
                    tv_desc.setText(Html.fromHtml(card.tail));
                }
                if(TextUtils.isEmpty(card.img)){
                    iv_img.setVisibility(View.GONE);
                }else{
                    ImageLoader.getInstance().displayImage(card.img, iv_img);
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$2");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        try {
                            // Resolves card.url to an Intent. The target activity's class name
                            // chooses which tracking event is logged, and the seller bid page also
                            // logs a chat_card source event. If the jump manager throws
                            // NullReturnException, only the generic sys_tip_card event is logged
                            // and no activity starts.
                            Intent intent = (Intent) NativePageJumpManager.getInstance().buildIntent(BaseYMTApp.getApp().getCurrentActivity(), card.url);
                            if (intent.getComponent().getClassName().contains("BidDetail4SellerActivity")) {
                                StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card_bid", "",card.url);
                                StatServiceUtil.trackEvent("bid_detail_for_seller", "source", "chat_card", "", "");
                            } else if (intent.getComponent().getClassName().contains("BidDetail4BuyerActivity")) {
                                StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card_bid", "",card.url);
                            } else {
                                StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card", "",card.url);
                            }
                            BaseYMTApp.getApp().getCurrentActivity().startActivity(intent);
                        } catch (NativePageJumpManager.NullReturnException e) {
                            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$2");
                            e.printStackTrace();
                            StatServiceUtil.trackEvent("native_chat_page", "click", "sys_tip_card", "",card.url);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                viewCache.put(content, new WeakReference(layout));
            }
            return layout;
        } else if (("evaluate".equals(chatSysTipsEntity.getType())
                || "service_evaluate".equals(chatSysTipsEntity.getType())
        ) && chatSysTipsEntity.getCard() != null) {
            // Rating card for evaluate and service_evaluate. The stars start selectable at score 0
            // and are sized from dimensions of the current activity, which must exist at this
            // point.
            View layout = LayoutInflater.from(context).inflate(R.layout.view_chat_evaluate, null);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            FiveStarsView fsv = (FiveStarsView) layout.findViewById(R.id.fsv);
            TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
            final CardViewEntity card = chatSysTipsEntity.getCard();
            if (card != null) {
                if (!TextUtils.isEmpty(card.title)) {
                    tv_title.setText(Html.fromHtml(card.title));
                }
                if (!TextUtils.isEmpty(card.content)) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(Html.fromHtml(card.content));
                } else {
                    tv_content.setVisibility(View.GONE);
                }
            }
            fsv.setSelectable(true);
            fsv.setScroe(0);
            fsv.setStarSize(BaseYMTApp.getApp().getCurrentActivity().getResources().getDimensionPixelSize(R.dimen.px_48));
            fsv.setStarPadding(BaseYMTApp.getApp().getCurrentActivity().getResources().getDimensionPixelSize(R.dimen.px_32));
            fsv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    StatServiceUtil.trackEvent("native_chat_page", "click", "chat_evaluate", "",card.url);
                    // The score is read before jumping to card.url. About 100 ms later, on the
                    // Timer's own thread, it is broadcast as set_evaluate_score together with the
                    // tip type. The star reset is then posted back to the view's UI thread,
                    // because views may only be changed there.
                    final int score = fsv.getScore();
                    PluginWorkHelper.jump(card.url);
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            YMTIntent intent = new YMTIntent("set_evaluate_score");
                            intent.putExtra("score", score);
                            intent.putExtra("evaluate_type", chatSysTipsEntity.getType());
                            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).sendBroadcast(intent);
                            fsv.post(new Runnable() {
                                @Override
                                public void run() {
                                    fsv.setScroe(0);
                                }
                            });
                        }
                    }, 100);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            viewCache.put(content, new WeakReference(layout));
            return layout;
        } else if ("safty_warning".equals(chatSysTipsEntity.getType())&& chatSysTipsEntity.getCard() != null) {
            final CardViewEntity card = chatSysTipsEntity.getCard();
            View layout = LayoutInflater.from(context).inflate(R.layout.view_sys_warn, null);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_msg_body_txt = (TextView) layout.findViewById(R.id.tv_msg_body_txt);
            TextView tv_tail = (TextView) layout.findViewById(R.id.tv_tail);
            if(card!=null){
                if (!TextUtils.isEmpty(card.title)) {
                    tv_title.setText(Html.fromHtml(card.title));
                }
                if (!TextUtils.isEmpty(card.content)) {
                    tv_msg_body_txt.setText(Html.fromHtml(card.content));
                }
                if (!TextUtils.isEmpty(card.tail)) {
                    // Concatenating the Html.fromHtml result with a String converts it to plain
                    // text. Any markup styling in the tail is therefore dropped, and only the link
                    // span applies.
                    String s = Html.fromHtml(card.tail) + " >";
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$4");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            StatServiceUtil.trackEvent("native_chat_page", "click", "safty_warning", "","");
                            PluginWorkHelper.jump(card.url);
                            NBSActionInstrumentation.onClickEventExit();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(0xff76aad8);
                            ds.setUnderlineText(true);
                        }
                    }, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //否则会一直出现高亮
                    tv_tail.setHighlightColor(Color.TRANSPARENT);
                    //开始响应点击事件
                    tv_tail.setText(spannableString);
                    tv_tail.setMovementMethod(LinkMovementMethod.getInstance());
                }

            }
            viewCache.put(content, new WeakReference(layout));
            return layout;
        } else if ("order_card".equals(chatSysTipsEntity.getType())&& chatSysTipsEntity.getCard() != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.view_order_card, null);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
            TextView tv_btn = (TextView) layout.findViewById(R.id.tv_btn);
            final CardViewEntity card = chatSysTipsEntity.getCard();
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$5");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    StatServiceUtil.trackEvent("chat_order","function","click_card");
                    // Tapping anywhere on the card opens the order detail page for the ID in
                    // sub_title.
                    PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + card.sub_title);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            if (card != null) {
                if (TextUtils.isEmpty(card.title)) {
                    tv_title.setVisibility(View.GONE);
                } else {
                    tv_title.setText(Html.fromHtml(card.title));
                }
                if (TextUtils.isEmpty(card.content)) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setText(Html.fromHtml(card.content));
                }
                if (TextUtils.isEmpty(card.tail)) {
                    tv_btn.setVisibility(View.GONE);
                } else {
                    tv_btn.setText(Html.fromHtml(card.tail));
                    // The button runs an order action instead of opening the page, and it is shown
                    // only when tail is non-empty. It logs click_card_action, whereas the card
                    // itself logs click_card.
                    tv_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$6");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            StatServiceUtil.trackEvent("chat_order","function","click_card_action");
                            // A non-numeric or missing url leaves the key at 0. For example, "3"
                            // gives 3 and "abc" gives 0.
                            int state_key = 0;
                            try {
                                state_key = Integer.parseInt(card.url);
                            } catch (NumberFormatException e) {
                                LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$6");
                                e.printStackTrace();
                            }
                            final int finalState_key = state_key;
                            // Fetches order detail for card.sub_title. The callback acts only on a
                            // non-error response with a payload; otherwise the tap ends with no
                            // further effect.
                            API.fetch(new NativeChatTransactionOrderApi.OrderDetailRequest(card.sub_title), new APICallback<NativeChatTransactionOrderApi.OrderDetailResponse>() {

                                @Override
                                public void completedResponse(IAPIRequest request, IAPIResponse response) {
                                    onOrderDetailResponse(request,(NativeChatTransactionOrderApi.OrderDetailResponse) response);
                                }

                                public void onOrderDetailResponse(IAPIRequest request, NativeChatTransactionOrderApi.OrderDetailResponse response) {
                                    if (!response.isStatusError() && response.payload != null) {
                                        OrderDetailEntity orderDetailEntity = response.payload;
                                        StatusActionParamsEntity statusActionParamsEntity = new StatusActionParamsEntity(orderDetailEntity.getOrder_id() + "", finalState_key);
                                        statusActionParamsEntity.isFromOrderList = false;
                                        statusActionParamsEntity.buy_volume = orderDetailEntity.getBuy_volume();
                                        statusActionParamsEntity.sell_fees = orderDetailEntity.getSell_fees();
                                        statusActionParamsEntity.sell_fees_detail = orderDetailEntity.getSell_fees_detail();
                                        statusActionParamsEntity.sell_fees_imgs = orderDetailEntity.getSell_fees_imgs();
                                        // Falls back to the buy price when the sell price is 0 or
                                        // negative.
                                        statusActionParamsEntity.sell_price = orderDetailEntity.getSell_price() > 0 ? orderDetailEntity.getSell_price() : orderDetailEntity.getBuy_price();
                                        statusActionParamsEntity.price_unit = orderDetailEntity.getPrice_unit();
                                        // Cost is cast to int, dropping any fractional part.
                                        statusActionParamsEntity.total_price = (int) orderDetailEntity.getCost();
                                        statusActionParamsEntity.order_name = orderDetailEntity.getProduct_name();
                                        statusActionParamsEntity.seller_id = orderDetailEntity.getSeller_id();
                                        // Summary text: the volume with its unit, then the sell
                                        // price divided by 100 with its price unit. For example, a
                                        // sell_price of 1250 becomes 12.5 before formatting.
                                        statusActionParamsEntity.order_info = StringUtil.valueOf(orderDetailEntity.getBuy_volume()) + StringUtil.getUnit(orderDetailEntity.getPrice_unit()) + " " + StringUtil.valueOf((double) orderDetailEntity.getSell_price() / 100) + StringUtil.getPriceUnit(orderDetailEntity.getPrice_unit());

                                        // Compares the current user, in whichever ID scheme is
                                        // active, with the buyer ID as text. Type 1 means the user
                                        // is the buyer and 2 means otherwise; customer_id then
                                        // points to the other party.
                                        String session_user_id = UserInfoManager.getInstance().usesAccountId()? BaseYMTApp.getApp().getUserInfo().getAccountId() : "" + UserInfoManager.getInstance().getUid();
                                        statusActionParamsEntity.type = session_user_id.equals(orderDetailEntity.getBuyer_id() + "")? 1 : 2;
                                        statusActionParamsEntity.order_created_time = orderDetailEntity.getOrder_timestamp();//订单创建时间

                                        statusActionParamsEntity.customer_id = statusActionParamsEntity.type == 1? orderDetailEntity.getSeller_id() : orderDetailEntity.getBuyer_id();

                                        statusActionParamsEntity.buyer_name = orderDetailEntity.getBuyer_name();
                                        statusActionParamsEntity.seller_name = orderDetailEntity.getSeller_name();
                                        statusActionParamsEntity.buyer_avatar = orderDetailEntity.getBuyer_avatar();
                                        statusActionParamsEntity.seller_avatar = orderDetailEntity.getSeller_avatar();
                                        statusActionParamsEntity.refund_id = orderDetailEntity.getRefund_id();
                                        statusActionParamsEntity.oldBankId = orderDetailEntity.getOld_bank_id();
                                        statusActionParamsEntity.trans_category = orderDetailEntity.getTrans_category();
                                        statusActionParamsEntity.merchant_id = orderDetailEntity.getMerchant_id();
                                        statusActionParamsEntity.order_status = orderDetailEntity.getOrder_status();
                                        statusActionParamsEntity.activity = orderDetailEntity.getActivity();
                                        statusActionParamsEntity.send = orderDetailEntity.getSend();
                                        statusActionParamsEntity.product_img = orderDetailEntity.getProduct_img();
                                        // Cleared so no callback object is carried into the
                                        // serialised JSON.
                                        statusActionParamsEntity.callBack = null;
                                        try {
                                            // The whole entity is serialised to JSON and
                                            // URL-encoded as UTF-8 into the doOrderAction link.
                                            // Java always supports UTF-8, so the catch below only
                                            // logs.
                                            PluginWorkHelper.jump("ymtaction://com.cyrotec.app.mass.pay/doOrderAction?entity=" + URLEncoder.encode(JsonHelper.toJson(statusActionParamsEntity),"utf-8"));
                                        } catch (UnsupportedEncodingException e) {
                                            LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$6$1");
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }, "");
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            }
            return layout;
        }
        // Reached for unknown types and for card-based types whose card is null.
        return null;
    }
    /**
     * True only for an official ID whose flag is 0. Any other flag returns false, even for
     * official senders.
     */
    public boolean isOfficialIdWithFlag(long fromId, int flag){
        return  officialIds.contains(fromId) &&flag==0;
    }

    public boolean isOfficialId(long fromId){
        return  officialIds.contains(fromId);
    }

    /**
     * Removes a posted notification by ID through the system NotificationManager. An ID with
     * nothing showing is ignored by the platform.
     */
    public void cancelNotification(int notifyId) {
        NotificationManager mNotificationManager = (NotificationManager) BaseYMTApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notifyId);
    }

    /**
     * Null or empty lists are ignored. Otherwise the distinct dialog IDs are gathered on an IO
     * thread and passed to queryAllDisturbByDialogIds. With no observeOn, the result is also
     * handled on that IO thread. A sound plays only if the double ringtone switch is on, that
     * query returns false, the chat detail page is not showing, and at least one message has ring
     * equal to 1.
     */
    public void onNewChatMessages(ArrayList<YmtMessage> msgs) {
        if (msgs != null && msgs.size() > 0)
            Observable.just("push_new_chat_msgs").map(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {
                    // Deduplicates dialog IDs with a linear contains check, so messages in dialogs
                    // [a, b, a] query [a, b].
                    List<String> dialogIds = new ArrayList();
                    for (YmtMessage message : msgs) {
                        if (!dialogIds.contains(message.getDialog_id())) {
                            dialogIds.add(message.getDialog_id());
                        }
                    }
                    return YmtChatDbManager.getInstance().getConversionDao().queryAllDisturbByDialogIds(dialogIds);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isDisturbAll) {
                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$$Lambda$2", "rx");
                    if (prefs.decodeBool("double_ringtone_on_new_message", false) && !isDisturbAll) {
                        if (!isInChatDetailPage() && !isAllSilent(msgs)) {
                            playSound(R.raw.sms_received);
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$7", "rx");
                    // Failures in the query or the sound decision are only logged; nothing is
                    // retried.
                    CodeLog.logError("push_new_chat_msgs", "play sound error", "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$7");
                }
            });
    }


    /**
     * Does nothing when the provider or its plugin app is null.
     */
    private void playSound(int soundResId) {
        if (provider != null) {
            YmtPluginApp pluginApp = provider.getPluginApp();
            if (pluginApp != null) {
                SoundPlayer.getInstance().play(pluginApp, soundResId);
            }
        }
    }

    /**
     * True when no message has ring equal to 1, including for an empty list. Any ring value other
     * than 1 counts as silent.
     */
    private boolean isAllSilent(ArrayList<YmtMessage> msgs) {
        for (YmtMessage msg : msgs) {
            if (msg.getRing() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Detects the chat detail screen by the simple class name of the current activity. No activity
     * counts as not on that page, and a differently named subclass does not match.
     */
    final boolean isInChatDetailPage() {
        Object currentActivity = BaseYMTApp.getApp().getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        String act = currentActivity.getClass().getSimpleName();
        if (Objects.equals(act, "NativeChatDetailActivity")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Treats msg as a dialog ID for queryDisturbByDialogId on an IO thread, then decides on the
     * main thread. The order sound plays when the double ringtone switch is on, that query returns
     * false, and the chat detail page is not showing. Unlike onNewChatMessages, no ring flag is
     * checked.
     */
    public void onNewOrder(String msg) {
        Observable.just("push_new_order").map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return YmtChatDbManager.getInstance().getConversionDao().queryDisturbByDialogId(msg);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isDisturb) {
                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$8", "rx");
                if (prefs.decodeBool("double_ringtone_on_new_message", false) && !isDisturb) {
                    if (!isInChatDetailPage()) {
                        playSound(R.raw.sms_order_received);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$9", "rx");
                CodeLog.logError("push_new_order", "play orderSound error", "com/cyrotec/app/sdk/chat/user/ymtinternal/manager/YmtChatManager$9");
            }
        });
    }


    /**
     * 过滤去除list中相同的消息,保留首次出现的消息
     */
    public List<YmtMessage> removeDuplicateMessages(List<YmtMessage> messageList) {
        List<YmtMessage> newMessageList = new ArrayList<>();
        if (messageList == null || messageList.isEmpty()) return newMessageList;
        //去除重复项
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i) != null) {
                if (!containsMessage(newMessageList, messageList.get(i))) {
                    newMessageList.add(messageList.get(i));
                }
            }
        }
        return newMessageList;
    }


    /**
     * list中是否包含相同的消息
     */
    private boolean containsMessage(List<YmtMessage> messageList, YmtMessage ymtMessage) {
        if (messageList != null && ymtMessage != null) {
            for (int i = 0; i < messageList.size(); i++) {
                // Messages match by msgId alone, so two messages with the same ID count as
                // duplicates even if their other fields differ.
                if (messageList.get(i) != null && messageList.get(i).getMsgId() == ymtMessage.getMsgId()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 通话状态文本
     */
    public String getCallStateText(int errorCode, boolean isCaller, String text) {
        if (isCaller) {
            switch (errorCode) {
                case -1:
                    return "通话失败";
                case 0:
                    return "对方已拒绝";
                case 1:
                    return "PEER_REJECT";
                case 2:
                case 20:
                    return "已取消";
                case 4:
                    return "NET_CHANGE";
                case 5:
                    return "REJECT";
                case 6:
                    return "对方正忙";
                case 8:
                    return "NET_ERROR";
                case 9:
                    return "KICKED_OUT";
                case 10:
                    return "CONFIG_ERROR";
                case 12:
                    return "PROTOCOL_INCOMPATIBLE_SELF_LOWER";
                case 13:
                    return "PROTOCOL_INCOMPATIBLE_PEER_LOWER";
                case 14:
                    return "INVALIDE_CHANNELID";
                case 15:
                    return "OPEN_DEVICE_ERROR";
                case 16:
                    return "SYNC_REJECT";
                case 17:
                    return "SYNC_ACCEPT";
                case 18:
                    return "SYNC_HANGUP";
                case 19:
                    return "对方无应答";
                case 21:
                    return "LOCAL_CALL_BUSY";
            }
        } else {
            // Callee table. Code 6 gives the PEER_BUSY identifier here but 对方正忙 for the caller,
            // and 19 joins 2 and 20 as a cancellation.
            switch (errorCode) {
                case 0:
                    return "已拒绝";
                case 1:
                    return "PEER_REJECT";
                case 2:
                case 19:
                case 20:
                    return "对方已取消";
                case 4:
                    return "NET_CHANGE";
                case 5:
                    return "REJECT";
                case 6:
                    return "PEER_BUSY";
                case 8:
                    return "NET_ERROR";
                case 9:
                    return "KICKED_OUT";
                case 10:
                    return "CONFIG_ERROR";
                case 12:
                    return "PROTOCOL_INCOMPATIBLE_SELF_LOWER";
                case 13:
                    return "PROTOCOL_INCOMPATIBLE_PEER_LOWER";
                case 14:
                    return "INVALIDE_CHANNELID";
                case 15:
                    return "OPEN_DEVICE_ERROR";
                case 16:
                    return "SYNC_REJECT";
                case 17:
                    return "SYNC_ACCEPT";
                case 18:
                    return "SYNC_HANGUP";
                case 21:
                    return "LOCAL_CALL_BUSY";
            }

        }
        return text;
    }
}
