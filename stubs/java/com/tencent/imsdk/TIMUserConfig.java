// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): per-login user configuration holding the listeners the in-memory IM calls.
package com.tencent.imsdk;

public class TIMUserConfig {
    TIMUserStatusListener statusListener;
    TIMConnListener connListener;
    TIMRefreshListener refreshListener;
    boolean storage = true, readReceipt;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener l) {
        statusListener = l;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener l) {
        connListener = l;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener l) {
        refreshListener = l;
        return this;
    }

    public TIMUserConfig disableStorage() {
        storage = false;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }
}
