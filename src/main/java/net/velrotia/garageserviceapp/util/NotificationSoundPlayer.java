package net.velrotia.garageserviceapp.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.tencent.imsdk.TIMMessage;

import net.velrotia.garageserviceapp.AdminApplication;

/**
 * Sound and vibration for a new IM message, as the notification settings allow.
 */
public class NotificationSoundPlayer {

    private static NotificationSoundPlayer instance;

    public static NotificationSoundPlayer getInstance() {
        if (instance == null) {
            instance = new NotificationSoundPlayer();
        }
        return instance;
    }

    public void playForMessage(TIMMessage message) {
        Context context = AdminApplication.getInstance();
        if (LoginUtil.getSysVoice()) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        if (LoginUtil.getSysShock()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        }
    }
}
