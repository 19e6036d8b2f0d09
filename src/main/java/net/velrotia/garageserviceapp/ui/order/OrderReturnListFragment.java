/*
 * Shows a paged list of return orders in a pull-to-refresh list, and opens the detail screen for a
 * tapped row. The refresh and load-more callbacks both go through initData, which posts pageNumber
 * and mParam1 to the return-order API. The reply reaches updateData only if pageNumber has not
 * changed since the call was sent. updateData replaces the list on page 1, appends on later pages,
 * and advances pageNumber only when a page brought items. The data list, pageNumber and the two
 * bound views are state shared by these callbacks.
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
import net.velrotia.garageserviceapp.vo.OrderReturnListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Use the {@link OrderReturnListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderReturnListFragment extends BaseFragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; mParam1 is sent with every list request in initData.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Root view kept after the first inflate, so binding and the first load happen once per
     * fragment instance.
     */
    private View view;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private OrderReturnListAdapter orderReturnListAdapter;
    private OrderApi orderApi;
    /**
     * Next page to request; starts at 1, is reset to 1 on refresh and is raised by updateData
     * after each non-empty page.
     */
    private int pageNumber = 1;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    public OrderReturnListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderReturnListFragment.
     */

    public static OrderReturnListFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than constructor parameters so they survive the system
        // recreating the fragment through the empty constructor.
        OrderReturnListFragment fragment = new OrderReturnListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without arguments keeps both params null, and that null is then sent as
        // the second request field.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_order_return_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }

    /**
     * Backing list handed to the adapter; the row click handler indexes into this same list, so
     * the shown order must match it.
     */
    List<OrderReturnListVO.DataBean.ListBean> data = new ArrayList<>();

    private void initUI() {
        orderApi = initApi(OrderApi.class);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        orderReturnListAdapter = new OrderReturnListAdapter(getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int i) {
                Intent intent = new Intent(getActivity(), OrderReturnDetailActivity.class);
                // The tapped row's id is passed as a string extra named orderId.
                intent.putExtra("orderId", String.valueOf(data.get(i).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderReturnListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1 so that updateData clears the old rows.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses the current pageNumber, which updateData already advanced after
                // the last non-empty page.
                initData();
            }
        });
        // Triggers the first load through the same refresh path as a user pull.
        recyclerview.refresh();
    }

    private void initData() {
        // Clears any earlier empty state before the request; updateData shows it again if page 1
        // comes back empty.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);

        // Captured so the callback can tell whether pageNumber moved while the call was in flight:
        // if a refresh resets it from 3 to 1, a late reply for page 3 is dropped rather than
        // appended.
        final int requestedPage = pageNumber;
        // The second body field is mParam1, the slot the search result screen fills with a status;
        // both dates are 0 and the last two strings are empty.
        orderApi.getReturnOrderList(RequestBodies.buildVehicleSnPageBody(pageNumber, mParam1, 0L, 0L, "", "")).enqueue(new Callback<OrderReturnListVO>() {
            @Override
            public void onResponse(Call<OrderReturnListVO> call, Response<OrderReturnListVO> response) {
                if (recyclerview != null) {
                    // Both spinners are stopped whichever way the load was started; the null check
                    // guards against the view field having been cleared.
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // Only a successful HTTP response whose body reports success, for the page still
                // current, changes the list; otherwise the shown items stay as they were.
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OrderReturnListVO> call, Throwable t) {
                // On a network failure only the spinners stop; pageNumber is not advanced, so the
                // next load asks for the same page again.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void updateData(OrderReturnListVO.DataBean dataBean) {
        // Page 1 replaces the list, so the old rows are dropped before adding; a null or empty
        // first page swaps the list for the empty image.
        if (pageNumber == 1) {
            data.clear();
            if (dataBean == null || dataBean.getList() == null || dataBean.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (dataBean != null && dataBean.getList() != null) {
            data.addAll(dataBean.getList());
        }
        // Called even when nothing was added, so a list cleared by an empty page 1 is redrawn
        // empty.
        orderReturnListAdapter.notifyDataSetChanged();

        // An empty later page leaves pageNumber unchanged: after pages 1 and 2 it stays at 3, and
        // each further load-more asks for page 3 again.
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() != 0) {
            pageNumber++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
