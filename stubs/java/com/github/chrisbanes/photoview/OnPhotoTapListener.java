// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry): told of a single tap on
// the photo, with x and y as fractions of the view.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
