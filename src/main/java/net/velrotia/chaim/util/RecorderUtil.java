package net.velrotia.chaim.util;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

import net.velrotia.garage.admin.AppLogger;

/**
 * Records one voice message (AAC in .m4a) into a temp file.
 */
public class RecorderUtil {

    private final Context context;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long timeInterval;

    public RecorderUtil(Context context) {
        this.context = context;
    }

    public void startRecording() {
        File file = FileUtil.getTempFile(FileUtil.FileType.VOICE, context);
        filePath = file == null ? null : file.getPath();
        startTime = System.currentTimeMillis();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            AppLogger.info("record failed: " + e);
        }
    }

    /**
     * Ends the recording; getTimeInterval() then gives its length in whole seconds.
     */
    public void stopRecording() {
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no data: the recording is too short anyway
            timeInterval = 0;
        }
        recorder.release();
        recorder = null;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public String getFilePath() {
        return filePath;
    }
}
