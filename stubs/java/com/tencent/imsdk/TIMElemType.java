// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): element types.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, File, Custom
}
