// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served by any registry): registration keeps
// the app id and key; no Xiaomi push service is reachable here, so no registration id ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public abstract class MiPushClient {
    static String appId, appKey;

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
    }
}
