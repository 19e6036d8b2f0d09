/*
 * Collects a garage's registration form, checks it in a fixed order, confirms the phone with an
 * SMS code check when that row is shown, and then sends every field plus four picture URLs in one
 * upload call. In edit mode, onCreate loads the saved record through initData, which fills the
 * fields and keeps the ids, the saved phone and the picture URLs, which are held as view tags.
 * Area and station picks arrive as Otto bus events, and the referrer and photos arrive through
 * onActivityResult, so the bus must stay registered from onCreate until onDestroy. On success it
 * posts a RegisterSubmitEvent and closes the screen.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.util.Image;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.api.GarageAcquisitionApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.AreaSelectedEvent;
import net.velrotia.garageserviceapp.event.model.RegisterAddressSelectedEvent;
import net.velrotia.garageserviceapp.event.model.RegisterSubmitEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.form.AdminListActivity;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.util.ImageUtils;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.RegisterDetailVO;
import net.velrotia.garageserviceapp.widget.BottomDialog;
import net.velrotia.garageserviceapp.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 汽修厂登记: a new registration, or (extra "garageId") the record to edit and resubmit. Area and
 * service station come from RegisterAreaFragment / RegisterStationFragment, the referrer from
 * AdminListActivity; a new garage's phone, or a saved record's changed phone, is confirmed by SMS code.
 */
