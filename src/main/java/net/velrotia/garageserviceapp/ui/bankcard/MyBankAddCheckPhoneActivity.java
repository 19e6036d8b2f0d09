/*
 * Second step of adding a bank card: confirms the logged-in user's phone with an SMS code, then
 * submits the card details handed over by the launching intent. The flow is getPhoneCode, then
 * checkPhoneCode, and only a 10001 result from the check calls submitBindCard; each step posts a
 * map as a JSON body through FinanceApi and requestEnqueue. A handler-driven countdown of about a
 * minute keeps the get-code button disabled after a code is sent. When the card is bound it opens
 * the result screen, finishes and posts a BankCardAddedEvent on the bus.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BankCardAddedEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;

import retrofit2.Call;
import retrofit2.Response;

public class MyBankAddCheckPhoneActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_check_code_show)
    TextView tvCheckCodeShow;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Built in initUI, after ChaimHttpConfig.init has run.
     */
    private FinanceApi financeApi;
    /**
     * Copied from the launching intent in initUI; any missing extra stays null.
     */
    private String card_no, card_name, bank, bank_code, sub_bank, link_code, bank_type, acc_type;
    private String pid, bindMobile, card_pic;
    /**
     * Seconds left in the get-code countdown, changed only by updataData and the handler.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_add_check_phone);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("添加银行卡");
        tvUserMobile.setText(LoginUtil.getUserMobile());
        // Runs the config init before the Retrofit client builds FinanceApi, in the same place
        // BaseActivity.initApi calls createAdminApi.
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);
        card_no = getIntent().getStringExtra("card_no");
        card_name = getIntent().getStringExtra("card_name");
        bank = getIntent().getStringExtra("bank");
        bank_code = getIntent().getStringExtra("bank_code");
        sub_bank = getIntent().getStringExtra("sub_bank");
        link_code = getIntent().getStringExtra("link_code");
        bank_type = getIntent().getStringExtra("bank_type");
        acc_type = getIntent().getStringExtra("acc_type");

        pid = getIntent().getStringExtra("pid");
        bindMobile = getIntent().getStringExtra("bindMobile");
        card_pic = getIntent().getStringExtra("card_pic");
    }

    /**
     * 获取手机验证码
     */
    private void getPhoneCode() {
        Map map = new HashMap();
        map.put("Mobile", LoginUtil.getUserMobile());//登录人手机号
        map.put("description", "银行卡绑定");
        // Gson turns the map into a UTF-8 JSON body; the same pattern is used for each request
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        requestEnqueue(financeApi.sendSms(body), new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // The countdown starts only for result "10001". Any other code or HTTP error
                // shows nothing and enables the button again.
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    updataData();
                } else {
                    initBtn();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Re-enables the button that onViewClicked disabled before the request.
                initBtn();
                showToast("获取验证码失败");
            }
        });
    }

    /**
     * 验证码匹配
     */
    private void checkPhoneCode(String code) {
        Map map = new HashMap();
        map.put("Mobile", LoginUtil.getUserMobile());//登录人手机号
        map.put("VerifyCode", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        requestEnqueue(financeApi.checkVerifyCode(body), new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // A non-2xx reply does nothing here: no toast, and the user can press next again.
                if (response.isSuccessful()) {
                    // Only result code 10001 moves on to binding; any other code shows the
                    // server's message.
                    if (response.body().getResultCode().equals("10001")) {
                        submitBindCard();
                    } else {
                        showToast(response.body().getResultMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    /**
     * 添加银行卡
     */
    private void submitBindCard() {
        Map map = new HashMap();
        map.put("supplier_no", LoginUtil.getUserSN());
        map.put("bindMobile", LoginUtil.getUserMobile());//登录人手机号
        map.put("card_no", card_no);
        map.put("card_name", card_name);
        map.put("bank", bank);
        map.put("bank_code", bank_code);
        map.put("sub_bank", sub_bank);
        map.put("link_code", link_code);
        map.put("bank_type", bank_type);
        map.put("acc_type", acc_type);
        map.put("pid",pid);
        // A HashMap keeps one value per key, so this second bindMobile replaces the logged-in
        // mobile put above and the intent extra is what is sent.
        map.put("bindMobile", bindMobile);
        map.put("card_pic",card_pic);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        requestEnqueue(financeApi.bindCardNo(body), new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                if (response.isSuccessful()) {
                    // On 10001 the result screen opens with isSuccess true and the bank name in
                    // its text, this screen finishes, and BankCardAddedEvent goes out on the bus.
                    if (response.body().getResultCode().equals("10001")) {
                        Intent intent = new Intent(MyBankAddCheckPhoneActivity.this, MyBankCardSuccessActivity.class);
                        intent.putExtra("isSuccess", true);
                        intent.putExtra("subdesc", "你已添加" + bank + "储蓄卡");
                        startActivity(intent);
                        finish();
                        BusProvider.getBus().post(new BankCardAddedEvent());
                    } else {
                        // On any other code this screen stays open beneath the failure result, so
                        // the user can return to it and try again.
                        showToast(response.body().getResultMsg());
                        Intent intent = new Intent(MyBankAddCheckPhoneActivity.this, MyBankCardSuccessActivity.class);
                        intent.putExtra("isSuccess", false);
                        intent.putExtra("subdesc", "添加失败");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("绑定失败");
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Disabled before the request so repeated taps cannot send several SMS;
                // getPhoneCode re-enables it on every non-success.
                tvGetCode.setEnabled(false);
                getPhoneCode();
                break;
            case R.id.btn_next:
                // The code is only checked for emptiness before it goes to the server.
                if (!TextUtils.isEmpty(etCheckCode.getText().toString())) {
                    checkPhoneCode(etCheckCode.getText().toString());
                } else {
                    showToast("请输入验证码");
                }

                break;
        }
    }

    /**
     * The first tick is sent at once: time 59 shows 58S, then one less each second; after 0S
     * shows, the next tick resets the button, about 59 seconds in all.
     */
    private void updataData() {
        tvGetCode.setEnabled(false);
        time = 59;
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }

    // 每秒递减倒计时，结束后恢复获取按钮
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean isContinue = false;
                    // Trace from time 2: the first tick shows 1S, the next shows 0S, and the third
                    // finds 0, restores the button and schedules nothing more.
                    if (time > 0) {
                        time--;
                        isContinue = true;
                        updataTime(time);
                    } else {
                        initBtn();
                    }

                    if (isContinue) {
                        Message msg1 = handler.obtainMessage(1);
                        handler.sendMessageDelayed(msg1, 1000);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void updataTime(int time) {
        tvGetCode.setText(time + "S重新获取");
    }


    /**
     * Used both when the countdown ends and when sending fails, so the button shows the same retry
     * label in both cases.
     */
    private void initBtn() {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the handler does not touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
