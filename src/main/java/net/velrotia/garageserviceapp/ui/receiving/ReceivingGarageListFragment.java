/*
 * Lists undelivered orders grouped per garage for the status given as the first argument. initData
 * loads them with an optional garage filter, and the list reloads on pull-to-refresh, on a
 * ReceivingSuccessEvent from the bus, and whenever the filter changes. Tapping the sort icon
 * toggles edit mode: while it is on, rows of view type 2 start a drag that reorders data in place,
 * and switching it off sends the resulting garage order through saveOrder. The filter popup
 * searches by typed name through findShippingMemberByName and stores the chosen entry's id in
 * garageId, which initData sends. A scan from CaptureActivity (request 400) looks up the parcel
 * and opens its garage's delivery screen.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnRecyclerItemClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.ui.capture.CaptureActivity;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.CollectinScanVO;
import net.velrotia.garageserviceapp.vo.PopuwindowQXZVO;
import net.velrotia.garageserviceapp.vo.ReceivingGarageListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 待配送: undelivered orders grouped per garage. A row opens that garage's delivery screen; the sort
 * icon switches to drag mode and, when switched off, saves the delivery order.
 */
public class ReceivingGarageListFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_qxz_name)
    TextView tvQxzName;
    @BindView(R.id.iv_qxz_del)
    ImageView ivQxzDel;
    @BindView(R.id.lly_qxz)
    LinearLayout llyQxz;
    @BindView(R.id.tv_garage_num)
    TextView tvGarageNum;
    @BindView(R.id.iv_set_sort)
    ImageView ivSetSort;
    @BindView(R.id.ll_garage_list)
    RecyclerView llGarageList;
    @BindView(R.id.tv_pkg_num)
    TextView tvPkgNum;
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;
    @BindView(R.id.tv_part_total_num)
    TextView tvPartTotalNum;
    @BindView(R.id.tv_total_c_price)
    TextView tvTotalCPrice;
    @BindView(R.id.tv_total_payed_price)
    TextView tvTotalPayedPrice;
    @BindView(R.id.ll_statistics_num)
    LinearLayout llStatisticsNum;
    @BindView(R.id.iv_capture_btn)
    ImageView ivCaptureBtn;
    @BindView(R.id.rl_capture_btn)
    RelativeLayout rlCaptureBtn;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The root view is kept across onCreateView calls, so inflating, binding and initUI run once
     * per fragment instance.
     */
    private View view;
    /**
     * The status string, sent as "status" by initData and also handed to the adapter.
     */
    private String mParam1;
    private ShipOrderApi receivingApi;
    private ReceivingGarageListAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * True while the sort icon is selected; it decides whether row clicks open details or start
     * drags.
     */
    private boolean isEditing;
    /**
     * Shared with the adapter and reordered in place by drags, so saveOrder reads the order
     * currently on screen.
     */
    private List<ReceivingGarageListVO.DataBean.RetListBean> data = new ArrayList<>();
    /**
     * An empty string when no filter is chosen; a pick in the popup sets it and the delete icon
     * resets it.
     */
    private String garageId = "";
    private PopupWindow popupWindow;
    /**
     * Backing list of the popup adapter; it is cleared on each popup opening and on each
     * keystroke.
     */
    private List<PopuwindowQXZVO.DataBean.ListBean> listBean = new ArrayList<>();

    /**
     * Both strings travel in the argument bundle so they survive fragment recreation; onCreate
     * reads back the first.
     */
    public static ReceivingGarageListFragment newInstance(String param1, String param2) {
        ReceivingGarageListFragment fragment = new ReceivingGarageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so reload events reach the fragment for
        // its whole lifetime.
        BusProvider.getBus().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_receiving_garage_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }

    private void initUI() {
        // as in ReceivingListFragment, the statistics row is not shown for UnDeliveried
        llStatisticsNum.setVisibility(View.GONE);
        receivingApi = initApi(ShipOrderApi.class);
        llGarageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReceivingGarageListAdapter(mParam1, getActivity(), data, new OnRecyclerItemClickListener() {
            @Override
            public void onitemclick(int position, RecyclerView.ViewHolder holder, int viewType) {
                // Rows of viewType 1 open details only outside edit mode, and rows of viewType 2
                // start a drag only inside it; any other combination is ignored.
                if (viewType == 1 && !isEditing) {
                    Intent intent = new Intent(getActivity(), ReceivingGarageDetailActivity.class);
                    intent.putExtra("garageId", String.valueOf(data.get(position).getGarageId()));
                    startActivity(intent);
                } else if (viewType == 2 && isEditing) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        llGarageList.setAdapter(adapter);
        // Allows vertical drags only and no swipe directions, so onSwiped never fires.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Called once per row crossed. Dragging A from position 0 to 2 over [A,B,C] swaps
                // 0 and 1, then 1 and 2, leaving [B,C,A].
                Collections.swap(data, from.getAdapterPosition(), to.getAdapterPosition());
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // rows keep the position they were bound with, so rebind them after a move
                adapter.notifyDataSetChanged();
            }
        });
        itemTouchHelper.attachToRecyclerView(llGarageList);
        ivSetSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs before the flag flips, so it happens only when leaving edit mode;
                // entering edit mode sends nothing.
                if (isEditing) saveOrder();
                isEditing = !isEditing;
                ivSetSort.setSelected(isEditing);
                adapter.editSet(isEditing);
                adapter.notifyDataSetChanged();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        rlCaptureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the camera grant, the tap only requests it with request code 1; the
                // scanner opens on a tap made after the grant.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // Request code 400 is the one that onActivityResult matches for scan results.
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 400);
                }
            }
        });
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", mParam1);
        params.put("garageId", garageId);
        receivingApi.listUndeliveredGroups(RequestBodies.toJsonBody(params)).enqueue(new Callback<ReceivingGarageListVO>() {
            @Override
            public void onResponse(Call<ReceivingGarageListVO> call, Response<ReceivingGarageListVO> response) {
                if (swipeRefreshLayout == null) return;
                // The spinner stops whether or not the reply succeeded.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // A null retList still clears the list, leaving no rows and the text 共0家;
                    // three garages show 共3家.
                    data.clear();
                    if (response.body().getData().getRetList() != null) {
                        data.addAll(response.body().getData().getRetList());
                    }
                    adapter.notifyDataSetChanged();
                    tvGarageNum.setText("共" + data.size() + "家");
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ReceivingGarageListVO> call, Throwable t) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void saveOrder() {
        // Ids are joined with a trailing comma, so garages 12 then 7 give "12,7,", and an empty
        // list sends an empty string.
        StringBuilder garageIds = new StringBuilder();
        for (ReceivingGarageListVO.DataBean.RetListBean bean : data) {
            garageIds.append(bean.getGarageId()).append(",");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("garageIds", garageIds.toString());
        requestEnqueue(receivingApi.setUndeliveredGroupOrder(RequestBodies.toJsonBody(params)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Only a successful HTTP reply produces a toast here: the saved notice or the
                // server's message.
                if (response.isSuccessful()) {
                    showToast(response.body().isSuccess() ? "排序已保存" : response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("排序保存失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            // The scanned text comes from CaptureActivity's result_string extra and is sent with a
            // fixed second argument of "1".
            requestEnqueue(receivingApi.scanReceivingSn(intent.getStringExtra("result_string"), "1"), new ApiCallback<CollectinScanVO>() {
                @Override
                public void onResponse(Call<CollectinScanVO> call, Response<CollectinScanVO> response) {
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        // a scanned parcel opens the delivery screen of its garage
                        Intent detail = new Intent(getActivity(), ReceivingGarageDetailActivity.class);
                        detail.putExtra("garageId", String.valueOf(response.body().getData().getShipOrder().getShipOrderInfo().getGarageId()));
                        startActivity(detail);
                    } else if (response.body() != null) {
                        showToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<CollectinScanVO> call, Throwable t) {
                }
            });
        }
    }

    @Subscribe
    public void onReceivingSuccess(ReceivingSuccessEvent event) {
        // Reloads with the current status and filter whenever a ReceivingSuccessEvent is posted on
        // the bus.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @OnClick({R.id.iv_qxz_del, R.id.lly_qxz})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_qxz_del:
                // Clearing the filter hides the delete icon and reloads the list with an empty
                // garageId.
                tvQxzName.setText("");
                garageId = "";
                ivQxzDel.setVisibility(View.GONE);
                initData();
                break;
            case R.id.lly_qxz:
                showGaragePopup();
                break;
        }
    }

    /** Garage filter: type a name, pick one of the matches. */
    private void showGaragePopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_collectin_select_qxz, null);
        // A new focusable popup is built on each opening, and its list starts empty until the user
        // types.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listBean.clear();
        final CommonAdapter<PopuwindowQXZVO.DataBean.ListBean> commonAdapter = new CommonAdapter<PopuwindowQXZVO.DataBean.ListBean>(getActivity(), listBean, R.layout.item_popuwindow_collectin) {
            @Override
            public void convert(Viewholder holder, PopuwindowQXZVO.DataBean.ListBean item) {
                holder.setText(R.id.name, item.getName());
            }
        };
        ListView listView = (ListView) contentView.findViewById(R.id.popuwindow_list);
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int i, long l) {
                tvQxzName.setText(listBean.get(i).getName());
                ivQxzDel.setVisibility(View.VISIBLE);
                // The picked entry's id becomes the filter for the initData call below.
                garageId = String.valueOf(listBean.get(i).getId());
                popupWindow.dismiss();
                initData();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(close);
        // The cancel text and popu_view share the same listener, and both simply dismiss the
        // popup.
        contentView.findViewById(R.id.popu_view).setOnClickListener(close);
        final EditText edContent = (EditText) contentView.findViewById(R.id.ed_content);
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke empties the list at once; an empty field stops here and sends no
                // request.
                listBean.clear();
                commonAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(s)) return;
                final String query = s.toString();
                receivingApi.findShippingMemberByName(query).enqueue(new Callback<PopuwindowQXZVO>() {
                    @Override
                    public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                        // Replies for text no longer in the box are dropped. After typing "ab" and
                        // then "abc", a late reply for "ab" is discarded, so the list matches the
                        // current text.
                        if (!query.equals(edContent.getText().toString())) return;
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            listBean.clear();
                            listBean.addAll(response.body().getData().getList());
                            commonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        popupWindow.setOutsideTouchable(true);
        // Shown just below viewTop; touches outside it close it.
        popupWindow.showAsDropDown(viewTop);
    }
}
