/*
 * Shows the user's garages as a paged, pull-to-refresh list fetched from OrderApi.getGarageList,
 * and opens MyGarageDetailActivity with the garage id when a row is tapped. Refresh, load-more and
 * the my/all filter tabs all set pageNumber and then call initData. The network callbacks pass a
 * reply to updateData, which fills the data list that the adapter shows. pageNumber, data and
 * latestCall are shared by the listeners, the callbacks and the adapter. initUI must run before
 * any request, because it creates orderApi and the adapter that initData and updateData use.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.MyGarageListVO;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyGarageListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyGarageListFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes the two string arguments under and onCreate reads them
     * back from.
     */
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.tv_filter_my)
    TextView tvFilterMy;
    @BindView(R.id.tv_filter_all)
    TextView tvFilterAll;
    /**
     * Read from the arguments in onCreate; mParam1 is passed to getGarageList with every page
     * request.
     */
    private String mParam1;
    private String mParam2;
    private MyGarageListAdapter myGarageListAdapter;

    private OrderApi orderApi;
    /**
     * The page for the current request, counted from 1. Refresh and tab switches reset it to 1,
     * load-more increments it, and failed or empty replies step it back.
     */
    private int pageNumber = 1;
    /**
     * The most recent call. A callback whose call is not this one answers an earlier request, so a
     * slow reply for an old tab cannot overwrite newer rows.
     */
    private Call<MyGarageListVO> latestCall;
    /**
     * The same list instance the adapter was built with, so clearing or appending here and then
     * calling notifyDataSetChanged updates the screen.
     */
    List<MyGarageListVO.DataBean> data = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Keeps the root view across onCreateView calls, so the layout is inflated, bound and
     * initialised only once for each fragment instance.
     */
    private View view;

    public MyGarageListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyGarageListFragment.
     */
    public static MyGarageListFragment newInstance(String param1, String param2) {
        MyGarageListFragment fragment = new MyGarageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the fragment's view is recreated, the cached root is returned as it is, so initUI
        // and its listeners are not set up a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_garage_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }

        return view;
    }

    private void initUI() {
        // The API and the adapter must exist before the refresh at the end of this method starts
        // initData, which uses both.
        orderApi = initApi(OrderApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        myGarageListAdapter = new MyGarageListAdapter(getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(), MyGarageDetailActivity.class);
                // The clicked position is used as an index into data, and the row's numeric id
                // goes out as a string extra.
                intent.putExtra("garageId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(myGarageListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData("", "", "", "", "", "");
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page. If that reply fails or is empty, the number is
                // stepped back: for example, 2 becomes 3 and then returns to 2, so the next
                // load-more asks for page 3 again.
                pageNumber++;
                initData("", "", "", "", "", "");
            }
        });
        // Only service-station users see the filter row, which starts with the my tab selected;
        // other users send an empty filter.
        if (LoginUtil.getisServiceStationUser()){
            llFilterLayout.setVisibility(View.VISIBLE);
            tvFilterMy.setSelected(true);
            tvFilterAll.setSelected(false);
            tvFilterMy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected does nothing. Switching tabs
                    // restarts from page 1 with the new filter.
                    if (!tvFilterMy.isSelected()){
                        tvFilterMy.setSelected(true);
                        tvFilterAll.setSelected(false);
                        pageNumber = 1;
                        initData("", "", "", "", "", "");
                    }
                }
            });
            tvFilterAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the my tab: it selects all and reloads from page 1 only when all
                    // was not already selected.
                    if (!tvFilterAll.isSelected()){
                        tvFilterMy.setSelected(false);
                        tvFilterAll.setSelected(true);
                        pageNumber = 1;
                        initData("", "", "", "", "", "");
                    }
                }
            });
        }else {
            llFilterLayout.setVisibility(View.GONE);
        }
        // Starts the first load through the refresh listener above, which resets the page to 1.
        recyclerview.refresh();
    }

    private void initData(String name, String chargeUpUser, String minOrderNum, String maxOrderNum, String minOrderAmount, String maxOrderAmount) {
        // Page 1 empties the list before the request is sent, so a refresh or tab switch does not
        // keep showing the previous query's rows while it waits.
        if (pageNumber == 1){
            data.clear();
            myGarageListAdapter.notifyDataSetChanged();
        }
        // The filter becomes my or all from whichever tab is selected. It stays empty for other
        // users, or if neither tab is selected.
        String filter = "";
        if (LoginUtil.getisServiceStationUser()){
            if (tvFilterMy.isSelected()) filter = "my";
            else if (tvFilterAll.isSelected()) filter = "all";
        }
        // Every caller in this class passes empty strings for the six search arguments. The call
        // is stored before it is enqueued so that both callbacks can compare against it.
        latestCall = orderApi.getGarageList(pageNumber, name, chargeUpUser, minOrderNum, maxOrderNum, minOrderAmount, maxOrderAmount, mParam1, filter);
        latestCall.enqueue(new Callback<MyGarageListVO>() {
            @Override
            public void onResponse(Call<MyGarageListVO> call, Response<MyGarageListVO> response) {
                // Both spinners are stopped on success and on failure. A failure leaves the rows
                // as they were and steps the page number back.
                if (call != latestCall) return;
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                if (response.isSuccessful() && response.body().isSuccess()){
                    updateData(response.body());
                } else {
                    pageNumber--;
                }
            }

            @Override
            public void onFailure(Call<MyGarageListVO> call, Throwable t) {
                // Same stale-call check as in onResponse; a network error then undoes the page
                // increment.
                if (call != latestCall) return;
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                pageNumber--;
            }
        });
    }

    private void updateData(MyGarageListVO body) {
        // Only the first page decides between showing the empty image and the list; an empty later
        // page leaves the rows already shown.
        if(pageNumber == 1){
            data.clear();
            if (body.getData() == null || body.getData().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if(recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            } else {
                ivEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        }

        // Rows are appended even on page 1, after the clear above, so the list holds pages 1 to n
        // in order.
        if (body.getData() != null) data.addAll(body.getData());
        myGarageListAdapter.notifyDataSetChanged();

        // An empty page undoes the load-more increment, so that page is requested again on the
        // next load-more.
        if (body == null || body.getData() == null || body.getData().size() == 0) {
            pageNumber--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
