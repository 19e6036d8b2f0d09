/*
 * One tab of the approval screen. It loads pages of records from KeepAccountApi.findHangUpList,
 * filtered by its status argument, into an XRecyclerView through ApproveListAdapter.
 * Pull-to-refresh resets to page 1, and load-more moves to the next page. Each reply that has rows
 * also posts a BadgeCountEvent carrying two counts for the host activity's badges. The order is
 * newInstance storing the arguments, then onCreate reading them, then onCreateView binding views
 * and calling initUI, which starts the first load. Tapping a row opens ApproveDetailsActivity and
 * finishes the host.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BadgeCountEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.vo.ApproveDetailsVO;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link ApproveListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ApproveListFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  /**
   * Tab position "1" to "4". It is passed back as "pageIndex" so the host screen reopens on the
   * same tab.
   */
  private String mParam1;
  /**
   * Status filter sent as "status" with every request. It is empty for the tab that lists all
   * records.
   */
  private String mParam2;
  @BindView(R.id.recyclerview)
  XRecyclerView recyclerview;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  /**
   * One-based number of the page most recently requested. A failed later page moves it back by
   * one.
   */
  private int pageNumber = 1;
  private KeepAccountApi guaZhangApi;
  /**
   * Shared with the adapter. It is cleared or extended here and then followed by
   * notifyDataSetChanged.
   */
  private List<ApproveDetailsVO.DataBean.HangUpInfoListBean> listBeans = new ArrayList<>();
  private ApproveListAdapter adapter;

  public ApproveListFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment ApproveListFragment.
   */
  public static ApproveListFragment newInstance(String param1, String param2) {
    ApproveListFragment fragment = new ApproveListFragment();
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

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_approve_list, container, false);
    // Must come before initUI, which uses recyclerview.
    ButterKnife.bind(this, view);
    initUI();
    return view;
  }

  private void initUI() {
    guaZhangApi = initApi(KeepAccountApi.class);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerview.setLayoutManager(linearLayoutManager);
    recyclerview.setRefreshProgressStyle(12);
    recyclerview.setLoadingMoreProgressStyle(9);
    adapter = new ApproveListAdapter(getActivity(), listBeans);
    adapter.setOnItemClick(new ApproveListAdapter.OnItemClick() {
      @Override
      public void onItemClick(ApproveDetailsVO.DataBean.HangUpInfoListBean bean) {
        Intent intent = new Intent(getActivity(), ApproveDetailsActivity.class);
        // The id goes as a string and the date uses the same pattern as the list rows. The host
        // activity is finished once the detail screen starts.
        intent.putExtra("id", String.valueOf(bean.getId()));
        intent.putExtra("openFlag", bean.getExtend().isOpenFlag());
        intent.putExtra("memberName", bean.getMemberName());
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        intent.putExtra("date", sdr.format(new Date(bean.getCreateDate())));
        intent.putExtra("statusName", bean.getExtend().getStatusName());
        intent.putExtra("pageIndex", mParam1);
        startActivity(intent);
        getActivity().finish();
      }
    });
    recyclerview.setAdapter(adapter);
    recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // Page 1 makes the response handler clear the list before adding rows.
        pageNumber = 1;
        initData();
      }

      @Override
      public void onLoadMore() {
        // The page is advanced before the request. Failure handlers move it back.
        pageNumber++;
        initData();
      }
    });
    // Starts the first load as soon as the view is built.
    recyclerview.refresh();
  }

  private void initData() {
    Map<String, Object> map = new HashMap<>();
    map.put("pageNumber", pageNumber);
    map.put("status", mParam2);
    // Captured so the handlers can tell whether pageNumber has moved on. For example, if a refresh
    // resets it to 1 while page 3 is in flight, the page 3 reply has requestedPage 3, not 1, and
    // changes neither the list nor pageNumber.
    final int requestedPage = pageNumber;
    requestEnqueue(guaZhangApi.findHangUpList(RequestBodies.toJsonBody(map)), new ApiCallback<ApproveDetailsVO>() {
      @Override
      public void onResponse(Call<ApproveDetailsVO> call, Response<ApproveDetailsVO> response) {
        // body() is dereferenced only after isSuccessful. getHangUpInfoList() is assumed non-null
        // whenever data is present. A reply for a page other than the one now expected is stale and
        // is dropped.
        if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess() && response.body().getData() != null){
          ivEmpty.setVisibility(View.GONE);
          recyclerview.setVisibility(View.VISIBLE);
          // Page 1 replaces the list, and later pages are appended to it.
          if (pageNumber==1) {
            listBeans.clear();
          }
          if(response.body().getData().getHangUpInfoList().size()>0){
            listBeans.addAll(response.body().getData().getHangUpInfoList());
            adapter.notifyDataSetChanged();
            // Counts are posted only when the page has rows, so an empty reply leaves the badges
            // at their previous values.
            BusProvider.getBus().post(new BadgeCountEvent(String.valueOf(response.body().getData().getNotAudititedCount()), String.valueOf(response.body().getData().getGuarantorAuditedCount())));
          }else if (pageNumber==1){
            ivEmpty.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
          }
        }else if (requestedPage == pageNumber && pageNumber==1){
          ivEmpty.setVisibility(View.VISIBLE);
          recyclerview.setVisibility(View.GONE);
        }else if (requestedPage == pageNumber){
          // The page that failed is asked for again on the next load-more.
          pageNumber--;
        }
        // Both completion calls run whatever the outcome, which stops whichever of the refresh or
        // load-more indicators is showing.
        if (recyclerview != null) {
          recyclerview.loadMoreComplete();
          recyclerview.refreshComplete();
        }
      }

      @Override
      public void onFailure(Call<ApproveDetailsVO> call, Throwable t) {
        // A failed page 1 swaps the list for the empty image, so a refresh failure leaves no old
        // rows on screen.
        if (requestedPage == pageNumber && pageNumber==1) {
          ivEmpty.setVisibility(View.VISIBLE);
          recyclerview.setVisibility(View.GONE);
        } else if (requestedPage == pageNumber) {
          // The page that failed is asked for again on the next load-more.
          pageNumber--;
        }
        if (recyclerview != null) {
          recyclerview.loadMoreComplete();
          recyclerview.refreshComplete();
        }
      }
    });
  }

  @OnClick(R.id.tv_continue_login)
  public void onViewClicked() {
    // Asks again for the page pageNumber already holds, without resetting it.
    initData();
  }
}
