/*
 * Shows one supplier order. The order id comes from the launching intent, and the screen fills the
 * bound views with header text, footer amounts, a status image and grouped item rows inflated into
 * llOrderItem. onCreate binds the views, initUI prepares the API, price pattern and order id, and
 * initData sends the request. A successful response is passed to setData2Views. The supplier
 * contacts of every group are gathered into supplierUserListBeans, which the supplier chat button
 * reads when tapped. The two nested holder classes bind the same header and footer ids against any
 * given view through their generated binding classes.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.TextSpacing;
import net.velrotia.garageserviceapp.vo.OrderNormalDetailVO;

import retrofit2.Call;
import retrofit2.Response;

public class OrderNormalDetailActivity extends BaseActivity {

    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.activity_order_normal_detail)
    LinearLayout activityOrderNormalDetail;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tv_garage_name)
    TextView tvGarageName;
    @BindView(R.id.tv_garage_user_name)
    TextView tvGarageUserName;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.iv_garage_chat)
    ImageView ivGarageChat;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.ll_order_item)
    LinearLayout llOrderItem;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_user_name)
    TextView tvSupplierUserName;
    @BindView(R.id.iv_supplier_chat)
    ImageView ivSupplierChat;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_fapiao)
    TextView tvOrderFapiao;
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_promotion_discount)
    TextView tvOrderPromotionDiscount;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_balance)
    TextView tvOrderBalance;
    @BindView(R.id.tv_order_online)
    TextView tvOrderOnline;
    @BindView(R.id.tv_order_yunfei_show)
    TextView tvOrderYunfeiShow;
    @BindView(R.id.tv_order_ac_price)
    TextView tvOrderAcPrice;
    @BindView(R.id.tv_order_show_price)
    TextView tvOrderShowPrice;
    @BindView(R.id.ll_garage_info)
    RelativeLayout llGarageInfo;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.ll_order_sn)
    LinearLayout llOrderSn;
    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Always gives exactly two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private OrderApi orderApi;
    /**
     * Format pattern from R.string.price; each two-decimal amount from twoformat is inserted into
     * it with String.format.
     */
    private String priceStr;
    /**
     * Read from the launching intent's "orderId" extra and sent as the first argument of the
     * detail request.
     */
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal_detail);
        // Views must be bound before initUI, which writes to titleNameText and tvShouhuoren, and
        // before the response callback writes to any field.
        ButterKnife.bind(this);
        initBackBtn();

        initUI();
        // Must follow initUI, which sets orderApi and orderId, both used to build the request.
        initData();
    }


    private void initUI() {
        titleNameText.setText("");
        orderApi = initApi(OrderApi.class);
        priceStr = getResources().getString(R.string.price);
        orderId = getIntent().getStringExtra("orderId");
        tvShouhuoren.setText(TextSpacing.spreadText("", 5));
    }

    /**
     * Requests the detail for orderId, with 1 as the second argument, through requestEnqueue. The
     * result arrives in the callback below.
     */
    private void initData() {
        requestEnqueue(orderApi.getSupplierOrderDetail(orderId, 1), new ApiCallback<OrderNormalDetailVO>() {
            @Override
            public void onResponse(Call<OrderNormalDetailVO> call, Response<OrderNormalDetailVO> response) {
                // Both the HTTP status and the body's own success flag must pass. Otherwise a
                // toast is shown and the views keep their layout defaults.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    setData2Views(response.body());
                } else {
                    showToast("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<OrderNormalDetailVO> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the screen from one response in this order: header text, footer amounts, status image,
     * the grouped item rows, and last the supplier name and its chat button. Each value is read
     * again through orderDetail.getData().
     */
    private void setData2Views(final OrderNormalDetailVO orderDetail) {
        //[1] header
        tvOrderSn.setText(orderDetail.getData().getSn());
        // The invoice info is wrapped in square brackets; a null or empty value gives "[]".
        tvOrderFapiao.setText("[" + (TextUtils.isEmpty(orderDetail.getData().getInvoiceInfo()) ? "" : orderDetail.getData().getInvoiceInfo()) + "]");
        // getOrderDate is taken as epoch milliseconds for java.util.Date and then formatted with
        // DateUtil.dateFormat.
        tvOrderDate.setText(DateUtil.dateFormat.format(new Date(orderDetail.getData().getOrderDate())));
        tvGarageName.setText(orderDetail.getData().getMemberName());
        tvGarageUserName.setText(orderDetail.getData().getHornUserName());
        tvOrderUser.setText(orderDetail.getData().getConsignee() + "  " + orderDetail.getData().getMobileNo());
        tvOrderAddress.setText(orderDetail.getData().getAddress());
        tvOrderNote.setText(orderDetail.getData().getMemo());

        //[2] footer
        tvOrderPayType.setText(orderDetail.getData().getPaymentMethodName());
        // Each amount goes through twoformat and then priceStr: a subtotal of 120.5 first becomes
        // "120.50" and is then placed into the price pattern.
        tvOrderTotalPrice.setText(String.format(priceStr, twoformat.format(orderDetail.getData().getSubTotalPrice())));
        tvOrderPromotionDiscount.setText(String.format(priceStr, twoformat.format(orderDetail.getData().getPromotionDiscount())));
        tvOrderCoupon.setText(String.format(priceStr, twoformat.format(orderDetail.getData().getCouponDiscount())));
        tvOrderBalance.setText(String.format(priceStr, twoformat.format(orderDetail.getData().getBalanceDiscount())));
        tvOrderOnline.setText(String.format(priceStr, twoformat.format(orderDetail.getData().getOnlinePayDiscount())));
        tvOrderAcPrice.setText(String.format(priceStr, twoformat.format(orderDetail.getData().getActualPayAmount())));
        // Type count and item count are joined with empty separators, so 3 types and 12 items
        // display as "312".
        tvNum.setText("" + orderDetail.getData().getProductTypeNum() + "" + orderDetail.getData().getProductNum() + "");
        // The listener captures orderDetail, so a tap opens chat with the garage IM user name from
        // this response.
        ivGarageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChatActivity.startChat(OrderNormalDetailActivity.this, orderDetail.getData().getHornImUsername());
            }
        });
        // Eight status strings map to seven images, because confirmed and unconfirmed share one.
        // Any other value leaves the image unchanged. equals is called on the status itself, so
        // the status must be non-null.
        if (orderDetail.getData().getOrderStatus().equals("completed")) {
            ivOrderStatus.setImageResource(R.mipmap.icon_dingdan_pic_yiwancheng);
        } else if (orderDetail.getData().getOrderStatus().equals("confirmed") || orderDetail.getData().getOrderStatus().equals("unconfirmed")) {
            ivOrderStatus.setImageResource(R.mipmap.icon_dingdan_pic_daifahuo);
        } else if (orderDetail.getData().getOrderStatus().equals("deliveried")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_yifahuo);
        } else if (orderDetail.getData().getOrderStatus().equals("cancelled")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_yiquxiao);
        } else if (orderDetail.getData().getOrderStatus().equals("rejected")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_yijushou);
        } else if (orderDetail.getData().getOrderStatus().equals("rejecting")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_jushouzhong);
        } else if (orderDetail.getData().getOrderStatus().equals("returning")) {
            ivOrderStatus.setImageResource(R.mipmap.dingdan_pic_tuihuozhong);
        } else if (orderDetail.getData().getOrderStatus().equals("returned")) {
            ivOrderStatus.setImageResource(R.mipmap.tuihuodan_pic_yituihuo);
        }
        // Cleared first so that the group and item rows are not appended after rows from an
        // earlier call.
        llOrderItem.removeAllViews();
        //[3]item
        for (int i = 0; i < orderDetail.getData().getGroupList().size(); i++) {
            OrderNormalDetailVO.DataBean.GroupListBean groupBean = orderDetail.getData().getGroupList().get(i);
            // Contacts from every group go into one list, used after the loop for the supplier
            // user line and the chat picker.
            supplierUserListBeans.addAll(groupBean.getSupplierUserList());
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_normal_group, null);
            View viewEmpty = view.findViewById(R.id.view_empty);
            TextView tvVehicleName = (TextView) view.findViewById(R.id.tv_vehicle_name);
            // The spacer separates groups, so it is hidden only above the first one: with three
            // groups it is GONE for i = 0 and VISIBLE for i = 1 and 2.
            if (i == 0) {
                viewEmpty.setVisibility(View.GONE);
            } else {
                viewEmpty.setVisibility(View.VISIBLE);
            }
            tvVehicleName.setText(groupBean.getDisplayName());
            llOrderItem.addView(view);
            for (int j = 0; j < groupBean.getOrderItemList().size(); j++) {
                final OrderNormalDetailVO.DataBean.GroupListBean.OrderItemListBean itemBean = groupBean.getOrderItemList().get(j);
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_order_normal_detal, null);
                TextView tvProductVehicle = (TextView) itemView.findViewById(R.id.tv_product_vehicle);
                TextView tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
                TextView tvProductStatus = (TextView) itemView.findViewById(R.id.tv_product_status);
                TextView tvProductNum = (TextView) itemView.findViewById(R.id.tv_product_num);
                TextView tvProductPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
                TextView tvProductIsYuding = (TextView) itemView.findViewById(R.id.tv_product_is_yuding);
                TextView tvProductOem = (TextView) itemView.findViewById(R.id.tv_product_oem);
                TextView tvProductQuality = (TextView) itemView.findViewById(R.id.tv_product_quality);
                TextView tvProductWarranty = (TextView) itemView.findViewById(R.id.tv_product_warranty);
                // The per-item vehicle label is hidden here; the group row above shows groupBean's
                // display name.
                tvProductVehicle.setVisibility(View.GONE);
                tvProductName.setText(itemBean.getProductName());
                tvProductStatus.setText(itemBean.getOrderItemStatusName());
                // Quantity is turned into a String by concatenation, so setText does not receive
                // an int, which it would treat as a resource id.
                tvProductNum.setText("" + itemBean.getQuantity());
                tvProductIsYuding.setText(itemBean.getProdState());
                // Items flagged as reserve get the yuding background and all others the xianhuo
                // one; the label text comes from getProdState in both cases.
                if (itemBean.isIsReserve()) {
                    tvProductIsYuding.setBackgroundResource(R.drawable.shape_product_yuding);
                } else {
                    tvProductIsYuding.setBackgroundResource(R.drawable.shape_product_xianhuo);
                }
                tvProductOem.setText(itemBean.getOriginalPartNo());
                // Brand and quality are shown as one string joined by "/".
                tvProductQuality.setText(itemBean.getBrand() + "/" + itemBean.getQuality());
                tvProductWarranty.setText(itemBean.getWarrantyInfo());
                llOrderItem.addView(itemView);
            }
        }

        tvSupplierName.setText(orderDetail.getData().getSupplierName());
        // The first collected contact's name is shown; with no contacts the field is blanked.
        if (supplierUserListBeans.size() != 0) {
            tvSupplierUserName.setText(supplierUserListBeans.get(0).getUserName());
        } else {
            tvSupplierUserName.setText("");
        }
        // names[i] matches supplierUserListBeans.get(i), so the index the dialog returns can be
        // used on the list directly.
        final String[] names = new String[supplierUserListBeans.size()];
        for (int i = 0; i < supplierUserListBeans.size(); i++) {
            names[i] = supplierUserListBeans.get(i).getUserName();
        }
        ivSupplierChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // with more than one supplier contact, let the user pick whom to chat with
                if (supplierUserListBeans.size() != 1) {
                    // A list of zero contacts also takes this branch, and the dialog then has no
                    // entries to pick.
                    new MaterialDialog.Builder(OrderNormalDetailActivity.this)
                                    .title("")
                                    .items(names)
                                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // which is the tapped position in names, and therefore the same
                            // position in supplierUserListBeans.
                            MyChatActivity.startChat(OrderNormalDetailActivity.this, supplierUserListBeans.get(which).getImUserName());
                        }
                    }).show();
                } else {
                    // With exactly one contact, chat opens directly without a picker.
                    MyChatActivity.startChat(OrderNormalDetailActivity.this, supplierUserListBeans.get(0).getImUserName());

                }

            }
        });


    }

    /**
     * Binds the header ids against the view passed to the constructor, using the generated
     * ViewHolderHeader binding class.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_fapiao)
        TextView tvOrderFapiao;
        @BindView(R.id.ll_order_sn)
        LinearLayout llOrderSn;
        @BindView(R.id.tv_garage_name)
        TextView tvGarageName;
        @BindView(R.id.tv_garage_user_name)
        TextView tvGarageUserName;
        @BindView(R.id.ll_order_date)
        LinearLayout llOrderDate;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.iv_garage_chat)
        ImageView ivGarageChat;
        @BindView(R.id.ll_garage_info)
        RelativeLayout llGarageInfo;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_order_user)
        TextView tvOrderUser;
        @BindView(R.id.tv_order_address)
        TextView tvOrderAddress;
        @BindView(R.id.tv_order_note)
        TextView tvOrderNote;
        @BindView(R.id.iv_order_status)
        ImageView ivOrderStatus;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the footer ids against the view passed to the constructor, using the generated
     * ViewHolderFooter binding class.
     */
    static class ViewHolderFooter {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_order_pay_type)
        TextView tvOrderPayType;
        @BindView(R.id.tv_order_total_price)
        TextView tvOrderTotalPrice;
        @BindView(R.id.tv_order_promotion_discount)
        TextView tvOrderPromotionDiscount;
        @BindView(R.id.tv_order_coupon)
        TextView tvOrderCoupon;
        @BindView(R.id.tv_order_balance)
        TextView tvOrderBalance;
        @BindView(R.id.tv_order_online)
        TextView tvOrderOnline;
        @BindView(R.id.tv_order_yunfei_show)
        TextView tvOrderYunfeiShow;
        @BindView(R.id.tv_order_ac_price)
        TextView tvOrderAcPrice;
        @BindView(R.id.tv_order_show_price)
        TextView tvOrderShowPrice;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Filled by setData2Views from all groups and read by the supplier chat listener only when it
     * is tapped, so the listener sees the list as it stands at that moment.
     */
    List<OrderNormalDetailVO.DataBean.GroupListBean.SupplierUserListBean> supplierUserListBeans = new ArrayList<>();


    /**
     * ACTION_DIAL opens the dialer with the number from the parsed URI already filled in, without
     * placing the call. FLAG_ACTIVITY_NEW_TASK starts the dialer as a new task.
     */
    void callPhone(final String phone) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

    }
}
