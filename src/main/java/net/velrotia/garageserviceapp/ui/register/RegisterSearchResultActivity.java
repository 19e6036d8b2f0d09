/*
 * Shows a paged list of registrations matching the status, date range and search key passed in the
 * launching Intent. initUI reads those extras, wires the XRecyclerView and starts loading, and
 * initData sends one page request per refresh or load-more. updateData merges each reply into the
 * list that the adapter shares, and it advances pageNumber. requestSerial ensures that only the
 * latest reply is applied. A RegisterSubmitEvent from the bus restarts the list at page 1.
 */
package net.velrotia.garageserviceapp.ui.register;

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
import net.velrotia.garageserviceapp.api.GarageAcquisitionApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.RegisterSubmitEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.RegisterListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterSearchResultActivity extends BaseActivity {

    private String userId;

    private GarageAcquisitionApi registerApi;
    private String status;
    /**
     * Zero means no start date was passed; initData then leaves the key out of the request.
     */
    private long startDate;
    private long endDate;
    private String searchKey;
    private View view;
    private RegisterListAdapter registerListAdapter;
    /**
     * Next page to request, starting at 1; updateData treats page 1 as a replacement of the whole
     * list rather than an append.
     */
    private int pageNumber = 1;
    /**
     * Backing list shared with registerListAdapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<RegisterListVO.DataBean.CollectionListsBean> data = new ArrayList<RegisterListVO.DataBean.CollectionListsBean>();

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.statusBarView)
    View statusBarView;

    // Counts started list requests; only the reply to the latest one is applied.
    private int requestSerial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_search_result);
        // Must be matched by the unregister in onDestroy; between the two calls, onRegisterSubmit
        // receives events.
        BusProvider.getInstance().register(this);
        initBackBtn();
        // Must run before initUI, which uses the bound view fields.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(RegisterSearchResultActivity.this);
    }

    private void initUI() {
        titleNameText.setText("查询结果");
        status=this.getIntent().getStringExtra("status");
        // Defaults to 0 when the extra is absent, which initData reads as no date filter.
        startDate=this.getIntent().getLongExtra("startDate",0l);
        endDate=this.getIntent().getLongExtra("endDate",0l);
        searchKey=this.getIntent().getStringExtra("searchKey");
        registerApi = initApi(GarageAcquisitionApi.class);
        userId = (String) PreferenceUtils.getParam("userId", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        registerListAdapter = new RegisterListAdapter(this,data,new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(RegisterSearchResultActivity.this,RegisterCreateActivity.class);
                // The clicked row's numeric id is passed as a string extra, so the next screen
                // must read it as a String.
                intent.putExtra("garageId",String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(registerListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes updateData clear the list and re-evaluate the empty image.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Uses the current pageNumber, which updateData moved past the last non-empty
                // page.
                initData();
            }
        });
        // initUI never calls initData directly, so the first page is requested through this
        // refresh and its onRefresh path.
        recyclerview.refresh();
        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty image retries from page 1.
                pageNumber = 1;
                initData();
            }
        });
    }

    private void initData() {
        Map<String,String> param = new HashMap<String, String>();
        param.put("userId",userId);
        param.put("searchKey",searchKey);
        if(startDate!=0l){
            param.put("startDate",String.valueOf(startDate));
        }
        if(endDate!=0l){
            param.put("endDate",String.valueOf(endDate));
        }
        param.put("pageNumber",String.valueOf(pageNumber));
        param.put("status",status);
        // For example, a refresh takes serial 1 and a quick load-more takes serial 2; when reply 1
        // arrives, requestSerial is 2, so it is skipped.
        final int serial = ++requestSerial;
        registerApi.listGarageAcquisitions(RequestBodies.toJsonBody(param)).enqueue(new Callback<RegisterListVO>() {
            @Override
            public void onResponse(Call<RegisterListVO> call, Response<RegisterListVO> response) {
                // The view field can be null once the bindings are cleared, so it is checked
                // first.
                if(recyclerview!=null) {
                    // Both indicators are ended because the callback does not know whether a
                    // refresh or a load-more started it.
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // On an unsuccessful reply the list and pageNumber stay as they were, and the next
                // load asks for the same page again. A reply to an older request is
                // dropped.
                if(serial == requestSerial&&response.isSuccessful()&&response.body().isSuccess()) {
                    RegisterListVO.DataBean data = response.body().getData();
                    updateData(data);
                }
            }

            @Override
            public void onFailure(Call<RegisterListVO> call, Throwable t) {
                if(recyclerview!=null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void updateData(RegisterListVO.DataBean data) {
        // Page 1 replaces the list: it shows the empty image and hides the list when no rows came
        // back, and the reverse otherwise.
        if(pageNumber==1) {
            this.data.clear();
            if(data.getCollectionLists()==null||data.getCollectionLists().size()==0){
                ivEmpty.setVisibility(View.VISIBLE);
                if(recyclerview!=null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }else{
                ivEmpty.setVisibility(View.GONE);
                if(recyclerview!=null) {
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        }
        if(data.getCollectionLists()!=null) {
            this.data.addAll(data.getCollectionLists());
        }
        registerListAdapter.notifyDataSetChanged();
        // The page only advances on a non-empty reply. For example, page 1 with 10 rows makes
        // pageNumber 2, while an empty page 3 keeps it at 3, so the next load-more asks for page 3
        // again.
        if(data!=null&&data.getCollectionLists()!=null&&data.getCollectionLists().size()!=0){
            pageNumber++;
        }
    }

    @Subscribe
    public void onRegisterSubmit(RegisterSubmitEvent event){
        pageNumber = 1;
        recyclerview.refresh();
    }

}
