// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): offline push token (business id and device token).
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    final long busiId;
    final String token;

    public TIMOfflinePushToken(long busiId, String token) {
        this.busiId = busiId;
        this.token = token;
    }
}
