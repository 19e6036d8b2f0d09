/*
 * Tests the service-station staff screens. openStaff sets the station user and manager flags in
 * the backend's home data before logging in, then opens the staff list from the My tab and waits
 * for it to load. row finds one staff entry by name. The tests check the list contents, the rule
 * that adding needs an organisation, and adding, editing, resetting and re-enabling a member,
 * verifying both the screen and backend.db.
 */
package net.velrotia.garageserviceapp.ui.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import net.velrotia.garageserviceapp.AppTest;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A tall screen makes the recycler view create a child for every staff row, which row depends on.
 */
@Config(qualifiers = "h3000dp")
public class StaffJobsTest extends AppTest {

    /**
     * The flags go into the home data before loginToMain so the main screen starts with them;
     * hasOrg decides whether the add button works.
     */
    private StationStaffListActivity openStaff(boolean hasOrg) throws Exception {
        JsonObject home = backend.db.getAsJsonObject("home");
        home.addProperty("serviceStationUser", true);
        home.addProperty("serviceStationManger", true);
        home.addProperty("serviceStationHasOrg", hasOrg);
        MainActivity main = loginToMain();
        waitFor(LoginUtil::getisServiceStationUser);
        click(main.findViewById(R.id.btn_container_my));
        View row = main.findViewById(R.id.rl_staff);
        waitFor(row::isShown);
        click(row);
        StationStaffListActivity staff = next(main, StationStaffListActivity.class);
        waitFor(() -> screen(staff).contains("赵停用"));
        return staff;
    }

    /** The staff row showing this name. */
    private static View row(StationStaffListActivity staff, String name) {
        // Only laid-out children are searched; a missing name fails the test with that name as the
        // message.
        ViewGroup rv = staff.findViewById(R.id.recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(name)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void staffListShowsTheStationsStaffAndNeedsAnOrgToAdd() throws Exception {
        StationStaffListActivity staff = openStaff(false);
        // Each row shows name, phone and status: 正常 (active) or 已禁用 (disabled).
        assertEquals(List.of("刘业务", "13700000001", "正常"), texts(row(staff, "刘业务")));
        assertEquals(List.of("赵停用", "13700000003", "已禁用"), texts(row(staff, "赵停用")));
        assertTrue(screen(staff).contains("陈业务"));
        assertFalse(screen(staff).contains("钱别站"));
        // Without an organisation the add button only shows a toast and opens no form.
        click(staff.findViewById(R.id.btnText));
        assertEquals("服务站还未指定所属机构，请您先联系客服人员帮您维护", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsEditsAndResetsAStaffMember() throws Exception {
        StationStaffListActivity staff = openStaff(true);
        click(staff.findViewById(R.id.btnText));
        StationStaffEditActivity add = next(staff, StationStaffEditActivity.class);
        assertEquals("新增员工", ((TextView) add.findViewById(R.id.titleNameText)).getText().toString());
        ((EditText) add.findViewById(R.id.et_user_phone)).setText("1370000000");
        ((EditText) add.findViewById(R.id.et_user_name)).setText("孙新人");
        ((EditText) add.findViewById(R.id.et_user_job)).setText("仓管");
        click(add.findViewById(R.id.tv_user_nv));
        // A ten-digit phone is refused with a format toast; the eleven-digit number below passes.
        click(add.findViewById(R.id.tv_save_add));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_user_phone)).setText("13700000008");
        click(add.findViewById(R.id.tv_save_add));
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> screen(staff).contains("孙新人"));
        assertEquals(List.of("孙新人", "13700000008", "正常"), texts(row(staff, "孙新人")));
        // The new member is stored at index 4, with tv_user_nv saved as sex female.
        assertEquals("female", backend.db.getAsJsonArray("garageStaff").get(4).getAsJsonObject().get("sex").getAsString());

        // The same activity opens as the editor, titled 编辑员工, with the member's phone, job, male
        // selection and disabled toggle filled in.
        click(row(staff, "赵停用"));
        StationStaffEditActivity edit = next(staff, StationStaffEditActivity.class);
        assertEquals("编辑员工", ((TextView) edit.findViewById(R.id.titleNameText)).getText().toString());
        assertEquals("13700000003", ((EditText) edit.findViewById(R.id.et_user_phone)).getText().toString());
        assertEquals("司机", ((EditText) edit.findViewById(R.id.et_user_job)).getText().toString());
        assertTrue(edit.findViewById(R.id.tv_user_nan).isSelected());
        ToggleButton enable = edit.findViewById(R.id.tb_is_enable);
        assertFalse(enable.isChecked());

        // Reset needs confirmation first, then the backend password becomes 000000.
        click(edit.findViewById(R.id.tv_reset_password));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(confirm.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("000000", backend.db.getAsJsonArray("garageStaff").get(2).getAsJsonObject().get("password").getAsString());

        // Turning the toggle on and saving shows the member as active again.
        click(enable);
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        waitFor(() -> texts(row(staff, "赵停用")).contains("正常"));
    }
}
