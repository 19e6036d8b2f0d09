/*
 * Verifies the shop owner's phone by SMS code before the shop details screen opens. The phone,
 * shop id and shop name arrive as intent extras. One listener class sends either a code request or
 * a check request, each as a JSON envelope through postWithToken. A successful send starts a
 * 59-second countdown, driven by handler messages, while the get-code button stays disabled. A
 * successful check passes the shop id and name on to MyShopPerfectActivity and finishes this
 * screen, and onDestroy drops any countdown messages still pending.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.TencarApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.TencarResultVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyShopPerfectGetCodeActivity extends BaseActivity {

    @BindView(R.id.getCodeBtn)
    TextView getCodeBtn;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.verifyCodeText)
    EditText verifyCodeText;
    @BindView(R.id.tv_show_phone_num)
    TextView tvShowPhoneNum;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    /**
     * 倒计时时间
     */
    private int time;
    /**
     * The full, unmasked number from the phone extra. getCode and checkCode send it, while the
     * screen shows only the masked form.
     */
    private String phone;
    private TencarApi phoneCodeGetApi;
    /**
     * Falls back to 0 when the extra is absent, and is passed on to the next screen unchanged.
     */
    private long citicShopId;
    private String citicShopName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_perfect_get_code);
        // Binding has to come before initUI, because initUI writes to the bound views and gives
        // both buttons their listeners.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();
    }

    private void initUI() {
        titleNameText.setText("商户信息完善");
        phoneCodeGetApi = initApi(TencarApi.class);
        phone = getIntent().getStringExtra("phone");
        citicShopId = getIntent().getLongExtra("citicShopId", 0);
        citicShopName = getIntent().getStringExtra("citicShopName");
        // Each button gets its own instance of the same listener, which tells the buttons apart by
        // view id.
        submitBtn.setOnClickListener(new MyPasswordEditByPhoneOnClickListener());
        getCodeBtn.setOnClickListener(new MyPasswordEditByPhoneOnClickListener());
        tvShowPhoneNum.setText(normalPhone(phone));
    }
    /**
     * Overwrites indexes 3 through 6 with four asterisks, so 13812345678 becomes 138****5678. The
     * number must be non-null and at least 3 characters long. A shorter number such as 12345 has
     * everything from index 3 replaced, giving 123****.
     */
    private String normalPhone(String phone) {
        StringBuffer stringBuffer = new StringBuffer(phone);
        stringBuffer.replace(3, 7, "****");

        return stringBuffer.toString();
    }

    /**
     * Nests the mobile number and a description under params and sets the endpoint path under url.
     * The body is then sent as {"params":{...},"url":"api/sms/v1/sendMessagesNew"}.
     */
    private void getCode(String Mobile) {
        Map<String,Object> params = new HashMap<>();
        params.put("Mobile",Mobile);
        params.put("description","商户信息完善");
        Map<String,Object> map = new HashMap<>();
        map.put("params",params);
        map.put("url","api/sms/v1/sendMessagesNew");
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        requestEnqueue(phoneCodeGetApi.postWithToken(requestBody), new ApiCallback<TencarResultVO>() {
            @Override
            public void onResponse(Call<TencarResultVO> call, Response<TencarResultVO> response) {
                // Success needs HTTP success, body success, non-null data and a resultCode of
                // "10001". Short-circuiting means body() and getData() are read only once the
                // earlier checks pass.
                if(response.isSuccessful() && response.body().isSuccess()  && response.body().getData() != null && response.body().getData().getResultCode().equals("10001")){
                    showToast("验证码发送成功");
                    updataData();
                }else{
                    // The click handler disabled the button before sending, so every failure path
                    // has to re-enable it, or no new code could be requested.
                    initBtn();
                    showToast("获取验证码失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                initBtn();
                showToast("获取验证码失败");
            }
        });
    }


    /**
     * Uses the same envelope as getCode, adding VerifyCode. On failure only a toast appears: the
     * screen stays open and the button state is left alone.
     */
    private void checkCode(String Mobile,String VerifyCode) {
        Map<String,Object> params = new HashMap<>();
        params.put("Mobile",Mobile);
        params.put("VerifyCode",VerifyCode);
        Map<String,Object> map = new HashMap<>();
        map.put("params",params);
        map.put("url","api/sms/v1/CheckVerifyCode");
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        requestEnqueue(phoneCodeGetApi.postWithToken(requestBody), new ApiCallback<TencarResultVO>() {
            @Override
            public void onResponse(Call<TencarResultVO> call, Response<TencarResultVO> response) {
                if(response.isSuccessful() && response.body().isSuccess()  && response.body().getData() != null && response.body().getData().getResultCode().equals("10001")){
                    startNext();
                }else{
                    showToast("校验失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("校验失败");
            }
        });
    }

    private void startNext() {
        Intent i = new Intent(MyShopPerfectGetCodeActivity.this,MyShopPerfectActivity.class);
        i.putExtra("citicShopId",citicShopId);
        i.putExtra("citicShopName",citicShopName);
        startActivity(i);
        // Finishing here means going back from the next screen skips this verification step.
        finish();
    }

    /**
     * Sends the first tick at once rather than delayed, so the label changes to 58 immediately
     * after a successful send.
     */
    private void updataData() {
        getCodeBtn.setEnabled(false);
        time = 59;
        // 发送一个消息，被Handler处理
        Message m = handler.obtainMessage(1);
        handler.sendMessage(m);// 把一个消息请求放到消息队列中，在Handler的处理方法中接受

    }


    private void updataTime(int time) {
        getCodeBtn.setText(time + "秒后重新获取");
        getCodeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Runs both when sending fails and when the countdown reaches the end, so the user can always
     * request again.
     */
    private void initBtn() {
        getCodeBtn.setText("重新获取");
        getCodeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        getCodeBtn.setEnabled(true);
    }
    private void initData() {

    }

    @Override
    protected void onDestroy() {
        // Clears the queued ticks so handleMessage no longer touches the views once the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    class MyPasswordEditByPhoneOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.getCodeBtn:
                   // Disabled before the request goes out so that repeated taps cannot send
                   // duplicates. getCode's callbacks or the countdown enable it again.
                   getCodeBtn.setEnabled(false);
                   getCode(phone);
                    break;
                case R.id.submitBtn:
                    // An empty field sends nothing and shows no message.
                    if (verifyCodeText.length() == 0) {
                        return;
                    } else {
                        checkCode(phone,verifyCodeText.getText().toString());
                    }
                    break;
            }
        }
    }

    /**
     * Each message with what 1 is one tick. Starting from 59, the first tick shows 58, and later
     * ticks repeat every 1000 ms down to 0. The tick after that finds time at 0, calls initBtn and
     * schedules nothing, so the button returns about 59 seconds after the send.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    boolean flag = false;
                    if (time > 0) {
                        time--;
                        updataTime(time);
                        flag = true;
                    } else {
                        initBtn();
                    }
                    // 如果计时没有结束继续发送消息，相当于每隔1秒执行一次
                    if (flag) {
                        Message m = handler.obtainMessage(1);
                        handler.sendMessageDelayed(m, 1000);
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

}
