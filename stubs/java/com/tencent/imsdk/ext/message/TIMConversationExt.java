// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message, not served by any registry): message paging, read marks, unread count, draft and revoke of one conversation.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Answers later on the main thread, as the SDK does. */
    public void getMessage(final int count, final TIMMessage last, final TIMValueCallBack<List<TIMMessage>> cb) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                conversation.getMessage(count, last, cb);
            }
        });
    }

    /** The newest count stored messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        final List<TIMMessage> last = new ArrayList<>();
        conversation.getMessage((int) count, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                last.addAll(msgs);
            }
        });
        return last;
    }

    public void setReadMessage(TIMMessage last, TIMCallBack cb) {
        conversation.setReadMessage(last, cb);
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }

    public void setDraft(TIMMessageDraft draft) {
        conversation.setDraft(draft);
    }

    public TIMMessageDraft getDraft() {
        return conversation.getDraft();
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        conversation.revokeMessage(msg, cb);
    }
}
