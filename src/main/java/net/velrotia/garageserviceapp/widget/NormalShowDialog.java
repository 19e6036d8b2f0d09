/*
 * Builds the whole dialog in the constructor from dialog_normal_show. Title, body and button texts
 * are set with fallbacks, and each button's click first dismisses, then calls its optional
 * listener.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;

/**
 * Message dialog with a (spannable, clickable) body; ok and cancel dismiss it and call their
 * listeners with (0, 0). isSingle hides the cancel button. Empty texts fall back to defaults.
 */
public class NormalShowDialog extends Dialog {

    public NormalShowDialog(Context context, CharSequence content, String title, String okText, String cancelText,
                            boolean isSingle, final OnItemClickListener onOk, final OnItemClickListener onCancel) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_normal_show);
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(content);
        // LinkMovementMethod lets ClickableSpans in the body react to taps; without it, links show
        // but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        // The default applies when okText is null or empty, since TextUtils.isEmpty covers both.
        tvOk.setText(TextUtils.isEmpty(okText) ? "同意" : okText);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Null listeners are allowed; the click then only closes the dialog.
                if (onOk != null) onOk.onitemclick(0, 0);
            }
        });
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setText(TextUtils.isEmpty(cancelText) ? "不同意" : cancelText);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space in the layout.
        tvCancel.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCancel != null) onCancel.onitemclick(0, 0);
            }
        });
    }
}
