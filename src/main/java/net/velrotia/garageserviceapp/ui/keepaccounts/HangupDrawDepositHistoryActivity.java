/*
 * Shows the paged withdrawal history of the account selected by the "G" account type in a
 * pull-to-refresh list, with an empty-state image when the first page has no rows. Pulling to
 * refresh resets the page to 1, and loading more keeps the current page; both run initData, which
 * posts a JSON request. Each reply is checked against currentCall, and only the newest reply
 * reaches updateData. updateData fills the list it shares with the adapter and then advances the
 * page.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.WithdrawCashResultListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 挂单-保证金提取历史
 */
public class HangupDrawDepositHistoryActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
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
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private FinanceApi financeApi;
    private HangupDrawDepositHistoryAdapter hangupDrawDepositHistoryAdapter;

    private int pageNumber = 1; //分页页码
    /**
     * The adapter holds this same list object, so updateData changes it in place with clear and
     * addAll rather than assigning a new list.
     */
    private List<WithdrawCashResultListVO.DataBean.ListBean> data = new ArrayList<>();
    /**
     * The most recently started request; replies to any earlier request are not applied.
     */
    private Call<WithdrawCashResultListVO> currentCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangup_draw_deposit_history);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    /**
     * refresh is called last, after the API, adapter and listener are set, because the refresh it
     * starts reaches initData through the listener and needs all three.
     */
    private void initUI() {
        titleNameText.setText("保证金提取历史");

        financeApi = initApi(FinanceApi.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        //刷新样式
        recyclerview.setRefreshProgressStyle(12);
        //加载更多样式
        recyclerview.setLoadingMoreProgressStyle(9);

        hangupDrawDepositHistoryAdapter = new HangupDrawDepositHistoryAdapter(this, data);
        recyclerview.setAdapter(hangupDrawDepositHistoryAdapter);

        // A refresh sets the page back to 1 before loading, while load more reuses whatever page
        // the last applied reply left behind.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                initData();
            }
        });
        //自动刷新
        recyclerview.refresh();
    }

    /**
     * The call is stored in currentCall before it is enqueued, so both callbacks can tell whether
     * their call is still the newest one.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("accountType", "G");//保证金账户

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        currentCall = financeApi.getWithdrawPage(requestBody);
        currentCall.enqueue(new Callback<WithdrawCashResultListVO>() {
            @Override
            public void onResponse(Call<WithdrawCashResultListVO> call, Response<WithdrawCashResultListVO> response) {
                // A reply to a request that a newer one has replaced only stops the load-more
                // indicator and is otherwise ignored.
                if (call != currentCall) {
                    // Example: page 3 is loading when the user pulls to refresh, which sets the
                    // page to 1 and starts a new call; the late page-3 reply lands here, so it
                    // neither appends to the refreshed list nor advances the page.
                    if (recyclerview != null) {
                        recyclerview.loadMoreComplete();
                    }
                    return;
                }
                // Both indicators are stopped because either a refresh or a load more may have
                // started this request.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // isSuccessful is tested first, since Retrofit gives a null body for a non-2xx
                // reply.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<WithdrawCashResultListVO> call, Throwable t) {
                // A failure leaves pageNumber unchanged, so the next load more asks for the same
                // page again.
                if (call != currentCall) {
                    if (recyclerview != null) {
                        recyclerview.loadMoreComplete();
                    }
                    return;
                }
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });

    }

    /**
     * Example: the first reply on page 1 clears the list, shows rows or the empty image, appends
     * the rows and moves the page to 2; a page-2 reply only appends and moves it to 3.
     */
    private void updateData(WithdrawCashResultListVO.DataBean data) {
        if (pageNumber == 1) {
            this.data.clear();
            if (data.getList() == null || data.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }

            } else {
                ivEmpty.setVisibility(View.GONE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        }
        if (data.getList() != null) {
            this.data.addAll(data.getList());
        }
        hangupDrawDepositHistoryAdapter.notifyDataSetChanged();
        // The page advances only here, after a reply has been applied, even when that reply
        // carried no rows.
        pageNumber++;
    }
}
