package net.velrotia.chaim.util;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.b.a_2;
import com.zhihu.matisse.b_2;
import com.zhihu.matisse.internal.c.d;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.c_2;

import java.util.HashSet;
import java.util.Set;

import net.velrotia.chaim.R;

/**
 * GIF大小
 */
public class GifSizeFilter extends a_2 {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public Set<b_2> constraintTypes() {
        // This filter applies only to GIF items.
        return new HashSet<b_2>() {{
            add(b_2.GIF);
        }};
    }

    @Override
    public IncapableCause filter(Context context, c_2 item) {
        // Returning null means the item is accepted.
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = d.a(context.getContentResolver(), item.a());
        // The item is rejected if it is narrower or shorter than the minimum, or if item.d exceeds
        // maxSizeInBytes. The message shows only the minimum width and the size limit.
        if (size.x < mMinWidth || size.y < mMinHeight || item.d > mMaxSize) {
            return new IncapableCause(1, context.getString(R.string.error_gif,
                    mMinWidth, String.valueOf(d.a(mMaxSize))));
        }
        return null;
    }
}
