/*
 * Shows the user's withdrawal records as a paged list that loads more on scroll and reloads on
 * pull-down. initUI wires the list to an adapter that shares the data list, then starts the first
 * load through the refresh path. initData posts the current page number as a JSON body to the
 * finance API. The reply goes to setData2Views, which replaces the list on page 1 or appends to it
 * otherwise, and moves to the next page only when rows arrived. pageNum and data are shared
 * between the loading callbacks and the adapter.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.WithdrawCashResultListVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawCashResultActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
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
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private FinanceApi financeApi;
    private WithdrawCashResultAdapter withdrawCashResultAdapter;
    /**
     * Page to ask for next, starting at 1; onRefresh resets it and setData2Views advances it only
     * after a non-empty page arrives.
     */
    private int pageNum = 1;
    /**
     * This same list object is handed to the adapter, so clearing or adding here changes what it
     * shows once notifyDataSetChanged runs.
     */
    private List<WithdrawCashResultListVO.DataBean.ListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash_result);
        // Binding must run before initUI, which uses the bound views straight away.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("提现结果");
        financeApi = initApi(FinanceApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        // Row clicks are passed to a listener that does nothing.
        withdrawCashResultAdapter = new WithdrawCashResultAdapter(this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
            }
        });
        recyclerview.setAdapter(withdrawCashResultAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Reuses pageNum, which already points one past the last non-empty page loaded.
                initData();
            }
        });
        // refresh() runs the listener's onRefresh, so the first load asks for page 1.
        recyclerview.refresh();
    }


    private void initData() {
        // The empty image is hidden before each request and shown again only when page 1 comes
        // back with no rows.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        Map<String, Object> body = new HashMap();
        // Captured so the reply can be checked against pageNum, which a refresh may have reset
        // meanwhile.
        final int requestedPage = pageNum;
        body.put("pageNumber", pageNum);

        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
        Call<WithdrawCashResultListVO> call = financeApi.getWithdrawPage(formBody);
        call.enqueue(new Callback<WithdrawCashResultListVO>() {
            @Override
            public void onResponse(Call<WithdrawCashResultListVO> call, Response<WithdrawCashResultListVO> response) {
                // The bound field may have been cleared to null before the reply arrives.
                if (recyclerview != null) {
                    // Both are ended because the request may have come from either a refresh or a
                    // load-more.
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // An unsuccessful reply leaves data and pageNum unchanged, so the next refresh or
                // load-more asks for the same page.
                // A reply for a page other than the one now expected is stale and is dropped.
                if (requestedPage == pageNum && response.isSuccessful() && response.body().isSuccess()) {
                    setData2Views(response.body());
                }
            }

            @Override
            public void onFailure(Call<WithdrawCashResultListVO> call, Throwable t) {
                // A failed request only stops the spinners; pageNum stays put, so the next attempt
                // repeats the same page.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * Example: on a refresh with pageNum 1 and ten rows returned, data is cleared, the ten rows
     * are added and pageNum becomes 2. If a later load-more returns no rows, nothing is added and
     * pageNum stays 2.
     */
    private void setData2Views(WithdrawCashResultListVO body) {
        if (pageNum == 1) {
            data.clear();
            // An empty first page swaps the list for the empty image.
            if (body.getData().getList() == null || body.getData().getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }

        }
        if (body.getData().getList() != null) {
            data.addAll(body.getData().getList());
        }
        withdrawCashResultAdapter.notifyDataSetChanged();
        if (body.getData() != null && body.getData().getList() != null && body.getData().getList().size() != 0) {
            pageNum++;
        }
    }

}