public class RegisterCreateActivity extends BaseActivity {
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
    @BindView(R.id.et_garage_name)
    EditText etGarageName;
    @BindView(R.id.et_garage_license)
    EditText etGarageLicense;
    @BindView(R.id.et_garage_legal)
    EditText etGarageLegal;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.et_garage_card)
    EditText etGarageCard;
    @BindView(R.id.et_garage_phone)
    EditText etGaragePhone;
    @BindView(R.id.et_garage_code_show)
    TextView etGarageCodeShow;
    @BindView(R.id.et_garage_code)
    EditText etGarageCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_garage_area)
    TextView etGarageArea;
    @BindView(R.id.et_garage_address)
    EditText etGarageAddress;
    @BindView(R.id.et_garage_tuijian)
    TextView etGarageTuijian;
    @BindView(R.id.et_garage_service_station)
    TextView etGarageServiceStation;
    @BindView(R.id.iv_card_face)
    RoundImageView ivCardFace;
    @BindView(R.id.iv_card_back)
    RoundImageView ivCardBack;
    @BindView(R.id.iv_card_license)
    RoundImageView ivCardLicense;
    @BindView(R.id.iv_card_foot)
    RoundImageView ivCardFoot;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_card_face_del)
    ImageView ivCardFaceDel;
    @BindView(R.id.iv_card_back_del)
    ImageView ivCardBackDel;
    @BindView(R.id.iv_card_license_del)
    ImageView ivCardLicenseDel;
    @BindView(R.id.iv_card_foot_del)
    ImageView ivCardFootDel;
    @BindView(R.id.rl_phone_code)
    RelativeLayout rlPhoneCode;
    @BindView(R.id.tv_reject_memo)
    TextView tvRejectMemo;
    @BindView(R.id.iv_get_location)
    ImageView ivGetLocation;
    @BindView(R.id.et_garage_tuijian_code)
    EditText etGarageTuijianCode;

    /**
     * registerApi loads and saves the record, while financeApi sends and checks SMS codes.
     */
    private GarageAcquisitionApi registerApi;
    private FinanceApi financeApi;
    /**
     * A non-empty garageId means edit mode and is passed to the upload call; areaId, stationId and
     * the saleAssist pair come from initData or the pickers and are read by submit and upload;
     * savedPhone is the loaded phone, which submit compares against the field.
     */
    private String garageId, areaId, saleAssistId, saleAssistName, stationId, mCurrentPhotoPath, savedPhone;
    /**
     * The picture slot and its delete icon picked in showPop, kept here because the camera or
     * album result only comes back later in onActivityResult.
     */
    private RoundImageView tampImageView;
    private ImageView tampDeleteImageView;
    /**
     * Countdown on the get-code button, kept so a second send can cancel the running one and
     * onDestroy can stop it.
     */
    private CountDownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        initBackBtn();
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);
        registerApi = initApi(GarageAcquisitionApi.class);
        // getStringExtra gives null when the extra is absent, which makes the screen a new
        // registration.
        garageId = getIntent().getStringExtra("garageId");
        titleNameText.setText("汽修厂登记");
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        if (!TextUtils.isEmpty(garageId)) {
            // the phone of a saved record was confirmed when it was first submitted
            rlPhoneCode.setVisibility(View.GONE);
            initData();
        }
    }

    private void initData() {
        // Fills the form from the saved record; on any failure the form stays as it was and only a
        // toast is shown.
        requestEnqueue(registerApi.getGarageAcquisitionInfo(garageId), new ApiCallback<RegisterDetailVO>() {
            @Override
            public void onResponse(Call<RegisterDetailVO> call, Response<RegisterDetailVO> response) {
                if (response.isSuccessful() && response.body().isSuccess() && response.body().getData() != null) {
                    RegisterDetailVO.DataBean data = response.body().getData();
                    etGarageName.setText(data.getGarageName());
                    etGarageLicense.setText(data.getBusinessLicenseNumber());
                    etGarageLegal.setText(data.getGarageLegalName());
                    // Any sex value other than "female", including null, checks the male button.
                    rgGender.check(TextUtils.equals("female", data.getLegalSex()) ? R.id.rb_female : R.id.rb_male);
                    etGaragePhone.setText(data.getMobile());
                    // submit asks for a new SMS code only when the phone field no longer equals
                    // this value.
                    savedPhone = data.getMobile();
                    areaId = data.getAreaId();
                    etGarageArea.setText(data.getAreaName());
                    etGarageAddress.setText(data.getGarageAddress());
                    saleAssistId = data.getSaleAssistId();
                    saleAssistName = data.getSaleAssistName();
                    etGarageTuijian.setText(saleAssistName);
                    stationId = data.getServiceStationManagerId();
                    etGarageServiceStation.setText(data.getServiceStationManagerName());
                    etGarageTuijianCode.setText(data.getShareCode());
                    // Each non-empty file URL is drawn and stored as the view's tag, which upload
                    // later sends.
                    showImg(ivCardFace, ivCardFaceDel, data.getQualificationFile());
                    showImg(ivCardBack, ivCardBackDel, data.getOrganizationFile());
                    showImg(ivCardLicense, ivCardLicenseDel, data.getBusinessLicenseFile());
                    showImg(ivCardFoot, ivCardFootDel, data.getFrontDoorFile());
                    // Only a rejected record shows the memo as the rejection reason.
                    if (TextUtils.equals("rejected", data.getStatusX())) {
                        tvRejectMemo.setVisibility(View.VISIBLE);
                        tvRejectMemo.setText("驳回原因：" + data.getMemo());
                    }
                } else {
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<RegisterDetailVO> call, Throwable t) {
                showToast("加载失败");
            }
        });
    }

    /**
     * A null or empty URL leaves the slot untouched, so its tag and delete icon keep their
     * previous state.
     */
    private void showImg(ImageView imageView, ImageView deleteView, String url) {
        if (TextUtils.isEmpty(url)) return;
        ImageLoader.loadImage(url, imageView);
        imageView.setTag(url);
        deleteView.setVisibility(View.VISIBLE);
    }

    /**
     * Single handler for every tappable field: the area and station dialogs reply through bus
     * events, the referrer list replies through onActivityResult with request code 100, each
     * picture opens the photo chooser, and each delete icon clears its own slot.
     */
    @OnClick({R.id.tv_get_code, R.id.et_garage_area, R.id.et_garage_tuijian, R.id.et_garage_service_station, R.id.iv_card_face, R.id.iv_card_back, R.id.iv_card_license, R.id.iv_card_foot, R.id.iv_card_face_del, R.id.iv_card_back_del, R.id.iv_card_license_del, R.id.iv_card_foot_del, R.id.iv_get_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.et_garage_area:
                new RegisterAreaFragment().show(getSupportFragmentManager(), "area");
                break;
            case R.id.et_garage_service_station:
                new RegisterStationFragment().show(getSupportFragmentManager(), "station");
                break;
            case R.id.et_garage_tuijian:
                startActivityForResult(new Intent(this, AdminListActivity.class), 100);
                break;
            case R.id.iv_card_face:
                showPop(ivCardFace, ivCardFaceDel);
                break;
            case R.id.iv_card_back:
                showPop(ivCardBack, ivCardBackDel);
                break;
            case R.id.iv_card_license:
                showPop(ivCardLicense, ivCardLicenseDel);
                break;
            case R.id.iv_card_foot:
                showPop(ivCardFoot, ivCardFootDel);
                break;
            case R.id.iv_card_face_del:
                clearImg(ivCardFace, ivCardFaceDel);
                break;
            case R.id.iv_card_back_del:
                clearImg(ivCardBack, ivCardBackDel);
                break;
            case R.id.iv_card_license_del:
                clearImg(ivCardLicense, ivCardLicenseDel);
                break;
            case R.id.iv_card_foot_del:
                clearImg(ivCardFoot, ivCardFootDel);
                break;
            case R.id.iv_get_location:
                locate();
                break;
        }
    }

    /**
     * Bus reply from the area dialog; the id is what validation and upload read, and the name is
     * only shown.
     */
    @Subscribe
    public void onRegisterArea(AreaSelectedEvent event) {
        areaId = event.areaId;
        etGarageArea.setText(event.areaName);
    }

    /**
     * Bus reply from the station dialog; stationId is required by submit, and the shown name is
     * sent by upload as the station name.
     */
    @Subscribe
    public void onRegisterStation(RegisterAddressSelectedEvent event) {
        stationId = event.id;
        etGarageServiceStation.setText(event.name);
    }

    /**
     * Sends a code to the typed phone; on success it disables the button and runs a 59-second
     * countdown on it.
     */
    private void getCode() {
        String phone = etGaragePhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Mobile", phone);
        map.put("description", "汽修厂登记");
        requestEnqueue(financeApi.sendSms(RequestBodies.toJsonBody(map)), new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // Only a result code equal to "10001" counts as sent.
                if (response.isSuccessful() && "10001".equals(response.body().getResultCode())) {
                    showToast("验证码发送成功");
                    tvGetCode.setEnabled(false);
                    // Cancelling the old timer keeps two countdowns from writing to the button at
                    // once.
                    if (codeTimer != null) codeTimer.cancel();
                    codeTimer = new CountDownTimer(59000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows whole seconds left by integer division, e.g. 42,700 ms
                            // remaining shows "42s".
                            tvGetCode.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // Re-enabling here lets the user ask for another code after the
                            // countdown ends.
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("获取验证码");
                        }
                    }.start();
                } else {
                    showToast("获取验证码失败");
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                showToast("获取验证码失败");
            }
        });
    }

    private void submit() {
        // In edit mode the code row appears only when the phone field differs from savedPhone, so
        // keeping the saved phone skips the SMS check.
        if (!TextUtils.isEmpty(garageId)) {
            rlPhoneCode.setVisibility(TextUtils.equals(savedPhone, etGaragePhone.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        }
        // The first failing check wins, in this order: name, legal name, phone, code (only while
        // the row is visible), area, address and station; the licence number, referrer and
        // pictures are not required here.
        String error = TextUtils.isEmpty(etGarageName.getText().toString().trim()) ? "请输入汽修站名称"
                : TextUtils.isEmpty(etGarageLegal.getText().toString().trim()) ? "请输入法人姓名"
                : TextUtils.isEmpty(etGaragePhone.getText().toString().trim()) ? "请输入手机号"
                : rlPhoneCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etGarageCode.getText().toString().trim()) ? "请输入验证码"
                : TextUtils.isEmpty(areaId) ? "请选择所在地区"
                : TextUtils.isEmpty(etGarageAddress.getText().toString().trim()) ? "请输入详细地址"
                : TextUtils.isEmpty(stationId) ? "请选择服务站" : null;
        if (error != null) {
            showToast(error);
            return;
        }
        // A hidden code row means no SMS check, so upload runs at once.
        if (rlPhoneCode.getVisibility() != View.VISIBLE) {
            upload();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Mobile", etGaragePhone.getText().toString().trim());
        map.put("VerifyCode", etGarageCode.getText().toString().trim());
        // Upload only follows when the server answers this check with result code "10001"; any
        // other answer shows a wrong-code toast.
        requestEnqueue(financeApi.checkVerifyCode(RequestBodies.toJsonBody(map)), new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                if (response.isSuccessful() && "10001".equals(response.body().getResultCode())) {
                    upload();
                } else {
                    showToast("验证码错误");
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /**
     * Sends everything in one call: garageId (null for a new record), the sex taken from the
     * female button, the area, referrer and station ids and names, the current user's id and name,
     * and the four picture tags, which are null for a cleared or never-filled slot.
     */
    private void upload() {
        requestEnqueue(registerApi.uploadGarageAcquisition(garageId, etGarageName.getText().toString().trim(),
                etGarageLicense.getText().toString().trim(), etGarageLegal.getText().toString().trim(),
                rbFemale.isChecked() ? "female" : "male", "", etGaragePhone.getText().toString().trim(), areaId,
                etGarageAddress.getText().toString().trim(), saleAssistId, saleAssistName, stationId,
                etGarageServiceStation.getText().toString(), LoginUtil.getUserId(), LoginUtil.getName(this),
                (String) ivCardFace.getTag(), (String) ivCardBack.getTag(), (String) ivCardLicense.getTag(),
                (String) ivCardFoot.getTag(), "unrelated", etGarageTuijianCode.getText().toString().trim()), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // RegisterSubmitEvent is posted before finish so other bus subscribers see the new
                // record.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    showToast("提交成功");
                    BusProvider.getInstance().post(new RegisterSubmitEvent());
                    finish();
                } else {
                    // Shows the server's message when a body came back, otherwise a generic
                    // failure toast.
                    showToast(response.body() != null ? response.body().getMsg() : "提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /** Fills the address from the last known position of the device. */
    private void locate() {
        // Without fine-location permission it only asks for it and returns, so this tap fills
        // nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Keeps the newest last-known fix across the enabled providers, e.g. a GPS fix 10 s old
        // beats a network fix 5 min old.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) location = last;
        }
        try {
            // Asks the geocoder for at most one address in the China locale; when there is no fix
            // the lookup is skipped.
            List<Address> addresses = location == null ? null : new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                etGarageAddress.setText(addresses.get(0).getAddressLine(0));
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when there was no fix, no address was found, or the geocoder threw.
        showToast("定位失败，请手动输入地址");
    }

    /**
     * Nulling the tag makes upload send null for this slot, and the camera icon is put back in its
     * place.
     */
    private void clearImg(ImageView imageView, ImageView deleteView) {
        imageView.setTag(null);
        imageView.setImageResource(R.mipmap.icon_paizhao);
        deleteView.setVisibility(View.GONE);
    }

    private void showPop(RoundImageView imageView, ImageView deleteView) {
        tampImageView = imageView;
        tampDeleteImageView = deleteView;
        // The Runnable opens the camera, and the file path it returns is kept for the camera
        // result.
        BottomDialog.choosePhoto(this, new Runnable() {
            @Override
            public void run() {
                mCurrentPhotoPath = Image.goToCamera(RegisterCreateActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, including the referrer and the remembered picture
        // slot.
        if (resultCode != RESULT_OK) return;
        // Referrer pick from AdminListActivity, read from its "id" and "name" extras.
        if (requestCode == 100) {
            saleAssistId = data.getStringExtra("id");
            saleAssistName = data.getStringExtra("name");
            etGarageTuijian.setText(saleAssistName);
        } else if (requestCode == Image.REQUEST_CAMERA) {
            // Camera result: the photo is at the path saved when the camera opened, and it goes
            // into the slot chosen in showPop.
            uploadPhoto(mCurrentPhotoPath, tampImageView, tampDeleteImageView);
        } else if (requestCode == Image.REQUEST_ALBUM && data != null && data.getData() != null) {
            // Album result: the picked Uri is turned into a file path through ImageUtils before
            // the upload.
            uploadPhoto(ImageUtils.getPathFromUri(this, data.getData()), tampImageView, tampDeleteImageView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button after the screen is gone.
        if (codeTimer != null) codeTimer.cancel();
        BusProvider.getInstance().unregister(this);
    }
}
