/*
 * Exercises the receiving list and what branches off it, against the fake backend. open() logs in
 * and waits for the first tab to load, and most tests then tick rows, submit through dialogs, and
 * check both the screen and the changed records in backend.db, found with order(id). The tests
 * cover tab contents and filters, an IM notice that opens the list on its third tab, receiving
 * goods by scan and tick, delivering with a drawn signature that leads to the pay screen, search,
 * and the saved garage order. touch() feeds raw motion events to the signature pad.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.dialog;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.page;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.pickFromPopup;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import com.google.gson.JsonElement;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.ui.message.SystemMessageActivity;
import net.velrotia.garageserviceapp.widget.CollectinConfirmInDialog;
import net.velrotia.garageserviceapp.widget.CollectinSubmitInDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@Config(qualifiers = "w400dp-h4000dp")
public class ReceivingTest extends AppTest {

    /**
     * Fails with ClassCastException if the id is not a TextView inside root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waiting for PO5004 makes sure the first tab has loaded before a test reads it or ticks rows.
     */
    ReceivingListActivity open() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_receiving));
        ReceivingListActivity a = next(main, ReceivingListActivity.class);
        waitFor(() -> texts(page(a, 0)).contains("PO5004"));
        return a;
    }

    /**
     * Uses the current uptime as both down and event time and meta state 0; the event is not
     * recycled after dispatch.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void receivingTabsListOrdersOfTheirStatusWithTotals() throws Exception {
        ReceivingListActivity a = open();
        assertTrue(texts(page(a, 0)).contains("PO5005"));
        assertFalse(texts(page(a, 0)).contains("PO5001"));
        // tv_pkg_num counts the first tab's packages, 3 in the seeded data.
        assertEquals("3", text(page(a, 0), R.id.tv_pkg_num));
        waitFor(() -> texts(page(a, 2)).contains("PO5009") && texts(page(a, 2)).contains("PO5010"));
        assertFalse(texts(page(a, 2)).contains("PO5004"));
        // The second tab lists garages rather than orders, so it is checked by garage names.
        waitFor(() -> texts(page(a, 1)).contains("城北汽修厂") && texts(page(a, 1)).contains("南湖汽修"));
        assertFalse(texts(page(a, 1)).contains("东方快修"));

        // Opening the first filter popup and dismissing it without a choice must leave the list
        // unchanged.
        click(page(a, 0).findViewById(R.id.lly_qxz));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(page(a, 0).findViewById(R.id.lly_gys));
        // Choosing the supplier 利丰 drops PO5005 and keeps PO5004.
        pickFromPopup("利丰");
        waitFor(() -> !texts(page(a, 0)).contains("PO5005"));
        assertTrue(texts(page(a, 0)).contains("PO5004"));
    }

    @Test
    public void logisticsNoticeOpensTheCollectMoneyTab() throws Exception {
        // Logs in to the IM SDK as another user and sends a logistics custom message to admin1001,
        // so the app finds it as a notice after its own login.
        TIMManager im = TIMManager.getInstance();
        im.login("logistics", "sig", new TIMCallBack() {
            public void onError(int code, String msg) {
            }

            public void onSuccess() {
            }
        });
        im.getConversation(TIMConversationType.C2C, "admin1001").sendMessage(new CustomMessage(
                "{\"title\":\"物流到货\",\"businessType\":\"logistics\",\"params\":{\"action\":\"openSpShipOrderList\"}}", "物流单已到货", "").getMessage(), null);
        // Logs out before loginToMain so the app's own IM login is not held up by the sender's
        // session.
        im.logout(null);
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.btn_container_notice));
        ListView notices = main.findViewById(R.id.frag_message_list);
        waitFor(() -> texts(notices).contains("物流单已到货"));
        // Clicks the first notice, which is the only one sent in this test.
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        SystemMessageActivity sys = next(main, SystemMessageActivity.class);
        waitFor(() -> screen(sys).contains("物流到货"));
        click(row(sys.findViewById(R.id.recyclerview), "物流单已到货").findViewById(R.id.messageLayout));
        ReceivingListActivity a = next(sys, ReceivingListActivity.class);
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The message's openSpShipOrderList action opens the list at page index 2, the tab of
        // orders waiting for money.
        assertEquals(2, pager.getCurrentItem());
        // Reads the tab's view from the pager's fragment directly, to check that the page shown is
        // the one holding PO5009 and PO5010.
        View tab = ((TabAdapter) pager.getAdapter()).getItem(2).getView();
        waitFor(() -> texts(tab).contains("PO5009") && texts(tab).contains("PO5010"));
        assertFalse(texts(tab).contains("PO5004"));
    }

    @Test
    public void goodsReceivedByScanAndTickMoveToTheGarageDeliveryTab() throws Exception {
        ReceivingListActivity a = open();
        // Camera permission is granted first, so tapping capture starts the scanner for a result
        // instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(page(a, 0).findViewById(R.id.rl_capture_btn));
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // Hands back the scanned label "SO1004-1" in the "result_string" extra, as the scanner's
        // result would.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_string", "SO1004-1"));
        waitFor(() -> dialog() instanceof CollectinConfirmInDialog && dialog().isShowing());
        click(dialog().findViewById(R.id.tv_confire));

        // Ticking PO5005 opens a label dialog, and all its labels are selected before confirming.
        click(row(page(a, 0), "PO5005").findViewById(R.id.checkLayout));
        Dialog labels = dialog();
        click(labels.findViewById(R.id.cb_select_all));
        click(labels.findViewById(R.id.tv_confire));
        click(page(a, 0).findViewById(R.id.tv_submit));
        assertTrue(dialog() instanceof CollectinSubmitInDialog);
        click(dialog().findViewById(R.id.tv_confire));
        // The empty view shows once both received orders have left the first tab.
        waitFor(() -> page(a, 0).findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        // Order 15 now has the status "UnDeliveried", so it also appears on the garage delivery
        // tab.
        assertEquals("UnDeliveried", order(15).get("status").getAsString());
        // The second tab's summary then counts 2 garages, 3 orders and ¥400.00.
        waitFor(() -> texts(page(a, 1)).contains("共2家") && texts(page(a, 1)).contains("3单"));
        assertTrue(texts(page(a, 1)).contains("¥400.00"));
    }

    @Test
    public void deliveryWithSignatureOffersToCollectTheMoney() throws Exception {
        ReceivingListActivity a = open();
        waitFor(() -> texts(page(a, 1)).contains("城北汽修厂"));
        click(row(page(a, 1), "城北汽修厂"));
        ReceivingGarageDetailActivity garage = next(a, ReceivingGarageDetailActivity.class);
        waitFor(() -> screen(garage).contains("PO5006") && screen(garage).contains("PO5007"));
        // PO5008 belongs to the same garage in the seed data but is not ready to deliver, so it
        // must not be listed.
        assertFalse(screen(garage).contains("PO5008"));

        click(row(garage.findViewById(R.id.recyclerview), "PO5006").findViewById(R.id.checkLayout));
        click(row(garage.findViewById(R.id.recyclerview), "PO5007").findViewById(R.id.checkLayout));
        click(garage.findViewById(R.id.tv_jiaohuo_submit));
        Dialog apply = dialog();
        click(apply.findViewById(R.id.iv_goto_qianming));
        Dialog sign = dialog();
        View pad = sign.findViewById(R.id.iv_canvas);
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        // The first move goes to x = -20, outside the pad's left edge, before coming back inside.
        touch(pad, MotionEvent.ACTION_MOVE, -20, 30);
        touch(pad, MotionEvent.ACTION_MOVE, 80, 50);
        click(sign.findViewById(R.id.tv_confire));
        // The application dialog puts a tag on its signature image only once the drawn signature
        // has been handled, so the wait ends only when a signature is attached.
        waitFor(() -> apply.findViewById(R.id.iv_qianming).getTag() != null);
        click(apply.findViewById(R.id.tv_confire));
        waitFor(() -> dialog() instanceof CollectinSubmitInDialog && dialog().isShowing());
        // Order 16 moves to "UnCollectMoney" and order 17 stores the uploaded signature path,
        // which must start with "/upload/".
        assertEquals("UnCollectMoney", order(16).get("status").getAsString());
        assertTrue(order(17).get("signImg").getAsString().startsWith("/upload/"));
        click(dialog().findViewById(R.id.tv_confire));
        ReceivingPayActivity pay = next(garage, ReceivingPayActivity.class);
        // Confirming the follow-up dialog opens the pay screen for the two delivered orders, with
        // the total shown to one decimal ("¥200.0").
        assertEquals("¥200.0", text(pay.getWindow().getDecorView(), R.id.tv_total_price));
        assertTrue(screen(pay).contains("PO5006") && screen(pay).contains("¥50.00"));
    }

    @Test
    public void searchFindsTheSuppliersOrdersAndOpensTheDetail() throws Exception {
        ReceivingListActivity a = open();
        click(a.findViewById(R.id.shdz_add));
        ReceivingSearchActivity search = next(a, ReceivingSearchActivity.class);
        ((android.widget.EditText) search.findViewById(R.id.tv_search_sn)).setText("利丰");
        click(search.findViewById(R.id.btn_submit));
        ReceivingSearchResultActivity result = next(search, ReceivingSearchResultActivity.class);
        waitFor(() -> screen(result).contains("PO5007") && screen(result).contains("PO5010"));
        assertFalse(screen(result).contains("PO5009"));
        click(row(result.findViewById(R.id.recyclerview), "PO5007").findViewById(R.id.rl_root_view));
        CollectinDetailActivity detail = next(result, CollectinDetailActivity.class);
        waitFor(() -> screen(detail).contains("PO5007"));
        // An order waiting for delivery shows the deliver-and-collect button in its detail.
        assertTrue(detail.findViewById(R.id.tv_submit_with_pay).isShown());
        // a signature stroke that runs past the pad's left edge is still kept
        click(detail.findViewById(R.id.tv_submit_with_pay));
        Dialog apply = dialog();
        click(apply.findViewById(R.id.iv_goto_qianming));
        View pad = dialog().findViewById(R.id.iv_canvas);
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, -20, 30);
        touch(pad, MotionEvent.ACTION_MOVE, 80, 50);
        click(dialog().findViewById(R.id.tv_confire));
        waitFor(() -> apply.findViewById(R.id.iv_qianming).getTag() != null);
    }

    @Test
    public void garagesFollowTheSavedDeliveryOrder() throws Exception {
        // 203 has nothing to deliver, and 201 is not in the saved order, so it comes last
        com.google.gson.JsonArray order = new com.google.gson.JsonArray();
        order.add(203);
        order.add(202);
        // The saved order must be in the backend before open(), because the garage tab reads it
        // while loading.
        backend.db.add("receivingGarageOrder", order);
        ReceivingListActivity a = open();
        waitFor(() -> texts(page(a, 1)).contains("城北汽修厂"));
        List<String> t = texts(page(a, 1));
        // The saved order puts 南湖汽修 ahead of 城北汽修厂.
        assertTrue(t.indexOf("南湖汽修") < t.indexOf("城北汽修厂"));
        // The first tap enters sort mode and shows a drag handle on each row; the second tap saves
        // the order.
        click(page(a, 1).findViewById(R.id.iv_set_sort));
        assertTrue(row(page(a, 1), "南湖汽修").findViewById(R.id.iv_sort).isShown());
        click(page(a, 1).findViewById(R.id.iv_set_sort));
        waitFor(() -> "排序已保存".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The stored order keeps 203 first, then 202, and adds 201, which was not in it, at the
        // end.
        assertEquals("[203,202,201]", backend.db.get("receivingGarageOrder").toString());
    }

    /**
     * Scans the seeded ship orders one by one and returns the first with the matching id, or null,
     * on which the callers' .get(...) would throw.
     */
    com.google.gson.JsonObject order(long id) {
        for (JsonElement e : backend.db.getAsJsonArray("receivingShipOrders")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
