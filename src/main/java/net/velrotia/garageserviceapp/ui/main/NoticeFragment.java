/*
 * Shows the conversations whose name maps to a BusinessType in BusinessTypeUtil.businessTypeMap,
 * and routes taps on them. loadConversationsWithRecentChatIm reads the IM SDK's conversation list
 * and drops System conversations and peers that have a BusinessTransType entry. setMessageList
 * then keeps only the mapped ones, and that result replaces conversationList and goes to the
 * adapter on onResume, on refreshLogin and whenever the fragment is shown again. Each kept
 * conversation also fetches its newest message in the background. That callback goes through
 * updateMessage and checkIsIm to attach the message, re-sort and redraw.
 */
package net.velrotia.garageserviceapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.model.NomalConversation;
import net.velrotia.chaim.util.BusinessTransType;
import net.velrotia.chaim.util.BusinessType;
import net.velrotia.chaim.util.BusinessTypeUtil;
import net.velrotia.chaim.util.FastClickUtil;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.message.SystemMessageActivity;
import net.velrotia.garageserviceapp.util.MessageNotifier;

public class NoticeFragment extends Fragment{


    /**
     * The list the adapter is built with. Reloads reassign it, while updateMessage, checkIsIm and
     * the profile callback in refreshChat change it in place. Every path that adds entries adds
     * only mapped conversations.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    private ConversationListAdapter adapter;

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    @BindView(R.id.frag_message_list)
    ListView listView;

     /**
      * The framework re-creates fragments through a public no-argument constructor. newInstance
      * uses it and attaches an empty arguments Bundle.
      */
     public NoticeFragment() {
     }

