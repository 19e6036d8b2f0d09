/*
 * Pages through the ship orders returned by listCollectinShipOrders for the filters passed from
 * CollectinSearchActivity, and shows them in a pull-to-refresh list. initUI reads the filter
 * extras, sets up the list and adapter, and calls refresh to start the first load. initData sends
 * one page request with the current pageNumber. Its callback stops the spinners and, if that page
 * is still current, hands the data to updateData. updateData replaces or appends the list items
 * and advances pageNumber.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.CollectinListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectinSearchResultActivity extends BaseActivity {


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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private ShipOrderApi receivingApi;
    /**
     * Next page to request, 1-based. A refresh resets it to 1, and it advances only after a page
     * comes back with items.
     */
    private int pageNumber = 1;
    private CollectinListAdapter collectinListAdapter;
    /**
     * Backing list for the adapter and for item clicks; page 1 replaces its contents and later
     * pages append to it.
     */
    private List<CollectinListVO.DataBean.RetListBean> data = new ArrayList<>();
    private String supplier,garage;
    private long beginDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectin_search_result);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("查询结果");
        receivingApi = initApi(ShipOrderApi.class);
        Intent intent = getIntent();
        supplier = intent.getStringExtra("supplier");
        garage = intent.getStringExtra("garage");
        beginDate = intent.getLongExtra("beginDate", 0);
        endDate = intent.getLongExtra("endDate", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        // The item click looks up the order by its position in data and passes the order's id as a
        // string. The second listener has an empty body, so that action does nothing here.
        collectinListAdapter = new CollectinListAdapter("", this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(CollectinSearchResultActivity.this, CollectinDetailActivity.class);
                intent.putExtra("collectinId", String.valueOf(data.get(position).getId()));
                intent.putExtra("from","collectin");
                startActivity(intent);
            }
        }, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
            }
        });
        recyclerview.setAdapter(collectinListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1. Load more reuses pageNumber, which updateData
                // has already moved past the last non-empty page.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }

        });
        // This call starts the first load, through onRefresh.
        recyclerview.refresh();
    }

    private void initData() {
        Map<String,Object> params = new HashMap<>();
        // Filters are added only when set, so the request carries keys only for filters the user
        // gave. Dates go as numbers and the page number as text.
        params.put("pageNo", String.valueOf(pageNumber));

        if(!TextUtils.isEmpty(supplier)){
            params.put("supplierName", supplier);
        }

        if(!TextUtils.isEmpty(garage)){
            params.put("garageName", garage);
        }

        if(beginDate != 0){
            params.put("startDate", beginDate);
        }

        if(endDate != 0){
            params.put("endDate", endDate);
        }

        // Records which page this request is for; see the check in onResponse.
        final int requestedPage = pageNumber;
        receivingApi.listCollectinShipOrders(RequestBodies.toJsonBody(params))
                .enqueue(new Callback<CollectinListVO>() {

                    @Override
                    public void onResponse(Call<CollectinListVO> call, Response<CollectinListVO> response) {
                        // Both spinners are stopped whichever action started the request, and
                        // again on failure below, so the list does not stay in a loading state.
                        if (recyclerview != null) {
                            recyclerview.loadMoreComplete();
                            recyclerview.refreshComplete();
                        }
                        // Drops stale pages: if a refresh reset pageNumber to 1 while a page-3
                        // request was in flight, that reply carries requestedPage 3 and is
                        // ignored. An unsuccessful HTTP status, or a body reporting failure, also
                        // leaves the list unchanged.
                        if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {

                            updateData(response.body().getData());

                        }

                    }

                    @Override
                    public void onFailure(Call<CollectinListVO> call, Throwable t) {
                        if (recyclerview != null) {
                            recyclerview.loadMoreComplete();
                            recyclerview.refreshComplete();
                        }

                    }
                });
    }


    private void updateData(CollectinListVO.DataBean mPendInventoryPlanSummary) {
        // On the first page the old items are cleared, and the empty image and the list swap
        // visibility depending on whether any items came back.
        if (pageNumber == 1) {
            data.clear();
            if (mPendInventoryPlanSummary.getRetList() != null && mPendInventoryPlanSummary.getRetList().size() != 0) {
                ivEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (mPendInventoryPlanSummary.getRetList() != null) {
            data.addAll(mPendInventoryPlanSummary.getRetList());
        }
        collectinListAdapter.notifyDataSetChanged();
        // Example: page 1 with 10 items leaves 10 rows and pageNumber 2. If page 2 then returns
        // none, nothing is added and pageNumber stays 2, so the next load more asks for page 2
        // again.
        if (mPendInventoryPlanSummary.getRetList() != null && mPendInventoryPlanSummary.getRetList().size() != 0) {
            pageNumber++;
        }
        // The final visibility follows the whole accumulated list, not just this page.
        if (recyclerview != null) {
            if (data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }
        }
    }

}
