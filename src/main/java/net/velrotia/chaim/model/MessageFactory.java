package net.velrotia.chaim.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

public class MessageFactory {

    /**
     * The Message class for the kind of the first element, or null for an empty message or a kind
     * the chat does not show.
     */
    public static Message getMessage(TIMMessage message) {
        if (message.getElementCount() == 0) return null;
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMTextElem) return new TextMessage(message);
        if (elem instanceof TIMImageElem) return new ImageMessage(message);
        if (elem instanceof TIMSoundElem) return new VoiceMessage(message);
        if (elem instanceof TIMFileElem) return new FileMessage(message);
        if (elem instanceof TIMCustomElem) return new CustomMessage(message);
        return null;
    }
}
