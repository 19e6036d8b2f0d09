/*
 * Lets the user pick a brand. On creation it loads the brand list through OrderApi and shows it in
 * a ListView; a tap returns the chosen brand's name and code to the calling activity with
 * RESULT_OK and then finishes. Views are bound with Butter Knife after the layout is set, and
 * initUI must run before initData because the request uses the orderApi it creates. A failed
 * request only shows a toast, and an unsuccessful response leaves the list without an adapter.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.SupplierCatalogBrandVO;

import retrofit2.Call;
import retrofit2.Response;

public class SupplierCatalogBrandActivity extends BaseActivity {
    private final static String TAG = SupplierCatalogBrandActivity.class.getSimpleName();
    @BindView(R.id.statusBarView)
    View statusBarView;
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
    @BindView(R.id.lv_fac_name)
    ListView lvFacName;

    /**
     * Created in initUI through BaseActivity.initApi; null until then.
     */
    private OrderApi orderApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_catalog_brand);
        initBackBtn();
        // Binding searches the window's views, so it must follow setContentView.
        ButterKnife.bind(this);

        initUI();
        initData();
    }

    private void initUI() {
        titleNameText.setText("品牌选择");
        orderApi = initApi(OrderApi.class);
    }

    private void initData() {
        // The request goes through BaseActivity.requestEnqueue with this callback. The adapter and
        // the click handler are attached only once a response arrives.
        requestEnqueue(orderApi.getCatalogBrands(""), new ApiCallback<SupplierCatalogBrandVO>() {
            @Override
            public void onResponse(Call<SupplierCatalogBrandVO> call, final Response<SupplierCatalogBrandVO> response) {
                // Both the HTTP status and the body's own success flag must hold; otherwise
                // nothing is shown and no message is given.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    final SupplierCatalogBrandAdapter adapter = new SupplierCatalogBrandAdapter(SupplierCatalogBrandActivity.this, response.body().getData());
                    lvFacName.setAdapter(adapter);
                    lvFacName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();//创建一个Intent
                            // Reads the entry from the same response list the adapter displays, so
                            // the position maps directly to the tapped brand; for example, tapping
                            // the third row returns getData().get(2).
                            intent.putExtra("brandName", response.body().getData().get(position).getBrandName());
                            intent.putExtra("brandCode", response.body().getData().get(position).getBrandCode());
                            // The caller receives the extras "brandName" and "brandCode" with
                            // RESULT_OK. Leaving without a tap gives Android's default
                            // RESULT_CANCELED and no extras.
                            setResult(RESULT_OK, intent);//设置结果码，和Intent
                            finish();//结束当前Activity
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SupplierCatalogBrandVO> call, Throwable t) {
                showToast("加载失败");
            }
        });
    }
}
