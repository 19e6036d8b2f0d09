// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): conversation types.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
