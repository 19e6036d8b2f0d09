/*
 * A Dialog styled to sit full-width at the bottom of the screen. choosePhoto builds one from
 * layout_bottom_dialog and routes all three buttons through one listener, which dismisses first
 * and then acts by view id.
 */
package net.velrotia.garageserviceapp.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import net.velrotia.chaim.util.Image;
import net.velrotia.garageserviceapp.R;

/**
 * Full-width sheet at the bottom of the screen (the album/camera/cancel choice).
 */
public class BottomDialog extends Dialog {
    public BottomDialog(Context context) {
        super(context, R.style.BottomDialog);
        // A tap outside the sheet closes it, just as cancel does.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width spans the screen and height follows the content, applied each time content is set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The album/camera/cancel sheet of a photo field: the album opens at once; the camera asks for
     * its permission first, then runs onCamera. The picture comes back in onActivityResult.
     */
    public static void choosePhoto(final Activity activity, final Runnable onCamera) {
        View view = View.inflate(activity, R.layout.layout_bottom_dialog, null);
        final BottomDialog bottomDialog = new BottomDialog(activity);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button dismisses first; cancel matches neither branch below, so it does
                // nothing more.
                bottomDialog.dismiss();
                if (v.getId() == R.id.tv_album) {
                    Image.goToAlbum(activity);
                } else if (v.getId() == R.id.tv_camera) {
                    // Without the camera permission this call only requests it with request code
                    // 1, and onCamera does not run; the answer arrives in the activity's
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        onCamera.run();
                    }
                }
            }
        };
        view.findViewById(R.id.tv_album).setOnClickListener(listener);
        view.findViewById(R.id.tv_camera).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }
}
