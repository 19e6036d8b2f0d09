/*
 * Shows a paged list of margin flow records for the applyId passed in the Intent. Pull-to-refresh
 * resets pageNumber to 1 and load-more raises it. Both then call initData, which posts pageNumber
 * and applyId as a JSON body to KeepAccountApi.getInsuranceFlow. A reply for page 1 replaces the
 * shared list that MarginAdapter reads, and a later page appends to it. pageNumber is shared by
 * the listeners, the request and its callbacks. Each request remembers the page it asked for, so
 * late replies are ignored and a failed load-more rolls the page back. Tapping a row opens
 * MarginDetailsActivity with the record as string extras.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.MarginListVO;

import retrofit2.Call;
import retrofit2.Response;

public class MarginListActivity extends BaseActivity {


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
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private KeepAccountApi guaZhangApi;
    /**
     * One-based page to request next. onRefresh sets it to 1, onLoadMore increments it before
     * sending, and onFailure undoes that increment.
     */
    private int pageNumber = 1;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private MarginAdapter adapter;

    /**
     * This same instance is given to the adapter, so it is only changed in place with clear and
     * addAll, never replaced.
     */
    private List<MarginListVO.DataBean.RetListBean> list = new ArrayList<>();
    private String applyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_list);
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("保证金明细");

        // Must hold a decimal integer. initData passes it to Integer.parseInt, which throws
        // NumberFormatException for null or non-numeric text.
        applyId = getIntent().getStringExtra("applyId");
        guaZhangApi = initApi(KeepAccountApi.class);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(llm);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        adapter = new MarginAdapter(this, list);
        adapter.setOnClick(new MarginAdapter.OnItemClick() {
            @Override
            public void onItemClick(MarginListVO.DataBean.RetListBean retListBean) {
                Intent intent = new Intent(MarginListActivity.this, MarginDetailsActivity.class);
                // Uses the same pattern as the row display, so the details screen shows the date
                // exactly as the list did.
                String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(retListBean.getCreateDate()));
                intent.putExtra("date", s);
                intent.putExtra("type", retListBean.getSubjectName());
                // When inoutType is zero, no "account" extra is put, and the details screen then
                // renders " ￥null".
                if (retListBean.getInoutType()>0)
                    intent.putExtra("account", String.valueOf(retListBean.getCin()));
                else
                if (retListBean.getInoutType()<0)
                    intent.putExtra("account", String.valueOf(retListBean.getCout()));
                intent.putExtra("beizhu", retListBean.getSummary());
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Incrementing before the request lets initData send the new page number. A
                // failure below brings it back down.
                pageNumber++;
                initData();
            }
        });
        // Triggers the refresh listener above, which loads page 1. onCreate makes no other first
        // load.
        recyclerview.refresh();
    }

    private void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("applyId", Integer.parseInt(applyId));
        // Captured at send time so the callbacks can tell whether pageNumber has moved on.
        // Example: load-more sends page 3, then a refresh resets to 1; when the page-3 reply
        // arrives, 3 != 1, so it is ignored.
        final int requestedPage = pageNumber;
        Call<MarginListVO> call = guaZhangApi.getInsuranceFlow(RequestBodies.toJsonBody(map));
        requestEnqueue(call, new ApiCallback<MarginListVO>() {
            @Override
            public void onResponse(Call<MarginListVO> call, Response<MarginListVO> response) {
                // A reply for a page other than the one now expected is stale and is dropped.
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    // Clearing only on page 1 makes a refresh replace the list, while later pages
                    // append.
                    if (pageNumber == 1)
                        list.clear();
                    // Assumes a successful reply carries a non-null body and data object; only the
                    // inner list is checked for null.
                    List<MarginListVO.DataBean.RetListBean> retList = response.body().getData().getRetList();

                    if (retList != null && retList.size() > 0) {
                        list.addAll(response.body().getData().getRetList());
                        ivEmpty.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page changes nothing, not even pageNumber, so the next
                        // load-more asks for the page after it.
                        if (pageNumber == 1) {
                            ivEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }

                }

                // Both indicators are stopped on every reply, stale or not. The null check covers
                // a reply that arrives after the views were unbound.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<MarginListVO> call, Throwable t) {
                // Only a failed load-more that is still current is rolled back. Example: page 2
                // fails, pageNumber returns to 1, and the next load-more asks for 2 again. A
                // failed page 1 stays at 1.
                if (requestedPage == pageNumber && pageNumber > 1)
                    pageNumber--;
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * Retries with the current pageNumber, which is 1 when the empty image is showing after a
     * refresh.
     */
    @OnClick(R.id.iv_empty)
    public void onViewClicked() {
        initData();
    }
}
