// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served by any registry): profiles of the users the in-memory IM has seen.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) cb.onError(6014, "not logged in");
        else cb.onSuccess(TIMManager.getInstance().profile(self));
    }

    /** Profiles of the known ids among ids (unknown ids left out), answered later on the main thread as the SDK does. */
    public void getUsersProfile(List<String> ids, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> out = new ArrayList<>();
        for (String id : ids) {
            TIMUserProfile p = TIMManager.getInstance().knownProfile(id);
            if (p != null) out.add(p);
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> cb.onSuccess(out));
    }

    /** Sets the logged-in user's nick, face URL or self signature (TIMUserProfile keys). */
    public void modifyProfile(HashMap<String, Object> values, TIMCallBack cb) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            cb.onError(6014, "not logged in");
            return;
        }
        TIMUserProfile p = TIMManager.getInstance().profile(self);
        if (values.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK)) p.nickName = String.valueOf(values.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK));
        if (values.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL)) p.faceUrl = String.valueOf(values.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL));
        if (values.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_SELFSIGNATURE)) p.selfSignature = String.valueOf(values.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_SELFSIGNATURE));
        cb.onSuccess();
    }
}
