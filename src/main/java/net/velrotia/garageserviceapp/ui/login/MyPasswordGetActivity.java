/*
 * Handles the first step of password recovery. The user types a phone number and the text of a
 * captcha image; after local checks, the server is asked whether the number is valid, and then
 * MyPasswordGetInitActivity opens with that number. codeStr holds the expected captcha answer and
 * is refreshed together with the image at start, on a tap of the image, and after a successful
 * server check. One listener class serves both the image and nextBtn, running phoneIsNull, then
 * checkCode, then checkIsAdmin. The activity stays registered on the Otto bus from onCreate to
 * onDestroy so that a BackEvent can close it.
 */
package net.velrotia.garageserviceapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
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

import com.squareup.otto.Subscribe;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.LoginApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BackEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.CaptchaUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;

import retrofit2.Call;
import retrofit2.Response;

public class MyPasswordGetActivity extends BaseActivity {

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
    @BindView(R.id.phoneText)
    EditText phoneText;
    @BindView(R.id.verifyCodeText)
    EditText verifyCodeText;
    @BindView(R.id.codeImg)
    ImageView codeImg;
    @BindView(R.id.nextBtn)
    Button nextBtn;

    // 保存系统生成的验证码
    private String codeStr;

    private LoginApi loginApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_password_get);
        // Registration is paired with unregister in onDestroy, and events are delivered only
        // between the two.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }


    private void initUI() {
        titleNameText.setText("密码找回");
        loginApi = initApi(LoginApi.class);
        // 生成验证码图片并设置给codeImg显示
        codeImg.setImageBitmap(CaptchaUtil.getInstance().getBitmap());
        codeStr = CaptchaUtil.getInstance().getCode();
        // Clicks on codeImg and nextBtn are wired here rather than through the binding. Both go to
        // the same listener type, which switches on the view id.
        codeImg.setOnClickListener(new MyPasswordGetBackOnClickListener());
        nextBtn.setOnClickListener(new MyPasswordGetBackOnClickListener());
    }

    /**
     * 校验是不是管理员账号
     */

    private void checkIsAdmin() {
        requestEnqueue(loginApi.checkUserValid(phoneText.getText().toString()), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // On success the captcha is replaced before leaving, so coming back here needs a
                // fresh code. The phone is passed under the "phone" extra.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    codeImg.setImageBitmap(CaptchaUtil.getInstance().getBitmap());
                    codeStr = CaptchaUtil.getInstance().getCode();
                    Intent intent = new Intent(MyPasswordGetActivity.this, MyPasswordGetInitActivity.class);
                    intent.putExtra("phone", phoneText.getText().toString());
                    startActivity(intent);
                }else {
                    // If the body is missing or its message is empty, a rejection passes with no
                    // message.
                    if (response.body()!=null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                // Network or conversion failures show a verification-failed toast.
                showToast("校验失败");
            }
        });
    }


    /**
     * Returns true only when the phone has exactly 11 characters. Anything else, such as 10
     * digits, shows a toast asking for a correct phone number and returns false.
     */
    private boolean phoneIsNull() {
        if (!TextUtils.isEmpty(phoneText.getText().toString()) && phoneText.getText().toString().length()==11) {
            return true;
        }else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 检查验证码是否正确
     */
    private boolean checkCode() {
        String code = verifyCodeText.getText().toString().trim();
        // The trimmed input is compared ignoring case, so "ab3D" passes against an expected
        // "AB3d".
        if (codeStr.equalsIgnoreCase(code)) {
            return true;
        } else {
            Toast.makeText(MyPasswordGetActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    class MyPasswordGetBackOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.codeImg:
                    // 生成验证码图片并设置给codeImg显示
                    codeImg.setImageBitmap(CaptchaUtil.getInstance().getBitmap());
                    codeStr = CaptchaUtil.getInstance().getCode();
                    break;
                case R.id.nextBtn:
                    // The && short-circuits, so the captcha is checked only for a valid phone and
                    // at most one toast appears.
                    if (phoneIsNull() && checkCode()) {
                        checkIsAdmin();
                    }
                    break;
            }
        }
    }

    /**
     * Otto calls this when a BackEvent is posted on the bus while the activity is registered, and
     * it closes this screen.
     */
    @Subscribe
    public void onMyPasswordGetBack(BackEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery to this destroyed activity.
        BusProvider.getInstance().unregister(this);
    }
}
