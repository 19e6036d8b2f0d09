package net.velrotia.chaim.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import net.velrotia.chaim.adapter.ChatAdapter;
import net.velrotia.chaim.util.TimeUtil;

/**
 * A chat message: wraps a TIMMessage and shows itself in a row of ChatAdapter.
 */
public abstract class Message {

    protected TIMMessage message;
    private boolean hasTime;
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * Puts this message's content into the row.
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * Text for conversation lists, e.g. "[图片]".
     */
    public abstract String getSummary();

    /**
     * The row shows a time divider when there is no previous message or the previous one is more
     * than 5 minutes older.
     */
    public void setHasTime(TIMMessage previous) {
        hasTime = previous == null || message.timestamp() - previous.timestamp() > 300;
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public void remove() {
        new TIMMessageExt(message).remove();
    }

    /**
     * A note shown under the message, e.g. why it was refused.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Lays out the row's time, side, send state and note, and returns the emptied bubble of this
     * message's side for the content.
     */
    protected FrameLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        boolean self = message.isSelf();
        viewHolder.time.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.time.setText(TimeUtil.getTimeStr(message.timestamp()));
        viewHolder.leftPanel.setVisibility(self ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(self ? View.VISIBLE : View.GONE);
        viewHolder.sending.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.error.setVisibility(isSendFail() ? View.VISIBLE : View.GONE);
        viewHolder.desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        viewHolder.desc.setText(desc);
        FrameLayout bubble = self ? viewHolder.rightMessage : viewHolder.leftMessage;
        bubble.removeAllViews();
        return bubble;
    }

    /**
     * Shows text as this message's content.
     */
    protected TextView showText(ChatAdapter.ViewHolder viewHolder, Context context, CharSequence text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(0xFF333333);
        getBubbleView(viewHolder).addView(textView);
        return textView;
    }
}
