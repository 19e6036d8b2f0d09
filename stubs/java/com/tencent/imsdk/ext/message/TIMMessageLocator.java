// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message, not served by any registry): points at one message.
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    final long uniqueId;

    TIMMessageLocator(long uniqueId) {
        this.uniqueId = uniqueId;
    }
}
