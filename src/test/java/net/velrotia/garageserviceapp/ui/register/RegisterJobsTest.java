/*
 * Drives the garage registration screens through Robolectric. Each test logs in, opens the
 * registration list with openList, and then checks one of four things: the review-status tabs, the
 * date and status search, creating a registration, or resubmitting a rejected one. Creating a
 * registration uses the area, station and referrer pickers, an SMS code and a licence photo.
 * Results are checked on screen and in backend.db, a Gson JSON object, so the tests depend on the
 * registrations stored in that fixture.
 */
package net.velrotia.garageserviceapp.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.form.AdminListActivity;
import net.velrotia.garageserviceapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

/**
 * A 3000dp-tall screen lets list and recycler views create a child view for every fixture row,
 * since they only inflate rows that fit; getChildAt and the text checks rely on that.
 */
@Config(qualifiers = "h3000dp")
public class RegisterJobsTest extends AppTest {

    /**
     * Reads the texts of page i of the view pager through the TabAdapter's fragment view. As the
     * first test shows, pages 0 to 4 are not submitted, pending, rejected, approved and all.
     */
    private static List<String> tab(RegisterListActivity list, int i) {
        return texts(((TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(i).getView());
    }

    /**
     * Returns only once the all tab has loaded a known garage, so callers start from loaded data.
     */
    private RegisterListActivity openList() throws Exception {
        MainActivity main = loginToMain();
        click(main.findViewById(R.id.rl_register));
        RegisterListActivity list = next(main, RegisterListActivity.class);
        waitFor(() -> tab(list, 4).contains("平安修理厂"));
        return list;
    }

    /**
     * Example: daysAgo 2 confirms the day before yesterday. The zero-based Calendar month passes
     * straight into updateDate, which expects the same range.
     */
    private static void pickDate(View field, int daysAgo) {
        click(field);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for the picker dialog's list to show the text, then taps that row. */
    private static void pickIn(Activity a, String tag, String text) {
        ListView lv = ((DialogFragment) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().findViewById(R.id.add_code_listview);
        waitFor(() -> texts(lv).contains(text));
        int i = texts(lv).indexOf(text);
        lv.performItemClick(lv.getChildAt(i), i, i);
        // The same dialog list shows each level in turn, so waiting for the tapped text to vanish
        // makes sure the next call never taps a row of the previous level.
        waitFor(() -> !texts(lv).contains(text));
    }

    @Test
    public void registrationsListByReviewStatus() throws Exception {
        RegisterListActivity list = openList();
        waitFor(() -> tab(list, 0).containsAll(List.of("顺风汽修", "未提交", "孙一", "13500000001", "南山区海岸路1号")));
        waitFor(() -> tab(list, 3).contains("平安修理厂"));
        waitFor(() -> tab(list, 1).containsAll(List.of("好运车行", "待审核")));
        waitFor(() -> tab(list, 2).containsAll(List.of("安达汽修", "未通过")));
        waitFor(() -> tab(list, 3).contains("审核通过"));
        assertFalse(tab(list, 3).contains("顺风汽修"));
        // The all tab holds every status at once, but the fixture record named as registered by
        // someone else must stay out.
        waitFor(() -> tab(list, 4).containsAll(List.of("顺风汽修", "好运车行", "安达汽修", "平安修理厂")));
        assertFalse(tab(list, 4).contains("别人登记的车行"));
    }

    @Test
    public void searchByStatusAndDatesAndRejectsStartAfterEnd() throws Exception {
        RegisterListActivity list = openList();
        click(list.findViewById(R.id.btnText));
        // Starting two days ago and ending four days ago puts the start after the end, so submit
        // must give the date-order toast.
        pickDate(list.findViewById(R.id.tv_start_date), 2);
        pickDate(list.findViewById(R.id.tv_end_date), 4);
        click(list.findViewById(R.id.tv_submit));
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());

        pickDate(list.findViewById(R.id.tv_start_date), 6);
        pickDate(list.findViewById(R.id.tv_end_date), 0);
        click(list.findViewById(R.id.tv_status_select));
        AlertDialog status = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 of the status dialog is 全部 (all).
        status.getListView().performItemClick(null, 0, 0);
        assertEquals("全部", ((TextView) list.findViewById(R.id.tv_status_select)).getText().toString());
        click(list.findViewById(R.id.tv_submit));
        RegisterSearchResultActivity result = next(list, RegisterSearchResultActivity.class);
        waitFor(() -> screen(result).containsAll(List.of("顺风汽修", "好运车行", "安达汽修")));
        assertFalse(screen(result).contains("平安修理厂"));
    }

    @Test
    public void registersANewGarageWithPickersPhotoAndSmsCode() throws Exception {
        RegisterListActivity list = openList();
        click(list.findViewById(R.id.tv_register_user));
        RegisterCreateActivity create = next(list, RegisterCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_garage_name)).setText("蓝天汽修");
        ((EditText) create.findViewById(R.id.et_garage_legal)).setText("蓝天");
        ((EditText) create.findViewById(R.id.et_garage_phone)).setText("13500000009");
        ((EditText) create.findViewById(R.id.et_garage_address)).setText("福田区蓝天路9号");
        // With only the form text filled in, submit is refused with a prompt for the verification
        // code.
        click(create.findViewById(R.id.btn_next));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(create.findViewById(R.id.tv_get_code));
        // The backend stores the sent code under the phone number in smsCodes; the test reads it
        // there instead of from an SMS.
        waitFor(() -> backend.db.getAsJsonObject("smsCodes").has("13500000009"));
        ((EditText) create.findViewById(R.id.et_garage_code)).setText(backend.db.getAsJsonObject("smsCodes").get("13500000009").getAsString());

        // The area field joins province, city and district with no separator.
        click(create.findViewById(R.id.et_garage_area));
        pickIn(create, "area", "广东省");
        pickIn(create, "area", "深圳市");
        pickIn(create, "area", "福田区");
        assertEquals("广东省深圳市福田区", ((TextView) create.findViewById(R.id.et_garage_area)).getText().toString());

        // The station picker has a fourth level, and its field joins the names with spaces.
        click(create.findViewById(R.id.et_garage_service_station));
        pickIn(create, "station", "广东省");
        pickIn(create, "station", "深圳市");
        pickIn(create, "station", "福田区");
        pickIn(create, "station", "福田服务站");
        assertEquals("广东省 深圳市 福田区 福田服务站", ((TextView) create.findViewById(R.id.et_garage_service_station)).getText().toString());

        click(create.findViewById(R.id.et_garage_tuijian));
        AdminListActivity admins = next(create, AdminListActivity.class);
        ListView lv = admins.findViewById(R.id.ll_admin_my);
        waitFor(() -> texts(lv).contains("孙经理"));
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        // Robolectric does not hand a finished activity's result back by itself, so the referrer
        // pick is passed to the form manually.
        shadowOf(create).receiveResult(new Intent(create, AdminListActivity.class), Activity.RESULT_OK, shadowOf(admins).getResultIntent());
        assertEquals("孙经理", ((TextView) create.findViewById(R.id.et_garage_tuijian)).getText().toString());

        assertFalse(create.findViewById(R.id.iv_card_license_del).isShown());
        click(create.findViewById(R.id.iv_card_license));
        // The album choice starts an activity for result, answered below with a temp file URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        File photo = File.createTempFile("license", ".jpg");
        Files.write(photo.toPath(), "license photo".getBytes());
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A non-null tag marks the photo as handled, and that tag must reach businessLicenseFile
        // unchanged.
        waitFor(() -> create.findViewById(R.id.iv_card_license).getTag() != null);
        assertTrue(create.findViewById(R.id.iv_card_license_del).isShown());

        click(create.findViewById(R.id.btn_next));
        waitFor(create::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> tab(list, 1).contains("蓝天汽修"));
        // The new record is expected after the five fixture registrations. The form must send ids
        // for the chosen area, station and referrer, not their display names.
        JsonObject saved = backend.db.getAsJsonArray("garageAcquisitions").get(5).getAsJsonObject();
        assertEquals("112", saved.get("areaId").getAsString());
        assertEquals("503", saved.get("serviceStationManagerId").getAsString());
        assertEquals("2005", saved.get("saleAssistId").getAsString());
        assertEquals("1001", saved.get("userId").getAsString());
        assertEquals(create.findViewById(R.id.iv_card_license).getTag(), saved.get("businessLicenseFile").getAsString());
    }

    @Test
    public void rejectedRegistrationIsPrefilledAndResubmittedForReview() throws Exception {
        RegisterListActivity list = openList();
        View rejected = ((TabAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(2).getView();
        waitFor(() -> texts(rejected).contains("安达汽修"));
        // Tapping a rejected row reopens RegisterCreateActivity filled from the saved
        // registration.
        rejected.findViewById(R.id.rl_root_view).performClick();
        RegisterCreateActivity edit = next(list, RegisterCreateActivity.class);
        waitFor(() -> screen(edit).contains("驳回原因：营业执照照片不清晰"));
        assertEquals("安达汽修", ((TextView) edit.findViewById(R.id.et_garage_name)).getText().toString());
        assertEquals("广东省深圳市南山区", ((TextView) edit.findViewById(R.id.et_garage_area)).getText().toString());
        assertEquals("孙经理", ((TextView) edit.findViewById(R.id.et_garage_tuijian)).getText().toString());
        // The code row stays hidden while the phone is unchanged, and the stored licence counts as
        // attached.
        assertFalse(edit.findViewById(R.id.rl_phone_code).isShown());
        assertTrue(edit.findViewById(R.id.iv_card_license_del).isShown());

        ((EditText) edit.findViewById(R.id.et_garage_address)).setText("南山区后海路33号");
        ((EditText) edit.findViewById(R.id.et_garage_phone)).setText("13500000013");
        // Changing the phone makes a fresh SMS code mandatory.
        click(edit.findViewById(R.id.btn_next));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.findViewById(R.id.rl_phone_code).isShown());
        click(edit.findViewById(R.id.tv_get_code));
        waitFor(() -> backend.db.getAsJsonObject("smsCodes").has("13500000013"));
        ((EditText) edit.findViewById(R.id.et_garage_code)).setText(backend.db.getAsJsonObject("smsCodes").get("13500000013").getAsString());
        click(edit.findViewById(R.id.btn_next));
        waitFor(edit::isFinishing);
        waitFor(() -> tab(list, 1).contains("安达汽修") && !texts(rejected).contains("安达汽修"));
        // Index 2 is updated in place rather than appended. It keeps its old licence path because
        // no new photo was picked.
        JsonObject saved = backend.db.getAsJsonArray("garageAcquisitions").get(2).getAsJsonObject();
        assertEquals("南山区后海路33号", saved.get("garageAddress").getAsString());
        assertEquals("13500000013", saved.get("mobile").getAsString());
        assertEquals("/upload/license-4003.jpg", saved.get("businessLicenseFile").getAsString());
    }
}
