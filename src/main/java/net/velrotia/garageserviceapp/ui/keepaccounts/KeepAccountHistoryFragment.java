/*
 * Shows a searchable, paged list of account history entries filtered by a status string passed as
 * the first fragment argument. Pull-to-refresh, edits to the name field and the
 * HangupQuoteEditEvent from the bus all restart at page 1. Load-more asks for the next page.
 * initData builds each request from the current page, the name field and the status. It cancels
 * any request still in flight so that only the newest response changes the shared list. Failed or
 * rejected pages above 1 roll the page counter back, so the same page is asked for again next
 * time. Tapping a row opens the detail screen for that row's garage id.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.HangupQuoteEditEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.vo.KeepAccountHistoryVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeepAccountHistoryFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * One-based page index for the next request. It is set to 1 on refresh, on a search edit and
     * on the bus event. Load-more raises it, and a failed page above 1 lowers it again.
     */
    private int pageNumber = 1;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private KeepAccountApi guaZhangApi;
    private String mParam1;
    private String mParam2;
    @BindView(R.id.tv_qxz_name)
    EditText tvQxzName;

    private View view;
    private KeepAccountHistoryAdapter adapter;
    /**
     * Backing list handed to the adapter in initUI. This code changes it in place and then calls
     * notifyDataSetChanged, so the list must stay the same object.
     */
    private List<KeepAccountHistoryVO.DataBean.RetListBean> listBeans = new ArrayList<>();
    /**
     * Request still in flight, if any. initData cancels it before sending a new one, so a slow
     * older response cannot overwrite newer results.
     */
    private Call<KeepAccountHistoryVO> currentCall;


    public KeepAccountHistoryFragment() {
        // Required empty public constructor
    }


    /**
     * param1 is sent as the "status" field of every list request, and param2 is only stored.
     */
    public static KeepAccountHistoryFragment newInstance(String param1, String param2) {
        KeepAccountHistoryFragment fragment = new KeepAccountHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so HangupQuoteEditEvent reaches onHangupQuoteEdit; it is unregistered in
        // onDestroy.
        BusProvider.getBus().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so a second onCreateView returns the same view. Views are
        // not rebound and the adapter and paging state are not rebuilt.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_keep_account_history, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }


    /**
     * guaZhangApi must be set before recyclerview.refresh() at the end, because loading goes
     * through initData, which uses it.
     */
    private void initUI() {
        //获取api
        guaZhangApi = initApi(KeepAccountApi.class);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        adapter = new KeepAccountHistoryAdapter(getActivity(), listBeans);
        adapter.setOnItemClick(new KeepAccountHistoryAdapter.OnItemClick() {
            @Override
            public void onItemClick(KeepAccountHistoryVO.DataBean.RetListBean retListBean) {
                Intent intent = new Intent(getActivity(), KeepAccountHistoryDetailsActivity.class);
                // The detail screen receives the garage id as a String extra, not a number.
                intent.putExtra("garageId", String.valueOf(retListBean.getGarageId()));
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);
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
        // Starts the refresh path, so the first page is loaded through the onRefresh listener set
        // above.
        recyclerview.refresh();
        tvQxzName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts at page 1 with the new name. Typing "ab" sends two requests,
                // and the first is cancelled by the second.
                pageNumber = 1;
                initData();
            }
        });

    }

    /**
     * On page 1 the list is emptied at once, so old rows vanish while the new request runs. The
     * request body carries pageNumber, memberName taken from the text field, and status taken from
     * mParam1.
     */
    private void initData() {
        if (pageNumber == 1) {
            if (listBeans.size() != 0) {
                listBeans.clear();
                adapter.notifyDataSetChanged();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("memberName", tvQxzName.getText().toString());
        map.put("status", mParam1);
        // The page is captured because pageNumber can change, through a new search or load-more,
        // before this response arrives.
        final int requestPage = pageNumber;

        if (currentCall != null) {
            currentCall.cancel();
        }
        currentCall = guaZhangApi.getHangUpGarageList(RequestBodies.toJsonBody(map));
        currentCall.enqueue(new Callback<KeepAccountHistoryVO>() {
            @Override
            public void onResponse(Call<KeepAccountHistoryVO> call, Response<KeepAccountHistoryVO> response) {
                // Results are appended only when both the HTTP call and the body's own success
                // flag pass.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The page is the one this request was sent for. This
                    // clear keeps overlapping page-1 requests from stacking their results.
                    if (requestPage == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(response.body().getData().getRetList());
                    adapter.notifyDataSetChanged();
                } else if (requestPage > 1) {
                    pageNumber = requestPage - 1;
                }
                //停止刷新或上拉加载
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<KeepAccountHistoryVO> call, Throwable t) {
                // A cancelled call has been replaced by a newer request. Returning here leaves
                // pageNumber and the loading indicators to that newer request.
                if (call.isCanceled()) {
                    return;
                }
                if (requestPage > 1) {
                    pageNumber = requestPage - 1;
                }
                //停止刷新或上拉加载
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Balances the register call in onCreate, so the bus stops delivering events to a
        // destroyed fragment.
        BusProvider.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onHangupQuoteEdit(HangupQuoteEditEvent event) {
        // An edit elsewhere makes the list stale, so it is reloaded from the first page through
        // the refresh path.
        pageNumber = 1;
        recyclerview.refresh();
    }
}
