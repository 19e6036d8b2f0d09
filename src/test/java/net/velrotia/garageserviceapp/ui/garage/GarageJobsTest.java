/*
 * Robolectric tests that drive the garage-customer screens from the main screen: customer tabs
 * split by deal status, the filter form and its result screen, the customer detail with its dial
 * and salesperson picker, and the supplier directory with its brand filter and search. Tests that
 * need different data edit the JSON in backend.db before calling loginToMain. withText walks the
 * view tree depth-first to find a view by its exact visible text, and clickRow climbs from that
 * view to its row. tab reaches a page's fragment view through the ViewPager's TabAdapter, so a
 * page can be read without selecting it.
 */
package net.velrotia.garageserviceapp.ui.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The h3000dp qualifier gives a very tall screen, so the lists lay out every row and the text
 * searches below can reach them.
 */
@Config(qualifiers = "h3000dp")
public class GarageJobsTest extends AppTest {

    /** The view holding exactly this text, or null. */
    static View withText(View v, String text) {
        // The match is on the whole string, so a view showing "合计¥8800.00" would not match
        // "¥8800.00". The node is checked before its children, so among nested matches the
        // outermost wins, and among siblings the lowest child index wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // A leaf that does not match falls through to null. text must not be null, or equals
        // throws.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row (the ancestor with the given id) that shows the text. */
    static void clickRow(View root, String text, int rowId) {
        View v = withText(root, text);
        // If no view shows the text, withText returns null and this line throws. If no ancestor
        // carries rowId, the walk throws once it leaves the view hierarchy. Either way a wrong
        // text or id fails the test here instead of clicking nothing.
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * i is an adapter position, not the selected page: the tests read tabs 0 to 3 without ever
     * selecting them.
     */
    private static List<String> tab(MyGarageListActivity list, int i) {
        return texts(((TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView());
    }

    /**
     * Sets serviceStationUser and serviceStationManger to true on the "home" object. Both callers
     * run this before loginToMain, so the flags are already in the data when the app loads it.
     */
    private static void stationManager() {
        backend.db.getAsJsonObject("home").addProperty("serviceStationUser", true);
        backend.db.getAsJsonObject("home").addProperty("serviceStationManger", true);
    }

    @Test
    public void customerTabsListByDealStatus() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_qixiuzhan));
        MyGarageListActivity list = next(main, MyGarageListActivity.class);
        // Tabs 0, 1 and 3 are waited on together, so the assertions that follow only run once all
        // three pages hold rows.
        waitFor(() -> tab(list, 0).contains("路通汽车服务") && tab(list, 1).contains("新新汽配") && tab(list, 3).contains("快修车行"));
        assertTrue(tab(list, 0).containsAll(List.of("顺达汽修厂", "快修车行", "¥8800.00", "陈业务")));
        assertFalse(tab(list, 0).contains("新新汽配"));
        // Tab 1 holds none of the three customers seen in tabs 0 and 3, while tab 0 lacks 新新汽配,
        // which tab 1 shows.
        assertFalse(tab(list, 1).contains("顺达汽修厂") || tab(list, 1).contains("快修车行") || tab(list, 1).contains("路通汽车服务"));
        // Tab 2 shares 顺达汽修厂 with tab 0 but leaves out 快修车行, which tabs 0 and 3 both show.
        waitFor(() -> tab(list, 2).containsAll(List.of("顺达汽修厂", "路通汽车服务")));
        assertFalse(tab(list, 2).contains("快修车行"));
    }

    @Test
    public void stationUserSwitchesBetweenMyAndAllCustomers() throws Exception {
        stationManager();
        // Gives the second garageCustomers entry serviceStationUserId 1001 before login. Tab 3
        // then first lists 快修车行 but not 顺达汽修厂; clicking tv_filter_all widens it to all four names.
        backend.db.getAsJsonArray("garageCustomers").get(1).getAsJsonObject().addProperty("serviceStationUserId", "1001");
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_qixiuzhan));
        MyGarageListActivity list = next(main, MyGarageListActivity.class);
        waitFor(() -> tab(list, 3).contains("快修车行"));
        assertFalse(tab(list, 3).contains("顺达汽修厂"));
        // The filter control is looked up inside tab 3's own fragment view, not the activity, so
        // the click reaches that page's control.
        View all = ((TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView().findViewById(R.id.tv_filter_all);
        click(all);
        waitFor(() -> tab(list, 3).containsAll(List.of("顺达汽修厂", "新新汽配", "路通汽车服务", "快修车行")));
    }

    @Test
    public void filterOpensResultsMatchingNameChargeAndRanges() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_qixiuzhan));
        MyGarageListActivity list = next(main, MyGarageListActivity.class);
        // btnText opens the filter panel on the list screen itself, and the panel must be shown
        // before its fields are filled.
        click(list.findViewById(R.id.btnText));
        assertTrue(list.findViewById(R.id.ll_filter_show_layout).isShown());
        ((EditText) list.findViewById(R.id.et_order_num_min)).setText("1");
        ((EditText) list.findViewById(R.id.et_price_num_max)).setText("5000");
        // With order minimum 1, price maximum 5000 and rb_chargeup_no, 快修车行 is listed and 顺达汽修厂
        // and 路通汽车服务 are not.
        click(list.findViewById(R.id.rb_chargeup_no));
        click(list.findViewById(R.id.tv_submit));
        // tv_submit opens a separate result activity. The form stays on the list activity and is
        // reused for the second search.
        MyGarageResultActivity result = next(list, MyGarageResultActivity.class);
        waitFor(() -> screen(result).contains("快修车行"));
        assertFalse(screen(result).contains("顺达汽修厂"));
        assertFalse(screen(result).contains("路通汽车服务"));

        // min above max is not checked: the search simply finds nothing
        ((EditText) list.findViewById(R.id.et_order_num_min)).setText("10");
        ((EditText) list.findViewById(R.id.et_order_num_max)).setText("2");
        // This second submit keeps the earlier price maximum 5000 and charge choice; only
        // et_order_num_min and et_order_num_max change, to 10 and 2. Each submit starts a new
        // result activity, so next is called again.
        click(list.findViewById(R.id.tv_submit));
        MyGarageResultActivity none = next(list, MyGarageResultActivity.class);
        // The empty outcome is detected by iv_empty turning visible, not by counting rows.
        waitFor(() -> none.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailShowsAccountsDialsAndReassignsSalesperson() throws Exception {
        stationManager();
        // Gives the first customer serviceStationUserId 1001, so 顺达汽修厂 shows in tab 3 for this
        // station user without widening the filter.
        backend.db.getAsJsonArray("garageCustomers").get(0).getAsJsonObject().addProperty("serviceStationUserId", "1001");
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_qixiuzhan));
        MyGarageListActivity list = next(main, MyGarageListActivity.class);
        waitFor(() -> tab(list, 3).contains("顺达汽修厂"));
        // clickRow climbs from the name text to the row view with id rl_root_view in tab 3's list
        // and clicks that row.
        clickRow(((TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView(), "顺达汽修厂", R.id.rl_root_view);
        MyGarageDetailActivity detail = next(list, MyGarageDetailActivity.class);
        // Contact name and phone share one TextView with three spaces between them, so the
        // expected string must keep that spacing.
        waitFor(() -> screen(detail).contains("张三   13911110001"));
        assertTrue(screen(detail).containsAll(List.of("广东省深圳市南山区", "¥300.00", "20", "8", "¥1250.50", "¥5000.00", "¥3200.00", "本月账单已还清", "刘业务", "张小二", "主账号", "子账号")));

        click(detail.findViewById(R.id.iv_call));
        // getNextStartedActivity takes the intent the call icon fired: ACTION_DIAL with a tel: URI
        // built from the phone shown above.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getDataString());

        click(detail.findViewById(R.id.rl_station_user));
        // The salesperson picker is a MaterialDialog that appears after a load, hence the wait on
        // the type of the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog pick = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The picker offers two names, and 陈业务 at index 1 is the one tapped.
        assertEquals(2, pick.getItems().size());
        assertEquals("陈业务", pick.getItems().get(1).toString());
        // withText finds the label inside the RecyclerView. The loop climbs to the RecyclerView's
        // direct child, the item view that receives the click.
        View item = withText(pick.getRecyclerView(), "陈业务");
        while (item.getParent() != pick.getRecyclerView()) {
            item = (View) item.getParent();
        }
        click(item);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_station_user)).getText().toString().equals("陈业务"));
        // The choice shows in tv_station_user and is also stored as serviceStationUserName on the
        // first customer in backend.db.
        assertEquals("陈业务", backend.db.getAsJsonArray("garageCustomers").get(0).getAsJsonObject().get("serviceStationUserName").getAsString());
    }

    @Test
    public void supplierDirectorySearchesFiltersByBrandAndShowsContacts() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.iv_main_minglu));
        SupplierCatalogActivity suppliers = next(main, SupplierCatalogActivity.class);
        waitFor(() -> screen(suppliers).containsAll(List.of("华南汽配城", "东风配件商行", "丰田专营配件")));

        click(suppliers.findViewById(R.id.tv_brand_select));
        SupplierCatalogBrandActivity brands = next(suppliers, SupplierCatalogBrandActivity.class);
        waitFor(() -> screen(brands).contains("丰田"));
        ListView lv = brands.findViewById(R.id.lv_fac_name);
        // Clicks list position 1 with the child currently at index 1. The brand screen finishes
        // right away, and the assertion below shows that this position is 丰田.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        assertTrue(brands.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so brands' result
        // intent is passed to suppliers with receiveResult, keyed by an intent for the brand
        // activity.
        shadowOf(suppliers).receiveResult(new Intent(suppliers, SupplierCatalogBrandActivity.class), Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        // With 丰田 chosen, 东风配件商行 drops out while 华南汽配城 and 丰田专营配件 stay.
        waitFor(() -> !screen(suppliers).contains("东风配件商行"));
        assertEquals("丰田", ((TextView) suppliers.findViewById(R.id.tv_brand_select)).getText().toString());
        assertTrue(screen(suppliers).containsAll(List.of("华南汽配城", "丰田专营配件")));

        // The row is climbed to the RecyclerView's direct child, so iv_menu_arrow is found in
        // 华南汽配城's item and not in another supplier's.
        View rv = suppliers.findViewById(R.id.recyclerview), row = withText(rv, "华南汽配城");
        while (row.getParent() != rv) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.iv_menu_arrow));
        // Expanding the item lists its contacts with mobile and landline numbers, plus a brand
        // name.
        waitFor(() -> screen(suppliers).containsAll(List.of("周一", "13600000001", "0755-1000001", "周二", "卡罗拉")));
        View contact = withText(rv, "周二");
        // The call icon is looked up in the parent of 周二's label. The tel: number 13600000002
        // shows the second contact is dialled, not the first.
        click(((View) contact.getParent()).findViewById(R.id.iv_to_call));
        assertEquals("tel:13600000002", shadowOf(suppliers).getNextStartedActivity().getDataString());
    }

    @Test
    public void supplierListComesBackAfterAnEmptySearch() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.iv_main_minglu));
        SupplierCatalogActivity suppliers = next(main, SupplierCatalogActivity.class);
        waitFor(() -> screen(suppliers).contains("东风配件商行"));
        ((EditText) suppliers.findViewById(R.id.et_search)).setText("不存在的店");
        waitFor(() -> suppliers.findViewById(R.id.tv_empty).isShown());
        ((EditText) suppliers.findViewById(R.id.et_search)).setText("东风");
        waitFor(() -> screen(suppliers).contains("东风配件商行"));
        assertFalse(suppliers.findViewById(R.id.tv_empty).isShown());
    }
}
