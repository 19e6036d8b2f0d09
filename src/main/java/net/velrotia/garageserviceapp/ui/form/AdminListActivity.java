/*
 * A searchable picker that lists admins and returns the one the user taps to the calling screen.
 * Each edit of the search box reruns a request to AdminReportApi.getAdminList with the current
 * user id and the search text, and the shared data list backs the adapter. A response is applied
 * only if the search text still equals the text it was sent with, so slower, older replies cannot
 * overwrite newer ones. Tapping a row puts its id, name, mobile and job into the result Intent and
 * finishes the activity.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.AdminReportApi;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonPositionAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.AdminListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminListActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_admin_my)
    ListView llAdminMy;

    private CommonPositionAdapter adapter;
    private List<AdminListVO.DataBean> data = new ArrayList<>();
    private AdminReportApi myFormApi;
    private String userId;

    /**
     * The views must be bound before initUI uses them, and initUI must create the adapter and API
     * before initData("") loads the full, unfiltered list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData("");
    }

    private void initUI() {
        myFormApi = initApi(AdminReportApi.class);
        userId = (String) PreferenceUtils.getParam("userId", "");
        // The adapter holds the same data list that initData clears and refills, so a change to
        // that list plus notifyDataSetChanged is all a refresh needs.
        adapter = new CommonPositionAdapter<AdminListVO.DataBean>(this, data, R.layout.item_my_admin_list) {
            @Override
            public void convert(Viewholder viewholder, AdminListVO.DataBean item, int position) {
                // Positions are zero-based, so the first row shows "1".
                viewholder.setText(R.id.tv_index, String.valueOf(position + 1));
                viewholder.setText(R.id.tv_name, item.getName());
                viewholder.setText(R.id.tv_phone, item.getMobile());
                viewholder.setText(R.id.tv_job, item.getJobName());
            }
        };
        llAdminMy.setAdapter(adapter);
        llAdminMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The numeric id is sent as a String, and the caller reads it back with
                // getStringExtra and keeps it as the chosen admin id.
                intent.putExtra("id", String.valueOf(data.get(i).getId()));
                intent.putExtra("name", data.get(i).getName());
                intent.putExtra("mobile", data.get(i).getMobile());
                intent.putExtra("job", data.get(i).getJobName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        etSearch.clearFocus();//失去焦点
        etSearch.setCursorVisible(false); //隐藏光标
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);//再次点击显示光标
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // the keyboard work as usual.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every edit, including deleting back to empty, which reloads the
                // full list.
                initData(editable.toString());
            }
        });

    }

    private void initData(final String s) {
        // The old rows are cleared at once, so no stale results show while the new request is
        // pending.
        data.clear();
        adapter.notifyDataSetChanged();
        myFormApi.getAdminList(userId,s).enqueue(new Callback<AdminListVO>() {
            @Override
            public void onResponse(Call<AdminListVO> call, Response<AdminListVO> response) {
                // Example: typing "a" and then "ab" sends two requests. If the "a" reply arrives
                // last, the box holds "ab", so that reply is dropped.
                if (s.equals(etSearch.getText().toString()) && response.isSuccessful() && response.body().isSuccess()) {
                    data.clear();
                    data.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AdminListVO> call, Throwable t) {
                // This toast shows for any failed request, including one whose search text is
                // already out of date.
                showToast("加载失败");
            }
        });

    }
}
