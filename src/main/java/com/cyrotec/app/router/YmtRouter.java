package com.cyrotec.app.router;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrotec.app.dynamicload.PluginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens pages by link: "ymtpage://com.cyrotec.app.mass/&lt;page&gt;?&lt;query&gt;" or just
 * "&lt;page&gt;?&lt;query&gt;". A page of this plug-in gives the intent of its screen, with the query's
 * parameters as string extras; any other page is the app's, and gives null here.
 */
public class YmtRouter {
    private static final String PAGE_SCHEME = "ymtpage";
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("video_auth", "com.cyrotec.app.mass.user.activity.VideoAuthActivity");
        PAGES.put("bank_card_auth", "com.cyrotec.app.mass.user.activity.BankCardAuthActivity");
        PAGES.put("page_face_result", "com.cyrotec.app.mass.user.activity.FaceOcrResultActivity");
        PAGES.put("sms_login", "com.cyrotec.app.mass.user.activity.SmsVerifyActivity");
        PAGES.put("guide_call_phone", "com.cyrotec.app.mass.user.activity.GuideCallPhoneActivity");
        PAGES.put("daily_recommend_users", "com.cyrotec.app.mass.user.activity.DailyRecommendUserListActivity");
        PAGES.put("customer_notification_detail", "com.cyrotec.app.mass.user.activity.CustomerNotificationDetailActivity");
        PAGES.put("record_player_page", "com.cyrotec.app.mass.user.activity.RecordVideoActivity");
        PAGES.put("native_chat", "com.cyrotec.app.sdk.chat.user.activity.NativeChatDetailActivity");
    }

    /** The intent of the plug-in's screen that the link names, or null. */
    public static Intent parseIntent(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url.contains("://") ? url : PAGE_SCHEME + ":///" + url);
        // Only the scheme and a single path segment are checked; "a/b" has two segments and gives
        // null.
        if (!PAGE_SCHEME.equals(uri.getScheme()) || uri.getPathSegments().size() != 1) {
            return null;
        }
        // A page name not in PAGES gives null, leaving the page to the app.
        String className = PAGES.get(uri.getPathSegments().get(0));
        if (className == null) {
            return null;
        }
        // The plug-in package is the class name up to ".activity":
        // ...mass.user.activity.VideoAuthActivity gives com.cyrotec.app.mass.user. Every entry in
        // PAGES must contain ".activity", or substring throws.
        Intent intent = PluginManager.getInstance().getStartIntent(className.substring(0, className.lastIndexOf(".activity")), className);
        for (String name : uri.getQueryParameterNames()) {
            // Every value becomes a String extra, already URL-decoded. A repeated name keeps only
            // its first value.
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        return intent;
    }

    /**
     * Same result as parseIntent.
     */
    public static Intent buildIntent(String url) {
        return parseIntent(url);
    }

    /**
     * Same result as parseIntent.
     */
    public static Intent getIntent(String url) {
        return parseIntent(url);
    }
}
