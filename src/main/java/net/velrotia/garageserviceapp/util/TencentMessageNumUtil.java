package net.velrotia.garageserviceapp.util;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import net.velrotia.chaim.model.NomalConversation;
import net.velrotia.chaim.util.BusinessTransType;
import net.velrotia.chaim.util.BusinessTypeUtil;

/**
 * Unread IM counts: business peers (notice tab) and the other chats (chat tab). System
 * conversations and platform peers in businessTransMap count for neither, as in the two tabs.
 */
public class TencentMessageNumUtil {

    public static int getBusinessUnreadCount() {
        return countUnread(true);
    }

    public static int getOtherUnreadCount() {
        return countUnread(false);
    }

    private static int countUnread(boolean business) {
        int count = 0;
        for (TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.System
                    || !TextUtils.isEmpty(BusinessTransType.businessTransMap.get(conversation.getPeer()))) {
                continue;
            }
            if ((BusinessTypeUtil.businessTypeMap.get(conversation.getPeer()) != null) == business) {
                count += new NomalConversation(conversation).getUnreadNum();
            }
        }
        return count;
    }
}
