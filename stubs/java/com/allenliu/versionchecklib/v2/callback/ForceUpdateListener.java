// Stand-in for versionchecklib (com.allenliu.versionchecklib, not served by any registry): told when a forced
// update is cancelled.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
