/*
 * Opens the default camera in onResume and releases it in onPause, so the camera field is null
 * while paused. The preview starts only when both the camera and the surface exist, whichever
 * arrives second. Each preview frame is tried as shot and then rotated 90 degrees. The first
 * decoded text clears the frame callback and ends the screen with its result.
 */
package net.velrotia.garageserviceapp.ui.capture;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;

/**
 * Scans a barcode or QR code: every camera preview frame is decoded with ZXing, as shot and turned
 * upright, and the first text found is returned as RESULT_OK with extra "result_string".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.lightBtn)
    ImageView lightBtn;

    /**
     * Set in onResume and nulled in onPause. onPreviewFrame and the light button check it before
     * using it.
     */
    private Camera camera;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. startPreview needs it, so the preview
     * can begin from either callback.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * A single reader is reused for every frame and reset after each decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws RuntimeException when no back camera is free, which leads to the
            // toast and finish below.
            camera = Camera.open();
            // Turns the preview display to suit the portrait screen; the frame bytes themselves
            // stay landscape.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            startPreview();
        } catch (RuntimeException e) {
            showToast("无法打开相机");
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is removed before release so that no frame is delivered to a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        // Whichever of onResume and surfaceCreated runs first returns here, and the later call
        // starts the preview.
        if (camera == null || surfaceHolder == null) return;
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (java.io.IOException e) {
            showToast("无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Preview frames use the camera's default NV21 layout, whose first width*height bytes are
        // the luminance plane that decode reads.
        Camera.Size size = cam.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        String text = decode(data, w, h);
        if (text == null) {
            // the sensor is landscape: a code held upright in portrait lies on its side in the frame
            byte[] rotated = new byte[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    rotated[x * h + h - 1 - y] = data[y * w + x];
                }
            }
            // Width and height are swapped because the rotated image is h pixels wide and w pixels
            // tall.
            text = decode(rotated, h, w);
        }
        // The null check skips frames that arrive after onPause has released the camera.
        if (text != null && camera != null) {
            // Clearing the callback stops later frames from setting a result and calling finish
            // again.
            camera.setPreviewCallback(null);
            setResult(RESULT_OK, new Intent().putExtra("result_string", text));
            finish();
        }
    }

    private String decode(byte[] luminance, int width, int height) {
        try {
            // Only the luminance bytes are used: the full frame from (0,0) at width by height,
            // without horizontal flipping.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))));
            return result.getText();
        } catch (ReaderException e) {
            // No code was found in this orientation; returning null lets the caller try the
            // rotated frame or the next frame.
            return null;
        } finally {
            // Reset clears the reader's state so each frame is decoded independently.
            reader.reset();
        }
    }

    @OnClick({R.id.backBtn, R.id.lightBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.lightBtn:
                // While the camera is not open there is nothing to switch on, so the button state
                // is left as it is.
                if (camera == null) break;
                Camera.Parameters parameters = camera.getParameters();
                // The button's selected state is the only record of the torch state, and it flips
                // on each tap.
                boolean on = !lightBtn.isSelected();
                parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                lightBtn.setSelected(on);
                break;
        }
    }
}
