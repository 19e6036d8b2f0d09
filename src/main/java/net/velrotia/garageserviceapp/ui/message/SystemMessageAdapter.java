/*
 * Shows a list of IM messages as rows, each with a time, a title and a description. A row's title
 * comes from the "title" field in the JSON data of a CustomMessage, and its content comes from
 * that message's description, with double quotes stripped. The shared click listener is attached
 * to each row's content area. The row's TIMMessage is stored in that area's tag under the key
 * "message", so the listener can recover which message was tapped.
 */
package net.velrotia.garageserviceapp.ui.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.util.TimeUtil;
import net.velrotia.garageserviceapp.R;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MyViewHolder>{
    private ItemContentClickListener listener;
    private LayoutInflater inflater;
    /**
     * This list is held by reference, so changes made to the caller's list appear once the adapter
     * is notified. getItemCount reads its size.
     */
    private List<Message> listMessage;

    public SystemMessageAdapter(Context context, List<Message> list, ItemContentClickListener listener){

        listMessage = list;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_msg, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // With no listener, the content area is made non-clickable so taps on it do nothing.
        if (listener != null) {
            holder.contentLayout.setOnClickListener(listener);
        } else {
            holder.contentLayout.setClickable(false);
        }

        TIMMessage timMessage = listMessage.get(position).getMessage();
        timMessage.getSender();

        // MessageFactory turns the raw TIMMessage into a typed wrapper. Only a CustomMessage
        // result fills the title and content below.
        Message msg =  MessageFactory.getMessage(timMessage);

        holder.time.setText(TimeUtil.getTimeStr(timMessage.timestamp()));
        JsonObject body =null;
        // Any parse or field error is only logged. Title and content are cleared first, so a
        // recycled row shows nothing from a previous message.
        holder.title.setText("");
        holder.content.setText("");
        try {
            if (msg instanceof CustomMessage) {
                body  = new JsonParser().parse(((CustomMessage)msg).getData()).getAsJsonObject();
                holder.content.setText(((CustomMessage)msg).getDesc().replaceAll("\"", ""));
            }

            // toString on a JSON string keeps its surrounding quotes, which replaceAll removes
            // along with any quotes inside the text. When msg is not a CustomMessage, body is
            // still null here, and the resulting exception lands in the catch, leaving the title
            // empty.
            String title = body.get("title").toString().replaceAll("\"","");
            holder.title.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String,TIMMessage> map = new HashMap<>();
        map.put("message",timMessage);

        // The tag is a map rather than the message itself, so the listener must read it back with
        // the key "message".
        holder.contentLayout.setTag(map);

    }

    @Override
    public int getItemCount() {
        return listMessage.size();
    }


    /**
     * Holds the four widgets of one item_sys_msg row. ButterKnife.bind fills them using the id on
     * each field.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.messageLayout)
        ViewGroup contentLayout;
        @BindView(R.id.item_sys_msg_content)
        TextView content;
        @BindView(R.id.item_sys_msg_time)
        TextView time;
        @BindView(R.id.messageTitleText)
        TextView title;
        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Marker type that lets callers pass an ordinary click listener, which the adapter installs on
     * each row's content area.
     */
    public interface ItemContentClickListener extends View.OnClickListener {
    }

    public static class ViewHolder {
        public TextView title;
        public TextView content;
        public ViewGroup contentLayout;
        public ImageView unRead;
        public TextView time;
    }
}
