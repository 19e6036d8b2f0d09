/*
 * Lets the user pick a bank from a paged, searchable list fetched from the server, and returns the
 * choice to the caller. Pull-to-refresh, load-more and every edit of the search box all go through
 * initData, which posts a JSON page request. Its callback decompresses and parses the reply and
 * hands it to updateData, which merges it into the shared data list and pageNumber counter.
 * Tapping a row puts the bank's name, code and parent id into the result intent with RESULT_OK and
 * finishes.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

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
import net.velrotia.garageserviceapp.vo.MyBankAllVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBankListActivity extends BaseActivity {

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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * The page to request next; 1 means start over. updateData steps it back when a page comes
     * back empty.
     */
    private int pageNumber = 1;
    private List<MyBankAllVO> data = new ArrayList<>();
    private MyBankListAdapter myBankListAdapter;

    private FinanceApi financeApi;
    /**
     * Holds the most recent request; replies from any earlier call are ignored by comparing
     * against it.
     */
    private Call<BaseShenzhenVO> bankListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_band_list);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("选择银行卡开户行");
        ChaimHttpConfig.init();
        financeApi = RetrofitClient.getInstance().createService(FinanceApi.class);

        etSearch.clearFocus();
        etSearch.setCursorVisible(false);
        // The cursor stays hidden until the first touch. Returning false lets the text field still
        // handle that touch itself.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);
                }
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
                // Every text change restarts from page 1, so typing a word sends one request per
                // keystroke, and only the last reply is applied.
                pageNumber = 1;
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        myBankListAdapter = new MyBankListAdapter(MyBankListActivity.this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                MyBankAllVO myBankAllVO = data.get(position);
                // bankName, bankCode and bankParentId are the extras the calling screen reads from
                // the result intent.
                Intent intent = new Intent();
                intent.putExtra("bankName", myBankAllVO.getBank_name());
                intent.putExtra("bankCode", myBankAllVO.getBank_code());
                intent.putExtra("bankParentId", myBankAllVO.getParent_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerview.setAdapter(myBankListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                initData();
            }
        });
        // This must come after setLoadingListener, because refresh triggers onRefresh, which
        // performs the first load.
        recyclerview.refresh();
    }


    private void initData() {
        // Clearing at once empties the screen while page 1 loads, so results from a previous
        // search are not left showing.
        if (pageNumber == 1) {
            data.clear();
            myBankListAdapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageNumber);
        map.put("PageSize", 40);
        // The search term is sent only when non-empty. With nothing typed, the body holds just
        // PageIndex and PageSize, for example page 2 of 40 rows.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            map.put("InputText", etSearch.getText().toString());
        }
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        bankListCall = financeApi.queryBankList(requestBody);
        bankListCall.enqueue(new Callback<BaseShenzhenVO>() {
            @Override
            public void onResponse(Call<BaseShenzhenVO> call, Response<BaseShenzhenVO> response) {
                // Fast typing leaves several calls in flight. A reply whose call has been replaced
                // by a newer one is dropped, so results cannot arrive out of order.
                if (call != bankListCall) {
                    return;
                }
                // Both stop calls are made whichever action started the load, which ends its
                // spinner. The null check covers the view field being cleared before the reply
                // arrives.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                if (response.isSuccessful()) {
                    // Only result code 10001 yields rows: its content is unzipped to a JSON array
                    // and parsed as MyBankAllVO items. Any other code is treated like an empty
                    // page.
                    if (response.body().getResultCode().equals("10001")) {
                        String result = GZipUtils.unzipString(response.body().getResultContent());
                        Gson gson = new Gson();
                        List<MyBankAllVO> list = gson.fromJson(result, new TypeToken<List<MyBankAllVO>>() {
                        }.getType());
                        updateData(list);
                    } else {
                        updateData(null);
                    }
                }


            }

            @Override
            public void onFailure(Call<BaseShenzhenVO> call, Throwable t) {
                if (call != bankListCall) {
                    return;
                }
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // A network failure is handled as an empty page. On page 1 that shows the empty
                // image; otherwise it rolls back pageNumber.
                updateData(null);


            }
        });
    }

    private void updateData(List<MyBankAllVO> list) {
        if (pageNumber == 1) {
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
        }
        if (list != null) {
            data.addAll(list);
        }
        myBankListAdapter.notifyDataSetChanged();
        // Example: after load-more moves pageNumber from 2 to 3 and page 3 comes back empty, it
        // returns to 2. The next load-more then asks for page 3 again.
        if (list == null || list.size() == 0) {
            pageNumber--;
        }
    }
}
