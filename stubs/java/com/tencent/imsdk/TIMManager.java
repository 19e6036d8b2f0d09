// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): the in-memory IM: login, one store of conversations per user, delivery to the peer's store, listeners.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final Map<String, Map<String, TIMConversation>> stores = new HashMap<>();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser = "";
    TIMSdkConfig sdkConfig;
    TIMOfflinePushToken pushToken;

    public static TIMManager getInstance() {
        return instance;
    }

    public void init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        listeners.remove(l);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String user, String sig, TIMCallBack cb) {
        if (user == null || user.isEmpty() || sig == null || sig.isEmpty()) {
            cb.onError(6017, "user and sig must not be empty");
            return;
        }
        loginUser = user;
        profile(user);
        if (userConfig.connListener != null) userConfig.connListener.onConnected();
        cb.onSuccess();
        if (userConfig.refreshListener != null) userConfig.refreshListener.onRefresh();
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        pushToken = null;
        if (cb != null) cb.onSuccess();
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack cb) {
        if (loginUser.isEmpty()) {
            if (cb != null) cb.onError(6014, "not logged in");
            return;
        }
        pushToken = token;
        if (cb != null) cb.onSuccess();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(loginUser, type, peer);
    }

    /** The logged-in user's conversations that hold messages. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : store(loginUser).values()) if (!c.msgs.isEmpty()) list.add(c);
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return store(loginUser).remove(type + ":" + peer) != null;
    }

    private Map<String, TIMConversation> store(String owner) {
        Map<String, TIMConversation> s = stores.get(owner);
        if (s == null) stores.put(owner, s = new LinkedHashMap<>());
        return s;
    }

    private TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> s = store(owner);
        TIMConversation c = s.get(type + ":" + peer);
        if (c == null) {
            s.put(type + ":" + peer, c = new TIMConversation(type, peer));
            profile(peer);
        }
        return c;
    }

    TIMUserProfile profile(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) profiles.put(id, p = new TIMUserProfile(id));
        return p;
    }

    TIMUserProfile knownProfile(String id) {
        return profiles.get(id);
    }

    /** Stores an unread copy in the receiver's conversation with the sender. */
    void deliver(String to, TIMConversationType type, TIMMessage msg) {
        if (to.equals(msg.sender)) return;
        TIMMessage copy = msg.received();
        copy.conversation = conversation(to, type, msg.sender);
        copy.conversation.msgs.add(copy);
        if (!to.equals(loginUser)) return;
        for (TIMMessageListener l : new ArrayList<>(listeners)) l.onNewMessages(Collections.singletonList(copy));
        if (userConfig.refreshListener != null)
            userConfig.refreshListener.onRefreshConversation(Collections.singletonList(copy.conversation));
    }

    void revokeAt(String to, TIMConversationType type, TIMMessage msg) {
        for (TIMMessage m : conversation(to, type, msg.sender).msgs)
            if (m.getMsgUniqueId() == msg.getMsgUniqueId()) m.status = TIMMessageStatus.HasRevoked;
    }
}
