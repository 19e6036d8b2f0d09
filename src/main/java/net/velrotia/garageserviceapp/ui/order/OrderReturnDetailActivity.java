/*
 * Shows one return order in detail. onCreate inflates the layout, binds the view fields and runs
 * initUI, which prepares the API, the order id passed by the caller and the price format; it then
 * calls initData, which requests the return order's detail. When both the HTTP response and the
 * body report success, setData2Views copies fields from the response into the text views, picks a
 * status image and wires two chat icons; otherwise a toast is shown. initUI must run before
 * initData, because the request reads orderApi and orderId.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.Date;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.TextSpacing;
import net.velrotia.garageserviceapp.vo.OrderReturnDetailVO;

import retrofit2.Call;
import retrofit2.Response;


public class OrderReturnDetailActivity extends BaseActivity {
    /**
     * The pattern always gives two decimals and at least one integer digit: 12.5 becomes "12.50"
     * and 0.456 becomes "0.46".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.activity_order_normal_detail)
    LinearLayout activityOrderNormalDetail;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.ll_order_sn)
    LinearLayout llOrderSn;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_customer)
    TextView tvOrderCustomer;
    @BindView(R.id.tv_order_service)
    TextView tvOrderService;
    @BindView(R.id.tv_garage_name)
    TextView tvGarageName;
    @BindView(R.id.tv_garage_user_name)
    TextView tvGarageUserName;
    @BindView(R.id.iv_garage_chat)
    ImageView ivGarageChat;
    @BindView(R.id.ll_garage_info)
    RelativeLayout llGarageInfo;
    @BindView(R.id.tv_order_return_date)
    TextView tvOrderReturnDate;
    @BindView(R.id.tv_order_return_reason)
    TextView tvOrderReturnReason;
    @BindView(R.id.tv_order_return_audi_staff)
    TextView tvOrderReturnAudiStaff;
    @BindView(R.id.tv_order_return_date_audi_remark_show)
    TextView tvOrderReturnDateAudiRemarkShow;
    @BindView(R.id.tv_order_return_date_audi_remark)
    TextView tvOrderReturnDateAudiRemark;
    @BindView(R.id.tv_order_return_finish_staff)
    TextView tvOrderReturnFinishStaff;
    @BindView(R.id.tv_order_return_finish_date)
    TextView tvOrderReturnFinishDate;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_status)
    TextView tvProductStatus;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_is_yuding)
    TextView tvProductIsYuding;
    @BindView(R.id.tv_product_quality)
    TextView tvProductQuality;
    @BindView(R.id.tv_product_warranty)
    TextView tvProductWarranty;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_oem)
    TextView tvProductOem;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_apply)
    TextView tvOrderApply;
    @BindView(R.id.tv_order_submit)
    TextView tvOrderSubmit;
    @BindView(R.id.tv_order_submit_return_num)
    TextView tvOrderSubmitReturnNum;

    @BindView(R.id.tv_order_fapiao)
    TextView tvOrderFapiao;
    @BindView(R.id.tv_product_vehicle)
    TextView tvProductVehicle;
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_user_name)
    TextView tvSupplierUserName;
    @BindView(R.id.iv_supplier_chat)
    ImageView ivSupplierChat;

    @BindView(R.id.tv_order_logic)
    TextView tvOrderLogic;

    @BindView(R.id.view_line)
    View viewLine;

    private OrderApi orderApi;
    private String orderId;
    /**
     * Used with String.format and one argument, the amount already formatted by twoformat.
     */
    private String priceStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_detail);
        // Binding must follow setContentView, since the ids are looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();
    }


    private void initUI() {

        titleNameText.setText("");
        orderApi = initApi(OrderApi.class);
        // Sent unchanged as the id parameter of the detail request.
        orderId = getIntent().getStringExtra("orderId");
        priceStr = getResources().getString(R.string.price);
        tvShouhuoren.setText(TextSpacing.spreadText("", 5));
    }

    private void initData() {
        requestEnqueue(orderApi.getReturnOrderDetail(orderId, 1), new ApiCallback<OrderReturnDetailVO>() {
            @Override
            public void onResponse(Call<OrderReturnDetailVO> call, Response<OrderReturnDetailVO> response) {
                // isSuccessful only checks the HTTP status; isSuccess on the body is the service's
                // own result flag, and both must hold before the data is shown.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    setData2Views(response.body());
                } else {
                    showToast("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<OrderReturnDetailVO> call, Throwable t) {
            }
        });
    }


    /**
     * vo is final so the click listeners created below can capture it and read its data later,
     * when the user clicks.
     */
    private void setData2Views(final OrderReturnDetailVO vo) {

        // An empty logistics text clears the view. When the logistics flag is set, an orange
        // marker is appended and the text is parsed as HTML; otherwise it is set as plain text, so
        // no markup is interpreted.
        if (!TextUtils.isEmpty(vo.getData().getLogisticsInfo())) {
            if (vo.getData().isLogisticsID()) {
                tvOrderLogic.setText(Html.fromHtml(vo.getData().getLogisticsInfo() + "<font color='#ff6414'>(统配)</font>"));
            } else {
                tvOrderLogic.setText(vo.getData().getLogisticsInfo());
            }
        } else {
            tvOrderLogic.setText("");
        }

        tvOrderSn.setText(vo.getData().getSn());
        // Timestamps are epoch milliseconds, turned into Date and formatted with the shared
        // DateUtil.dateFormat.
        tvOrderDate.setText(DateUtil.dateFormat.format(new Date(vo.getData().getOrderCreateDate())));
        tvGarageName.setText(vo.getData().getMemberName());
        tvGarageUserName.setText(vo.getData().getMemberUser());

        // Setting the listener replaces any earlier one, so a repeated call of this method leaves
        // only one listener.
        ivGarageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyChatActivity.startChat(OrderReturnDetailActivity.this, vo.getData().getHornImUserName());
            }
        });

        tvOrderReturnDate.setText(DateUtil.dateFormat.format(new Date(vo.getData().getReturnCreate())));
        tvOrderReturnReason.setText(vo.getData().getReason());
        tvOrderReturnAudiStaff.setText(vo.getData().getAuditorName());
        tvOrderReturnDateAudiRemark.setText(vo.getData().getAuditInfo());
        tvOrderReturnFinishStaff.setText(vo.getData().getCompleteName());
        // A completion date of 0 is shown as "-"; formatting it would print the epoch start.
        if (vo.getData().getCompleteDate() != 0) {
            tvOrderReturnFinishDate.setText(DateUtil.dateFormat.format(new Date(vo.getData().getCompleteDate())));
        } else {
            tvOrderReturnFinishDate.setText("-");
        }
        tvProductName.setText(vo.getData().getProductName());
        tvProductStatus.setText("");
        // Example: a price of 12.5 is formatted to "12.50" and then placed into the priceStr
        // pattern.
        tvProductPrice.setText(String.format(priceStr, twoformat.format(vo.getData().getPrice())));
        tvProductIsYuding.setText(vo.getData().isReserve() ? "" : "");
        tvProductQuality.setText(vo.getData().getBrand() + "/" + vo.getData().getQuality());
        tvProductWarranty.setText(vo.getData().getWarrantyName());
        // Concatenating "" turns the number into text; passing an int to setText would treat it as
        // a string resource id.
        tvProductNum.setText(vo.getData().getReturnQuantity() + "");
        tvProductOem.setText(vo.getData().getSpProductNo() + "");
        tvOrderPayType.setText(vo.getData().getPaymentMethod());
        tvOrderApply.setText(String.format(priceStr, twoformat.format(vo.getData().getReturnAmount())));
        tvOrderSubmit.setText(String.format(priceStr, twoformat.format(vo.getData().getResolveAmount())));

        // A confirmed quantity of 0 leaves the field blank instead of showing "0".
        if (vo.getData().getConfirmReturnQuantity() != 0) {
            tvOrderSubmitReturnNum.setText(String.valueOf(vo.getData().getConfirmReturnQuantity()));
        } else {
            tvOrderSubmitReturnNum.setText("");
        }


        // Each known status code selects its own image; any other code leaves the image the layout
        // already shows.
        if (vo.getData().getStatusX().equals("appealed")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_yishensu);
        } else if (vo.getData().getStatusX().equals("waitAudit")) {
            ivOrderStatus.setImageResource(R.mipmap.tuihuodan_pic_daishenhe);
        } else if (vo.getData().getStatusX().equals("audited")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_yishenhe);
        } else if (vo.getData().getStatusX().equals("cancelled")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_yichexiao);
        } else if (vo.getData().getStatusX().equals("completed")) {
            ivOrderStatus.setImageResource(R.mipmap.icon_dingdan_pic_yiwancheng);
        } else if (vo.getData().getStatusX().equals("garageConfirmed")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_qixiuzhan_yiqueren);
        }

        if (!TextUtils.isEmpty(vo.getData().getVehicleName())) {
            tvProductVehicle.setText(vo.getData().getVehicleName());
        } else {
            tvProductVehicle.setText("");
        }

        // Consignee and mobile number are joined with two spaces.
        tvOrderUser.setText(vo.getData().getConsignee() + "  " + vo.getData().getUserMobile());
        tvOrderAddress.setText(vo.getData().getAddress());
        tvOrderNote.setText(vo.getData().getMemo());

        // Supplier name, user and chat target all come from the first entry of the agent info
        // list.
        tvSupplierName.setText(vo.getData().getGarageAgentInfo().get(0).getSupplierName());
        tvSupplierUserName.setText(vo.getData().getGarageAgentInfo().get(0).getUserName());//供应商的user
        ivSupplierChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read at click time from the captured vo, not when the listener is
                // set.
                MyChatActivity.startChat(OrderReturnDetailActivity.this, vo.getData().getGarageAgentInfo().get(0).getImUserName());//供应商的imusername
            }
        });

        tvOrderFapiao.setText(vo.getData().getInvoiceTitle());
    }


    void callPhone(String phone) {


        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + phone));
        // With this flag the dialer is started in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
