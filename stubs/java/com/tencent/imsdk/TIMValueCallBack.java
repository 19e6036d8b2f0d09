// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): result callback with a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
