/*
 * Shows a paged, pull-to-refresh list of ship orders for the status passed as the first argument,
 * and lets the user narrow it by garage, supplier, logistics firm, logistics date and shift, scan
 * an order code, select orders and confirm them in one request. A filter change sets pageNumber
 * back to 1 and calls initData, which sends all current filter fields as one JSON body; the reply
 * goes through updateData into the data list that CollectinListAdapter draws. Selection is kept as
 * the isSelect flag on each list item, so totalSelectNum and the submit button read it back by
 * scanning data. A successful submit posts CollectinSuccessEvent on the Otto bus, and
 * onCollectinSuccess in each registered instance reloads from page 1. Ids of scanned orders pile
 * up in selectedIds and go out with every later list request.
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
import android.text.Spanned;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.CollectinSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.ui.capture.CaptureActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.CollectinListVO;
import net.velrotia.garageserviceapp.vo.CollectinLogisticsShiftsVO;
import net.velrotia.garageserviceapp.vo.CollectinScanVO;
import net.velrotia.garageserviceapp.vo.PopuwindowQXZVO;
import net.velrotia.garageserviceapp.widget.CollectinConfirmInDialog;
import net.velrotia.garageserviceapp.widget.CollectinSubmitInDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectinListWaitFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the binding made on each onCreateView pass; onDestroyView releases it while the
     * inflated view stays cached in the view field for reuse.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_garage_name)
    RelativeLayout rlGarageName;
    @BindView(R.id.tv_qxz_name)
    TextView tvQxzName;
    @BindView(R.id.iv_qxz_del)
    ImageView ivQxzDel;
    @BindView(R.id.rl_supplier_name)
    RelativeLayout rlSupplierName;
    @BindView(R.id.tv_gys_name)
    TextView tvGysName;
    @BindView(R.id.iv_gys_del)
    ImageView ivGysDel;
    @BindView(R.id.rl_logistics_name)
    RelativeLayout rlLogisticsName;
    @BindView(R.id.tv_wuliu_name)
    TextView tvWuliuName;
    @BindView(R.id.iv_wuliu_del)
    ImageView ivWuliuDel;

    /**
     * Anchor under which the garage and supplier search popup drops down.
     */
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_capture_btn)
    ImageView ivCaptureBtn;
    @BindView(R.id.rl_capture_btn)
    RelativeLayout rlCaptureBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Anchor under which both the logistics firm popup and the shift popup drop down.
     */
    @BindView(R.id.lly_check)
    LinearLayout llyCheck;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.rel_parent)
    RelativeLayout relParent;

    @BindView(R.id.tv_cancel_select)
    TextView tvCancelSelect;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_wuliu_date)
    TextView tvWuliuDate;
    @BindView(R.id.iv_wuliu_date_del)
    ImageView ivWuliuDateDel;
    @BindView(R.id.rl_logistics_date)
    RelativeLayout rlLogisticsDate;
    @BindView(R.id.rl_logistics_shifts)
    RelativeLayout rlLogisticsShifts;
    @BindView(R.id.iv_wuliu_shift_del)
    ImageView ivWuliuShiftDel;
    @BindView(R.id.tv_wuliu_shift)
    TextView tvWuliuShift;

    /**
     * Sent as "status" in every list request; the value "Uncollected" also makes llBottom, with
     * the select count, cancel and submit controls, visible.
     */
    private String mParam1;
    private String mParam2;
    private ShipOrderApi receivingApi;
    private InputMethodManager manager;
    /**
     * Page asked for by the next list request, starting at 1. onLoadMore raises it before the call
     * and a failed or unsuccessful reply lowers it again, so a failed load of page 3 leaves it at
     * 2 and the next load-more asks for page 3 once more.
     */
    private int pageNumber = 1;
    // Counts started list requests; only the reply to the latest one is applied.
    private int requestSerial = 0;
    private CollectinListAdapter collectinListAdapter;
    /**
     * Items drawn by collectinListAdapter; it is changed in place and followed by
     * notifyDataSetChanged, and each item's isSelect flag is the only record of the user's
     * selection.
     */
    private List<CollectinListVO.DataBean.RetListBean> data = new ArrayList<>();
    private int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * True while the logistics firm popup is meant to be open; flipped by taps on
     * rl_logistics_name and set back to false by that popup's dismiss listener.
     */
    private boolean isshow = false;
    /**
     * Root view kept across onCreateView calls, so the list, its listeners and the first refresh
     * are set up only once per fragment instance.
     */
    private View view;
    /**
     * Latest text typed into the garage or supplier search box; the lookup callbacks compare their
     * own query to it to drop replies that are no longer current.
     */
    private String searchText;
    /**
     * popupWindow is the garage/supplier search popup, popupWindow1 is shared by the firm popup
     * and the shift popup, so opening one of those replaces the reference to the other.
     */
    private PopupWindow popupWindow,popupWindow1;
    /**
     * Which search popupWindow was built for: 1 for garage, 2 for supplier.
     */
    private int popupPosition;
    private ListView listView;
    /**
     * Filter ids sent in every list request, where an empty string means no filter. selectedIds is
     * only ever appended to, one "id," per successful scan.
     */
    private String garageId = "";
    private String supplierId = "";
    private String logisticsId = "";
    private String selectedIds = "";
    private boolean isShowShifts=false;//物流班次是否是展开状态
    /**
     * Taken once when the fragment is created; the date picker always opens on this day rather
     * than on the last picked one.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Adapter of the garage/supplier search popup, drawing listBean.
     */
    private CommonAdapter commonAdapter;
    /**
     * Search results shown in the garage/supplier popup; cleared when that popup is rebuilt,
     * closed, its text is emptied, or a new lookup starts.
     */
    private List<PopuwindowQXZVO.DataBean.ListBean> listBean=new ArrayList<>();
    /**
     * Firm choices for the logistics popup; getLogisticsList puts a placeholder entry at index 0,
     * and picking it clears logisticsId.
     */
    private List<PopuwindowQXZVO.DataBean.ListBean> wuLiulist=new ArrayList<>();
    /**
     * Shifts of the chosen firm, kept so reopening the shift popup does not fetch again; emptied
     * whenever a firm is picked, because shifts belong to one firm.
     */
    private List<CollectinLogisticsShiftsVO.DataBean.RetListBean> wuLiuShiftslist=new ArrayList<>();
    private List<String> selectWuliuShift=new ArrayList<>();
    /**
     * sn of the chosen shift, sent as logisticsSchedule only when non-empty.
     */
    private String wuliuShiftSn="";
    /**
     * Chosen logistics date in epoch milliseconds; 0 means none and keeps the key out of the
     * request body.
     */
    private long logisticsDate=0l;

    /**
     * Ids of the selected items, each followed by a comma, so items 5 and 9 selected give "5,9,";
     * the string is sent as built.
     */
    private String submitData;


    /**
     * Passes both values through the arguments bundle so they survive the fragment being
     * recreated, and onCreate reads them back.
     */
    public static CollectinListWaitFragment newInstance(String param1, String param2) {
        CollectinListWaitFragment fragment = new CollectinListWaitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, the whole fragment life rather than just
        // the view's, so success events are received even while no view is attached.
        BusProvider.getBus().register(this);
        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Changes the soft input mode of the whole host activity window, not only this fragment's
        // views.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The first bind inside the if is needed because initUI reads the bound views; later calls
     * skip inflation and initUI and only bind again to the cached view, so the list keeps its
     * items and scroll state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_collectin_list_wait, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires the list, its paging listener and the capture, cancel and submit buttons, then calls
     * refresh, which starts the first load of page 1 through onRefresh.
     */
    private void initUI() {
        if (TextUtils.equals("Uncollected", mParam1)) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        receivingApi = initApi(ShipOrderApi.class);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);


        // The first listener opens CollectinDetailActivity for the tapped order, passing its id as
        // a string; the second toggles that order's selection.
        collectinListAdapter = new CollectinListAdapter(mParam1, getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(), CollectinDetailActivity.class);
                intent.putExtra("collectinId", String.valueOf(data.get(position).getId()));
                intent.putExtra("from", "collectin");
                startActivity(intent);
            }
        }, new OnPositionClickListener() {
            @Override
            public void onitemclick(final int position) {
                // Selecting an order whose label list has more than one entry goes through
                // CollectinConfirmInDialog and is marked only when the dialog calls back; one
                // label or fewer marks it at once. Unselecting never asks.
                if (!data.get(position).isSelect()) {
                    if (data.get(position).getLabelList().size()>1){
                        new CollectinConfirmInDialog(getActivity(), data.get(position), new OnItemClickListener() {
                            @Override
                            public void onitemclick(int positions, int statusCode) {
                                data.get(position).setSelect(true);
                                collectinListAdapter.notifyDataSetChanged();
                                totalSelectNum();
                            }
                        } ,"","发货单包裹确认").show();
                    }else {
                        data.get(position).setSelect(true);
                        collectinListAdapter.notifyDataSetChanged();
                        totalSelectNum();
                    }
                } else {
                    data.get(position).setSelect(false);
                    collectinListAdapter.notifyDataSetChanged();
                }
                totalSelectNum();
            }
        });
        recyclerview.setAdapter(collectinListAdapter);
        // A refresh resets to page 1; a load-more raises the page before requesting, and initData
        // steps it back if that page fails.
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
        recyclerview.refresh();

        // Opens CaptureActivity with request code 400 only when CAMERA is already granted;
        // otherwise this tap only asks for the permission through the host activity and opens
        // nothing.
        rlCaptureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                                        /*判断是否有权限*/
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA)

                        != PackageManager.PERMISSION_GRANTED) {

                    // 没有权限则请求
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{
                                    Manifest.permission.CAMERA
                            },
                            MY_PERMISSIONS_REQUEST_READ_CONTACTS);

                } else {
                    /*已经有了权限，直接打开扫描*/
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 400);
                }
            }
        });

        // Clears every selection flag, then redraws the list and the count.
        tvCancelSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        data.get(i).setSelect(false);
                    }
                }
                collectinListAdapter.notifyDataSetChanged();
                totalSelectNum();
            }
        });


        // With more than one order selected, for example three, CollectinSubmitInDialog asks first
        // and submits on its callback; exactly one is submitted at once; none only shows a toast.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = 0;
                submitData = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        count++;
                        submitData = submitData + data.get(i).getId() + ",";
                    }
                }

                if (count > 0) {
                    if (count > 1) {
                        new CollectinSubmitInDialog(getActivity(), "是否对该<font color='#ff6414'>" + count + "", "", new OnItemClickListener() {
                            @Override
                            public void onitemclick(int positions, int statusCode) {

                                submitData(submitData);

                            }
                        }).show();
                    } else {
                        submitData(submitData);
                    }

                } else {
                    showToast("");
                }


            }
        });


    }

    /**
     * On a body whose isSuccess is true it posts CollectinSuccessEvent, whose handler reloads page
     * 1, so selections are replaced by the server's list instead of being cleared here. A body
     * with isSuccess false shows its message.
     */
    private void submitData(String integers) {
        requestEnqueue(receivingApi.confirmCollectin(integers), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getBus().post(new CollectinSuccessEvent());

                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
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
     * The count is rebuilt by scanning data each time. The null check covers calls made while the
     * view is unbound, for example from a list reply that arrives after onDestroyView.
     */
    private void totalSelectNum() {
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                count++;
            }
        }
        if (tvSelectNum != null) {
            tvSelectNum.setText("(" + count + "");
        }
    }

    /**
     * Only an OK result for request code 400, the scanner started in initUI, is handled, and the
     * scanned code is read from the "result_string" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 400:
                    String scanResult = data.getStringExtra("result_string");
                    getScanData(scanResult);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up the scanned code and moves the matching order to the top, inserting it when it is
     * not listed. With ids [7, 12, 20], a scan of 12 gives [12, 7, 20] and a scan of 30 gives [30,
     * 7, 12, 20]. An order that is not yet selected opens CollectinConfirmInDialog and is marked
     * only on its callback.
     */
    private void getScanData(String scanResult) {
        requestEnqueue(receivingApi.scanCollectinSn(scanResult), new ApiCallback<CollectinScanVO>() {
            @Override
            public void onResponse(Call<CollectinScanVO> call, Response<CollectinScanVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        // The list is forced visible because the scanned order is about to be in
                        // it, even if the list was empty before.
                        ivEmpty.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        // Appending the id makes every later list request send it in selectedIds
                        // as well.
                        selectedIds += response.body().getData().getShipOrder().getId() + ",";
                        int position = -1;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getId() == response.body().getData().getShipOrder().getId()) {
                                position = i;
                                break;
                            }
                        }

                        if (position == -1) {
                            data.add(0, response.body().getData().getShipOrder().getShipOrderInfo());
                        } else {
                            // The server copy replaces the listed one, so its selection flag is
                            // copied over first; without this, a scanned order that was already
                            // selected would lose its mark.
                            response.body().getData().getShipOrder().getShipOrderInfo().setSelect(data.get(position).isSelect());
                            data.remove(position);
                            data.add(0, response.body().getData().getShipOrder().getShipOrderInfo());

                        }
                        collectinListAdapter.notifyDataSetChanged();
                        recyclerview.scrollToPosition(0);
                        if (!data.get(0).isSelect()) {
                            new CollectinConfirmInDialog(getActivity(), data.get(0), new OnItemClickListener() {
                                @Override
                                public void onitemclick(int position, int statusCode) {
                                    data.get(0).setSelect(true);
                                    collectinListAdapter.notifyDataSetChanged();
                                    totalSelectNum();
                                }
                            }, response.body().getData().getShipOrder().getScanSn()).show();

                        }
                    } else {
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
     * Builds the body from the current filter state: page and status go as strings, empty filter
     * ids are still sent, and logisticsDate, a long, and logisticsSchedule are added only when
     * set.
     */
    private void initData() {
        Map body = new HashMap<>();
        body.put("pageNo", String.valueOf(pageNumber));
        body.put("status", mParam1);
        body.put("selectedIds", selectedIds);
        body.put("garageId", garageId);
        body.put("supplierId", supplierId);
        body.put("logisticsId", logisticsId);
        if (logisticsDate!=0)
            body.put("logisticsDate", logisticsDate);
        if (!TextUtils.isEmpty(wuliuShiftSn))
            body.put("logisticsSchedule", wuliuShiftSn);
        // If a filter is tapped while page 2 loads, the filter takes serial 2 and resets the page
        // to 1; the page-2 reply still carries serial 1, so it is dropped and neither appended nor
        // allowed to lower pageNumber.
        final int serial = ++requestSerial;
        receivingApi.listCollectinShipOrders(RequestBodies.toJsonBody(body)).enqueue(new Callback<CollectinListVO>() {
            @Override
            public void onResponse(Call<CollectinListVO> call, Response<CollectinListVO> response) {
                if (serial != requestSerial) {
                    return;
                }
                // The null checks cover replies that arrive after onDestroyView has unbound the
                // views.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // Only a body with isSuccess true reaches updateData; any other reply gives back a
                // load-more page so the next load-more asks for it again, while page 1 stays at 1.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                } else if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onFailure(Call<CollectinListVO> call, Throwable t) {
                if (serial != requestSerial) {
                    return;
                }
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * On page 1 the list is replaced and the empty image shows when the reply has no items; later
     * pages are appended. Any exception inside is logged and stops the steps after it.
     */
    private void updateData(CollectinListVO.DataBean dataBean) {
        try {
            if (pageNumber == 1) {
                data.clear();
                if (dataBean.getRetList() == null || dataBean.getRetList().size() == 0) {
                    if (ivEmpty != null) {
                        ivEmpty.setVisibility(View.VISIBLE);
                    }
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }

                } else {
                    if (ivEmpty != null) {
                        ivEmpty.setVisibility(View.GONE);
                    }
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
            // Visibility is decided again from the total size, since on later pages the page-1
            // branch above does not run.
            data.addAll(dataBean.getRetList());
            collectinListAdapter.notifyDataSetChanged();
            if (recyclerview != null) {
                if (data.size() != 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                }
            }
            // Server items bring their own isSelect values, so the count is recomputed after each
            // page.
            totalSelectNum();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why other methods check them for null; the
        // cached view itself is kept for the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Reloads page 1 in each registered instance after any successful submit.
     */
    @Subscribe
    public void onCollectinSuccess(CollectinSuccessEvent event) {
        pageNumber = 1;
        recyclerview.refresh();
    }

    @OnClick({R.id.iv_qxz_del, R.id.rl_garage_name, R.id.iv_gys_del, R.id.rl_supplier_name, R.id.rl_logistics_name, R.id.iv_wuliu_date_del,R.id.rl_logistics_date,R.id.rl_logistics_shifts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing a chosen garage or supplier empties its text and id, hides its delete icon
            // and reloads page 1.
            case R.id.iv_qxz_del:
                tvQxzName.setText("");
                garageId = "";
                ivQxzDel.setVisibility(View.GONE);
                pageNumber = 1;
                initData();
                break;
            case R.id.rl_garage_name:
                showPopuWindow(1);
                break;
            case R.id.iv_gys_del:
                tvGysName.setText("");
                supplierId = "";
                ivGysDel.setVisibility(View.GONE);
                pageNumber = 1;
                initData();
                break;
            case R.id.rl_supplier_name:
                showPopuWindow(2);
                break;
            // Opening fetches the firm list again on every tap and the popup appears only when
            // that reply arrives, while isshow turns true right away.
            case R.id.rl_logistics_name:
                if (isshow) {
                    isshow=false;
                    ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                    if (popupWindow1!=null){
                        popupWindow1.dismiss();
                    }
                } else {
                    ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_zhankai);
                    getLogisticsList();
                    isshow=true;
                }
                break;
            // DatePicker months are zero-based, so month index 2 is written as 3. The text is then
            // parsed with DateUtil.DATE_FORMAT; if that throws, the text stays shown but
            // logisticsDate and the list are left unchanged.
            case R.id.rl_logistics_date://日期
                new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        tvWuliuDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                        try {
                             logisticsDate= DateUtil.DATE_FORMAT.parse(tvWuliuDate.getText().toString()).getTime();
                             pageNumber = 1;
                             initData();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            // Shifts can be chosen only after a firm; the cached shift list is shown if present,
            // otherwise it is fetched and shown when the reply arrives.
            case R.id.rl_logistics_shifts:
                if (!TextUtils.isEmpty(logisticsId)){
                    if (isShowShifts){
                        isShowShifts=false;
                        ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                        if (popupWindow1!=null){
                            popupWindow1.dismiss();
                        }
                    }else{
                        ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_zhankai);
                        if (wuLiuShiftslist==null||wuLiuShiftslist.size()==0){
                            getLogisticsShiftsList(logisticsId);
                        }else {
                            showPopuWindowShift();
                        }
                        isShowShifts=true;
                    }
                }else {
                    showToast("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a search-as-you-type popup for garages (position 1) or suppliers (position 2);
     * picking a row sets that filter and reloads page 1.
     */
    private void showPopuWindow(final int position) {
        // A popup closed by an outside tap is kept for reopening, but only for the same filter
        if (popupWindow==null||popupPosition!=position){
            popupPosition=position;
            listBean.clear();
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_collectin_select_qxz, null);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(layout);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listView = (ListView) layout.findViewById(R.id.popuwindow_list);
            final EditText editText= (EditText)layout.findViewById(R.id.ed_content);
            if (position==1){
                editText.setHint("");
            }else {
                editText.setHint("");
            }
            TextView textView=(TextView)layout.findViewById(R.id.tv_cancle);
            // Both close controls discard the popup and its results, so the next open builds a
            // fresh, empty one, unlike a tap outside.
            layout.findViewById(R.id.popu_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    popupWindow=null;
                    listBean.clear();
                }
            });
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    popupWindow=null;
                    listBean.clear();
                }
            });

            // Matched text in each name is wrapped in a colored font tag and rendered with
            // Html.fromHtml; replace covers every occurrence, so "ABCAB" searched for "AB"
            // highlights both.
            commonAdapter=new CommonAdapter<PopuwindowQXZVO.DataBean.ListBean>(getActivity(),listBean,R.layout.item_popuwindow_collectin) {
                @Override
                public void convert(Viewholder holder, PopuwindowQXZVO.DataBean.ListBean listBean) {
                    if (listBean!=null){
                        String name=listBean.getName();
                        String searchText=editText.getText().toString().trim();
                        TextView textView=(TextView) holder.getView(R.id.name);
                        if (!TextUtils.isEmpty(searchText)&&name.contains(searchText)){
                            Spanned spanned = Html.fromHtml(name.replace(searchText,"<font color='#ff6414'>"+searchText+"</font>"));
                            textView.setText(spanned);
                        }else {
                            textView.setText(listBean.getName());
                        }
                    }
                }
            };
            listView.setAdapter(commonAdapter);
            // After setting the filter, the search box and results are emptied and the popup
            // discarded, so the next open starts blank.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (position == 1) {//车行/场名
                        tvQxzName.setText(listBean.get(i).getName());
                        ivQxzDel.setVisibility(View.VISIBLE);
                        garageId =String.valueOf(listBean.get(i).getId());
                    } else if (position == 2) {//供应商
                        tvGysName.setText(listBean.get(i).getName());
                        ivGysDel.setVisibility(View.VISIBLE);
                        supplierId= String.valueOf(listBean.get(i).getId());
                    }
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
                    // Each change with non-empty text starts a new lookup; emptying the box clears
                    // the results without a request.
                    searchText = charSequence.toString();
                    if (!TextUtils.isEmpty(searchText)) {
                        listBean.clear();
                        if (position == 1){//车行/场名
                            getQxzList();
                        }else if (position==2){//供应商
                            getGysList();
                        }
                    }else {
                        listBean.clear();
                        commonAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(viewTop);
        } else {
            popupWindow.showAsDropDown(viewTop);
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard every time the popup is shown, whether it was just built or
        // reused.
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * The query is captured before the call; if the box text has changed when the reply comes, the
     * reply is ignored so the results match what is typed. A body with isSuccess false shows its
     * message.
     */
    private void getQxzList() {
        final String query = searchText;
        receivingApi.findShippingGarageByName(searchText).enqueue(new Callback<PopuwindowQXZVO>() {
            @Override
            public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                if (!query.equals(searchText)) return;
                if(response.isSuccessful()&&response.body().isSuccess()){
                    listBean.clear();
                    listBean.addAll(response.body().getData().getList());
                    commonAdapter.notifyDataSetChanged();
                }else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }
    /**
     * Same flow as getQxzList, but searching suppliers.
     */
    private void getGysList() {
        final String query = searchText;
        receivingApi.findSupplierByName(searchText).enqueue(new Callback<PopuwindowQXZVO>() {
            @Override
            public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                if (!query.equals(searchText)) return;
                if(response.isSuccessful()&&response.body().isSuccess()){
                    listBean.clear();
                    listBean.addAll(response.body().getData().getList());
                    commonAdapter.notifyDataSetChanged();
                }else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }

    /**
     * 查询物流
     */
    private void getLogisticsList() {
        // Sends the current searchText and, on a body with isSuccess true, rebuilds wuLiulist with
        // the placeholder first, then opens a new firm popup.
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
                }else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }

    //获取物流班次列表
    private void getLogisticsShiftsList(String firmId){
        // On a body with isSuccess true it refills the shift cache and opens the shift popup; a
        // failure message shows only when the body has one.
        requestEnqueue(receivingApi.getVehicleSchedules(firmId), new ApiCallback<CollectinLogisticsShiftsVO>() {
            @Override
            public void onResponse(Call<CollectinLogisticsShiftsVO> call, Response<CollectinLogisticsShiftsVO> response) {
                if (response.isSuccessful()&&response.body().isSuccess()){
                    wuLiuShiftslist.clear();
                    wuLiuShiftslist.addAll(response.body().getData().getRetList());
                    showPopuWindowShift();
                }else {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg()))
                        showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<CollectinLogisticsShiftsVO> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the logistics firm popup under llyCheck. Picking row 0 clears logisticsId, and any
     * pick also clears the chosen shift and the shift cache, because they belong to the earlier
     * firm.
     */
    private void showPopuWindow(){
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_service, null);
            popupWindow1 = new PopupWindow();
            popupWindow1.setContentView(layout);
            popupWindow1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView=(ListView) layout.findViewById(R.id.popuwindow_listview);
            View pupuwin_view=layout.findViewById(R.id.pupuwin_view);
            pupuwin_view.setVisibility(View.VISIBLE);
            pupuwin_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow1.dismiss();
                    popupWindow1=null;
                }
            });
            listView.setAdapter(new CommonAdapter<PopuwindowQXZVO.DataBean.ListBean>(getActivity(),wuLiulist,R.layout.item_popuwindow_collectin) {
                @Override
                public void convert(Viewholder holder, PopuwindowQXZVO.DataBean.ListBean listBean) {
                    holder.setText(R.id.name,listBean.getName());
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    tvWuliuName.setText(wuLiulist.get(i).getName());
                    if (i==0){
                        logisticsId="";
                    }else {
                        logisticsId= String.valueOf(wuLiulist.get(i).getId());
                    }
                    ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                    tvWuliuShift.setText("");
                    wuliuShiftSn="";
                    pageNumber = 1;
                    initData();
                    popupWindow1.dismiss();
                    popupWindow1=null;
                    if (wuLiuShiftslist!=null)
                        wuLiuShiftslist.clear();
                    // Returns the shift box to its unselected background, since no shift is chosen
                    // now.
                    rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.f5f5f5_radius_15dp));
                }
            });
            popupWindow1.setOutsideTouchable(true);
            popupWindow1.showAsDropDown(llyCheck);
            // Any close, whether by pick, outside tap or pupuwin_view, resets the arrow and
            // isshow, so the next tap on rl_logistics_name opens the popup again.
            popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivWuliuDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                    isshow=false;
                }
            });
    }

    /**
     * Highlights the shift box while the popup is open; on close the dismiss listener keeps the
     * highlight only if a shift sn is set.
     */
    private void showPopuWindowShift(){
        rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.fff3ed_radius_15dp));
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_service, null);
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(layout);
        popupWindow1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView=(ListView) layout.findViewById(R.id.popuwindow_listview);
        View pupuwin_view=layout.findViewById(R.id.pupuwin_view);
        pupuwin_view.setVisibility(View.VISIBLE);
        pupuwin_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
                popupWindow1=null;
            }
        });
        final CommonAdapter commonAdapter=new CommonAdapter<CollectinLogisticsShiftsVO.DataBean.RetListBean>(getActivity(),wuLiuShiftslist,R.layout.item_popuwindow_collectin) {
            @Override
            public void convert(Viewholder holder, CollectinLogisticsShiftsVO.DataBean.RetListBean listBean) {
                holder.setText(R.id.name,listBean.getFullName());
                if (listBean.isSelect()){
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
                // Single choice: every flag is cleared before the tapped shift is handled.
                for (int m=0;m<wuLiuShiftslist.size();m++){
                    if (wuLiuShiftslist.get(m).isSelect())
                        wuLiuShiftslist.get(m).setSelect(false);
                }
                tvWuliuShift.setText(wuLiuShiftslist.get(i).getFullName());
                wuliuShiftSn=wuLiuShiftslist.get(i).getSn();
                ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                isShowShifts=false;
                pageNumber = 1;
                initData();
                popupWindow1.dismiss();
                popupWindow1=null;
                // The loop above left this flag false, so this marks the tapped shift; the cached
                // list keeps the check mark for the next time the popup opens.
                wuLiuShiftslist.get(i).setSelect(wuLiuShiftslist.get(i).isSelect()?false:true);
                commonAdapter.notifyDataSetChanged();
            }
        });
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.showAsDropDown(llyCheck);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWuliuShiftDel.setImageResource(R.mipmap.wuliu_icon_xiala);
                isShowShifts=false;
                if (!TextUtils.isEmpty(wuliuShiftSn)){
                    rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.fff3ed_radius_15dp));
                }else {
                    rlLogisticsShifts.setBackground(getResources().getDrawable(R.drawable.f5f5f5_radius_15dp));
                }
            }
        });
    }
}
