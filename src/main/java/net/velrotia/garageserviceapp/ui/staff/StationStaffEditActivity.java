/*
 * Adds or edits a station staff member: the launching intent's "id" extra selects the mode, and in
 * edit mode the form is prefilled from other intent extras. On save, submitData validates the
 * inputs and builds a JSON body from the fields plus the logged-in delivery center. It sends that
 * body to addDeliveryCenterUser in both modes; the only difference is whether the body has an "id"
 * key. A successful save closes the screen and posts a StaffChangedEvent on the bus. A confirmed
 * reset-password dialog calls resetPassword with the same id, and users who are not station
 * managers get neither save control.
 */
package net.velrotia.garageserviceapp.ui.staff;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.DeliveryCenterUserApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.StaffChangedEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;

import retrofit2.Call;
import retrofit2.Response;

public class StationStaffEditActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_user_phone_show)
    TextView tvUserPhoneShow;
    @BindView(R.id.tv_user_phone_tip_show)
    TextView tvUserPhoneTipShow;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_user_name_show)
    TextView tvUserNameShow;
    @BindView(R.id.tv_user_name_tip_show)
    TextView tvUserNameTipShow;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_user_job_show)
    TextView tvUserJobShow;
    @BindView(R.id.et_user_job)
    EditText etUserJob;
    @BindView(R.id.tv_user_sex_show)
    TextView tvUserSexShow;
    @BindView(R.id.tv_user_nv)
    TextView tvUserNv;
    @BindView(R.id.tv_user_nan)
    TextView tvUserNan;
    @BindView(R.id.tv_user_enable_show)
    TextView tvUserEnableShow;
    @BindView(R.id.tb_is_enable)
    ToggleButton tbIsEnable;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;
    @BindView(R.id.tv_save_add)
    TextView tvSaveAdd;
    @BindView(R.id.tv_user_card_show)
    TextView tvUserCardShow;
    @BindView(R.id.tv_user_card_tip_show)
    TextView tvUserCardTipShow;
    @BindView(R.id.et_user_card)
    EditText etUserCard;

    /**
     * Holds the staff id read in initUI; null or empty means add mode, and it is reused as the
     * "id" body key and as the resetPassword argument.
     */
    String id = "";

    /**
     * Created in initUI, so submitData and resetPassword depend on initUI having run first.
     */
    private DeliveryCenterUserApi stationStaffApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_staff_edit);
        // Binding must follow setContentView so the views exist, and precede initUI, which reads
        // and writes the bound fields.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        // getStringExtra returns null when the extra is absent, so every later mode check goes
        // through TextUtils.isEmpty, which treats null and "" alike.
        id = getIntent().getStringExtra("id");
        stationStaffApi = initApi(DeliveryCenterUserApi.class);
        if (!TextUtils.isEmpty(id)) {
            llEditLayout.setVisibility(View.VISIBLE);
            tvSaveAdd.setVisibility(View.GONE);
            String userName = getIntent().getStringExtra("userName");
            String sex = getIntent().getStringExtra("sex");
            String userPhone = getIntent().getStringExtra("userPhone");
            String jobName = getIntent().getStringExtra("jobName");
            String idNo = getIntent().getStringExtra("idNo");
            // A missing extra shows the staff member as disabled rather than enabled.
            boolean isEnabled = getIntent().getBooleanExtra("isEnabled", false);
            //返回参数赋值
            etUserName.setText(userName);
            etUserJob.setText(jobName);
            etUserPhone.setText(userPhone);
            etUserCard.setText(idNo);
            // Maps the stored sex onto the two selectable options: "male" selects tvUserNan,
            // "female" selects tvUserNv, and any other value, null included, clears both, so an
            // unchanged save then sends sex as "".
            if (TextUtils.equals("male", sex)) {
                tvUserNan.setSelected(true);
                tvUserNv.setSelected(false);
            } else if (TextUtils.equals("female", sex)) {
                tvUserNan.setSelected(false);
                tvUserNv.setSelected(true);
            } else {
                tvUserNan.setSelected(false);
                tvUserNv.setSelected(false);
            }
            tbIsEnable.setChecked(isEnabled);
            titleNameText.setText("编辑员工");
        } else {
            llEditLayout.setVisibility(View.GONE);
            tvSaveAdd.setVisibility(View.VISIBLE);
            // New staff default to the male option and to enabled.
            tvUserNan.setSelected(true);
            titleNameText.setText("新增员工");
            tbIsEnable.setChecked(true);
        }
        // Runs after the mode branch so it overrides both: a non-manager sees the form but has no
        // visible save button in either mode.
        if (!LoginUtil.getisServiceStationManger()) {
            llEditLayout.setVisibility(View.GONE);
            tvSaveAdd.setVisibility(View.GONE);
        }
    }

    private void submitData() {
        // Checks run in order and stop at the first failure with a toast: empty phone, phone not
        // exactly 11 characters, empty name, then ID number. For example, a 10-character phone
        // such as "1381234567" fails the second check even though a name is filled in.
        if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
            showToast("手机号不能为空");
            return;
        } else if (etUserPhone.getText().length() != 11) {
            showToast("手机号格式不正确");
            return;
        } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
            showToast("姓名不能为空");
            return;
        } else
            if (!TextUtils.isEmpty(etUserCard.getText().toString()) && !isIDNumber(etUserCard.getText().toString())) {
                showToast("请输入正确的身份证号");
                return;
            }
        Map<String, Object> body = new HashMap<>();
        // Only edit mode sends "id"; the same endpoint serves both modes, so this key is the sole
        // difference in the request body.
        if (!TextUtils.isEmpty(id)) {
            body.put("id", id);
        }
        // The delivery center comes from the login state, not from the form.
        body.put("deliveryCenterId", LoginUtil.getserviceTenetId());
        body.put("userPhone", etUserPhone.getText().toString());
        body.put("userName", etUserName.getText().toString());
        body.put("jobName", etUserJob.getText().toString());
        body.put("idNo", etUserCard.getText().toString());
        // Stays "" when neither option is selected, which is possible only when an edit opened
        // with an unrecognised sex value.
        String sex = "";
        if (tvUserNan.isSelected()) {
            sex = "male";
        } else if (tvUserNv.isSelected()) {
            sex = "female";
        }
        body.put("sex", sex);
        body.put("isEnabled", tbIsEnable.isChecked());
        requestEnqueue(stationStaffApi.addDeliveryCenterUser(RequestBodies.toJsonBody(body)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Success needs both a 2xx HTTP status and the body's own isSuccess flag; any
                // other outcome shows an error toast.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    showToast("提交成功");
                    // Closes the screen first, then posts StaffChangedEvent so bus subscribers
                    // learn that staff data changed.
                    finish();
                    BusProvider.getInstance().post(new StaffChangedEvent());
                } else {
                    // Prefers the server's message, falling back to a generic failure toast when
                    // the body or its message is missing.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    } else {
                        showToast("提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                // Reached when the call itself fails, for example with no network or an unreadable
                // response, so only the generic toast is shown.
                showToast("提交失败");
            }
        });
    }

    private void resetPassword() {
        // Sends the stored id as is; the only caller is the positive button of the confirmation
        // dialog in onViewClicked.
        requestEnqueue(stationStaffApi.resetPassword(id), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Unlike submitData, judges success from a non-null body's isSuccess flag alone,
                // without checking the HTTP status.
                if (response.body() != null && response.body().isSuccess()) {
                    showToast("重置成功");
                } else {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    } else {
                        showToast("重置失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("重置失败");
            }
        });
    }

    @OnClick({R.id.tv_user_nv, R.id.tv_user_nan, R.id.tv_reset_password, R.id.tv_save, R.id.tv_save_add})
    public void onViewClicked(View view) {
        // Receives the clicks wired by the view binding. The two sex options behave as a radio
        // pair through their selected state, so the selection always moves from one option to the
        // other.
        switch (view.getId()) {
            case R.id.tv_user_nv:
                tvUserNan.setSelected(false);
                tvUserNv.setSelected(true);
                break;
            case R.id.tv_user_nan:
                tvUserNan.setSelected(true);
                tvUserNv.setSelected(false);
                break;
            case R.id.tv_reset_password:
                new MaterialDialog.Builder(this)
                        .content("密码是否重置为000000？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the positive button resets the password; negative just
                                // closes the dialog, and neutral, which this dialog never defines,
                                // is ignored.
                                if (which != DialogAction.NEUTRAL) {
                                    if (which == DialogAction.POSITIVE) {
                                        resetPassword();
                                        dialog.dismiss();
                                    } else if (which == DialogAction.NEGATIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        })
                        .show();
                break;
            // Both save buttons run the same submitData; whether it adds or edits depends only on
            // id.
            case R.id.tv_save:
                submitData();
                break;
            case R.id.tv_save_add:
                submitData();
                break;
        }
    }

    /**
     * Accepts any non-null string of exactly 18 characters without looking at its content, so
     * "ABCDEFGHIJKLMNOPQR" passes while a 15-character value fails.
     */
    public static boolean isIDNumber(String IDStr) {
        if (IDStr != null && !"".equals(IDStr) && IDStr.length() == 18) {
            return true;
        }
        return false;
    }
}
