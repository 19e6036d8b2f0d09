/*
 * Robolectric tests cover the two report screens reached from the main screen. The service-station
 * report filters by date, by a staged province/city/county/street picker shown as a dialog
 * fragment tagged "station", and by picking centre; the salesperson report sorts, filters by dates
 * and salesperson, and drills down into orders. pickIn moves the station picker one level at a
 * time and waits for the next level to load, so calls must follow the tree from province downward.
 * names reduces a list's visible texts to known row titles so that row order can be compared.
 */
package net.velrotia.garageserviceapp.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.ui.order.OrderNormalListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A 4000dp tall screen lets long lists lay out their rows without scrolling, so screen and texts
 * can see every row.
 */
@Config(qualifiers = "h4000dp")
public class SalesReportTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the date dialog from the field and confirms the date daysAgo days before today; a
     * negative value moves forward, so -1 selects tomorrow.
     */
    private static void pickDate(View field, int daysAgo) {
        click(field);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View inPicker(ServiceFormListActivity a, int id) {
        // Views inside the station picker are looked up in the dialog of the fragment tagged
        // "station", which exists only while the picker is open.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("station")).getDialog().findViewById(id);
    }

    /**
     * Taps the row showing the text, using its index among the list's texts as both child index
     * and position, then waits until that text is gone from the list and the picker's loading
     * dialog is hidden, that is, until the next level has loaded.
     */
    private static void pickIn(ServiceFormListActivity a, String text) {
        ListView lv = (ListView) inPicker(a, R.id.add_code_listview);
        waitFor(() -> texts(lv).contains(text));
        int i = texts(lv).indexOf(text);
        lv.performItemClick(lv.getChildAt(i), i, i);
        SelectprovinceCompanyFragment picker = (SelectprovinceCompanyFragment) a.getSupportFragmentManager().findFragmentByTag("station");
        waitFor(() -> !texts(lv).contains(text) && !picker.loadDialog.isShowing());
    }

    /** Row titles of a list, in the order shown. */
    private static List<String> names(View list, List<String> known) {
        // Keeps only the known titles and preserves the order shown; for example, the texts 孙经理,
        // 2000.00, 刘业务 against the admin names give 孙经理, 刘业务.
        List<String> out = new ArrayList<>(texts(list));
        out.retainAll(known);
        return out;
    }

    private ServiceFormListActivity openServiceForm() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_service_form));
        ServiceFormListActivity form = next(main, ServiceFormListActivity.class);
        // The form counts as loaded once the station listed under 天河服务站 appears.
        waitFor(() -> screen(form).contains("天河服务站"));
        return form;
    }

    @Test
    public void serviceReportByCentreDatesAndStation() throws Exception {
        ServiceFormListActivity form = openServiceForm();
        assertEquals("华南拣货中心", text(form, R.id.tv_service_name));
        assertEquals("2800.00", text(form, R.id.tv_zong_dingdane));
        assertEquals("160.00", text(form, R.id.tv_zong_chengjiaoe));
        assertTrue(screen(form).containsAll(List.of("城东服务站", "1000.00", "城西服务站", "福田服务站", "600.00")));

        // Moving the start date to three days ago widens the range, so the total order amount
        // rises from 2800.00 to 3300.00.
        pickDate(form.findViewById(R.id.rll_start_date), 3);
        waitFor(() -> text(form, R.id.tv_zong_dingdane).equals("3300.00"));
        assertTrue(screen(form).contains("1500.00"));

        click(form.findViewById(R.id.btnText));
        pickIn(form, "广东省");
        pickIn(form, "深圳市");
        pickIn(form, "福田区");
        pickIn(form, "福田服务站");
        // After the station itself is picked, only that station's 600.00 remains in the total.
        waitFor(() -> text(form, R.id.tv_zong_dingdane).equals("600.00"));
        assertFalse(screen(form).contains("城东服务站"));

        click(form.findViewById(R.id.rll_service_name));
        PopupWindow popup = shadowOf(form.getApplication()).getLatestPopupWindow();
        ListView centres = popup.getContentView().findViewById(R.id.popuwindow_listview);
        // The second centre in the popup switches the report to the other picking centre, with its
        // own stations and total.
        centres.performItemClick(centres.getChildAt(1), 1, 1);
        waitFor(() -> screen(form).contains("岳麓服务站"));
        assertEquals("华中拣货中心", text(form, R.id.tv_service_name));
        assertEquals("900.00", text(form, R.id.tv_zong_dingdane));
    }

    @Test
    public void confirmingAfterGoingBackToTheCountiesFiltersByTheCity() throws Exception {
        ServiceFormListActivity form = openServiceForm();
        click(form.findViewById(R.id.btnText));
        pickIn(form, "广东省");
        pickIn(form, "深圳市");
        pickIn(form, "福田区");
        // Tapping the city header goes back a level, and a different city is chosen there; tapping
        // the county header then lists only that city's counties.
        click(inPicker(form, R.id.add_address_city));
        pickIn(form, "广州市");
        click(inPicker(form, R.id.add_address_country));
        SelectprovinceCompanyFragment picker = (SelectprovinceCompanyFragment) form.getSupportFragmentManager().findFragmentByTag("station");
        waitFor(() -> !picker.loadDialog.isShowing());
        assertEquals(List.of("天河区"), names(inPicker(form, R.id.add_code_listview), List.of("天河区", "南山区", "福田区")));
        // Confirming with no county chosen filters by the city last picked, so only the chosen
        // city's station remains.
        click(inPicker(form, R.id.tv_confirm));
        waitFor(() -> !screen(form).contains("城东服务站"));
        assertTrue(screen(form).contains("天河服务站"));
        assertFalse(screen(form).contains("福田服务站"));
    }

    @Test
    public void confirmingAtAStreetWithSubAreasFiltersByItsCounty() throws Exception {
        // Adds a non-leaf street under the county picked next, with a tree path from province to
        // street, so the picker can stop at a street that has sub-areas.
        backend.list("garageStationTree").add(com.google.gson.JsonParser.parseString(
                "{id:'s1121',parent:'d112',text:'福田街道',leaf:false,pickingCenterId:1,extra:{treePath:',p1,c11,d112,s1121,'}}"));
        ServiceFormListActivity form = openServiceForm();
        click(form.findViewById(R.id.btnText));
        pickIn(form, "广东省");
        pickIn(form, "深圳市");
        pickIn(form, "福田区");
        ListView streets = (ListView) inPicker(form, R.id.add_code_listview);
        waitFor(() -> texts(streets).contains("福田街道"));
        int i = texts(streets).indexOf("福田街道");
        streets.performItemClick(streets.getChildAt(i), i, i);
        // Confirming while on this street filters by its county, which gives the same 600.00 as
        // that county's single station.
        click(inPicker(form, R.id.tv_confirm));
        waitFor(() -> text(form, R.id.tv_zong_dingdane).equals("600.00"));
        assertTrue(screen(form).contains("福田服务站"));
    }

    @Test
    public void salespersonReportSortsFiltersAndDrillsDown() throws Exception {
        List<String> admins = List.of("刘业务", "陈业务", "孙经理");
        MainActivity main = loginToMain();
        View tile = main.findViewById(R.id.tv_form_info);
        waitFor(tile::isShown);
        click(tile);
        MyFormListActivity form = next(main, MyFormListActivity.class);
        View list = form.findViewById(R.id.ll_form_my);
        waitFor(() -> names(list, admins).size() == 3);
        // By default the admins are ordered 孙经理, 刘业务, 陈业务; the first tap on the sort header gives
        // 刘, 孙, 陈 and the second tap reverses the order to 陈, 孙, 刘.
        assertEquals(List.of("孙经理", "刘业务", "陈业务"), names(list, admins));
        assertTrue(texts(list).containsAll(List.of("2000.00", "1500.00", "900.00")));

        click(form.findViewById(R.id.ll_by_customer));
        waitFor(() -> names(list, admins).equals(List.of("刘业务", "孙经理", "陈业务")));
        click(form.findViewById(R.id.ll_by_customer));
        waitFor(() -> names(list, admins).equals(List.of("陈业务", "孙经理", "刘业务")));

        click(form.findViewById(R.id.btnText));
        // A start date of tomorrow is after the end date, so submitting is refused with a toast.
        pickDate(form.findViewById(R.id.tv_start_date), -1);
        click(form.findViewById(R.id.tv_submit));
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());

        pickDate(form.findViewById(R.id.tv_start_date), 12);
        click(form.findViewById(R.id.tv_select_man));
        AdminListActivity pick = next(form, AdminListActivity.class);
        ListView lv = pick.findViewById(R.id.ll_admin_my);
        waitFor(() -> texts(lv).contains("刘业务"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The result of the admin picker is delivered back to the form by hand, as the form's
        // onActivityResult path, before the filter is submitted.
        shadowOf(form).receiveResult(new Intent(form, AdminListActivity.class), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        click(form.findViewById(R.id.tv_submit));
        // The filter, now from twelve days ago and restricted to 刘业务, leaves that single row with
        // its wider-range total of 2200.00.
        waitFor(() -> names(list, admins).equals(List.of("刘业务")));
        assertTrue(texts(list).contains("2200.00"));

        click(((ViewGroup) list).getChildAt(0).findViewById(R.id.ll_form_order));
        Intent drill = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderNormalListActivity.class.getName(), drill.getComponent().getClassName());
        assertEquals("2001", drill.getStringExtra("stationUserId"));
        // The drill-down carries the chosen salesperson's id and a start date older than eleven
        // days, which matches the twelve-days-ago pick.
        assertTrue(drill.getLongExtra("startDate", 0) < System.currentTimeMillis() - 11 * 24 * 3600 * 1000L);
    }
}
