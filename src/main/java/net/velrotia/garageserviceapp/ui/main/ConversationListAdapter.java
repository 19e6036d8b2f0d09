package net.velrotia.garageserviceapp.ui.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.model.CustomExtVO;
import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.NomalConversation;
import net.velrotia.chaim.util.BusinessType;
import net.velrotia.chaim.util.BusinessTypeUtil;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.chaim.util.TimeUtil;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;

public class ConversationListAdapter extends BaseAdapter {

    private Context context;
    private List<Conversation> conversationList;
    private LayoutInflater inflater;

    public ConversationListAdapter(Context context, int urse, List<Conversation> objects) {
        conversationList = objects;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void refreshData(List<Conversation> list){
        this.conversationList = list;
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_history, parent, false);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.unreadLabel = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.avatar = (TextView) convertView.findViewById(R.id.avatar);
            holder.list_item_layout = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
            convertView.setTag(holder);
        }
        Conversation conversation = conversationList.get(position);
        final String userName = conversation.getName();

        BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(userName);
        if(businessType != null){
            if(position % 4 == 0){
                holder.avatar.setBackground(context.getDrawable(R.drawable.shape_draw_message_system_one));
            }else if(position % 4 == 1){
                holder.avatar.setBackground(context.getDrawable(R.drawable.shape_draw_message_system_two));
            }else if(position % 4 == 2){
                holder.avatar.setBackground(context.getDrawable(R.drawable.shape_draw_message_system_three));
            }else if(position % 4 == 3){
                holder.avatar.setBackground(context.getDrawable(R.drawable.shape_draw_message_system_four));
            }
            if(!TextUtils.isEmpty(businessType.getTitle())){
                holder.avatar.setText(String.valueOf(businessType.getTitle().charAt(0)));
            }
            holder.name.setText(businessType.getTitle());
            holder.message.setText(conversation.getLastMessageSummary());
            if (conversation instanceof NomalConversation){
                NomalConversation nomalConversation = (NomalConversation) conversation;
                Message message = (Message) nomalConversation.getLastMessage();
                if (message instanceof CustomMessage){
                    CustomMessage customMessage = (CustomMessage) message;
                    holder.message.setText(customMessage.getDesc().replaceAll("\"",""));

                }

            }

        }else{
            if(!TextUtils.isEmpty(conversation.getAvatarHead()) && !TextUtils.isEmpty(conversation.getNickName())){
                holder.name.setText(conversation.getNickName());
            }else{
                String customNickNameAndAvatarHead = (String) PreferenceUtils.getParam(context, userName,"");
                if(!TextUtils.isEmpty(customNickNameAndAvatarHead)){
                    //逗号前为昵称
                    String nickName = customNickNameAndAvatarHead.substring(0,customNickNameAndAvatarHead.indexOf(","));
                    String avatarHead = customNickNameAndAvatarHead.replace(nickName+",","");
                    if(!TextUtils.isEmpty(nickName)){
                        holder.name.setText(nickName);
                    }else{
                        holder.name.setText(conversation.getName());
                    }
                }else{
                    holder.name.setText(conversation.getName());

                }

            }

            if(!TextUtils.isEmpty(conversation.getLastMessageSummary())){
                holder.message.setText(conversation.getLastMessageSummary());
            }else{
                //解析自定义消息内容
                if (conversation instanceof NomalConversation){
                    NomalConversation nomalConversation = (NomalConversation) conversation;
                    Message message = (Message) nomalConversation.getLastMessage();
                    if (message instanceof CustomMessage){
                        if(!TextUtils.isEmpty(((CustomMessage) message).getExt())){
                            CustomExtVO customExtVO = new Gson().fromJson(((CustomMessage) message).getExt(), CustomExtVO.class);
                            if(TextUtils.equals(customExtVO.getCustMsgTag(),"product")){
                                holder.message.setText("[商品]");
                            }

                        }
                    }

                }
            }

        }


        //未读
        if (conversation.getUnreadNum() > 0) {
            holder.unreadLabel.setText(String.valueOf(conversation.getUnreadNum()));
            holder.unreadLabel.setVisibility(View.VISIBLE);
        }else{
            holder.unreadLabel.setVisibility(View.INVISIBLE);
        }
        if(businessType!= null){
            AppLogger.info("conversation.getUnreadNum()-------"+businessType.getTitle()+"-----"+conversation.getUnreadNum());
        }

            holder.time.setText(TimeUtil.getTimeStr(conversation.getLastMessageTime()));


        return convertView;
    }

    public static class ViewHolder {
        /**
         * 和你聊天的人的昵称
         */
        public TextView name;
        /**
         * 消息未读数
         */
        public TextView unreadLabel;
        /**
         * 最后一条消息的内容
         */
        public TextView message;
        /**
         * 最后一条消息的时间
         */
        public TextView time;
        /**
         * 用户头像
         */
        public TextView avatar;
        /**
         * 整个list中每一行总布局
         */
        public RelativeLayout list_item_layout;

        public View msgState;

        public BusinessType businessType;

    }

    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }

}
