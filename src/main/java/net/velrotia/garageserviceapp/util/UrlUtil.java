package net.velrotia.garageserviceapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlUtil {

    /**
     * Opens the address in the browser.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
