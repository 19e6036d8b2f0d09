/*
 * Drives the receiving pay screen against the fake backend. collect() logs in, ticks the two
 * orders waiting for money on the third receiving tab, confirms, and lands on ReceivingPayActivity
 * with their total. The tests cover three paths from there: a QR payment polled until the backend
 * marks both ship orders paid, paying on another's behalf through three methods that fail or
 * succeed differently, and an order paid elsewhere in the meantime. Each test changes backend.db
 * directly to stand in for payments made outside the app.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.dialog;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.page;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.widget.PayQRcodeShowDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * ListView only creates child views for rows that fit on screen, so the very tall screen lets
 * getChildAt and row() reach every row of the short lists used here.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class PayTest extends AppTest {

    /** From the dashboard to the pay screen of the two orders awaiting money. */
    ReceivingPayActivity collect() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_receiving));
        ReceivingListActivity a = next(main, ReceivingListActivity.class);
        // Page 2 loads on its own schedule, so the test waits until both orders are listed before
        // ticking them.
        waitFor(() -> texts(page(a, 2)).contains("PO5009") && texts(page(a, 2)).contains("PO5010"));
        click(row(page(a, 2), "PO5009").findViewById(R.id.checkLayout));
        click(row(page(a, 2), "PO5010").findViewById(R.id.checkLayout));
        click(page(a, 2).findViewById(R.id.tv_submit));
        // Submitting opens a confirm dialog, and the pay screen starts only after it is confirmed.
        click(dialog().findViewById(R.id.tv_confire));
        // next() is called only once the list activity has started another, so it does not run
        // before the pay screen's intent exists.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ReceivingPayActivity pay = next(a, ReceivingPayActivity.class);
        // Two rows in the code-payment list means the pay screen has loaded its methods before any
        // amount is checked.
        waitFor(() -> ((ListView) pay.findViewById(R.id.lv_pay_by_code)).getAdapter().getCount() == 2);
        // The header total keeps one decimal ("¥154.5") while the order rows show two ("¥66.50"),
        // so each is compared in its own format.
        assertEquals("¥154.5", ((TextView) pay.findViewById(R.id.tv_total_price)).getText().toString());
        assertTrue(screen(pay).contains("PO5009") && screen(pay).contains("¥66.50"));
        return pay;
    }

    @Test
    public void qrPaymentWaitsUntilTheOrdersArePaid() throws Exception {
        ReceivingPayActivity pay = collect();
        // Submitting before any method is picked must only raise the toast and start no payment.
        click(pay.findViewById(R.id.tv_submit_scan));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ListView methods = pay.findViewById(R.id.lv_pay_by_code);
        methods.performItemClick(methods.getChildAt(0), 0, 0);
        click(pay.findViewById(R.id.tv_submit_scan));
        // The QR code is shown in a PayQRcodeShowDialog, so the test waits for one to be showing
        // instead of for a new activity.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PayQRcodeShowDialog && d.isShowing()));
        // Advances the main looper's clock by 15 s in three 5 s steps while both orders are still
        // unpaid, so each poll sees them unpaid and the screen must stay open.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            waitFor(() -> true);
        }
        assertFalse(pay.isFinishing());
        // String.matches needs the whole sn to match, so only SO1009 and SO1010 are marked paid,
        // not sns that merely contain them.
        for (JsonElement o : backend.db.getAsJsonArray("receivingShipOrders")) {
            if (o.getAsJsonObject().get("sn").getAsString().matches("SO1009|SO1010")) {
                o.getAsJsonObject().addProperty("paid", true);
            }
        }
        // One more 5 s step lets the next poll see both orders paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(pay::isFinishing);
        ReceivingPaySuccessActivity done = next(pay, ReceivingPaySuccessActivity.class);
        assertTrue(screen(done).contains("PAY20001"));
        // The success screen shows two decimals, "¥154.50", where the pay screen showed "¥154.5".
        assertTrue(screen(done).contains("¥154.50"));
        assertTrue(screen(done).contains("扫码支付"));
        // the QR dialog was left open, so polling must end with the screen
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(pay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After destroy and another 5 s of looper time, no message with what 1 may still be queued
        // on the activity's handler.
        assertFalse(pay.handler.hasMessages(1));
    }

    @Test
    public void payingOnBehalfFailsOnAlipayNeedsWechatAndTakes99billThroughItsPage() throws Exception {
        ReceivingPayActivity pay = collect();
        ((TabLayout) pay.findViewById(R.id.tablayout)).getTabAt(1).select();
        ListView methods = pay.findViewById(R.id.lv_pay_by_type);
        waitFor(() -> methods.getAdapter() != null && methods.getAdapter().getCount() == 3);
        // Position 1 asks for WeChat, which is not installed here, so only the install toast
        // appears.
        methods.performItemClick(methods.getChildAt(1), 1, 1);
        click(pay.findViewById(R.id.tv_submit));
        waitFor(() -> "请先安装微信，才可以使用微信支付".equals(ShadowToast.getTextOfLatestToast()));

        // Alipay's own SDK answers without its app here: the payment fails and stays unpaid
        methods.performItemClick(methods.getChildAt(0), 0, 0);
        click(pay.findViewById(R.id.tv_submit));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // Position 2 opens the 99bill cashier page in PayHtmlActivity while the pay screen stays
        // open behind it.
        methods.performItemClick(methods.getChildAt(2), 2, 2);
        click(pay.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayHtmlActivity page = next(pay, PayHtmlActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // Passing url as the message prints the actual URL if either check fails; the trailing "&"
        // keeps PAY20003 from matching a longer id.
        assertTrue(url, url.startsWith(backend.url() + "/pay99bill/cashier.jhtml?") && url.contains("orderId=PAY20003&"));
        assertFalse(pay.isFinishing());
        // another site's page cannot report the payment
        WebView web = page.findViewById(R.id.wv_html);
        // A prompt call from a page on another origin, with a result that does nothing, must not
        // complete the payment.
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "http://pay.example.com/", "{\"bridge\":\"velrotia\",\"method\":\"callNativeApp\",\"args\":[\"PAY20003\"]}", "", new JsPromptResult(r -> { }));
        web.loadUrl("http://pay.example.com/");
        // Called while a foreign page is loaded, so the pay screen must stay open after the looper
        // idles.
        page.callNativeApp("PAY20003");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        web.loadUrl(url);
        // The same call made while the cashier URL is loaded does finish the pay screen and opens
        // the success screen for PAY20003.
        page.callNativeApp("PAY20003");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        ReceivingPaySuccessActivity done = next(pay, ReceivingPaySuccessActivity.class);
        assertTrue(screen(done).contains("PAY20003"));
        assertTrue(screen(done).contains("银行卡支付"));
    }

    @Test
    public void anOrderPaidMeanwhileClosesThePayScreenWithTheServersReason() throws Exception {
        ReceivingPayActivity pay = collect();
        // Only SO1010 is marked paid, after the pay screen has loaded with both orders as unpaid.
        for (JsonElement o : backend.db.getAsJsonArray("receivingShipOrders")) {
            if (o.getAsJsonObject().get("sn").getAsString().equals("SO1010")) {
                o.getAsJsonObject().addProperty("paid", true);
            }
        }
        ListView methods = pay.findViewById(R.id.lv_pay_by_code);
        methods.performItemClick(methods.getChildAt(1), 1, 1);
        click(pay.findViewById(R.id.tv_submit_scan));
        // Submitting with a method picked makes the backend refuse, and the screen closes and
        // shows the server's reason as a toast.
        waitFor(pay::isFinishing);
        assertEquals("部分出货单已付款，请重新收款", ShadowToast.getTextOfLatestToast());
        // The refused attempt must leave no payment record behind.
        assertEquals(0, backend.db.getAsJsonArray("receivingPayments").size());
    }
}
