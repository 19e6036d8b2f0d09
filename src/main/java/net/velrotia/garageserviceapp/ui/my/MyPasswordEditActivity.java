/*
 * Lets a logged-in user change the password with an SMS code sent to the stored phone number.
 * getCode requests the SMS; on success, a Handler counts down from 59, updating the code button
 * once per second and enabling it again at zero. Submit first checks the inputs in checkData, then
 * calls modifyPassword with the phone, the code and the new password. On success the screen closes
 * and the user is logged out. The shared time field and the Handler's message queue link the
 * countdown steps, and onDestroy drops any pending tick.
 */
package net.velrotia.garageserviceapp.ui.my;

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
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

public class MyPasswordEditActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.noteText)
    TextView noteText;
    @BindView(R.id.getCodeBtn)
    TextView getCodeBtn;
    @BindView(R.id.verifyCodeText)
    EditText verifyCodeText;
    @BindView(R.id.newPasswordEdit)
    EditText newPasswordEdit;
    @BindView(R.id.repeatPasswordEdit)
    EditText repeatPasswordEdit;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    private LoginApi loginApi;
    /**
     * Set from LoginUtil.getUserName in initUI and used as the phone number for both the SMS
     * request and the password change.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_password_edit);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();

    }

    @Override
    protected void onDestroy() {
        // Removes every pending countdown tick, so the Handler stops updating getCodeBtn once the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void initUI() {
        // initUI runs once from onCreate after binding, so the views and phone are set before any
        // click can arrive.
        phone = LoginUtil.getUserName(this);
        titleNameText.setText("修改密码");
        loginApi = initApi(LoginApi.class);

        noteText.setText("请输入手机号" + normalPhone(phone) + "收到的短信验证码");
        submitBtn.setOnClickListener(new MyPasswordEditByPhoneOnClickListener());
        getCodeBtn.setOnClickListener(new MyPasswordEditByPhoneOnClickListener());
    }

    /**
     * Masks characters 3 to 6 of the number; for example, 13812345678 becomes 138****5678. A
     * number shorter than 3 characters makes replace throw, and one of 3 to 6 characters has its
     * whole tail replaced.
     */
    private String normalPhone(String phoneNumber) {
        StringBuffer stringBuffer = new StringBuffer(phoneNumber);
        //替换中间4位部分为****
        stringBuffer.replace(3, 7, "****");
        return stringBuffer.toString();
    }

    class MyPasswordEditByPhoneOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.getCodeBtn:
                    // The button is disabled before the request so repeated taps cannot send
                    // several SMS. initBtn enables it again on failure or when the countdown ends.
                    getCodeBtn.setEnabled(false);
                    getCode(phone);
                    break;
                case R.id.submitBtn:
                    if (checkData()) {
                        editPassword(phone, verifyCodeText.getText().toString(), newPasswordEdit.getText().toString());
                    }
                    break;
            }
        }
    }

    private boolean checkData() {
        // length() counts characters, so an empty password field already fails here with the
        // minimum-length message.
        if (newPasswordEdit.length() < 6) {
            Toast.makeText(this, "密码最少6位", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (repeatPasswordEdit.length() < 6) {
            Toast.makeText(this, "密码最少6位", Toast.LENGTH_SHORT).show();
            return false;
        }


        if (TextUtils.isEmpty(verifyCodeText.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(newPasswordEdit.getText().toString())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(repeatPasswordEdit.getText().toString())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Compared last, after both fields have passed the length check. For example, abc123 and
        // abc124 show the mismatch toast.
        if (!TextUtils.equals(newPasswordEdit.getText().toString(), repeatPasswordEdit.getText().toString())) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    private void getCode(String userName) {

        ChaimHttpConfig.init();
        FinanceApi service = RetrofitClient.getInstance().createService(FinanceApi.class);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Mobile", userName);
        paramsMap.put("description", "找回密码");
        // The SMS request body is JSON with the keys Mobile and description, built from the map by
        // Gson.
        Call<BaseShenzhenVO> call = service.sendSms(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsMap)));
        requestEnqueue(call, new ApiCallback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // Only an HTTP success with result code 10001 starts the countdown. Any other code
                // shows nothing and enables the button again.
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    showToast("验证码发送成功");
                    // updataData disables the button again and starts the countdown, so the button
                    // stays disabled from the tap until the countdown ends.
                    updataData();
                } else {
                    initBtn();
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
     * Seconds left in the countdown. updataData sets it to 59, and only the Handler decrements it,
     * on the thread that created the activity.
     */
    private int time;

    private void updataData() {
        getCodeBtn.setEnabled(false);//设置不可点击
        time = 59;
        //使用Handler来循环
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }


    /**
     * Each message with what equal to 1 is one tick. If time is positive, it is decremented and
     * shown, and another tick is posted one second later. At zero, the button is reset and no
     * further tick is posted. Starting from 59, the first tick runs at once and shows 58, 0 is
     * shown about 58 seconds later, and the reset follows one second after that.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg1) {
            Message msg = null;
            switch (msg1.what) {
                case 1:
                    boolean flag = false;
                    if (time > 0) {
                        time--;
                        updataTime(time);//改变时间
                        flag = true;
                    } else {
                        initBtn();//恢复按钮初始状态
                    }
                    if (flag) {
                        msg = handler.obtainMessage(1);
                        handler.sendMessageDelayed(msg, 1000);  //向handler发送消息，每隔一秒发送一次消息，如果在没达到time的时候，还是会重复发送的
                    }

            }
            super.handleMessage(msg1);
        }
    };

    //初始化btn
    private void initBtn() {
        // Restores the button's label and colour and makes it tappable. It runs both when a code
        // request fails and when the countdown ends.
        getCodeBtn.setText("重新获取");
        getCodeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        getCodeBtn.setEnabled(true);
    }

    //改变时间
    private void updataTime(int time) {
        getCodeBtn.setText(time + "秒后重新获取");
        getCodeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void editPassword(String mobileNo, String verifyCode, String password) {
        Call<BaseVO> call = loginApi.modifyPassword(mobileNo, verifyCode, password);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // On success, the activity finishes, shows the server's message and logs out.
                // Otherwise, the server's message is shown only when a body exists and its message
                // has text.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    finish();
                    showToast(response.body().getMsg());
                    LoginUtil.loginOut();
                } else {
                    if (response.body()!=null&&!TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A network or conversion error shows only a generic failure toast, and the typed
                // inputs stay in place.
                showToast("密码修改失败");
            }
        });
    }

}
