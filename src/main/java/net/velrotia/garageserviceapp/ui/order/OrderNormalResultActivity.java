/*
 * Shows the result of an order search as a page-by-page list. initUI reads every filter from the
 * launching intent, and the XRecyclerView's refresh and load-more listeners then call initData.
 * initData sends those filters with the shared pageNumber through OrderApi and passes accepted
 * replies to updateData. Page 1 replaces the rows in data and later pages append to them, and the
 * adapter reads the same list; a tapped row opens OrderNormalDetailActivity with its supplier
 * order id.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.OrderNormalListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderNormalResultActivity extends BaseActivity {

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

    private OrderNormalListAdapter orderNormalListAdapter;
    private String stationUserId;
    private String sn;
    private String vin;
    private long beginDate;
    private long endDate;
    private String payType;
    private String status;
    private OrderApi orderApi;
    /**
     * Next page to request; a refresh resets it to 1 and updateData advances it after each
     * accepted reply.
     */
    private int pageNumber = 1;

    List<OrderNormalListVO.DataBean.OrderListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal_result);
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("订单查询结果");
        orderApi = initApi(OrderApi.class);

        // String extras that were never put come back null, and missing dates default to 0. The
        // search screen puts sn, the dates and payType only when they were filled in.
        stationUserId = getIntent().getStringExtra("stationUserId");
        sn = getIntent().getStringExtra("sn");
        vin = getIntent().getStringExtra("vin");
        beginDate = getIntent().getLongExtra("beginDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        payType = getIntent().getStringExtra("payType");
        status = getIntent().getStringExtra("status");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        orderNormalListAdapter = new OrderNormalListAdapter(this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(OrderNormalResultActivity.this, OrderNormalDetailActivity.class);
                intent.putExtra("orderId",String.valueOf(data.get(position).getSupplierOrderId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes updateData clear the old rows when the reply arrives.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        // Triggers onRefresh, so the first request is for page 1.
        recyclerview.refresh();
    }

    private void initData() {
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // A page 2 reply that arrives after a refresh has reset pageNumber to 1 no longer matches
        // and is ignored.
        final int requestedPage = pageNumber;
        // Argument order matters: status, begin date, end date, vin, sn, payType, then
        // stationUserId.
        orderApi.getSupplierOrderList(RequestBodies.buildVehiclePageBody(pageNumber, status,
                beginDate, endDate, vin, sn, payType,stationUserId)).enqueue(new Callback<OrderNormalListVO>() {
            @Override
            public void onResponse(Call<OrderNormalListVO> call, Response<OrderNormalListVO> response) {

                // Both indicators stop whatever the outcome. The field is checked first because
                // unbinding sets it to null.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // A reply for a page other than the one now expected is stale and is dropped.
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OrderNormalListVO> call, Throwable t) {
                // A failed call changes no rows and no page number, so the next refresh or
                // load-more asks for the same page.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }

            }
        });
    }

    private void updateData(OrderNormalListVO.DataBean dataBean) {
        // For page 1, old rows are cleared, and the empty image replaces the list when nothing
        // came back.
        if (pageNumber == 1) {
            data.clear();
            if(dataBean.getOrderList() == null || dataBean.getOrderList().size() == 0){
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview!=null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }

        if (dataBean.getOrderList() != null) {
            data.addAll(dataBean.getOrderList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        // Advances after every accepted reply, including an empty one, so an empty page 3 still
        // moves the next request to page 4.
        pageNumber++;
    }

}
