/*
 * Shows return orders that match search criteria passed in as intent extras, paging them from the
 * server into a pull-to-refresh list. A refresh resets pageNumber to 1, and load-more asks for the
 * current pageNumber. initData builds the request from the extras, and its callback hands a
 * successful reply to updateData. updateData replaces or extends the shared data list, toggles the
 * empty image, and advances the page. Tapping a row opens its detail screen, and the second row
 * callback toggles that row's selection flag.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.ReceivingReturnListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivingReturnResultActivity extends BaseActivity {

  @BindView(R.id.backBtn)
  ImageView backBtn;
  @BindView(R.id.btnText)
  TextView btnText;
  @BindView(R.id.ll_right_btn)
  LinearLayout llRightBtn;
  @BindView(R.id.statusBarView)
  View statusBarView;
  @BindView(R.id.titleLayout)
  LinearLayout titleLayout;
  @BindView(R.id.titleNameText)
  TextView titleNameText;
  @BindView(R.id.shdz_add)
  ImageView shdzAdd;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.recyclerview)
  XRecyclerView recyclerview;

  private ShipOrderApi receivingApi;
  /**
   * The next page to request. It starts at 1 and advances only after a page arrives with items.
   */
  private int pageNumber = 1;
  /**
   * The same list instance is passed to the adapter, so changing it and calling
   * notifyDataSetChanged is how rows update.
   */
  private List<ReceivingReturnListVO.DataBean.ListBean> data = new ArrayList<>();
  private ReceivingReturnListAdapter receivingReturnListAdapter;

  private String supplier;
  private String garage;
  /**
   * 0 means no date bound; it is also the extras' default when the search screen sent none.
   */
  private long beginDate;
  private long endDate;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receiving_return_result);
    initBackBtn();
    ButterKnife.bind(this);
    initUI();
  }

  private void initUI() {
    titleNameText.setText("查询结果");
    receivingApi = this.initApi(ShipOrderApi.class);

    Intent intent = this.getIntent();
    supplier = intent.getStringExtra("supplier");
    garage = intent.getStringExtra("garage");
    beginDate = intent.getLongExtra("beginDate",0);
    endDate = intent.getLongExtra("endDate",0);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    recyclerview.setLayoutManager(linearLayoutManager);
    recyclerview.setRefreshProgressStyle(12);
    recyclerview.setLoadingMoreProgressStyle(9);

    receivingReturnListAdapter =
        new ReceivingReturnListAdapter("", this,data, new OnPositionClickListener() {
          @Override public void onitemclick(int positon) {
            Intent intent = new Intent(ReceivingReturnResultActivity.this,ReceivingReturnDetailActivity.class);
            // The detail screen receives the order id as a string.
            intent.putExtra("returnId", String.valueOf(data.get(positon).getId()));
            startActivity(intent);
          }
        }, new OnPositionClickListener() {
          @Override public void onitemclick(int positon) {
            // Flips the row's select flag and redraws the whole list so the row shows its new
            // state.
            if(!data.get(positon).isSelect()){
              data.get(positon).setSelect(true);
              receivingReturnListAdapter.notifyDataSetChanged();
            }else{
              data.get(positon).setSelect(false);
              receivingReturnListAdapter.notifyDataSetChanged();
            }

          }
        });

    recyclerview.setAdapter(receivingReturnListAdapter);
    recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        pageNumber = 1;
        initData();
      }

      @Override public void onLoadMore() {
        initData();
      }
    });

    // Called after the loading listener is set, so the first load goes through onRefresh with
    // pageNumber 1.
    recyclerview.refresh();
  }

  private void initData() {

    // The raw map mixes String values with long dates. type and status are always sent empty, and
    // the other keys appear only when their criterion was given.
    Map map = new HashMap();
    map.put("pageNumber", String.valueOf(pageNumber));
    map.put("type","");
    map.put("status","");

    if(!TextUtils.isEmpty(supplier)){
      map.put("supplierName",supplier);
    }

    if(!TextUtils.isEmpty(garage)){
      map.put("memberName", garage);
    }
    if(beginDate !=0){
      map.put("startDate", beginDate);
    }
    if(endDate !=0){
      map.put("endDate",endDate);
    }

    // Captures the page this request asked for. For example, if a refresh sets pageNumber to 1
    // while a page-3 load is in flight, that reply has requestedPage 3, does not equal 1, and is
    // dropped.
    final int requestedPage = pageNumber;
    Call<ReceivingReturnListVO> call = receivingApi.listBackSupplierShipping(RequestBodies.toJsonBody(map));
    call.enqueue(new Callback<ReceivingReturnListVO>() {
      @Override public void onResponse(Call<ReceivingReturnListVO> call, Response<ReceivingReturnListVO> response) {
        // The bound views may already be nulled by the time the reply arrives, so they are checked
        // before the loading indicators are stopped.
        if(recyclerview != null){
          recyclerview.loadMoreComplete();
          recyclerview.refreshComplete();
        }
        // Failed or unsuccessful replies, and stale replies for a page other than the one now
        // expected, leave the shown list unchanged.
        if (requestedPage == pageNumber && response.isSuccessful()) {
          if (response.body().isSuccess()) {
            updateData(response.body().getData());
          }
        }
      }

      @Override public void onFailure(Call<ReceivingReturnListVO> call, Throwable t) {
        if(recyclerview != null){
          recyclerview.loadMoreComplete();
          recyclerview.refreshComplete();
        }
      }
    });
  }

  private void updateData(ReceivingReturnListVO.DataBean data) {
    // Page 1 replaces the list and decides between the empty image and the list. Later pages only
    // append.
    if (pageNumber == 1) {
      this.data.clear();
      if (data.getList() == null || data.getList().size() == 0) {
        ivEmpty.setVisibility(View.VISIBLE);
        if (recyclerview != null) {
          recyclerview.setVisibility(View.GONE);
        }
      } else {
        ivEmpty.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
      }
    }
    if (data.getList() != null) {
      this.data.addAll(data.getList());
    }
    receivingReturnListAdapter.notifyDataSetChanged();
    // The page advances only if the reply had items. For example, page 2 with 10 items moves
    // pageNumber to 3; an empty page 3 leaves it at 3, so the next load-more asks for page 3
    // again.
    if(data.getList()!=null &&data.getList().size()!=0){
      pageNumber++;
    }

    // Final visibility follows the accumulated list, not just the latest page.
    if (recyclerview != null) {
      if (this.data.size() != 0) {
        recyclerview.setVisibility(View.VISIBLE);
      } else {
        recyclerview.setVisibility(View.GONE);
      }
    }
  }
}
