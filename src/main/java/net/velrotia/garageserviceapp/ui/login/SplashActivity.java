/*
 * Shows the launch screen. It starts the instant-messaging SDK and a background token refresh,
 * then either asks for privacy consent or proceeds directly. Proceeding waits one second and
 * requests storage permission if it is missing. It then opens the main screen when logged in, or
 * the login screen otherwise, and finishes itself. A preference flag records consent so the dialog
 * appears only until the user agrees; declining finishes the activity.
 */
package net.velrotia.garageserviceapp.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

import net.velrotia.garageserviceapp.AdminApplication;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.LoginApi;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.constants.AppFlags;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.main.MainActivity;
import net.velrotia.garageserviceapp.ui.receiving.PayHtmlActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.MessageNotifier;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.TokenRefreshVO;
import net.velrotia.garageserviceapp.widget.NormalShowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    private int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private LoginApi loginApi;

    /**
     * Consent text for the dialog. The spans in initStartPrivacy use fixed character offsets into
     * this string, so any edit to the text means updating those offsets.
     */
    private String xieyiStr = "请你务必审慎阅读、充分理解\u201C服务协议\u201D和\u201C" +
            "隐私政策\u201D各条款，包括但不限于：为了向提供即时通讯、内容分享等服务，我们" +
            "需要收集你的设备信息、操作日志等个人信息。" +
            "\n你可阅读《注册协议》" +
            "和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        fullScreen(this);
        // SDK init and the token refresh start before the consent check. refreshToken is
        // asynchronous, and nothing later waits for it.
        initImsdk();
        refreshToken();
        initStart();
    }


    private void initStart() {
        // The flag defaults to true when unset, so a first launch shows the dialog. It becomes
        // false only after the user agrees.
        boolean firstPrivacy = (boolean) PreferenceUtils.getParam(SplashActivity.this, "velrotiaPrivacy", true);
        if (firstPrivacy) {
            initStartPrivacy();
        } else {
            start();
        }
    }

    private void initStartPrivacy() {


        SpannableStringBuilder builder = new SpannableStringBuilder(xieyiStr);     //设置富文本效果
        // Offsets 83 to 89 and 90 to 96, end exclusive, each get a colour span and a clickable
        // span. Each clickable span opens its own page in PayHtmlActivity.
        builder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.corblue)), 83, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, PayHtmlActivity.class);
                intent.putExtra("url", "https://www.vendor.example/article/content/m/201911/524/1.html");
                startActivity(intent);
            }
        }, 83, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.corblue)), 90, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, PayHtmlActivity.class);
                intent.putExtra("url", "https://www.vendor.example/article/content/m/201911/523/1.html");
                startActivity(intent);
            }
        }, 90, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first listener records consent and continues to start(); the second finishes the
        // activity. setCancelable(false) keeps the dialog from being dismissed without a choice.
        NormalShowDialog normalShowDialog = new NormalShowDialog(this, builder, "", "", "", false, new OnItemClickListener() {
            @Override
            public void onitemclick(int prostion, int type) {
                PreferenceUtils.setParam(SplashActivity.this, "velrotiaPrivacy", false);
                start();
            }
        }, new OnItemClickListener() {
            @Override
            public void onitemclick(int prostion, int type) {
               finish();
            }
        });
        normalShowDialog.setCancelable(false);
        normalShowDialog.show();
    }

    private void initImsdk() {
        TIMSdkConfig config = new TIMSdkConfig(AppFlags.flag);
        config.enableLogPrint(true)
                .setLogLevel(0);
        TIMManager.getInstance().init(AdminApplication.instance, config);
        MessageNotifier.getInstance().init(AdminApplication.instance);

    }

    private void start() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Runs 1000 ms later on the main thread. If storage permission is missing, the
                // request is made and startApp waits for onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                } else {
                    startApp();
                }
            }
        }, 1000);


    }

    private void startApp() {
        // Picks the destination from the saved login state, then finishes so that back cannot
        // return to the splash.
        if (LoginUtil.checkIsLogin()) {
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        finish();
    }


    private void refreshToken() {
        loginApi = initApi(LoginApi.class);
        loginApi.refreshToken().enqueue(new Callback<TokenRefreshVO>() {
            @Override public void onResponse(Call<TokenRefreshVO> call, Response<TokenRefreshVO> response) {
                // Only a successful response replaces the stored token; failures and rejections
                // leave the old one in place.
                if (response.isSuccessful()&&response.body().isSuccess()) {
                    LoginUtil.setmToken(SplashActivity.this,response.body().getData().getNewToken());
                }
            }

            @Override public void onFailure(Call<TokenRefreshVO> call, Throwable t) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS) {

            // The app opens whether or not permission was granted; a denial only adds a toast
            // first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startApp();
            } else {

                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                startApp();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it does nothing during the delay or the permission step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
