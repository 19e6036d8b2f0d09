/*
 * Runs a return-order search with the filters passed in the launching Intent and shows the
 * matching orders as a paged, pull-to-refresh list. initUI reads the filters once, sets up the
 * list and adapter, and starts the first refresh. Refresh and load-more both call initData, which
 * sends the filters with the current pageNumber and hands an accepted reply to updateData.
 * updateData clears the list on page 1, appends otherwise, and raises pageNumber only after a
 * non-empty page. Tapping a row opens the detail screen with that row's id.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Context;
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
import net.velrotia.garageserviceapp.vo.OrderReturnListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderReturnResultActivity extends BaseActivity {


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

    /**
     * Set to this activity in initUI, before the adapter and click handler that use it are
     * created.
     */
    private Context context;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private OrderReturnListAdapter orderReturnListAdapter;
    private OrderApi orderApi;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Filters taken from the launching Intent; a missing string extra is null and a missing date
     * defaults to 0, which the search screen uses to mean no bound.
     */
    private String sn;
    private String vin;
    private long beginDate;
    private long endDate;
    private String status;
    /**
     * Shared by the adapter and the click handler; a tapped position indexes straight into it.
     */
    List<OrderReturnListVO.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Next page to request; it is reset to 1 on refresh.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_result);
        ButterKnife.bind(this);
        initBackBtn();
        // ButterKnife.bind must run first, since initUI uses the bound views and starts loading at
        // once.
        initUI();
    }

    private void initUI() {
        titleNameText.setText("退货单查询结果");
        orderApi = initApi(OrderApi.class);
        context = this;
        // The filters are read here, once, so every page of one search uses the same values.
        sn = getIntent().getStringExtra("sn");
        vin = getIntent().getStringExtra("vin");
        // getLongExtra returns the 0 fallback when the search screen left a date out.
        beginDate = getIntent().getLongExtra("beginDate",0);
        endDate = getIntent().getLongExtra("endDate",0);
        status = getIntent().getStringExtra("status");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        orderReturnListAdapter = new OrderReturnListAdapter(context, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int i) {
                Intent intent = new Intent(context, OrderReturnDetailActivity.class);
                // Row ids are sent as strings under orderId, as in the fragment.
                intent.putExtra("orderId", String.valueOf(data.get(i).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderReturnListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, so updateData replaces the rows rather than
                // appending.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests pageNumber as updateData last left it.
                initData();
            }
        });
        // Starts the first page through the refresh path.
        recyclerview.refresh();
    }

    private void initData() {
        // Resets the empty-state views before each request; only an empty first page sets them
        // back.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);

        // Lets the callback drop a reply whose page no longer matches, such as a load-more for
        // page 2 answered after a refresh reset pageNumber to 1.
        final int requestedPage = pageNumber;
        // Same argument order as the fragment: page, status, begin, end, the vin (none when not
        // given), then sn.
        orderApi.getReturnOrderList(RequestBodies.buildVehicleSnPageBody(pageNumber, status, beginDate, endDate, vin, sn)).enqueue(new Callback<OrderReturnListVO>() {
            @Override
            public void onResponse(Call<OrderReturnListVO> call, Response<OrderReturnListVO> response) {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // A failed or unsuccessful response, or one for a page other than the one now
                // expected, leaves the current list and pageNumber untouched.
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OrderReturnListVO> call, Throwable t) {
                // A failure only stops the spinners; pageNumber stays, so the next attempt repeats
                // the same page.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void updateData(OrderReturnListVO.DataBean dataBean) {
        // On page 1 the list is emptied first; with no items, the empty image replaces the list.
        if (pageNumber == 1) {
            data.clear();
            if (dataBean == null || dataBean.getList() == null || dataBean.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (dataBean != null && dataBean.getList() != null) {
            data.addAll(dataBean.getList());
        }
        orderReturnListAdapter.notifyDataSetChanged();

        // pageNumber grows only after a page with items, so an empty later page is asked for again
        // on the next load-more.
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() != 0) {
            pageNumber++;
        }
    }
}
