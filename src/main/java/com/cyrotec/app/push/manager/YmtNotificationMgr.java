/*
 * Posts, cancels and sounds app notifications through one shared instance, always with the
 * application context from BaseYMTApp. Every call goes through manager(), which on API 26 and
 * later creates the single chat channel on first use, so notifications posted there have a channel
 * to belong to.
 */
package com.cyrotec.app.push.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import com.cyrotec.app.application.BaseYMTApp;

/** The app's notifications: chat and notice messages in the status bar, and the new-message sound. */
public class YmtNotificationMgr {

    private static final String CHANNEL_ID = "chat_message";
    private static final YmtNotificationMgr INSTANCE = new YmtNotificationMgr();

    public static YmtNotificationMgr getInstance() {
        return INSTANCE;
    }

    private NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26+ a notification on a channel that does not exist is not shown, so the channel
        // is made before any notify; creating it once is enough because the system keeps it.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_HIGH));
        }
        return manager;
    }

    /** Shows (or replaces) notification id; tapping it starts the intent. */
    public void showNotification(int id, CharSequence content, CharSequence title, Intent intent) {
        Context context = BaseYMTApp.getContext();
        // Using id as the request code gives each notification its own PendingIntent;
        // FLAG_UPDATE_CURRENT puts the new intent's extras into an existing one, and
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Posting again with the same id replaces the shown notification instead of adding a
        // second one.
        manager(context).notify(id, builder.build());
    }

    public void cancelNotification(int id) {
        manager(BaseYMTApp.getContext()).cancel(id);
    }

    public void cancelAll() {
        manager(BaseYMTApp.getContext()).cancelAll();
    }

    public void playNewMessageAlert() {
        Context context = BaseYMTApp.getContext();
        android.media.Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone returns null when no default sound can be resolved, so playing is skipped.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
