/*
 * Shows a paged list of the staff of the logged-in user's delivery center, fetched from
 * DeliveryCenterUserApi into an XRecyclerView. Pull-to-refresh and a StaffChangedEvent on the bus
 * both reset pageNumber to 1 and call initData, while load-more calls initData with the current
 * pageNumber. initData posts the page and center id, and only the reply to the most recent request
 * reaches updateData. updateData replaces the list on page 1 and appends on later pages, and it
 * advances pageNumber only after a non-empty page. The list field is the same instance the adapter
 * reads, so it is changed in place and the adapter is then notified.
 */
package net.velrotia.garageserviceapp.ui.staff;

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
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.DeliveryCenterUserApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.StaffChangedEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.StationStaffListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StationStaffListActivity extends BaseActivity {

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

    private DeliveryCenterUserApi stationStaffApi;
    private StationStaffListAdapter stationStaffListAdapter;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh or a StaffChangedEvent, and
     * is incremented only in updateData after a non-empty page.
     */
    private int pageNumber = 1;
    /**
     * Handed by reference to the adapter, so it must be cleared and filled in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<StationStaffListVO.DataBean.ListBean> data = new ArrayList<StationStaffListVO.DataBean.ListBean>();

    // Counts started list requests; only the reply to the latest one is applied.
    private int requestSerial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_staff_list);
        // Bus registration here is paired with the unregister call in onDestroy, and
        // StaffChangedEvent reloads arrive only between the two.
        BusProvider.getBus().register(this);
        // Must run before initBackBtn and initUI, because both use the bound view fields.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Reloads from the first page when staff change elsewhere, such as after an edit screen posts
     * StaffChangedEvent.
     */
    @Subscribe
    public void onStationStaffEdit(StaffChangedEvent orderEditEvent){
        pageNumber = 1;
        initData();
    }

    private void initUI() {
        titleNameText.setText("员工管理");
        btnText.setText("新增");
        btnText.setVisibility(View.VISIBLE);
        shdzAdd.setVisibility(View.GONE);
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order: a non-manager is stopped first, then a manager whose station
                // has no organisation; each case shows a toast and does not open the edit screen.
                if(!LoginUtil.getisServiceStationManger()){
                    showToast("无权限");
                    return;
                }else if(!LoginUtil.getisServiceStationHasOrg()){
                    showToast("服务站还未指定所属机构，请您先联系客服人员帮您维护");
                    return;
                }
                Intent intent = new Intent(StationStaffListActivity.this, StationStaffEditActivity.class);
                startActivity(intent);
            }
        });
        // The API has to exist before recyclerview.refresh() at the end of this method starts the
        // first initData call.
        stationStaffApi = initApi(DeliveryCenterUserApi.class);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        stationStaffListAdapter = new StationStaffListAdapter(this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int i) {
                Intent intent = new Intent(StationStaffListActivity.this, StationStaffEditActivity.class);
                // Id, name, sex and phone are sent as strings, while job name, enabled, locked and
                // id number keep their own types.
                intent.putExtra("id",String.valueOf(data.get(i).getId()));
                intent.putExtra("userName",String.valueOf(data.get(i).getUserName()));
                intent.putExtra("sex",String.valueOf(data.get(i).getSex()));
                intent.putExtra("userPhone",String.valueOf(data.get(i).getUserPhone()));
                intent.putExtra("jobName",data.get(i).getJobName());
                intent.putExtra("isEnabled",data.get(i).getIsEnabled());
                intent.putExtra("isLocked",data.get(i).isLocked());
                intent.putExtra("idNo",data.get(i).getIdNo());
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(stationStaffListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; load-more relies on updateData having already
                // advanced pageNumber past the last page it applied.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        // Starts the first load through onRefresh, so the initial fetch uses the same path as
        // pull-to-refresh.
        recyclerview.refresh();
    }


    private void initData() {

        long deliveryCenterId = LoginUtil.getserviceTenetId();

        // The empty image is hidden before every request; updateData shows it again only when page
        // 1 comes back empty.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("pageNumber", pageNumber);
        requestBodyMap.put("deliveryCenterId", deliveryCenterId);
        // Example: a refresh starts serial 1 and a load-more starts serial 2 before reply 1
        // arrives, so reply 1 is dropped because requestSerial is now 2.
        final int serial = ++requestSerial;
        stationStaffApi.findDeliveryCenterUserById(RequestBodies.toJsonBody(requestBodyMap)).enqueue(new Callback<StationStaffListVO>() {
            @Override
            public void onResponse(Call<StationStaffListVO> call, Response<StationStaffListVO> response) {
                // Both spinners are stopped for every reply, including a dropped one. The null
                // check skips this once the view field has been cleared.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // An unsuccessful response, or one to an older request,
                // leaves both the list and pageNumber unchanged.
                if (serial == requestSerial && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<StationStaffListVO> call, Throwable t) {
                // A failure only stops the spinners; pageNumber stays the same, so the next
                // load-more asks for the same page again.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

        });
    }

    private void updateData(StationStaffListVO.DataBean data) {

        // Example: page 1 with 10 rows leaves 10 rows and pageNumber 2. A second page of 10 gives
        // 20 rows and pageNumber 3. An empty third page leaves pageNumber at 3, so the next
        // load-more requests page 3 again.
        if (pageNumber == 1) {
            this.data.clear();
            if (data.getList() == null || data.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (data.getList() != null) {
            this.data.addAll(data.getList());
        }
        // The adapter shares this list, so notifying after the in-place change is what redraws the
        // rows.
        stationStaffListAdapter.notifyDataSetChanged();
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            return;
        }
        pageNumber++;
    }

}
