// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): base of the message elements.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
