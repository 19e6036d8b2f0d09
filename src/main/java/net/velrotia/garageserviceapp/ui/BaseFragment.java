/*
 * Base fragment with the same loading-dialog request wrapper as BaseActivity, gated on isAdded
 * rather than on destruction. The dialog is built in onCreateView from getActivity(), so a
 * subclass that overrides onCreateView must call super before requestEnqueue or either
 * endDissmiss. requestEnqueue shows the dialog, enqueues the call and forwards the result only
 * while the fragment is still attached.
 */
package net.velrotia.garageserviceapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.init.ApiServiceFactory;
import net.velrotia.garageserviceapp.widget.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseFragment extends Fragment {
   public LoadingDialog dialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog=new LoadingDialog(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Skips the toast when the fragment is detached or the text is empty or null.
     */
    public void showToast(String info){
        if (getActivity() != null && !TextUtils.isEmpty(info)) {
            Toast.makeText(getActivity(),info,Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String info,boolean flag) {
    }

    public void startActivity(Class cl){
        Intent mIntent=new Intent(getActivity(),cl);
        startActivity(mIntent);
    }
    /**
     * Closes the loading dialog if showing, then toasts the text unless it is empty.
     */
    public void endDissmiss(String info) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(getActivity(),info,Toast.LENGTH_SHORT).show();
        }
    }
    public void endDissmiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * createAdminApi runs first, then the Retrofit proxy is built, as in BaseActivity.initApi.
     */
    public <T> T initApi(Class<T> claz) {
        ApiServiceFactory.createAdminApi();
        return RetrofitClient.getInstance().createService(claz);
    }

    /**
     * 进行网络请求
     */
    public <T> void requestEnqueue(Call<T> Object, final ApiCallback<T> httpCallBack) {
        // Requests made while not attached are not sent; results arriving after detachment skip
        // both the dismiss and the callback.
        if (isAdded()) {
            dialog.show();
            Object.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (isAdded()) {
                        dialog.dismiss();
                        httpCallBack.onResponse(call, response);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    t.printStackTrace();
                    if (isAdded()) {
                        dialog.dismiss();
                        httpCallBack.onFailure(call, t);
                    }
                }
            });
        }
    }
}
