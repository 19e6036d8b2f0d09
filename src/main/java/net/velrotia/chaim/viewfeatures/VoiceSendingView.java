/*
 * A dark, semi-transparent panel inflated from chat_voice_sending that can start and stop a
 * blinking animation on its microphone icon. The caller pairs startRecordingAnimation with
 * stopRecordingAnimation around a recording.
 */
package net.velrotia.chaim.viewfeatures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import net.velrotia.chaim.R;

/**
 * Overlay shown while a voice message is recorded; the microphone blinks.
 */
public class VoiceSendingView extends LinearLayout {

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // An alpha of 0xAA is 170 of 255, so the black background is about two-thirds opaque.
        setBackgroundColor(0xAA000000);
        LayoutInflater.from(context).inflate(R.layout.chat_voice_sending, this, true);
    }

    public void startRecordingAnimation() {
        // Fades from full opacity to 20% in 500 ms and back again, repeating without end, which
        // gives one full blink per second until it is cleared.
        Animation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.chat_voice_icon).startAnimation(blink);
    }

    public void stopRecordingAnimation() {
        // Clearing the animation returns the icon to its normal, non-blinking look.
        findViewById(R.id.chat_voice_icon).clearAnimation();
    }
}
