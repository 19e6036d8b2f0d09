// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): connection listener.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
