/*
 * A settings hub that sends taps on to other screens and actions. Two text links open fixed
 * article pages in PayHtmlActivity through a url extra. onViewClicked handles five row ids: it
 * opens notice settings, about, or password editing, confirms logout in a dialog, or starts the
 * update service for a version check. It depends on initBackBtn, startActivity(Class) and a dialog
 * field, all inherited from BaseActivity.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.service.AppUpdateService;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.receiving.PayHtmlActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.AppUtil;

public class MySystemActivity extends BaseActivity {

    @BindView(R.id.iv_notice_setting)
    ImageView ivNoticeSetting;
    @BindView(R.id.rl_notice_setting)
    RelativeLayout rlNoticeSetting;
    @BindView(R.id.iv_setting_about)
    ImageView ivSettingAbout;
    @BindView(R.id.rl_setting_about)
    RelativeLayout rlSettingAbout;
    @BindView(R.id.rl_login_out)
    RelativeLayout rlLoginOut;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_version_check)
    ImageView ivVersionCheck;
    @BindView(R.id.rl_version_check)
    RelativeLayout rlVersionCheck;
    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_zhengce)
    TextView tvZhengce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_system);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("系统管理");
        // Puts a fixed label and a V in front of the version name, so the name itself is shown
        // without a leading V.
        tvVersionNum.setText("当前版本：V" + AppUtil.getVersionName(this));
        // Both links open the same in-app page viewer and differ only in the url extra.
        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MySystemActivity.this, PayHtmlActivity.class);
                intent.putExtra("url", "https://www.app-host.example/article/content/m/201911/524/1.html");
                startActivity(intent);
            }
        });
        tvZhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MySystemActivity.this, PayHtmlActivity.class);
                intent.putExtra("url", "https://www.app-host.example/article/content/m/201911/523/1.html");
                startActivity(intent);
            }
        });
    }


    /**
     * rl_edit_password has no bound field here, yet a click binding still looks it up when the
     * activity is bound, so the layout must contain that id.
     */
    @OnClick({R.id.rl_notice_setting, R.id.rl_setting_about
            , R.id.rl_login_out, R.id.rl_edit_password, R.id.rl_version_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_notice_setting:
                startActivity(MySystemNoticeActivity.class);
                break;
            case R.id.rl_setting_about:
                startActivity(MySystemAboutActivity.class);
                break;
            case R.id.rl_login_out:
                // Logout waits for confirmation, and a new dialog is built on every tap of the
                // row.
                new MaterialDialog.Builder(this)
                        .content("确定要退出登录吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the positive and negative buttons are set, so those are the
                                // cases that matter. Only the positive one calls
                                // LoginUtil.loginOutNormal, and both close the dialog.
                                if (which != DialogAction.NEUTRAL) {
                                    if (which == DialogAction.POSITIVE) {
                                        LoginUtil.loginOutNormal();
                                        dialog.dismiss();
                                    } else if (which == DialogAction.NEGATIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }).show();

                break;
            case R.id.rl_edit_password:
                startActivity(MyPasswordEditActivity.class);
                break;
            case R.id.rl_version_check:
                // Starts AppUpdateService with isShowDialog set to true, and shows this screen's
                // inherited dialog at the same time.
                Intent intent = new Intent(this, AppUpdateService.class);
                intent.putExtra("isShowDialog", true);
                startService(intent);
                dialog.show();
                // The inherited dialog closes after 1000 ms whether or not the service has
                // finished. The isShowing check skips dismissing a dialog that is already closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 1000);
                break;
        }
    }

}
