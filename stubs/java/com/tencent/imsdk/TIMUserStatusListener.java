// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): user status listener.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
