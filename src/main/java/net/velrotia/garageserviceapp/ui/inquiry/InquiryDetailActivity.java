/*
 * Loads one inquiry by the "inquiryId" extra and shows its items in an ExpandableListView. The
 * adapter is built around a list that stays the same object, so each response refills that list
 * and notifies the adapter. Every group is then expanded.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.InquiryApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.InquiryDetailVO;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One inquiry (extra "inquiryId"): its parts, each expanded to the quotes it received.
 */
public class InquiryDetailActivity extends BaseActivity {
    private ExpandableListView elInquiryDetail;
    private InquiryDetailAdapter adapter;
    /**
     * The adapter holds this same list, so it must be changed in place rather than replaced.
     */
    private List<InquiryDetailVO.DataBean.ItemsBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_detail);
        initBackBtn();
        ((TextView) findViewById(R.id.titleNameText)).setText("询价单详情");
        elInquiryDetail = (ExpandableListView) findViewById(R.id.el_inquiry_detail);
        adapter = new InquiryDetailAdapter(this, data);
        elInquiryDetail.setAdapter(adapter);
        // Removes the expand arrow; groups are opened in code instead.
        elInquiryDetail.setGroupIndicator(null);
        initData(getIntent().getStringExtra("inquiryId"));
    }

    private void initData(String inquiryId) {
        requestEnqueue(initApi(InquiryApi.class).getInquiryDetail(inquiryId), new ApiCallback<InquiryDetailVO>() {
            @Override
            public void onResponse(Call<InquiryDetailVO> call, Response<InquiryDetailVO> response) {
                // A response counts only when it is an HTTP success, its body reports success and
                // it has an item list. Anything else shows the load-failed toast and keeps the old
                // rows.
                if (response.isSuccessful() && response.body().isSuccess() && response.body().getData().getItems() != null) {
                    // Clearing first means a reload replaces the rows instead of adding
                    // duplicates.
                    data.clear();
                    data.addAll(response.body().getData().getItems());
                    adapter.notifyDataSetChanged();
                    // Groups are expanded after notifyDataSetChanged so that the adapter already
                    // reports these groups.
                    for (int i = 0; i < data.size(); i++) {
                        elInquiryDetail.expandGroup(i);
                    }
                } else {
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<InquiryDetailVO> call, Throwable t) {
                showToast("加载失败");
            }
        });
    }
}
