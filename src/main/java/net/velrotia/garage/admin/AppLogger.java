/*
 * Writes info-level messages to Logcat under the fixed tag "AppLogger".
 */
package net.velrotia.garage.admin;

import android.util.Log;

public class AppLogger {

    public static void info(String msg) {
        Log.i("AppLogger", msg);
    }
}
