package net.velrotia.chaim.model;

/**
 * A conversation row of the Chat and Notice lists; sorts newest first.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /** the peer's IM id */
    protected String identify;
    private String nickName;
    private String avatarHead;
    private String userStatus;

    public String getName() {
        return identify;
    }

    public String getIdentify() {
        return identify;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarHead() {
        return avatarHead;
    }

    public void setAvatarHead(String avatarHead) {
        this.avatarHead = avatarHead;
    }

    /**
     * "Offline", another state from the status API, or null before it answered.
     */
    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public abstract long getUnreadNum();

    public abstract String getLastMessageSummary();

    /**
     * In seconds, 0 without messages.
     */
    public abstract long getLastMessageTime();

    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }
}
