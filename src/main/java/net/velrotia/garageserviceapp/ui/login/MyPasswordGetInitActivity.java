/*
 * Lets a user reset the password for the phone number passed in the intent by confirming an SMS
 * verification code. On creation it reads the phone, masks it in the prompt and requests a code
 * right away. A successful send starts a one-second Handler countdown that keeps the code button
 * disabled until it ends. Submitting checks the three inputs locally, then calls the
 * password-modification endpoint. On success it closes the screen and posts a BackEvent on the
 * shared bus.
 */
package net.velrotia.garageserviceapp.ui.login;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.api.LoginApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BackEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.BaseVO;

import retrofit2.Response;

public class MyPasswordGetInitActivity extends BaseActivity {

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
    @BindView(R.id.noteText)
    TextView noteText;
    @BindView(R.id.verifyCodeText)
    EditText verifyCodeText;
    @BindView(R.id.getCodeBtn)
    TextView getCodeBtn;
    @BindView(R.id.newPasswordEdit)
    EditText newPasswordEdit;
    @BindView(R.id.repeatPasswordEdit)
    EditText repeatPasswordEdit;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;

    /**
     * Phone number taken from the "phone" intent extra in initUI. getCode and editPassword both
     * read it, so it must be set before either runs.
     */
    private String phone;
    /**
     * Seconds left in the resend countdown. updataData sets it to 59, and the handler lowers it by
     * one on each tick.
     */
    private int time;

    private LoginApi loginApi;

    /**
     * 定时器
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@android.support.annotation.NonNull Message msg) {
            // Message 1 is one countdown tick. While time is positive it is decremented and shown,
            // and another tick is posted 1000 ms later; when it reaches 0 the button is reset.
            // Starting from 59, the button shows 58 down to 0, and the next tick restores it.
            switch (msg.what) {
                case 1:
                    if (time > 0) {
                        updataTime(--time);
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        initBtn();
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_password_get_init);
        ButterKnife.bind(this);
        initBackBtn();

        initUI();
        // Runs after initUI because getCode(phone) reads the field that initUI fills from the
        // intent. A code is therefore requested as soon as the screen opens.
        getCode(phone);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler stops updating this activity's views once
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void initUI() {
        phone = this.getIntent().getStringExtra("phone");
        titleNameText.setText("");

        loginApi = initApi(LoginApi.class);
        noteText.setText("请输入手机号" + normalPhone(phone) + "收到的短信验证码");
        // One listener class serves both buttons and picks the action by view id.
        submitBtn.setOnClickListener(new MyPasswordEditByPhoneOnClickListener());
        getCodeBtn.setOnClickListener(new MyPasswordEditByPhoneOnClickListener());
    }

    /**
     * 隐藏手机号中间四位
     */
    private String normalPhone(String phone) {
        // Overwrites characters 3 to 6 with asterisks, so 12345678901 becomes 123****8901. A null
        // phone makes the StringBuffer constructor throw NullPointerException. A phone shorter
        // than 3 characters makes replace throw StringIndexOutOfBoundsException.
        StringBuffer stringBuffer = new StringBuffer(phone);
        String str = stringBuffer.replace(3, 7, "****").toString();
        return str;
    }

    /**
     * 按钮点击事件
     */
    class MyPasswordEditByPhoneOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.getCodeBtn:

                    getCode(phone);
                    break;
                case R.id.submitBtn:
                    if (checkData()) {
                        // Sends the code and the new password only after checkData passes; the
                        // repeat field is used only for the match check.
                        editPassword(phone, verifyCodeText.getText().toString(), newPasswordEdit.getText().toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提交检验数据
     */
    private boolean checkData() {
        // Checks run in order, and the first one that fails shows a toast and leaves the result
        // false. True means both passwords have at least 6 characters, the code is not empty and
        // the two passwords are identical.
        boolean isOk = false;
        if (newPasswordEdit.length() < 6) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (repeatPasswordEdit.length() < 6) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(verifyCodeText.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newPasswordEdit.getText().toString())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(repeatPasswordEdit.getText().toString())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.equals(newPasswordEdit.getText().toString(), repeatPasswordEdit.getText().toString())) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            isOk = true;
        }
        return isOk;
    }

    /**
     * 发送验证码
     */
    private void getCode(String phone) {
        // Disabled before the request so repeated taps cannot send several requests. It stays
        // disabled on success, where the countdown takes over, and is re-enabled when the send
        // fails or is rejected.
        getCodeBtn.setEnabled(false);
        // ChaimHttpConfig.init() runs before the shared RetrofitClient builds the service that is
        // used for the SMS request.
        ChaimHttpConfig.init();
        FinanceApi healthLableApi =
                RetrofitClient.getInstance().createService(FinanceApi.class);
        // The JSON body carries the phone under "Mobile" and an empty "description". Gson
        // serializes it, and it is sent as application/json.
        Map<String, String> map = new HashMap<>();
        String phone1 = phone;
        map.put("Mobile", phone1);
        map.put("description", "");
        requestEnqueue(healthLableApi
                        .sendSms(RequestBody.create(MediaType
                                        .parse("application/json; charset=utf-8"),
                                new Gson().toJson(map))),
                new ApiCallback<BaseShenzhenVO>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseShenzhenVO> call,
                                           Response<BaseShenzhenVO> response) {
                        // Only an HTTP success whose body reports result code "10001" counts as
                        // sent. Anything else just re-enables the button, with no message.
                        if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                            showToast( "验证码发送成功");
                            updataData();
                        } else {
                            getCodeBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call call,
                                          Throwable t) {
                        getCodeBtn.setEnabled(true);
                        showToast("");
                    }
                });
    }

    /**
     * 发送验证码之后开启定时器
     */
    private void updataData() {
        getCodeBtn.setEnabled(false);
        // The countdown starts at 59 and the first tick is sent immediately, so the button shows
        // 58 seconds at once.
        time = 59;
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    /**
     * 发送验证码倒计时
     */
    private void updataTime(int time) {
        getCodeBtn.setText(time + "秒后重新获取");
        getCodeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * 初始化按钮
     */
    private void initBtn() {
        // Restores the button after the countdown by clearing the seconds text and enabling it
        // again.
        getCodeBtn.setText("");
        getCodeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        getCodeBtn.setEnabled(true);
    }

    /**
     * 修改密码
     */
    private void editPassword(String phone, String verifyCode, String newPassword) {
        requestEnqueue(loginApi.modifyPassword(phone, verifyCode, newPassword), new ApiCallback<BaseVO>() {
            @Override public void onResponse(retrofit2.Call<BaseVO> call, Response<BaseVO> response) {
                // On success the screen is finished first, then a BackEvent is posted on the bus,
                // and the server message is shown. On a failed response the message is shown only
                // when one is present.
                if (response.isSuccessful()&&response.body().isSuccess()) {

                    finish();
                    BusProvider.getInstance().post(new BackEvent());
                  showToast(response.body().getMsg());
                } else if (response.body()!=null&&!TextUtils.isEmpty(response.body().getMsg())) {
                   showToast(response.body().getMsg());
                }
            }

            @Override public void onFailure(retrofit2.Call call, Throwable t) {

                showToast("");
            }

        });
    }


}
