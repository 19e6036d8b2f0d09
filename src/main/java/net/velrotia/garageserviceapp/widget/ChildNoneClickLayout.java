/*
 * A RelativeLayout that keeps every touch for itself, so its children never receive touch events.
 */
package net.velrotia.garageserviceapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ChildNoneClickLayout extends RelativeLayout {
    public ChildNoneClickLayout(Context context) {
        super(context);
    }

    public ChildNoneClickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildNoneClickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true from the first event on sends the whole gesture to this layout's own
     * onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
