/*
 * Robolectric test that opens the charge-up list from the main screen, checks which statements
 * each tab shows, and opens one statement's detail. The tall screen qualifier gives the
 * RecyclerView height to lay out rows, and getChildAt only returns rows that have been laid out.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

@Config(qualifiers = "w400dp-h2000dp")
public class ChargeupJobsTest extends AppTest {

    @Test
    public void chargeupStatementsAndDetail() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_guazhang));
        ChargeupListActivity list = next(main, ChargeupListActivity.class);
        TabAdapter tabs = (TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter();
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor(() -> tabs.getItem(2).getView() != null && texts(tabs.getItem(2).getView()).contains("GZ202609003"));
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).select();
        View payment = tabs.getItem(0).getView();
        waitFor(() -> texts(payment).contains("GZ202611001"));
        List<String> rows = texts(payment);
        // The payment tab (tab 0) shows its statements together with the shop name.
        assertTrue(rows.contains("GZ202610002") && rows.contains("顺达汽修"));
        // It must not show the statement that belongs to tab 2.
        assertFalse(rows.contains("GZ202609003"));
        // Tapping the first laid-out row's root opens that statement's detail.
        click(((RecyclerView) payment.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.rl_root_view));
        ChargeupDetailActivity detail = next(list, ChargeupDetailActivity.class);
        // Waits for an order number so the detail data has loaded before the suppliers, amount and
        // staff name are checked.
        waitFor(() -> screen(detail).contains("DD20261103001"));
        List<String> shown = screen(detail);
        assertTrue(shown.contains("华南配件") && shown.contains("粤通配件") && shown.contains("DD20261115001"));
        assertTrue(shown.contains("1000.00") && shown.contains("陈师傅"));
    }
}
