// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): refresh listener, told after login and when a conversation gets a message.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
