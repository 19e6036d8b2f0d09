/*
 * Shows a searchable, paged list of history records from getHangUpLimitHistory for the id passed
 * in the "applyId" extra, and opens an edit screen for a tapped record. Pull-to-refresh,
 * load-more, each edit of the name field and each HangupQuoteEditEvent from the bus either reset
 * pageNumber to 1 or keep it, then call initData, which posts the filter and page as a JSON body.
 * updateData fills the data list, which the adapter reads by reference, then advances the page. A
 * request serial lets only the latest response touch the list.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.HangupQuoteEditEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.HangupQuoteHistoryVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HangupQuoteHistoryActivity extends BaseActivity {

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
    @BindView(R.id.tv_qxz_name)
    EditText tvQxzName;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Next page to request; 1 means the list is rebuilt from scratch. updateData increments it
     * only after a successful response, so after a failure load-more asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * Counts started requests; only the response to the most recent one is applied.
     */
    private int requestSerial = 0;
    /**
     * Same list instance the adapter reads, so rows change only after notifyDataSetChanged; clear
     * and addAll keep this instance instead of replacing it.
     */
    List<HangupQuoteHistoryVO.DataBean.ListBean> data = new ArrayList<>();
    private HangupQuoteHistoryAdapter orderNormalListAdapter;
    private KeepAccountApi guaZhangApi;
    /**
     * Read once from the "applyId" extra and sent as hangupGuarantorId on every request; it is
     * null when the extra is absent.
     */
    private String applyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangup_quote_history);
        initBackBtn();
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to this
        // activity once it is destroyed.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onHangupQuoteEdit(HangupQuoteEditEvent event) {
        // Resetting to page 1 before refreshing makes the reload replace the list instead of
        // appending after the pages already loaded.
        pageNumber = 1;
        recyclerview.refresh();
    }

    private void initUI() {
        titleNameText.setText("挂账额度调整历史");
        applyId = getIntent().getStringExtra("applyId");
        guaZhangApi = initApi(KeepAccountApi.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        orderNormalListAdapter = new HangupQuoteHistoryAdapter(this, data, new OnPositionClickListener() {

            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(HangupQuoteHistoryActivity.this, HangupGarageQuoteEditActivity.class);
                // The position indexes data directly, so it relies on the adapter showing this
                // same list in the same order.
                intent.putExtra("garageId", String.valueOf(data.get(position).getMemberId()));
                intent.putExtra("hangUpId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Uses the pageNumber left by the last successful load, e.g. 2 after page 1
                // arrived.
                initData();
            }
        });
        // Starts the first load through the listener's onRefresh, which resets to page 1.
        recyclerview.refresh();
        tvQxzName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke restarts at page 1 with the new memberName; a burst of edits
                // starts several requests, and requestSerial lets only the last one update the
                // list.
                pageNumber = 1;
                initData();
            }
        });
    }

    private void initData() {
        // Clearing at once hides the old rows while the first page loads, so rows from a previous
        // filter are not shown under the new one.
        if (pageNumber == 1) {
            if (data.size() != 0) {
                data.clear();
                orderNormalListAdapter.notifyDataSetChanged();
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("hangupGuarantorId", applyId);
        params.put("memberName", tvQxzName.getText().toString());
        params.put("pageNumber", pageNumber);
        // Example: typing two characters starts requests 1 and 2; if request 1 answers after
        // request 2 was sent, serial 1 no longer equals requestSerial 2 and that response is
        // dropped, leaving the spinners to the newer call.
        final int serial = ++requestSerial;
        guaZhangApi.getHangUpLimitHistory(RequestBodies.toJsonBody(params)).enqueue(new Callback<HangupQuoteHistoryVO>() {
            @Override
            public void onResponse(Call<HangupQuoteHistoryVO> call, Response<HangupQuoteHistoryVO> response) {
                if (serial != requestSerial) {
                    return;
                }
                if (recyclerview != null) {
                    // Both indicators are stopped because this one callback serves refresh and
                    // load-more alike.
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // An unsuccessful HTTP code or a body whose success flag is false leaves the list
                // and pageNumber unchanged.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    HangupQuoteHistoryVO obj = response.body();
                    updateData(obj.getData());
                }
            }

            @Override
            public void onFailure(Call<HangupQuoteHistoryVO> call, Throwable t) {
                if (serial != requestSerial) {
                    return;
                }
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void updateData(HangupQuoteHistoryVO.DataBean data) {
        // Only page 1 clears the list and switches between the empty image and the list; a later
        // page with no rows just adds nothing and keeps the list visible.
        if (pageNumber == 1) {
            this.data.clear();
            if (data.getList() == null || data.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            } else {
                ivEmpty.setVisibility(View.GONE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        }
        if (data.getList() != null) {
            this.data.addAll(data.getList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        // Advances even when the page had no rows, so a further load-more asks for the page after
        // it.
        pageNumber++;
    }
}
