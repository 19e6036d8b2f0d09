package net.velrotia.garageserviceapp.web;

import android.webkit.WebView;

import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.NativeAppEvent;

/**
 * Methods pages call through the "velrotia" bridge of BaseWebChromeClient.
 */
public class WebViewConfig {

    /**
     * The payment page reports a finished payment; the pay screens take NativeAppEvent as paid.
     */
    public static void callNativeApp(WebView view, String orderId) {
        AppLogger.info(orderId);
        BusProvider.getInstance().post(new NativeAppEvent());
    }
}
