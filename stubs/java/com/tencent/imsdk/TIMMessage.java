// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): a message: its elements, sender, state, time (s) and read flag.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private static long nextId = 1;
    private final long uniqueId;
    final List<TIMElem> elems = new ArrayList<>();
    TIMConversation conversation;
    String sender = "";
    boolean self, read;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    long time = System.currentTimeMillis() / 1000;

    public TIMMessage() {
        synchronized (TIMMessage.class) {
            uniqueId = nextId++;
        }
    }

    private TIMMessage(TIMMessage from) {
        uniqueId = from.uniqueId;
        elems.addAll(from.elems);
        sender = from.sender;
        time = from.time;
        status = from.status;
    }

    /** The copy stored on the receiver's side. */
    TIMMessage received() {
        return new TIMMessage(this);
    }

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public String getMsgId() {
        return String.valueOf(uniqueId);
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return time;
    }

    /** Deletes the message from its conversation. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return conversation != null && conversation.msgs.remove(this);
    }
}
