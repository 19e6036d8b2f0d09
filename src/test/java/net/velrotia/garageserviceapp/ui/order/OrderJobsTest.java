/*
 * Robolectric tests of the purchase, return and reject order screens opened from the main screen.
 * Each list has status tabs in a ViewPager backed by a TabAdapter, a search screen that starts a
 * result activity, and a detail screen whose chat buttons start MyChatActivity with the
 * counterpart's IM identify. Static helpers select a tab and read its rows, open a recycler row,
 * pick an item in a list dialog and set a date. Some tests edit backend data before logging in so
 * the dashboard or report path leads to a chosen set of orders.
 */
package net.velrotia.garageserviceapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.form.MyFormListActivity;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/**
 * The tall 400 by 2000 dp screen gives lists room to lay out more rows. getChildAt and the text
 * scans only see rows that are laid out.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class OrderJobsTest extends AppTest {

    /** Selects tab i and returns its fragment's rows once the one expected is shown. */
    static List<String> tab(Activity a, int i, String expected) {
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(i).select();
        // The fragment is taken from the adapter at the same index. The wait covers both a
        // not-yet-created view and a page still showing other rows, so the returned texts belong
        // to this tab.
        Fragment f = ((TabAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null && texts(f.getView()).contains(expected));
        return texts(f.getView());
    }

    /**
     * row is a child index among laid-out rows, not an adapter position. The click goes to the
     * row's rl_root_view.
     */
    static void openRow(View root, int row) {
        RecyclerView list = root.findViewById(R.id.recyclerview);
        click(list.getChildAt(row).findViewById(R.id.rl_root_view));
    }

    /**
     * Passes which as both position and id, with a null view. The looper is then idled so the
     * dialog's choice takes effect before the next step.
     */
    static void pickItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickDate(Activity a, int field, Calendar day) {
        click(a.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Moves n calendar days back from now and keeps the current time of day.
     */
    static Calendar daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c;
    }

    @Test
    public void purchaseOrdersByStatusTab() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_dingdan));
        OrderNormalListActivity list = next(main, OrderNormalListActivity.class);
        // Tab 0 shows the purchase order with the price row but not DD20261201002, which only tab
        // 1 holds.
        List<String> rows = tab(list, 0, "DD20261122001");
        assertTrue(rows.contains("DD20261120001"));
        assertTrue(rows.contains("¥450.0"));
        assertFalse(rows.contains("DD20261201002"));
        rows = tab(list, 1, "DD20261201002");
        assertTrue(rows.contains("DD20261125001"));
        assertFalse(rows.contains("DD20261122001"));
    }

    @Test
    public void dashboardOrderBlockOpensTodaysOwnOrdersForStaffWithoutReportRights() throws Exception {
        // With report details not allowed, the dashboard order block opens
        // OrderNormalListActivity. Its tab 2 shows DD20261201001 and DD20261201003 but neither
        // DD20261201002 nor DD20261125001.
        backend.db.getAsJsonObject("home").addProperty("isCanSawReportDetail", false);
        MainActivity main = loginToMain();
        waitFor(() -> "3".equals(texts(main.findViewById(R.id.tv_order_num)).get(0)));
        click(main.findViewById(R.id.ll_from_order));
        OrderNormalListActivity list = next(main, OrderNormalListActivity.class);
        List<String> rows = tab(list, 2, "DD20261201001");
        assertTrue(rows.contains("DD20261201003"));
        assertFalse(rows.contains("DD20261201002") || rows.contains("DD20261125001"));
    }

    @Test
    public void salesReportRowOpensThatStaffsOrdersOfTheDashboardDates() throws Exception {
        // Moves every order except DD20261201001 to station user 2001, so the staff row picked
        // below owns all the other orders.
        for (JsonElement e : backend.db.getAsJsonArray("orders")) {
            if (!e.getAsJsonObject().get("sn").getAsString().equals("DD20261201001")) {
                e.getAsJsonObject().addProperty("stationUserId", "2001");
            }
        }
        MainActivity main = loginToMain();
        waitFor(main.findViewById(R.id.tv_form_info)::isShown);
        // The start date six days back is set on the dashboard before the report opens, so the
        // report and the staff's order list use that range.
        pickDate(main, R.id.tv_start_date, daysAgo(6));
        click(main.findViewById(R.id.tv_form_info));
        MyFormListActivity form = next(main, MyFormListActivity.class);
        ListView admins = form.findViewById(R.id.ll_form_my);
        waitFor(() -> texts(admins).contains("刘业务"));
        int i = 0;
        // Walks the laid-out rows until one contains the staff name; the click then opens that
        // row's orders.
        while (!texts(admins.getChildAt(i)).contains("刘业务")) {
            i++;
        }
        click(admins.getChildAt(i).findViewById(R.id.ll_form_order));
        OrderNormalListActivity list = next(form, OrderNormalListActivity.class);
        List<String> rows = tab(list, 2, "DD20261201002");
        // Tab 2 then holds that staff member's orders DD20261201002, DD20261201003 and
        // DD20261125001. It excludes the order kept by the original staff and DD20261122001 and
        // DD20261120001.
        assertTrue(rows.contains("DD20261201003") && rows.contains("DD20261125001"));
        assertFalse(rows.contains("DD20261201001") || rows.contains("DD20261122001") || rows.contains("DD20261120001"));
    }

    @Test
    public void searchPurchaseOrdersByPayMethodAndRefuseReversedDates() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_dingdan));
        OrderNormalListActivity list = next(main, OrderNormalListActivity.class);
        click(list.findViewById(R.id.shdz_add));
        OrderNormalSearchActivity search = next(list, OrderNormalSearchActivity.class);
        // A begin date 2 days back and an end date 5 days back make a reversed range. Submit then
        // shows the toast and starts no activity.
        pickDate(search, R.id.rl_search_begin_date, daysAgo(2));
        pickDate(search, R.id.rl_search_end_date, daysAgo(5));
        click(search.findViewById(R.id.btn_submit));
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        // Moving the begin date to 12 days back makes the range valid. The third pay-method entry
        // then limits the results to DD20261120001 and DD20261125001.
        pickDate(search, R.id.rl_search_begin_date, daysAgo(12));
        click(search.findViewById(R.id.rl_search_pay));
        pickItem(2);
        click(search.findViewById(R.id.btn_submit));
        OrderNormalResultActivity result = next(search, OrderNormalResultActivity.class);
        waitFor(() -> screen(result).contains("DD20261120001"));
        List<String> rows = screen(result);
        assertTrue(rows.contains("DD20261125001"));
        assertFalse(rows.contains("DD20261201001"));
        assertFalse(rows.contains("DD20261122001"));
    }

    @Test
    public void purchaseOrderDetailAndChats() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_dingdan));
        OrderNormalListActivity list = next(main, OrderNormalListActivity.class);
        tab(list, 0, "DD20261122001");
        // Opens the first laid-out row of tab 0's fragment.
        openRow(((TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView(), 0);
        OrderNormalDetailActivity detail = next(list, OrderNormalDetailActivity.class);
        waitFor(() -> screen(detail).contains("DD20261122001"));
        List<String> shown = screen(detail);
        assertTrue(shown.contains("火花塞"));
        assertTrue(shown.contains("黄经理"));
        click(detail.findViewById(R.id.iv_garage_chat));
        // The garage chat and the supplier chat each pass a different identify taken from the
        // detail.
        assertEquals("garage01", next(detail, MyChatActivity.class).getIntent().getStringExtra("identify"));
        click(detail.findViewById(R.id.iv_supplier_chat));
        assertEquals("supplier02", next(detail, MyChatActivity.class).getIntent().getStringExtra("identify"));
    }

    @Test
    public void returnOrdersListDetailAndChat() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_tuihuodan));
        OrderReturnListActivity list = next(main, OrderReturnListActivity.class);
        // Tab 3 holds TH20261201001, TH20261128001 and TH20261120001, while tab 0 leaves out
        // TH20261128001.
        List<String> rows = tab(list, 3, "TH20261201001");
        assertTrue(rows.contains("TH20261128001") && rows.contains("TH20261120001"));
        rows = tab(list, 0, "TH20261201001");
        assertFalse(rows.contains("TH20261128001"));
        openRow(((TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView(), 0);
        OrderReturnDetailActivity detail = next(list, OrderReturnDetailActivity.class);
        waitFor(() -> screen(detail).contains("型号不符"));
        assertTrue(screen(detail).contains("城东线(统配)"));
        click(detail.findViewById(R.id.iv_supplier_chat));
        assertEquals("supplier01", next(detail, MyChatActivity.class).getIntent().getStringExtra("identify"));
    }

    @Test
    public void searchReturnOrdersByCancelledStatus() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_tuihuodan));
        OrderReturnListActivity list = next(main, OrderReturnListActivity.class);
        click(list.findViewById(R.id.shdz_add));
        OrderReturnSearchActivity search = next(list, OrderReturnSearchActivity.class);
        click(search.findViewById(R.id.rl_search_status));
        // Choosing the sixth status entry makes the results show TH20261128001 but not
        // TH20261201001.
        pickItem(5);
        click(search.findViewById(R.id.btn_submit));
        OrderReturnResultActivity result = next(search, OrderReturnResultActivity.class);
        waitFor(() -> screen(result).contains("TH20261128001"));
        assertFalse(screen(result).contains("TH20261201001"));
    }

    @Test
    public void rejectOrdersSearchDetailAndChat() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_jushou));
        OrderRejectListActivity list = next(main, OrderRejectListActivity.class);
        List<String> rows = tab(list, 3, "JS20261201001");
        assertTrue(rows.contains("JS20261125001"));
        click(list.findViewById(R.id.shdz_add));
        OrderRejectSearchActivity search = next(list, OrderRejectSearchActivity.class);
        ((EditText) search.findViewById(R.id.tv_search_sn)).setText("JS202611");
        click(search.findViewById(R.id.btn_submit));
        OrderRejectResultActivity result = next(search, OrderRejectResultActivity.class);
        waitFor(() -> screen(result).contains("JS20261125001"));
        assertFalse(screen(result).contains("JS20261201001"));
        // The result activity is not tabbed, so its rows are searched from its decor view.
        openRow(result.getWindow().getDecorView(), 0);
        OrderRejectDetailActivity detail = next(result, OrderRejectDetailActivity.class);
        waitFor(() -> screen(detail).contains("发错货"));
        click(detail.findViewById(R.id.iv_garage_chat));
        assertEquals("garage02", next(detail, MyChatActivity.class).getIntent().getStringExtra("identify"));
    }
}
