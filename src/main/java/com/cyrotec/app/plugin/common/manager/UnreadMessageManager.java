package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.rxbus.RxEvents;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The unread counts of the message centre: the system messages' count (kept here), the chat's
 * count (YmtChatManager recounts it on "action_getUnreadMsgInt"), and the topics of each group
 * of system messages (the app's "message_topic_groups" config).
 */
public class UnreadMessageManager {
    public static final String ACTION_MERCHANT_UNREAD_CHANGED = "com.cyrotec.app.mass.ACTION_MERCHANT_UNREAD_CHANGED";
    private static final String KEY_SYS_UNREAD = "sys_unread";
    private static final UnreadMessageManager instance = new UnreadMessageManager();

    public static UnreadMessageManager getInstance() {
        return instance;
    }

    public int getSysUnread() {
        return YmtPluginPrefrences.getInstance().getInt(KEY_SYS_UNREAD);
    }

    public void setSysUnread(int count) {
        YmtPluginPrefrences.getInstance().save(KEY_SYS_UNREAD, count);
    }

    /** Has the chat's unread count recounted and published. */
    public void updateChatMsgUnread() {
        RxEvents.getInstance().post("action_getUnreadMsgInt", new Object());
    }

    /** Tells the message centre that the merchant messages' unread count changed. */
    public void updateMerchantUnread() {
        RxEvents.getInstance().post(ACTION_MERCHANT_UNREAD_CHANGED, new Object());
    }

    /** The topics of the group ("activities", "imc", "merchant"), or null when the config has none. */
    public ArrayList<String> getTopicGroup(String group) {
        JSONObject groups = UniversalConfigManager.getInstance().getYmtConfigJsonObj("message_topic_groups");
        JSONArray topics = groups == null ? null : groups.optJSONArray(group);
        if (topics == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < topics.length(); i++) {
            list.add(topics.optString(i));
        }
        return list;
    }
}
