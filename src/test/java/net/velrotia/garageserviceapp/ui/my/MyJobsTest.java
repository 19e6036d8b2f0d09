/*
 * Robolectric tests for the "my" tab and the screens it leads to. They cover profile rows whose
 * text, visibility and target follow centre fields in the backend data, the customer-service and
 * shop-staff lists with dial and chat buttons, and settings with agreement pages, logout,
 * notification switches, about, password change and version check. Most tests log in, open the
 * tab, click a row and take the started activity with next. Some tests edit backend.db and reload
 * to reach the other branch of a rule. Logout yields an intent that is passed to the same
 * MainActivity, kept in the main field by openSettings.
 */
package net.velrotia.garageserviceapp.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allenliu.versionchecklib.v2.ui.UIActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import net.velrotia.chaim.event.MessageEvent;
import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.service.AppUpdateService;
import net.velrotia.garageserviceapp.ui.login.LoginActivity;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.ui.receiving.PayHtmlActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class MyJobsTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The user name appearing is taken as the sign that the profile request has loaded.
     */
    private MainActivity openMyTab() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.btn_container_my));
        waitFor(() -> text(main, R.id.tv_user_name).equals("王建国"));
        return main;
    }

    /**
     * Set only by openSettings. The logout and password tests later pass their login intent to
     * this MainActivity. It stays null in tests that call openMyTab directly.
     */
    private MainActivity main;

    private MySystemActivity openSettings() throws Exception {
        main = openMyTab();
        click(main.findViewById(R.id.rl_system));
        return next(main, MySystemActivity.class);
    }

    /** The logout LoginUtil starts reaches the single MainActivity as a new intent. */
    private static void deliverNewIntent(MainActivity main, Intent intent) throws Exception {
        // Activity.onNewIntent is protected, so reflection with setAccessible is used to call it
        // from the test.
        java.lang.reflect.Method m = MainActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        m.setAccessible(true);
        m.invoke(main, intent);
    }

    @Test
    public void profileShowsTheCentreAndRowsFollowTheStatusRules() throws Exception {
        MainActivity main = openMyTab();
        // These checks use the seeded centre data: guarantor status approved ("已审核"), one pending
        // item, and the interest-relief tip hidden.
        assertEquals("城东服务站", text(main, R.id.tv_user_station));
        assertEquals("¥1280.50", text(main, R.id.tv_bussiness_commission));
        assertEquals("已审核", text(main, R.id.tv_guazhangdanbao_tips));
        assertEquals("1", text(main, R.id.tv_guazhangshenti_tips));
        assertEquals(View.GONE, main.findViewById(R.id.tv_lixijianmian_tips).getVisibility());

        // With the approved status, the guarantor row opens KeepAccountMainActivity with
        // isCanDrawMoney set to true.
        click(main.findViewById(R.id.rl_guazhangdanbao));
        Intent it = shadowOf(main).getNextStartedActivity();
        assertTrue(it.getComponent().getClassName().endsWith("KeepAccountMainActivity"));
        assertTrue(it.getBooleanExtra("isCanDrawMoney", false));
        click(main.findViewById(R.id.rl_yewuticheng));
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("MyBusiCommissionActivity"));
        click(main.findViewById(R.id.rll_lixijianmian));
        // The interest-relief row only shows a "not yet open" toast.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        // Setting the guarantor status to unOpen and canBindCard to false changes the other
        // branch. Leaving the tab and coming back makes the profile load again, so the tip becomes
        // an apply prompt and the bank-card row is hidden.
        backend.db.getAsJsonObject("center").addProperty("hangupGuarantorStatus", "unOpen");
        backend.db.getAsJsonObject("center").addProperty("canBindCard", false);
        click(main.findViewById(R.id.btn_container_main));
        click(main.findViewById(R.id.btn_container_my));
        waitFor(() -> text(main, R.id.tv_guazhangdanbao_tips).equals("点击申请开通"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_yinhangka).getVisibility());
        click(main.findViewById(R.id.rl_guazhangdanbao));
        it = shadowOf(main).getNextStartedActivity();
        assertTrue(it.getComponent().getClassName().endsWith("KeepAccountApplyForActivity"));
        // The apply screen receives hangupGuarantorConfig as a serializable list inside the data
        // bundle, two entries with the seeded backend, plus type "1".
        assertEquals(2, ((List<?>) it.getBundleExtra("data").getSerializable("hangupGuarantorConfig")).size());
        assertEquals("1", it.getStringExtra("type"));
    }

    @Test
    public void customerServiceListsTheOnlineStaffWithDialAndChat() throws Exception {
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.rl_kefu));
        MyCustomerServiceActivity service = next(main, MyCustomerServiceActivity.class);
        ListView list = service.findViewById(R.id.ll_my_customer);
        // The staff names and phone numbers are both shown as row texts.
        List<String> shown = texts(list);
        assertTrue(shown.containsAll(java.util.Arrays.asList("客服小李", "4000000001", "客服小赵", "4000000002")));
        // getChildAt indexes laid-out rows in list order. Calling from the second row dials its
        // own number as a tel: URI, and chatting from the first row passes that staff member's IM
        // identify.
        click(list.getChildAt(1).findViewById(R.id.iv_service_call_a));
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000002", dial.getDataString());
        click(list.getChildAt(0).findViewById(R.id.iv_service_chat_a));
        assertEquals("kefu01", shadowOf(service).getNextStartedActivity().getStringExtra("identify"));
    }

    @Test
    public void shopInfoShowsTheStationAndItsStaff() throws Exception {
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.rl_xinxi));
        MyShopInfoActivity shop = next(main, MyShopInfoActivity.class);
        assertEquals("城东服务站", text(shop, R.id.tv_mystation_name));
        assertEquals("负责人：王建国 | 13800000001", text(shop, R.id.tv_name));
        ListView list = shop.findViewById(R.id.ll_my_shop_staff);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("李店长", "店长", "周采购", "采购", "13900000002")));
        // Same row pattern as customer service: the call button uses the row's phone number and
        // the chat button uses the row's IM identify.
        click(list.getChildAt(0).findViewById(R.id.iv_service_call_a));
        assertEquals("tel:13900000001", shadowOf(shop).getNextStartedActivity().getDataString());
        click(list.getChildAt(1).findViewById(R.id.iv_service_chat_a));
        assertEquals("shop02", shadowOf(shop).getNextStartedActivity().getStringExtra("identify"));
    }

    @Test
    public void settingsShowTheVersionOpenTheAgreementsAndLogOut() throws Exception {
        MySystemActivity settings = openSettings();
        // The version label is built from the app's version name, here 1.0.
        assertEquals("当前版本：V1.0", text(settings, R.id.tv_version_num));
        settings.findViewById(R.id.tv_zhengce).performClick();
        PayHtmlActivity page = next(settings, PayHtmlActivity.class);
        // The page's WebView is found by walking the decor view, and its last loaded URL is the
        // policy page.
        android.webkit.WebView web = (android.webkit.WebView) findWebView(page.getWindow().getDecorView());
        assertEquals("https://www.app-host.example/article/content/m/201911/523/1.html", shadowOf(web).getLastLoadedUrl());

        // Logout first asks for confirmation in a MaterialDialog. The positive button clears the
        // stored user id and the IM login user, then starts an intent whose from extra is
        // loginNormal.
        click(settings.findViewById(R.id.rl_login_out));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(screen(settings).contains("确定要退出登录吗？"));
        click(confirm.getActionButton(DialogAction.POSITIVE));
        Intent out = shadowOf(settings).getNextStartedActivity();
        assertEquals("loginNormal", out.getStringExtra("from"));
        assertEquals("", LoginUtil.getUserId());
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // Passing that intent to the MainActivity makes it start LoginActivity and finish itself.
        deliverNewIntent(main, out);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyDialogLinksOpenTheAgreementPages() throws Exception {
        // Launching the splash shows the privacy dialog. Its content text carries two clickable
        // spans.
        net.velrotia.garageserviceapp.ui.login.SplashActivity splash = launch(net.velrotia.garageserviceapp.ui.login.SplashActivity.class, null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        // The spans are sorted by their start offset, so index 0 is the first link in the text
        // (the registration agreement) and index 1 is the second (the privacy policy), matching
        // the urls array.
        java.util.Arrays.sort(links, (x, y) -> text.getSpanStart(x) - text.getSpanStart(y));
        String[] urls = {"https://www.vendor.example/article/content/m/201911/524/1.html", "https://www.vendor.example/article/content/m/201911/523/1.html"};
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "《注册协议》" : "《隐私政策》", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Each link click starts a PayHtmlActivity from the splash, and the page loads the
            // matching URL.
            links[i].onClick(content);
            PayHtmlActivity page = next(splash, PayHtmlActivity.class);
            assertEquals(urls[i], shadowOf((android.webkit.WebView) findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        }
    }

    /**
     * Depth-first search of the view tree. It returns the first WebView met, or null when the tree
     * has none.
     */
    private static View findWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void notificationSettingsAreStoredAndHonouredOnANewMessage() throws Exception {
        launch(net.velrotia.garageserviceapp.ui.login.SplashActivity.class, null);
        MySystemActivity settings = openSettings();
        click(settings.findViewById(R.id.rl_notice_setting));
        MySystemNoticeActivity notice = next(settings, MySystemNoticeActivity.class);
        // One click turns notices off. The stored voice flag also becomes false and the voice row
        // is hidden.
        click(notice.findViewById(R.id.rl_is_notice));
        assertFalse(LoginUtil.getSysNotice());
        assertFalse(LoginUtil.getSysVoice());
        assertEquals(View.GONE, notice.findViewById(R.id.rl_is_voice).getVisibility());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // With notices off, an incoming message posts no notification and does not vibrate.
        arrive("kefu01", "你好，订单已处理");
        assertEquals(0, shadowOf(nm).size());
        assertFalse(shadowOf(vibrator).isVibrating());

        // Turning notices back on and switching vibration off leads to exactly one notification,
        // whose android.text extra (the notification body) is the message text, and still no
        // vibration.
        click(notice.findViewById(R.id.rl_is_notice));
        click(notice.findViewById(R.id.rl_is_shock));
        assertTrue(LoginUtil.getSysNotice());
        assertFalse(LoginUtil.getSysShock());
        arrive("kefu02", "请确认到货");
        assertEquals(1, shadowOf(nm).size());
        assertEquals("请确认到货", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /** Another IM user sends a text; the SDK then hands the received copy to the app's message listener. */
    private static void arrive(String from, String text) {
        TIMManager im = TIMManager.getInstance();
        // The current login user and the signature stored under "tecentSign" are saved first. The
        // sender has to log in in their place, and the app user is logged back in with them
        // afterwards so later steps run as that user.
        String me = im.getLoginUser();
        String sig = (String) PreferenceUtils.getParam(RuntimeEnvironment.getApplication(), "tecentSign", "");
        // Both callbacks ignore the result: the login outcome is not checked here.
        TIMCallBack none = new TIMCallBack() {
            public void onError(int code, String msg) {
            }

            public void onSuccess() {
            }
        };
        im.login(from, "sig", none);
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // Sent to the app user's C2C conversation while logged in as the sender. The null callback
        // means the send result is not observed.
        im.getConversation(TIMConversationType.C2C, me).sendMessage(msg, null);
        im.login(me, sig, none);
        // After switching back, the latest single message of the conversation with the sender is
        // fetched and passed to MessageEvent.onNewMessages.
        im.getConversation(TIMConversationType.C2C, from).getMessage(1, null, new com.tencent.imsdk.TIMValueCallBack<List<TIMMessage>>() {
            public void onError(int code, String desc) {
            }

            public void onSuccess(List<TIMMessage> got) {
                MessageEvent.getInstance().onNewMessages(got);
            }
        });
        // Runs the work that delivery posted to the main thread, such as building a notification,
        // before the caller asserts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        MySystemActivity settings = openSettings();
        click(settings.findViewById(R.id.rl_setting_about));
        MySystemAboutActivity about = next(settings, MySystemAboutActivity.class);
        // The about screen shows the bare version name, without the "V" prefix the settings label
        // uses.
        assertEquals("1.0", text(about, R.id.tv_version));
        assertTrue(screen(about).contains("关于示例应用"));
    }

    @Test
    public void changingThePasswordNeedsSixCharactersAndTheSmsCode() throws Exception {
        MySystemActivity settings = openSettings();
        click(settings.findViewById(R.id.rl_edit_password));
        MyPasswordEditActivity edit = next(settings, MyPasswordEditActivity.class);
        // Requests an SMS code. The test continues once the "code sent" toast appears, then reads
        // the code the backend stored for PHONE.
        click(edit.findViewById(R.id.getCodeBtn));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.verifyCodeText)).setText(backend.db.getAsJsonObject("smsCodes").get(PHONE).getAsString());
        ((EditText) edit.findViewById(R.id.newPasswordEdit)).setText("abcde");
        ((EditText) edit.findViewById(R.id.repeatPasswordEdit)).setText("abcde");
        // A five-character password is refused with a "minimum 6 characters" toast, and the
        // activity stays open.
        click(edit.findViewById(R.id.submitBtn));
        assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.newPasswordEdit)).setText("abcdef1");
        ((EditText) edit.findViewById(R.id.repeatPasswordEdit)).setText("abcdef1");
        // Seven characters pass. The activity finishes, the backend user's password is replaced,
        // the user id is cleared, and an intent with from set to login is started.
        click(edit.findViewById(R.id.submitBtn));
        waitFor(edit::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef1", backend.user().get("password").getAsString());
        Intent out = shadowOf(edit).getNextStartedActivity();
        assertEquals("login", out.getStringExtra("from"));
        assertEquals("", LoginUtil.getUserId());
        // The same path as logout: the MainActivity kept by openSettings receives the intent and
        // opens LoginActivity.
        deliverNewIntent(main, out);
        next(main, LoginActivity.class);
    }

    @Test
    public void versionCheckShowsAForcedUpdateOrSaysThereIsNone() throws Exception {
        MySystemActivity settings = openSettings();
        click(settings.findViewById(R.id.rl_version_check));
        // Services started earlier, for example during login, are skipped until the one carrying
        // the isShowDialog extra is found.
        Intent check = shadowOf(settings).getNextStartedService();
        while (!check.hasExtra("isShowDialog")) {
            check = shadowOf(settings).getNextStartedService();
        }
        assertTrue(check.getBooleanExtra("isShowDialog", false));
        // The update service is built and run by hand with that intent. Against the seeded version
        // record it ends with the "no update available" toast.
        Robolectric.buildService(AppUpdateService.class, check).create().startCommand(0, 1);
        waitFor(() -> "暂无版本更新".equals(ShadowToast.getTextOfLatestToast()));

        // Raising versionNum to 2 with forcedUpdate "true" makes the next run start the update
        // library's UIActivity. Its dialog shows the new name and remark, cannot be cancelled, and
        // hides its cancel button.
        JsonObject v = backend.db.getAsJsonObject("appVersion");
        v.addProperty("versionNum", 2);
        v.addProperty("versionName", "2.0");
        v.addProperty("forcedUpdate", "true");
        v.addProperty("remark", "修复了若干问题");
        v.addProperty("downUrl", backend.url() + "/app.apk");
        Robolectric.buildService(AppUpdateService.class, check).create().startCommand(0, 2);
        // Waits until an activity start is pending before next takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UIActivity ui = next(settings, UIActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(screen(ui).containsAll(java.util.Arrays.asList("2.0", "修复了若干问题")));
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(View.GONE, d.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
    }
}
