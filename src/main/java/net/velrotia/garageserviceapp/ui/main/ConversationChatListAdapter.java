package net.velrotia.garageserviceapp.ui.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.model.CustomExtVO;
import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.NomalConversation;
import net.velrotia.chaim.util.BusinessType;
import net.velrotia.chaim.util.BusinessTypeUtil;
import net.velrotia.chaim.util.FastClickUtil;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.chaim.util.TimeUtil;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.RefreshUnreadEvent;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.widget.swipemenulib.SwipeMenuLayout;

/**
 * Holds the caller's list by reference and does not copy it. refreshData swaps the reference, and
 * deleteItem changes whichever list is held at that time.
 */
public class ConversationChatListAdapter extends BaseAdapter {

    public static class ViewHolder {
        public ImageView avatar;
        public TextView unreadLabel;
        public TextView name;
        public TextView message;
        public TextView time;
        public View msgState;
        public BusinessType businessType;
        public RelativeLayout list_item_layout;
        private SwipeMenuLayout rootView;
        private Button btnDelete;
        public ImageView iv_user_status;    //用户在线状态 离线/在线
    }

    private Context context;
    private LayoutInflater inflater;
    private List<Conversation> conversationList;
    private View.OnClickListener onClickListener;

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ConversationChatListAdapter(Context context, int textViewResourceId, List<Conversation> objects,View.OnClickListener onClickListener) {
        this.conversationList = objects;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public List<Conversation> getDatas(){
        return conversationList;
    }

    public void refreshData(List<Conversation> objects){
        this.conversationList = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversationList.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversationList.get(position);

    }

    /**
     * Removes from the currently held list, which may be the fragment's list or a search result
     * list.
     */
    public void deleteItem(int position){
        conversationList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are removed or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_im_history, parent, false);
        }
        // The holder is stored in the view tag. A recycled view without a tag gets a new holder.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.unreadLabel = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.list_item_layout = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
            holder.btnDelete = (Button) convertView.findViewById(R.id.btnDelete);
            holder.rootView = (SwipeMenuLayout) convertView.findViewById(R.id.rootView);
            holder.iv_user_status = (ImageView)convertView.findViewById(R.id.iv_user_status);
            convertView.setTag(holder);
        }
        // A recycled row may still be swiped open from its previous item, so it is closed before
        // rebinding.
        holder.rootView.smoothClose();


        Conversation conversation = conversationList.get(position);

        String peer = conversation.getName();

        // An empty status hides the dot. An exact "Offline" shows the offline icon, and any other
        // non-empty value shows the online icon.
        if (!TextUtils.isEmpty(conversation.getUserStatus())){
            holder.iv_user_status.setVisibility(View.VISIBLE);
            if (TextUtils.equals("Offline",conversation.getUserStatus())){
                holder.iv_user_status.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_dian_lx));
            }else {
                holder.iv_user_status.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_dian_zx));
            }
        }else {
            holder.iv_user_status.setVisibility(View.GONE);
        }


        BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(peer);


        // Business peers use a fixed avatar and title. For a custom last message, its description
        // with double quotes removed replaces the summary.
        if(businessType != null){
            holder.avatar.setImageResource(BusinessTypeUtil.businessAvatar.get(businessType));
            holder.name.setText(businessType.getTitle());
            holder.message.setText(conversation.getLastMessageSummary());

            if(conversation instanceof NomalConversation){
                NomalConversation convers = (NomalConversation) conversation;
                Message msg = convers.getLastMessage();
                if(msg instanceof CustomMessage){
                    holder.message.setText(((CustomMessage) msg).getDesc().replaceAll("\"",""));
                }
            }
        }else{
            // The in-memory nickname and avatar are used only when both are set. Otherwise the
            // preference cache written by ChatFragment is tried, then the peer name.
            if(!TextUtils.isEmpty(conversation.getAvatarHead())
                    && !TextUtils.isEmpty(conversation.getNickName())){
                ImageLoader.loadImage(conversation.getAvatarHead(), holder.avatar);
                holder.name.setText(conversation.getNickName());
            }else{
                // 缓存格式为 "昵称,头像地址"
                String param = (String) PreferenceUtils.getParam(context,peer,"");
                if(!TextUtils.isEmpty(param)){
                    // The cache value is split at the first comma. For example, "Tom,a.png" gives
                    // nickName "Tom" and headUrl "a.png".
                    String nickName = param.substring(0,param.indexOf(","));
                    String headUrl = param.replace(nickName+",","");
                    ImageLoader.loadImage(headUrl, holder.avatar);
                    if(!TextUtils.isEmpty(nickName)){
                        holder.name.setText(nickName);
                    }else {
                        holder.name.setText(conversation.getName());
                    }

                }else{
                    holder.name.setText(conversation.getName());
                }
            }

            if(!TextUtils.isEmpty(conversation.getLastMessageSummary())){
                holder.message.setText(conversation.getLastMessageSummary());
            }else{
                if(conversation instanceof NomalConversation){
                    NomalConversation convers = (NomalConversation) conversation;
                    Message msg = convers.getLastMessage();
                    if(msg instanceof CustomMessage){
                        if(!TextUtils.isEmpty(((CustomMessage) msg).getExt())){
                            String ext = ((CustomMessage) msg).getExt();
                            // Braces are added only when the text neither starts with "{" nor ends
                            // with "}". For example, "custMsgTag":"product" becomes
                            // {"custMsgTag":"product"}.
                            if(!((CustomMessage) msg).getExt().startsWith("{") && !((CustomMessage) msg).getExt().endsWith("}")){
                                ext = "{"+ext+"}";
                            }
                            CustomExtVO customExtVO = new Gson().fromJson(ext,CustomExtVO.class);
                            // Only the "product" and "tremble" tags get a label here; other tags
                            // leave the message text as it was.
                            if(TextUtils.equals(customExtVO.getCustMsgTag(),"product")){
                                holder.message.setText("[商品]");
                            }else if(TextUtils.equals(customExtVO.getCustMsgTag(),"tremble")){
                                holder.message.setText("[戳一下]");
                            }

                        }
                    }
                }


            }

        }
        if(conversation.getUnreadNum() > 0){
            holder.unreadLabel.setText(String.valueOf(conversation.getUnreadNum()));
            holder.unreadLabel.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            holder.unreadLabel.setVisibility(View.INVISIBLE);
        }

        holder.time.setText(TimeUtil.getTimeStr(conversation.getLastMessageTime()));

        // ChatFragment's delete listener reads this tag as the row position.
        holder.btnDelete.setTag(position);
        holder.btnDelete.setOnClickListener(onClickListener);

        // The holder is stored so the click handler can reach this row's unread badge.
        holder.list_item_layout.setTag(holder);
        holder.list_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes ahead only when isFastClick() returns true.
                if(FastClickUtil.isFastClick()){
                    ViewHolder holder = (ViewHolder) v.getTag();
                    if(holder.unreadLabel.getVisibility() == View.VISIBLE){
                        holder.unreadLabel.setText("0");
                        holder.unreadLabel.setVisibility(View.INVISIBLE);
                    }
                    // position is fixed when the row is bound, and the item is looked up again at
                    // click time.
                    Conversation conversation = getItem(position);
                    String peerName = conversation.getName();

                    // The cast below relies on every entry being a NomalConversation, which is all
                    // ChatFragment builds. The event then lets unread totals refresh elsewhere.
                    MyChatActivity.startChat(context,peerName);
                    ((NomalConversation)conversation).readAllMessage();
                    BusProvider.getInstance().post(new RefreshUnreadEvent());
                }

            }
        });

        return convertView;
    }

    String getStrng(Context ctx, int id) {
        return ctx.getResources().getString(id);
    }
}
