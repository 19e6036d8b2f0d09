/*
 * Wraps a TIMMessage whose first element is a sound, either received or built from a local path
 * and a duration. The bubble is a text view reading "▶ " plus the seconds and a double quote, for
 * example ▶ 7", and a tap plays the element's path through MediaUtil. Lists show "[语音]".
 */
package net.velrotia.chaim.model;

import android.content.Context;
import android.view.View;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import net.velrotia.chaim.adapter.ChatAdapter;
import net.velrotia.chaim.util.MediaUtil;

public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param duration length in seconds
     */
    public VoiceMessage(long duration, String path) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    /**
     * The length in seconds; a tap plays it.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // Final so the click listener can still read the path when the bubble is tapped, after
        // this bind has returned.
        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        View view = showText(viewHolder, context, "▶ " + elem.getDuration() + "\"");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaUtil.getInstance().play(elem.getPath());
            }
        });
        view.setLongClickable(true);
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }
}
