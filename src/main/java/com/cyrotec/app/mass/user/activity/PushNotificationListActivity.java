package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.fragment.NewsInteractFragment;
import com.cyrotec.app.mass.user.fragment.NewsSystemFragment;
import com.cyrotec.app.plugin.common.manager.UnreadMessageManager;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;

import java.util.HashMap;

/**
 * 推送通知列表页面
 */
@PageID("page_push_notification_list")
@PageName("推送通知列表页")
public class PushNotificationListActivity extends UserAuthActivity {

    /**
     * Values of the "page_type" extra; each also keys the title in titleMap.
     */
    public static final String INTERACTION_TYPE = "interaction";
    public static final String SYS_TYPE = "sys";
    public static final String PROMOTION_TYPE = "promotion";
    public static final String MERCHANT_TYPE = "merchant";

    private String pageType;
    private FragmentManager fragmentManager;
    private NewsInteractFragment interactFragment;
    private NewsSystemFragment systemFragment;

    /**
     * Maps a page type to its title; a type not listed here gives a null title.
     */
    private HashMap<String, String> titleMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);

        titleMap.put(INTERACTION_TYPE, "互动消息");
        titleMap.put(SYS_TYPE, "系统通知");
        titleMap.put(PROMOTION_TYPE, "促销活动");
        titleMap.put(MERCHANT_TYPE, "商家必读");

        fragmentManager = getSupportFragmentManager();
        // The same extra picks the fragment, the title and, in checkAlwaysOnNotification, the
        // notification type.
        pageType = getIntent().getStringExtra("page_type");
        switch (pageType) {
            case INTERACTION_TYPE:
                interactFragment = new NewsInteractFragment();
                fragmentManager.beginTransaction().add(R.id.view_container, interactFragment).commit();
                break;
            // Every type except interaction, including promotion and merchant, uses the system
            // list, which receives the type as its "type" argument.
            default:
                systemFragment = new NewsSystemFragment();
                Bundle args = new Bundle();
                args.putString("type", pageType);
                systemFragment.setArguments(args);
                fragmentManager.beginTransaction().add(R.id.view_container, systemFragment).commit();
        }

        setTitleText(titleMap.get(pageType));
        checkAlwaysOnNotification(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to whichever fragment onCreate created; the switch must match the one
        // in onCreate so the forwarded field is not null.
        switch (pageType) {
            case INTERACTION_TYPE:
                interactFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                systemFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 检测是否为常驻的push通知，埋点
     */
    private void checkAlwaysOnNotification(boolean isNewIntent) {
        Log.e("push", "isNewIntent:" + isNewIntent);
        // Only intents carrying this extra come from the always-on notification; others are not
        // counted.
        if (getIntent().hasExtra("is_from_alwayson_notification")) {
            String notificationType = getIntent().getStringExtra("page_type");
            boolean isFromAlwaysOnNotification = getIntent().getBooleanExtra("is_from_alwayson_notification", false);
            com.cyrotec.app.log.codelog.CodeLog.logError("push", "is_from_alwayson_notification:" + isFromAlwaysOnNotification,
                    "com/ymt360/app/mass/user/activity/PushNotificationListActivity");
            // Opening the system list from the always-on notification clears the system unread
            // count and records one click.
            if (isFromAlwaysOnNotification && notificationType.equals(PushNotificationListActivity.SYS_TYPE)) {
                if(UnreadMessageManager.getInstance().getSysUnread() != 0) {
                    UnreadMessageManager.getInstance().setSysUnread(0);
                }
                StatServiceUtil.trackEvent("click_alwayson_notification", "function", "系统通知");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the check below reads the new extras and not those from
        // the first launch.
        setIntent(intent);
        checkAlwaysOnNotification(true);
    }
}
