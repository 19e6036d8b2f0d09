/*
 * Covers the return flow against the fake backend: collecting returned goods from garages with
 * photos, and shipping them back to the supplier with a waybill. open() logs in and waits until
 * both return tabs have loaded. photo() stands in for the album picker and waits for the chosen
 * image to be handled, and back(id) finds a seeded return in backend.db so the tests can check the
 * fields the app sent.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.dialog;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.page;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.pickFromPopup;
import static net.velrotia.garageserviceapp.ui.receiving.CollectinTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@Config(qualifiers = "w400dp-h4000dp")
public class ReturnTest extends AppTest {

    /**
     * Waits for both tabs because the tests tick rows on each.
     */
    ReceivingReturnActivity open() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_my_return));
        ReceivingReturnActivity a = next(main, ReceivingReturnActivity.class);
        waitFor(() -> texts(page(a, 0)).contains("机油滤清器") && texts(page(a, 1)).contains("火花塞"));
        return a;
    }

    /** Picks a photo from the album for the given image slot, as the gallery would answer. */
    static void photo(Activity a, Dialog in, int slot) throws Exception {
        // The slot opens a chooser dialog, where the album option starts a picker for a result.
        click(in.findViewById(slot));
        click(dialog().findViewById(R.id.tv_album));
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        // Writes a five-byte temp file for the picker to return as if it were a photo.
        File f = File.createTempFile("goods", ".jpg");
        Files.write(f.toPath(), "photo".getBytes());
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The slot's tag turns into a String once the photo has been handled, and the tests later
        // compare that tag with what the backend stored.
        waitFor(() -> in.findViewById(slot).getTag() instanceof String);
    }

    /**
     * Same scan as order(id) in ReceivingTest, over the returns list, and null when no id matches.
     */
    static JsonObject back(long id) {
        for (com.google.gson.JsonElement e : backend.db.getAsJsonArray("receivingReturns")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void returnsListByStatusFilterByGarageAndAreCollectedWithPhotos() throws Exception {
        ReceivingReturnActivity a = open();
        assertTrue(texts(page(a, 0)).contains("刹车片"));
        // 火花塞 has already been collected, so it is listed only on the second tab.
        assertFalse(texts(page(a, 0)).contains("火花塞"));
        assertTrue(texts(page(a, 1)).contains("空气滤清器") && texts(page(a, 1)).contains("雨刮片"));
        // Opening the supplier popup and dismissing it must change nothing before the garage
        // filter is applied.
        click(page(a, 1).findViewById(R.id.lly_gys));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(page(a, 1).findViewById(R.id.lly_qxz));
        pickFromPopup("南湖");
        waitFor(() -> !texts(page(a, 1)).contains("火花塞"));
        assertTrue(texts(page(a, 1)).contains("雨刮片"));
        // an ended session answers the lookup without a body
        String token = backend.token;
        // With an ended token the backend answers the lookup without a body; nothing is asserted,
        // so the step only has to finish without throwing.
        backend.token = "ended";
        click(page(a, 1).findViewById(R.id.lly_gys));
        ((android.widget.EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ed_content)).setText("利");
        // Gives the lookup started by the typed "利" half a second of real time, then idles the
        // main looper so its reply is handled while the token is still the ended one.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The token is restored before any later call, so the rest of the test runs with a valid
        // session.
        backend.token = token;
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // Storage permission is granted before the picker is used, so choosing a photo does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(page(a, 0), "机油滤清器").findViewById(R.id.checkLayout));
        click(row(page(a, 0), "刹车片").findViewById(R.id.checkLayout));
        click(page(a, 0).findViewById(R.id.tv_submit));
        Dialog collect = dialog();
        photo(a, collect, R.id.iv_img_1);
        click(collect.findViewById(R.id.tv_confire));
        // Collecting both ticked returns empties the first tab.
        waitFor(() -> page(a, 0).findViewById(R.id.iv_empty).isShown());
        assertEquals("Deliveried", back(32).get("status").getAsString());
        // collectPic holds the photo tags joined with a comma after each, so one photo gives its
        // tag plus ",".
        assertEquals(collect.findViewById(R.id.iv_img_1).getTag() + ",", back(31).get("collectPic").getAsString());
        // Collected returns reappear on the second tab, waiting to ship.
        waitFor(() -> texts(page(a, 1)).contains("刹车片"));
    }

    @Test
    public void returnsShipBackToTheSupplierWithWaybillAndItsPhoto() throws Exception {
        ReceivingReturnActivity a = open();
        click(row(page(a, 1), "空气滤清器").findViewById(R.id.checkLayout));
        click(row(page(a, 1), "雨刮片").findViewById(R.id.checkLayout));
        // 空气滤清器 and 雨刮片 differ in garage or supplier, so the second tick is refused with this
        // toast.
        assertEquals("同一汽修站，同一供应商的货才能一起发", ShadowToast.getTextOfLatestToast());
        // 火花塞 can ship with 空气滤清器, so both are sent together.
        click(row(page(a, 1), "火花塞").findViewById(R.id.checkLayout));
        click(page(a, 1).findViewById(R.id.tv_submit));
        Dialog ship = dialog();
        AutoCompleteTextView firm = ship.findViewById(R.id.autoTextView);
        firm.setText("顺达");
        // Typing "顺达" narrows the carrier suggestions to one, and picking position 0 fills in the
        // full name.
        waitFor(() -> firm.getAdapter().getCount() == 1);
        firm.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("顺达快运", firm.getText().toString());
        ((EditText) ship.findViewById(R.id.et_piaohao)).setText("SD20261217");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo(a, ship, R.id.iv_fapiao);
        click(ship.findViewById(R.id.tv_confire));
        // Both shipped rows leave the second tab, while the refused 雨刮片 stays.
        waitFor(() -> !texts(page(a, 1)).contains("火花塞"));
        assertFalse(texts(page(a, 1)).contains("空气滤清器"));
        assertTrue(texts(page(a, 1)).contains("雨刮片"));
        // The shipped returns 33 and 34 both carry the waybill number, carrier name and photo
        // entered once in the dialog.
        assertEquals("SD20261217", back(33).get("consigneeLogisticsNo").getAsString());
        assertEquals("顺达快运", back(34).get("consigneeLogisticsName").getAsString());
        assertEquals(ship.findViewById(R.id.iv_fapiao).getTag(), back(34).get("consigneeLogisticsPic").getAsString());
    }

    @Test
    public void searchedReturnOpensItsDetail() throws Exception {
        ReceivingReturnActivity a = open();
        click(a.findViewById(R.id.shdz_add));
        ReceivingReturnSearchActivity search = next(a, ReceivingReturnSearchActivity.class);
        ((EditText) search.findViewById(R.id.tv_search_garage)).setText("南湖");
        click(search.findViewById(R.id.btn_submit));
        ReceivingReturnResultActivity result = next(search, ReceivingReturnResultActivity.class);
        waitFor(() -> screen(result).contains("刹车片") && screen(result).contains("雨刮片"));
        assertFalse(screen(result).contains("火花塞"));
        click(row(result.findViewById(R.id.recyclerview), "雨刮片"));
        ReceivingReturnDetailActivity detail = next(result, ReceivingReturnDetailActivity.class);
        waitFor(() -> screen(detail).contains("雨刮片"));
        // The detail shows the garage with its contact and the person tied to the return.
        assertTrue(screen(detail).contains("南湖汽修 王老板") && screen(detail).contains("王建国"));
    }
}
