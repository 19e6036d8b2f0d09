// Stand-in for versionchecklib (com.allenliu.versionchecklib, not served by any registry): shows the update
// dialog; commit downloads the APK (OkHttp) with a progress dialog and notification, then opens
// the installer; cancel tells the listeners.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

import net.velrotia.garageserviceapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UIActivity extends Activity {
    public static DownloadBuilder builder;
    private DownloadBuilder b;
    private ProgressDialog progressDialog;
    private NotificationManager notifications;
    private NotificationCompat.Builder notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = builder;
        if (b == null) {
            finish();
            return;
        }
        final Dialog dialog = b.customVersionDialogListener.getCustomVersionDialog(this, b.uiData);
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                download();
            }
        });
        View cancel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        if (cancel != null) cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                if (b.onCancelListener != null) b.onCancelListener.onCancel();
                if (b.forceUpdateListener != null) b.forceUpdateListener.onShouldForceUpdate();
                finish();
            }
        });
        dialog.show();
    }

    private void download() {
        // The path is fixed to update.apk in the cache, whereas versionchecklib downloads to its
        // own configurable APK path.
        final File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk");
        if (apk.exists() && !b.forceRedownload) {
            install(apk);
            return;
        }
        if (b.showDownloadingDialog) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(b.uiData.getTitle());
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        if (b.showNotification) {
            notifications = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26)
                notifications.createNotificationChannel(new NotificationChannel("versionchecklib", "update", NotificationManager.IMPORTANCE_LOW));
            notification = new NotificationCompat.Builder(this, "versionchecklib")
                    .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(b.uiData.getTitle());
        }
        new OkHttpClient().newCall(new Request.Builder().url(b.uiData.getDownloadUrl()).build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                done(null);
            }

            public void onResponse(Call call, Response response) {
                try {
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(apk);
                    long total = response.body().contentLength(), read = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; read += n) {
                        out.write(buf, 0, n);
                        if (total > 0) progress((int) ((read + n) * 100 / total));
                    }
                    out.close();
                    done(response.isSuccessful() ? apk : null);
                } catch (IOException e) {
                    done(null);
                }
            }
        });
    }

    private void progress(final int percent) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (progressDialog != null) progressDialog.setProgress(percent);
                if (notification != null) notifications.notify(1, notification.setProgress(100, percent, false).build());
            }
        });
    }

    private void done(final File apk) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (progressDialog != null) progressDialog.dismiss();
                if (notifications != null) notifications.cancel(1);
                if (apk != null) install(apk);
                else {
                    Toast.makeText(UIActivity.this, "\u4e0b\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private void install(File apk) {
        // A file URI is used here, whereas versionchecklib uses a FileProvider content URI on
        // Android 7 and later, where file URIs in intents can throw FileUriExposedException.
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
