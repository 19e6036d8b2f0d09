/*
 * Shows a system notification for each incoming IM message while LoginUtil.getSysNotice() is on.
 * init must run first, because it stores the application context and the NotificationManager and,
 * on API 26+, creates the low-importance channel that the builder targets. Tapping a notification
 * opens MainActivity, and cancelAllNotifications removes all of them.
 */
package net.velrotia.garageserviceapp.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import net.velrotia.garageserviceapp.ui.main.MainActivity;

/**
 * System notification for a new IM message, shown while the notice switch
 * (MySystemNoticeActivity) is on. Sound and vibration are NotificationSoundPlayer's job.
 */
public class MessageNotifier {

    private static final String CHANNEL_ID = "im_message";
    private static MessageNotifier instance;

    private Context context;
    private NotificationManager manager;

    public static MessageNotifier getInstance() {
        if (instance == null) {
            instance = new MessageNotifier();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void onNewMessage(TIMMessage message) {
        if (!LoginUtil.getSysNotice()) {
            return;
        }
        // Uses the text of the first element when it is a text element, otherwise a generic
        // new-message line.
        String text = message.getElementCount() > 0 && message.getElement(0) instanceof TIMTextElem
                ? ((TIMTextElem) message.getElement(0)).getText() : "您有一条新消息";
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent to MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification id is the sender's hash, so a new message from the same sender replaces
        // that sender's previous notification instead of stacking.
        manager.notify(message.getSender().hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getSender())
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    public void cancelAllNotifications() {
        // manager is null until init runs, so a call before then does nothing.
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
