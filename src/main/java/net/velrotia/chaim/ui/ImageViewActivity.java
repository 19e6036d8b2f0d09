/*
 * Shows one image full screen and saves it to shared storage on request. onCreate displays the URL
 * from the "filename" extra in a zoomable PhotoView, closes on a photo tap, and wires the download
 * icon. The icon fetches the image again as a Bitmap, names it from the URL's hash, writes it via
 * saveBitmap unless checkHas finds it already present, and posts message 1 to handler for the
 * completion toast. saveBitmap reports its outcome through the saveSucceeded field, which is read
 * right after the call.
 */
package net.velrotia.chaim.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.velrotia.chaim.R;
import net.velrotia.chaim.util.FastClickUtil;
import net.velrotia.chaim.util.GlideUtil;

/**
 * 查看图片
 */
public class ImageViewActivity extends AppCompatActivity {
  private PhotoView imageView;
  private ImageView iv_download;
  private PhotoViewAttacher mAttacher;
  private ImageLoader imageLoader = ImageLoader.getInstance();
  /**
   * Cleared at the start of saveBitmap and set only after the JPEG is written and added to the
   * media store.
   */
  private boolean saveSucceeded;
  ProgressBar progressBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_image_view);

    final String fileName = getIntent().getStringExtra("filename");
    imageView = (PhotoView) findViewById(R.id.image);
    mAttacher = new PhotoViewAttacher(imageView);
    // A tap on the photo finishes the activity.
    mAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
      @Override
      public void onPhotoTap(ImageView view, float x, float y) {
        finish();
      }
    });
    progressBar = (ProgressBar) findViewById(R.id.progressBar);
    GlideUtil.displayImage( fileName, imageView);
    ((ImageView) findViewById(R.id.iv_download)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The download runs only when FastClickUtil.isFastClick() returns true; otherwise the
        // click does nothing.
        if (FastClickUtil.isFastClick()) {
          Toast.makeText(ImageViewActivity.this, "正在下载", Toast.LENGTH_SHORT).show();
          if (isDestroyed() == false) {
            GlideUtil.displayBitMap(ImageViewActivity.this,fileName, new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap resource,
                                          GlideAnimation<? super Bitmap> transition) {
                // The hash-code name is stable per URL, so a second download of the same image
                // finds the first file.
                String name=  new HashCodeFileNameGenerator().generate(fileName)+".jpg";
                // An existing file skips saving and still reaches the completion toast.
                if(checkHas(name)){
                  saveBitmap(resource,name);
                  if (!saveSucceeded) {
                    Toast.makeText(ImageViewActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                  }
                }

                Message msg = handler.obtainMessage(1);
                handler.sendMessage(msg);
              }
            });
          }
        }
      }
    });
  }

  /**
   * Created during activity construction with no looper argument, so it handles messages on that
   * thread's looper.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          Toast.makeText(ImageViewActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
          break;
      }
      super.handleMessage(msg);
    }
  };


  /**
   * 检查本地文件是否已经存在
   * @return 不存在返回true;存在则false
   */
  private boolean checkHas(String filename){
    String picName=filename;
    String picPath;
    // One device brand stores pictures under DCIM/Camera, others directly under DCIM. saveBitmap
    // builds the same path, and the two must agree for this check to see saved files.
    if (Build.BRAND.equals("Xiaomi")){
      picPath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+picName;
    }else {
      picPath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+picName;
    }
    File file = new File(picPath);
    return !file.exists();
  }


  public void saveBitmap(Bitmap bm, String picName) {
    saveSucceeded = false;
    String picPath;
    if (Build.BRAND.equals("Xiaomi")){
      picPath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+picName;
    }else {
      picPath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+picName;
    }
    File f = new File(picPath);
    if (f.exists()) {
      f.delete();
    }
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(f);
      // Quality 90. The stream is flushed, closed and the file inserted into the media store only
      // when compress returns true, so a false return or an IOException leaves saveSucceeded
      // false.
      if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
        out.flush();
        out.close();
        // 插入图库
        MediaStore.Images.Media.insertImage(this.getContentResolver(), f.getAbsolutePath(), picName, null);
        saveSucceeded = true;
      }

    }catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    // Sent whether or not saving worked, asking the media scanner to index the file at picPath.
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + picPath));
    sendBroadcast(intent);
  }

  /**
   * 获取指定路径的图片
   */
  private Bitmap getImage(String path) {
    int sampleSize = 1;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int imageWidth = options.outWidth;
    int imageHeight = options.outHeight;
    int screenWidth = 0;
    int screenHeight = 0;
    // The target box is half the display width for images wider than tall, otherwise half the
    // height, with the other side kept in the image's aspect. Example: a 4000x3000 image on a
    // 1080-wide display gives a 540x405 box.
    if (imageWidth > imageHeight) {
      screenWidth = this.getWindowManager().getDefaultDisplay().getWidth() / 2;
      screenHeight = screenWidth * imageHeight / imageWidth;
    } else {
      screenHeight = this.getWindowManager().getDefaultDisplay().getHeight() / 2;
      screenWidth = screenHeight * imageWidth / imageHeight;
    }
    if ((imageHeight > screenHeight) || (imageWidth > screenWidth)) {
      int heightRatio = imageHeight / 2;
      int widthRatio = imageWidth / 2;
      // Doubles while both half-dimensions divided by the sample size still exceed the box: for
      // 2000x1500 against 540x405 it stops at 4, decoding 1000x750.
      while ((heightRatio / sampleSize > screenHeight) && (widthRatio / sampleSize > screenWidth)) {
        sampleSize = sampleSize * 2;
      }
    }
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
    Matrix matrix = new Matrix();
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);

    // 图片文件不存在
    if (bitmap == null) {
      bitmap = null;
      Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
    } else {// 图片文件存在
      try {
        ExifInterface exif = new ExifInterface(path);
        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

        // Only the EXIF 90 and 180 degree values rotate; others, including the default 1, leave
        // the bitmap as decoded. A failure to read EXIF returns null.
        switch (ori) {
          case ExifInterface.ORIENTATION_ROTATE_90:
            matrix.postRotate(90);
            break;
          case ExifInterface.ORIENTATION_ROTATE_180:
            matrix.postRotate(180);
            break;
          default:
            break;
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
            bitmap.getHeight(), matrix, true);
      }
      catch (IOException e) {
        bitmap = null;
      }
    }
    return bitmap;

  }


}
