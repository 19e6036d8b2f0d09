/*
 * Robolectric tests of the main screen after login. The first test checks the dashboard figures
 * the backend returns on first load, the figures after a start date six days back is picked, and
 * the toast shown when the start date is later than the end date. The second test clicks each
 * bottom tab and checks that exactly one fragment, of the expected class, is visible. The helpers
 * read TextView text by id and drive the date picker dialog, idling the main looper so that posted
 * work runs before the assertions.
 */
package net.velrotia.garageserviceapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainShellTest extends AppTest {

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The looper is idled after the field click so the dialog exists before getLatestDialog reads
     * it. It is idled again after OK so the field's date listener has run before the caller
     * asserts.
     */
    private static void pick(MainActivity main, int field, Calendar day) {
        main.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the order of the ids, so comparing against a list checks each figure in its own
     * position.
     */
    private static List<String> texts(MainActivity main, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(main, id));
        }
        return out;
    }

    @Test
    public void dashboardShowsTheDaysFiguresAndReloadsForChosenDates() throws Exception {
        MainActivity main = loginToMain();
        // The order count is the readiness signal: the other figures are asserted only once the
        // first load shows "3".
        waitFor(() -> text(main, R.id.tv_order_num).equals("3"));
        assertEquals("500.50", text(main, R.id.tv_sales_price));
        assertEquals("60.00", text(main, R.id.tv_cancel_amount));
        assertEquals("1", text(main, R.id.tv_inquiry_num));
        // Reject amount, return amount, return order count and register count, in that order. The
        // same array is read again after the date change.
        int[] afterSale = {R.id.tv_reject_amount, R.id.tv_return_amount, R.id.tv_return_order_num, R.id.tv_register_num};
        assertEquals(List.of("0.00", "0.00", "0", "0"), texts(main, afterSale));
        // the customers: all, ordered, never ordered, hang-up, more than 1, 3 and 10 orders
        assertEquals(List.of("4", "3", "1", "2", "3", "2", "1"), texts(main, R.id.tv_user_total, R.id.tv_order_user_num,
                R.id.tv_un_order_num, R.id.tv_chargeup_num, R.id.tv_buy_one_num, R.id.tv_buy_three_num, R.id.tv_buy_ten_num));

        // Widening the start date to six days before now makes the order count go from 3 to 4 and
        // fills in the after-sale figures.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -6);
        pick(main, R.id.tv_start_date, day);
        waitFor(() -> text(main, R.id.tv_order_num).equals("4"));
        assertEquals("1499.50", text(main, R.id.tv_sales_price));
        assertEquals(List.of("376.00", "210.00", "4", "3"), texts(main, afterSale));

        // Adding 8 to the earlier -6 puts the day two days after now. The toast asserted next
        // shows that this start date is refused for being later than the end date.
        day.add(Calendar.DAY_OF_MONTH, 8);
        pick(main, R.id.tv_start_date, day);
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsSwitchFragments() throws Exception {
        MainActivity main = loginToMain();
        // tabs and shown are parallel arrays. The home tab comes last, so the loop ends back on
        // the main fragment, with btn_main selected.
        int[] tabs = {R.id.btn_container_chat, R.id.btn_container_notice, R.id.btn_container_my, R.id.btn_container_main};
        String[] shown = {"ChatFragment", "NoticeFragment", "MyFragment", "MainFragment"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Counting visible fragments, and expecting 1, checks that each switch also hides the
            // fragment shown before.
            int visible = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible++;
                    assertEquals(shown[i], f.getClass().getSimpleName());
                }
            }
            assertEquals(1, visible);
        }
        assertTrue(main.findViewById(R.id.btn_main).isSelected());
    }
}
