/*
 * Wraps a TIMMessage whose first element is an image, either received or built from a local path.
 * The row shows a square, center-cropped thumbnail loaded from the element's path. A tap starts
 * ImageViewActivity with that path as the "filename" extra, and conversation lists show "[图片]".
 */
package net.velrotia.chaim.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import net.velrotia.chaim.adapter.ChatAdapter;
import net.velrotia.chaim.ui.ImageViewActivity;
import net.velrotia.chaim.util.GlideUtil;

public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param isOri true sends the original picture, false lets the IM service compress it
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    /**
     * A thumbnail; a tap opens it full screen in ImageViewActivity.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        final String path = ((TIMImageElem) message.getElement(0)).getPath();
        ImageView imageView = new ImageView(context);
        // 120 dp converted to pixels; on a screen with density 3 this gives 360 px per side.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.displayImage(path, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ImageViewActivity.class).putExtra("filename", path));
            }
        });
        imageView.setLongClickable(true);
        // getBubbleView lays out the row and empties this side's bubble first, so a recycled row
        // never keeps the view of an earlier message.
        getBubbleView(viewHolder).addView(imageView);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
