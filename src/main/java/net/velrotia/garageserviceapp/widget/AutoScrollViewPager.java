/*
 * A main-thread Handler reposts the next Runnable every interval while autoScroll is set.
 * startAutoScroll and stopAutoScroll toggle the flag; touches cancel the pending turn and re-arm
 * it on release; window attach and detach resume or drop the pending turn without changing the
 * flag.
 */
package net.velrotia.garageserviceapp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that turns to the next page every interval once started; a touch pauses it until
 * the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Milliseconds between turns; setInterval takes effect from the next posting.
     */
    private long interval = 3000;
    private boolean autoScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int item = getCurrentItem() + 1;
                // Wraps at the end: with 3 pages, from item 2 the next item 3 is not below 3, so
                // it goes back to 0.
                setCurrentItem(item < getAdapter().getCount() ? item : 0, true);
            }
            // Reposts itself even with fewer than two pages, so the loop keeps running until it is
            // removed.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated starts from queuing duplicate runnables.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            handler.removeCallbacks(next);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
