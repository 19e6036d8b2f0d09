/*
 * Shows one charge-up record, chosen by the "id" intent extra. onCreate binds the views, then
 * builds an expandable list with a non-selectable header and an adapter. After that it requests
 * the record through OrderApi. On a successful reply, updateData refills the list the adapter
 * reads, expands each group and fills the header's ViewHolder with status image, dates, invoice
 * choice, contact and amounts. initUI must run before initData, because the request needs orderApi
 * and id, and the callback uses the adapter and holder that initUI creates.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.ChargeupDetailVO;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeupDetailActivity extends BaseActivity {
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
    @BindView(R.id.el_chargeup_detail)
    ExpandableListView elChargeupDetail;
    @BindView(R.id.statusBarView)
    View statusBarView;

    /**
     * Wraps the header views; created in initUI and filled in updateData.
     */
    private ViewHolder viewHolder;
    private ChargeupDetailAdapter chargeupDetailAdapter;

    /**
     * Pattern "0.00" always prints two decimals and at least one integer digit with no grouping,
     * e.g. 1234.5 gives "1234.50" and 0.456 gives "0.46".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");

    private OrderApi orderApi;

    /**
     * This same list instance is handed to the adapter, so it is changed in place rather than
     * replaced, or the adapter would keep showing the old groups.
     */
    private List<ChargeupDetailVO.DataBean.GroupListBean> data = new ArrayList<>();

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chargeup_detail);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();
    }

    private void initUI() {
        // Null if the extra is absent; it is passed to the request unchanged.
        id = getIntent().getStringExtra("id");
        orderApi = initApi(OrderApi.class);
        titleNameText.setText("挂账单详情");
        // Inflated with no parent, so the list supplies the header's layout params when it is
        // added.
        View headerView = View.inflate(this, R.layout.layout_chargeup_detail_header, null);
        viewHolder = new ViewHolder(headerView);
        // The false argument makes the header unselectable. It is added before setAdapter, which
        // older platform versions require for list headers.
        elChargeupDetail.addHeaderView(headerView, null, false);
        chargeupDetailAdapter = new ChargeupDetailAdapter(this, data);
        elChargeupDetail.setAdapter(chargeupDetailAdapter);
        // A null indicator removes the default expand/collapse arrow from each group row.
        elChargeupDetail.setGroupIndicator(null);
    }

    private void initData() {

        requestEnqueue(orderApi.getCheckAccountDetail(id), new ApiCallback<ChargeupDetailVO>() {
            @Override
            public void onResponse(Call<ChargeupDetailVO> call, Response<ChargeupDetailVO> response) {
                // Both the HTTP status and the body's own success flag must pass; the && order
                // means body() is read only for successful responses.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The list is shown only after a good load; both failure paths just show a
                    // toast.
                    elChargeupDetail.setVisibility(View.VISIBLE);
                    updateData(response.body());
                } else {
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("加载失败");
            }
        });

    }

    private void updateData(ChargeupDetailVO vo) {
        // Clearing first keeps a repeated load from duplicating groups.
        data.clear();
        data.addAll(vo.getData().getGroupList());
        chargeupDetailAdapter.notifyDataSetChanged();
        // Expanding after notifyDataSetChanged ensures the adapter already reports these groups,
        // so every group starts open.
        for (int i = 0; i < data.size(); i++) {
            elChargeupDetail.expandGroup(i);
        }
        // Status strings are matched exactly; a status outside these four leaves the image as the
        // layout defines it.
        if(vo.getData().getCentralCheckOrderInfo().getStatusX().equals("ChargeUpIng")){
            viewHolder.ivStatus.setImageResource(R.mipmap.guazhang_pic_duizhangzhong);
        }else if(vo.getData().getCentralCheckOrderInfo().getStatusX().equals("OpenInvoice")){
            viewHolder.ivStatus.setImageResource(R.mipmap.guazhang_pic_kaipiaozhong);
        }else if(vo.getData().getCentralCheckOrderInfo().getStatusX().equals("Payment")){
            viewHolder.ivStatus.setImageResource(R.mipmap.guazhang_pic_daihuankuan);
        }else if(vo.getData().getCentralCheckOrderInfo().getStatusX().equals("Overdue")){
            viewHolder.ivStatus.setImageResource(R.mipmap.guazhang_pic_yiyuqi);
        }
        viewHolder.tvChargeupSn.setText(vo.getData().getCentralCheckOrderInfo().getSn());
        viewHolder.tvChargeupDate.setText(DateUtil.dateFormat.format(Long.valueOf(vo.getData().getCentralCheckOrderInfo().getCreateDate())));
        viewHolder.tvChargeupCycle.setText(vo.getData().getCentralCheckOrderInfo().getPeriod());
        // A last pay date of 0 is treated as "not set" and shown as "-" rather than formatted.
        if (vo.getData().getCentralCheckOrderInfo().getLastPayDate() == 0) {
            viewHolder.tvChargeupLastDay.setText("-");
        } else {
            viewHolder.tvChargeupLastDay.setText(DateUtil.dateFormat.format(Long.valueOf(vo.getData().getCentralCheckOrderInfo().getLastPayDate())));
        }
        viewHolder.tvInvoiceType.setText(vo.getData().getCentralCheckOrderInfo().isIsInvoice() ? "需要发票" : "不要发票");
        // TextUtils.isEmpty covers both null and "", so a missing contact also shows "-".
        if (!TextUtils.isEmpty(vo.getData().getCentralCheckOrderInfo().getExtend().getCheckAccountContactUser())) {
            viewHolder.tvChatMan.setText(vo.getData().getCentralCheckOrderInfo().getExtend().getCheckAccountContactUser());
        } else {
            viewHolder.tvChatMan.setText("-");
        }
        // All four amounts share twoformat, so they always show two decimals.
        viewHolder.tvTotalPrice.setText(twoformat.format(vo.getData().getCentralCheckOrderInfo().getAmount()));
        viewHolder.tvReturnPrice.setText(twoformat.format(vo.getData().getCentralCheckOrderInfo().getTotalPaidAmount()));
        viewHolder.tvCanReturnPrice.setText(twoformat.format(vo.getData().getCentralCheckOrderInfo().getLeftUnPayAmount()));
        viewHolder.tvOverDuePrice.setText(twoformat.format(vo.getData().getCentralCheckOrderInfo().getTotalOverDueFees()));

    }


    /**
     * Holds the header's views. The constructor binds them through ButterKnife. The fields are
     * package-private so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_chargeup_sn)
        TextView tvChargeupSn;
        @BindView(R.id.tv_chargeup_date)
        TextView tvChargeupDate;
        @BindView(R.id.tv_chargeup_cycle)
        TextView tvChargeupCycle;
        @BindView(R.id.tv_chargeup_last_day)
        TextView tvChargeupLastDay;
        @BindView(R.id.tv_invoice_type)
        TextView tvInvoiceType;
        @BindView(R.id.tv_chat_man)
        TextView tvChatMan;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_return_price)
        TextView tvReturnPrice;
        @BindView(R.id.tv_can_return_price)
        TextView tvCanReturnPrice;
        @BindView(R.id.tv_select_return_price)
        TextView tvSelectReturnPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_over_due_price)
        TextView tvOverDuePrice;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
