package net.velrotia.chaim.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Tells observers of each new IM message (arg: the TIMMessage), and of a change of messages
 * already shown (arg: null).
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static final MessageEvent instance = new MessageEvent();
    private boolean listening;

    public static MessageEvent getInstance() {
        return instance;
    }

    /**
     * Starts listening for new messages; returns the config to log in with.
     */
    public TIMUserConfig init(TIMUserConfig config) {
        if (!listening) {
            TIMManager.getInstance().addMessageListener(this);
            listening = true;
        }
        return config;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            onNewMessage(message);
        }
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
