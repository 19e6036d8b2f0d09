/*
 * Decodes the picture in two passes. The first pass reads only its dimensions. These set a box
 * that keeps the aspect ratio and spans the full display width or height. The dimensions also pick
 * a power-of-two sample size so that the second decode is not much larger than that box. A Matrix
 * then scales the sampled bitmap to the box and adds any EXIF rotation in one createBitmap call.
 * The file size shown beside the isOri checkbox comes from the file length, or from an estimate
 * based on the dimensions.
 */
package net.velrotia.chaim.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import net.velrotia.chaim.R;
import net.velrotia.chaim.viewfeatures.TemplateTitle;

/**
 * Shows a picture scaled to fit the screen. Tapping tv_send returns its path and the isOri
 * checkbox state with RESULT_OK. The screen closes itself when the file is missing, or when its
 * dimensions cannot be read.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    private TextView tv_send;
    private CheckBox isOri;
    /**
     * Taken from the "path" intent extra and returned unchanged by tv_send.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        path = getIntent().getStringExtra("path");
        isOri = (CheckBox) findViewById(R.id.isOri);
        tv_send = (TextView) findViewById(R.id.tv_send);
        TemplateTitle templateTitle = (TemplateTitle) findViewById(R.id.imagePreviewTitle);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("isOri", isOri.isChecked());
                // -1 is the value of RESULT_OK.
                setResult(-1, intent);
                finish();
            }
        });

        showImage();
    }

    private void showImage() {
        // With an empty path nothing is decoded or shown, and the screen stays open.
        if(!path.equals("")) {
            File file = new File(path);
            if(file.exists()) {
                BitmapFactory.Options op = new BitmapFactory.Options();

                // inJustDecodeBounds = true 检查尺寸
                op.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this call fills outWidth and outHeight without
                // allocating pixels. If the file cannot be decoded, they stay at zero or below,
                // and the screen finishes.
                BitmapFactory.decodeFile(path, op);

                if (op.outWidth > 0 && op.outHeight > 0) {
                    long fileSize = file.length();
                    if(fileSize == 0) {
                        // Estimate used when the length reads as 0. For example, 1200×900 / 3 =
                        // 360000 bytes, which is shown as "351K".
                        fileSize = (op.outWidth*op.outHeight)/3;
                    }

                    int sampleSize = 1;
                    int outWidth = op.outWidth;
                    int outHeight = op.outHeight;

                    int finalW = getWindowManager().getDefaultDisplay().getWidth();
                    int finalH = getWindowManager().getDefaultDisplay().getHeight();


                    if(outWidth>outHeight) {
                        // Landscape images keep the full display width. For example, 4000×3000 on
                        // a 1080×1920 display gives finalW 1080 and finalH 1080*3000/4000 = 810.
                        finalH = finalW*outHeight/outWidth;
                    }else {
                        finalW = finalH* outWidth/outHeight;
                    }

                    if (outHeight > finalH || outWidth > finalW) {
                        final int halfHeight = outHeight / 2;
                        final int halfWidth = outWidth / 2;
                        // The sample size doubles while both halved sides, divided by it, still
                        // exceed the box. For example, with 4000×3000 and a box of 1080×810:
                        // 1500>810 and 2000>1080, so the size becomes 2. Then 750>810 fails, so it
                        // stays 2 and the decode is about 2000×1500.
                        while ((halfHeight / sampleSize > finalH) && (halfWidth / sampleSize > finalW)) {
                            sampleSize *= 2;
                        }
                    }
                    isOri.setText(getString(R.string.chat_image_preview_ori)+"("+getFileSize(fileSize)+")");

                    try {
                        op.inSampleSize = sampleSize;
                        op.inJustDecodeBounds = false;

                        // Scales the sampled size to the box. Continuing the example, 1080/2000 =
                        // 0.54 and 810/1500 = 0.54. Integer division here can make the two ratios
                        // differ slightly.
                        float wr = (float) finalW / (outWidth / sampleSize);
                        float hr = (float) finalH / (outHeight / sampleSize);
                        Matrix matrix = new Matrix();
                        matrix.postScale(wr, hr);
                        Bitmap bmp = BitmapFactory.decodeFile(path, op);
                        //获取旋转的角度
                        ExifInterface tag = new ExifInterface(path);
                        // Only the 90, 180 and 270 orientations rotate; every other value is left as
                        // decoded. Rotation is applied after scaling, so the box comes from the
                        // unrotated size.
                        switch (tag.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                matrix.postRotate(90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                matrix.postRotate(180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                matrix.postRotate(270);
                                break;
                        }
                        bmp = Bitmap.createBitmap(bmp, 0, 0,
                                bmp.getWidth(), bmp.getHeight(), matrix, true);

                        ((ImageView) findViewById(R.id.image)).setImageBitmap(bmp);
                    } catch (IOException e) {
                        // Only the IOException from reading EXIF data lands here. The screen then
                        // stays open with no image.
                        Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    finish();
                }
            }else {
                finish();
            }
        }
    }

    /**
     * Integer division truncates each unit. For example, 1023 gives "1023B", 1536 gives "1K" and
     * 3145728 gives "3M".
     */
    private String getFileSize(long length) {
        StringBuilder size = new StringBuilder();
        if(length < 1024) {
            size.append(length).append("B");
        }else if(length<1024*1024) {
            size.append(length/1024).append("K");
        }else {
            size.append(length/1024/1024).append("M");
        }

        return size.toString();
    }
}
