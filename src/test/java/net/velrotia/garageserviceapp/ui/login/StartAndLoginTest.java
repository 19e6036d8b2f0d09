/*
 * Covers the start-up and login paths: the splash privacy dialog and storage permission, refusal,
 * a normal login into `MainActivity`, refused logins, and the forced password change on first
 * login. Each test either launches a screen itself or uses the inherited `loginToMain`, and it
 * changes the backend's user record before acting when it needs a special account state. Looper
 * idling and the permission callback are driven by hand, because the test controls time and
 * answers.
 */
package net.velrotia.garageserviceapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartAndLoginTest extends AppTest {

    @Test
    public void firstStartAsksForPrivacyThenStorageThenOpensLogin() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(screen(splash).toString().contains("同意"));
        privacy.findViewById(R.id.tv_ok).performClick();
        // Agreeing flips the stored `velrotiaPrivacy` flag to `false`; the default passed here is
        // `true`, so a missing key would fail the check.
        assertEquals(false, PreferenceUtils.getParam(splash, "velrotiaPrivacy", true));

        // Advancing the main looper by one second lets the delayed step after the dialog run, and
        // that step is what requests the permission.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted first and the result callback is then called directly, so the
        // activity sees a granted state both in the result array and if it queries the permission
        // afterwards.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logsInWithTheSeedAccountAndSignsInToIm() throws Exception {
        MainActivity main = loginToMain();
        assertEquals("1001", PreferenceUtils.getParam(main, "userId", ""));
        // The stored IM signature has to begin with `sig-admin1001`, which ties the IM sign-in to
        // user `1001`.
        assertTrue(((String) PreferenceUtils.getParam(main, "tecentSign", "")).startsWith("sig-admin1001"));
        String kept = (String) PreferenceUtils.getParam(main, "password", "");
        // The saved password must be present but must not contain the plain `PASSWORD`, so an
        // empty value fails this check, and so does one stored as typed.
        assertFalse(kept.isEmpty() || kept.contains(PASSWORD));
    }

    @Test
    public void wrongPasswordOrLockedAccountIsRefusedAndShortPhoneKeepsButtonOff() {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText("1380000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        // With the full phone number the button works, and the wrong password must bring the
        // name-or-password error without closing the screen.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The lock flag is set on the backend user as the string `"true"`; the retry with the
        // correct password must then be refused as locked.
        backend.user().addProperty("isLocked", "true");
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "账号被锁定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void firstLoginAsksForNewPasswordTwice() throws Exception {
        // `initPass` on the user makes the login stop at a dialog that asks for a new password
        // entered twice, instead of going straight on.
        backend.user().addProperty("initPass", true);
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.passwordEditText)).setText("newpass1");
        ((EditText) pop.findViewById(R.id.passwordEditConfrimText)).setText("newpass1");
        pop.findViewById(R.id.toEditPasswordBtn).performClick();
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        // The backend record must now hold the new password, so the dialog's button has to save it
        // before `MainActivity` opens.
        assertEquals("newpass1", backend.user().get("password").getAsString());
    }
}
