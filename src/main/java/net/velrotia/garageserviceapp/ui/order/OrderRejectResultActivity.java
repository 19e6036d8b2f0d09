/*
 * Shows the rejected orders that match the filters in the launching Intent (sn, vin, begin and end
 * date, status) in a paged, pull-to-refresh list. onCreate binds the views and back button, then
 * initUI reads the extras, attaches the adapter and starts the first refresh. initData sends the
 * current page with every filter and drops stale or failed replies. updateData replaces or extends
 * the list and advances pageNum. Tapping a row opens OrderRejectDetailActivity with that order's
 * id.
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
import net.velrotia.garageserviceapp.vo.OrderRejectListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderRejectResultActivity extends BaseActivity {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    private Context context;
    /**
     * Search values from the Intent: a string extra that was not set stays null. When this screen
     * is opened from OrderRejectSearchActivity, vin is never set.
     */
    private String sn;
    private String vin;
    /**
     * Epoch milliseconds; 0 when no date was sent, which is also the value the search screen
     * leaves out.
     */
    private long beginDate;
    private long endDate;
    private String status;
    /**
     * Next page to fetch: 1 after a refresh, and one higher after each page that returned items.
     */
    private int pageNum = 1;
    private OrderApi orderApi;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Backing list shared with the adapter, which reads it by reference, so changes show after
     * notifyDataSetChanged.
     */
    List<OrderRejectListVO.DataBean.ListBean> data = new ArrayList<>();
    private OrderRejectListAdapter orderNormalListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reject_result);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("拒收单查询结果");
        orderApi = initApi(OrderApi.class);
        context = this;
        sn = getIntent().getStringExtra("sn");
        vin = getIntent().getStringExtra("vin");
        // 0L is the default, used when the search screen left a date empty or could not parse it.
        beginDate = getIntent().getLongExtra("beginDate", 0L);
        endDate = getIntent().getLongExtra("endDate", 0L);
        status = getIntent().getStringExtra("status");
        //1.设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        //2.设置刷新样式
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        //3.实例化适配器，并传递数据，设置
        orderNormalListAdapter = new OrderRejectListAdapter(context, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                // Detail lookup uses the tapped position as an index into data, passing the order
                // id as a String under "orderId".
                Intent intent = new Intent(context, OrderRejectDetailActivity.class);
                intent.putExtra("orderId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        //3，加载刷新接口
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        //4，开始刷新页面（相当于调用onRefresh()方法）
        recyclerview.refresh(); //注意这里不是setRefreshing(true)方法，而是refresh()

    }

    private void initData() {

        // The empty image is hidden before every request; updateData shows it again only for an
        // empty first page.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // pageNum is captured at send time and compared in onResponse, so a reply that arrives
        // after a refresh has reset the page is ignored.
        final int requestedPage = pageNum;
        // The argument order matches the fragment's call: page, status, begin, end, the vin,
        // then sn.
        Call<OrderRejectListVO> call = orderApi.getRejectOrderList(RequestBodies.buildVehicleSnPageBodyAlt(pageNum, status, beginDate, endDate, vin, sn));
        call.enqueue(new Callback<OrderRejectListVO>() {
            @Override
            public void onResponse(Call<OrderRejectListVO> call, Response<OrderRejectListVO> response) {

                // Spinners are stopped on every reply, and only while the list view is still
                // bound.
                if(recyclerview!=null){
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // A reply for a page other than the one now expected is stale and is dropped.
                if (requestedPage == pageNum && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OrderRejectListVO> call, Throwable t) {

                if(recyclerview!=null){
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                t.printStackTrace();
            }
        });

    }

    /**
     * Page 1 clears the list first; an empty or null list on page 1 hides the list and shows the
     * empty image. Example: 10 items on page 1 gives 10 rows and pageNum 2, and an empty later
     * page adds nothing and keeps pageNum where it was.
     */
    private void updateData(OrderRejectListVO.DataBean datas) {
        if (pageNum == 1) {
            data.clear();
            if (datas.getList() == null || datas.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if(recyclerview!=null){
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (datas.getList() != null) {
            data.addAll(datas.getList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        if (datas != null && datas.getList() != null && datas.getList().size() != 0) {
            pageNum++;
        }
    }
}
