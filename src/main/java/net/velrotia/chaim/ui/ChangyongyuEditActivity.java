/*
 * Loads, adds, edits and deletes a user's list of short reusable texts through ChangyongyuApi,
 * with the list shown in a ListView. The list stored in changyongyuModels is the one the adapter
 * was given, so every reload changes it in place. Each write request starts the same way: a JSON
 * body carries TIM_Id, taken from the launching intent, and may add Id and CustomText. When a
 * write succeeds, the whole list is fetched again through initData instead of being patched
 * locally. Both the back button and the back key finish the screen with RESULT_OK and an empty
 * Intent.
 */
package net.velrotia.chaim.ui;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.R;
import net.velrotia.chaim.adapter.ChangyongyuListAdapter;
import net.velrotia.chaim.api.ChangyongyuApi;
import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.model.ChangyongyuModel;
import net.velrotia.chaim.util.GZipUtils;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garage.admin.RetrofitClient;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ChangyongyuEditActivity extends AppCompatActivity {

    private static final String TAG = ChangyongyuEditActivity.class.getSimpleName();
    ImageButton backBtn;
    RelativeLayout toolbar;
    ListView lvChangyongyu;
    TextView tvAddSizeShow;
    LinearLayout llAddChangyongyu;

    /**
     * Created in initUI before the adapter and never replaced. initData clears it and refills it,
     * so the adapter, the add limit and the row clicks all read the same object.
     */
    private List<ChangyongyuModel> changyongyuModels;
    private ChangyongyuListAdapter changyongyuListAdapter;

    /**
     * Read from the "mySelfUserName" intent extra and sent as TIM_Id in every request.
     */
    private String mySelfUserName;
    /**
     * The %1$s slot receives the current input length and is shown in red by Html.fromHtml. For
     * example, 5 characters become "<font color='#EA2929'>5</font>/20".
     */
    private String sizeShowTmp = "<font color='#EA2929'>%1$s</font>/20";
    /**
     * Shared progress dialog. addChangyongyu shows it and the request callbacks dismiss it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changyongyu_edit);
        // initUI must run first, because initData reads mySelfUserName and fills the list and
        // adapter that initUI creates.
        initUI();
        initData();
    }

    private void initUI() {
        changyongyuModels = new ArrayList<>();
        mySelfUserName = getIntent().getStringExtra("mySelfUserName");

        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");

        backBtn = (ImageButton) findViewById(R.id.backBtn);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        lvChangyongyu = (ListView) findViewById(R.id.lv_changyongyu);
        tvAddSizeShow = (TextView) findViewById(R.id.tv_add_size_show);
        llAddChangyongyu = (LinearLayout) findViewById(R.id.ll_add_changyongyu);
        changyongyuListAdapter = new ChangyongyuListAdapter(this, changyongyuModels, changyongyuClickListener);
        lvChangyongyu.setAdapter(changyongyuListAdapter);
        llAddChangyongyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit counts the entries loaded so far. Before the first load returns, the
                // list is empty, so the add dialog still opens.
                if(changyongyuModels.size()<10){
                    showDialog();
                }else {
                    Toast.makeText(ChangyongyuEditActivity.this, "最多10条", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // -1 is the value of RESULT_OK.
                setResult(-1, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled the same way as backBtn, so both ways out return the same result.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(-1, new Intent());
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts {"TIM_Id": id} to the list endpoint. Only a successful HTTP response whose result code
     * equals "10001" changes anything. In that case the content is unzipped, parsed as a JSON
     * array of ChangyongyuModel, and used to replace the list and the counter. Every other outcome
     * leaves the screen as it was.
     */
    private void initData() {
        // Each request method calls this before asking RetrofitClient for a ChangyongyuApi
        // service.
        ChaimHttpConfig.init();
        ChangyongyuApi changyongyuApi = RetrofitClient.getInstance().createService(ChangyongyuApi.class);

        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("TIM_Id", mySelfUserName);

        // Gson turns the map into the JSON body. For example, a TIM_Id of "u1" gives
        // {"TIM_Id":"u1"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(contentMap));
        Call<BaseShenzhenVO> listCall = changyongyuApi.list(requestBody);
        listCall.enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                if (response.isSuccessful()) {
                    if(TextUtils.equals(response.body().getResultCode(), "10001")) {
                        String resultContent = response.body().getResultContent();
                        // The result content goes through GZipUtils.unzipString before it is
                        // parsed as JSON.
                        resultContent = GZipUtils.unzipString(resultContent);
                        // The list is cleared and refilled rather than reassigned, so the adapter
                        // keeps its reference to the same list.
                        changyongyuModels.clear();
                        List<ChangyongyuModel> changyongyuModelsTmp = new Gson().fromJson(resultContent, new TypeToken<List<ChangyongyuModel>>() {}.getType());
                        changyongyuModels.addAll(changyongyuModelsTmp);
                        changyongyuListAdapter.notifyDataSetChanged();
                        // The counter text shows the loaded count out of 10. For example, three
                        // entries give "+新增(3/10)".
                        tvAddSizeShow.setText("+新增(" + changyongyuModels.size() + "/10)");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {

            }
        });
    }

    /**
     * Opens an empty input dialog for a new entry. Save passes the text to addChangyongyu.
     */
    private void showDialog() {
        //动态加载
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent. It becomes the dialog window's content once the dialog is
        // shown.
        View v = inflater.inflate(R.layout.layout_changyongyu_input, null);
        final EditText et_input = (EditText) v.findViewById(R.id.et_input);
        final TextView tv_size = (TextView) v.findViewById(R.id.tv_size);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_save = (TextView) v.findViewById(R.id.tv_save);

        final InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on each edit and greys tv_save (color999) when the field is
                // empty, or darkens it (color666) otherwise.
                tv_size.setText(Html.fromHtml(String.format(sizeShowTmp, s.length())));
                if(s.length() == 0) {
                    tv_save.setTextColor(getResources().getColor(R.color.color999));
                }else {
                    tv_save.setTextColor(getResources().getColor(R.color.color666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        final AlertDialog dialogNum = new AlertDialog.Builder(this).create();
        // show() comes before setting the content. The dialog installs its own layout when it is
        // first shown, and setting the window content afterwards replaces that layout with v.
        dialogNum.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogNum.dismiss();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping save with an empty field does nothing. The dialog stays open.
                if(et_input.length() != 0) {
                    dialogNum.dismiss();
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    addChangyongyu(et_input.getText().toString());
                }
            }
        });

        dialogNum.getWindow().setContentView(v);
        // Clearing these flags lets the EditText inside the dialog take focus and receive the soft
        // keyboard. SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open with the dialog.
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Posts TIM_Id and CustomText to the add endpoint while the progress dialog is visible. The
     * progress dialog is dismissed in both callbacks. On result code "10001" a toast is shown and
     * the list is reloaded.
     */
    private void addChangyongyu(String content) {
        dialog.show();
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("TIM_Id", mySelfUserName);
        contentMap.put("CustomText", content);
        // Logs the whole request map, including the entered text.
        AppLogger.info(contentMap.toString());
        ChaimHttpConfig.init();
        ChangyongyuApi changyongyuApi = RetrofitClient.getInstance().createService(ChangyongyuApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(contentMap));
        Call<BaseShenzhenVO> call = changyongyuApi.add(requestBody);
        call.enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                dialog.dismiss();
                if(response.isSuccessful()) {
                    if(TextUtils.equals(response.body().getResultCode(), "10001")) {
                        Toast.makeText(ChangyongyuEditActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        // Reloading refreshes both the list and the x/10 counter from the server.
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Given to the adapter in initUI. The adapter calls it with the row position and the clicked
     * view, and the view's id chooses between delete and edit.
     */
    private ChangyongyuListAdapter.ChangyongyuClickListener changyongyuClickListener = new ChangyongyuListAdapter.ChangyongyuClickListener() {
        @Override
        public void myOnClick(int postion, View view) {

            // Only entries whose flag is "1" can be deleted or edited. Any other flag, or a null
            // entry, only shows a toast.
            if(changyongyuModels.get(postion)!=null && TextUtils.equals(changyongyuModels.get(postion).getFlag(), "1")) {
                if (view.getId() == R.id.tv_delete) {
                    final String deleteId = changyongyuModels.get(postion).getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChangyongyuEditActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("确定删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id was taken when the dialog opened, so a reload of the list
                            // in the meantime does not change which entry is deleted.
                            deleteChangyongyu(deleteId);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else if (view.getId() == R.id.tv_edit) {
                    // Opens the edit dialog with the entry's current text. The id goes with it so
                    // that save can target the same entry.
                    showDialog(changyongyuModels.get(postion).getId(), changyongyuModels.get(postion).getContent());
                }
            }else {
                Toast.makeText(ChangyongyuEditActivity.this, "此常用语为系统默认常用语，无法操作！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same dialog as the add version, except that the field is prefilled from content and save
     * calls editChangyongyu with the given id.
     */
    private void showDialog(final String id, String content) {
        //动态加载
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.layout_changyongyu_input, null);
        final EditText et_input = (EditText) v.findViewById(R.id.et_input);
        final TextView tv_size = (TextView) v.findViewById(R.id.tv_size);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_save = (TextView) v.findViewById(R.id.tv_save);

        if(!TextUtils.isEmpty(content)) {
            et_input.setText(content);
            // Places the cursor after the prefilled text.
            et_input.setSelection(content.length());
            // The text is set before the watcher is attached, so the watcher does not fire for the
            // prefill. The save colour and counter are therefore set here by hand.
            tv_save.setTextColor(getResources().getColor(R.color.color666));
            tv_size.setText(Html.fromHtml(String.format(sizeShowTmp, content.length())));
        }

        final InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_size.setText(Html.fromHtml(String.format(sizeShowTmp, s.length())));
                if(s.length() == 0) {
                    tv_save.setTextColor(getResources().getColor(R.color.color999));
                }else {
                    tv_save.setTextColor(getResources().getColor(R.color.color666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        final AlertDialog dialogNum = new AlertDialog.Builder(this).create();
        dialogNum.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogNum.dismiss();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing an entry down to empty text cannot be saved. The button simply does
                // nothing.
                if(et_input.length() != 0) {
                    dialogNum.dismiss();
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    editChangyongyu(id, et_input.getText().toString());
                }
            }
        });

        dialogNum.getWindow().setContentView(v);
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Posts TIM_Id, Id and CustomText to the edit endpoint. On result code "10001" a toast is
     * shown and the list is reloaded.
     */
    private void editChangyongyu(String id, String content) {
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("TIM_Id", mySelfUserName);
        contentMap.put("Id", id);
        contentMap.put("CustomText", content);

        AppLogger.info(contentMap.toString());

        ChaimHttpConfig.init();
        ChangyongyuApi changyongyuApi = RetrofitClient.getInstance().createService(ChangyongyuApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(contentMap));
        Call<BaseShenzhenVO> call = changyongyuApi.edit(requestBody);
        call.enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                dialog.dismiss();
                if(response.isSuccessful()) {
                    if(TextUtils.equals(response.body().getResultCode(), "10001")) {
                        Toast.makeText(ChangyongyuEditActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts TIM_Id and Id to the delete endpoint. A successful delete reloads the list. That
     * lowers the size checked by the add button, so adding works again once fewer than 10 entries
     * remain.
     */
    private void deleteChangyongyu(String id) {
        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("TIM_Id", mySelfUserName);
        contentMap.put("Id", id);

        AppLogger.info(contentMap.toString());

        ChaimHttpConfig.init();
        ChangyongyuApi changyongyuApi = RetrofitClient.getInstance().createService(ChangyongyuApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(contentMap));
        Call<BaseShenzhenVO> call = changyongyuApi.delete(requestBody);
        call.enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                dialog.dismiss();
                if(response.isSuccessful()) {
                    if(TextUtils.equals(response.body().getResultCode(), "10001")) {
                        Toast.makeText(ChangyongyuEditActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

}
