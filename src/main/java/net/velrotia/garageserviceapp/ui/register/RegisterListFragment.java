/*
 * Shows one paged list of garage registrations, filtered by the status passed as the first
 * argument. onCreateView inflates and binds the layout once, and initUI sets up the API, the
 * adapter and the refresh and load-more listeners. Those listeners, a tap on the empty image and a
 * RegisterSubmitEvent from the Otto bus all lead to initData, which posts a JSON request for the
 * current pageNumber. A successful reply goes to updateData, which replaces or extends the shared
 * data list. pageNumber is the shared state: reset to 1 to reload, and advanced only after a
 * non-empty page.
 */
package net.velrotia.garageserviceapp.ui.register;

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
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.GarageAcquisitionApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.RegisterSubmitEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.RegisterListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterListFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;


    private RegisterListAdapter registerListAdapter;
    private GarageAcquisitionApi registerApi;
    private String userId;
    private View view;
    /**
     * Next page to request, starting at 1; the reload paths reset it and updateData advances it.
     */
    private int pageNumber = 1;

    /**
     * The same list instance the adapter reads, so updateData mutates it in place rather than
     * replacing it.
     */
    private List<RegisterListVO.DataBean.CollectionListsBean> data = new ArrayList<>();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    Unbinder unbinder;

    public RegisterListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegisterListFragment.
     */
    public static RegisterListFragment newInstance(String param1, String param2) {
        RegisterListFragment fragment = new RegisterListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and unregistration in onDestroy.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            // ARG_PARAM1 becomes the status filter sent with every request.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so binding and initUI run only on the
        // first onCreateView, and later calls return the same view with its list state intact.
        if (view==null) {
            view = inflater.inflate(R.layout.fragment_register_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }



    private void initUI() {
        registerApi = initApi(GarageAcquisitionApi.class);
        // Read once, with an empty-string default; every request sends the value stored at this
        // moment.
        userId = (String) PreferenceUtils.getParam("userId", "");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        registerListAdapter = new RegisterListAdapter(getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int i) {
                Intent intent = new Intent(getActivity(), RegisterCreateActivity.class);
                // Opens the create screen for the tapped entry and passes its id as a string under
                // the garageId key.
                intent.putExtra("garageId", String.valueOf(data.get(i).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(registerListAdapter);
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
        // Triggers the list's refresh, which reaches initData through onRefresh above, so the
        // first page loads once the view is set up.
        recyclerview.refresh();
        // Tapping the empty image retries from page 1 without going through the list's refresh
        // indicator.
        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNumber = 1;
                initData();
            }
        });
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Search text and both dates are always sent empty from this screen; only the page and the
        // status vary.
        params.put("searchKey", "");
        params.put("startDate","");
        params.put("endDate", "");
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("status", mParam1);
        // Captured so a late reply can be recognised: if a refresh resets pageNumber from 3 to 1
        // while the page-3 request is in flight, that reply carries requestedPage 3 and the check
        // below drops it.
        final int requestedPage = pageNumber;
        registerApi.listGarageAcquisitions(RequestBodies.toJsonBody(params)).enqueue(new Callback<RegisterListVO>() {
            @Override
            public void onResponse(Call<RegisterListVO> call, Response<RegisterListVO> response) {
                // Both indicators are stopped for every reply, kept or not, so neither the refresh
                // spinner nor the load-more spinner stays running.
                if (null != recyclerview) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // Only a successful HTTP response whose body reports success, for the page still
                // current, changes the list. Anything else keeps the current rows.
                if (response.isSuccessful() && response.body().isSuccess() && requestedPage == pageNumber) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<RegisterListVO> call, Throwable t) {
                // A failed call leaves data and pageNumber untouched, so the next load-more asks
                // for the same page again.
                if (null != recyclerview) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void updateData(RegisterListVO.DataBean dataBean) {
        // Page 1 replaces the list, and only page 1 chooses between the empty image and the list;
        // an empty later page leaves the list visible.
        if (pageNumber == 1) {
            data.clear();
            if (dataBean == null || dataBean.getCollectionLists() == null || dataBean.getCollectionLists().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (null != recyclerview) {
                    recyclerview.setVisibility(View.GONE);
                }
            } else {
                ivEmpty.setVisibility(View.GONE);
                if (null != recyclerview) {
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        }
        // Appending runs for every page, so on page 1 it refills the list that was just cleared.
        if (dataBean != null && dataBean.getCollectionLists() != null) {
            data.addAll(dataBean.getCollectionLists());
        }
        // A full notify is used because the list may have been cleared and refilled in one step.
        registerListAdapter.notifyDataSetChanged();
        // pageNumber advances only after a non-empty page: a first load of 10 rows moves it to 2,
        // while an empty page 2 keeps it at 2, so a later load-more repeats that request.
        if (dataBean != null && dataBean.getCollectionLists() != null && dataBean.getCollectionLists().size() != 0) {
            pageNumber++;
        }
    }

    @Subscribe
    public void onRegisterSubmit(RegisterSubmitEvent event) {
        // A submitted registration may change any page, so the list restarts at page 1 through the
        // same refresh path.
        pageNumber = 1;
        recyclerview.refresh();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
