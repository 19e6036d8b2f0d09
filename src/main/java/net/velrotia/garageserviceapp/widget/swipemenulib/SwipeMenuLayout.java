/*
 * onMeasure sizes the content and sums the menu children's widths into menuWidth, and onLayout
 * places the menu just past the right edge. Horizontal drags become a scrollX between 0 and
 * menuWidth. On release, a Scroller driven through computeScroll animates to fully open or fully
 * closed. downX, lastX and dragging are shared between interception and touch handling.
 */
package net.velrotia.garageserviceapp.widget.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row whose first child is the content and whose other children form a menu hidden to its right;
 * swiping left reveals the menu.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final Scroller scroller;
    private final int touchSlop;
    private int menuWidth;
    private float downX, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requires at least one child; the content's measured height becomes the row height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each menu child gets exactly the row height and its own layout width.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), heightSpec);
            menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content spans the row's whole width, so every menu child starts at or beyond the
            // right edge and appears only as scrollX grows.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once the move passes touch slop, ancestors may no longer take the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the open row's content closes it instead of clicking it
                if (!dragging && getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        // Returning true after slop routes later events to onTouchEvent; lastX still holds the
        // down position, so the first move there includes the slop distance.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (getScrollX() + lastX - ev.getX());
                // A finger moving left raises scrollX; the clamp keeps it between closed (0) and
                // fully open (menuWidth).
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half opens: with menuWidth 240, scrollX 130 expands and scrollX 100 closes.
                if (getScrollX() > menuWidth / 2) smoothExpand(); else smoothClose();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothExpand() {
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        invalidate();
    }

    public void smoothClose() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // invalidate keeps the draw cycle calling computeScroll until the Scroller finishes.
            invalidate();
        }
    }
}
