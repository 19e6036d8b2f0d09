// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): SDK configuration.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;
    boolean logPrint;
    int logLevel;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        logPrint = enable;
        return this;
    }

    public TIMSdkConfig setLogLevel(int level) {
        logLevel = level;
        return this;
    }
}
