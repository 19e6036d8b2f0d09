// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message, not served by any registry): read flag, locator and removal of one message.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage msg;

    public TIMMessageExt(TIMMessage msg) {
        this.msg = msg;
    }

    public boolean isRead() {
        return msg.isRead();
    }

    public boolean remove() {
        return msg.remove();
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(msg.getMsgUniqueId());
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.uniqueId == msg.getMsgUniqueId();
    }
}
