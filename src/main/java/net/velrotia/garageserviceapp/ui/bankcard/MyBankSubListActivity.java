/*
 * Lets the user pick a branch of a bank chosen on the previous screen. It reads the parent bank
 * code from the launching intent, asks the finance service for that bank's branches, optionally
 * filtered by the search box text, and returns the tapped branch to the caller as an activity
 * result. initUI must run before initData, because initData uses the adapter, API client and
 * search field that initUI sets up. Every search edit or pull-to-refresh clears the list and sends
 * a new request, and latestCall makes sure only the newest reply is used. updateData refills the
 * list and switches between the list and the empty image.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.config.ChaimHttpConfig;
import net.velrotia.chaim.util.GZipUtils;
import net.velrotia.chaim.vo.BaseShenzhenVO;
import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.MyBankSubAllVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBankSubListActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * The same list object the adapter holds, so clearing or filling it here changes what the
     * adapter shows once notified; the click handler also indexes into it.
     */
    private List<MyBankSubAllVO> data = new ArrayList<>();
    private net.velrotia.garageserviceapp.api.FinanceApi financeApi;
    private MyBankSubListAdapter myBankSubListAdapter;
    private String bankParentId;//上个页面传递过来的银行总行代码
    /**
     * The newest request sent by initData; both callbacks compare their call with it and drop any
     * reply from an older request, so a slow earlier search cannot overwrite later results.
     */
    private Call<BaseShenzhenVO> latestCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_sub_list);
        ButterKnife.bind(this);
        initBackBtn();
        // initUI builds the adapter and the API client first; calling initData before it would
        // dereference both while they are still null.
        initUI();
        initData();

    }

    private void initUI() {
        bankParentId = getIntent().getStringExtra("bankParentId");
        titleNameText.setText("选择银行卡分行");
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);
        etSearch.clearFocus();
        etSearch.setCursorVisible(false);
        // The cursor stays hidden until the first touch; returning false leaves the touch
        // unconsumed, so the EditText's own touch handling still runs.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    etSearch.setCursorVisible(true);// 再次点击显示光标
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including clearing the box, sends a fresh request at once, so typing a
            // word sends one request per keystroke and only the last reply is kept.
            @Override
            public void afterTextChanged(Editable s) {
                // 开始搜索
                initData();
            }
        });

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        myBankSubListAdapter = new MyBankSubListAdapter(this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                // position indexes the shared data list; RESULT_OK with the branch name, sub id
                // and link code goes back to the activity that started this one for a result, and
                // finish closes this screen.
                MyBankSubAllVO vo = data.get(position);

                Intent intent = new Intent();
                intent.putExtra("subName",vo.getSub_bank_name());
                intent.putExtra("subCode",vo.getSub_id());
                intent.putExtra("linkCode",vo.getLink_code());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        recyclerview.setAdapter(myBankSubListAdapter);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            // Loading more does nothing; each request replaces the whole list.
            @Override
            public void onLoadMore() {

            }
        });

        recyclerview.refresh();

    }

    private void initData() {
        // Empties the list and notifies the adapter right away, so old rows disappear while the
        // request is pending.
        data.clear();
        myBankSubListAdapter.notifyDataSetChanged();
        Map<String, Object> param = new HashMap<>();
        param.put("parent_id",bankParentId);
        // InputText is added only when the box holds text, so an empty box sends only parent_id.
        if(!TextUtils.isEmpty(etSearch.getText().toString())) {
            param.put("InputText",etSearch.getText().toString());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(param));

        Call<BaseShenzhenVO> call = financeApi.querySubBankList(body);
        latestCall = call;
        call.enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // Replies to superseded calls are ignored entirely, including stopping the refresh
                // indicator, which the newest call's reply does.
                if (call != latestCall) {
                    return;
                }
                // The view binding's unbind sets recyclerview to null, so a reply arriving after
                // that skips the indicator updates.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // Only a successful HTTP reply whose result code equals "10001" updates the list;
                // any other reply leaves the list as initData cleared it and does not change which
                // view is shown.
                if (response.isSuccessful() && response.body().getResultCode().equals("10001")) {
                    // GZipUtils turns the result content into a JSON array string, which Gson
                    // parses into MyBankSubAllVO objects.
                    String tmp = GZipUtils.unzipString(response.body().getResultContent());

                    List<MyBankSubAllVO> list = new Gson().fromJson(tmp,
                            new TypeToken<List<MyBankSubAllVO>>() {
                            }.getType());
                    updateData(list);
                }
            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                if (call != latestCall) {
                    return;
                }
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                    // A failed request empties the list and shows the empty image, but only while
                    // the views are still bound.
                    updateData(null);
                }
            }
        });

    }

    /**
     * Replaces the shared list with list and switches views: null or empty shows ivEmpty and hides
     * the list, anything else does the reverse. For example, three branches hide ivEmpty, show the
     * list and give the adapter three rows, while null leaves zero rows and the empty image.
     */
    private void updateData(List<MyBankSubAllVO> list) {
        data.clear();

        if (list == null || list.size() == 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            if (recyclerview != null) {
                recyclerview.setVisibility(View.GONE);
            }
        } else {
            ivEmpty.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }
        if (list != null) {
            data.addAll(list);
        }

        myBankSubListAdapter.notifyDataSetChanged();
    }
}
