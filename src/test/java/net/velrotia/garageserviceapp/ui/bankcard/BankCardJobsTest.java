/*
 * Robolectric tests that drive the bank-card screens end to end against the test backend from
 * AppTest, starting from a logged-in main screen. openCards reaches the card list and waits until
 * both its adapter and a bank name have loaded, so every test starts from a filled list. find,
 * clickRow and returnResult stand in for a person. find locates a view by its exact text, and
 * clickRow taps the part of the row that reacts. returnResult delivers a picker screen's result to
 * the screen that started it, so each picker must finish before its result is handed back.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class BankCardJobsTest extends AppTest {

    /**
     * Searches depth-first from v and returns the first TextView whose whole text equals text
     * exactly, or null when no view matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable parent) that shows the text. */
    private static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // Climbs from the matched text to the first ancestor with a click listener. The text must
        // be on screen and some ancestor must be clickable, or this throws instead of tapping.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Hands a picker's result back to the screen that asked for it. */
    private static void returnResult(Activity from, Activity picker) {
        // The picker must already have finished, so its result code and result Intent are final
        // before they are passed to the caller's result handling.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private MyBankCardListActivity openCards() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.btn_container_my));
        // Waits until the "my" tab has filled its commission text, a sign that its data has loaded
        // before the bank-card entry is tapped.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_bussiness_commission)).getText().length() > 0);
        click(main.findViewById(R.id.rl_yinhangka));
        MyBankCardListActivity cards = next(main, MyBankCardListActivity.class);
        // Waits for both conditions: the list needs an adapter, and the adapter needs rows that
        // show a bank name.
        waitFor(() -> ((ListView) cards.findViewById(R.id.ll_my_card_list)).getAdapter() != null && screen(cards).contains("中国工商银行"));
        return cards;
    }

    @Test
    public void myCardsListTheUsersCardsAndUnbindOne() throws Exception {
        MyBankCardListActivity cards = openCards();
        // The list shows both bound cards with masked numbers. Only the last four digits appear,
        // after three groups of asterisks.
        assertTrue(screen(cards).containsAll(Arrays.asList("中国工商银行", "储蓄卡", "**** **** **** 1234", "招商银行", "**** **** **** 5678")));
        // A card numbered ending 9999 must not be listed.
        assertFalse(screen(cards).contains("**** **** **** 9999"));

        View unbind = find(cards.getWindow().getDecorView(), "**** **** **** 5678");
        // The unbind control sits in the same row as the masked number, so it is looked up from
        // the number text's parent.
        ViewGroup row = (ViewGroup) unbind.getParent();
        click(row.findViewById(R.id.tv_un_bind));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(confirm.getActionButton(DialogAction.POSITIVE));
        // The row leaves the list only after the confirmation's positive button is tapped and the
        // unbind completes.
        waitFor(() -> !screen(cards).contains("招商银行"));
        assertTrue(screen(cards).contains("**** **** **** 1234"));
        // After the unbind, the backend's card list holds two entries.
        assertEquals(2, backend.list("financeCards").size());
    }

    @Test
    public void addACardThroughBankBranchAndSmsCheck() throws Exception {
        MyBankCardListActivity cards = openCards();
        click(cards.findViewById(R.id.ll_add_card));
        MyBankCardAddActivity add = next(cards, MyBankCardAddActivity.class);
        ((EditText) add.findViewById(R.id.et_card_num)).setText("6225881234567890");

        // The bank row opens a separate bank picker. The chosen bank only reaches this screen
        // through returnResult.
        click(add.findViewById(R.id.rl_open_bank));
        MyBankListActivity banks = next(add, MyBankListActivity.class);
        waitFor(() -> screen(banks).contains("中信银行"));
        assertTrue(screen(banks).containsAll(Arrays.asList("中国工商银行", "中国建设银行", "招商银行")));
        ((EditText) banks.findViewById(R.id.et_search)).setText("招商");
        // Typing "招商" into the search box filters the banks: another bank's name drops out while
        // the match stays.
        waitFor(() -> !screen(banks).contains("中信银行") && screen(banks).contains("招商银行"));
        clickRow(banks, "招商银行");
        returnResult(add, banks);
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tv_open_bank)).getText().toString());

        click(add.findViewById(R.id.rl_open_bank_sub));
        MyBankSubListActivity branches = next(add, MyBankSubListActivity.class);
        // The branch picker is told the chosen bank through the bankParentId extra, which is "308"
        // after the bank picked above.
        assertEquals("308", branches.getIntent().getStringExtra("bankParentId"));
        waitFor(() -> screen(branches).contains("招商银行城西支行"));
        assertTrue(screen(branches).contains("招商银行城东支行"));
        // Only branches of the chosen bank are offered. A same-named branch of another bank is
        // absent.
        assertFalse(screen(branches).contains("中国工商银行城东支行"));
        clickRow(branches, "招商银行城东支行");
        returnResult(add, branches);

        click(add.findViewById(R.id.rl_account_type));
        // The account-type row opens a plain AlertDialog list. Its first entry is picked, and the
        // success text below later names the card a 储蓄卡.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ((EditText) add.findViewById(R.id.et_bank_phone_num)).setText("13800000001");
        ((EditText) add.findViewById(R.id.et_user_card_num)).setText("110101199001011234");
        click(add.findViewById(R.id.rl_card_user_name));
        // Confirming the cardholder dialog fills in the holder name without any typing.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("王建国", ((TextView) add.findViewById(R.id.tv_card_user_name)).getText().toString());

        click(add.findViewById(R.id.iv_card_cre_img));
        // The photo control opens a chooser dialog, and its album entry starts a picker for a
        // result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), "card photo".getBytes());
        // A real temp file is written and returned as a file Uri, so the screen has an existing
        // photo to load.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The delete icon shows only once the photo has been taken in, so it marks the upload step
        // as done.
        waitFor(() -> add.findViewById(R.id.iv_card_cre_img_del).getVisibility() == View.VISIBLE);

        click(add.findViewById(R.id.btn_next));
        MyBankAddCheckPhoneActivity check = next(add, MyBankAddCheckPhoneActivity.class);
        click(check.findViewById(R.id.btn_next));
        // Tapping next before a code is entered is refused with this toast and does not leave the
        // screen.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(check.findViewById(R.id.tv_get_code));
        // The backend records the code sent to PHONE under smsCodes, and the test reads it back to
        // type it in.
        waitFor(() -> backend.db.getAsJsonObject("smsCodes").has(PHONE));
        ((EditText) check.findViewById(R.id.et_check_code)).setText(backend.db.getAsJsonObject("smsCodes").get(PHONE).getAsString());
        click(check.findViewById(R.id.btn_next));
        // A correct code finishes the check screen and opens the success screen. The add screen is
        // finished as well.
        waitFor(check::isFinishing);
        MyBankCardSuccessActivity success = next(check, MyBankCardSuccessActivity.class);
        assertEquals("你已添加招商银行储蓄卡", ((TextView) success.findViewById(R.id.tv_submit_desc)).getText().toString());
        assertTrue(add.isFinishing());

        // The card list refreshes to show the new card's last four digits, 7890 from
        // 6225881234567890, and keeps the older card.
        waitFor(() -> screen(cards).contains("**** **** **** 7890"));
        assertTrue(screen(cards).contains("**** **** **** 5678"));
    }
}
