package net.velrotia.chaim.viewfeatures;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * The chat screen, as ChatPresenter (messages) and ChatInput (the user's actions) drive it.
 */
public interface ChatView {

    /** a new message, or null when shown messages changed */
    void showMessage(TIMMessage message);

    /** older history, newest first */
    void showMessages(List<TIMMessage> messages);

    void refreshMessageStatus(TIMMessageLocator locator);

    void onMessageError(int code, String desc, TIMMessage message);

    void pickImages();

    void openCamera();

    void sendText();

    void pickFile();

    void startVoiceRecording();

    void stopVoiceRecording();

    /** the input text changed */
    void checkTyping();

    void onDraftChanged(TIMMessageDraft draft);

    void onInputCleared();

    void showToast(String text);

    void refreshMessages();

    void dialPhone();

    void sendTrembleMessage();

    void showChangyongyuDialog();
}
