// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): one conversation with a peer: stored messages (oldest first), read marks, draft, send and revoke.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> msgs = new ArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Stores the message here; once logged in it is marked sent and handed to the peer. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager manager = TIMManager.getInstance();
        msg.conversation = this;
        msg.sender = manager.getLoginUser();
        msg.self = msg.read = true;
        msg.time = System.currentTimeMillis() / 1000;
        if (!msgs.contains(msg)) msgs.add(msg);
        if (msg.sender.isEmpty()) {
            msg.status = TIMMessageStatus.SendFail;
            if (cb != null) cb.onError(6014, "not logged in");
            return;
        }
        msg.status = TIMMessageStatus.SendSucc;
        manager.deliver(peer, type, msg);
        if (cb != null) cb.onSuccess(msg);
    }

    /** Up to count messages older than last (newest first); last null starts at the newest. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> out = new ArrayList<>();
        int i = last == null ? msgs.size() : msgs.indexOf(last);
        while (--i >= 0 && out.size() < count) out.add(msgs.get(i));
        cb.onSuccess(out);
    }

    /** Marks every message up to last (all when null) as read. */
    public void setReadMessage(TIMMessage last, TIMCallBack cb) {
        int end = last == null ? msgs.size() : msgs.indexOf(last) + 1;
        for (int i = 0; i < end; i++) msgs.get(i).read = true;
        if (cb != null) cb.onSuccess();
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : msgs) if (!m.read) n++;
        return n;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    /** Own sent messages can be revoked for 120 s, here and on the peer's side. */
    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        if (!msg.self || !msgs.contains(msg) || msg.status != TIMMessageStatus.SendSucc
                || System.currentTimeMillis() / 1000 - msg.time > 120) {
            cb.onError(6223, "message cannot be revoked");
            return;
        }
        msg.status = TIMMessageStatus.HasRevoked;
        TIMManager.getInstance().revokeAt(peer, type, msg);
        cb.onSuccess();
    }
}
