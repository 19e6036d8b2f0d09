/*
 * Loads remote images through Glide: loadImage fills an ImageView directly, while loadBitmap
 * decodes the URL into a Bitmap and hands it to a target the caller supplies.
 */
package net.velrotia.garageserviceapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;

import net.velrotia.garageserviceapp.R;

public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade(500)
                .placeholder(R.drawable.img_empty)
                .centerCrop()
                .error(R.drawable.img_empty)
                .into(imageView);
    }

    public static void loadBitmap(Context context, String url, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(simpleTarget);
    }

}
