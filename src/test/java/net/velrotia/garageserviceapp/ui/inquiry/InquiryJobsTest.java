/*
 * Robolectric tests of the inquiry screens: the tabbed list with its badge and per-row status
 * images, the dashboard shortcut, area search through a picker dialog, and the detail screen that
 * opens a chat with a chosen supplier. Tests reach the list through openList or the dashboard
 * block and read a page with page. Rows are located by the exact text of tv_vehicle_name through
 * find and row. Where a test needs other data, it edits backend before login, as with the removed
 * vin.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The 400dp-wide, 2000dp-tall screen keeps all rows of each list laid out, so texts and find can
 * reach them.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class InquiryJobsTest extends AppTest {

    /**
     * Selects tab i before returning that fragment's view, so the page being read is the one the
     * ViewPager shows.
     */
    private static View page(InquiryListActivity a, int i) {
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(i).select();
        return ((TabAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView();
    }

    /**
     * A match needs both the id and the exact text. Any view with that id is cast to TextView, so
     * an id on a view of another type throws. The node is checked before its children.
     */
    private static TextView find(View v, int id, String text) {
        if (v.getId() == id && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), id, text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Each caller gets a freshly logged-in main screen; the rl_inquiry click starts the list
     * activity that next returns.
     */
    private InquiryListActivity openList() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_inquiry));
        return next(main, InquiryListActivity.class);
    }

    @Test
    public void inquiriesByStatusWithUnOrderedBadge() throws Exception {
        InquiryListActivity list = openList();
        View unOrdered = page(list, 3);
        // The vehicle name and the VIN fragment appear in one string, such as 大众朗逸 followed by
        // LSVAA1.
        waitFor(() -> texts(unOrdered).contains("大众朗逸LSVAA1"));
        List<String> rows = texts(unOrdered);
        assertTrue(rows.contains("本田思域LHGCC3") && rows.contains("日产轩逸LGBDD4"));
        assertFalse(rows.contains("丰田卡罗拉LTVBB2"));
        // The badge sits in tab 3's custom tab view, not in the page. It is filled after loading,
        // hence the wait on its visibility, and its expected text is three dots.
        TextView badge = ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(3).getCustomView().findViewById(R.id.badgeview_target);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("...", badge.getText().toString());
        // statusImage compares the resource id each row's drawable was created from, so every
        // status maps to a specific mipmap.
        assertEquals(R.mipmap.pic_xunhuozhong, statusImage(row(unOrdered, "本田思域LHGCC3")));
        assertEquals(R.mipmap.pic_bufenbaojia, statusImage(row(unOrdered, "日产轩逸LGBDD4")));
        // iv_has_order is hidden for this unordered inquiry and, further down, shown for the
        // completed 丰田卡罗拉LTVBB2.
        assertFalse(row(unOrdered, "大众朗逸LSVAA1").findViewById(R.id.iv_has_order).isShown());
        View completed = page(list, 2);
        waitFor(() -> texts(completed).contains("丰田卡罗拉LTVBB2"));
        assertFalse(texts(completed).contains("本田思域LHGCC3"));
        assertEquals(R.mipmap.pic_quanbubaojia, statusImage(row(completed, "丰田卡罗拉LTVBB2")));
        assertTrue(row(completed, "丰田卡罗拉LTVBB2").findViewById(R.id.iv_has_order).isShown());
    }

    /**
     * Climbs from the vehicle label to the first ancestor that contains an iv_status view.
     * findViewById searches the view itself and its descendants, so the loop stops at the smallest
     * such ancestor, which is taken as the row.
     */
    private static View row(View page, String vehicle) {
        View v = find(page, R.id.tv_vehicle_name, vehicle);
        while (v.findViewById(R.id.iv_status) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from, so
     * the test can name the exact mipmap shown.
     */
    private static int statusImage(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void inquiryWithoutVinShowsTheVehicleAlone() throws Exception {
        // Removes vin from the first seeded inquiry before login, so its row shows 大众朗逸 with
        // nothing appended.
        backend.list("inquiries").get(0).getAsJsonObject().remove("vin");
        InquiryListActivity list = openList();
        View unOrdered = page(list, 3);
        waitFor(() -> texts(unOrdered).contains("大众朗逸"));
    }

    @Test
    public void dashboardInquiryBlockOpensTodaysInquiries() throws Exception {
        MainActivity main = loginToMain();
        // texts of tv_inquiry_num is read at index 0. The block shows 1, and opening it lists
        // 大众朗逸LSVAA1 on tab 3 but not 本田思域LHGCC3, which the full list shows there.
        waitFor(() -> "1".equals(texts(main.findViewById(R.id.tv_inquiry_num)).get(0)));
        click(main.findViewById(R.id.ll_from_inquiry));
        InquiryListActivity list = next(main, InquiryListActivity.class);
        View unOrdered = page(list, 3);
        waitFor(() -> texts(unOrdered).contains("大众朗逸LSVAA1"));
        assertFalse(texts(unOrdered).contains("本田思域LHGCC3"));
    }

    @Test
    public void searchInquiriesByArea() throws Exception {
        InquiryListActivity list = openList();
        click(list.findViewById(R.id.shdz_add));
        InquirySearchActivity search = next(list, InquirySearchActivity.class);
        click(search.findViewById(R.id.rl_garage_area));
        // The area picker is a DialogFragment tagged "area". Its single ListView is refilled for
        // each level: province, city, district.
        ListView areas = ((DialogFragment) search.getSupportFragmentManager().findFragmentByTag("area")).getDialog().findViewById(R.id.add_code_listview);
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            // Each pass waits until the list is refilled with the expected name in first place,
            // taps position 0, then idles the main looper so the posted work of that tap runs
            // before the next level is checked.
            waitFor(() -> areas.getCount() > 0 && name.equals(areaName(areas)));
            areas.performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The three picks are joined without separators into tv_garage_area.
        assertEquals("广东省深圳市南山区", ((TextView) search.findViewById(R.id.tv_garage_area)).getText().toString());
        click(search.findViewById(R.id.btn_submit));
        InquiryResultActivity result = next(search, InquiryResultActivity.class);
        waitFor(() -> screen(result).contains("大众朗逸LSVAA1"));
        List<String> rows = screen(result);
        assertTrue(rows.contains("本田思域LHGCC3"));
        // The area search keeps 大众朗逸LSVAA1 and 本田思域LHGCC3 and drops the other two inquiries.
        assertFalse(rows.contains("日产轩逸LGBDD4") || rows.contains("丰田卡罗拉LTVBB2"));
    }

    private static String areaName(ListView areas) {
        // Reads the name of the adapter's first item, which must be an AreaVO.AreaDetail or the
        // cast fails.
        return ((net.velrotia.garageserviceapp.vo.AreaVO.AreaDetail) areas.getItemAtPosition(0)).getName();
    }

    @Test
    public void inquiryDetailShowsQuotesAndChatsWithChosenSupplier() throws Exception {
        InquiryListActivity list = openList();
        View unOrdered = page(list, 3);
        waitFor(() -> texts(unOrdered).contains("大众朗逸LSVAA1"));
        // Clicks rl_root_view in the first laid-out child of tab 3's RecyclerView.
        click(((RecyclerView) unOrdered.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.rl_root_view));
        InquiryDetailActivity detail = next(list, InquiryDetailActivity.class);
        waitFor(() -> screen(detail).contains("雨刮片"));
        List<String> shown = screen(detail);
        assertTrue(shown.contains("刹车片") && shown.contains("华南配件") && shown.contains("粤通配件"));
        // The supplier label is found by id and text across the whole window. Its click shows an
        // AlertDialog, and the next line taps that dialog's first item.
        click(find(detail.getWindow().getDecorView(), R.id.tv_text_supplier, "粤通配件"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Idling the main looper runs the work posted by the tap, which starts the chat activity.
        shadowOf(Looper.getMainLooper()).idle();
        // The chat opens with identify set to supplier02, the id behind the chosen 粤通配件.
        assertEquals("supplier02", next(detail, MyChatActivity.class).getIntent().getStringExtra("identify"));
    }
}
