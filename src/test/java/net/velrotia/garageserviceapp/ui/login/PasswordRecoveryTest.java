/*
 * Drives the forgotten-password flow across three screens: the login screen opens the recovery
 * screen, a captcha check leads to the SMS screen, and the new password is then used to log in.
 * The SMS code is read back from the backend's `smsCodes` table rather than typed from a message.
 * The `login` activity stays open throughout and is reused for the final login, so the order of
 * the `finish` checks matters.
 */
package net.velrotia.garageserviceapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.util.CaptchaUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordRecoveryTest extends AppTest {

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCodeThenLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.forgetPasswordText));
        // `next` hands back the screen started from `login` as a `MyPasswordGetActivity`, and the
        // rest of the first step works on that instance.
        MyPasswordGetActivity get = next(login, MyPasswordGetActivity.class);
        ((EditText) get.findViewById(R.id.phoneText)).setText(PHONE);
        ((EditText) get.findViewById(R.id.verifyCodeText)).setText(CaptchaUtil.getInstance().getCode() + "x");
        click(get.findViewById(R.id.nextBtn));
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) get.findViewById(R.id.verifyCodeText)).setText(CaptchaUtil.getInstance().getCode().toLowerCase());
        click(get.findViewById(R.id.nextBtn));
        // `peekNextStartedActivity` only looks without consuming, so the intent is still there for
        // `next` on the following line.
        waitFor(() -> shadowOf(get).peekNextStartedActivity() != null);
        MyPasswordGetInitActivity init = next(get, MyPasswordGetInitActivity.class);
        // The SMS code exists in `smsCodes` only after the send succeeds, so reading it before
        // this toast would find nothing.
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) init.findViewById(R.id.verifyCodeText)).setText(backend.db.getAsJsonObject("smsCodes").get(PHONE).getAsString());
        ((EditText) init.findViewById(R.id.newPasswordEdit)).setText("forgot99");
        ((EditText) init.findViewById(R.id.repeatPasswordEdit)).setText("forgot98");
        click(init.findViewById(R.id.submitBtn));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) init.findViewById(R.id.repeatPasswordEdit)).setText("forgot99");
        click(init.findViewById(R.id.submitBtn));
        waitFor(init::isFinishing);
        // A successful reset closes both recovery screens but leaves `login` running, which is why
        // the test can go on typing into it.
        assertTrue(get.isFinishing());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("forgot99");
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
    }

    /**
     * Local helper that returns the Robolectric activity shadow, because this file has no static
     * import of `Shadows.shadowOf`.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(android.app.Activity a) {
        return org.robolectric.Shadows.shadowOf(a);
    }
}