    public static NoticeFragment newInstance( ) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        // Binding must come before initUI, which reads backBtn, titleNameText and listView. Those
        // fields stay null until bind assigns them.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void  initUI(){
        backBtn.setVisibility(View.GONE);
        titleNameText.setText("通知");
        // Replaces the field's initial LinkedList with an empty ArrayList, and the adapter is
        // built around it. Rows only arrive later, from onResume or refreshLogin.
        conversationList = new ArrayList<>();
        adapter = new ConversationListAdapter(getActivity(), 1, conversationList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The tap is handled only when FastClickUtil.isFastClick() returns true; otherwise
                // it is ignored.
                if (FastClickUtil.isFastClick()) {
                    ConversationListAdapter.ViewHolder holder = (ConversationListAdapter.ViewHolder) itemView.getTag();
                    // Hides the row's unread badge at once. The stored unread count is cleared by
                    // the opened screen, as SystemMessageActivity does in readMessages.
                    if (holder.unreadLabel.getVisibility() == View.VISIBLE) {
                        holder.unreadLabel.setText("0");
                        holder.unreadLabel.setVisibility(View.INVISIBLE);
                    }

                    String userName = adapter.getItem(position).getName();
                    // A mapped name opens SystemMessageActivity with the name as the "userId"
                    // extra, which that activity uses to find its conversation. An unmapped name
                    // opens a chat.
                    BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(userName);
                    if (businessType != null) {
                        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
                        intent.putExtra("userId", userName);
                        startActivity(intent);
                    } else {
                        MyChatActivity.startChat(getActivity(), userName);
                    }
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        AppLogger.info("onHiddenChanged---" + hidden);
        // Notifications are cancelled on every visibility change, hide or show, but the list
        // reloads only when the fragment becomes visible.
        MessageNotifier.getInstance().cancelAllNotifications();

        if (!hidden) {

            refreshLogin();
        }
    }

    /**
     * Keeps the entries of objs whose getName() has a BusinessType mapping, in their original
     * order. For names ["a", "b"] with only "b" mapped, the result is ["b"]; an empty input gives
     * an empty list.
     */
    private List<Conversation> setMessageList(List<Conversation> objs) {
        List<Conversation> shopConversationList = new ArrayList<Conversation>();

        List<String> shopList = new ArrayList<String>();
        for (final Conversation conversation : objs) {
            String conversationId = conversation.getName();

            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(conversationId);
            if (businessType != null) {
                shopConversationList.add(conversation);
                shopList.add(conversationId);
            }
        }

        return shopConversationList;
    }



    @Override
    public void onResume() {
        super.onResume();
         // adapter stays null until onCreateView has run initUI, so no reload happens before the
         // view exists.
         if (adapter != null) {
            conversationList = setMessageList(loadConversationsWithRecentChatIm());
            adapter.refreshData(conversationList);
        }
    }

    /**
     * 刷新已读未读
     */

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新单个
     */

    public void refreshChat(final String id) {

        BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(id);
        if (businessType != null) {
            List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();

            // The loop does not stop at the first match, so every SDK conversation whose peer
            // equals id gets its own message fetch and profile request.
            for (int i = 0; i < list.size(); i++) {
                TIMConversation conversation = list.get(i);
                if (conversation.getPeer().equals(id)) {
                    TIMConversationExt ext = new TIMConversationExt(conversation);
                    // Fetches only the newest message. updateMessage then moves this conversation
                    // to its sorted position with that message.
                    ext.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(List<TIMMessage> timMessages) {
                            if (timMessages.size() > 0) {
                                updateMessage(timMessages.get(0));
                            }
                        }
                    });
                    // 获取该会话对方的用户资料
                    List<String> users = new ArrayList<String>();
                    users.add(id);
                    TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> result) {

                            for (TIMUserProfile user : result) {
                                for (int k = 0; k < conversationList.size(); k++) {
                                    // getActivity() is checked because the callback can arrive
                                    // after the fragment has detached. Entries are matched by
                                    // identifier, not by name.
                                    if (TextUtils.equals(user.getIdentifier(), conversationList.get(k).getIdentify()) && getActivity() != null) {
                                        // Caches the profile under the identifier as nickname and
                                        // face URL joined by a comma, for example "nick,face".
                                        PreferenceUtils.setParam(getActivity(), user.getIdentifier(), user.getNickName() + "," + user.getFaceUrl());
                                        conversationList.get(k).setNickName(user.getNickName());
                                        conversationList.get(k).setAvatarHead(user.getFaceUrl());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        }
                    });

                }
            }
        }
    }

    public void refreshLogin() {
        if (adapter != null) {

            conversationList = setMessageList(loadConversationsWithRecentChatIm());

            adapter.refreshData(conversationList);
        }
    }

    /**
     * 获取所有会话
     *
     * @return LinkedList<Conversation>
     */

    private List<Conversation> loadConversationsWithRecentChatIm() {
        // The returned list carries no last messages yet; those arrive later through the callbacks
        // below.
        List<Conversation> list = new LinkedList<>();
        List<TIMConversation> timConversationList = TIMManagerExt.getInstance().getConversationList();
        List<TIMConversation> timConversations = new ArrayList<>();

        for (TIMConversation conversation : timConversationList) {

            // TextUtils.isEmpty is true for both a missing and an empty BusinessTransType entry.
            // So only peers whose entry has text are dropped, together with all System
            // conversations.
            if (conversation.getType() != TIMConversationType.System && TextUtils.isEmpty(BusinessTransType.businessTransMap.get(conversation.getPeer()))) {
                timConversations.add(conversation);

                TIMConversationExt ext = new TIMConversationExt(conversation);
                // The callback runs after this method has returned. updateMessage then works on
                // whatever conversationList holds at that moment.
                ext.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        if (timMessages.size() > 0) {
                            updateMessage(timMessages.get(0));
                        }
                    }
                });
            }
        }

        for (TIMConversation conversation : timConversations) {
            Conversation c = new NomalConversation(conversation);
            list.add(c);

        }
        return list;
    }

    /**
     * 刷新消息
     */
    public void updateMessage(TIMMessage message) {

        if (message != null) {
            // If an equal entry already exists, that object is kept and pulled out so it can be
            // re-inserted at its sorted position, keeping its other state. Otherwise this new
            // wrapper is used.
            NomalConversation nomalConversation = new NomalConversation(message.getConversation());
            for (Iterator<Conversation> iter = conversationList.iterator(); iter.hasNext(); ) {

                Conversation conversation = iter.next();
                if (nomalConversation.equals(conversation)) {

                    nomalConversation = (NomalConversation) conversation;
                    iter.remove();
                    break;
                }
            }
            nomalConversation.setLastMessage(MessageFactory.getMessage(message));

            checkIsIm(nomalConversation);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Adds the conversation only when its name is mapped, then sorts conversationList by
     * Conversation's natural order and redraws. There is no duplicate check, so callers must first
     * remove an equal entry, as updateMessage does.
     */
    public void checkIsIm(NomalConversation nomalConversation) {
        String userName = nomalConversation.getName();
        BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(userName);
        if (businessType != null) {

            conversationList.add(nomalConversation);
        }

        Collections.sort(conversationList);
        refresh();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


   }
