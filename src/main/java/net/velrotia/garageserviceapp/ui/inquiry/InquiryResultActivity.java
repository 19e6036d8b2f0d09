/*
 * Shows search results as a paged inquiry list, using filters carried in the launching Intent's
 * extras. onCreate sets the layout and binds the views, then initUI reads the extras, wires the
 * adapter and pull-to-refresh, and starts the first load. initData sends every filter with the
 * current pageNumber. updateData replaces or extends the data list that the adapter reads by
 * reference.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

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
import net.velrotia.garageserviceapp.api.InquiryApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.InquiryListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryResultActivity extends BaseActivity {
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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private InquiryApi inquiryApi;

    private InquiryListAdapter inquiryListAdapter;

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * is accepted.
     */
    private int pageNumber = 1;

    /**
     * Filter values read from the Intent. A missing string extra is null and is passed into the
     * request as such.
     */
    private String vehicle;
    private String sn;
    private String status;
    private String areaId;
    private String stationUserId;
    private long beginDate;
    private long endDate;

    /**
     * Shared by reference with the adapter, and every change is followed by notifyDataSetChanged.
     */
    private List<InquiryListVO.DataBean.EnquiryListBean> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the fields up in this
        // content. Binding must come before initUI, which uses those fields at once.
        setContentView(R.layout.activity_inquiry_result);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("询货单查询结果");
        stationUserId = getIntent().getStringExtra("stationUserId");
        sn = getIntent().getStringExtra("sn");
        // A missing date extra reads as 0.
        beginDate = getIntent().getLongExtra("beginDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        status = getIntent().getStringExtra("status");
        vehicle = getIntent().getStringExtra("vehicle");
        areaId = getIntent().getStringExtra("areaId");


        // The API object must exist before refresh at the end of this method sends the first
        // request.
        inquiryApi = initApi(InquiryApi.class);

        LinearLayoutManager linearlPayout = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearlPayout);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        // Positions from the adapter index this same data list, so the tapped record's id is
        // passed on as the inquiryId string extra.
        inquiryListAdapter = new InquiryListAdapter(this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int postion) {
                Intent intent = new Intent(InquiryResultActivity.this, InquiryDetailActivity.class);
                intent.putExtra("inquiryId", String.valueOf(data.get(postion).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(inquiryListAdapter);
        // Set before refresh below, since the first load reaches initData only through onRefresh.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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

    private void initData() {
		// Clears any empty state from an earlier reply while the new request runs.
		ivEmpty.setVisibility(View.GONE);
		recyclerview.setVisibility(View.VISIBLE);

		// For example, with page 2 in flight, a pull to refresh sets pageNumber to 1. The page 2
		// reply then has requestedPage 2 against pageNumber 1 and is ignored, while the page 1
		// reply is kept.
		final int requestedPage = pageNumber;
		// The fifth slot is always sent as an empty string. The other filters go out exactly as
		// read from the Intent.
		inquiryApi.getInquiryList(RequestBodies.buildFilteredPageBody(pageNumber, status, beginDate, endDate, "", sn,
				vehicle, areaId, stationUserId)).enqueue(new Callback<InquiryListVO>() {
            @Override
            public void onResponse(Call<InquiryListVO> call, Response<InquiryListVO> response) {
				if (recyclerview != null) {
					// The spinners stop before the stale check, so even a dropped reply ends the
					// loading state.
					recyclerview.loadMoreComplete();
					recyclerview.refreshComplete();
				}

				// An unsuccessful response leaves data and pageNumber unchanged, so the next
				// load-more retries the same page. A reply for a page other than the one now
				// expected is stale and is dropped.
				if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
					updateData(response.body().getData());
				}

			}

            @Override
            public void onFailure(Call<InquiryListVO> call, Throwable t) {
                // On failure nothing else changes, so load-more retries the same pageNumber.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void updateData(InquiryListVO.DataBean dataBean) {
        // Page 1 replaces the list. If that page is empty, the empty image is shown in place of
        // the list.
        if (pageNumber == 1) {
            data.clear();
            if (dataBean.getEnquiryList() == null || dataBean.getEnquiryList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (dataBean.getEnquiryList() != null) {
            data.addAll(dataBean.getEnquiryList());
        }
        inquiryListAdapter.notifyDataSetChanged();
        // Only a non-empty page advances pageNumber, so after an empty page the next load-more
        // requests the same page again.
        if (dataBean.getEnquiryList() != null && dataBean.getEnquiryList().size() != 0) {
            pageNumber++;
        }

        if (recyclerview != null) {
            // Final visibility follows the total row count, so a later empty page never hides rows
            // already loaded.
            if (data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }
        }
    }
}
