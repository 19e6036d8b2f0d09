/*
 * Signs a user in with an 11-character phone number and a password, then either opens MainActivity
 * or first forces a new password, depending on the server's reply. Both text watchers strip spaces
 * and call isCanPressLoginBtn, which gates the login button. onViewClicked routes taps on the
 * clear icon, the show/hide toggle and the login button. submitLogin sends the trimmed values
 * through loginApi and saves the credentials and the result with LoginUtil only on a usable,
 * unlocked reply. When the reply demands a password change, the result is parked in loginVO,
 * showEditPasswordDialog collects the new password, and editPassword sends it before the same
 * save-and-open path runs.
 */
package net.velrotia.garageserviceapp.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.LoginApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.util.AppUtil;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.LoginVO;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_conceal)
    TextView tvConceal;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_clear_account)
    ImageView ivClearAccount;
    @BindView(R.id.forgetPasswordText)
    TextView forgetPasswordText;
    /**
     * Created in initUI from initApi and used for both the login request and the password-change
     * request.
     */
    private LoginApi loginApi;
    /**
     * Replaced by a fresh inflation each time the password dialog is shown.
     */
    private View layoutDialog;
    /**
     * Set only when the server requires a password change; editPassword reads the user id from it
     * and saves it as the login result once the change succeeds.
     */
    private LoginVO loginVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, since initUI touches the bound views.
        initUI();
    }

    private void initUI() {
        loginApi = initApi(LoginApi.class);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon whenever the field holds at least one character.
                if (s.toString().length() > 0) {
                    ivClearAccount.setVisibility(View.VISIBLE);
                } else {
                    ivClearAccount.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while the text is rewritten, because s.replace would
                // otherwise call afterTextChanged again and recurse; it is reattached afterwards.
                // Example: "12 34" becomes "1234".
                etPhone.removeTextChangedListener(this);
                String temp = etPhone.getText().toString();
                temp = temp.replace(" ", "");
                s.replace(0, s.length(), temp);
                etPhone.addTextChangedListener(this);
                isCanPressLoginBtn();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same detach, strip-spaces, reattach pattern as the phone field, so the
                // password field never keeps a space.
                etPassword.removeTextChangedListener(this);
                String temp = etPassword.getText().toString();
                temp = temp.replace(" ", "");
                s.replace(0, s.length(), temp);
                etPassword.addTextChangedListener(this);
                isCanPressLoginBtn();
            }
        });
        // Setting the saved phone fires the watcher above, so spaces are stripped, the clear icon
        // appears and the button state is checked right away.
        if (!TextUtils.isEmpty(LoginUtil.getPhone(this))) {
            etPhone.setText(LoginUtil.getPhone(this));
        }
        // Prefixes the version name, so "2.3" is shown as "V2.3".
        tvVersion.setText("V"+ AppUtil.getVersionName(this));

        forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyPasswordGetActivity.class);
            }
        });
    }

    /**
     * Enables login only when the phone has exactly 11 characters and the password is non-empty; a
     * 10- or 12-character phone keeps the button disabled. It runs after every edit of either
     * field.
     */
    public void isCanPressLoginBtn() {
        if (etPhone.length() == 11 && etPassword.length() > 0) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }


    @OnClick({R.id.iv_clear_account, R.id.tv_conceal, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_account:
                // Clearing the text also fires the phone watcher, which hides the icon and
                // disables the login button.
                etPhone.setText("");
                ivClearAccount.setVisibility(View.GONE);
                break;
            case R.id.tv_conceal:
                // The selected state of tvConceal records which of the two input types is active,
                // so each tap switches to the other one.
                if (!tvConceal.isSelected()) {
                    etPassword.setInputType(144);
                    tvConceal.setSelected(true);
                } else {
                    etPassword.setInputType(129);
                    tvConceal.setSelected(false);
                }
                break;
            case R.id.btn_login:
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        // Both values are trimmed here, although the watchers already remove spaces.
        requestEnqueue(loginApi.login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim()), new ApiCallback<LoginVO>() {
            @Override
            public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
                // A non-successful HTTP response produces no message at all.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess() && response.body().getData() != null) {
                        // The lock flag is compared with the string "false"; any other value is
                        // treated as locked and shows the account-locked toast.
                        if (response.body().getData().getIsLocked().equals("false")) {
                            if (!response.body().getData().isInitPass()) {
                                // Phone and password are stored together with the login result
                                // before switching screens, and finish removes this screen from
                                // the back stack.
                                LoginUtil.savePhoneAndPassword(LoginActivity.this, etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                                LoginUtil.saveLoginResult(LoginActivity.this, response.body());
                                startActivity(MainActivity.class);
                                finish();
                            } else {
                                // Only the token is stored at this point and the result is held in
                                // memory; the full login result is saved only after a successful
                                // change in editPassword.
                                LoginActivity.this.loginVO = response.body();
                                LoginUtil.setmToken(LoginActivity.this, loginVO.getData().getToken());
                                showEditPasswordDialog();
                            }
                        } else {
                            showToast("账号被锁定");
                        }
                    } else {
                        // Covers both a false success flag and missing data, and shows the
                        // server's own message.
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network or conversion failures end with a login-failed toast.
                showToast("登录失败");
            }
        });
    }


    private void showEditPasswordDialog() {
        layoutDialog = LayoutInflater.from(LoginActivity.this).inflate(R.layout.layout_login_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        // The dialog is shown first, and the custom layout is then set on its window, replacing
        // the builder's default content.
        final Dialog dialogNum = builder.create();
        dialogNum.show();
        Window window = dialogNum.getWindow();
        window.setContentView(layoutDialog);
        // Let the dialog's EditTexts receive focus and the soft keyboard
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to be open when the dialog appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final EditText passwordEditText = layoutDialog.findViewById(R.id.passwordEditText);
        final EditText passwordEditConfrimText = layoutDialog.findViewById(R.id.passwordEditConfrimText);
        Button toEditPasswordBtn = layoutDialog.findViewById(R.id.toEditPasswordBtn);

        toEditPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty and equal. Empty input gets the same
                // passwords-do-not-match toast as a mismatch, and the dialog stays open.
                if (!TextUtils.isEmpty(passwordEditText.getText().toString()) && !TextUtils.isEmpty(passwordEditConfrimText.getText().toString())
                        && TextUtils.equals(passwordEditText.getText().toString(), passwordEditConfrimText.getText().toString())) {
                    editPassword(passwordEditConfrimText.getText().toString());
                    // The dialog is dismissed right after editPassword is called, without waiting
                    // for its callback; if the change fails, the user sees only a toast.
                    dialogNum.dismiss();
                }else {
                    showToast("两次密码输入不一致");
                }

            }

        });


    }

    /**
     * Sends the new password for the user id held in loginVO. On success it saves the phone with
     * the password as entered, plus the held login result, then opens MainActivity and finishes;
     * otherwise it shows a password-change-failed toast.
     */
    private void editPassword(final String pd) {
        requestEnqueue(loginApi.changePassword(this.loginVO.getData().getId() ,pd), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    LoginUtil.savePhoneAndPassword(LoginActivity.this, etPhone.getText().toString().trim(), pd);
                    LoginUtil.saveLoginResult(LoginActivity.this, loginVO);
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    showToast("密码修改失败");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("密码修改失败");
            }
        });
    }
}
