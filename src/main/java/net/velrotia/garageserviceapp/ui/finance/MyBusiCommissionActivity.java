/*
 * Shows a commission summary header above a paged pull-to-refresh list of trade entries, and opens
 * MyBusiCommissionDetailActivity for a tapped entry. initUI wires refresh and load-more to
 * initData, which requests the page in pageNumber from FinanceApi; a matching successful response
 * fills the header on page 1 and passes the data to updateData, which clears on page 1, appends
 * rows and advances pageNumber. The activity is registered on the Otto bus from onCreate to
 * onDestroy, and each WithdrawCashSuccessEvent reloads from page 1. The top-right icon opens
 * FinanceSkipActivity, passing on the isCanDrawMoney flag received from the caller.
 */
package net.velrotia.garageserviceapp.ui.finance;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.WithdrawCashSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.MyBusiCommissionVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBusiCommissionActivity extends BaseActivity {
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
    @BindView(R.id.tv_can_out_money)
    TextView tvCanOutMoney;
    @BindView(R.id.tv_sale_commission)
    TextView tvSaleCommission;
    @BindView(R.id.tv_garage_hangup)
    TextView tvGarageHangup;
    @BindView(R.id.tv_out_desc)
    TextView tvOutDesc;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Copied from the launching intent in initUI, false when absent, and passed unchanged to
     * FinanceSkipActivity.
     */
    private boolean isCanDrawMoney;
    /**
     * Next page to request, starting at 1; refresh and the withdraw event reset it, and only
     * updateData advances it, after a page with rows.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_busi_commission);
        BusProvider.getBus().register(this);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private FinanceApi financeApi;

    private void initUI() {
        titleNameText.setText("业务提成");

        financeApi = initApi(FinanceApi.class);

        isCanDrawMoney = getIntent().getBooleanExtra("isCanDrawMoney", false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        // Both extras are built with String.valueOf from the tapped entry, so the detail screen
        // receives them as strings.
        myBusiCommissionAdapter = new MyBusiCommissionAdapter(this, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(MyBusiCommissionActivity.this, MyBusiCommissionDetailActivity.class);
                intent.putExtra("financeDate", String.valueOf(data.get(position).getFinanceDay()));
                intent.putExtra("subjectCode", String.valueOf(data.get(position).getSubjectCode()));
                startActivity(intent);
            }
        });

        recyclerview.setAdapter(myBusiCommissionAdapter);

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
        // Triggers the first page-1 load through the listener just set, so setLoadingListener has
        // to come before it.
        recyclerview.refresh();


        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_gengduo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBusiCommissionActivity.this, FinanceSkipActivity.class);
                intent.putExtra("isCanDrawMoney", isCanDrawMoney);
                startActivity(intent);
            }
        });

    }

    private void initData() {
        // Lets the callback drop a stale reply: if a page-2 load is in flight when the withdraw
        // event resets pageNumber to 1, the page-2 reply no longer matches and is ignored.
        final int requestedPage = pageNumber;
        financeApi.getCommissionPage(String.valueOf(pageNumber)).enqueue(new Callback<MyBusiCommissionVO>() {
            @Override
            public void onResponse(Call<MyBusiCommissionVO> call, Response<MyBusiCommissionVO> response) {
                // Both spinners are ended because one callback serves refresh and load-more.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();  //上拉加载完成
                    recyclerview.refreshComplete();  //下拉刷新完成
                }
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    // The summary comes only from the first page; loading more pages, or a page
                    // with no data, leaves the header as it is.
                    if (pageNumber == 1 && response.body().getData() != null) {
                        tvCanOutMoney.setText(twoformat.format(response.body().getData().getStatInfo().getCanOutBalance()));
                        tvSaleCommission.setText(twoformat.format(response.body().getData().getStatInfo().getSaleCommission()));
                        tvGarageHangup.setText(twoformat.format(response.body().getData().getStatInfo().getGarageHangUpAmount()));
                        tvOutDesc.setText(response.body().getData().getStatInfo().getCanOutBalanceMsg());
                    }

                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<MyBusiCommissionVO> call, Throwable t) {
                // A failure leaves data, header and pageNumber as they were, so the next load asks
                // for the same page.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();  //上拉加载完成
                    recyclerview.refreshComplete();  //下拉刷新完成
                }
                t.printStackTrace();
            }
        });
    }


    /**
     * Handed to the adapter at construction; updateData changes this list in place and never
     * replaces it.
     */
    List<MyBusiCommissionVO.DataBean.TradeListBean> data = new ArrayList<>();


    private MyBusiCommissionAdapter myBusiCommissionAdapter;

    /**
     * Two fixed decimals for the header amounts, so 12.5 shows as 12.50 and 3 as 3.00.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");

    private void updateData(MyBusiCommissionVO.DataBean dataBean) {
        // pageNumber is still the page just received, as initData calls this only when
        // requestedPage equals it.
        if (pageNumber == 1) {
            data.clear();
            // An empty or null first page shows the empty image in place of the list.
            if (dataBean == null || dataBean.getTradeList() == null || dataBean.getTradeList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null)
                    recyclerview.setVisibility(View.GONE);
            }
        }

        if (dataBean != null && dataBean.getTradeList() != null) {
            data.addAll(dataBean.getTradeList());
        }
        myBusiCommissionAdapter.notifyDataSetChanged();
        // A page with rows is the only case that hides the empty image and shows the list again,
        // so after an empty first page the image stays until a later page-1 load returns rows; an
        // empty page also keeps pageNumber, so load-more repeats it.
        if (dataBean != null && dataBean.getTradeList() != null && dataBean.getTradeList().size() != 0) {
            ivEmpty.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            pageNumber++;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; after this the activity receives no bus
        // events.
        BusProvider.getBus().unregister(this);
    }

    /**
     * Otto calls this for each posted WithdrawCashSuccessEvent while the activity is registered;
     * it reloads from page 1 so the header and list are fetched anew.
     */
    @Subscribe
    public void onWithdrawCashSuccessVO(WithdrawCashSuccessEvent event) {

        pageNumber = 1;
        initData();
    }
}
