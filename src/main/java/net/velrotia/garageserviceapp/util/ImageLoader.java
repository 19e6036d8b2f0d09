package net.velrotia.garageserviceapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.g.b.g;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.b.b_2;

import net.velrotia.garageserviceapp.R;

public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        i_2.b(imageView.getContext())
                .a(url)
                .a(b_2.ALL)
                .a(500)
                .b(R.drawable.img_empty)
                .d()
                .e(R.drawable.img_empty)
                .a(imageView);
    }

    public static void loadBitmap(Context context, String url, g<Bitmap> simpleTarget) {
        i_2.b(context)
                .a(url)
                .j()
                .a(simpleTarget);
    }

}
