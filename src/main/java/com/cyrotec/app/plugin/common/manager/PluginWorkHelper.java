package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.router.ymtinternal.YmtActionRouter;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.JsonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * What the plug-in's screens open and ask of the app, by link:
 * - "ymtaction://&lt;plug-in package&gt;/&lt;action&gt;?&lt;params&gt;" is an action sent to that plug-in's router;
 * - "http(s)://..." is a web page, opened in the browser;
 * - "ymtpage://com.cyrotec.app.mass/&lt;page&gt;?..." or "&lt;page&gt;?..." is a page: one of this plug-in's
 *   screens opens (YmtRouter); a page of the app itself is not here, and is reported as not found.
 * The phone book is asked over the bus (MyPhoneBookController answers).
 */
public class PluginWorkHelper {
    private static final String TAG = "PluginWorkHelper";
    /**
     * Pages are this prefix plus a page name, e.g. PAGE + "main" for goMain.
     */
    private static final String PAGE = "ymtpage://com.cyrotec.app.mass/";
    private static final String ACTION_SCHEME = "ymtaction";
    /**
     * Phone-book requests are posted on this prefix plus the request name, e.g.
     * "com.cyrotec.app.mass.phone_book_ADD_PHONE_BOOK".
     */
    private static final String PHONE_BOOK = "com.cyrotec.app.mass.phone_book_";
    /**
     * Replies are awaited on this prefix, the request name and "_RESULT", e.g.
     * "com.cyrotec.app.mass.ACTION_ADD_PHONE_BOOK_RESULT"; both ends must agree on these names.
     */
    private static final String RESULT = "com.cyrotec.app.mass.ACTION_";

    /** Opens the link; false when nothing could open it. */
    public static boolean jump(String url) {
        return open(url, null, -1);
    }

    /** Opens the link, a web page with the given title. */
    public static boolean jump(String url, String title) {
        return open(url, title, -1);
    }

    /** Opens the link from the current screen, for a result with that request code. */
    public static boolean jumpForResult(String url, int requestCode) {
        return open(url, null, requestCode);
    }

    /** Opens the link once signed in: without a verified phone, the SMS login first, which opens it after. */
    public static boolean jumpWithLogin(String url) {
        if (PhoneNumberManager.getInstance().hasPhoneNumber()) {
            return jump(url);
        }
        // The target is encoded so that its own query stays one parameter: "a?x=1&y=2" becomes
        // "a%3Fx%3D1%26y%3D2". A null link becomes empty.
        return jump("sms_login?targetUrl=" + Uri.encode(url == null ? "" : url));
    }

    public static boolean jumpWebPage(String url) {
        return jump(url);
    }

    public static boolean jumpWebPage(String url, String title) {
        return jump(url, title);
    }

