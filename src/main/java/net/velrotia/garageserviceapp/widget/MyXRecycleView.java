/*
 * A list that claims each touch gesture from its parent on the first touch, then hands it back
 * once a move is more vertical than horizontal.
 */
package net.velrotia.garageserviceapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyXRecycleView extends XRecyclerView {

    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public MyXRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Deltas are measured from the previous event, not the gesture start. From (100, 200) to
        // (103, 230) gives 3 across and 30 down, so the parent may intercept. An equal or larger
        // horizontal step keeps the parent blocked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    // 纵向滑动时允许父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        mLastXIntercept = x;
        mLastYIntercept = y;
        return super.dispatchTouchEvent(event);
    }
}
