// Stand-in for versionchecklib (com.allenliu.versionchecklib, not served by any registry): the options of one
// update; excuteMission shows the update dialog in UIActivity.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.Intent;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.UIActivity;

public class DownloadBuilder {
    public final UIData uiData;
    public boolean showNotification, forceRedownload, showDownloadingDialog;
    public CustomVersionDialogListener customVersionDialogListener;
    public ForceUpdateListener forceUpdateListener;
    public OnCancelListener onCancelListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /** Nothing to show without update data (no download URL). */
    public void excuteMission(Context context) {
        // With no custom dialog listener this shows nothing, whereas versionchecklib falls back to
        // its default update dialog.
        if (uiData == null || customVersionDialogListener == null) return;
        UIActivity.builder = this;
        context.startActivity(new Intent(context, UIActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
