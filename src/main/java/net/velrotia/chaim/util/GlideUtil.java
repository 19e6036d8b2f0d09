/*
 * Wraps two Glide requests. displayImage loads a URL into an ImageView with a cross-fade and
 * caching of both source and resized data. displayBitMap loads the URL as a Bitmap for a
 * caller-supplied target tied to the given context.
 */
package net.velrotia.chaim.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideUtil {


    public static void displayImage(String url, ImageView imageView){
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    public static void displayBitMap(Context context, String url, SimpleTarget<Bitmap> target){
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(target);
    }



}
