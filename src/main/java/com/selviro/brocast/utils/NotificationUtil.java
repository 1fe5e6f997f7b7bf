/*
 * Wraps one NotificationCompat.Builder per instance: callers set content on getBuilder(), may
 * register a provider, then call show, which registers the channel, attaches the click intent and
 * posts.
 */
package com.selviro.brocast.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 本地通知：先配置 getBuilder()，show 时向 PendingIntentProvider 取点击意图
 */
public class NotificationUtil {
    public static final String CHANNEL_ID = "push";

    private final Context context;
    private final NotificationCompat.Builder builder;
    private PendingIntentProvider pendingIntentProvider;

    public interface PendingIntentProvider {
        PendingIntent getPendingIntent();
    }

    public NotificationUtil(Context context) {
        this.context = context;
        // Auto-cancel removes the notification when it is tapped.
        this.builder = new NotificationCompat.Builder(context, CHANNEL_ID).setAutoCancel(true);
    }

    public NotificationCompat.Builder getBuilder() {
        return builder;
    }

    public void setPendingIntentProvider(PendingIntentProvider pendingIntentProvider) {
        this.pendingIntentProvider = pendingIntentProvider;
    }

    public void show(int id, NotificationManager manager) {
        // Android 8.0 and later require the channel to exist before posting, so it is registered
        // under CHANNEL_ID on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (pendingIntentProvider != null) {
            PendingIntent intent = pendingIntentProvider.getPendingIntent();
            // A null intent leaves whatever content intent the shared builder already held from an
            // earlier show.
            if (intent != null) {
                builder.setContentIntent(intent);
            }
        }
        // Posting again with the same id replaces the earlier notification.
        manager.notify(id, builder.build());
    }
}
