package net.velrotia.chaim.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.velrotia.chaim.event.MessageEvent;
import net.velrotia.chaim.event.RefreshEvent;
import net.velrotia.chaim.viewfeatures.ChatView;

/**
 * Messages of one conversation for a ChatView: history pages, sending, revoking, read marking,
 * draft, and new messages of this conversation while the view is open.
 */
public class ChatPresenter implements Observer {

    private static final int LAST_MESSAGE_NUM = 20;

    private final ChatView view;
    private final TIMConversation conversation;
    private final TIMConversationExt conversationExt;
    private boolean isGetingMessage;
    /**
     * Set while the screen is in the background: new messages then stay unread (and notify).
     */
    public boolean paused;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
        conversationExt = new TIMConversationExt(conversation);
    }

    /**
     * Listens for new messages, loads the newest page and hands over a saved draft.
     */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        loadMoreMessages(null);
        if (conversationExt.getDraft() != null) {
            view.onDraftChanged(conversationExt.getDraft());
        }
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * Sends the message and shows it at once; the row is refreshed when the send ends, and a
     * failure goes to ChatView.onMessageError.
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onMessageError(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(message);
    }

    public void sendImageMessage(TIMMessage message) {
        sendMessage(message);
    }

    /**
     * Keeps the message's elements as the conversation's draft; null clears it.
     */
    public void saveDraft(TIMMessage message) {
        TIMMessageDraft draft = null;
        if (message != null) {
            draft = new TIMMessageDraft();
            for (int i = 0; i < message.getElementCount(); ++i) {
                draft.addElem(message.getElement(i));
            }
        }
        conversationExt.setDraft(draft);
    }

    public void readMessages() {
        conversationExt.setReadMessage(null, null);
    }

    /**
     * Loads the page of messages older than last (the newest page for null) into
     * ChatView.showMessages; ignored while a load is running.
     */
    public void loadMoreMessages(TIMMessage last) {
        if (isGetingMessage) return;
        isGetingMessage = true;
        conversationExt.getMessage(LAST_MESSAGE_NUM, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isGetingMessage = false;
                view.showToast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                isGetingMessage = false;
                view.showMessages(messages);
            }
        });
    }

    public void revokeMessage(final TIMMessage message) {
        conversationExt.revokeMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                view.showToast(desc);
            }

            @Override
            public void onSuccess() {
                view.refreshMessageStatus(new TIMMessageExt(message).getMessageLocator());
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof RefreshEvent) {
            view.refreshMessages();
        } else if (data == null) {
            view.showMessage(null);
        } else if (data instanceof TIMMessage) {
            TIMMessage message = (TIMMessage) data;
            if (message.getConversation().getPeer().equals(conversation.getPeer())
                    && message.getConversation().getType() == conversation.getType()) {
                if (!paused) {
                    readMessages();
                }
                view.showMessage(message);
            }
        }
    }
}
