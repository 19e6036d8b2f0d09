package net.velrotia.chaim.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers: gallery (request 1001), camera (request 1000) and compression to a file.
 */
public class Image {

    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_ALBUM = 1001;

    /**
     * Decodes the picture scaled down by powers of two until it fits about maxWidth x maxHeight
     * and writes it as JPEG (quality 80) to a new temp file.
     *
     * @return the new file's path, or the original path when it cannot be written
     */
    public static String compressImage(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        try {
            File file = File.createTempFile("IMG_", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    public static void goToAlbum(Context context) {
        ((Activity) context).startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    public static void goToAlbum(Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    /**
     * @return the path the camera writes the photo to
     */
    public static String goToCamera(Context context) {
        File file = FileUtil.getTempFile(FileUtil.FileType.IMG, context);
        ((Activity) context).startActivityForResult(cameraIntent(file), REQUEST_CAMERA);
        return file.getPath();
    }

    public static String goToCamera(Fragment fragment) {
        File file = FileUtil.getTempFile(FileUtil.FileType.IMG, fragment.getActivity());
        fragment.startActivityForResult(cameraIntent(file), REQUEST_CAMERA);
        return file.getPath();
    }

    private static Intent albumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private static Intent cameraIntent(File file) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }
}
