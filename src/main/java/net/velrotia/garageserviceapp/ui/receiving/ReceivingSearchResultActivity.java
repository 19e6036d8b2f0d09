/*
 * Shows the paged list of receiving ship orders that match the criteria the search screen put in
 * the intent. initUI reads those extras, attaches an adapter over the data list and calls refresh.
 * The list's loading listener then calls initData, which posts the criteria as a JSON body and
 * passes an accepted reply to updateData. pageNumber is the shared paging state: refresh and the
 * success event reset it to 1, updateData replaces the list on page 1 and appends otherwise, and
 * it advances the page after each non-empty reply. requestSerial ensures that only the newest
 * request's reply changes the list.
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
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.CollectinListVO;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ReceivingSearchResultActivity extends BaseActivity {
    /**
     * Item clicks open CollectinDetailActivity with the clicked row's id as a string.
     */
    private ReceivingListAdapter collectinListAdapter;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * Page to request next; a value of 1 means the next reply replaces the list instead of
     * extending it.
     */
    private int pageNumber = 1;
    /**
     * Handed to the adapter and changed in place, followed by notifyDataSetChanged.
     */
    private List<CollectinListVO.DataBean.RetListBean> data = new ArrayList<>();
    private ShipOrderApi receivingApi;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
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
    /**
     * Search criteria from the intent; null or 0 means the criterion was not given, and it is left
     * out of the request.
     */
    private String supplier;
    private String garage;
    private long beginDate;
    private long endDate;

    // Counts started list requests; only the reply to the latest one is applied.
    private int requestSerial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_search_result);
        ButterKnife.bind(this);
        // 添加回退按钮
        initBackBtn();
        // 初始化UI
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        titleNameText.setText("查询结果");
        // Created before the refresh below, since every load goes through initData and this api.
        receivingApi = initApi(ShipOrderApi.class);
        supplier = getIntent().getStringExtra("supplier");
        garage = getIntent().getStringExtra("garage");
        beginDate = getIntent().getLongExtra("beginDate", 0L);
        endDate = getIntent().getLongExtra("endDate", 0L);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        collectinListAdapter = new ReceivingListAdapter("", this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(ReceivingSearchResultActivity.this, CollectinDetailActivity.class);
                intent.putExtra("collectinId", String.valueOf(data.get(position).getId()));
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
                // Refresh restarts at page 1. Load-more keeps the current page number, which
                // updateData has already moved past the last non-empty page.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        recyclerview.refresh();
    }

    /**
     * 获取列表数据
     */
    private void initData() {
        Map<String, Object> paramMap = new HashMap<>();
        // The page number is sent as text while the dates go as longs; filters are added only when
        // present.
        paramMap.put("pageNo", String.valueOf(pageNumber));
        if (!TextUtils.isEmpty(supplier)) {
            paramMap.put("supplierName", supplier);
        }
        if (!TextUtils.isEmpty(garage)) {
            paramMap.put("garageName", garage);
        }
        if (beginDate != 0) {
            paramMap.put("startDate", beginDate);
        }
        if (endDate != 0) {
            paramMap.put("endDate", endDate);
        }
        // Each call takes a new serial before enqueueing. For example, a refresh sends 3 and a
        // load-more then sends 4; when the reply to 3 arrives later, 3 differs from 4 and that
        // reply is dropped.
        final int serial = ++requestSerial;
        Call<CollectinListVO> purchaseCall = receivingApi.listReceivingShipOrders(RequestBodies.toJsonBody(paramMap));
        purchaseCall.enqueue(new Callback<CollectinListVO>() {
            @Override
            public void onResponse(Call<CollectinListVO> call, Response<CollectinListVO> response) {
                // The loading indicators stop for every reply, stale or not, before any early
                // return.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // A reply to an older request is stale and is dropped.
                if (serial != requestSerial || !response.isSuccessful()) {
                    return;
                }
                CollectinListVO collectinListVO = response.body();
                // A reply that the server marks unsuccessful leaves the list and the page number
                // unchanged.
                if (!collectinListVO.isSuccess()) {
                    return;
                }
                updateData(collectinListVO.getData());
            }

            // A failed call only stops the indicators; the page number is kept, so the next load
            // asks for the same page.
            @Override
            public void onFailure(Call<CollectinListVO> call, Throwable t) {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * 更新数据
     *
     * @param data
     */
    private void updateData(CollectinListVO.DataBean data) {
        // Page 1 means this reply answers a refresh, so the old rows are dropped, and the empty
        // image is shown when the reply has no rows.
        if (pageNumber == 1) {
            this.data.clear();
            if (null == data.getRetList() || data.getRetList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            } else {
                ivEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        }
        if (null != data.getRetList()) {
            this.data.addAll(data.getRetList());
        }
        collectinListAdapter.notifyDataSetChanged();
        // Only a non-empty page advances the counter. For example, if pages 1 and 2 returned rows,
        // pageNumber is 3; an empty page 3 leaves it at 3 for the next load-more.
        if (null != data.getRetList() && data.getRetList().size() != 0) {
            pageNumber++;
        }
        // Visibility follows the whole accumulated list, not just this page, so an empty later
        // page keeps earlier rows shown.
        if (recyclerview != null) {
            if (this.data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 领取成功事件通知处理函数
     *
     * @param receivingSuccessEvent
     */
    @Subscribe
    public void onReceivingSuccess(ReceivingSuccessEvent receivingSuccessEvent) {
        // Reloads from the first page, so the reply replaces the whole list.
        pageNumber = 1;
        recyclerview.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
