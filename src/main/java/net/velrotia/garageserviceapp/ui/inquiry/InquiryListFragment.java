/*
 * Shows one filtered, paged list of inquiries inside a fragment, using InquiryListAdapter for the
 * rows. Filters arrive through the newInstance arguments, are read in onCreate and go into every
 * page request built by RequestBodies.buildFilteredPageBody. Pull-to-refresh resets pageNumber to
 * 1, and load-more asks for pageNumber as it stands. Each accepted reply goes through updateData,
 * which replaces or extends the shared data list and advances the page. When the first filter
 * equals unOrdered, every accepted page also posts an UnOrderNumEvent on the shared bus.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import net.velrotia.garageserviceapp.api.InquiryApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.UnOrderNumEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.vo.InquiryListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged inquiry list.
 * Use the {@link InquiryListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InquiryListFragment extends BaseFragment {
    /**
     * Bundle keys for the four newInstance values. onCreate reads them back with the same keys and
     * the matching getter types.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private View view;
    private InquiryApi inquiryApi;

    private InquiryListAdapter inquiryListAdapter;

    /**
     * Next page to request, starting at 1. It advances only after a non-empty page is accepted.
     */
    private int pageNumber = 1;
    /**
     * Owned here and handed to the adapter by reference, so every change must be followed by a
     * notify call on the adapter.
     */
    private List<InquiryListVO.DataBean.EnquiryListBean> data = new ArrayList<>();

    /**
     * mParam1 to mParam4 go into the request in the slots where InquiryResultActivity passes
     * status, stationUserId, beginDate and endDate.
     */
    private String mParam1;
    private String mParam2;
    private long mParam3;
    private long mParam4;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    Unbinder unbinder;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @param param4 Parameter 4.
     * @return A new instance of fragment InquiryListFragment.
     */
    public static InquiryListFragment newInstance(String param1, String param2, long param3, long param4) {
        InquiryListFragment fragment = new InquiryListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The two longs are stored with putLong, so onCreate must read them with getLong.
        args.putLong(ARG_PARAM3, param3);
        args.putLong(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the filters keep their defaults: null for both strings and 0 for both
        // longs.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getLong(ARG_PARAM3);
            mParam4 = getArguments().getLong(ARG_PARAM4);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_inquiry_list, container, false);
            ButterKnife.bind(this, view);
            initUI();

        }
        return view;
    }

    private void initUI() {
        // initApi comes from BaseFragment. The API object must exist before refresh below sends
        // the first request.
        inquiryApi = initApi(InquiryApi.class);

        LinearLayoutManager linearlPayout = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearlPayout);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        // The click handler reads from the same data list the adapter shows, so the position maps
        // to the tapped record. The detail screen receives its id as a string extra named
        // inquiryId.
        inquiryListAdapter = new InquiryListAdapter(getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int postion) {
                Intent intent = new Intent(getActivity(), InquiryDetailActivity.class);
                intent.putExtra("inquiryId", String.valueOf(data.get(postion).getId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(inquiryListAdapter);
        // The listener must be set before refresh below, because that first load reaches initData
        // only through onRefresh.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps pageNumber as it is, since updateData has already moved it past
                // the last accepted non-empty page.
                initData();
            }
        });
        // Starts the first load through onRefresh, which sets pageNumber to 1.
        recyclerview.refresh();
    }

    private void initData() {

		// Clears any empty state left by an earlier reply before the new request. updateData
		// decides visibility again when a reply is accepted.
		ivEmpty.setVisibility(View.GONE);
		recyclerview.setVisibility(View.VISIBLE);

		// Captured for matching the reply. If page 3 is in flight and a refresh sets pageNumber to
		// 1, the page 3 reply arrives with requestedPage 3 against pageNumber 1 and is ignored.
		final int requestedPage = pageNumber;
		inquiryApi.getInquiryList(RequestBodies.buildFilteredPageBody(pageNumber, mParam1, mParam3, mParam4, "", "",
				"", "", mParam2)).enqueue(new Callback<InquiryListVO>() {
            @Override
            public void onResponse(Call<InquiryListVO> call, Response<InquiryListVO> response) {
				if (recyclerview != null) {
					// Both spinners stop whichever action started this request, and they stop
					// before the stale check, so an ignored reply still ends the loading state.
					recyclerview.loadMoreComplete();
					recyclerview.refreshComplete();
				}

				// An unsuccessful response leaves data and pageNumber untouched, so the next
				// load-more asks for the same page again. A reply for a page other than the one now
				// expected is stale and is dropped.
				if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
					updateData(response.body().getData());
				}

			}

            @Override
            public void onFailure(Call<InquiryListVO> call, Throwable t) {
                // A failed call only stops the spinners. data, pageNumber and visibility stay as
                // they were, so the next load-more retries the same page.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void updateData(InquiryListVO.DataBean dataBean) {
        // Page 1 means a refresh, so the old rows are dropped first. An empty first page shows
        // ivEmpty instead of the list.
        if (pageNumber == 1) {
            data.clear();
            if (dataBean.getEnquiryList() == null || dataBean.getEnquiryList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
        if (dataBean.getEnquiryList() != null) {
            data.addAll(dataBean.getEnquiryList());
        }
        inquiryListAdapter.notifyDataSetChanged();
        // For example, page 1 with 20 rows leaves data at 20 and pageNumber at 2. A later empty
        // page 2 adds nothing and leaves pageNumber at 2, so the next load-more asks for page 2
        // again.
        if (dataBean.getEnquiryList() != null && dataBean.getEnquiryList().size() != 0) {
            pageNumber++;
        }

        if (recyclerview != null) {
            // Visibility follows the total row count, so an empty later page does not hide rows
            // already loaded.
            if (data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }
        }
        if (TextUtils.equals("unOrdered",mParam1)){
            // getUnOrderedFlag is sent in its string form. Only a fragment whose first filter is
            // exactly unOrdered posts it.
            BusProvider.getInstance().post(new UnOrderNumEvent(String.valueOf(dataBean.getUnOrderedFlag())));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
