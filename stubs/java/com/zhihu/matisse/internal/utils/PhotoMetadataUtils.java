// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): image bounds and sizes.
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

public final class PhotoMetadataUtils {
    public static Point getBitmapBound(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            InputStream in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) in.close();
        } catch (Exception e) {
            return new Point(0, 0);
        }
        return new Point(options.outWidth, options.outHeight);
    }

    /** Size in MB to one decimal, e.g. 5242880 gives 5.0. */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10) / 10f;
    }
}
