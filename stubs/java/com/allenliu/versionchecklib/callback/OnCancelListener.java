// Stand-in for versionchecklib (com.allenliu.versionchecklib, not served by any registry): told when the update
// dialog is cancelled.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
