/*
 * Gson target for the ext JSON of a custom message; CustomMessage reads only custMsgTag from it,
 * and fields missing from the JSON stay null.
 */
package net.velrotia.chaim.model;

/**
 * Ext of a chat custom message: {"custMsgType":"CHAT_MSG","custMsgTag":"product|tremble"}.
 */
public class CustomExtVO {

    private String custMsgType;
    private String custMsgTag;

    public String getCustMsgType() {
        return custMsgType;
    }

    public void setCustMsgType(String custMsgType) {
        this.custMsgType = custMsgType;
    }

    public String getCustMsgTag() {
        return custMsgTag;
    }

    public void setCustMsgTag(String custMsgTag) {
        this.custMsgTag = custMsgTag;
    }
}
