/*
 * Shows one page-by-page list of supplier orders inside a fragment, filtered by four values handed
 * in through newInstance. Creating the view wires an XRecyclerView whose pull-to-refresh and
 * load-more both call initData. initData sends the shared pageNumber and the filters through
 * OrderApi, and an accepted reply goes through updateData into the data list that the adapter
 * reads. A refresh resets pageNumber to 1 so updateData clears the list first, while load-more
 * appends. Tapping a row opens OrderNormalDetailActivity with that row's supplier order id.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.vo.OrderNormalListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderNormalListFragment extends BaseFragment {

    /**
     * Bundle keys. newInstance writes each value and onCreate reads it back, so both must use the
     * same key and type: two strings, then two longs.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private OrderNormalListAdapter orderNormalListAdapter;

    /**
     * Filled from the arguments in onCreate; they stay null and 0 when the fragment was created
     * without arguments.
     */
    private String mParam1;
    private String mParam2;
    private long mParam3;
    private long mParam4;
    private OrderApi orderApi;
    /**
     * Next page to request, starting at 1. updateData reads it to choose between replacing and
     * appending rows, and is the only place that advances it.
     */
    private int pageNumber = 1;

    /**
     * The adapter is given this same list, so rows change only by clearing or adding here and then
     * notifying the adapter.
     */
    List<OrderNormalListVO.DataBean.OrderListBean> data = new ArrayList<>();

    public OrderNormalListFragment() {
        // Required empty public constructor
    }

    public static OrderNormalListFragment newInstance(String param1, String param2, long param3, long param4) {
        OrderNormalListFragment fragment = new OrderNormalListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putLong(ARG_PARAM3, param3);
        args.putLong(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getLong(ARG_PARAM3);
            mParam4 = getArguments().getLong(ARG_PARAM4);
        }
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is created again, so binding and initUI run once
        // per fragment instance and the rows and page position survive.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_normal_list, container, false);
            ButterKnife.bind(this, view);

            initUI();

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initUI() {
        orderApi = initApi(OrderApi.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        // Clicks arrive as positions into data; the order id is sent as a string extra named
        // orderId.
        orderNormalListAdapter = new OrderNormalListAdapter(getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(), OrderNormalDetailActivity.class);
                intent.putExtra("orderId",String.valueOf(data.get(position).getSupplierOrderId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderNormalListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes updateData treat the reply as a first page
                // and clear the old rows.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        // Starts the first load through the refresh listener, so the first request is for page 1.
        recyclerview.refresh();

    }

    private void initData() {
        // Hides the empty image at the start of each load; updateData shows it again only if page
        // 1 comes back with no rows.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // If a refresh resets pageNumber to 1 while a request for page 3 is pending, the page 3
        // reply still carries requestedPage 3, fails the check and is dropped.
        final int requestedPage = pageNumber;
        // mParam1 fills the slot the result screen fills with its status filter, mParam3 and
        // mParam4 the two date slots, and mParam2 the last slot; the three text filters between
        // them are sent empty.
        orderApi.getSupplierOrderList(RequestBodies.buildVehiclePageBody(pageNumber, mParam1,
                mParam3, mParam4, "", "", "",mParam2)).enqueue(new Callback<OrderNormalListVO>() {
            @Override
            public void onResponse(Call<OrderNormalListVO> call, Response<OrderNormalListVO> response) {
                // The binding's unbind sets this field to null, so it is checked before the
                // indicators are stopped.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // An HTTP error, a body flagged unsuccessful or a reply for a page other than the
                // one now expected only stops the indicators and leaves the list as it is.
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OrderNormalListVO> call, Throwable t) {
                // A network failure leaves the rows and pageNumber unchanged, so the next pull or
                // scroll asks for the same page.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }

            }
        });
    }

    private void updateData(OrderNormalListVO.DataBean dataBean) {
        // On page 1 the old rows are removed, and an empty or missing order list swaps the list
        // for the empty image.
        if (pageNumber == 1) {
            data.clear();
            if(dataBean.getOrderList() == null || dataBean.getOrderList().size() == 0){
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview!=null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }

        }
        if (dataBean.getOrderList() != null) {
            data.addAll(dataBean.getOrderList());
        }
        orderNormalListAdapter.notifyDataSetChanged();
        // pageNumber moves on only when the page brought rows. After pages 1 and 2 return rows it
        // is 3; if page 3 comes back empty it stays 3, and the next load-more asks for page 3
        // again.
        if(dataBean!=null && dataBean.getOrderList() != null && dataBean.getOrderList().size() != 0){
            pageNumber++;
        }
    }
}
