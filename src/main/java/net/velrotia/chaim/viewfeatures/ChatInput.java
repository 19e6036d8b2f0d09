/*
 * A vertical bar inflated from chat_input that keeps one of four input modes and forwards every
 * button tap, touch and text change to the ChatView given to setChatView. Only setInputMode
 * changes which panels are visible and whether the keyboard is shown; onClick and onTouch choose
 * the next mode from the current state. onClick, onTouch and onTextChanged call chatView without a
 * null check, so setChatView has to run before any input or any setText call.
 */
package net.velrotia.chaim.viewfeatures;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velrotia.chaim.R;

/**
 * Chat input bar: text box with send, hold-to-talk voice, and a "+" panel with picture, camera,
 * file, common phrases, poke and phone. Every action goes to the ChatView.
 */
public class ChatInput extends LinearLayout implements View.OnClickListener, View.OnTouchListener, TextWatcher {

    public enum InputMode {
        NONE, TEXT, VOICE, MORE
    }

    private ChatView chatView;
    /**
     * The bar starts in NONE, so the first "+" tap opens the panel and the first touch on the text
     * box switches to TEXT.
     */
    private InputMode inputMode = InputMode.NONE;
    private final EditText editText;
    private final TextView voicePanel;
    private final Button btnVoice;
    private final View btnMore;
    private final View btnSend;
    private final View morePanel;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        LayoutInflater.from(context).inflate(R.layout.chat_input, this, true);
        editText = (EditText) findViewById(R.id.chat_input_text);
        voicePanel = (TextView) findViewById(R.id.chat_voice_panel);
        btnVoice = (Button) findViewById(R.id.chat_btn_voice);
        btnMore = findViewById(R.id.chat_btn_more);
        btnSend = findViewById(R.id.chat_btn_send);
        morePanel = findViewById(R.id.chat_more_panel);
        // These nine ids all use this view as their click listener, and onClick tells them apart
        // by id, so a new button needs its id added both here and there.
        int[] buttons = {R.id.chat_btn_voice, R.id.chat_btn_more, R.id.chat_btn_send, R.id.chat_btn_image,
                R.id.chat_btn_camera, R.id.chat_btn_file, R.id.chat_btn_phrase, R.id.chat_btn_tremble, R.id.chat_btn_phone};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // One object serves as the text watcher and as the touch listener for two views; onTouch
        // separates them by comparing the view it receives.
        editText.addTextChangedListener(this);
        editText.setOnTouchListener(this);
        voicePanel.setOnTouchListener(this);
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * NONE hides the keyboard and the "+" panel, TEXT opens the keyboard, VOICE shows
     * hold-to-talk instead of the text box, MORE shows the "+" panel.
     */
    public void setInputMode(InputMode mode) {
        inputMode = mode;
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        // Only TEXT and VOICE swap the text box and the hold-to-talk panel; NONE and MORE leave
        // whichever of the two was showing.
        if (mode == InputMode.TEXT || mode == InputMode.VOICE) {
            boolean voice = mode == InputMode.VOICE;
            voicePanel.setVisibility(voice ? VISIBLE : GONE);
            editText.setVisibility(voice ? GONE : VISIBLE);
            btnVoice.setText(voice ? "键盘" : "语音");
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every mode except TEXT hides the keyboard, so opening the "+" panel or switching to
        // voice closes it.
        if (mode == InputMode.TEXT) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_btn_send) {
            chatView.sendText();
        } else if (id == R.id.chat_btn_voice) {
            // The choice depends on which panel is visible, not on inputMode, because the voice
            // panel can still be showing while the mode is MORE or NONE; for example, in MORE with
            // voice showing, this tap gives TEXT.
            setInputMode(voicePanel.getVisibility() == VISIBLE ? InputMode.TEXT : InputMode.VOICE);
        } else if (id == R.id.chat_btn_more) {
            // A second tap on "+" closes the panel by switching to NONE.
            setInputMode(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
        } else if (id == R.id.chat_btn_image) {
            chatView.pickImages();
        } else if (id == R.id.chat_btn_camera) {
            chatView.openCamera();
        } else if (id == R.id.chat_btn_file) {
            chatView.pickFile();
        } else if (id == R.id.chat_btn_phrase) {
            chatView.showChangyongyuDialog();
        } else if (id == R.id.chat_btn_tremble) {
            chatView.sendTrembleMessage();
        } else if (id == R.id.chat_btn_phone) {
            chatView.dialPhone();
        }
    }

    /**
     * A touch on the text box switches to TEXT; holding the voice panel records until released.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == editText) {
            // The mode changes only on the first down event and only when it is not TEXT already,
            // so moves and repeated taps do not request the keyboard again.
            if (event.getAction() == MotionEvent.ACTION_DOWN && inputMode != InputMode.TEXT) {
                setInputMode(InputMode.TEXT);
            }
            // Returning false lets the EditText still handle the touch itself, for focus and
            // cursor placement.
            return false;
        }
        // Only the voice panel reaches this point: the press starts recording and the release
        // stops it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            voicePanel.setText("松开 结束");
            chatView.startVoiceRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            voicePanel.setText("按住 说话");
            chatView.stopVoiceRecording();
        }
        // Consuming the down event keeps the later up and cancel events coming to this panel.
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Send replaces "+" while there is text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text of length one or more shows send and hides "+"; an empty box shows the reverse.
        btnSend.setVisibility(s.length() > 0 ? VISIBLE : GONE);
        btnMore.setVisibility(s.length() > 0 ? GONE : VISIBLE);
        // checkTyping runs on every change, and onInputCleared runs as well when the box becomes
        // empty, including when setText("") is called from code.
        chatView.checkTyping();
        if (s.length() == 0) {
            chatView.onInputCleared();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
