package net.velrotia.chaim.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.g.b.g;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.b.b_2;

public class GlideUtil {


    /**
     * The request is tied to the view's own context.
     */
    public static void displayImage(String url, ImageView imageView){
        i_2.b(imageView.getContext())
                .a(url)
                .a(b_2.ALL)
                .b()
                .a(imageView);
    }

    /**
     * The loaded Bitmap goes to target instead of a view, for callers that need the raw image,
     * such as saving it.
     */
    public static void displayBitMap(Context context, String url, g<Bitmap> target){
        i_2.b(context)
                .a(url)
                .j()
                .a(target);
    }



}
