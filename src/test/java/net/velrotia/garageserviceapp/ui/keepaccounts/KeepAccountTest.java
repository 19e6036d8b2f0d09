/*
 * Robolectric tests of the hangupGuarantor flows reached from the "my" tab: the overview figures,
 * opening or adding a deposit with an SMS code and payment, the hung-up customer lists and their
 * bills, limit changes, the deposit ledger, withdrawal to a bank card, and approvals. myTab writes
 * hangupGuarantorStatus into backend.db's center object before login, so tapping the guarantee row
 * routes by that status. guarantee uses "audit" and waits until the overview shows its remaining
 * amount. find and the row, item and pos helpers locate list entries by text, and record reads
 * backend.db afterwards to check what the app sent.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.ui.receiving.PayHtmlActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A tall screen, so that the lists show all their rows. */
@Config(qualifiers = "w400dp-h2000dp")
public class KeepAccountTest extends AppTest {

    private static String text(Activity a, int id) {
        // The id must belong to a TextView or the cast throws; the result may be empty but is
        // never null from getText().toString().
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text under root, or null. */
    private static View find(View root, String text) {
        // Whole-text match, node before children, first match in child order.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the row (the ancestor with rowId) of the list entry showing text. */
    private static View row(View root, String text, int rowId) {
        // Returns the view itself or its first ancestor whose id is rowId; callers click the
        // result. If the text is absent, find returns null and this throws.
        View v = find(root, text);
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list position of the entry showing text. */
    private static int pos(View list, String text) {
        // Climbs to the RecyclerView's direct child and returns its adapter position, so pos(a) <
        // pos(b) means a is listed above b. list must be a RecyclerView or the cast fails.
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return ((RecyclerView) list).getChildAdapterPosition(v);
    }

    /** Logs in, opens the "my" tab with the given guarantee status and taps the guarantee row. */
    private MainActivity myTab(String status) throws Exception {
        // The status is set before login, so the "my" tab loads with it. The wait on
        // tv_guazhangdanbao_tips shows the tab's data arrived before the guarantee row is tapped.
        backend.db.getAsJsonObject("center").addProperty("hangupGuarantorStatus", status);
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.btn_container_my));
        waitFor(() -> text(main, R.id.tv_guazhangdanbao_tips).length() > 0);
        return main;
    }

    private KeepAccountMainActivity guarantee() throws Exception {
        MainActivity main = myTab("audit");
        click(main.findViewById(R.id.rl_guazhangdanbao));
        KeepAccountMainActivity ka = next(main, KeepAccountMainActivity.class);
        // "￥ 8500.00", with a space after the sign, in tv_shengyu_money is used as the sign that
        // the overview has loaded.
        waitFor(() -> text(ka, R.id.tv_shengyu_money).equals("￥ 8500.00"));
        return ka;
    }

    private static View page(android.support.v4.app.FragmentActivity a, int index) {
        // The index follows the order in which the support FragmentManager holds the fragments, so
        // it relies on the pages having been added in tab order.
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        return f.get(index).getView();
    }

    private static JsonObject record(String list, String key, String value) {
        // Linear search for the first object whose key, read as a string, equals value. Numbers
        // compare through getAsString, which is why limits and draws are looked up as "30000.0"
        // and "1200.0". An entry lacking the key throws NullPointerException.
        for (JsonElement e : backend.db.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void overviewShowsTheGuaranteeFromTheMyTab() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        // Remaining guarantee, paid deposit, total guarantee and the amount under
        // tv_baozheng_money_num, all formatted as "￥ " plus two decimals.
        assertEquals("￥ 62000.00", text(ka, R.id.tv_danbao_shengyu_money));
        assertEquals("￥ 10000.00", text(ka, R.id.tv_jiaona_money));
        assertEquals("￥ 100000.00", text(ka, R.id.tv_danbao_total_money));
        assertEquals("￥ 356.80", text(ka, R.id.tv_baozheng_money_num));
        // Counts in the three bill blocks in the order tv_wait_fu_tips, tv_past_fu_tips,
        // tv_huai_fu_tips: 2, 1, 1.
        assertEquals(Arrays.asList("2", "1", "1"), Arrays.asList(text(ka, R.id.tv_wait_fu_tips), text(ka, R.id.tv_past_fu_tips), text(ka, R.id.tv_huai_fu_tips)));
        assertTrue(ka.findViewById(R.id.iv_draw_deposit).isShown());
        assertTrue(ka.findViewById(R.id.tv_tixian).isEnabled());
    }

    @Test
    public void statusUnderReviewOnlyTellsTheUserToWait() throws Exception {
        MainActivity main = myTab("waitAudit");
        click(main.findViewById(R.id.rl_guazhangdanbao));
        // With waitAudit the row only shows a toast. A null from getNextStartedActivity proves no
        // screen was started.
        assertEquals("资料审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void applyToOpenWithTierSmsCodeAndAgreement() throws Exception {
        MainActivity main = myTab("unOpen");
        click(main.findViewById(R.id.rl_guazhangdanbao));
        KeepAccountApplyForActivity apply = next(main, KeepAccountApplyForActivity.class);
        // Before any choice, the first tier's deposit 5000.0 is shown, and the phone is masked to
        // 138****0001.
        assertEquals("5000.0", text(apply, R.id.tv_baozhengjin));
        assertEquals("138****0001", text(apply, R.id.tv_phone_num));

        click(apply.findViewById(R.id.rll_baozhengjin));
        MaterialDialog tiers = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = tiers.getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        // Taps the item view at adapter position 1 in the dialog's RecyclerView. Choosing it sets
        // both the deposit, 10000.0, and the limit, 100000.0.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("10000.0", text(apply, R.id.tv_baozhengjin));
        assertEquals("100000.0", text(apply, R.id.tv_guazhagnedu));

        // tv_commit stays disabled until the checkbox is ticked. After that, a missing SMS code is
        // caught with a toast.
        assertFalse(apply.findViewById(R.id.tv_commit).isEnabled());
        click(apply.findViewById(R.id.checkbox));
        click(apply.findViewById(R.id.tv_commit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(apply.findViewById(R.id.tv_get_phone_code));
        // The code the backend stored under PHONE in smsCodes is read back and typed in, so the
        // submit carries the real code.
        waitFor(() -> backend.db.getAsJsonObject("smsCodes").has(PHONE));
        ((EditText) apply.findViewById(R.id.ed_phone_code)).setText(backend.db.getAsJsonObject("smsCodes").get(PHONE).getAsString());
        click(apply.findViewById(R.id.tv_commit));
        // The pay screen starts only after the apply request returns, so the test waits for the
        // intent before calling next.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        KeepAccountPayActivity pay = next(apply, KeepAccountPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_baozhengjin).equals("￥10000.00"));
        assertEquals("王建国 (138****0001)", text(pay, R.id.tv_link_man));
        JsonObject center = backend.db.getAsJsonObject("center");
        // Submitting moved center to unpay and stored an apply of type open whose id is in
        // hangupGuarantorApplyId.
        assertEquals("unpay", center.get("hangupGuarantorStatus").getAsString());
        assertEquals("open", record("keepAccountApplies", "id", center.get("hangupGuarantorApplyId").getAsString()).get("applyType").getAsString());
    }

    @Test
    public void payTheDepositStaysUnpaidThenCancel() throws Exception {
        // Status unpay with apply id 31 sends the guarantee row straight to the pay screen for
        // apply 31.
        backend.db.getAsJsonObject("center").addProperty("hangupGuarantorApplyId", 31);
        MainActivity main = myTab("unpay");
        click(main.findViewById(R.id.rl_guazhangdanbao));
        KeepAccountPayActivity pay = next(main, KeepAccountPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_baozhengjin).equals("￥5000.00"));
        ListView methods = pay.findViewById(R.id.lv_paylist);
        waitFor(() -> methods.getAdapter().getCount() == 3);
        // Three payment methods are listed, and the first starts checked.
        assertTrue(((android.widget.CheckBox) methods.getAdapter().getView(0, null, methods).findViewById(R.id.cb_select)).isChecked());

        // Alipay's own SDK answers without its app here: the payment fails and stays unpaid
        click(pay.findViewById(R.id.tv_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the pay screen open.
        assertFalse(pay.isFinishing());

        // Choosing method 1 relabels tv_pay with the method name and the amount on two lines.
        methods.performItemClick(methods.getAdapter().getView(1, null, methods), 1, 1);
        assertEquals("微信支付\n￥5000.00", text(pay, R.id.tv_pay));
        click(pay.findViewById(R.id.tv_pay));
        waitFor(() -> "请先安装微信，才可以使用微信支付".equals(ShadowToast.getTextOfLatestToast()));

        methods.performItemClick(methods.getAdapter().getView(2, null, methods), 2, 2);
        click(pay.findViewById(R.id.tv_pay));
        // Method 2 opens PayHtmlActivity with a url carrying orderId equal to the paymentSn of the
        // pay99billPlugin payment. That payment records 5000.00 and stays unpaid, and the pay
        // screen stays open.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayHtmlActivity.class.getName(), web.getComponent().getClassName());
        JsonObject payment = record("keepAccountPayments", "pluginId", "pay99billPlugin");
        assertTrue(web.getStringExtra("url").contains("orderId=" + payment.get("paymentSn").getAsString()));
        assertEquals("5000.00", payment.get("amount").getAsString());
        assertFalse(payment.get("paid").getAsBoolean());
        assertFalse(pay.isFinishing());

        // tv_clear marks apply 31 cancelled, returns the status to unOpen and finishes the screen.
        click(pay.findViewById(R.id.tv_clear));
        waitFor(pay::isFinishing);
        assertEquals("申请已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("cancelled", record("keepAccountApplies", "id", "31").get("status").getAsString());
        assertEquals("unOpen", backend.db.getAsJsonObject("center").get("hangupGuarantorStatus").getAsString());
    }

    @Test
    public void hangUpCustomersByStatusWithNameSearch() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.rll_wait_fu));
        KeepAccountHistoryActivity history = next(ka, KeepAccountHistoryActivity.class);
        // Page 0 lists 顺风汽车维修 and 顺达汽修厂 but not 快修驿站; page 3 lists 老李轮胎.
        View unpaid = page(history, 0);
        waitFor(() -> find(unpaid, "顺风汽车维修") != null);
        assertTrue(find(unpaid, "顺达汽修厂") != null);
        assertEquals(null, find(unpaid, "快修驿站"));
        assertTrue(find(unpaid, "¥8000.00") != null);
        waitFor(() -> find(page(history, 3), "老李轮胎") != null);

        ((EditText) unpaid.findViewById(R.id.tv_qxz_name)).setText("顺达");
        // Typing in tv_qxz_name filters page 0 with no submit, and "顺达" keeps only 顺达汽修厂.
        waitFor(() -> find(unpaid, "顺风汽车维修") == null && find(unpaid, "顺达汽修厂") != null);
    }

    @Test
    public void customerDetailBillsSortFilterAndBillPicker() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.rll_wait_fu));
        KeepAccountHistoryActivity history = next(ka, KeepAccountHistoryActivity.class);
        View unpaid = page(history, 0);
        waitFor(() -> find(unpaid, "顺达汽修厂") != null);
        click(row(unpaid, "顺达汽修厂", R.id.lly_item));
        KeepAccountHistoryDetailsActivity detail = next(history, KeepAccountHistoryDetailsActivity.class);
        View bills = detail.findViewById(R.id.xrecycleview);
        waitFor(() -> find(bills, "安耐驰机油") != null);
        assertEquals(Arrays.asList("10月", "11月", "2026年12月账单"), Arrays.asList(text(detail, R.id.tv_up_month), text(detail, R.id.tv_current_month), text(detail, R.id.tv_next_month)));
        assertEquals("顺达汽修厂", text(detail, R.id.tv_name));
        // findViewById returns the first tv_guazhangjine under the list, the 4000.00 total.
        assertEquals("4000.00", ((TextView) bills.findViewById(R.id.tv_guazhangjine)).getText().toString());
        // Bills start with 安耐驰机油 above 博世配件. Clicking rll_bill_supplier re-sorts the list and
        // flips that order.
        assertTrue(pos(bills, "安耐驰机油") < pos(bills, "博世配件"));

        click(bills.findViewById(R.id.rll_bill_supplier));
        waitFor(() -> pos(bills, "博世配件") < pos(bills, "安耐驰机油"));

        click(bills.findViewById(R.id.lly_bill_shaixuan));
        // The request intent is peeked before next takes it off the queue, so it can be handed
        // back with receiveResult once the filter activity finishes.
        Intent filterIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        KeepAccountHistoryDetailsFiltrateActivity filter = next(detail, KeepAccountHistoryDetailsFiltrateActivity.class);
        ((EditText) filter.findViewById(R.id.ed_supplier_name)).setText("博世");
        click(filter.findViewById(R.id.tv_confirm));
        assertTrue(filter.isFinishing());
        // Robolectric does not return the result by itself; the filter's result intent is
        // delivered by hand.
        shadowOf(detail).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitFor(() -> find(bills, "安耐驰机油") == null && find(bills, "博世配件") != null);

        click(detail.findViewById(R.id.btnText));
        BillActivity all = next(detail, BillActivity.class);
        ListView list = all.findViewById(R.id.lv_bill);
        // Four bills are offered, and tapping position 3 picks one and closes the picker.
        waitFor(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 3, 3);
        assertTrue(all.isFinishing());
        waitFor(() -> text(detail, R.id.tv_up_month).equals("2026年9月账单"));
        TextView total = bills.findViewById(R.id.tv_guazhangjine);
        // After the pick, tv_up_month shows the chosen bill's title, the total becomes 2000.00 and
        // rll_current_month is hidden. 博世配件 is still listed under the earlier supplier filter.
        waitFor(() -> total.getText().toString().equals("2000.00"));
        assertFalse(detail.findViewById(R.id.rll_current_month).isShown());
        assertTrue(find(bills, "博世配件") != null);
    }

    /** The list entry (a direct child of the list) that shows text. */
    private static View item(View list, String text) {
        // Same climb as pos, but returns the item view so its child views can be searched.
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void confirm() {
        // Clicks tv_confire in the latest dialog. This assumes the confirmation dialog opened by
        // the preceding submit is the latest one and has that id.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confire));
    }

    @Test
    public void limitChangeRefusesZeroThenIsRequestedAndCancelled() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.rll_wait_fu));
        KeepAccountHistoryActivity history = next(ka, KeepAccountHistoryActivity.class);
        View list = page(history, 0).findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "顺达汽修厂") != null);
        // Before a request, the row hides tv_adjustment_ing, and iv_apply_adjustment opens the
        // edit screen.
        assertFalse(item(list, "顺达汽修厂").findViewById(R.id.tv_adjustment_ing).isShown());
        click(item(list, "顺达汽修厂").findViewById(R.id.iv_apply_adjustment));
        HangupGarageQuoteEditActivity create = next(history, HangupGarageQuoteEditActivity.class);
        waitFor(() -> text(create, R.id.tv_garage_quote).equals("20000.00"));
        EditText amount = create.findViewById(R.id.et_new_quote);
        amount.setText("0");
        click(create.findViewById(R.id.tv_submit));
        confirm();
        // An amount of 0 gets past the confirmation but is refused with a toast, and the screen
        // stays open.
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        amount.setText("30000");
        click(create.findViewById(R.id.tv_submit));
        confirm();
        waitFor(create::isFinishing);
        // After 30000 is submitted and the edit screen closes, the row shows the pending
        // tv_adjustment_ing marker.
        waitFor(() -> find(list, "顺达汽修厂") != null && item(list, "顺达汽修厂").findViewById(R.id.tv_adjustment_ing).isShown());

        click(item(list, "顺达汽修厂").findViewById(R.id.tv_adjustment_ing));
        HangupGarageQuoteEditActivity edit = next(history, HangupGarageQuoteEditActivity.class);
        waitFor(() -> text(edit, R.id.et_new_quote).equals("30000.00"));
        // Opening the pending request shows its amount 30000.00, tv_submit turns into a cancel
        // button, and the status list shows the submitted step.
        assertEquals("取消申请", text(edit, R.id.tv_submit));
        assertTrue(find(edit.findViewById(R.id.ll_apply_status), "提交申请") != null);
        click(edit.findViewById(R.id.tv_submit));
        confirm();
        waitFor(edit::isFinishing);
        // Cancelling sets auditStatusAll on the limit record for 30000.0, and the row offers
        // iv_apply_adjustment again.
        assertEquals("canlled", record("keepAccountLimits", "limitHangupAmount", "30000.0").get("auditStatusAll").getAsString());
        waitFor(() -> find(list, "顺达汽修厂") != null && item(list, "顺达汽修厂").findViewById(R.id.iv_apply_adjustment).isShown());
    }

    @Test
    public void limitChangeHistorySearchesAndOpensAnEntry() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.rll_past_fu));
        KeepAccountHistoryActivity history = next(ka, KeepAccountHistoryActivity.class);
        click(history.findViewById(R.id.btnText));
        HangupQuoteHistoryActivity changes = next(history, HangupQuoteHistoryActivity.class);
        View list = changes.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "快修驿站") != null);
        // Changes are listed with 顺风汽车维修 above 快修驿站, and filtering by "快修" keeps only the latter.
        assertTrue(pos(list, "顺风汽车维修") < pos(list, "快修驿站"));
        assertTrue(find(list, "¥25000.00") != null);
        ((EditText) changes.findViewById(R.id.tv_qxz_name)).setText("快修");
        waitFor(() -> find(list, "顺风汽车维修") == null && find(list, "快修驿站") != null);

        click(item(list, "快修驿站").findViewById(R.id.ll_root_view));
        HangupGarageQuoteEditActivity entry = next(changes, HangupGarageQuoteEditActivity.class);
        waitFor(() -> text(entry, R.id.et_new_quote).equals("10000.00"));
        // A past entry shows the new limit 10000.00 over the old 8000.00. It is read-only, with
        // tv_submit hidden and its status step shown.
        assertEquals("8000.00", text(entry, R.id.tv_garage_quote));
        assertFalse(entry.findViewById(R.id.tv_submit).isShown());
        assertTrue(find(entry.findViewById(R.id.ll_apply_status), "信用良好") != null);
    }

    @Test
    public void depositLedgerAndEntryDetail() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        JsonArray flows = backend.list("keepAccountFlows");
        // The flows are saved and replaced with an empty array before the ledger opens, so the
        // first load shows iv_empty.
        backend.db.add("keepAccountFlows", new JsonArray());
        click(ka.findViewById(R.id.tv_yue));
        MarginListActivity ledger = next(ka, MarginListActivity.class);
        View list = ledger.findViewById(R.id.recyclerview);
        waitFor(() -> ledger.findViewById(R.id.iv_empty).isShown());
        // the retry on the empty image shows the rows that arrived since
        backend.db.add("keepAccountFlows", flows);
        // Clicking iv_empty retries the load, which now sees the restored flows.
        click(ledger.findViewById(R.id.iv_empty));
        waitFor(() -> find(list, "坏账扣除") != null);
        // 坏账扣除 is listed above 缴纳保证金, and ￥5000.00 is not shown anywhere in the list.
        assertTrue(pos(list, "坏账扣除") < pos(list, "缴纳保证金"));
        assertTrue(find(list, "￥8500.00") != null);
        assertEquals(null, find(list, "￥5000.00"));
        click(item(list, "坏账扣除").findViewById(R.id.lly_item));
        MarginDetailsActivity entry = next(ledger, MarginDetailsActivity.class);
        assertEquals("类型: 坏账扣除", text(entry, R.id.tv_type));
        assertEquals("老李轮胎坏账代偿", text(entry, R.id.tv_dianzhang));
        // contains is used because the detail text around the amount is not matched exactly, only
        // "￥1500.0" inside it.
        assertTrue(text(entry, R.id.tv_baozhengjin).contains("￥1500.0"));
    }

    @Test
    public void withdrawFromTheDepositToTheChosenCardThenItsHistory() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.iv_draw_deposit));
        HangupDrawDepositActivity draw = next(ka, HangupDrawDepositActivity.class);
        // The available amount 3000.00 arrives with the starting intent (see
        // canDrawInsuranceAmount below). The default card fills in later, hence the wait on
        // tv_card_num.
        assertEquals("¥3000.00", text(draw, R.id.tv_ketixian_price));
        waitFor(() -> text(draw, R.id.tv_card_num).length() > 0);
        assertEquals("6222020200001234", text(draw, R.id.tv_card_num));
        click(draw.findViewById(R.id.rl_select_bank_card));
        ListView cards = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, cards.getAdapter().getCount());
        // Choosing the second of two cards switches the bank and phone fields.
        cards.performItemClick(cards.getAdapter().getView(1, null, cards), 1, 1);
        assertEquals("招商银行", text(draw, R.id.tv_card_open));
        assertEquals("138****0001", text(draw, R.id.tv_card_phone));
        click(draw.findViewById(R.id.iv_show_tip));
        assertTrue(screen(draw).contains("剩余保证金减去在途挂账的担保部分"));
        // The tip dialog is dismissed so it no longer sits over the form.
        ShadowDialog.getLatestDialog().dismiss();

        EditText amount = draw.findViewById(R.id.tv_tixian_price);
        amount.setText("12.345");
        click(draw.findViewById(R.id.tv_submit));
        // The checks run in this order: 12.345, with three decimals, is refused first; 3000.01
        // exceeds the available 3000.00; 1200 passes both but stops on the missing code.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("3000.01");
        click(draw.findViewById(R.id.tv_submit));
        assertEquals("提现金额必须小于可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("1200");
        click(draw.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        click(draw.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.db.getAsJsonObject("smsCodes").has(PHONE));
        // A successful send stores a code under PHONE and disables tv_get_code.
        assertFalse(draw.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) draw.findViewById(R.id.tv_phone_code)).setText(backend.db.getAsJsonObject("smsCodes").get(PHONE).getAsString());
        click(draw.findViewById(R.id.tv_submit));
        waitFor(draw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The draw is stored with applyMoney 1200.0, accountType G and the chosen card's number.
        JsonObject drawn = record("financeDraws", "applyMoney", "1200.0");
        assertEquals("G", drawn.get("accountType").getAsString());
        assertEquals("6225880000005678", drawn.get("bankAccount").getAsString());

        // HangupDrawSuccessEvent reloads the overview, so its draw button passes what is left
        waitFor(() -> {
            // Each poll clicks the draw button and takes the started intent until the reloaded
            // overview passes 1800, that is 3000 − 1200.
            click(ka.findViewById(R.id.iv_draw_deposit));
            return shadowOf(ka).getNextStartedActivity().getDoubleExtra("canDrawInsuranceAmount", 0) == 1800;
        });
        click(ka.findViewById(R.id.iv_draw_deposit));
        HangupDrawDepositActivity again = next(ka, HangupDrawDepositActivity.class);
        assertEquals("¥1800.00", text(again, R.id.tv_ketixian_price));
        click(again.findViewById(R.id.btnText));
        HangupDrawDepositHistoryActivity history = next(again, HangupDrawDepositHistoryActivity.class);
        View list = history.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "¥1200.00") != null);
        // Draw history lists ¥1200.00 above ¥500.00. The row joins name, bank and card with three
        // spaces each, and ¥200.00 is not listed.
        assertTrue(pos(list, "¥1200.00") < pos(list, "¥500.00"));
        assertTrue(find(list, "王建国   招商银行   6225880000005678") != null);
        assertEquals(null, find(list, "¥200.00"));
    }

    @Test
    public void withdrawScreenOpensForAnAccountWithNoMobile() throws Exception {
        // With userMobile removed before login, the draw screen still opens and shows an empty
        // tv_card_phone.
        backend.db.getAsJsonObject("center").remove("userMobile");
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.iv_draw_deposit));
        HangupDrawDepositActivity draw = next(ka, HangupDrawDepositActivity.class);
        assertEquals("¥3000.00", text(draw, R.id.tv_ketixian_price));
        assertEquals("", text(draw, R.id.tv_card_phone));
    }

    @Test
    public void approveRequestsByTabWithBadgesAndAuditOne() throws Exception {
        MainActivity main = myTab("audit");
        click(main.findViewById(R.id.rll_guazhanshenpi));
        ApproveListActivity approvals = next(main, ApproveListActivity.class);
        View mine = page(approvals, 0).findViewById(R.id.recyclerview);
        waitFor(() -> find(mine, "新开汽修") != null);
        assertTrue(find(mine, "顺达汽修厂") != null);
        assertEquals(null, find(mine, "快修驿站"));
        View tabs = approvals.findViewById(R.id.magic_indicator);
        // Under magic_indicator the tab counts 2 and 1 appear as separate texts.
        assertTrue(find(tabs, "2") != null && find(tabs, "1") != null);

        click(item(mine, "新开汽修").findViewById(R.id.lly_item));
        // Opening an item finishes the list, so after the audit passes, details starts a new
        // ApproveListActivity.
        assertTrue(approvals.isFinishing());
        ApproveDetailsActivity details = next(approvals, ApproveDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_legal_name).equals("周新"));
        assertEquals("8000.00", text(details, R.id.tv_hang_up_amount));
        click(details.findViewById(R.id.tv_pass));
        waitFor(details::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());

        ApproveListActivity again = next(details, ApproveListActivity.class);
        View mineAgain = page(again, 0).findViewById(R.id.recyclerview);
        waitFor(() -> find(mineAgain, "顺达汽修厂") != null);
        assertEquals(null, find(mineAgain, "新开汽修"));
        View processing = page(again, 1).findViewById(R.id.recyclerview);
        // After passing, 新开汽修 moves from page 0 to page 1, next to 快修驿站.
        waitFor(() -> find(processing, "新开汽修") != null && find(processing, "快修驿站") != null);
    }

    @Test
    public void addDepositFromTheOverviewThenItAwaitsPayment() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.iv_add_keep_account));
        KeepAccountApplyForActivity apply = next(ka, KeepAccountApplyForActivity.class);
        // Opened from the overview, the form hides lly_xieyi and shows the limit 50000.0.
        assertFalse(apply.findViewById(R.id.lly_xieyi).isShown());
        assertEquals("50000.0", text(apply, R.id.tv_guazhagnedu));
        click(apply.findViewById(R.id.tv_get_phone_code));
        waitFor(() -> backend.db.getAsJsonObject("smsCodes").has(PHONE));
        ((EditText) apply.findViewById(R.id.ed_phone_code)).setText("abc");
        click(apply.findViewById(R.id.tv_commit));
        // A wrong code is refused by the backend with a toast, and the screen stays for a retry.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) apply.findViewById(R.id.ed_phone_code)).setText(backend.db.getAsJsonObject("smsCodes").get(PHONE).getAsString());
        click(apply.findViewById(R.id.tv_commit));
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        KeepAccountPayActivity pay = next(apply, KeepAccountPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_baozhengjin).equals("￥5000.00"));
        JsonObject added = record("keepAccountApplies", "applyType", "append");
        // The new apply has applyType append and guarantorId 0.
        assertEquals("0", added.get("guarantorId").getAsString());

        // With that apply unpaid, a fresh overview sends iv_add_keep_account straight to the pay
        // screen, carrying the apply's id as applyId.
        KeepAccountMainActivity again = guaranteeAgain(ka);
        click(again.findViewById(R.id.iv_add_keep_account));
        KeepAccountPayActivity payAgain = next(again, KeepAccountPayActivity.class);
        assertEquals(added.get("id").getAsString(), payAgain.getIntent().getStringExtra("applyId"));
        ListView methods = payAgain.findViewById(R.id.lv_paylist);
        waitFor(() -> methods.getAdapter().getCount() == 3 && text(payAgain, R.id.tv_baozhengjin).equals("￥5000.00"));
        methods.performItemClick(methods.getAdapter().getView(2, null, methods), 2, 2);
        click(payAgain.findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(payAgain).peekNextStartedActivity() != null);
        assertEquals(PayHtmlActivity.class.getName(), shadowOf(payAgain).getNextStartedActivity().getComponent().getClassName());
        // The payment is marked paid directly in backend.db. The next fresh overview then starts
        // nothing from iv_add_keep_account.
        record("keepAccountPayments", "applyId", added.get("id").getAsString()).addProperty("paid", true);

        KeepAccountMainActivity paid = guaranteeAgain(again);
        click(paid.findViewById(R.id.iv_add_keep_account));
        assertEquals(null, shadowOf(paid).getNextStartedActivity());
    }

    /** The overview opened afresh, as after leaving and coming back. */
    private KeepAccountMainActivity guaranteeAgain(KeepAccountMainActivity old) {
        // Launching with the old intent builds a new overview instance that loads again; it waits
        // on the same signal as guarantee.
        KeepAccountMainActivity ka = launch(KeepAccountMainActivity.class, old.getIntent());
        waitFor(() -> text(ka, R.id.tv_shengyu_money).equals("￥ 8500.00"));
        return ka;
    }

    @Test
    public void limitChangeWithNoRequestLeftShowsNothingToCancel() throws Exception {
        KeepAccountMainActivity ka = guarantee();
        click(ka.findViewById(R.id.rll_wait_fu));
        KeepAccountHistoryActivity history = next(ka, KeepAccountHistoryActivity.class);
        View list = page(history, 0).findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "顺风汽车维修") != null);
        // The limit record for garage 602 is removed after the list has loaded, so the row still
        // shows tv_adjustment_ing. The edit screen then finds no request and hides tv_submit.
        backend.db.getAsJsonArray("keepAccountLimits").remove(record("keepAccountLimits", "garageId", "602"));
        click(item(list, "顺风汽车维修").findViewById(R.id.tv_adjustment_ing));
        HangupGarageQuoteEditActivity edit = next(history, HangupGarageQuoteEditActivity.class);
        waitFor(() -> text(edit, R.id.tv_garage_quote).equals("15000.00"));
        assertFalse(edit.findViewById(R.id.tv_submit).isShown());
    }
}
