/*
 * Posts a notification with a title, text and a tap intent, and the notification clears itself
 * when tapped. On Android O and later the constructor creates the default-importance channel,
 * which must exist before sendNotification posts to it.
 */
package com.tormevex.libcomm.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 通知栏消息：应用图标、标题、内容，点击执行给定的PendingIntent后消失
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "message";
    /**
     * Every message uses one id, so a new message replaces the one shown.
     */
    private static final int NOTIFY_ID = 1;

    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists has no further effect, so constructing this
            // class again does not add channels.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void sendNotification(Context context, String title, String content, PendingIntent intent) {
        // A zero icon id means the app has no icon, so the builder uses a system chat icon
        // instead, because a notification without a valid small icon is rejected.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentIntent(intent)
                .setAutoCancel(true);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
