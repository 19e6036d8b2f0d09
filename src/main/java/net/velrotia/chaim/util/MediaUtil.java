package net.velrotia.chaim.util;

import android.media.MediaPlayer;

import net.velrotia.garage.admin.AppLogger;

/**
 * Plays one voice message at a time.
 */
public class MediaUtil {

    private static final MediaUtil instance = new MediaUtil();
    private MediaPlayer player;

    public static MediaUtil getInstance() {
        return instance;
    }

    /**
     * Stops what is playing, then plays the audio file at path.
     */
    public void play(String path) {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            AppLogger.info("play failed: " + e);
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
