/*
 * Adapts a one-to-one TIMConversation to the Conversation contract used by the lists. The peer id
 * becomes identify, and unread count and read marking go straight to TIMConversationExt. Summary
 * and time come from getLastMessage, which prefers a message set by the caller and otherwise reads
 * the newest stored one. Equality uses the peer and the conversation type, so two wrappers of the
 * same conversation are interchangeable in lists.
 */
package net.velrotia.chaim.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;

/**
 * A one-to-one IM conversation.
 */
public class NomalConversation extends Conversation {

    private final TIMConversation conversation;
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        identify = conversation.getPeer();
    }

    /**
     * The message set by setLastMessage, else the newest stored one (null when there is none).
     */
    public Message getLastMessage() {
        if (lastMessage != null) return lastMessage;
        // Fetches only the newest stored message; an empty result, or a kind MessageFactory does
        // not map, gives null.
        List<TIMMessage> last = new TIMConversationExt(conversation).getLastMsgs(1);
        return last.isEmpty() ? null : MessageFactory.getMessage(last.get(0));
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void readAllMessage() {
        new TIMConversationExt(conversation).setReadMessage(null, null);
    }

    @Override
    public long getUnreadNum() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    @Override
    public String getLastMessageSummary() {
        Message last = getLastMessage();
        return last == null ? "" : last.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        Message last = getLastMessage();
        // Without a last message the time is 0, which puts this conversation after any
        // conversation that has messages under Conversation.compareTo.
        return last == null ? 0 : last.getMessage().timestamp();
    }

    /**
     * Same peer and type.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NomalConversation)) return false;
        NomalConversation that = (NomalConversation) o;
        return identify.equals(that.identify) && conversation.getType() == that.conversation.getType();
    }

    @Override
    public int hashCode() {
        // Hashes only the peer, which stays consistent with equals because equal objects always
        // share a peer.
        return identify.hashCode();
    }
}
