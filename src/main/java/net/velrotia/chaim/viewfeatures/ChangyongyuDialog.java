/*
 * Builds a dialog pinned to the bottom of the window, full width and half the screen high, with
 * one tappable text row per phrase model under chat_phrase_list. Each phrase row and the edit row
 * dismiss the dialog first and then pass the tapped view on to the matching click listener given
 * by the caller.
 */
package net.velrotia.chaim.viewfeatures;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.velrotia.chaim.R;
import net.velrotia.chaim.model.ChangyongyuModel;

/**
 * Bottom sheet of common phrases. A phrase row (its text in the view tag) goes to onPhrase, the
 * edit row to onEdit; both close the sheet.
 */
public class ChangyongyuDialog extends Dialog {

    /**
     * Declares no callbacks: the taps go to the two click listeners.
     */
    public interface Listener {
    }

    public ChangyongyuDialog(Context context, List<ChangyongyuModel> list, Listener listener,
                             final View.OnClickListener onPhrase, final View.OnClickListener onEdit) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_changyongyu_dialog);
        LinearLayout phrases = (LinearLayout) findViewById(R.id.chat_phrase_list);
        // Converts 12 dp to pixels with the screen density; for example, density 2.0 gives 24 px
        // of padding on every side of each row.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (ChangyongyuModel model : list) {
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(0xFF333333);
            row.setText(model.getContent());
            // The phrase text is stored as the tag so onPhrase can read it from the view it is
            // given, without access to the model list.
            row.setTag(model.getContent());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the tapped row is passed on, so onPhrase
                    // receives the same view whose tag holds the phrase.
                    dismiss();
                    onPhrase.onClick(v);
                }
            });
            phrases.addView(row);
        }
        findViewById(R.id.chat_phrase_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onEdit.onClick(v);
            }
        });
        // The window gravity and size are set after setContentView.
        getWindow().setGravity(Gravity.BOTTOM);
        // The height is half the screen's pixel height; for example, a 1920 px tall screen gives a
        // 960 px sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5));
    }
}
