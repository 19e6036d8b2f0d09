/*
 * Wraps a text TIMMessage, either received or built from a CharSequence as a single text element.
 * The chat bubble and the list summary both use the text of all text elements joined in order.
 */
package net.velrotia.chaim.model;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import net.velrotia.chaim.adapter.ChatAdapter;

public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(CharSequence text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text.toString());
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        showText(viewHolder, context, getSummary());
    }

    /**
     * The text of all text elements.
     */
    @Override
    public String getSummary() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            // Other element kinds are skipped; for example, elements "Hi", an image and " there"
            // give "Hi there".
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }
}
