/*
 * Shows the results of a garage search as a paged, pull-to-refresh list and opens
 * MyGarageDetailActivity for a tapped row's id. The six search criteria come from the launching
 * intent. initUI reads them once, and every page request sends them unchanged to getGarageList,
 * with all in the argument position the list fragment fills from mParam1. pageNumber and data are
 * shared by the loading listener, the network callbacks and the adapter. Each request remembers
 * which page it asked for, and its reply is applied only while that page is still current.
 */
package net.velrotia.garageserviceapp.ui.garage;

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
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.MyGarageListVO;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class MyGarageResultActivity extends BaseActivity {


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
    @BindView(R.id.statusBarView)
    View statusBarView;

    private OrderApi orderApi;
    /**
     * The page for the current request, counted from 1. Refresh resets it to 1, load-more raises
     * it, and failed or empty replies for a page above 1 lower it again.
     */
    private int pageNumber = 1;
    private MyGarageListAdapter myGarageListAdapter;
    /**
     * The same list instance the adapter displays, so clearing or appending here and then calling
     * notifyDataSetChanged updates the screen.
     */
    List<MyGarageListVO.DataBean> data = new ArrayList<>();
    /**
     * Search criteria taken from the intent extras. A missing extra stays null and is passed as
     * null to getGarageList.
     */
    String name;
    String isChargeUpUser;
    String minOrderNum;
    String maxOrderNum;
    String minOrderAmount;
    String maxOrderAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_garage_result);
        initBackBtn();
        // Binding comes after setContentView so the ids resolve against this layout, and before
        // initUI, which uses the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        name = getIntent().getStringExtra("name");
        isChargeUpUser = getIntent().getStringExtra("isChargeUpUser");
        minOrderNum = getIntent().getStringExtra("minOrderNum");
        maxOrderNum = getIntent().getStringExtra("maxOrderNum");
        minOrderAmount = getIntent().getStringExtra("minOrderAmount");
        maxOrderAmount = getIntent().getStringExtra("maxOrderAmount");
        titleNameText.setText("查询结果");
        orderApi = initApi(OrderApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        myGarageListAdapter = new MyGarageListAdapter(this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(MyGarageResultActivity.this, MyGarageDetailActivity.class);
                intent.putExtra("garageId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(myGarageListAdapter);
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
        // Loads the first page through the refresh listener set just above.
        recyclerview.refresh();
    }



    private void initData(){
        if (pageNumber == 1){
            data.clear();
            myGarageListAdapter.notifyDataSetChanged();
        }
        // For example, if a refresh resets the page to 1 while page 3 is in flight, the page-3
        // reply sees requestedPage 3 against pageNumber 1 and is ignored.
        final int requestedPage = pageNumber;
        orderApi.getGarageList(pageNumber, name, isChargeUpUser, minOrderNum, maxOrderNum, minOrderAmount, maxOrderAmount, "all", "").enqueue(new Callback<MyGarageListVO>() {
            @Override
            public void onResponse(Call<MyGarageListVO> call, Response<MyGarageListVO> response) {
                // Spinners are stopped whether the call succeeds or fails. A failure keeps the
                // current rows and steps back to the last loaded page. A reply for a page other
                // than the one now expected is stale and is dropped.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()){
                    updateData(response.body());
                } else if (requestedPage == pageNumber && pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onFailure(Call<MyGarageListVO> call, Throwable t) {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                if (requestedPage == pageNumber && pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }

    private void updateData(MyGarageListVO body) {
        // Only the first page decides between showing the empty image and the list.
        if(pageNumber == 1){
            data.clear();
            if (body.getData() == null || body.getData().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if(recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            } else {
                ivEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        }

        if (body.getData() != null) {
            data.addAll(body.getData());
        }
        myGarageListAdapter.notifyDataSetChanged();

        // An empty reply past page 1 undoes the load-more increment. For example, 3 goes back to
        // 2, so the next load-more asks for page 3 again.
        if ((body == null || body.getData() == null || body.getData().size() == 0) && pageNumber != 1) {
            pageNumber--;
        }
    }


}
