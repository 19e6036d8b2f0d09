/*
 * Shows a paged sales report per service station for one picking center, with header totals, a
 * date range and an area or station filter. On start the activity fetches the user's picking
 * centers, picks the first one and loads page 1. Later, choosing a center in the popup, picking
 * either date or receiving a StationSelectEvent on the bus resets the page to 1 and reloads with
 * the current fields. initData builds each request from those fields and the shared pageNumber,
 * and tags every page-1 request with a new generation so replies to superseded queries are
 * dropped. Pull-to-refresh and load-more drive pageNumber through the XRecyclerView listener.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.AdminReportApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.StationSelectEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.ProvinceCompanyVO;
import net.velrotia.garageserviceapp.vo.ServiceFormVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceFormListActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_zong_dingdane)
    TextView tvZongDingdane;
    @BindView(R.id.tv_zong_chengjiaoe)
    TextView tvZongChengjiaoe;
    @BindView(R.id.tv_zong_jushoue)
    TextView tvZongJushoue;
    @BindView(R.id.tv_zong_huihuoe)
    TextView tvZongHuihuoe;
    @BindView(R.id.rll_service_name)
    RelativeLayout rllServiceName;
    @BindView(R.id.iv_service_name_right)
    ImageView ivServiceNameRight;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.rll_start_date)
    RelativeLayout rllStartDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.rll_end_date)
    RelativeLayout rllEndDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.xrecycle_service_form)
    XRecyclerView xrecycleServiceForm;
    @BindView(R.id.statusBarView)
    View statusBarView;
    private AdminReportApi myFormApi;
    /**
     * Page to request next. Load-more raises it before the call, and a failed or empty later page
     * puts it back, so the next load-more retries that page.
     */
    private int pageNumber=1;
    /**
     * Captured once at creation and never updated, so both date pickers always open on that day
     * rather than on the last date picked.
     */
    private Calendar c=Calendar.getInstance();
    private PopupWindow popupWindow;
    private List<ProvinceCompanyVO.DataBean> companyList;
    private String companyName;
    private int companyId;
    private ServiceFormAdapter adapter;
    /**
     * Shared with the adapter by reference, so responses change it in place and then notify the
     * adapter.
     */
    private List<ServiceFormVO.DataBean.OrderStatBean> list=new ArrayList<>();
    /**
     * Both dates hold epoch milliseconds for midnight of the chosen day, parsed by
     * DateUtil.DATE_TIME_FORMAT; they start out as today.
     */
    private long startDate;
    private long endDate;
    private String stationName;
    /**
     * The event handler sets only one of stationId and areaTreepath at a time and leaves the other
     * as the empty string; a company change empties both.
     */
    private String stationId="";
    private String isLast = "100";
    private String areaTreepath = "";
    /**
     * Raised by every page-1 request; callbacks compare their captured value with it to ignore
     * replies that belong to an older query.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_form_list);
        initBackBtn();
        // Binding has to come before initUI, which sets text and visibility on these views.
        ButterKnife.bind(this);
        // Registers getShengCompany for StationSelectEvent posts; onDestroy unregisters it.
        BusProvider.getInstance().register(this);
        initUI();
    }

    private void initUI() {
        titleNameText.setText("服务站销售额统计报表");
        btnText.setText("筛选");
        btnText.setVisibility(View.VISIBLE);
        shdzAdd.setVisibility(View.GONE);
        myFormApi = initApi(AdminReportApi.class);
        // Today's date as yyyy-MM-dd is shown in both date fields and parsed at midnight into both
        // startDate and endDate, so the two start out equal.
        final String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        tvStartDate.setText(dateString);
        tvEndDate.setText(dateString);
        try {
            startDate=DateUtil.DATE_TIME_FORMAT.parse(dateString+" 00:00:00").getTime();
            endDate=DateUtil.DATE_TIME_FORMAT.parse(dateString+" 00:00:00").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrecycleServiceForm.setLayoutManager(linearLayoutManager);
        xrecycleServiceForm.setRefreshProgressStyle(12);
        xrecycleServiceForm.setLoadingMoreProgressStyle(9);
        adapter=new ServiceFormAdapter(this,list);
        xrecycleServiceForm.setAdapter(adapter);
        xrecycleServiceForm.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh re-enables load-more, which an earlier last page may have turned off,
                // and restarts from page 1, which raises the generation in initData.
                xrecycleServiceForm.setLoadingMoreEnabled(true);
                pageNumber=1;
                initData(companyId,startDate,areaTreepath,endDate,stationId);

            }
            @Override
            public void onLoadMore() {
                // The increment happens before the request; initData's callbacks undo it if that
                // page does not load.
                pageNumber++;
                initData(companyId,startDate,areaTreepath,endDate,stationId);
            }
        });

        getCompang(LoginUtil.getUserId());
    }

    /**
     * The parameters shadow the same-named fields, but pageNumber is read from the field, so
     * callers set pageNumber first.
     */
    private void initData(int companyId,long startDate,String areaTreepath,long endDate,String stationId) {
        Map<String,Object> map=new HashMap<>();
        map.put("pickingCenterId",companyId);
        map.put("areaTreePath",areaTreepath);
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        map.put("serviceTentId",stationId);
        map.put("pageNumber",pageNumber);
        // Example: load-more moves pageNumber from 2 to 3, so requestPage is 3 and the generation
        // stays the same, and the reply appends. A date change then sets page 1 and raises the
        // generation from, say, 4 to 5, so a late page-3 reply that captured 4 is discarded.
        final int requestPage=pageNumber;
        if (requestPage==1){
            requestGeneration++;
        }
        final int generation=requestGeneration;

        // The map is sent as a JSON body through RequestBodies.toJsonBody and enqueued through the
        // base activity's requestEnqueue.
        Call<ServiceFormVO> servicecall = myFormApi.getServiceFormList(RequestBodies.toJsonBody(map));
        requestEnqueue(servicecall, new ApiCallback<ServiceFormVO>() {
            @Override
            public void onResponse(Call<ServiceFormVO> call, Response<ServiceFormVO> response) {
                // A stale reply returns before touching the list, the page rollback or the loading
                // indicators; the newer request's own callback ends those.
                if (generation!=requestGeneration){
                    return;
                }
                boolean loaded=false;
                if (response.isSuccessful()){
                    if (response.body().isSuccess()){
                        if (response.body().getData()!=null){
                            loaded=true;
                            // The requested page decides the handling. Page 1 replaces the
                            // list and later pages append to it.
                            if (requestPage==1){
                                list.clear();
                            }
                            list.addAll(response.body().getData().getOrderStat());
                            ServiceFormVO.DataBean dataBean = response.body().getData();
                            // Every loaded page overwrites the header totals, so they show
                            // whatever the latest response reports.
                            tvZongDingdane.setText(NumberFormatUtil.formatTwoDecimals(dataBean.getSaleAmountAll()));
                            tvZongChengjiaoe.setText(NumberFormatUtil.formatTwoDecimals(dataBean.getActualCancelAmountAll()));
                            tvZongJushoue.setText(NumberFormatUtil.formatTwoDecimals(dataBean.getRejectAmountAll()));
                            tvZongHuihuoe.setText(NumberFormatUtil.formatTwoDecimals(dataBean.getReturnAmountAll()));
                            adapter.notifyDataSetChanged();

                            // The server's has-next flag alone decides whether load-more stays
                            // available.
                            if (response.body().getData().isIsHasNext()){
                                xrecycleServiceForm.setLoadingMoreEnabled(true);
                            }else {
                                xrecycleServiceForm.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
                // The rollback runs when a later page fails on the HTTP status, the success flag
                // or missing data. Page 1 needs no rollback because pageNumber is already 1.
                if (!loaded&&requestPage>1){
                    pageNumber=requestPage-1;
                }
                if (xrecycleServiceForm!=null){
                    // Both completions are called whatever kind of load started, so whichever
                    // indicator is showing stops.
                    xrecycleServiceForm.loadMoreComplete();
                    xrecycleServiceForm.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<ServiceFormVO> call, Throwable t) {
                // Unlike onResponse, a stale failure still ends the indicators but leaves
                // pageNumber alone.
                if (generation==requestGeneration&&requestPage>1){
                    pageNumber=requestPage-1;
                }
                if (xrecycleServiceForm!=null){
                    xrecycleServiceForm.loadMoreComplete();
                    xrecycleServiceForm.refreshComplete();
                }
            }
        });
    }


    @OnClick({R.id.btnText,R.id.rll_start_date,R.id.rll_end_date,R.id.rll_service_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnText:
                //点击筛选按钮
                SelectprovinceCompanyFragment.newInstance(String.valueOf(companyId), "").show(getSupportFragmentManager(), "station");
                break;
            case R.id.rll_service_name:
                showPopuWindow();
                break;
            case R.id.rll_start_date:
                //开始时间
                new DatePickerDialog(ServiceFormListActivity.this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {
                            // The picker's month is zero-based, so it is shifted by one but not
                            // padded, while the day is zero-padded: month index 2 and day 5 give
                            // year-3-05. The string is shown as it is and parsed at midnight.
                            String dateString = year + "-" + (month+1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                            tvStartDate.setText(dateString);
                            startDate= DateUtil.DATE_TIME_FORMAT.parse(dateString+" 00:00:00").getTime();
                            pageNumber=1;
                            initData(companyId,startDate,areaTreepath,endDate,stationId);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rll_end_date:
                //结束日期
                new DatePickerDialog(ServiceFormListActivity.this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {
                            String dateString = year + "-" + (month+1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                            tvEndDate.setText(dateString);
                            // Same steps as the start picker but for endDate; both reload from
                            // page 1 with the other filters unchanged.
                            endDate=DateUtil.DATE_TIME_FORMAT.parse(dateString+" 00:00:00").getTime();
                            pageNumber=1;
                            initData(companyId,startDate,areaTreepath,endDate,stationId);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * 获取省拣货中心的数据
     * @param userId
     */
    private void getCompang(String userId) {
        // This request bypasses requestEnqueue. On a failure no report is loaded and a notice is shown.
        Call<ProvinceCompanyVO> call = myFormApi.getProvinceCompanyDropDown(userId);
        // The first picking center in the reply becomes the selection and triggers the first
        // report load; an empty or null list leaves the screen without a report.
        call.enqueue(new Callback<ProvinceCompanyVO>() {
            @Override
            public void onResponse(Call<ProvinceCompanyVO> call, Response<ProvinceCompanyVO> response) {
                if (response.isSuccessful()){
                    if (response.body().isSuccess()){
                        //获取的省公司的数据
                        companyList = response.body().getData();
                        if (companyList!=null&&companyList.size()>0){
                            companyName = companyList.get(0).getPickingCenterName();
                            companyId = companyList.get(0).getPickingCenterId();
                            tvServiceName.setText(companyName);
                            initData(companyId,startDate,areaTreepath,endDate,stationId);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProvinceCompanyVO> call, Throwable t) {
                showToast("获取拣货中心失败");
            }
        });
    }


    private void showPopuWindow() {
        // Every tap builds a new popup and list adapter from the current companyList, and the
        // popup is as wide as the row it drops below.
        View view = LayoutInflater.from(this).inflate(R.layout.popuwindow_service, null);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setWidth(rllServiceName.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) view.findViewById(R.id.popuwindow_listview);
        listView.setAdapter(new CommonAdapter<ProvinceCompanyVO.DataBean>(this, companyList, R.layout.item_popuwindow) {
            @Override
            public void convert(Viewholder holder, ProvinceCompanyVO.DataBean o) {
                holder.setText(R.id.tv_company_name,o.getPickingCenterName());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvServiceName.setText(companyList.get(position).getPickingCenterName());
                companyId=companyList.get(position).getPickingCenterId();
                // Switching center clears the area and station filters, so the reload is scoped to
                // the center alone.
                areaTreepath="";
                stationId="";
                pageNumber=1;
                initData(companyId,startDate,areaTreepath,endDate,stationId);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(rllServiceName);
    }


    @Subscribe
    public void getShengCompany(StationSelectEvent stationSelectEvent) {
        if (stationSelectEvent != null) {
            stationName =stationSelectEvent.name;
            isLast = stationSelectEvent.isLast;
            // isLast selects the meaning of idOrTreePath: "0" makes it an area tree path, "1"
            // makes it a station ID, and any other value clears both filters.
            if (isLast.equals("0")) {
                stationId="";
                areaTreepath = stationSelectEvent.idOrTreePath;
            }else if (isLast.equals("1")){
                stationId=stationSelectEvent.idOrTreePath;
                areaTreepath="";
            }else {
                stationId="";
                areaTreepath="";
            }
            pageNumber=1;
            initData(companyId,startDate,areaTreepath,endDate,stationId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so the bus no longer delivers
        // events to a destroyed activity.
        BusProvider.getInstance().unregister(this);
    }
}
