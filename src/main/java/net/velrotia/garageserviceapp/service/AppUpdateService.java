/*
 * Checks the server for a newer build of this app each time the service is started and, when one
 * exists, hands the download to the version-check library with a custom dialog. onStartCommand
 * reads whether feedback was requested, builds the login API through the shared Retrofit client
 * and enqueues the version query. The response callback compares the server's version number with
 * the installed version code. The forceUpdate field is set in that callback and read later by the
 * dialog listener and the force-update hook, so it must be set before excuteMission runs.
 */
package net.velrotia.garageserviceapp.service;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.LoginApi;
import net.velrotia.garageserviceapp.init.ApiServiceFactory;
import net.velrotia.garageserviceapp.constants.AppKeys;
import net.velrotia.garageserviceapp.util.AppUtil;
import net.velrotia.garageserviceapp.vo.AppVersionVO;
import net.velrotia.garageserviceapp.widget.BaseDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdateService extends Service {

    /**
     * Holds the last forced-update flag from the server; it is not reset on each start, so an
     * empty flag in a later response keeps the previous value.
     */
    private boolean forceUpdate = false;
    /**
     * Copied from the isShowDialog extra on each start; when false, the no-update cases stay
     * silent.
     */
    private boolean showDialog = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: any bind request throws, so callers must start the service
        // instead.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            AppLogger.info("AppUpdateServiceAppUpdateService");
            showDialog = intent.getBooleanExtra("isShowDialog", false);
            // createAdminApi runs before getInstance builds the API proxy, the same order
            // BaseActivity.initApi uses.
            ApiServiceFactory.createAdminApi();
            versionApi = RetrofitClient.getInstance().createService(LoginApi.class);
            // Sends the package name and the installed version code as a string; the call is
            // asynchronous, so onStartCommand returns before any result arrives.
            versionApi.getLatestAppVersion("net.velrotia.garageserviceapp", String.valueOf(AppUtil.getVersionCode(this))).enqueue(new Callback<AppVersionVO>() {
                @Override
                public void onResponse(Call<AppVersionVO> call, Response<AppVersionVO> response) {

                    // A non-2xx reply, a false success flag or missing data are all treated like
                    // no newer version.
                    if (response.isSuccessful() && response.body().isSuccess() && response.body().getData() != null) {
                        // For example, server versionNum 12 against installed code 11 takes the
                        // update path; 11 or less goes to the toast branch.
                        if (response.body().getData().getVersionNum() > AppUtil.getVersionCode(AppUpdateService.this)) {
                            // Records in the static AppKeys.enabled that a newer version exists;
                            // nothing here sets it back.
                            AppKeys.enabled = true;
                            // Only the exact string "true" forces the update; any other non-empty
                            // value clears it, and an empty one leaves the field unchanged.
                            if (!TextUtils.isEmpty(response.body().getData().getForcedUpdate())) {
                                if (response.body().getData().getForcedUpdate().equals("true")) {
                                    forceUpdate = true;
                                } else {
                                    forceUpdate = false;
                                }
                            }
                            String updateContent;
                            // Falls back to a fixed message when the remark is empty, so the
                            // content passed to buildUpdateData is never empty.
                            if (!TextUtils.isEmpty(response.body().getData().getRemark())) {
                                updateContent = response.body().getData().getRemark();
                            } else {
                                updateContent = "需要更新版本，才能使用完整功能。";
                            }
                            // The dialog title comes from the version name, the body from
                            // updateContent.
                            DownloadBuilder builder = AllenVersionChecker
                                    .getInstance()
                                    .downloadOnly(
                                            buildUpdateData(response.body().getData().getDownUrl(),
                                                    response.body().getData().getVersionName(), updateContent));
                            builder.setShowNotification(true);
                            builder.setForceRedownload(true);
                            builder.setShowDownloadingDialog(true);
                            // The listener replaces the library's default version dialog with the
                            // layout built in createVersionDialogListener.
                            builder.setCustomVersionDialogListener(createVersionDialogListener());
                            // The force-update hook is attached only when the flag is true, and it
                            // only shows a toast.
                            if (forceUpdate) {
                                builder.setForceUpdateListener(new ForceUpdateListener() {
                                    @Override
                                    public void onShouldForceUpdate() {
                                        showForceUpdateToast();
                                    }
                                });
                            }
                            builder.setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    AppLogger.info("setOnCancelListener");
                                }
                            });
                            // Starts the library's flow with this service as context; every
                            // builder setting must be in place before this call.
                            builder.excuteMission(AppUpdateService.this);

                        } else {
                            if (showDialog) {
                                Toast.makeText(AppUpdateService.this, "\u6682\u65e0\u7248\u672c\u66f4\u65b0", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (showDialog) {
                            Toast.makeText(AppUpdateService.this, "\u6682\u65e0\u7248\u672c\u66f4\u65b0", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppVersionVO> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
        // Returns the base class result whether or not the check was enqueued.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Assigned on each start before the call is enqueued; only onStartCommand uses it.
     */
    private LoginApi versionApi;

    private void showForceUpdateToast() {
        Toast.makeText(this, "\u6b64\u6b21\u7248\u672c\u9700\u8981\u66f4\u65b0\u624d\u80fd\u4f7f\u7528", Toast.LENGTH_SHORT).show();
    }

    /**
     * 构建更新弹窗数据，下载地址或内容为空时返回 null
     */
    private UIData buildUpdateData(String url, String newVersion, String apkDesp) {
        // Content from onStartCommand is never empty, so an empty download URL is what yields null
        // here.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(apkDesp)) {
            return null;
        }
        UIData uidata = UIData.create();
        // The version name goes in the title slot, which the custom dialog reads back with
        // getTitle.
        uidata.setTitle(newVersion);
        uidata.setDownloadUrl(url);
        uidata.setContent(apkDesp);
        return uidata;
    }


    /**
     * forceUpdate is read when the library asks for the dialog, not when this listener is created.
     */
    private CustomVersionDialogListener createVersionDialogListener() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.layout_app_update);
                TextView msgText = (TextView) baseDialog.findViewById(R.id.tv_msg);
                TextView titleTxt = (TextView) baseDialog.findViewById(R.id.tv_title);
                TextView cancelBtn = (TextView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                msgText.setText(versionBundle.getContent());
                titleTxt.setText(versionBundle.getTitle());
                // A forced update cannot be dismissed by an outside tap, by back or by the cancel
                // view, which is hidden; otherwise all three stay available.
                baseDialog.setCanceledOnTouchOutside(!forceUpdate);
                baseDialog.setCancelable(!forceUpdate);
                if (forceUpdate) {
                    cancelBtn.setVisibility(View.GONE);
                } else {
                    cancelBtn.setVisibility(View.VISIBLE);
                }
                return baseDialog;
            }
        };
    }
}
