// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): message states.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
