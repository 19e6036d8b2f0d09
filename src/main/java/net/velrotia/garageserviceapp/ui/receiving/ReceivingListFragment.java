/*
 * Shows one page-by-page list of shipping orders in the mode given by the first argument
 * (UnCollectMoney, Collected or UnDeliveried), and lets the user filter it, select rows, scan
 * orders and confirm them on the server. initData turns the filter fields (garageId, supplierId,
 * logisticsId, logisticsDate, wuliuShiftSn, selectedIds) into a JSON request, and updateData
 * merges each returned page into the shared data list. The adapter, totalSelectNum and the submit
 * handlers all read that same list. Filter popups and the date picker change a field and reload
 * from page 1, while a scan inserts the scanned order at the top. Successful confirmations post
 * ReceivingSuccessEvent, which this fragment also receives to reload itself, and a delivery
 * confirmation goes on into a collect-money check that can open ReceivingPayActivity.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.ui.capture.CaptureActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.CollectinListVO;
import net.velrotia.garageserviceapp.vo.CollectinLogisticsShiftsVO;
import net.velrotia.garageserviceapp.vo.CollectinScanVO;
import net.velrotia.garageserviceapp.vo.PopuwindowQXZVO;
import net.velrotia.garageserviceapp.vo.ReceivingDeliveryConfirmCheckVO;
import net.velrotia.garageserviceapp.vo.ReceivingPayDataVO;
import net.velrotia.garageserviceapp.widget.CollectinConfirmInDialog;
import net.velrotia.garageserviceapp.widget.CollectinSubmitInDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 应收待收/已收/待交货 列表
 */
