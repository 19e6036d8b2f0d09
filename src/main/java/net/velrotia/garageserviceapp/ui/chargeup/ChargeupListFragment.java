/*
 * Shows a paged list of trade entries in a pull-to-refresh, load-more XRecyclerView and opens
 * ChargeupDetailActivity for a tapped entry. onCreateView binds the views and calls initUI, which
 * builds the adapter over the shared data list and wires refresh, load-more and the empty image to
 * initData. initData requests the page held in pageNumber through OrderApi, and a matching
 * successful response goes to updateData, which clears data on page 1, appends the page's rows and
 * advances pageNumber. onDestroyView releases the view bindings, so the callbacks check
 * recyclerview for null before touching views.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.vo.ChargeupListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChargeupListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChargeupListFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private Unbinder unbinder;
    /**
     * Next page to request, starting at 1; refresh and a tap on the empty image reset it to 1, and
     * only updateData advances it, after a page with rows.
     */
    private int pageNumber = 1;

    /**
     * Read from the arguments in onCreate; mParam1 is sent with every page request built in
     * initData.
     */
    private String mParam1;
    private String mParam2;

    public ChargeupListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChargeupListFragment.
     */
    public static ChargeupListFragment newInstance(String param1, String param2) {
        // Keeping the values in the arguments Bundle lets onCreate read them again when the system
        // recreates the fragment through the empty constructor.
        ChargeupListFragment fragment = new ChargeupListFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chargeup_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private OrderApi orderApi;
    private void initUI() {
        orderApi = initApi(OrderApi.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        // The click listener looks the entry up in data by adapter position and passes its id as a
        // string extra named id.
        chargeupListAdapter = new ChargeupListAdapter(getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(getActivity(), ChargeupDetailActivity.class);
                intent.putExtra("id", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(chargeupListAdapter);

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
        // Starts the first page-1 load through the refresh listener set above, so that listener
        // must be registered before this call.
        recyclerview.refresh();

        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber = 1;
                initData();
            }
        });
    }

    private void initData() {
        // The list is shown and the empty image hidden before each request; updateData hides the
        // list again only if page 1 comes back empty.
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // Lets the callback tell whether pageNumber moved on meanwhile: if load-more for page 3 is
        // in flight and a refresh resets pageNumber to 1, the late page-3 response has
        // requestedPage 3, not 1, and is dropped.
        final int requestedPage = pageNumber;
        orderApi.getCheckAccountList(RequestBodies.buildPageBody(pageNumber, mParam1)).enqueue(new Callback<ChargeupListVO>() {
            @Override
            public void onResponse(Call<ChargeupListVO> call, Response<ChargeupListVO> response) {
                // recyclerview is null after onDestroyView unbinds, so a response that arrives
                // after the view is gone skips all view work; both spinners are ended because one
                // callback serves refresh and load-more.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();  //上拉加载完成
                    recyclerview.refreshComplete();  //下拉加载完成
                }
                // Only a successful response for the current page, while the view exists, changes
                // the list; otherwise data and pageNumber stay as they were.
                if (recyclerview != null && requestedPage == pageNumber
                        && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ChargeupListVO> call, Throwable t) {
                // A failed request only ends the spinners; data and pageNumber keep their values,
                // so the next load asks for the same page.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();  //上拉加载完成
                    recyclerview.refreshComplete();  //下拉加载完成
                }
            }
        });
    }

    private ChargeupListAdapter chargeupListAdapter;
    /**
     * The list handed to the adapter at construction; updateData changes it in place and never
     * replaces it, then notifies the adapter.
     */
    List<ChargeupListVO.DataBean.TradeListBean> data = new ArrayList<>();

    private void updateData(ChargeupListVO.DataBean dataBean) {
        // pageNumber still holds the page just received, because initData calls this only when
        // requestedPage equals pageNumber.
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
        chargeupListAdapter.notifyDataSetChanged();
        // An empty or missing page leaves pageNumber unchanged: after page 2 returns rows
        // pageNumber becomes 3, and if page 3 returns none the next load-more asks for page 3
        // again.
        if (dataBean != null && dataBean.getTradeList() != null && dataBean.getTradeList().size() != 0) {
            pageNumber++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; a second call would throw from the unbinder.
        unbinder.unbind();
    }
}
