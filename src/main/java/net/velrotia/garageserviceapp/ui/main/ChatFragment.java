/*
 * Shows the user's one-to-one chat conversations from the Tencent IM SDK in a ListView, with a box
 * that searches by nickname. Conversations are loaded from the SDK, filtered, wrapped as
 * NomalConversation objects and held in the conversationList field, which the adapter displays.
 * Profile lookups and a status request then fill in nickname, avatar and online state on those
 * same objects, and each calls notifyDataSetChanged when it returns. onResume, onHiddenChanged and
 * an emptied search box reload the whole list, while updateMessage moves one conversation into
 * sorted position when a message arrives. initUI creates adapter and chatApi, so the methods that
 * use them without a null check need onCreateView to have run first.
 */
package net.velrotia.garageserviceapp.ui.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.api.ChatUserStatusApi;
import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.model.NomalConversation;
import net.velrotia.chaim.util.BusinessTransType;
import net.velrotia.chaim.util.BusinessType;
import net.velrotia.chaim.util.BusinessTypeUtil;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.chaim.vo.ChatUserStatusVO;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.util.MessageNotifier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends BaseFragment{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ConversationChatListAdapter adapter;
    /**
     * This is the list the adapter was built with and is later given through refreshData. The
     * reload paths replace it with the list that setMessageList returns, and updateMessage and the
     * profile callbacks change whichever list it holds at that moment.
     */
    private List<Conversation> conversationList = new LinkedList<Conversation>();
    private static final String TAG = ChatFragment.class.getSimpleName();
    private ChatUserStatusApi chatApi;
    /**
     * Source list for search filtering. It is taken from conversationList at the moment an edit starts
     * at index 0, so later keystrokes filter this snapshot rather than the already filtered rows.
     */
    private List<Conversation> conversationTran;       //搜索
    private boolean isOnSystemMessage = true;

    @BindView(R.id.ll_message)
    ListView listView;
    @BindView(R.id.et_search)
    EditText etSearch;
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
    LinearLayout titleLayout;//标题栏





    /**
     * Handles the delete control in each row by removing that conversation from both the IM SDK
     * and the adapter.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Expects the clicked view's tag to be the row position as an Integer.
            int position = (int) view.getTag();
            // The item is read before deleteItem runs, because the positions shift once the row is
            // removed.
            Conversation conversation = adapter.getItem(position);
            TIMManagerExt.getInstance().deleteConversation(TIMConversationType.C2C,conversation.getName());
            adapter.deleteItem(position);
        }
    };



    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        return fragment;
    }

    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    private void initUI() {
        chatApi = initApi(ChatUserStatusApi.class);

        backBtn.setVisibility(View.GONE);
        titleNameText.setText("聊天");


        // Replaces the field's first LinkedList with an empty ArrayList, so the list stays empty
        // until onResume loads it.
        conversationList = new ArrayList<Conversation>();
        adapter = new ConversationChatListAdapter(getActivity(), 1, conversationList,onClickListener);
        listView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if(!TextUtils.isEmpty(s)){
                    // Example: typing "W" into an empty box reports start 0 and takes the current
                    // list as the source. Typing "a" next reports start 1, so "Wa" filters that
                    // same source instead of the rows already narrowed to "W".
                    if(start == 0){
                        conversationTran = conversationList;
                    }
                    if(conversationTran != null && conversationTran.size() != 0){
                        List<Conversation> searchResults = new ArrayList<Conversation>();
                        for(int i=0;i<conversationTran.size();i++){
                            // The match is a case-sensitive substring test on the nickname, so a
                            // nickname "Wang" matches "an" but not "AN".
                            if(conversationTran.get(i).getNickName().contains(s)){
                                searchResults.add(conversationTran.get(i));
                            }
                        }
                        adapter.refreshData(searchResults);
                    }
                }else{
                    // Clearing the box does not restore the source list. It reloads from the SDK
                    // and requests user states again.
                    refreshLogin();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.info("onHiddenChanged---"+hidden);
        // Notifications are cancelled each time the fragment is hidden or shown.
        MessageNotifier.getInstance().cancelAllNotifications();

        if(!hidden){
            refreshLogin();

        }
    }

    /**
     * Keeps only the conversations whose peer has no entry in businessTypeMap, then asks the SDK
     * for those peers' profiles so that names and avatars can be filled in later.
     */
    private List<Conversation> setMessageList(List<Conversation> messageList){
        final List<Conversation> noHYlist = new ArrayList<Conversation>();
        List<String> hyList = new ArrayList<String>();
        for(Conversation conversation : messageList){
            String peer = conversation.getName();
            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(peer);
            // A kept peer is also added to the profile request, so hyList holds exactly the peers
            // of noHYlist.
            if(businessType == null){
                noHYlist.add(conversation);
                hyList.add(peer);
            }
        }
        TIMFriendshipManager.getInstance().getUsersProfile(hyList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // The callback searches the conversationList field rather than noHYlist. onResume
                // and refreshLogin assign this method's return value to that field. Errors are
                // ignored, so rows keep whatever nickname and avatar they already had.
                for(TIMUserProfile user : timUserProfiles){
                    for(int j=0;j<conversationList.size();j++){
                        if(TextUtils.equals(user.getIdentifier(),conversationList.get(j).getIdentify())){
                            PreferenceUtils.setParam(getActivity(),user.getIdentifier(), user.getNickName() + ","+user.getFaceUrl());
                            conversationList.get(j).setNickName(user.getNickName());
                            conversationList.get(j).setAvatarHead(user.getFaceUrl());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // Returns the filtered list without waiting for the profile callback.
        return noHYlist;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike refreshLogin, this path does not request user states.
        conversationList = setMessageList(loadConversationsWithRecentChatIm());
        adapter.refreshData(conversationList);

        etSearch.setText("");
    }

    /**
     * Redraws the current rows without reloading them from the SDK.
     */
    public void refresh(){
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据imid查询用户资料，刷新用户名和头像
     */
    public void refreshChat(String identify) {
        // Does nothing before initUI has created the adapter. Peers listed in businessTypeMap are
        // skipped, and a profile request is sent only when the SDK has a conversation with that
        // peer.
        if (adapter != null) {
            BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(identify);
            if(businessType == null){
                List<TIMConversation> timConversationList = TIMManagerExt.getInstance().getConversationList();
                for(int i=0;i < timConversationList.size();i++){
                    if(timConversationList.get(i).getPeer().equals(identify)){
                        List<String> identifyList = new ArrayList<String>();
                        identifyList.add(identify);
                        TIMFriendshipManager.getInstance().getUsersProfile(identifyList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                for(TIMUserProfile user : timUserProfiles){
                                    for(int j=0;j<conversationList.size();j++){
                                        // The getActivity check skips the update once the fragment
                                        // is detached, because the preference write needs a
                                        // context.
                                        if(TextUtils.equals(user.getIdentifier(),conversationList.get(j).getIdentify()) && getActivity() != null){
                                            PreferenceUtils.setParam(getActivity(),user.getIdentifier(), user.getNickName() + ","+user.getFaceUrl());
                                            conversationList.get(j).setNickName(user.getNickName());
                                            conversationList.get(j).setAvatarHead(user.getFaceUrl());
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
    }

    /**
     * Reloads from the SDK, shows the new list, clears the search box and then requests online
     * states for the new rows.
     */
    public void refreshLogin(){
        if (adapter != null){
            conversationList = setMessageList(loadConversationsWithRecentChatIm());
            adapter.refreshData(conversationList);
            // Clearing a non-empty box fires onTextChanged with empty text, which calls
            // refreshLogin again. On that second pass the box is already empty, so this check
            // stops any further recursion.
            if(!TextUtils.isEmpty(etSearch.getText().toString())){
                etSearch.setText("");
            }

            refreshUserStatus(conversationList);

        }
    }

    /***
     * 会话列表中的用户状态 离线或者在线
     * */
    public void refreshUserStatus(final List<Conversation> conversationList){
        // An empty list sends no request.
        if (conversationList.size() != 0){
            List identifys = new ArrayList();
            for(int i=0;i<conversationList.size();i++){
                identifys.add(conversationList.get(i).getIdentify());
            }
            Map<String,Object> map = new HashMap<>();
            // Gson turns this map into a body such as {"userList":["u1","u2"]}.
            map.put("userList",identifys);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson()
                    .toJson(map));

            // The request is asynchronous. Failures, unsuccessful responses and a null data list
            // leave the states unchanged.
            chatApi.getUserStatus(body).enqueue(new Callback<ChatUserStatusVO>() {
                @Override
                public void onResponse(Call<ChatUserStatusVO> call, Response<ChatUserStatusVO> response) {
                    if (response.isSuccessful()){
                        if (response.body().getData() != null){
                            // Rows are matched to results by comparing the identifier with
                            // To_Account. If an account appears twice in the response, the later
                            // entry wins.
                            for (int i=0;i<conversationList.size();i++){
                                for (int j=0;j<response.body().getData().size();j++){
                                    if (TextUtils.equals(conversationList.get(i).getIdentify(),response.body().getData().get(j).getTo_Account())){
                                        conversationList.get(i).setUserStatus(response.body().getData().get(j).getState());
                                    }
                                }
                            }
                            // Notifies once, after all the rows are updated.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChatUserStatusVO> call, Throwable t) {

                }
            });
        }
    }


    /**
     * Builds a new list with one NomalConversation per SDK conversation, kept in the SDK's order.
     */
    private List<Conversation> loadConversationsWithRecentChatIm() {
        List<Conversation> conversationList = new LinkedList<>();
        List<TIMConversation> imList = TIMManagerExt.getInstance().getConversationList();
        List<TIMConversation> timConversationList = new ArrayList<TIMConversation>();
        for(TIMConversation timConversation : imList){
            // System conversations are left out here, and also in updateMessage.
            if(timConversation.getType() != TIMConversationType.System ){
                //跳过 businessTransMap 中登记的会话
                if (TextUtils.isEmpty(BusinessTransType.businessTransMap.get(timConversation.getPeer()))){
                    timConversationList.add(timConversation);
                }
            }
        }
        for (TIMConversation timConversation : timConversationList) {
            conversationList.add(new NomalConversation(timConversation));
        }


        return conversationList;
    }

    /**
     * 会话刷新显示位置 状态刷新
     * @param message
     */
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the rows.
        if (message != null) {
            if (message.getConversation().getType() == TIMConversationType.System) {
                return;
            }
            // A fresh wrapper is used only to find the matching row. If one is found, that
            // existing object is reused, so its nickname, avatar and state are kept.
            NomalConversation conversation = new NomalConversation(message.getConversation());

            Iterator<Conversation> iterator = conversationList.iterator();
            while (iterator.hasNext()) {
                Conversation next = iterator.next();
                if (conversation.equals(next)) {
                    conversation = (NomalConversation) next;
                    // The match is removed so that checkIsIm can add it back in sorted position
                    // without creating a duplicate.
                    iterator.remove();
                    break;
                }
            }

            conversation.setLastMessage(MessageFactory.getMessage(message));
            // If the peer is a business conversation, the row removed above is not added back.
            checkIsIm(conversation);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the conversation only when its peer is absent from both businessTypeMap and
     * businessTransMap, then sorts and redraws.
     */
    public void checkIsIm(NomalConversation conversation) {

        String peer = conversation.getName();
        BusinessType businessType = BusinessTypeUtil.businessTypeMap.get(peer);
        if(businessType == null && TextUtils.isEmpty(BusinessTransType.businessTransMap.get(peer))){
            conversationList.add(conversation);
        }
        // Sorts in the order defined by Conversation's compareTo. This relies on the list holding
        // Comparable items.
        Collections.sort(conversationList);
        refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