public class ReceivingListFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back; both sides must use the same
     * key for a value to arrive.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The views below are bound by ButterKnife.bind in onCreateView and stay null until that call;
     * the filter bars, bottom bar and statistics header are all among them.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.rl_capture_btn)
    RelativeLayout rlCaptureBtn;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_cancel_select)
    TextView tvCancelSelect;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//确认交货/确认收货
    @BindView(R.id.ll_query)
    LinearLayout llQuery;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lly_qxz)
    LinearLayout llyQxz;//车行
    @BindView(R.id.tv_qxz_name)
    TextView tvQxzName;//车行
    @BindView(R.id.iv_qxz_del)
    ImageView ivQxzDel;//车行
    @BindView(R.id.rl_logistics_name)
    RelativeLayout rlLogisticsName;//物流
    @BindView(R.id.tv_wuliu_name)
    TextView tvWuliuName;//物流名字
    @BindView(R.id.iv_wuliu_del)
    ImageView ivWuliuDel;//物流x
    @BindView(R.id.rl_logistics_date)
    RelativeLayout rlLogisticsDate;//物流日期
    @BindView(R.id.tv_wuliu_date)
    TextView tvWuliuDate;//物流日期
    @BindView(R.id.iv_wuliu_date_del)
    ImageView ivWuliuDateDel;//物流日期
    @BindView(R.id.lly_check)
    LinearLayout llyCheck;
    @BindView(R.id.lly_gys)
    LinearLayout llyGys;
    @BindView(R.id.tv_gys_name)
    TextView tvGysName;
    @BindView(R.id.iv_gys_del)
    ImageView ivGysDel;
    @BindView(R.id.tv_check_collect)
    TextView tvCheckCollect;
    @BindView(R.id.ll_statistics_num)
    LinearLayout llStatisticsNum;
    @BindView(R.id.tv_pkg_num)
    TextView tvPkgNum;//小包数
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;//品种数
    @BindView(R.id.tv_part_total_num)
    TextView tvPartTotalNum;//配件总数
    @BindView(R.id.tv_total_c_price)
    TextView tvTotalCPrice;//应收总额
    @BindView(R.id.tv_total_payed_price)
    TextView tvTotalPayedPrice;//实收总额
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.sv_query)
    HorizontalScrollView svQuery;//查询窗
    @BindView(R.id.rl_supplier_name_r)
    RelativeLayout rlSupplierNameR;
    @BindView(R.id.tv_gys_name_r)
    TextView tvGysNameR;
    @BindView(R.id.iv_gys_del_r)
    ImageView ivGysDelR;
    @BindView(R.id.rl_garage_name_r)
    RelativeLayout rlGarageNameR;
    @BindView(R.id.tv_qxz_name_r)
    TextView tvQxzNameR;
    @BindView(R.id.iv_qxz_del_r)
    ImageView ivQxzDelR;
    @BindView(R.id.tv_jiaohuo_submit)
    TextView tvJiaohuoSubmit;
    @BindView(R.id.rl_logistics_shifts)
    RelativeLayout rlLogisticsShifts;//班次
    @BindView(R.id.tv_wuliu_shift)
    TextView tvWuliuShift;//物流班次名字
    @BindView(R.id.iv_wuliu_shift_del)
    ImageView ivWuliuShiftDel;//物流班次x
    @BindView(R.id.iv_capture_btn)
    ImageView ivCaptureBtn;
    @BindView(R.id.ll_head_view)
    LinearLayout llHeadView;
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * Root view cached across onCreateView calls, so the layout is inflated, bound and set up only
     * once per fragment instance.
     */
    private View view;
    /**
     * Adapter of the garage/supplier search popup; it is replaced whenever showPopuWindow builds a
     * new popup, and the search callbacks notify whichever adapter is current.
     */
    private CommonAdapter commonAdapter;//供应商 车行
    private ShipOrderApi receivingApi;
    /**
     * Adapter over data; every change made to data here is followed by notifyDataSetChanged on it.
     */
    private ReceivingListAdapter collectinListAdapter;
    /**
     * Next page to request, starting at 1. updateData advances it only after a non-empty page, and
     * each filter change or refresh resets it to 1 so updateData clears the list first.
     */
    private int pageNumber = 1;
    // Counts started list requests; only the reply to the latest one is applied.
    private int requestSerial = 0;
    /**
     * Rows shown by the list and the only source for selection, totals and submit ids. A row's
     * isSelect flag holds the user's choice, so replacing or clearing rows also drops their
     * selection.
     */
    private List<CollectinListVO.DataBean.RetListBean> data = new ArrayList<>();
    private String mParam1;//UnCollectMoney：待收款 Collected：已收货 UnDeliveried:待交货
    /**
     * When non-empty, initData adds queryType group to every list request.
     */
    private String mParam2;
    /**
     * Request code passed along with the camera permission request.
     */
    private int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Formats money with exactly two decimals before it goes into the price string, e.g. 12.5
     * becomes 12.50.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private String logisticsId = "";//物流公司选中的id,无物流信息时用空值
    /**
     * Format string loaded from R.string.price in initUI; every price label is filled through
     * String.format with it.
     */
    private String priceStr;
    /**
     * Grows by one order id and a comma on each successful scan and is sent with every list
     * request; nothing here clears it.
     */
    private String selectedIds="";//选中的id
    /**
     * Rebuilt from the selected rows on each submit tap, each id followed by a comma, e.g.
     * selected ids 7 and 9 give 7,9, with the trailing comma kept.
     */
    private String submitData;//提交待交货时需要提交的id
    private String submitDataSns;//提交订单时需要提交订单sn
    private ListView listView;//供应商、车行popupwindow
    /**
     * Garage/supplier search popup; its cancel button, backdrop and item picks set it to null,
     * which makes showPopuWindow build a fresh one next time.
     */
    private PopupWindow popupWindow;
    /**
     * Query type (1 to 4) that the current popupWindow was built for.
     */
    private int popupQueryType;
    /**
     * Used by both the logistics company dropdown and the shift dropdown; each show call replaces
     * the reference, and both toggle buttons dismiss whichever popup it holds at that moment.
     */
    private PopupWindow popupWindow1;
    /**
     * Whether the logistics company dropdown is open; it drives the toggle in onViewClicked and is
     * reset by that popup's dismiss listener.
     */
    private boolean isshow=false;
    /**
     * Whether the shift dropdown is open; it is reset on an item pick and by the dismiss listener.
     */
    private boolean isShowShifts=false;
    private InputMethodManager manager;
    /**
     * Created with the fragment; the date picker opens on its year, month and day.
     */
    private Calendar c=Calendar. getInstance();
    /**
     * Latest text typed in the search popup. getGysList and getQxzList compare it with the query
     * they sent to drop stale replies, and getLogisticsList passes it as well.
     */
    private String searchText;
    /**
     * Search results shown by commonAdapter; cleared when the search text changes, when an item is
     * picked and when the popup is cancelled.
     */
    private List<PopuwindowQXZVO.DataBean.ListBean> listBean=new ArrayList<>();
    /**
     * Garage filter id; empty means no garage filter. It is set from the picked item and sent on
     * every list request.
     */
    private String garageId="";
    /**
     * Supplier filter id, handled the same way as garageId by the supplier popups and clear icons.
     */
    private String supplierId="";
    /**
     * Logistics company choices. Index 0 is a placeholder added in getLogisticsList, and picking
     * it clears logisticsId.
     */
    private List<PopuwindowQXZVO.DataBean.ListBean> wuLiulist=new ArrayList<>();
    /**
     * Shifts of the currently chosen company, fetched only when the list is empty and cleared when
     * the company changes so the next open fetches again; each entry's isSelect marks the chosen
     * shift.
     */
    private List<CollectinLogisticsShiftsVO.DataBean.RetListBean> wuLiuShiftslist=new ArrayList<>();
    private List<String> selectWuliuShift=new ArrayList<>();
    /**
     * Sn of the chosen shift, empty when none. initData sends it only when non-empty, and it
     * decides the shift button background after its dropdown closes.
     */
    private String wuliuShiftSn="";
    /**
     * Picked logistics date in epoch milliseconds; 0 means no date, and initData sends it only
     * when non-zero.
     */
    private long logisticsDate=0;

    /**
     * Passing the values through the arguments Bundle lets the system recreate the fragment with
     * the same mode and flag.
     */
    public static ReceivingListFragment newInstance(String param1, String param2) {
        ReceivingListFragment fragment = new ReceivingListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ReceivingSuccessEvent reaches this
        // fragment for its whole lifetime.
        BusProvider.getBus().register(this);
        manager=(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // ADJUST_PAN makes the window pan instead of resizing when the keyboard opens, which
        // affects the search popup's text field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initUI calls mParam1.equals directly, so the fragment has to be created with a non-null
        // first argument, as newInstance does.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating and binding happen only on the first call; when the fragment comes back from
        // the back stack the cached view is returned with its list, filters and selection intact.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_receiving_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }

    /**
     * Sets up the screen for the mode in mParam1: which filter and statistics views show, the list
     * and its loading callbacks, the scan and clear buttons, and the submit buttons.
     */
    private void initUI() {
        // UnDeliveried hides the supplier filter, Collected shows the scrollable query bar in
        // place of the check bar, and only a non-empty mode other than UnDeliveried shows the
        // statistics header.
        if(mParam1.equals("UnDeliveried")){
            llyGys.setVisibility(View.GONE);
        }else {
            llyGys.setVisibility(View.VISIBLE);
        }
        if(mParam1.equals("Collected")){
            svQuery.setVisibility(View.VISIBLE);
            llyCheck.setVisibility(View.GONE);
        }else {
            svQuery.setVisibility(View.GONE);
            llyCheck.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mParam1) && !TextUtils.equals(mParam1, "UnDeliveried")) {
            llStatisticsNum.setVisibility(View.VISIBLE);
        } else {
            llStatisticsNum.setVisibility(View.GONE);
        }
        priceStr=getResources().getString(R.string.price);
        // initApi comes from BaseFragment and supplies the Retrofit service used by every request
        // in this class.
        receivingApi = initApi(ShipOrderApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        //刷新动画
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        // The first position callback opens the detail screen for the row's id. The second toggles
        // the row's selection.
        collectinListAdapter = new ReceivingListAdapter(mParam1,getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent=new Intent(getActivity(),CollectinDetailActivity.class);
                // The row id is passed as a string extra under the key collectinId.
                intent.putExtra("collectinId",String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        }, new OnPositionClickListener() {
            @Override
            public void onitemclick(final int position) {
                //选择按钮
                if(!data.get(position).isSelect()){
                    String text="";
                    if(TextUtils.equals("Collected",mParam1)) {
                        text = "";
                    }else if(TextUtils.equals("UnDeliveried",mParam1)) {
                        text = "";
                    }else if(TextUtils.equals("UnCollectMoney",mParam1)) {
                        text = "";
                    }
                    // A row with more than one label is selected only after the user confirms in
                    // CollectinConfirmInDialog, from its callback. A row with zero or one label is
                    // selected at once. Deselecting never asks.
                    if(data.get(position).getLabelList().size()>1) {
                        new CollectinConfirmInDialog(getActivity(),data.get(position),new OnItemClickListener() {
                            @Override
                            public void onitemclick(int keyCode, int p_position) {
                                data.get(position).setSelect(true);
                                collectinListAdapter.notifyDataSetChanged();
                                totalSelectNum();
                            }
                        }, "",text).show();
                    }else {
                        data.get(position).setSelect(true);
                        collectinListAdapter.notifyDataSetChanged();
                        totalSelectNum();
                    }
                }else {
                    data.get(position).setSelect(false);
                    collectinListAdapter.notifyDataSetChanged();
                }
                // Recomputes the count and total after either branch, so deselecting also updates
                // the bottom bar.
                totalSelectNum();
            }
        });
        recyclerview.setAdapter(collectinListAdapter);
        // Pull-to-refresh resets to page 1, so updateData replaces the list. Load-more keeps
        // pageNumber, which updateData already moved past the last non-empty page.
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
        // Starts the first load through the refresh listener above, so the initial request also
        // asks for page 1.
        recyclerview.refresh();
        //条码扫描界面
        rlCaptureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, the tap only requests it and does not open the
                // scanner.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                }else {
                    Intent qr = new Intent(getActivity(), CaptureActivity.class);
                    // Request code 400 is the one onActivityResult checks before reading the
                    // scanned text.
                    startActivityForResult(qr, 400);
                }
            }
        });
        //清空选择
        tvCancelSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every row's flag and then recomputes, so the selected count and total
                // drop to zero.
                for (int i=0;i<data.size();i++){
                    if(data.get(i).isSelect()){
                        data.get(i).setSelect(false);
                    }
                }
                collectinListAdapter.notifyDataSetChanged();
                totalSelectNum();
            }
        });
        //按钮初始化
        if(TextUtils.equals("Collected",mParam1)) {
            llBottom.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("UnDeliveried",mParam1)) {
            llBottom.setVisibility(View.VISIBLE);
            tvJiaohuoSubmit.setVisibility(View.VISIBLE);
            tvJiaohuoSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //交货按钮
                    int num=0;
                    // Both strings are rebuilt from scratch on each tap. With no selection only a
                    // toast is shown, with one row the delivery is submitted at once, and with
                    // several rows the user is asked first in CollectinSubmitInDialog.
                    submitData="";
                    submitDataSns="";
                    for(int i=0;i<data.size();i++){
                        if(data.get(i).isSelect()){
                            num++;
                            submitData+=data.get(i).getId()+",";
                            submitDataSns+=data.get(i).getSn()+",";
                        }
                    }
                    if(num>0) {
                        if(num>1){
                            new CollectinSubmitInDialog(getActivity(), "是否对该" + "<font color='#ff6414'>" + num + "", "", new OnItemClickListener() {
                                @Override
                                public void onitemclick(int keyCode, int p_position) {
                                    // The sn list goes in as the third argument, which
                                    // submitDeliveryConfirmData later hands to the collect-money
                                    // check after a successful delivery.
                                    submitDeliveryConfirmData(submitData,0,submitDataSns);
                                }
                            }).show();
                        }else {
                            submitDeliveryConfirmData(submitData,0,submitDataSns);
                        }
                    }else {
                        showToast("");
                    }

                }
            });
            tvSubmit.setVisibility(View.GONE);
            tvSubmit.setText("");
        }else if(TextUtils.equals("UnCollectMoney",mParam1)) {
            llBottom.setVisibility(View.VISIBLE);
            rlCaptureBtn.setVisibility(View.GONE);
            tvSubmit.setText("");
        }else {
            llBottom.setVisibility(View.GONE);
        }
        if(TextUtils.equals("UnCollectMoney",mParam1)){
            tvCheckCollect.setVisibility(View.VISIBLE);
        }else {
            tvCheckCollect.setVisibility(View.GONE);
        }
        //提交按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the mode. Each branch rebuilds its selection strings from data and
                // asks for confirmation only when more than one row is selected.
                if(TextUtils.equals("UnCollectMoney",mParam1)){
                    //待收款收款
                    submitData="";
                    submitDataSns="";
                    int num=0;
                    for(int i=0;i<data.size();i++){
                        if(data.get(i).isSelect()){
                            num++;
                            submitData+=data.get(i).getId()+",";
                            submitDataSns+=data.get(i).getSn()+",";
                        }
                    }
                    if(num>0) {
                        if(num>1){
                            new CollectinSubmitInDialog(getActivity(), "是否对该<font color='#ff6414'>" + num + "", "", new OnItemClickListener() {
                                @Override
                                public void onitemclick(int keyCode, int p_position) {
                                    // In UnCollectMoney mode the sn list goes straight to the
                                    // collect-money check, with isShowDialog false so the pay
                                    // screen opens without an extra prompt.
                                    submitDeliveryConfirmCheckData(submitDataSns,false);
                                }
                            }).show();
                        }else {
                            submitDeliveryConfirmCheckData(submitDataSns,false);
                        }
                    }else {
                        showToast("");
                    }

                }else if(TextUtils.equals("UnDeliveried",mParam1)){
                    //待交货 确定交货
                    submitData="";
                    int num=0;
                    for(int i=0;i<data.size();i++){
                        if(data.get(i).isSelect()){
                            num++;
                            submitData+=data.get(i).getId()+",";
                        }
                    }
                    if(num>0) {
                        if(num>1) {
                            new CollectinSubmitInDialog(getActivity(), "是否对该<font color='#ff6414'>" + num + "", "", new OnItemClickListener() {
                                @Override
                                public void onitemclick(int keyCode, int p_position) {
                                    double totalMany = 0;
                                    List<ReceivingPayDataVO> list = new ArrayList<ReceivingPayDataVO>();
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).isSelect()) {
                                            if (data.get(i).getCollectAmount() > 0) {
                                                totalMany += data.get(i).getCollectAmount();
                                                ReceivingPayDataVO recebean = new ReceivingPayDataVO();
                                                recebean.setSn(data.get(i).getSn());
                                                recebean.setGoSn(data.get(i).getSupplierOrderSn());
                                                recebean.setPrice(data.get(i).getCollectAmount());
                                                list.add(recebean);
                                            }
                                        }
                                    }
                                    submitDeliveryConfirmData(submitData,totalMany,new Gson().toJson(list));
                                }
                            }).show();
                        }else {
                            List<ReceivingPayDataVO> list = new ArrayList<ReceivingPayDataVO>();
                            double totalMany = 0;
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).isSelect()) {
                                    if (data.get(i).getCollectAmount() > 0) {
                                        totalMany += data.get(i).getCollectAmount();
                                        ReceivingPayDataVO recebean = new ReceivingPayDataVO();
                                        recebean.setSn(data.get(i).getSn());
                                        recebean.setGoSn(data.get(i).getSupplierOrderSn());
                                        recebean.setPrice(data.get(i).getCollectAmount());
                                        list.add(recebean);
                                    }
                                }
                            }
                            submitDeliveryConfirmData(submitData,totalMany,new Gson().toJson(list));
                        }
                    }else {
                        showToast("");
                    }

                }else if(TextUtils.equals("Collected",mParam1)){
                    submitData="";
                    int num=0;
                    for(int i=0;i<data.size();i++){
                        if(data.get(i).isSelect()){
                            num++;
                            submitData+=data.get(i).getId()+",";
                        }
                    }
                    if(num>0) {
                        if(num>1) {
                            new CollectinSubmitInDialog(getActivity(), "是否对该<font color='#ff6414'>" + num + "", new OnItemClickListener() {
                                @Override
                                public void onitemclick(int keyCode, int p_position) {
                                    submitData(submitData);
                                }
                            }).show();
                        }else {
                            submitData(submitData);
                        }
                    }else {
                        showToast("");
                    }
                }
            }
        });
        // Shows a zero total before any data has loaded or been selected.
        tvPriceTotal.setText(String.format(priceStr,0));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, so a cancelled scan changes nothing.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 400:
                    //处理扫描结果
                    String resultString = data.getStringExtra("result_string");
                    if(TextUtils.equals("Collected",mParam1)) {
                        getScanData(resultString,"0");
                    }else if(TextUtils.equals("UnDeliveried",mParam1)) {
                        getScanData(resultString,"1");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up one scanned sn on the server and merges the returned order into the top of the
     * list, then offers to select it.
     */
    private void getScanData(String scanStr,String distributionWay){
        requestEnqueue(receivingApi.scanReceivingSn(scanStr,distributionWay), new ApiCallback<CollectinScanVO>() {
            @Override
            public void onResponse(Call<CollectinScanVO> call, Response<CollectinScanVO> response) {
                if(response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        ivEmpty.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        // The scanned order's id is appended to selectedIds, so every later list
                        // request carries it too.
                        selectedIds+=response.body().getData().getShipOrder().getId()+",";
                        int p_position=-1;
                        // Finds the scanned order in the list by id. A new order is inserted at
                        // index 0. An existing one is replaced by the fresh copy, which keeps the
                        // old selection flag and moves to index 0, e.g. a selected order at index
                        // 3 ends at index 0, still selected.
                        for (int i=0;i<data.size();i++){
                            if(data.get(i).getId()==response.body().getData().getShipOrder().getId()){
                                p_position=i;
                                break;
                            }
                        }
                        if(p_position==-1) {
                            data.add(0,response.body().getData().getShipOrder().getShipOrderInfo());
                        }else {
                            response.body().getData().getShipOrder().getShipOrderInfo().setSelect(data.get(p_position).isSelect());
                            data.remove(p_position);
                            data.add(0,response.body().getData().getShipOrder().getShipOrderInfo());
                        }
                        collectinListAdapter.notifyDataSetChanged();
                        recyclerview.scrollToPosition(0);
                        // An unselected scanned row gets a confirmation dialog showing the scanned
                        // sn, and confirming selects index 0 and updates the totals. An already
                        // selected row is left as it is.
                        if(!data.get(0).isSelect()) {
                            final int finalI = 0;
                            new CollectinConfirmInDialog(getActivity(), data.get(0), new OnItemClickListener() {
                                @Override
                                public void onitemclick(int keyCode, int p_position) {
                                    data.get(finalI).setSelect(true);
                                    collectinListAdapter.notifyDataSetChanged();
                                    totalSelectNum();
                                }
                            }, response.body().getData().getShipOrder().getScanSn(),"").show();
                        }
                    } else {
                        // A server-side rejection of the scan shows the server's message; the list
                        // is left unchanged.
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectinScanVO> call, Throwable t) {

            }
        });
    }

    /**
     * Counts the selected rows and sums their getCollectAmount, e.g. two selected rows of 12.5 and
     * 7 give a count of 2 and a total shown as 19.50.
     */
    private void totalSelectNum(){
        double totalPrice=0;
        int num=0;
        for (int i=0;i<data.size();i++){
            if(data.get(i).isSelect()){
                num++;
                totalPrice+=data.get(i).getCollectAmount();
            }
        }
        tvSelectNum.setText("("+num+"");
        tvPriceTotal.setText(String.format(priceStr,twoformat.format(totalPrice)));
    }

    //提交待交货数据
    private void submitDeliveryConfirmData(String confirmIds, final double totalPrice, final String jsonData){
        requestEnqueue(receivingApi.confirmReceivingDelivery(confirmIds,"",""), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if(response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getBus().post(new ReceivingSuccessEvent());
                        //如果有需要收款的进行收款
                        submitDeliveryConfirmCheckData(jsonData,true);
                    } else {
                        showToast(response.body().getMsg());
                    }
                }else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("");
            }
        });
    }

    /**
     * Asks the server what can be collected for the given sns. When collection is possible, each
     * collect entry becomes a ReceivingPayDataVO with its order sn and amount, the list is
     * serialised with Gson, and ReceivingPayActivity gets the server's total and ship order sns.
     * When collection is not possible, success shows nothing.
     */
    private void submitDeliveryConfirmCheckData(String confirmIds,final boolean isShowDialog){
        requestEnqueue(receivingApi.getActualCollectMoney(confirmIds), new ApiCallback<ReceivingDeliveryConfirmCheckVO>() {
            @Override
            public void onResponse(Call<ReceivingDeliveryConfirmCheckVO> call, Response<ReceivingDeliveryConfirmCheckVO> response) {
                if(response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        //需要收款
                        if(response.body().getData().isIsCanCollectMoney()){
                            List<ReceivingPayDataVO> list=new ArrayList<ReceivingPayDataVO>();
                            for (int i=0;i<response.body().getData().getCollectMoneyList().size();i++){
                                ReceivingPayDataVO vo=new ReceivingPayDataVO();
                                vo.setGoSn(response.body().getData().getCollectMoneyList().get(i).getOrderSn());
                                vo.setPrice(response.body().getData().getCollectMoneyList().get(i).getCollectAmount());
                                list.add(vo);
                            }
                            // Declared final so the dialog callback below can start the same
                            // intent later.
                            final Intent intent=new Intent(getActivity(),ReceivingPayActivity.class);
                            intent.putExtra("payPrice",response.body().getData().getTotalCollectAmount());
                            intent.putExtra("dataStr",new Gson().toJson(list));
                            intent.putExtra("shipOrderSns",response.body().getData().getShipOrderSns());
                            // After a delivery the user is asked first whether to collect now;
                            // from the collect button the pay screen opens directly.
                            if(isShowDialog) {
                                new CollectinSubmitInDialog(getActivity(), "交货成功，是否去收款？", "", "", new OnItemClickListener() {
                                    @Override
                                    public void onitemclick(int keyCode, int p_position) {
                                        startActivity(intent);
                                    }
                                }).show();
                            }else {
                                startActivity(intent);
                            }
                        }
                    } else {
                        // A server-side failure shows the server's message; network failures show
                        // a toast from onFailure.
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("");
            }
        });
    }
    //提交数据
    private void submitData(String confirmIds){
        requestEnqueue(receivingApi.confirmReceiving(confirmIds), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if(response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getBus().post(new ReceivingSuccessEvent());
                    } else {
                        showToast(response.body().getMsg());
                    }
                }else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("");
            }
        });
    }
    //初始化
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNumber));
        params.put("status", mParam1);
        params.put("selectedIds", selectedIds);
        params.put("garageId", garageId);
        params.put("supplierId", supplierId);
        params.put("logisticsId", logisticsId);
        // The date and shift are added only when set, so an unset filter is left out of the body
        // rather than sent as 0 or empty.
        if(logisticsDate!=0)
        params.put("logisticsDate", logisticsDate);
        params.put("",tvCheckCollect.isSelected());
        if(!TextUtils.isEmpty(wuliuShiftSn))
            params.put("logisticsSchedule", wuliuShiftSn);
        // A non-empty second argument switches the request to the group query type.
        if (!TextUtils.isEmpty(mParam2)){
            params.put("queryType", "group");
            params.put("","");
        }
        // Taking the serial before enqueueing lets both callbacks drop replies that a newer call
        // has overtaken, e.g. if load-more started request 4 and a filter change then started
        // request 5, the reply to 4 is ignored. The spinners are then stopped by the reply to 5.
        final int serial = ++requestSerial;
        receivingApi.listReceivingShipOrders(RequestBodies.toJsonBody(params)).enqueue(new Callback<CollectinListVO>() {
            @Override
            public void onResponse(Call<CollectinListVO> call, Response<CollectinListVO> response) {
                if (serial != requestSerial) {
                    return;
                }
                // Both spinners are stopped whatever the outcome, because either a refresh or a
                // load-more could have started this request.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // An HTTP error or a server-side failure leaves data and pageNumber unchanged.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        updateData(response.body().getData());

                    }
                }


            }

            @Override
            public void onFailure(Call<CollectinListVO> call, Throwable t) {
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

    /**
     * Page 1 replaces the list and refreshes the statistics header, and later pages are appended.
     * pageNumber advances only after a non-empty page, so after an empty page the next load-more
     * asks for the same page again.
     */
    private void updateData(CollectinListVO.DataBean dataBean) {
        if (pageNumber == 1) {
            data.clear();
            // An empty or missing first page shows the empty image and hides the list.
            if (dataBean.getRetList() != null && dataBean.getRetList().size() != 0) {
                ivEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                ivEmpty.setVisibility(View.VISIBLE);
                if(recyclerview!=null)
                recyclerview.setVisibility(View.GONE);
            }
            //统计数目
            if (dataBean.getStatInfo() != null) {
                tvPkgNum.setText(String.valueOf(dataBean.getStatInfo().getTotalPkgNum()));//小包数
                tvTypeNum.setText(String.valueOf(dataBean.getStatInfo().getTotalOrderItemNum()));//品种数
                tvPartTotalNum.setText(String.valueOf(dataBean.getStatInfo().getTotalProductNum()));//配件总数
                tvTotalCPrice.setText(String.format(priceStr,twoformat.format(dataBean.getStatInfo().getTotalAmount())));//应收总额
                tvTotalPayedPrice.setText(String.format(priceStr,twoformat.format(dataBean.getStatInfo().getTotalPayAmount())));//实收总额
            }
        }
        // A null list adds nothing, but the adapter is still notified and the totals are
        // recomputed.
        if (dataBean.getRetList() != null) {
            data.addAll(dataBean.getRetList());
        }
        collectinListAdapter.notifyDataSetChanged();
        if (dataBean.getRetList()!= null && dataBean.getRetList().size() != 0) {
            pageNumber = pageNumber + 1;
        }
        // Visibility follows the accumulated list, so an empty later page does not hide rows
        // already shown.
        if(recyclerview!=null) {
            if (data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }
        }
        // Totals are recomputed because page 1 cleared any selected rows.
        totalSelectNum();
    }

    /**
     * Each posted ReceivingSuccessEvent reloads from page 1, including the ones this fragment
     * posts after its own confirmations.
     */
    @Subscribe
    public void onReceivingSuccess(ReceivingSuccessEvent event) {
        pageNumber = 1;
        recyclerview.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to the
        // destroyed fragment.
        BusProvider.getBus().unregister(this);
    }



    /**
     * Handles the filter bar taps. Clearing a garage or supplier empties its id, hides its clear
     * icon and reloads page 1. The ids ending in _r update different labels but share the same
     * garageId and supplierId fields.
     */
    @OnClick({R.id.iv_qxz_del, R.id.lly_qxz, R.id.iv_gys_del, R.id.lly_gys, R.id.iv_qxz_del_r, R.id.iv_gys_del_r, R.id.iv_wuliu_del, R.id.rl_garage_name_r, R.id.rl_supplier_name_r, R.id.rl_logistics_name, R.id.rl_logistics_date, R.id.rl_logistics_shifts, R.id.tv_check_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qxz_del://删除车行选择
                tvQxzName.setText("");
                garageId="";
                ivQxzDel.setVisibility(View.GONE);
                pageNumber = 1;
                initData();
                break;
            case R.id.iv_qxz_del_r://删除车行选择
                tvQxzNameR.setText("");
                garageId="";
                ivQxzDelR.setVisibility(View.GONE);
                pageNumber = 1;
                initData();
                break;
            case R.id.lly_qxz://选择车行
                // Query types 1 and 2 fill the check bar labels and 3 and 4 fill the query bar
                // labels; the type also decides which search endpoint is called.
                showPopuWindow(1);
                break;
            case R.id.rl_garage_name_r://选择车行
                showPopuWindow(3);
                break;
            case R.id.iv_gys_del://删除供应商选择
                tvGysName.setText("");
                supplierId="";
                pageNumber = 1;
                ivGysDel.setVisibility(View.GONE);
                initData();
                break;
            case R.id.iv_gys_del_r://删除供应商选择
                tvGysNameR.setText("");
                supplierId="";
                ivGysDelR.setVisibility(View.GONE);
                pageNumber = 1;
                initData();
                break;
            case R.id.lly_gys://选择供应商
                showPopuWindow(2);
                break;
            case R.id.rl_supplier_name_r://选择供应商
                showPopuWindow(4);
                break;
            case R.id.rl_logistics_name://物流选择
                    // The logistics button toggles. When the dropdown is open the tap closes it;
                    // when it is closed the tap fetches the company list again and opens the
                    // dropdown from the reply.
                    if(isshow) {
                        isshow = false;
                        ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                        if(popupWindow1!=null){
                            popupWindow1.dismiss();
                        }
                    }else {
                        ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_zhankai);
                        getLogisticsList();
                        isshow = true;
                    }
                break;
            case R.id.rl_logistics_shifts://物流班次选择
                // A shift can be chosen only once a company is. The shift list is fetched only
                // when empty and reused otherwise, and picking a new company clears it so the
                // shifts are refetched.
                if(!TextUtils.isEmpty(logisticsId)) {
                    if(isShowShifts) {
                        isShowShifts = false;
                        ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                        if(popupWindow1!=null){
                            popupWindow1.dismiss();
                        }
                    }else {
                        ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_zhankai);
                        if(wuLiuShiftslist==null||wuLiuShiftslist.size()==0){
                            getLogisticsShiftsList(logisticsId);
                        }else {
                            showPopuWindowShift();
                        }
                        isShowShifts = true;
                    }
                }else {
                    showToast("");
                }
                break;
            case R.id.rl_logistics_date://物流日期选择
                // The picked date is written as year-month-day with the month made 1-based
                // (monthOfYear 2 becomes 3) and parsed back with DateUtil.dateFormat into epoch
                // milliseconds. If parsing throws, the text still shows but logisticsDate keeps
                // its old value and no reload happens.
                new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String time=year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
                        tvWuliuDate.setText(time);
                        try {
                            logisticsDate=DateUtil.dateFormat.parse(tvWuliuDate.getText().toString()).getTime();
                            // refresh goes through onRefresh, so the new date filter applies from
                            // page 1.
                            recyclerview.refresh();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_check_collect:
                // Flips the view's selected state, which initData reads on every request, and then
                // reloads through the refresh path.
                tvCheckCollect.setSelected(!tvCheckCollect.isSelected());
                recyclerview.refresh();
                break;
        }
    }

    /**
     * Rebuilds wuLiulist with a placeholder at index 0 followed by the server's companies, then
     * opens the dropdown. A failure with a message shows that message, other failed replies show a
     * toast, and network failures are silent.
     */
    private void getLogisticsList(){
        receivingApi.findFirmByAdminId(searchText).enqueue(new Callback<PopuwindowQXZVO>() {
            @Override
            public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                if(response.isSuccessful()&&response.body().isSuccess()){
                    wuLiulist.clear();
                    PopuwindowQXZVO.DataBean.ListBean listBean=new PopuwindowQXZVO.DataBean.ListBean();
                    listBean.setName("");
                    wuLiulist.add(listBean);
                    wuLiulist.addAll(response.body().getData().getList());
                    showPopuWindow();
                }else if(response.body()!=null&&response.body().getMsg()!=null){
                    showToast(response.body().getMsg());
                }else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the shift list for the given company, whose id is passed as firmSn, and opens the
     * shift dropdown. A failure with a non-empty message is toasted; other failures are silent.
     */
    private void getLogisticsShiftsList(String firmSn){
        requestEnqueue(receivingApi.getVehicleSchedules(firmSn), new ApiCallback<CollectinLogisticsShiftsVO>() {
            @Override
            public void onResponse(Call<CollectinLogisticsShiftsVO> call, Response<CollectinLogisticsShiftsVO> response) {
                if(response.isSuccessful()&&response.body().isSuccess()) {
                    wuLiuShiftslist.clear();
                    wuLiuShiftslist.addAll(response.body().getData().getRetList());
                    showPopuWindowShift();
                }else if(response.body()!=null&&!TextUtils.isEmpty(response.body().getMsg())){
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<CollectinLogisticsShiftsVO> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new company dropdown over wuLiulist on each call and anchors it under the check
     * bar.
     */
    private void showPopuWindow(){
        View contentView=LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_service,null);
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(contentView);
        popupWindow1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView=(ListView)contentView.findViewById(R.id.popuwindow_listview);
        // The backdrop view in the popup layout closes the dropdown when tapped.
        View view=contentView.findViewById(R.id.pupuwin_view);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
                popupWindow1=null;
            }
        });
        CommonAdapter commonAdapter=new CommonAdapter<PopuwindowQXZVO.DataBean.ListBean>(getActivity(),wuLiulist, R.layout.item_popuwindow_collectin) {
            @Override
            public void convert(Viewholder holder, PopuwindowQXZVO.DataBean.ListBean item) {
                holder.setText(R.id.name,item.getName());
            }
        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Picking a company sets logisticsId (empty for index 0) and clears the chosen shift
            // and the cached shift list, so the next shift open refetches for this company. It
            // also restores the shift button background and reloads page 1.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvWuliuName.setText(wuLiulist.get(i).getName());
                if(i==0){
                    logisticsId="";
                }else {
                    logisticsId=wuLiulist.get(i).getId()+"";
                }
                ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                tvWuliuShift.setText("");
                wuliuShiftSn="";
                pageNumber=1;
                initData();
                popupWindow1.dismiss();
                popupWindow1=null;
                if(wuLiuShiftslist!=null){
                    wuLiuShiftslist.clear();
                }
                rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.f5f5f5_radius_15dp));

            }
        });
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.showAsDropDown(llyCheck);
        // Every dismissal, including outside taps and item picks, resets the arrow icon and isshow
        // so the next tap opens the dropdown again.
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                isshow=false;
            }
        });
    }

    private void showPopuWindow(final int queryType){
        //queryType 1、3车行 2、4供应商
        // A popup closed by an outside tap is kept for reopening, but only for the same filter
        if(popupWindow==null||popupQueryType!=queryType) {
            popupQueryType=queryType;
            listBean.clear();
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_collectin_select_qxz, null);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listView=(ListView)contentView.findViewById(R.id.popuwindow_list);
            // Captured by the adapter and listeners below, which read its text when they run.
            EditText editText= (EditText) contentView.findViewById(R.id.ed_content);
            if(queryType==1||queryType==3){
                editText.setHint("");
            }else {
                editText.setHint("");
            }
            TextView cancle=(TextView)contentView.findViewById(R.id.tv_cancle);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    popupWindow=null;
                    listBean.clear();
                }
            });
            contentView.findViewById(R.id.popu_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    popupWindow=null;
                    listBean.clear();
                }
            });
            // When search text is present, each occurrence of it in the item name is wrapped in a
            // font color tag and the name is rendered with Html.fromHtml; otherwise the plain name
            // is shown.
            commonAdapter = new CommonAdapter<PopuwindowQXZVO.DataBean.ListBean>(getActivity(), listBean, R.layout.item_popuwindow_collectin) {
                @Override
                public void convert(Viewholder holder, PopuwindowQXZVO.DataBean.ListBean item) {
                    if(item!=null){
                        String name=item.getName();
                        String text=editText.getText().toString().trim();
                        TextView textView=(TextView)holder.getView(R.id.name);
                        if(!TextUtils.isEmpty(text)){
                            // String.replace matches case-sensitively, so a name is highlighted
                            // only where the text appears exactly as typed.
                            name=name.replace(text,"<font color='#ff6414'>"+text+"</font>");
                            textView.setText(Html.fromHtml(name));
                            return;
                        }
                        textView.setText(item.getName());
                    }
                }
            };
            listView.setAdapter(commonAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Types 1 and 3 both set garageId, and types 2 and 4 both set supplierId; they
                    // differ only in which name label and clear icon they update.
                    if(queryType==1){
                        tvQxzName.setText(listBean.get(i).getName());
                        ivQxzDel.setVisibility(View.VISIBLE);
                        garageId= listBean.get(i).getId()+"";
                    }else if(queryType==2){
                        tvGysName.setText(listBean.get(i).getName());
                        ivGysDel.setVisibility(View.VISIBLE);
                        supplierId=listBean.get(i).getId()+"";
                    }else if(queryType==3){
                        tvQxzNameR.setText(listBean.get(i).getName());
                        ivQxzDelR.setVisibility(View.VISIBLE);
                        garageId= listBean.get(i).getId()+"";
                    }else if(queryType==4){
                        tvGysNameR.setText(listBean.get(i).getName());
                        ivGysDelR.setVisibility(View.VISIBLE);
                        supplierId=listBean.get(i).getId()+"";
                    }
                    // After a pick the list reloads from page 1, the search and results are reset
                    // and the popup reference is dropped, so the next open builds a new popup.
                    pageNumber = 1;
                    initData();
                    editText.setText("");
                    listBean.clear();
                    commonAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                    popupWindow=null;
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every change that leaves non-empty text starts a new search. getGysList and
                    // getQxzList drop replies whose query no longer matches searchText, so only
                    // the latest text fills the list.
                    searchText=charSequence.toString();
                    if(!TextUtils.isEmpty(searchText)) {
                        listBean.clear();
                        if (queryType == 1) {
                            getQxzList();
                        } else if (queryType == 2) {
                            getGysList();
                        }else if (queryType == 3) {
                            getQxzList();
                        }else if (queryType == 4) {
                            getGysList();
                        }
                    }else {
                        // Empty text, including the reset done after a pick, only clears the
                        // results.
                        listBean.clear();
                        commonAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            popupWindow.setOutsideTouchable(true);
            // Focusable lets the EditText inside the popup take keyboard input.
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(viewTop);
        }else {
            popupWindow.showAsDropDown(viewTop);
        }
        // Toggles the soft keyboard each time the popup is shown, for typing in the search field.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Searches suppliers by searchText and captures the query first, so a reply for an older query
     * is dropped, e.g. typing a then ab sends two requests, and the reply for a is ignored once
     * searchText is ab.
     */
    private void getGysList(){
        final String query = searchText;
        receivingApi.findShippingSupplierByName(searchText).enqueue(new Callback<PopuwindowQXZVO>() {
            @Override
            public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                if (!query.equals(searchText)) return;
                if(response.isSuccessful()&&response.body().isSuccess()){
                    listBean.clear();
                    listBean.addAll(response.body().getData().getList());
                    commonAdapter.notifyDataSetChanged();
                }else if(response.body()!=null&&response.body().getMsg()!=null){
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }

    /**
     * Same flow as getGysList, against the garage search endpoint, writing into the same listBean
     * and commonAdapter.
     */
    private void getQxzList(){
        final String query = searchText;
        receivingApi.findShippingMemberByName(searchText).enqueue(new Callback<PopuwindowQXZVO>() {
            @Override
            public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                if (!query.equals(searchText)) return;
                if(response.isSuccessful()&&response.body().isSuccess()){
                    listBean.clear();
                    listBean.addAll(response.body().getData().getList());
                    commonAdapter.notifyDataSetChanged();
                }else if(response.body()!=null&&response.body().getMsg()!=null){
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new shift dropdown over wuLiuShiftslist under the check bar and highlights the
     * shift button while it is open.
     */
    private void showPopuWindowShift(){
        rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.fff3ed_radius_15dp));
        View contentView=LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_service,null);
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(contentView);
        popupWindow1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView=(ListView)contentView.findViewById(R.id.popuwindow_listview);
        View view=contentView.findViewById(R.id.pupuwin_view);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
                popupWindow1=null;
            }
        });
        CommonAdapter commonAdapter=new CommonAdapter<CollectinLogisticsShiftsVO.DataBean.RetListBean>(getActivity(),wuLiuShiftslist, R.layout.item_popuwindow_collectin) {
            @Override
            public void convert(Viewholder holder, CollectinLogisticsShiftsVO.DataBean.RetListBean item) {
                // An entry shows the check icon when its isSelect flag is set, marking the current
                // shift.
                holder.setText(R.id.name,item.getFullName());
                if(item.isSelect()){
                    holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_select).setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single choice: every flag is cleared before the tapped one is set, so at most
                // one shift is marked. The tap also sets wuliuShiftSn and reloads from page 1.
                for (int j = 0; j < wuLiuShiftslist.size(); j++) {
                    if(wuLiuShiftslist.get(j).isSelect()){
                        wuLiuShiftslist.get(j).setSelect(false);
                    }
                }
                tvWuliuShift.setText(wuLiuShiftslist.get(i).getFullName());
                wuliuShiftSn=wuLiuShiftslist.get(i).getSn();
                ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                isShowShifts = false;
                pageNumber=1;
                initData();
                popupWindow1.dismiss();
                popupWindow1=null;
                wuLiuShiftslist.get(i).setSelect(!wuLiuShiftslist.get(i).isSelect());
                commonAdapter.notifyDataSetChanged();
            }
        });
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.showAsDropDown(llyCheck);
        // After dismissal the button keeps its highlighted background only while a shift is
        // chosen; otherwise it returns to the plain background.
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                isShowShifts = false;
                if(!TextUtils.isEmpty(wuliuShiftSn))
                rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.fff3ed_radius_15dp));
                else
                rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.f5f5f5_radius_15dp));
            }
        });
    }

}