    private static boolean open(String url, String title, int requestCode) {
        // Null or empty links open nothing and answer false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Actions go first and never become an Intent; title and request code do not apply to
        // them.
        if (ACTION_SCHEME.equals(uri.getScheme())) {
            return sendAction(uri);
        }
        Intent intent;
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            // The title goes only on web intents; pages get none.
            if (title != null) {
                intent.putExtra("title", title);
            }
        } else {
            // Any other scheme, or none, goes to the router; a null answer counts as not found.
            intent = YmtRouter.parseIntent(url);
        }
        if (intent == null) {
            Log.w(TAG, "page not found: " + url);
            return false;
        }
        return start(intent, requestCode);
    }

    private static boolean sendAction(Uri uri) {
        Map<String, String> params = new HashMap<>();
        // Only the first value of a repeated query parameter is kept.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        String action = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
        ActionReturn answer = YmtActionRouter.route(uri.getHost(), action, params);
        // Only a missing plug-in counts as failure; any other status answers true.
        if (answer.status == ActionReturn.STATUS_NO_PLUGIN) {
            Log.w(TAG, "no plug-in for action: " + uri);
            return false;
        }
        return true;
    }

    /** Starts the intent from the current screen (for a result when requestCode >= 0). */
    private static boolean start(Intent intent, int requestCode) {
        Activity activity = BaseYMTApp.getApp().getCurrentActivity();
        try {
            // A negative request code means no result is wanted.
            if (activity != null && requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                activity.startActivity(intent);
            } else {
                // With no current screen the app context starts it, which needs
                // FLAG_ACTIVITY_NEW_TASK; no result can come back then.
                BaseYMTApp.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "page not found: " + intent);
            return false;
        }
    }

    /** The intent of the plug-in's screen of that class (in mass.user.activity). */
    private static Intent screen(String simpleName) {
        // Named by class, not routed, so the screen must exist under exactly this name in the
        // app's package.
        return new Intent().setClassName(BaseYMTApp.getContext().getPackageName(), "com.cyrotec.app.mass.user.activity." + simpleName);
    }

    private static String enc(Object value) {
        // Null becomes an empty value, not the text "null"; everything else is percent-encoded.
        return Uri.encode(value == null ? "" : String.valueOf(value));
    }

    // ---- pages ----

    /** The user card of the customer. */
    public static void showUserCard(long customerId) {
        showUserCard(String.valueOf(customerId), "", "");
    }

    public static void showUserCard(String customerId) {
        showUserCard(customerId, "", "");
    }

    public static void showUserCard(long customerId, String sourcePage) {
        showUserCard(String.valueOf(customerId), sourcePage, "");
    }

    public static void showUserCard(String customerId, String sourcePage) {
        showUserCard(customerId, sourcePage, "");
    }

    public static void showUserCard(long customerId, String sourcePage, String pageName) {
        showUserCard(String.valueOf(customerId), sourcePage, pageName);
    }

    public static void showUserCard(String customerId, String sourcePage, String pageName) {
        // All three parameters are always sent, empty when not given.
        jump(PAGE + "user_card?customer_id=" + enc(customerId) + "&source_page=" + enc(sourcePage) + "&page_name=" + enc(pageName));
    }

    /** The card of a phone-book contact: name, description and mobile beside the id. */
    public static void showUserCard(String name, String desc, String mobile, String customerId) {
        jump(PAGE + "user_card?customer_id=" + enc(customerId) + "&name=" + enc(name) + "&desc=" + enc(desc) + "&mobile=" + enc(mobile));
    }

    public static void jumpCustomerBusinessCard(Context context, long customerId, String source) {
        jump(PAGE + "customer_business_card?customer_id=" + customerId + "&source=" + enc(source));
    }

    /** Chat with the customer. */
    public static void goIM(long customerId, String name, String source) {
        // Peer type "0" and the customer id as object id; started without a request code.
        start(resolveChattingIntent(String.valueOf(customerId), "0", name, "", source, String.valueOf(customerId)), -1);
    }

    /** The intent of the chat with a peer. */
    public static Intent resolveChattingIntent(String peerUid, String peerType, String peerName, String peerIconUrl, String serviceSource, String objectId) {
        // A bare page name, without the PAGE prefix, parsed by the router.
        return YmtRouter.parseIntent("native_chat?peer_uid=" + enc(peerUid) + "&peer_type=" + enc(peerType) + "&peer_name=" + enc(peerName)
                + "&peer_icon_url=" + enc(peerIconUrl) + "&service_source=" + enc(serviceSource) + "&object_id=" + enc(objectId));
    }

    /** The intent of the plug-in's comment list, showing the list of that type ("2", "3" ...). */
    public static Intent resolveMyCommentIntent(String type) {
        return resolveMyCommentIntent(type, null, null);
    }

    /** The same, asking on open for the rating that the notice's payload describes (messageId names the notice). */
    public static Intent resolveMyCommentIntent(String type, String payload, String messageId) {
        Intent intent = screen("MyCommentListActivity");
        // type must be a decimal integer string; anything else, null included, throws
        // NumberFormatException.
        intent.putExtra("comment_list_type", Integer.parseInt(type));
        // Without a payload neither rating extra is set, so messageId is dropped too.
        if (payload != null) {
            intent.putExtra("evaluation_key", payload);
            intent.putExtra("evaluation_value", messageId);
        }
        return intent;
    }

    /** The plug-in's remark and group screen of the peer, for a result; anchorToGroup opens it at the groups. */
    public static void goRemarkAndGroupPageForResult(Activity activity, long peerUid, String peerName, boolean anchorToGroup, int requestCode) {
        // The id and the anchor flag travel as strings, the flag as "1" or "0".
        Intent intent = screen("RemarkAndGroupActivity").putExtra("peer_uid", String.valueOf(peerUid)).putExtra("peer_type", "0")
                .putExtra("peer_name", peerName).putExtra("anchor_to_group", (anchorToGroup ? 1 : 0) + "");
        // Started from the given activity, not the current one, so the result returns there.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goRtc(int chatType, long targetId, String name, String avatar, int requestCode) {
        jumpForResult(PAGE + "rtc?chat_type=" + chatType + "&target_id=" + targetId + "&name=" + enc(name) + "&avatar=" + enc(avatar), requestCode);
    }

    public static void goOrderPay(String orderId, long cost, String productName, String amount, String transCategory, String merchantId, String couponId, int payType, String source) {
        goOrderPay(orderId, cost, productName, amount, transCategory, merchantId, couponId, payType, source, "", "");
    }

    public static void goOrderPay(String orderId, long cost, String productName, String amount, String transCategory, String merchantId, String couponId, int payType, String source, String originCost, String favorText) {
        // Every text value is encoded; cost travels as its decimal text and payType as its number.
        jump(PAGE + "order_pay?order_id=" + enc(orderId) + "&cost=" + enc(cost) + "&product_name=" + enc(productName) + "&amount=" + enc(amount)
                + "&trans_category=" + enc(transCategory) + "&merchant_id=" + enc(merchantId) + "&coupon_id=" + enc(couponId) + "&pay_type=" + payType
                + "&source=" + enc(source) + "&origin_cost=" + enc(originCost) + "&favor_text=" + enc(favorText));
    }

    public static void goTradingOrderDetail(String orderId) {
        jump(PAGE + "trading_order_detail?order_id=" + enc(orderId));
    }

    public static void showSupplyDetail(long supplyId, boolean isMine, int position, boolean isFromMyFavor) {
        // Booleans travel as "true" or "false".
        jump(PAGE + "supply_details?supply_id=" + supplyId + "&isMine=" + isMine + "&position=" + position + "&is_from_my_favor=" + isFromMyFavor);
    }

    public static void goBigPic(String[] urls, int position, String current, String title) {
        // The URL array travels as encoded JSON in a single parameter.
        jump(PAGE + "big_pic?pics=" + enc(JsonHelper.toJson(urls)) + "&position=" + position + "&current=" + enc(current) + "&title=" + enc(title));
    }

    public static void jumpToBigPic(Context context, String url, int position, String title, boolean saveable, String extra, List<?> bigPicList) {
        jump(PAGE + "wx_big_pic?bigPics=" + enc(JsonHelper.toJson(bigPicList)) + "&currentPosition=" + position + "&saveable=" + saveable);
    }

    public static void goVideoPlayerActivity(Context context, String videoUrl, String videoFileType, String previewImgUrl, String title) {
        // No PAGE prefix: a bare page name for the router.
        jump("video_play?filePathOrUrl=" + enc(videoUrl) + "&videoFileType=" + enc(videoFileType) + "&videoPreviewImgUrl=" + enc(previewImgUrl) + "&title=" + enc(title));
    }

    /** The video recorder; it answers request 9877 with result 9876 and the "videoFilePath" extra. */
    public static void startVideoRecorder() {
        jumpForResult(PAGE + "video_recorder", 9877);
    }

    public static void startMediaPick(UpLoadMediaView.Builder builder) {
        // The builder travels as encoded JSON in one parameter.
        jump(PAGE + "media_pick?config=" + enc(JsonHelper.toJson(builder)));
    }

    public static void goGallery(String maxCount, boolean onlyPic, boolean originPic, String source, int requestCode) {
        jumpForResult(PAGE + "gallery?max_count=" + enc(maxCount) + "&only_pic=" + onlyPic + "&origin_pic=" + originPic + "&source=" + enc(source), requestCode);
    }

    public static void goSelectLocation(boolean showPoi, boolean showSearch, boolean showMyLocation, boolean required, int requestCode) {
        jumpForResult(PAGE + "select_map_location?show_poi=" + showPoi + "&show_search=" + showSearch + "&show_my_location=" + showMyLocation + "&required=" + required, requestCode);
    }

    public static void goChooseMyProductSearch(int requestCode) {
        jumpForResult(PAGE + "choose_my_product_search", requestCode);
    }

    /** The first step of an order with the peer, for a result. */
    public static void goChatOrderStep1ForResult(String peerUid, int requestCode) {
        jumpForResult(PAGE + "chat_order_step1?peer_uid=" + enc(peerUid), requestCode);
    }

    public static void goBidDetail4Buyer(String bidId) {
        jump(PAGE + "bid_detail_buyer?bid_id=" + enc(bidId));
    }

    /** The page that loads a plug-in not loaded yet, showing the text, for a result. */
    public static void go2LazyPluginLoadPage(String pluginPackageName, String text, int requestCode) {
        jumpForResult(PAGE + "lazy_plugin_load?plugin=" + enc(pluginPackageName) + "&text=" + enc(text), requestCode);
    }

    /** The plug-in's screen where users write their details; isFinish makes it return when done. */
    public static void goWriteUserInfo(boolean isFinish) {
        // Started directly by class, without the router.
        start(screen("WriteUserInfoActivity").putExtra("isFinish", isFinish), -1);
    }

    public static void goWeex(String url) {
        jump(url);
    }

    public static void goMain() {
        jump(PAGE + "main");
    }

    /** The page that recalls (or re-edits) the chat message. */
    public static void jumpChatToRollBack(Activity activity, YmtMessage message, boolean reEdit) {
        // The whole message travels as encoded JSON in the link.
        jump(PAGE + "chat_roll_back?message=" + enc(JsonHelper.toJson(message)) + "&re_edit=" + reEdit);
    }

    // ---- the phone book, over the bus ----

    /** Tells the callback (on the main thread) whether the customer is in the phone book. */
    public static Subscription checkInPhoneBook(long customerId, SimpleEventCallback callback) {
        // The callback receives a Boolean; it is raw-typed here, so that type is not checked.
        return ask("CHECK_IN_PHONE_BOOK", customerId, callback);
    }

    public static Subscription removeInPhoneBook(long customerId, SimpleEventCallback callback) {
        return ask("REMOVE_PHONE_BOOK", customerId, callback);
    }

    public static Subscription addInPhoneBook(long customerId, String remark, SimpleEventCallback callback, String source) {
        // stag defaults to empty.
        return addInPhoneBook(customerId, remark, callback, "", source);
    }

    public static Subscription addInPhoneBook(long customerId, String remark, String stag, SimpleEventCallback callback, String source) {
        // Same as below with stag before the callback; only the argument order tells these
        // overloads apart.
        return addInPhoneBook(customerId, remark, callback, stag, source);
    }

    /** Adds the customer with the remark (as tag) and stag; the callback is told whether it was added. */
    public static Subscription addInPhoneBook(long customerId, String remark, SimpleEventCallback callback, String stag, String source) {
        Intent intent = new Intent();
        // The id goes as a string and the remark under the "extra" key.
        intent.putExtra("customer_id", String.valueOf(customerId));
        intent.putExtra("extra", remark);
        intent.putExtra("stag", stag);
        intent.putExtra("source", source);
        return ask("ADD_PHONE_BOOK", intent, callback);
    }

    @SuppressWarnings("unchecked")
    private static Subscription ask(String what, Object payload, SimpleEventCallback callback) {
        // Subscribed before the post below, so a reply sent at once is not missed; take(1) keeps
        // only the first reply and then ends. Until a reply comes it keeps waiting; unsubscribe
        // the returned Subscription to stop.
        Subscription subscription = RxEvents.getInstance().asObservable(Boolean.class, RESULT + what + "_RESULT").take(1)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    // A null callback is allowed; the reply is then consumed and dropped.
                    if (callback != null) {
                        callback.onCallback(result);
                    }
                });
        // The payload is a Long for checks and removals and an Intent for additions.
        RxEvents.getInstance().post(PHONE_BOOK + what, payload);
        return subscription;
    }
}
