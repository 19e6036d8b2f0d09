/*
 * A horizontal bar inflated from chat_template_title, at least 48 dp tall, whose back control
 * finishes the hosting Activity. Callers set the title with setTitleText and show the online or
 * offline dot with setStatus. Until setStatus is first called, the dot keeps the visibility the
 * layout gives it.
 */
package net.velrotia.chaim.viewfeatures;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velrotia.chaim.R;

/**
 * Title bar of the chat screens: back (closes the screen), title and the peer's online dot.
 */
public class TemplateTitle extends LinearLayout {

    private final TextView titleText;
    private final ImageView status;

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 48 dp to pixels; for example, density 3.0 gives a minimum height of 144 px.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        setBackgroundResource(R.color.colorPrimary);
        LayoutInflater.from(context).inflate(R.layout.chat_template_title, this, true);
        titleText = (TextView) findViewById(R.id.chat_title_text);
        status = (ImageView) findViewById(R.id.chat_title_status);
        // The tap casts the context to Activity, so this bar must be inflated with an Activity
        // context or the back tap throws a ClassCastException.
        findViewById(R.id.chat_title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setStatus(boolean online) {
        status.setImageResource(online ? R.drawable.icon_dian_zx : R.drawable.icon_dian_lx);
        // Every call shows the dot, so after the first call it stays visible.
        status.setVisibility(VISIBLE);
    }
}
