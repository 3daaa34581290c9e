package com.cyrotec.app.push.ymtpush;

import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;

/**
 * The chat page's link to the message channel. The channel here is the server's fetch of new
 * messages: connecting syncs once, and each sync fetches what is new into the store.
 */
public class YmtPushClientLocalManager {

    private static final YmtPushClientLocalManager INSTANCE = new YmtPushClientLocalManager();
    /**
     * Volatile, so a connect made on one thread is seen on the others.
     */
    private volatile boolean connected;

    public static YmtPushClientLocalManager getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        ensureConnected();
    }

    public void ensureConnected() {
        if (!connected) {
            connect();
        }
    }

    public void connect() {
        // Set before the sync, so a sync that throws still counts as connected, and
        // ensureConnected will not connect again.
        connected = true;
        syncMessages();
    }

    public void syncMessages() {
        // Fetches on every call; unlike connect, it ignores the connected flag.
        YmtChatCoreManager.getInstance().getMessageHandle().fetchNewMessages("open");
    }

    public void clearChatNotifications() {
        // Cancels all of the app's notifications, notice ones included, not just chat.
        YmtNotificationMgr.getInstance().cancelAll();
    }
}
