/*
 * Shows one garage's hang-up account: a top section with the customer's name, date, masked phone
 * and address, up to three recent-bill month tabs, and a paged list of the chosen bill's rows
 * under a header of bill totals. Loading runs in two stages: initTopData fetches the customer and
 * its latest bills, updateTopUI picks a bill and calls initData, and initData's reply fills the
 * totals and rows through updateBottomUI. Month tabs, the date/supplier sort tabs, an accepted
 * filter result and pull-to-refresh set pageNumber to 1 and call initData again, while load-more
 * increments it first. The chosen bill, sort order, filter values and page live in fields that
 * each list request reads. A BillSelectEvent from the event bus replaces the garage and bill and
 * restarts from the top stage.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BillSelectEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryDetailsTopVO;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryDetailsVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @tag 历史挂账-详情
 */
public class KeepAccountHistoryDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.iv_liaotian)
    ImageView ivLiaotian;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_up_month)
    TextView tvUpMonth;
    @BindView(R.id.view_up_month)
    View viewUpMonth;
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.view_current_month)
    View viewCurrentMonth;
    @BindView(R.id.tv_next_month)
    TextView tvNextMonth;
    @BindView(R.id.view_next_month)
    View viewNextMonth;
    @BindView(R.id.xrecycleview)
    XRecyclerView xrecycleview;
    @BindView(R.id.rll_up_month)
    RelativeLayout rllUpMonth;
    @BindView(R.id.rll_current_month)
    RelativeLayout rllCurrentMonth;
    @BindView(R.id.rll_next_month)
    RelativeLayout rllNextMonth;
    @BindView(R.id.iv_up_month_tip)
    ImageView ivUpMonthTip;
    @BindView(R.id.iv_current_month_tip)
    ImageView ivCurrentMonthTip;
    @BindView(R.id.iv_next_month_tip)
    ImageView ivNextMonthTip;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.lly_month)
    LinearLayout llyMonth;
    /**
     * Inflated by initHeaderView and added to the adapter as a list header; the header text and
     * layout fields below all point into it.
     */
    private View headerView;
    private TextView tvGuazhangjine;
    private TextView tvYuqilixi;
    private TextView tvYihuan;
    private TextView tvDaihuan;
    private TextView tvZhouqi;
    private TextView tvZhangdanri;
    private RelativeLayout rll_bill_date;
    private RelativeLayout rll_bill_supplier;
    private TextView tvBillDate;
    private TextView tvBillSupplier;
    private View viewBillDateBottom;
    private View viewBillSupplierBottom;
    private KeepAccountApi guaZhangApi;
    private KeepAccountHistoryDetailsAdapter adapter;
    /**
     * Filled by updateTopUI from the top-data reply; month tab clicks read entries 0 to 2 from it
     * by tab position.
     */
    private List<KeepAccountHistoryDetailsTopVO.DataBean.RetMapBean.LatestBillListBean> latestBillList;
    private int monthIndex = 1;
    /**
     * Sort choice sent to the server as orderType: 0 sends "date", 1 sends "supplier", and any
     * other value sends no orderType at all.
     */
    private int billIndex = 0;
    private LinearLayout llyZhangmu;
    private LinearLayout lly_bill_shaixuan;
    /**
     * Id of the bill whose rows initData asks for; updateTopUI and the month tab clicks set it
     * from latestBillList.
     */
    private int billId;
    private String garageId;
    /**
     * Filter values, empty until the filter screen returns them; from then on they are sent with
     * every list request, including after a tab change.
     */
    private String startDate="";
    private String endDate="";
    private String supplierName="";
    /**
     * One-based page of the list request; page 1 replaces the rows in updateBottomUI, and any
     * higher page appends to them.
     */
    private int pageNumber=1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then notified
     * rather than replaced.
     */
    private List<KeepAccountHistoryDetailsVO.DataBean.RetListBean> retList=new ArrayList<>();
    /**
     * Set only by a BillSelectEvent; while it is still null, initTopData sends an empty string in
     * its place.
     */
    private String selectedBillId;
    /**
     * Chat account taken from the top-data reply; it stays null until that reply arrives, and the
     * chat icon passes it on as is.
     */
    private String imUserName;
    // Counts started list requests; only the reply to the latest one is applied.
    private int requestSerial = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_account_history_details);
        ButterKnife.bind(this);
        // Registering lets update receive BillSelectEvent posts; onDestroy unregisters to balance
        // it.
        BusProvider.getInstance().register(this);
        initBackBtn();
        // Must run before initTopData, because it creates guaZhangApi and the adapter that the
        // reply handlers use.
        initUI();
        initTopData();
    }

    private void initUI() {
        guaZhangApi = initApi(KeepAccountApi.class);
        titleNameText.setText("挂账客户详情");
        btnText.setText("全部账单");
        btnText.setVisibility(View.VISIBLE);
        shdzAdd.setVisibility(View.GONE);
        // The launching intent supplies the garage; a later BillSelectEvent can replace it.
        garageId = getIntent().getStringExtra("garageId");
        // initRecycle creates the adapter and initHeaderView creates headerView, so both must run
        // before the header is added.
        initRecycle();
        initHeaderView();
        adapter.addHeaderView(headerView);

    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter, not this layout, attaches it to the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_keep_account_details, null);
        tvGuazhangjine = (TextView) headerView.findViewById(R.id.tv_guazhangjine);
        tvYuqilixi = (TextView) headerView.findViewById(R.id.tv_yuqilixi);
        tvYihuan = (TextView) headerView.findViewById(R.id.tv_yihuan);
        tvDaihuan = (TextView) headerView.findViewById(R.id.tv_daihuan);
        tvZhouqi = (TextView) headerView.findViewById(R.id.tv_zhouqi);
        tvZhangdanri = (TextView) headerView.findViewById(R.id.tv_zhangdanri);
        rll_bill_date = (RelativeLayout) headerView.findViewById(R.id.rll_bill_date);
        rll_bill_supplier = (RelativeLayout) headerView.findViewById(R.id.rll_bill_supplier);
        tvBillDate = (TextView) headerView.findViewById(R.id.tv_bill_date);
        tvBillSupplier = (TextView) headerView.findViewById(R.id.tv_bill_supplier);
        viewBillDateBottom = headerView.findViewById(R.id.view_bill_date_bottom);
        viewBillSupplierBottom = headerView.findViewById(R.id.view_bill_supplier_bottom);
        llyZhangmu = (LinearLayout) headerView.findViewById(R.id.lly_zhangmu);
        lly_bill_shaixuan = (LinearLayout) headerView.findViewById(R.id.lly_bill_shaixuan);
        // These views live in the separately inflated header rather than the content view bound by
        // ButterKnife, so they are routed to this activity's onClick instead of @OnClick.
        rll_bill_date.setOnClickListener(this);
        rll_bill_supplier.setOnClickListener(this);
        lly_bill_shaixuan.setOnClickListener(this);
    }


    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecycleview.setLayoutManager(manager);
        //设置下拉刷新和上拉加载的样式
        xrecycleview.setRefreshProgressStyle(12);
        xrecycleview.setLoadingMoreProgressStyle(9);
        adapter = new KeepAccountHistoryDetailsAdapter(this, retList);
        xrecycleview.setAdapter(adapter);
        xrecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes updateBottomUI replace the rows instead of appending
                // to them.
                pageNumber=1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; if it fails or is rejected, initData's
                // callbacks lower it back so the same page is asked for next time.
                pageNumber++;
                initData();
            }
        });
    }

    private void initTopData() {
        dialog.show();
        // A null id becomes an empty string so the request always carries a value.
        if (TextUtils.isEmpty(selectedBillId)) {
            selectedBillId="";
        }
        guaZhangApi.getGarageHangupInfo(garageId,selectedBillId).enqueue(new Callback<KeepAccountHistoryDetailsTopVO>() {
            @Override
            public void onResponse(Call<KeepAccountHistoryDetailsTopVO> call, Response<KeepAccountHistoryDetailsTopVO> response) {
                // The dialog closes on either outcome; an unsuccessful reply leaves the top
                // section as it was and starts no list request.
                dialog.dismiss();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    KeepAccountHistoryDetailsTopVO.DataBean data = response.body().getData();
                    updateTopUI(data);
                }
            }

            @Override
            public void onFailure(Call<KeepAccountHistoryDetailsTopVO> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    private void initData() {
        // Guarded so a request started while another is still in flight reuses the open dialog;
        // the first reply to arrive closes it.
        if (!dialog.isShowing()){
            dialog.show();
        }
        Map<String,Object> map=new HashMap<>();
        map.put("billId",billId);
        map.put("pageNumber",pageNumber);
        map.put("startDate",startDate);
        map.put("endDate",endDate);

        // billIndex picks the server-side order of the rows; it is set by the date and supplier
        // tabs in onClick.
        if (billIndex==0){
            map.put("orderType","date");
        }else if(billIndex==1){
            map.put("orderType","supplier");
        }
        map.put("supplierName",supplierName);
        // Example: tapping the first month tab and then the second quickly starts serials 5 and 6;
        // if reply 5 arrives last, 5 differs from requestSerial 6, so its rows are not shown and
        // pageNumber is not touched.
        final int serial = ++requestSerial;
        guaZhangApi.getHangUpBillInfo(RequestBodies.toJsonBody(map)).enqueue(new Callback<KeepAccountHistoryDetailsVO>() {
            @Override
            public void onResponse(Call<KeepAccountHistoryDetailsVO> call, Response<KeepAccountHistoryDetailsVO> response) {
                // Closed for stale replies too, so the dialog never waits on a reply that will be
                // dropped.
                dialog.dismiss();
                // A reply to an older request is stale and is dropped.
                if (serial == requestSerial && response.isSuccessful()&&response.body().isSuccess()) {
                    KeepAccountHistoryDetailsVO.DataBean data = response.body().getData();
                    updateBottomUI(data);
                } else {
                    // A rejected page is asked for again on the next load-more.
                    if (serial == requestSerial && pageNumber>1){
                        pageNumber--;
                    }
                    // Loading indicators are stopped for every reply that is not applied, stale
                    // ones included, so neither spinner is left running.
                    if (xrecycleview!=null){
                        xrecycleview.loadMoreComplete();
                        xrecycleview.refreshComplete();
                    }
                }
            }

            @Override
            public void onFailure(Call<KeepAccountHistoryDetailsVO> call, Throwable t) {
                // A transport failure takes the same path as a rejected reply, apart from the
                // success check.
                dialog.dismiss();
                // The page that failed is asked for again on the next load-more.
                if (serial == requestSerial && pageNumber>1){
                    pageNumber--;
                }
                if (xrecycleview!=null){
                    xrecycleview.loadMoreComplete();
                    xrecycleview.refreshComplete();
                }
            }
        });
    }

    private void updateBottomUI(KeepAccountHistoryDetailsVO.DataBean data) {
        KeepAccountHistoryDetailsVO.DataBean.CentralCheckOrderInfoBean centralCheckOrderInfo = data.getCentralCheckOrderInfo();
        // The header totals are refreshed from every applied page reply, not only page 1, so they
        // track the latest reply.
        tvGuazhangjine.setText(NumberFormatUtil.formatTwoDecimals(centralCheckOrderInfo.getAmount()));
        tvYuqilixi.setText(NumberFormatUtil.formatTwoDecimals(centralCheckOrderInfo.getTotalOverDueFees()));
        tvYihuan.setText(NumberFormatUtil.formatTwoDecimals(centralCheckOrderInfo.getTotalPaidAmount()));
        tvDaihuan.setText(NumberFormatUtil.formatTwoDecimals(centralCheckOrderInfo.getLeftUnPayAmount()));

        tvZhouqi.setText(centralCheckOrderInfo.getPeriod());
        // createDate is read as epoch milliseconds and formatted in the device's default time
        // zone; only the part before the space is shown, so the 12-hour hh pattern never reaches
        // the screen.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String formatDate = format.format(new Date(centralCheckOrderInfo.getCreateDate()));
        tvZhangdanri.setText(formatDate.split(" ")[0]);

        // Example: page 1 with 10 rows leaves 10, then page 2 with 10 more leaves 20; refreshing
        // back to page 1 drops to that page's rows.
        if (pageNumber==1){
            retList.clear();
        }
        retList.addAll(data.getRetList());
        adapter.notifyDataSetChanged();

        // Both indicators are stopped, because this path serves both a refresh and a load-more.
        if (xrecycleview!=null){
            xrecycleview.loadMoreComplete();
            xrecycleview.refreshComplete();
        }

    }

    /**
     * Shows up to three recent bills as month tabs. The last shown tab is highlighted with its
     * full name, and its bill is the one loaded. With one bill only the first tab stays visible,
     * and with two the third tab is hidden. Entries past the third are ignored. An empty list
     * hides the month bar and the account section, clears the rows and the bill header, and loads
     * no bill details. A null bean leaves the header unchanged.
     */
    private void updateTopUI(KeepAccountHistoryDetailsTopVO.DataBean bean) {
        if (bean != null) {
            KeepAccountHistoryDetailsTopVO.DataBean.RetMapBean retMapBean = bean.getRetMap();
            tvName.setText(retMapBean.getName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String formatDate = format.format(new Date(retMapBean.getCreateDate()));
            tvDate.setText(formatDate.split(" ")[0]);
            tvLinkMan.setText(retMapBean.getLegalName() + " " + setPhone(retMapBean.getLegalPhone()));
            tvLocation.setText(retMapBean.getAddress());

            latestBillList = retMapBean.getLatestBillList();
            imUserName = retMapBean.getImUserName();
            // Visibility is reset first because an earlier call, such as one after a
            // BillSelectEvent, may have hidden these; each branch then hides only what it does not
            // need.
            llyMonth.setVisibility(View.VISIBLE);
            llyZhangmu.setVisibility(View.VISIBLE);
            rllCurrentMonth.setVisibility(View.VISIBLE);
            rllNextMonth.setVisibility(View.VISIBLE);
            //隐藏月度
            if (latestBillList.size() == 0) {
                llyMonth.setVisibility(View.GONE);
                llyZhangmu.setVisibility(View.GONE);
                retList.clear();
                adapter.notifyDataSetChanged();
                tvGuazhangjine.setText("");
                tvYuqilixi.setText("");
                tvYihuan.setText("");
                tvDaihuan.setText("");
                tvZhouqi.setText("");
                tvZhangdanri.setText("");
            }
            else if (latestBillList.size() == 1) {
                initMonth();
                // A lone bill is both the first and last tab, so it gets the full name and the
                // highlight colour.
                tvUpMonth.setTextColor(getResources().getColor(R.color.colorbill2pay));
                tvUpMonth.setText(latestBillList.get(0).getFullName());
                if (latestBillList.get(0).isIsPaid()) {
                    ivUpMonthTip.setVisibility(View.VISIBLE);
                } else {
                    ivUpMonthTip.setVisibility(View.GONE);
                }
                viewUpMonth.setVisibility(View.VISIBLE);
                rllCurrentMonth.setVisibility(View.GONE);
                rllNextMonth.setVisibility(View.GONE);

                billId = latestBillList.get(0).getId();
                initData();
            } else if (latestBillList.size() == 2) {
                initMonth();
                // Tabs before the last show the short name and stay unhighlighted; only the last
                // one gets the full name.
                tvUpMonth.setText(latestBillList.get(0).getShortName());
                if (latestBillList.get(0).isIsPaid()) {
                    ivUpMonthTip.setVisibility(View.VISIBLE);
                } else {
                    ivUpMonthTip.setVisibility(View.GONE);
                }
                viewUpMonth.setVisibility(View.GONE);

                tvCurrentMonth.setText(latestBillList.get(1).getFullName());
                tvCurrentMonth.setTextColor(getResources().getColor(R.color.colorbill2pay));
                viewCurrentMonth.setVisibility(View.VISIBLE);
                if (latestBillList.get(1).isIsPaid()) {
                    ivCurrentMonthTip.setVisibility(View.VISIBLE);
                } else {
                    ivCurrentMonthTip.setVisibility(View.GONE);
                }
                rllNextMonth.setVisibility(View.GONE);

                billId = latestBillList.get(1).getId();
                initData();
            } else {
                initMonth();
                tvUpMonth.setText(latestBillList.get(0).getShortName());
                if (latestBillList.get(0).isIsPaid()) {
                    ivUpMonthTip.setVisibility(View.VISIBLE);
                } else {
                    ivUpMonthTip.setVisibility(View.GONE);
                }
                viewUpMonth.setVisibility(View.GONE);

                tvCurrentMonth.setText(latestBillList.get(1).getShortName());
                if (latestBillList.get(1).isIsPaid()) {
                    ivCurrentMonthTip.setVisibility(View.VISIBLE);
                } else {
                    ivCurrentMonthTip.setVisibility(View.GONE);
                }
                viewCurrentMonth.setVisibility(View.GONE);
                tvNextMonth.setText(latestBillList.get(2).getFullName());
                tvNextMonth.setTextColor(getResources().getColor(R.color.colorbill2pay));
                viewNextMonth.setVisibility(View.VISIBLE);
                if (latestBillList.get(2).isIsPaid()) {
                    ivNextMonthTip.setVisibility(View.VISIBLE);
                } else {
                    ivNextMonthTip.setVisibility(View.GONE);
                }

                // The last shown tab's bill is the one loaded, matching the highlighted tab;
                // pageNumber is not changed here.
                billId = latestBillList.get(2).getId();

                initData();
            }
        }
    }

    @OnClick({R.id.iv_liaotian,R.id.rll_up_month,R.id.rll_current_month, R.id.rll_next_month,R.id.btnText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the chat with whatever imUserName the top data supplied, null if it has not
            // arrived yet.
            case R.id.iv_liaotian:
                MyChatActivity.startChat(this,imUserName);
                break;
            case R.id.rll_up_month:
                // All three tabs are greyed and underlines hidden first, then the tapped one is
                // highlighted; sort and filter choices carry over to the new bill.
                initMonth();
                monthIndex = 0;
                tvUpMonth.setTextColor(getResources().getColor(R.color.colorbill2pay));
                viewUpMonth.setVisibility(View.VISIBLE);

                // Tab position doubles as the index into latestBillList; updateTopUI hides tabs
                // past the list's size.
                billId = latestBillList.get(0).getId();
                pageNumber=1;
                initData();
                break;
            case R.id.rll_current_month:
                initMonth();
                monthIndex = 1;
                tvCurrentMonth.setTextColor(getResources().getColor(R.color.colorbill2pay));
                viewCurrentMonth.setVisibility(View.VISIBLE);

                billId = latestBillList.get(1).getId();
                pageNumber=1;
                initData();
                break;
            case R.id.rll_next_month:
                initMonth();
                monthIndex = 2;
                tvNextMonth.setTextColor(getResources().getColor(R.color.colorbill2pay));
                viewNextMonth.setVisibility(View.VISIBLE);

                billId = latestBillList.get(2).getId();
                pageNumber=1;
                initData();
                break;
            case R.id.btnText:
                // Opens the full bill list for the current garage, which may differ from the
                // launch value after a BillSelectEvent.
                Intent intent=new Intent(this,BillActivity.class);
                intent.putExtra("garageId",garageId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Puts every month tab in the unselected state (grey text, no underline) so a caller can
     * highlight exactly one.
     */
    private void initMonth() {
        tvUpMonth.setTextColor(getResources().getColor(R.color.color666));
        viewUpMonth.setVisibility(View.GONE);

        tvCurrentMonth.setTextColor(getResources().getColor(R.color.color666));
        viewCurrentMonth.setVisibility(View.GONE);

        tvNextMonth.setTextColor(getResources().getColor(R.color.color666));
        viewNextMonth.setVisibility(View.GONE);
    }

    /**
     * Puts both sort tabs in the unselected state (grey text, no underline) so a caller can
     * highlight exactly one.
     */
    private void initZhangdan() {
        tvBillDate.setTextColor(getResources().getColor(R.color.color666));
        viewBillDateBottom.setVisibility(View.GONE);

        tvBillSupplier.setTextColor(getResources().getColor(R.color.color666));
        viewBillSupplierBottom.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rll_bill_date:
                initZhangdan();
                // Date order; the tab is highlighted and the list reloads from page 1 with the
                // current bill and filter.
                billIndex = 0;
                tvBillDate.setTextColor(getResources().getColor(R.color.colorbill2pay));
                viewBillDateBottom.setVisibility(View.VISIBLE);
                pageNumber=1;
                initData();
                break;
            case R.id.rll_bill_supplier:
                initZhangdan();
                billIndex = 1;
                tvBillSupplier.setTextColor(getResources().getColor(R.color.colorbill2pay));
                viewBillSupplierBottom.setVisibility(View.VISIBLE);
                pageNumber=1;
                initData();
                break;
            case R.id.lly_bill_shaixuan:
                //筛选
                startActivityForResult(new Intent(this, KeepAccountHistoryDetailsFiltrateActivity.class),100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result with data applies; a cancelled filter screen keeps the previous
        // filter values.
        if (requestCode==100&&resultCode==RESULT_OK&&data!=null){
            // getStringExtra returns null for a missing key, so each of the three values is
            // replaced even if the screen omits it.
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            supplierName=data.getStringExtra("supplierName");
            pageNumber=1;
            initData();
        }
    }

    /**
     * Masks the 4th to 7th characters (indices 3 to 6) with '*'. Example: "13812345678" gives
     * "138****5678". An empty phone, or one of 6 characters or fewer, yields "", leaving only the
     * name and a trailing space in the contact line.
     */
    private String setPhone(String phone) {
        String result = "";
        if (!TextUtils.isEmpty(phone)&&phone.length()>6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);  //第i个数字
                if (i >= 3 && i <= 6) {    //处理4-7位数
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Subscribe
    public void update(BillSelectEvent event){
        if (event!=null){
            garageId = event.getGarageId();
            selectedBillId = event.getBillId();
            pageNumber=1;
            initTopData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events to this
        // finished activity.
        BusProvider.getInstance().unregister(this);
    }
}
