// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): new-message listener (TIMManager.addMessageListener).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
