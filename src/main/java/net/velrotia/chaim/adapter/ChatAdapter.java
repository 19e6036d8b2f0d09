/*
 * Renders chat messages in an ArrayAdapter whose rows share one layout and keep a ViewHolder in
 * the view's tag. For a revoked message, a row hides both panels and the note and shows a revoke
 * notice in the time line. Any other message draws itself through Message.showMessage, which sets
 * the panels, time, send state and bubble content. Avatar URLs given to the two setters are then
 * applied to every row, and each setter triggers a redraw.
 */
package net.velrotia.chaim.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessageStatus;

import java.util.List;

import net.velrotia.chaim.R;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.util.GlideUtil;

/**
 * One row per message of the caller's list (kept by reference): the peer's on the left, own on
 * the right, each message drawing its own content.
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * The one layout used for every row, also handed to ArrayAdapter.
     */
    private final int resourceId;
    private String selfFaceUrl;
    private String peerFaceUrl;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    /**
     * notifyDataSetChanged redraws the visible rows so they pick up the new avatar.
     */
    public void setSelfFaceUrl(String selfFaceUrl) {
        this.selfFaceUrl = selfFaceUrl;
        notifyDataSetChanged();
    }

    public void setPeerFaceUrl(String peerFaceUrl) {
        this.peerFaceUrl = peerFaceUrl;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            // The holder is built once per inflated view and reused when the view is recycled, so
            // the findViewById lookups run only on inflation.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        Message message = getItem(position);
        // Revoked messages are checked before showMessage because they have no content to draw.
        // The notice reads "you revoked a message" when this user sent the message and "the peer
        // revoked a message" otherwise.
        if (message.getMessage().status() == TIMMessageStatus.HasRevoked) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            viewHolder.desc.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(message.getMessage().isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
        } else {
            message.showMessage(viewHolder, getContext());
        }
        // An empty or null URL skips loading, so the avatar keeps whatever the layout or a
        // recycled row left in it.
        if (!TextUtils.isEmpty(selfFaceUrl)) GlideUtil.displayImage(selfFaceUrl, viewHolder.rightAvatar);
        if (!TextUtils.isEmpty(peerFaceUrl)) GlideUtil.displayImage(peerFaceUrl, viewHolder.leftAvatar);
        return convertView;
    }

    /**
     * Views of one row, looked up once from the layout; Message subclasses write into these fields
     * directly.
     */
    public static class ViewHolder {
        public TextView time;
        public View leftPanel;
        public View rightPanel;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
        public FrameLayout leftMessage;
        public FrameLayout rightMessage;
        public ProgressBar sending;
        public View error;
        public TextView desc;

        ViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.chat_time);
            leftPanel = view.findViewById(R.id.chat_left_panel);
            rightPanel = view.findViewById(R.id.chat_right_panel);
            leftAvatar = (ImageView) view.findViewById(R.id.chat_left_avatar);
            rightAvatar = (ImageView) view.findViewById(R.id.chat_right_avatar);
            leftMessage = (FrameLayout) view.findViewById(R.id.chat_left_message);
            rightMessage = (FrameLayout) view.findViewById(R.id.chat_right_message);
            sending = (ProgressBar) view.findViewById(R.id.chat_sending);
            error = view.findViewById(R.id.chat_send_error);
            desc = (TextView) view.findViewById(R.id.chat_desc);
        }
    }
}
