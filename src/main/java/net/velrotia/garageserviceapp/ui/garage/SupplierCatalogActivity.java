/*
 * Lists supplier shops page by page, narrowed by a search box and by an optional brand picked in
 * SupplierCatalogBrandActivity. Refresh, load-more, each edit of the search text and a returned
 * brand all lead to initData. initData builds a request map from pageNum, brandCode and searchKey
 * and sends it to getSupplierShopMenus. Because these triggers can overlap, each request takes a
 * new requestSeq value, and its callback acts only if no later request has started. updateData
 * fills the shared data list, toggles the empty text and turns load-more on or off from the
 * server's has-next flag; onLoadFailed handles errors.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.SupplierCatalogVO;

import retrofit2.Call;
import retrofit2.Response;

public class SupplierCatalogActivity extends BaseActivity {


    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_brand_select)
    TextView tvBrandSelect;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private SupplierCatalogAdapter supplierCatalogAdapter;

    /**
     * The page for the request being built, counted from 1. A refresh, a search edit or a new
     * brand resets it to 1, and load-more raises it.
     */
    private int pageNum = 1;

    /**
     * Incremented by each initData call. A callback whose captured value differs from this one is
     * replying to an older request.
     */
    private int requestSeq;

    private OrderApi orderApi;

    /**
     * Set from the brand picker's result and sent only when non-empty, so the initial null means
     * no brand filter.
     */
    private String brandCode;

    /**
     * The latest search text. It is null until the first edit, and even then it is still put into
     * the request map.
     */
    private String searchKey;
    private List<SupplierCatalogVO.DataBean.ShopListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_catalog);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        // If the refresh in initUI has already run the refresh listener, two page-1 requests go
        // out here; requestSeq lets only the later reply through.
        initData();
    }

    private void initUI() {
        titleNameText.setText("供应商名录");
        orderApi = initApi(OrderApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(9);
        recyclerView.setLoadingMoreProgressStyle(9);
        supplierCatalogAdapter = new SupplierCatalogAdapter(this, data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        recyclerView.setAdapter(supplierCatalogAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                initData();
            }
        });
        recyclerView.refresh();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke restarts from page 1 with the new text, and replies still in
                // flight for earlier text are then dropped by the sequence check.
                pageNum = 1;
                searchKey = s.toString();
                initData();
            }
        });
        tvBrandSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplierCatalogActivity.this, SupplierCatalogBrandActivity.class);
                // Request code 100 is matched in onActivityResult to recognise the brand picker's
                // reply.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing result intent leaves the brand filter unchanged.
        if (requestCode == 100  && resultCode == RESULT_OK && data != null){
            String brandname = data.getStringExtra("brandName");
            brandCode = data.getStringExtra("brandCode");
            tvBrandSelect.setText(brandname);
            tvBrandSelect.setTextColor(getResources().getColor(R.color.colorPrimary));
            // Reloads through the refresh listener so that the new brand applies from page 1.
            recyclerView.refresh();
        }
    }

    /*供应商店铺列表*/
    private void initData(){
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNum);
        if (!TextUtils.isEmpty(brandCode)) map.put("brandCode", brandCode);
        map.put("searchKey", searchKey);
        // For example, typing a and then ab sends seq 1 and then seq 2. When the reply for seq 1
        // arrives, requestSeq is 2, so that reply is discarded.
        final int seq = ++requestSeq;
        requestEnqueue(orderApi.getSupplierShopMenus(RequestBodies.toJsonBody(map)), new ApiCallback<SupplierCatalogVO>() {
            @Override
            public void onResponse(Call<SupplierCatalogVO> call, Response<SupplierCatalogVO> response) {
                // Only the latest request is handled. Rows are handled in updateData for a
                // successful body; otherwise the spinners are completed and the page restored.
                if (seq != requestSeq) return;
                if (response.isSuccessful() && response.body().isSuccess()){
                    updateData(response.body().getData());
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (seq == requestSeq) onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        // Undoes a load-more increment but never goes below 1. For example, a failed page 3
        // returns pageNum to 2, so the next load-more asks for page 3 again.
        if (pageNum > 1) pageNum--;
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    /*更新列表数据*/
    private void updateData(SupplierCatalogVO.DataBean body){
        // Only the first page decides between showing the empty text and the list.
        if(pageNum == 1){
            data.clear();
            if (body == null || body.getShopList().size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // Rows are appended after the page-1 clear, so the list holds pages 1 to n in order.
        if (body != null) data.addAll(body.getShopList());
        supplierCatalogAdapter.notifyDataSetChanged();
        // On success the spinners are completed here, just as onLoadFailed completes them on
        // error.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // The server's has-next flag decides whether load-more is allowed. For example, page 1
        // with hasNext false stops further loading, and a later refresh that returns hasNext true
        // turns it back on.
        if (body == null || !body.isIsHasNext()) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
        }
    }
}
