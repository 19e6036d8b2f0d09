package net.velrotia.garageserviceapp.util;

import android.app.Activity;
import android.content.Intent;

import net.velrotia.garageserviceapp.AdminApplication;

/**
 * Keeps the application's current activity and starts screens from it.
 */
public class ActivityLauncher {

    public static void apply(Activity activity) {
        AdminApplication.getInstance().setCurrentActivity(activity);
    }

    public static void start(Class<?> cls) {
        Activity current = AdminApplication.getInstance().getCurrentActivity();
        current.startActivity(new Intent(current, cls));
    }

    /**
     * Nothing to set up before a caller starts a screen with its own Intent.
     */
    public static void prepare() {
    }
}
