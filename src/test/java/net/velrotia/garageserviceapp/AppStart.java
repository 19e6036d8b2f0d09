/*
 * Finds the launcher activity through the package manager instead of naming a class, and builds it
 * with Robolectric. It then waits through AppTest.waitFor until the screen shows text, and prints
 * the backend url and each visible text.
 */
package net.velrotia.garageserviceapp;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the backend stand-in, then the manifest's launcher activity; prints what the screen shows. */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        waitFor(() -> !screen(activity).isEmpty());
        System.out.println("Backend stand-in at " + backend.url() + "; " + activity.getClass().getSimpleName() + " shows:");
        for (String text : screen(activity)) {
            System.out.println("  " + text);
        }
    }
}
