/*
 * Gives screens a loading dialog tied to network calls, plus helpers for toasts, navigation, a
 * back button, a transparent status bar and photo upload. requestEnqueue shows the dialog,
 * enqueues a Retrofit call and forwards the result to an ApiCallback only while the activity is
 * alive; initApi builds the service interfaces it wraps. uploadPhoto chains the two: it compresses
 * a picture, posts it as multipart and updates the views on success. The dialog is created in
 * onCreate, so subclasses must call super.onCreate before any request.
 */
package net.velrotia.garageserviceapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import net.velrotia.chaim.util.Image;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.GarageAcquisitionApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.init.ApiServiceFactory;
import net.velrotia.garageserviceapp.util.ActivityLauncher;
import net.velrotia.garageserviceapp.vo.UploadImageVO;
import net.velrotia.garageserviceapp.widget.LoadingDialog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by every request from this activity; public, so subclasses may also show or dismiss
     * it directly.
     */
    public LoadingDialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Applied before super.onCreate and again in onResume, so its effect is in place both
        // before window setup and each time the screen returns.
        ActivityLauncher.apply(this);

        super.onCreate(savedInstanceState);
        dialog=new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLauncher.apply(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The layout must contain a view with id backBtn, and this must run after setContentView, or
     * findViewById returns null.
     */
    protected void initBackBtn(){
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only API 19 and up change anything: from 21 the layout extends under a transparent status
     * bar, on 19 and 20 the status bar is made translucent; older versions are left as they are.
     */
    protected void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
//                设置该标记位，表示布局内容占满全屏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
//                设置statusBarColor为透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
//                Android 4.4：使用半透明状态栏
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the given activity class with a plain intent and no extras.
     */
    public void startActivity(Class cl) {
        Intent mIntent = new Intent(BaseActivity.this, cl);
        startActivity(mIntent);
    }

    /**
     * Only shows a toast; unlike BaseFragment.endDissmiss it leaves the loading dialog as it is.
     */
    public void endDissmiss(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }


    /**
     * Runs createAdminApi before each lookup, then returns the Retrofit proxy for the given
     * interface.
     */
    public <T> T initApi(Class<T> claz) {
        ApiServiceFactory.createAdminApi();
        return RetrofitClient.getInstance().createService(claz);
    }

    /**
     * 进行网络请求
     */
    public <T> void requestEnqueue(Call<T> Object, final ApiCallback<T> httpCallBack) {
        // Nothing is sent once the activity is destroyed, so httpCallBack is never called in that
        // case.
        if (!isDestroyed()) {
            dialog.show();
            Object.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // Results that arrive after destruction are dropped: the dialog is not touched
                    // and httpCallBack is not called.
                    if (!isDestroyed()) {
                        dialog.dismiss();
                        httpCallBack.onResponse(call, response);
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    // The stack trace is printed even when the activity is gone and the failure is
                    // otherwise ignored.
                    t.printStackTrace();
                    if (!isDestroyed()) {
                        dialog.dismiss();
                        httpCallBack.onFailure(call, t);
                    }
                }
            });
        }
    }

    /**
     * Compresses and uploads a photo, then shows it in imageView, whose tag becomes its URL, and
     * shows its delete icon.
     */
    public void uploadPhoto(String path, final ImageView imageView, final View deleteView) {
        // An empty or null path returns at once without any request.
        if (TextUtils.isEmpty(path)) return;
        // The path returned by compressImage names the file that is both uploaded and later
        // decoded into imageView.
        final File file = new File(Image.compressImage(path, 1080, 1920));
        // Sent as the multipart form field image, under the compressed file's name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        requestEnqueue(initApi(GarageAcquisitionApi.class).uploadImage(body), new ApiCallback<UploadImageVO>() {
            @Override
            public void onResponse(Call<UploadImageVO> call, Response<UploadImageVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The bitmap comes from the local compressed file, not from the server URL.
                    imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                    // Only the first entry of the returned list is used; its URL becomes the
                    // view's tag.
                    imageView.setTag(response.body().getData().get(0).getUrl());
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    showToast("图片上传失败，稍后重试");
                }
            }

            @Override
            public void onFailure(Call<UploadImageVO> call, Throwable t) {
                showToast("图片上传失败，稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing loading dialog so it is not left attached to a finished
        // activity.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
