/*
 * Shows a paged, pull-to-refresh list of rejected orders, fetched through
 * OrderApi.getRejectOrderList with a request body built from the current page and the first launch
 * argument. initUI wires the XRecyclerView so that refresh resets the page to 1 and load-more
 * keeps the current page, and both call initData to enqueue the request. The callback stops the
 * spinners and passes a matching, successful reply to updateData, which replaces or extends the
 * shared list and advances the page. Tapping a row opens OrderRejectDetailActivity for that row's
 * id.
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
import net.velrotia.garageserviceapp.vo.OrderRejectListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link OrderRejectListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderRejectListFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Root view inflated on the first onCreateView and returned again on later calls, so binding
     * and the first load run only once.
     */
    private View view;
    private OrderApi orderApi;
    /**
     * Next page to request: starts at 1, reset to 1 by refresh, and raised by one only after a
     * page that returned items.
     */
    private int pageNumber = 1;
    /**
     * The adapter is given this same list, so updateData changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    List<OrderRejectListVO.DataBean.ListBean> data = new ArrayList<>();
    private OrderRejectListAdapter orderRejectListAdapter;
    /**
     * Read from the arguments in onCreate and sent as the second value of every request body; it
     * stays null if the fragment was built without arguments.
     */
    private String mParam1;
    private String mParam2;

    public OrderRejectListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderRejectListFragment.
     */
    public static OrderRejectListFragment newInstance(String param1, String param2) {
        OrderRejectListFragment fragment = new OrderRejectListFragment();
        // The strings go into the arguments Bundle rather than fields because the platform
        // rebuilds a fragment with the empty constructor and restores only its arguments.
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

        // When onCreateView runs again, the cached view is returned as it is, so the list keeps
        // its rows and no new request starts.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_reject_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }

        return view;
    }

    private void initUI() {
        orderApi = initApi(OrderApi.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        // The click position indexes straight into data, the same list the adapter draws from.
        orderRejectListAdapter = new OrderRejectListAdapter(getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(), OrderRejectDetailActivity.class);
                // The id is sent as a String under "orderId".
                intent.putExtra("orderId", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(orderRejectListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes updateData clear the list before adding; load-more leaves
                // pageNumber alone, since it already points past the last page that returned
                // items.
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // refresh() fires onRefresh, so the first page loads as soon as the UI is built.
        recyclerview.refresh();

    }

    private void initData() {
        // Each request starts with the list shown; updateData shows the empty image again only if
        // page 1 comes back with no items.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // The page is captured when the request is sent. For example, if a refresh resets
        // pageNumber to 1 while page 3 is still loading, the page-3 reply carries 3, fails the
        // check in onResponse and is dropped.
        final int requestedPage = pageNumber;
        // Zero is sent for both dates and empty strings for the last two values, where the result
        // activity sends the user's search values.
        Call<OrderRejectListVO> call = orderApi.getRejectOrderList(RequestBodies.buildVehicleSnPageBodyAlt(pageNumber, mParam1, 0L, 0L, "", ""));
        call.enqueue(new Callback<OrderRejectListVO>() {
            @Override
            public void onResponse(Call<OrderRejectListVO> call, Response<OrderRejectListVO> response) {

                // Both spinners are stopped whichever action started the call, and only while the
                // list view is still bound.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // On an unsuccessful response, data and pageNumber stay unchanged, so the next
                // load-more asks for the same page again. A reply for a page other than the one
                // now expected is stale and is dropped.
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OrderRejectListVO> call, Throwable t) {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // A failure is only logged; pageNumber is unchanged, so the next load-more asks
                // for the same page again.
                t.printStackTrace();
            }
        });

    }

    /**
     * Example: page 1 with 10 items clears the list, adds 10 and moves to page 2; if page 2 then
     * returns 0 items, nothing is added and pageNumber stays 2; an empty page 1 hides the list and
     * shows the empty image.
     */
    private void updateData(OrderRejectListVO.DataBean datas) {
        if (pageNumber == 1) {
            data.clear();
            if (datas.getList() == null || datas.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (datas.getList() != null) {
            data.addAll(datas.getList());
        }
        orderRejectListAdapter.notifyDataSetChanged();
        if (datas != null && datas.getList() != null && datas.getList().size() != 0) {
            pageNumber++;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
