// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry): pinch to zoom, drag to
// pan, double tap to fit again, single tap reported to the OnPhotoTapListener.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView view;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    private OnPhotoTapListener tapListener;

    public PhotoViewAttacher(ImageView imageView) {
        view = imageView;
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Scale is unbounded here, while PhotoView keeps it between its minimum and
                // maximum scale.
                zoomable().postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                view.setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (view.getScaleType() != ImageView.ScaleType.MATRIX) return false;
                matrix.postTranslate(-dx, -dy);
                view.setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This resets to fit-centre, while PhotoView steps through its scale levels on
                // double tap.
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This gives fractions of the view, while PhotoView gives fractions of the
                // drawable.
                if (tapListener != null) tapListener.onPhotoTap(view, e.getX() / view.getWidth(), e.getY() / view.getHeight());
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    /** Switches to matrix scaling, starting from what the fit-centre scaling shows. */
    private Matrix zoomable() {
        if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        return matrix;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
