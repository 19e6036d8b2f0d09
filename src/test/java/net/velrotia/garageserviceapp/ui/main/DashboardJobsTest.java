/*
 * Exercises the main dashboard after login: badge counts and pull-to-refresh, the tiles and the
 * date-ranged links, the auto-scrolling banner, the business-change and merchant-info dialogs, the
 * disabled-account logout, and the IM notice list. Each test prepares the shared `backend.db` JSON
 * before logging in, so the screens load the changed data. Dialogs are found by a view they
 * contain through `shown`. Started activities are read from the Robolectric shadow queue, and
 * reading an intent removes it, so each click is followed by exactly one read.
 */
package net.velrotia.garageserviceapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.login.LoginActivity;
import net.velrotia.garageserviceapp.ui.message.SystemMessageActivity;
import net.velrotia.garageserviceapp.ui.my.MyShopPerfectActivity;
import net.velrotia.garageserviceapp.ui.my.MyShopPerfectGetCodeActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class DashboardJobsTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the decor view so that views outside the content layout can also be found.
     */
    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so repeated calls walk through the
     * started screens one by one. The greedy `.*\.` keeps only the part after the last dot, so
     * `net.x.ui.InquiryListActivity` and `.ui.InquiryListActivity` both become
     * `InquiryListActivity`. Returns `null` when nothing was started.
     */
    private static String nextClass(MainActivity main) {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The shown dialog that holds the view. */
    private static Dialog shown(int id) {
        // Walks the shown dialogs in the order Robolectric lists them and returns the first one
        // still showing that contains the view. It returns `null` when none does, which is what
        // `noBusinessChangeShowsNoNotice` relies on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** Sends a business notice as the IM account of that business, as its server would. */
    private static void notice(String from, String data, String desc) {
        TIMManager im = TIMManager.getInstance();
        // Callback that ignores both results, since the sender's login and logout only bracket the
        // send.
        TIMCallBack none = new TIMCallBack() {
            public void onError(int code, String msg) {
            }

            public void onSuccess() {
            }
        };
        im.login(from, "sig", none);
        // Sends to the C2C conversation with `admin1001`, the account the tests log in as. `data`
        // and `desc` go into a `CustomMessage`, and the third argument is empty.
        im.getConversation(TIMConversationType.C2C, "admin1001").sendMessage(new CustomMessage(data, desc, "").getMessage(), null);
        im.logout(none);
    }

    @Test
    public void tilesOpenTheirScreensAndPullToRefreshReloads() throws Exception {
        MainActivity main = loginToMain();
        // `tv_order_num` reaching `3` shows the home data has arrived before the badges are read.
        waitFor(() -> text(main, R.id.tv_order_num).equals("3"));
        // each badge counts the records of the pending tab of the list it opens
        int[] badges = {R.id.tv_xunhuo_num, R.id.tv_dingdan_num, R.id.tv_tuihuo_num, R.id.tv_jushou_num, R.id.tv_guazhang_num,
                R.id.tv_receiving_num, R.id.tv_my_return_num};
        String[] counts = {"1", "2", "1", "1", "2", "2", "2"};
        for (int i = 0; i < badges.length; i++) {
            assertEquals(counts[i], text(main, badges[i]));
        }
        // Turning the second order reject into `waitAudit` and the first order return into
        // `garageConfirmed` should move the pending counts from 1 to 2 and from 1 to 0 once
        // refreshed.
        backend.list("orderRejects").get(1).getAsJsonObject().addProperty("status", "waitAudit");
        backend.list("orderReturns").get(0).getAsJsonObject().addProperty("status", "garageConfirmed");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // `SwipeRefreshLayout` has no public getter for its listener, so the private `mListener`
        // field is read by reflection and called as a real pull would.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        waitFor(() -> text(main, R.id.tv_jushou_num).equals("2"));
        // A count of zero hides the return badge (`GONE`) rather than showing `0`.
        assertEquals(View.GONE, main.findViewById(R.id.tv_tuihuo_num).getVisibility());

        int[] tiles = {R.id.rl_inquiry, R.id.rl_dingdan, R.id.rl_tuihuodan, R.id.rl_jushou, R.id.rl_guazhang, R.id.rl_my_qixiuzhan,
                R.id.iv_main_minglu, R.id.rl_my_collectin, R.id.rl_my_receiving, R.id.rl_my_return, R.id.rl_register, R.id.rl_service_form};
        String[] screens = {"InquiryListActivity", "OrderNormalListActivity", "OrderReturnListActivity", "OrderRejectListActivity",
                "ChargeupListActivity", "MyGarageListActivity", "SupplierCatalogActivity", "CollectinListActivity", "ReceivingListActivity",
                "ReceivingReturnActivity", "RegisterListActivity", "ServiceFormListActivity"};
        // `tiles` and `screens` pair by index, so the two arrays must stay the same length and in
        // the same order.
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            assertEquals(screens[i], nextClass(main));
        }
        // Today's midnight in milliseconds is built from the start date shown on screen plus `
        // 00:00:00`. The ranged links must pass that same value as both ends of the range.
        long today = net.velrotia.garageserviceapp.util.DateUtil.dateTimeFormat.parse(text(main, R.id.tv_start_date) + " 00:00:00").getTime();
        int[] ranged = {R.id.ll_from_inquiry, R.id.ll_from_order, R.id.tv_form_info};
        String[] rangedScreens = {"InquiryListActivity", "OrderNormalListActivity", "MyFormListActivity"};
        for (int i = 0; i < ranged.length; i++) {
            click(main.findViewById(ranged[i]));
            Intent it = shadowOf(main).getNextStartedActivity();
            assertTrue(it.getComponent().getClassName().endsWith(rangedScreens[i]));
            // The default `-1` makes a missing extra fail instead of matching.
            assertEquals(today, it.getLongExtra("startDate", -1));
            assertEquals(today, it.getLongExtra("endDate", -1));
            assertNull(it.getStringExtra("stationUserId"));
        }
    }

    @Test
    public void bannerPagesByItselfAndATargetOpensTheWebPage() throws Exception {
        MainActivity main = loginToMain();
        ViewPager pager = main.findViewById(R.id.autoScrollViewPager);
        waitFor(() -> pager.getAdapter() != null);
        // Two dots means the banner data holds two pages.
        assertEquals(2, ((android.widget.RadioGroup) main.findViewById(R.id.dotsGroup)).getChildCount());
        int first = pager.getCurrentItem();
        // Waiting until the current item differs from the first one proves the pager turns pages
        // without any touch.
        waitFor(() -> pager.getCurrentItem() != first);
        int opened = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.imageView).performClick();
            Intent it = shadowOf(main).getNextStartedActivity();
            if (it != null) {
                assertEquals("/hot/1.html", it.getStringExtra("url"));
                opened++;
            }
        }
        // At least one page, but not every page, must open the web page, so the banner data has to
        // mix pages with and without a target.
        assertTrue(opened > 0 && opened < pager.getChildCount());
    }

    @Test
    public void businessChangeNoticeOffersPhoneDownloadAndWithdrawal() throws Exception {
        // `isShowNotice` on `myBusinessChange` makes the dashboard show the notice dialog right
        // after login.
        backend.db.getAsJsonObject("myBusinessChange").addProperty("isShowNotice", true);
        MainActivity main = loginToMain();
        waitFor(() -> shown(R.id.tv_phone) != null);
        Dialog d = shown(R.id.tv_phone);
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_content).contains("¥1520.50"));
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_content_canout).contains("¥1200.00"));
        // The dialog cannot be dismissed with back, so the user has to act on one of its buttons.
        assertFalse(shadowOf(d).isCancelable());
        click(d.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(d.findViewById(R.id.tv_goto_kuaizhun));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The download button opens the URL directly instead of starting an app screen.
        assertEquals("https://www.app-host.example/kz.apk", open.getDataString());
        click(d.findViewById(R.id.tv_goto_withdrawal));
        assertEquals("WithdrawCashActivity", nextClass(main));
    }

    @Test
    public void noBusinessChangeShowsNoNotice() throws Exception {
        backend.db.remove("myBusinessChange");
        MainActivity main = loginToMain();
        waitFor(() -> text(main, R.id.tv_order_num).equals("3"));
        // After the data has loaded, the test waits another 500 ms so that a late dialog would
        // have had time to appear before absence is checked.
        long start = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - start > 500);
        assertNull(shown(R.id.tv_phone));
        assertFalse(main.isFinishing());
    }

    @Test
    public void merchantInfoPromptChecksTheSmsCodeAndOpensTheForm() throws Exception {
        JsonObject home = backend.db.getAsJsonObject("home");
        home.addProperty("showFulfillFcInfo", true);
        home.addProperty("citicFulfillInfo", "请完善商户信息");
        // The shop id and name set here must come back unchanged in the saved form record and in
        // the form's name field.
        home.addProperty("citicShopId", 88001L);
        home.addProperty("citicShopName", "城东汽配");
        MainActivity main = loginToMain();
        waitFor(() -> shown(R.id.btn_submit) != null);
        assertEquals("请完善商户信息", text(shown(R.id.btn_submit).getWindow().getDecorView(), R.id.tv_content));
        click(shown(R.id.btn_submit).findViewById(R.id.btn_submit));
        MyShopPerfectGetCodeActivity code = next(main, MyShopPerfectGetCodeActivity.class);
        // The phone is shown masked: `13800000009` appears as `138****0009`.
        assertTrue(screen(code).contains("138****0009"));
        // Submitting with no code must leave the screen open.
        click(code.findViewById(R.id.submitBtn));
        assertFalse(code.isFinishing());
        click(code.findViewById(R.id.getCodeBtn));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.verifyCodeText)).setText("000000x");
        click(code.findViewById(R.id.submitBtn));
        waitFor(() -> "校验失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.verifyCodeText)).setText(backend.db.getAsJsonObject("smsCodes").get("13800000009").getAsString());
        click(code.findViewById(R.id.submitBtn));
        waitFor(code::isFinishing);
        MyShopPerfectActivity form = next(code, MyShopPerfectActivity.class);
        assertEquals("城东汽配", text(form, R.id.et_shop_name));
        pickItem(form, R.id.tv_select_shop_type, 1);
        pickItem(form, R.id.tv_select_shop_credentials_type, 0);
        ((EditText) form.findViewById(R.id.et_shop_credentials_num)).setText("91330100MA2000001X");
        ((EditText) form.findViewById(R.id.et_shop_legal_name)).setText("李四");
        // With the type, number and name filled but no photos, the form refuses to go on and asks
        // for the ID images.
        click(form.findViewById(R.id.btn_next));
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_card_num)).setText("330102198001010011");
        photo(form, R.id.iv_shop_cre_img, R.id.iv_shop_cre_img_del);
        photo(form, R.id.iv_card_face_img, R.id.iv_card_face_img_del);
        click(form.findViewById(R.id.btn_next));
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.list("myCiticInfos").get(0).getAsJsonObject();
        assertEquals(88001L, saved.get("citicShopId").getAsLong());
        assertEquals("李四", saved.get("legalName").getAsString());
        assertTrue(saved.get("credentialsImg").getAsString().startsWith("/upload/"));
        // A successful submit clears `showFulfillFcInfo` in the backend, so the prompt would not
        // come back on the next login.
        assertFalse(backend.db.getAsJsonObject("home").get("showFulfillFcInfo").getAsBoolean());
    }

    /**
     * Opens the chooser for `field`, clicks entry `item` in the latest `AlertDialog` and idles the
     * looper so the choice reaches the field, then checks that the field is no longer empty.
     */
    private static void pickItem(android.app.Activity a, int field, int item) {
        click(a.findViewById(field));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(text(a, field).isEmpty());
    }

    /** Picks a picture from the album, as the gallery would answer. */
    private static void photo(android.app.Activity a, int image, int delete) throws Exception {
        click(a.findViewById(image));
        click(shown(R.id.tv_album).findViewById(R.id.tv_album));
        // The intent sent to the gallery is captured so the result can be delivered against that
        // same request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        java.io.File f = java.io.File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // Writes a real 40×30 PNG, so that code decoding the chosen file finds a valid image.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        // The image view's tag is set only once the picture has been taken in, and the delete
        // button then becomes visible.
        waitFor(() -> a.findViewById(image).getTag() != null);
        assertEquals(View.VISIBLE, a.findViewById(delete).getVisibility());
    }

    @Test
    public void disabledAccountIsLoggedOutToLogin() throws Exception {
        // `adminDisabled` lets the login succeed but makes `MainActivity` reject the account after
        // it opens.
        backend.db.getAsJsonObject("home").addProperty("adminDisabled", true);
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        waitFor(() -> "账号已被禁用".equals(ShadowToast.getTextOfLatestToast()));
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals("loginNormal", again.getStringExtra("from"));
        // The user id is already cleared before the login screen is shown again.
        assertEquals("", LoginUtil.getUserId());
        // The intent `MainActivity` started for itself is delivered by hand through `onNewIntent`,
        // and that is what sends it on to the login screen and finishes it.
        main.onNewIntent(again);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("账号已被禁用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesListBusinessConversationsAndOpenWhatTheMessageNames() throws Exception {
        // Two notices come from `purchaseorder`, one with a supplier order id and one with a
        // reject id, and one comes from `logistics`. All are sent before login, so the list must
        // load them as existing conversations.
        notice("purchaseorder", "{\"title\":\"采购单已发货\",\"businessType\":\"purchaseOrder\",\"params\":{\"supplierOrderId\":\"9001\"}}", "\"采购单9001已发货\"");
        notice("purchaseorder", "{\"title\":\"采购单被拒收\",\"businessType\":\"purchaseOrder\",\"params\":{\"rejectId\":\"6001\"}}", "采购单9002被拒收");
        notice("logistics", "{\"title\":\"物流到货\",\"businessType\":\"logistics\",\"params\":{\"action\":\"openSpShipOrderList\"}}", "物流单已到货");
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.btn_container_notice));
        ListView list = main.findViewById(R.id.frag_message_list);
        // The list shows the latest notice of each conversation, so the `purchaseorder` row
        // carries the reject notice rather than the shipping one.
        waitFor(() -> texts(list).contains("采购单9002被拒收") && texts(list).contains("物流单已到货"));
        int row = -1;
        // Only rows that have a child view are checked; if several rows match, the last one wins,
        // and `row` stays -1 when none matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getChildAt(i) != null && texts(list.getChildAt(i)).contains("采购单9002被拒收")) {
                row = i;
            }
        }
        list.performItemClick(list.getChildAt(row), row, row);
        SystemMessageActivity sys = next(main, SystemMessageActivity.class);
        RecyclerView rv = sys.findViewById(R.id.recyclerview);
        waitFor(() -> screen(sys).contains("采购单被拒收") && screen(sys).contains("采购单9001已发货"));
        assertTrue(screen(sys).contains("采购单"));
        // Clicks every message that has a content layout. Each message opens a detail screen
        // chosen by its params, and two intents are then expected.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View content = rv.getChildAt(i).findViewById(R.id.messageLayout);
            if (content != null) {
                click(content);
            }
        }
        Intent a = shadowOf(sys).getNextStartedActivity(), b = shadowOf(sys).getNextStartedActivity();
        // The intents are compared as a set of `screen:orderId`, because the order of rows on
        // screen is not fixed. `supplierOrderId` leads to the normal order detail and `rejectId`
        // to the reject detail, and both ids arrive as `orderId`.
        java.util.Set<String> opened = new java.util.HashSet<>(java.util.Arrays.asList(
                a.getComponent().getClassName().replaceAll(".*\\.", "") + ":" + a.getStringExtra("orderId"),
                b.getComponent().getClassName().replaceAll(".*\\.", "") + ":" + b.getStringExtra("orderId")));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("OrderNormalDetailActivity:9001", "OrderRejectDetailActivity:6001")), opened);
    }
}
