/*
 * Application subclass that stores itself in a static field during onCreate and sets up crash
 * reporting, a replacement StrictMode VM policy, brand-specific push registration and the image
 * loader at startup. attachBaseContext installs MultiDex before onCreate runs, so classes in
 * secondary dex files can load during that setup. Other code reaches the app through getInstance,
 * logs out of Tencent IM through logoutIm, and records the activity on screen with
 * setCurrentActivity.
 */
package net.velrotia.garageserviceapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.utils.IMFunc;
import com.xiaomi.mipush.sdk.MiPushClient;

import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.constants.AppKeys;

public class AdminApplication extends Application {

    public static AdminApplication instance;

    public static AdminApplication getInstance() {
        if (instance == null) {
            instance = new AdminApplication();
        }
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so any code reached from the SDK setup below that calls getInstance gets
        // this object.
        instance = this;
        //腾讯bugly场景
        CrashReport.initCrashReport(getApplicationContext(), AppKeys.wechatAppSecret, true);

        // 重置VmPolicy，使Android N及以上可直接使用file://的Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is built from a fresh builder with no detections enabled, so it replaces
        // whatever VM policy was active before.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        initPushServices();
        // Universal Image Loader, used by the chat's product card and picture viewer.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * 实例化推送服务.
     */
    private void initPushServices() {
        //小米推送
        if (IMFunc.isBrandXiaoMi()) {
            // Registers with Xiaomi push only when the device brand check passes.
            MiPushClient.registerPush(this, AppKeys.xiaomiAppId, AppKeys.xiaomiAppKey);
        }
        //华为推送
        if (IMFunc.isBrandHuawei()) {
            // HMSAgent must be initialised before the token request on the next line.
            HMSAgent.init(this);
            HMSAgent.Push.getToken(new GetTokenHandler() {
                @Override
                public void onResult(int rtnCode) {
                    // Only the return code is logged here.
                    AppLogger.info("华为getToken" + "-------------" + rtnCode);
                }
            });
        }
    }

    /**
     * 腾讯IM登出.
     */
    public void logoutIm(TIMCallBack callBack) {
        // Delegates to TIMManager; the outcome is reported through the given callback.
        TIMManager.getInstance().logout(callBack);
    }

    // 当前显示Acitivity.
    private Activity currentActivity;

    /**
     * The field holds whatever callers last passed in, and it stays null until the first call.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, which is why MultiDex is installed here.
        MultiDex.install(this);
    }

}
