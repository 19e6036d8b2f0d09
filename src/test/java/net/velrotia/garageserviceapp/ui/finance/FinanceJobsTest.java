/*
 * Robolectric UI tests walk the business-commission screens from the main screen's "my" tab
 * against the test backend. They cover the commission list grouped by day and its per-day orders,
 * the shortcut overlay whose withdrawal button depends on the profile's right to draw money, a
 * full withdrawal with card choice and SMS code, and the withdrawal results list. Each test logs
 * in, then reaches the commission screen through openCommission, so every later step starts from a
 * loaded profile and a loaded (or empty) trade list. The find and clickRow helpers locate rows by
 * their visible text rather than by position.
 */
package net.velrotia.garageserviceapp.ui.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.ui.order.OrderNormalDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FinanceJobsTest extends AppTest {

    /**
     * Reads the current text of a TextView by id; the cast fails if the id belongs to another kind
     * of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row (the nearest clickable parent) that shows the text. */
    private static void clickRow(View root, String text) {
        // find returns null when no TextView shows exactly this text, so the text must be on
        // screen and some ancestor must have a click listener, otherwise the walk up the parents
        // fails.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given string, or null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The "my" tab after the profile loaded, then its 业务提成 row. */
    private MyBusiCommissionActivity openCommission(MainActivity main) throws Exception {
        click(main.findViewById(R.id.btn_container_my));
        // The commission row is tapped only after the tab shows the profile's figure, so the
        // screen opens with the profile already loaded.
        waitFor(() -> text(main, R.id.tv_bussiness_commission).equals("¥1280.50"));
        click(main.findViewById(R.id.rl_yewuticheng));
        MyBusiCommissionActivity commission = next(main, MyBusiCommissionActivity.class);
        // Loading counts as done once the withdrawable amount is filled and either a row
        // containing the reward label is shown or the empty indicator is visible, so both the
        // populated and the empty trade lists end the wait.
        waitFor(() -> text(commission, R.id.tv_can_out_money).length() > 0
                && (screen(commission).contains("奖励") || commission.findViewById(R.id.iv_empty).isShown()));
        return commission;
    }

    @Test
    public void commissionListsDaysAndOpensADaysOrders() throws Exception {
        MyBusiCommissionActivity commission = openCommission(loginToMain());
        assertEquals("860.50", text(commission, R.id.tv_can_out_money));
        assertEquals("1280.50", text(commission, R.id.tv_sale_commission));
        assertEquals("提成结算后可提现", text(commission, R.id.tv_out_desc));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String yesterday = f.format(new Date(System.currentTimeMillis() - 86400000L));
        List<String> shown = screen(commission);
        // yesterday's two orders add up to one row per subject; the older day comes last
        int day = shown.indexOf("1179.50");
        assertTrue(shown.toString(), day > 0 && shown.get(day - 1).equals("销售提成") && shown.get(day - 2).equals("59.00"));
        assertTrue(shown.contains("100.00"));
        android.support.v7.widget.RecyclerView rows = commission.findViewById(R.id.recyclerview);
        // Only three day rows exist in total, so scrolling to position 2 brings the oldest row and
        // its 15.00 into view, and scrolling back restores the first row.
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.scrollToPosition(2);
        waitFor(() -> screen(commission).contains("15.00"));
        rows.scrollToPosition(0);
        waitFor(() -> screen(commission).contains("1179.50"));
        // shown was captured before scrolling, and the date text directly precedes the first row's
        // 59.00.
        assertEquals(yesterday, shown.get(shown.indexOf("59.00") - 1));

        clickRow(commission.findViewById(R.id.recyclerview), "1179.50");
        MyBusiCommissionDetailActivity detail = next(commission, MyBusiCommissionDetailActivity.class);
        assertEquals(yesterday, detail.getIntent().getStringExtra("financeDate"));
        ListView list = detail.findViewById(R.id.ll_my_finance_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        waitFor(() -> screen(detail).contains("城东汽修厂"));
        assertTrue(screen(detail).containsAll(java.util.Arrays.asList("DD20261201002", "¥180.50", "¥9.00", "共2种5件")));
        list.setSelection(1);
        waitFor(() -> screen(detail).contains("顺达汽修"));
        assertTrue(screen(detail).containsAll(java.util.Arrays.asList("DD20261125001", "¥999.00", "¥50.00", "挂账")));

        // Simulates a tap on the second order (position 1) and checks that the order detail is
        // started with that order's id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderNormalDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9004", order.getStringExtra("orderId"));
    }

    @Test
    public void shortcutOverlayOffersWithdrawalOnlyWithTheRight() throws Exception {
        MainActivity main = loginToMain();
        MyBusiCommissionActivity commission = openCommission(main);
        click(commission.findViewById(R.id.shdz_add));
        FinanceSkipActivity skip = next(commission, FinanceSkipActivity.class);
        assertEquals(View.VISIBLE, skip.findViewById(R.id.iv_tixian).getVisibility());
        // Tapping the overlay background closes it without starting any screen.
        click(skip.findViewById(R.id.activity_finance_skip));
        assertTrue(skip.isFinishing());
        assertNull(shadowOf(skip).getNextStartedActivity());

        // Revoking the draw right and changing the commission in the backend only shows up after
        // the profile reloads, so the test leaves the tab and returns, then waits for ¥99.00 as
        // proof of the reload.
        backend.db.getAsJsonObject("center").addProperty("canDrawMoney", false);
        backend.db.getAsJsonObject("center").addProperty("busiCommission", 99);
        click(main.findViewById(R.id.btn_container_main));
        click(main.findViewById(R.id.btn_container_my));
        waitFor(() -> text(main, R.id.tv_bussiness_commission).equals("¥99.00"));
        click(main.findViewById(R.id.rl_yewuticheng));
        MyBusiCommissionActivity again = next(main, MyBusiCommissionActivity.class);
        click(again.findViewById(R.id.shdz_add));
        FinanceSkipActivity hidden = next(again, FinanceSkipActivity.class);
        // Without the right the withdrawal button is gone, while the results button stays visible.
        assertEquals(View.GONE, hidden.findViewById(R.id.iv_tixian).getVisibility());
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.iv_tixian_result).getVisibility());
    }

    @Test
    public void withdrawalSendsTheBalanceToTheChosenCardAndTheCommissionReloads() throws Exception {
        // An empty trade list makes the commission screen show its empty indicator, which the end
        // of the test expects to disappear once the withdrawal row is added.
        backend.db.add("financeTrades", new JsonArray());
        MyBusiCommissionActivity commission = openCommission(loginToMain());
        assertTrue(commission.findViewById(R.id.iv_empty).isShown());
        click(commission.findViewById(R.id.shdz_add));
        FinanceSkipActivity skip = next(commission, FinanceSkipActivity.class);
        click(skip.findViewById(R.id.iv_tixian));
        WithdrawCashActivity draw = next(skip, WithdrawCashActivity.class);
        waitFor(() -> text(draw, R.id.tv_shouxufei_price).length() > 0 && text(draw, R.id.tv_card_num).length() > 0);
        assertEquals("¥860.50", text(draw, R.id.tv_tixian_price));
        assertEquals("手续费¥4.30", text(draw, R.id.tv_shouxufei_price));
        assertEquals("6222020200001234", text(draw, R.id.tv_card_num));
        assertEquals("138****0001", text(draw, R.id.tv_card_phone));

        click(draw.findViewById(R.id.rl_select_bank_card));
        // The card picker is the most recent AlertDialog; choosing its second entry must replace
        // both the card number and the bank shown.
        ListView cards = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, cards.getAdapter().getCount());
        cards.performItemClick(cards.getAdapter().getView(1, null, cards), 1, 1);
        assertEquals("6225880000005678", text(draw, R.id.tv_card_num));
        assertEquals("招商银行", text(draw, R.id.tv_card_open));

        // Submitting before any code has been entered is refused on the client with a toast.
        click(draw.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        click(draw.findViewById(R.id.tv_get_code));
        waitFor(() -> backend.db.getAsJsonObject("smsCodes").has(PHONE));
        String code = backend.db.getAsJsonObject("smsCodes").get(PHONE).getAsString();
        // a wrong code withdraws nothing
        ((EditText) draw.findViewById(R.id.tv_phone_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(draw.findViewById(R.id.tv_submit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(draw.isFinishing());
        // The draw list still holds three entries, so the rejected submit stored nothing.
        assertEquals(3, backend.list("financeDraws").size());
        ((EditText) draw.findViewById(R.id.tv_phone_code)).setText(code);
        click(draw.findViewById(R.id.tv_submit));
        waitFor(draw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // Back on the commission screen the balance drops to 0.00 and a withdrawal row for -860.50
        // replaces the empty indicator, which shows that the screen reloads after the withdrawal
        // activity finishes.
        waitFor(() -> text(commission, R.id.tv_can_out_money).equals("0.00") && screen(commission).contains("提现"));
        assertTrue(screen(commission).contains("-860.50"));
        assertFalse(commission.findViewById(R.id.iv_empty).isShown());
    }

    @Test
    public void withdrawalResultsListTheLatestFirst() throws Exception {
        MyBusiCommissionActivity commission = openCommission(loginToMain());
        click(commission.findViewById(R.id.shdz_add));
        FinanceSkipActivity skip = next(commission, FinanceSkipActivity.class);
        click(skip.findViewById(R.id.iv_tixian_result));
        assertTrue(skip.isFinishing());
        WithdrawCashResultActivity results = next(skip, WithdrawCashResultActivity.class);
        // Waiting for the paid entry ensures the list has rendered before its order is checked;
        // the rejected entry must come before it, and each status is directly preceded by its
        // amount.
        waitFor(() -> screen(results).contains("已打款"));
        List<String> shown = screen(results);
        int rejected = shown.indexOf("审核驳回");
        assertTrue(shown.toString(), rejected > 0 && rejected < shown.indexOf("已打款"));
        assertEquals("120.0", shown.get(rejected - 1));
        assertEquals("200.0", shown.get(shown.indexOf("已打款") - 1));
        assertFalse(shown.contains("待审核"));
    }
}
