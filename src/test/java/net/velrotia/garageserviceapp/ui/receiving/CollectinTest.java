/*
 * Robolectric tests for the collection screens. CollectinListActivity holds two fragment tabs of
 * orders, treated as to collect (0) and collected (1), with popup filters for garage, supplier and
 * logistics firm. Also covered are label scanning through a CaptureActivity result, batch
 * confirmation, a search screen, and a detail screen that changes the logistics date and confirms
 * collection. Helpers find a shown TextView by its exact text and climb to its row, type into the
 * latest popup's search field and take its first item, and return the latest dialog. Every test
 * starts from open(), which logs in and waits for PO5001 in tab 0.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.capture.CaptureActivity;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.widget.CollectinConfirmInDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * A 4000 dp tall screen lets the lists lay out all their rows, so text searches reach every order.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class CollectinTest extends AppTest {

    static View page(Activity a, int tab) {
        // The tab number is used as the index into the fragment manager's list of fragments.
        List<Fragment> fs = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments();
        return fs.get(tab).getView();
    }

    /** The list row that shows the given text. */
    static View row(View root, String text) {
        // If no shown TextView matches, find returns null and the loop throws
        // NullPointerException.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View find(View root, String text) {
        // Matches only shown views and only whole text, so rows of a hidden tab, or texts that
        // merely contain the string, are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static void pickFromPopup(String typed) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) p.getContentView().findViewById(R.id.ed_content)).setText(typed);
        ListView list = p.getContentView().findViewById(R.id.popuwindow_list);
        // Typing triggers a lookup. Item 0 is clicked only once the adapter has at least one
        // entry.
        waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    CollectinListActivity open() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_collectin));
        CollectinListActivity a = next(main, CollectinListActivity.class);
        // PO5001 appearing in tab 0 marks the first page as loaded.
        waitFor(() -> texts(page(a, 0)).contains("PO5001"));
        return a;
    }

    @Test
    public void collectionTabsListTheirOrdersAndFilterByGarage() throws Exception {
        CollectinListActivity a = open();
        List<String> t = texts(page(a, 0));
        // Tab 0 holds PO5001, PO5002 and PO5003 plus the label SO1001-2. PO5004 and PO5005 belong
        // to tab 1.
        assertTrue(t.contains("PO5002") && t.contains("PO5003") && t.contains("SO1001-2"));
        assertFalse(t.contains("PO5004"));
        waitFor(() -> texts(page(a, 1)).contains("PO5004") && texts(page(a, 1)).contains("PO5005"));
        assertFalse(texts(page(a, 1)).contains("PO5001"));

        click(page(a, 0).findViewById(R.id.rl_garage_name));
        // Filtering by garage "南湖" keeps PO5002 and drops PO5001 and PO5003.
        pickFromPopup("南湖");
        waitFor(() -> !texts(page(a, 0)).contains("PO5001"));
        assertTrue(texts(page(a, 0)).contains("PO5002"));
        assertFalse(texts(page(a, 0)).contains("PO5003"));

        // the firm lookup sends the name typed last in the garage search: a blank row, then the firms named so
        click(page(a, 0).findViewById(R.id.rl_garage_name));
        PopupWindow garages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) garages.getContentView().findViewById(R.id.ed_content)).setText("快");
        click(garages.getContentView().findViewById(R.id.tv_cancle));
        click(page(a, 0).findViewById(R.id.rl_logistics_name));
        // Waits for a different popup to appear, so the firm list is not read from the cancelled
        // garage popup.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != garages);
        ListView firms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popuwindow_listview);
        assertEquals(List.of("顺达快运"), texts(firms));
    }

    @Test
    public void scannedLabelIsTickedAndBatchConfirmMovesOrdersToCollected() throws Exception {
        CollectinListActivity a = open();
        // Granting the camera permission lets the scan button go on to start CaptureActivity for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(page(a, 0).findViewById(R.id.rl_capture_btn));
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Returns the scanned label SO1003-1 under result_string. The app answers with a
        // CollectinConfirmInDialog listing SO1003, and confirming it ticks one order, shown as
        // "(1".
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_string", "SO1003-1"));
        waitFor(() -> dialog() instanceof CollectinConfirmInDialog && dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("SO1003"));
        click(dialog().findViewById(R.id.tv_confire));
        assertEquals("(1", ((TextView) page(a, 0).findViewById(R.id.tv_select_num)).getText().toString());

        // Ticking PO5001 opens its label dialog. Confirming with no label chosen keeps it open and
        // shows the select-all tip. After select-all, confirming closes it and the count becomes
        // "(2".
        click(row(page(a, 0), "PO5001").findViewById(R.id.checkLayout));
        Dialog labels = dialog();
        click(labels.findViewById(R.id.tv_confire));
        assertTrue(labels.isShowing());
        assertEquals(View.VISIBLE, labels.findViewById(R.id.tv_select_all_tip).getVisibility());
        click(labels.findViewById(R.id.cb_select_all));
        click(labels.findViewById(R.id.tv_confire));
        assertFalse(labels.isShowing());
        assertEquals("(2", ((TextView) page(a, 0).findViewById(R.id.tv_select_num)).getText().toString());

        // Submitting and confirming moves both ticked orders, PO5001 and PO5003, to tab 1, while
        // PO5002 stays in tab 0.
        click(page(a, 0).findViewById(R.id.tv_submit));
        click(dialog().findViewById(R.id.tv_confire));
        waitFor(() -> texts(page(a, 1)).contains("PO5001") && texts(page(a, 1)).contains("PO5003"));
        waitFor(() -> !texts(page(a, 0)).contains("PO5001"));
        assertTrue(texts(page(a, 0)).contains("PO5002"));
        assertFalse(texts(page(a, 0)).contains("PO5003"));
    }

    @Test
    public void filtersKeepTheirKindAfterAnOutsideTapAndSurviveBracketsAndAnEndedSession() throws Exception {
        CollectinListActivity a = open();
        // The tab 0 view is captured once and reused, so every filter step acts on the same page.
        View wait = page(a, 0);
        click(wait.findViewById(R.id.rl_garage_name));
        // The garage popup is dismissed directly, as an outside tap would. The supplier filter
        // picked next must still filter by supplier and fill tv_gys_name.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(wait.findViewById(R.id.rl_supplier_name));
        pickFromPopup("利丰");
        waitFor(() -> !texts(wait).contains("PO5001"));
        assertEquals("利丰汽配", ((TextView) wait.findViewById(R.id.tv_gys_name)).getText().toString());

        // a typed bracket is matched as it stands
        com.google.gson.JsonObject branch = new com.google.gson.JsonObject();
        // Adds a garage whose name contains brackets to the backend's receivingGarages list.
        // Typing "(" must list it.
        branch.addProperty("id", 204);
        branch.addProperty("name", "城北汽修(二店)");
        backend.list("receivingGarages").add(branch);
        click(wait.findViewById(R.id.rl_garage_name));
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) p.getContentView().findViewById(R.id.ed_content)).setText("(");
        waitFor(() -> texts(p.getContentView().findViewById(R.id.popuwindow_list)).contains("城北汽修(二店)"));

        // an ended session answers the lookups without a body
        backend.token = "ended";
        ((EditText) p.getContentView().findViewById(R.id.ed_content)).setText("城");
        // Opens the logistics lookup while the backend answers with no body. The test has no
        // assertion, so it passes unless handling those replies throws.
        click(wait.findViewById(R.id.rl_logistics_name));
        // The fixed sleep gives the pending lookups time to answer before the main looper is
        // idled.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Takes the field as a View rather than an id, so date rows inside dialogs can be used too.
     */
    static void pickDate(Activity a, View field, Calendar day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void searchFindsTheGaragesOrdersSinceTheBeginDateAndRefusesReversedDates() throws Exception {
        CollectinListActivity a = open();
        click(a.findViewById(R.id.shdz_add));
        CollectinSearchActivity search = next(a, CollectinSearchActivity.class);
        ((EditText) search.findViewById(R.id.tv_search_garage)).setText("城北");
        // The end date is today and the begin date tomorrow, a reversed range that submit refuses
        // with a toast.
        Calendar day = Calendar.getInstance();
        pickDate(search, search.findViewById(R.id.rl_search_end_date), day);
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(search, search.findViewById(R.id.rl_search_begin_date), day);
        click(search.findViewById(R.id.btn_submit));
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());

        // Taking 2 days off tomorrow gives yesterday as the begin date. Results for "城北" then show
        // PO5001 and PO5004 but not PO5006 or PO5002.
        day.add(Calendar.DAY_OF_MONTH, -2);
        pickDate(search, search.findViewById(R.id.rl_search_begin_date), day);
        click(search.findViewById(R.id.btn_submit));
        CollectinSearchResultActivity result = next(search, CollectinSearchResultActivity.class);
        waitFor(() -> screen(result).contains("PO5001"));
        assertTrue(screen(result).contains("PO5004"));
        assertFalse(screen(result).contains("PO5006"));
        assertFalse(screen(result).contains("PO5002"));
    }

    @Test
    public void detailShowsItemsChangesLogisticsDateAndConfirmsCollection() throws Exception {
        CollectinListActivity a = open();
        // Opens the detail from the PO5001 row of tab 0.
        click(row(page(a, 0), "PO5001").findViewById(R.id.rl_root_view));
        CollectinDetailActivity detail = next(a, CollectinDetailActivity.class);
        waitFor(() -> screen(detail).contains("机油滤清器"));
        assertTrue(screen(detail).contains("刹车片"));
        click(detail.findViewById(R.id.iv_garage_chat));
        assertEquals("garage201", next(detail, net.velrotia.chaim.MyChatActivity.class).getIntent().getStringExtra("identify"));

        // The logistics dialog's date row is set to two days ahead. After confirming, the detail
        // shows that day in yyyy-MM-dd form.
        click(detail.findViewById(R.id.tv_supply_logistics_info));
        Dialog edit = dialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(detail, edit.findViewById(R.id.rl_logistics_date_select), day);
        click(edit.findViewById(R.id.tv_confire));
        String shown = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        waitFor(() -> shown.equals(((TextView) detail.findViewById(R.id.tv_logic_date)).getText().toString()));

        // Submit opens the label dialog. Selecting all and confirming finishes the detail, and the
        // list activity, still open, moves PO5001 from tab 0 to tab 1.
        click(detail.findViewById(R.id.tv_submit));
        Dialog labels = dialog();
        click(labels.findViewById(R.id.cb_select_all));
        click(labels.findViewById(R.id.tv_confire));
        waitFor(detail::isFinishing);
        waitFor(() -> !texts(page(a, 0)).contains("PO5001"));
        waitFor(() -> texts(page(a, 1)).contains("PO5001"));
    }
}
