/*
 * Shows the commission detail list for one finance date and subject code received through the
 * launching Intent. onCreate inflates the layout and binds the views, then initUI creates the
 * FinanceApi and reads the extras before initData uses them to request the detail. When the
 * response succeeds both at HTTP level and by its own success flag, the trade list goes into a
 * MyBusiCommissionDetailAdapter on the ListView. Tapping a row with an order opens that order's
 * detail screen.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FinanceApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.order.OrderNormalDetailActivity;
import net.velrotia.garageserviceapp.vo.MyBusiCommissionDetailVO;

import retrofit2.Call;
import retrofit2.Response;

public class MyBusiCommissionDetailActivity extends BaseActivity {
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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.ll_my_finance_list)
    ListView llMyFinanceList;
    /**
     * Set in initUI; initData depends on it, so the two must run in that order.
     */
    private FinanceApi financeApi;
    /**
     * Both come from the Intent extras; getStringExtra gives null when an extra is absent, and
     * that null is passed on to the request.
     */
    private String financeDate;
    private String subjectCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_busi_commission_detail);
        // Binding must follow setContentView, since it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();
    }


    private void initUI(){
        financeApi = initApi(FinanceApi.class);
        titleNameText.setText("提成明细");
        financeDate = getIntent().getStringExtra("financeDate");
        subjectCode = getIntent().getStringExtra("subjectCode");
    }

    private void initData(){
        requestEnqueue(financeApi.getCommissionDetail(financeDate,subjectCode ), new ApiCallback<MyBusiCommissionDetailVO>() {
            @Override
            public void onResponse(Call<MyBusiCommissionDetailVO> call, final Response<MyBusiCommissionDetailVO> response) {
                // Both checks must pass before the list gets an adapter; otherwise the ListView is
                // left as it was.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        MyBusiCommissionDetailAdapter mybusiCommission = new MyBusiCommissionDetailAdapter(MyBusiCommissionDetailActivity.this, response.body().getData().getTradeList());
                        llMyFinanceList.setAdapter(mybusiCommission);
                        llMyFinanceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only rows with a non-empty spOrderSn react to taps, matching the
                                // rows the adapter fills with order fields; the supplier order id
                                // is sent as a string extra named orderId.
                                if(!TextUtils.isEmpty(response.body().getData().getTradeList().get(position).getSpOrderSn())){
                                    Intent intent = new Intent(MyBusiCommissionDetailActivity.this, OrderNormalDetailActivity.class);
                                    intent.putExtra("orderId", String.valueOf(response.body().getData().getTradeList().get(position).getSupplierOrderId()));
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(Call<MyBusiCommissionDetailVO> call, Throwable t) {


            }
        });
    }
}
