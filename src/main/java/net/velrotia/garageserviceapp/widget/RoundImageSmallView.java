/*
 * Passes a 4 dp radius, half the 8 dp default of RoundImageView; only the XML-inflation
 * constructor exists.
 */
package net.velrotia.garageserviceapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/** RoundImageView with smaller corners, for thumbnails. */
public class RoundImageSmallView extends RoundImageView {
    public RoundImageSmallView(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
