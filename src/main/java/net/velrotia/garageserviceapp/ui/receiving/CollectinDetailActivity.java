/*
 * Shows one shipment order fetched by collectinId and lets the user move it through its receiving
 * steps. initData loads the detail, and setData2Views fills the screen and chooses the bottom
 * actions from the order status and from whether a from extra was passed. Each action ends in a
 * server call. The delivery step opens a dialog where up to six photos are compressed and uploaded
 * and a drawn signature is cropped, saved and uploaded. The returned URLs are kept as view tags
 * and read back on confirm. The activity registers on the event bus in onCreate and unregisters in
 * onDestroy.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import okhttp3.MultipartBody;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.util.Image;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garage.admin.ProgressRequestBody;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.GarageAcquisitionApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.CollectinSuccessEvent;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.inquiry.ImagePagerActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.util.ImageUtils;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.CollectinDetailVO;
import net.velrotia.garageserviceapp.vo.CollectinLogisticsShiftsVO;
import net.velrotia.garageserviceapp.vo.ReceivingDeliveryConfirmCheckVO;
import net.velrotia.garageserviceapp.vo.ReceivingPayDataVO;
import net.velrotia.garageserviceapp.vo.UploadImageVO;
import net.velrotia.garageserviceapp.widget.BottomDialog;
import net.velrotia.garageserviceapp.widget.CollectinConfirmDetailInDialog;
import net.velrotia.garageserviceapp.widget.CollectinSubmitInDialog;
import net.velrotia.garageserviceapp.widget.RoundImageSmallView;
import net.velrotia.garageserviceapp.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectinDetailActivity extends BaseActivity {


    @BindView(R.id.iv_supplier_chat)
    ImageView ivSupplierChat;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_user_name)
    TextView tvSupplierUserName;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_send_date)
    TextView tvSendDate;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.tv_supply_logistics_info)
    TextView tvSupplyLogisticsInfo;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    /**
     * Signature preview of the open delivery dialog. It is set when the signature button is
     * tapped, and the signature confirm and upload callbacks write its image and its tag.
     */
    private ImageView qianmingView;

    private ProgressDialog pd;//上传进度
    /**
     * API used only for the multipart image uploads of photos and signatures.
     */
    private GarageAcquisitionApi registerApi;
    private BottomDialog bottomDialog;
    /**
     * The photo slot and delete button the user tapped last. The picker result, the compression
     * and the upload all write to these fields, so the slot that is current when each step
     * finishes is the one that receives the image.
     */
    private ImageView tampImageView;
    private ImageView tampDeleteImageView;


    /**
     * Renders amounts with exactly two decimals before they are placed into the priceStr template;
     * for example 12.5 becomes 12.50.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private String priceStr;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Captured once when the activity is created. The date picker in the logistics dialog always
     * opens at this date, not at the order's current logistics date.
     */
    private Calendar calendar = Calendar.getInstance();
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_submit_pay)
    TextView tvSubmitPay;
    @BindView(R.id.tv_submit_with_pay)
    TextView tvSubmitWithPay;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_order_balance)
    TextView tvOrderBalance;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_online)
    TextView tvOrderOnline;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_ac_price)
    TextView tvOrderAcPrice;
    @BindView(R.id.ll_order_item)
    LinearLayout llOrderItem;
    @BindView(R.id.tv_logis_number)
    TextView tvLogisNumber;
    @BindView(R.id.id_logis_name)
    TextView idLogisName;
    @BindView(R.id.id_logis_type)
    TextView idLogisType;
    @BindView(R.id.tv_logic_date)
    TextView tvLogicDate;
    @BindView(R.id.iv_piaohao)
    RoundImageSmallView ivPiaohao;
    @BindView(R.id.tv_logic_shifts)
    TextView tvLogicShifts;
    @BindView(R.id.tv_num_pay)
    TextView tvNumPay;

    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;
    @BindView(R.id.ll_order_sn)
    LinearLayout llOrderSn;
    @BindView(R.id.tv_send_logis_name)
    TextView tvSendLogisName;
    @BindView(R.id.tv_send_logis_type)
    TextView tvSendLogisType;
    @BindView(R.id.ll_garage_info)
    RelativeLayout llGarageInfo;
    @BindView(R.id.rl_logistics_info)
    RelativeLayout rlLogisticsInfo;
    @BindView(R.id.ll_piaohao)
    LinearLayout llPiaohao;
    @BindView(R.id.rl_logistics_detail)
    RelativeLayout rlLogisticsDetail;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.activity_order_normal_detail)
    LinearLayout activityOrderNormalDetail;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.iv_garage_chat)
    ImageView ivGarageChat;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_fapiao)
    TextView tvOrderFapiao;
    @BindView(R.id.tv_garage_name)
    TextView tvGarageName;
    @BindView(R.id.tv_garage_user_name)
    TextView tvGarageUserName;
    @BindView(R.id.tv_order_user)
    TextView tvOrderUser;
    @BindView(R.id.ll_bottom_pay)
    LinearLayout llBottomPay;
    @BindView(R.id.tv_order_promotion_discount)
    TextView tvOrderPromotionDiscount;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_logic_date_show)
    TextView tvLogicDateShow;
    private Context context;
    private Paint paint;
    private String collectinId;
    private String from;
    private ShipOrderApi receivingApi;
    private CollectinDetailVO collectinDetailVO;
    private Canvas canvas;
    private Bitmap baseBitmap;
    /**
     * Bounding box of the drawn signature. 0 for the maxima and 9000 for the minima mean no point
     * has been recorded yet. The touch listener seeds the box on the first touch, and the cancel,
     * reset and confirm buttons put these values back.
     */
    private float maxX = 0, maxY = 0, minX = 9000, minY = 9000;
    // draws the signature strokes and tracks their bounding box
    private View.OnTouchListener touch = new View.OnTouchListener() {
        // Last point of the current stroke. Each move draws a segment from here to the new point.
        private float downx = 0, downy = 0, upy = 0, upx = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downx = event.getX();
                    downy = event.getY();
                    upx = event.getX();
                    upy = event.getY();
                    downx = event.getX();
                    downy = event.getY();
                    upx = event.getX();
                    upy = event.getY();

                    // Seeds each bound only while it still holds its no-point value. Later strokes
                    // therefore keep widening the same box instead of restarting it.
                    if (maxX == 0) {
                        maxX = upx;
                    }
                    if (minX == 9000) {
                        minX = upx;
                    }
                    if (maxY == 0) {
                        maxY = upy;
                    }
                    if (minY == 9000) {
                        minY = upy;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    upx = event.getX();
                    upy = event.getY();
                    // Draws into the bitmap behind the canvas field, then invalidates the view so
                    // the new segment appears on screen.
                    canvas.drawLine(downx, downy, upx, upy, paint);
                    v.invalidate();
                    downx = upx;
                    downy = upy;

                    if (upx > maxX) {
                        maxX = upx;
                    }
                    // The minima ignore coordinates at or below 0, which occur when the finger
                    // moves past the left or top edge. The maxima have no upper check; the crop in
                    // the confirm handler trims them against the bitmap size instead.
                    if (upx < minX && upx > 0) {
                        minX = upx;
                    }

                    if (upy > maxY) {
                        maxY = upy;
                    }
                    if (upy < minY && upy > 0) {
                        minY = upy;
                    }

                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what makes the view deliver the
            // following ACTION_MOVE events to this listener.
            return true;
        }
    };
    /**
     * Request code passed for both the storage and the camera permission requests in showPop.
     */
    private int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Path of the file the camera was asked to write. showPop sets it and onActivityResult reads
     * it when the camera result arrives.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Distinct supplier users gathered from all item groups. The list is kept across reloads, and
     * setData2Views skips users whose supplierUserId is already present.
     */
    List<CollectinDetailVO.DataBean.GroupOrderItemListBean.SupplierUserListBean> supplierUserListBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initUI and initData touch them. The bus registration lets
        // onReceivingSuccess reload the detail and is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectin_detail);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);

        initBackBtn();
        initUI();
        initData();
    }

    private void initUI() {
        // Prepares the signature paint, both APIs and the upload progress dialog, whose range 0 to
        // 100 matches the percent reported by the upload body. It also reads the collectinId and
        // from extras that initData and setData2Views depend on.
        context = this;
        paint = new Paint();
        paint.setColor(Color.GRAY);//设置画笔颜色
        paint.setStrokeWidth(5f);//设置画笔粗细

        registerApi = initApi(GarageAcquisitionApi.class);
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setMessage("");
        pd.setMax(100);

        receivingApi = initApi(ShipOrderApi.class);
        collectinId = getIntent().getStringExtra("collectinId");
        from = getIntent().getStringExtra("from");

        titleNameText.setText("");
        priceStr = getResources().getString(R.string.price);

    }

    private void initData() {
        // Fetches the detail for collectinId and renders it. This runs on open, after a logistics
        // edit and on each ReceivingSuccessEvent. A failed response, or one whose body reports
        // isSuccess false, leaves the screen as it was.
        requestEnqueue(receivingApi.getCollectinDetail(collectinId), new ApiCallback<CollectinDetailVO>() {
            @Override
            public void onResponse(Call<CollectinDetailVO> call, Response<CollectinDetailVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    setData2Views(response.body());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Skips the toast when the activity has already been destroyed by the time the
                // failure arrives.
                if (!isDestroyed()) {
                    showToast("");
                }
            }
        });

    }

    private void setData2Views(final CollectinDetailVO detail) {
        // Stores the response so the click handlers read the latest order, then fills every text
        // view from the ship order, rebuilds the item list and chooses the bottom actions. Because
        // the listeners are set anew on each call, a reload replaces the earlier ones.
        collectinDetailVO = detail;
        tvSendLogisName.setText(detail.getData().getShipOrder().getLogisticsFirmName());

        if (detail.getData().getShipOrder().isIsXiuxiuLogistics()) {
            tvSendLogisType.setText("");
        } else {
            tvSendLogisType.setText("");
        }


        tvOrderPayType.setText(detail.getData().getShipOrder().getPaymentMethodName());
        tvOrderSn.setText(detail.getData().getShipOrder().getSupplierOrderSn());
        tvOrderFapiao.setText("[" + (TextUtils.isEmpty(detail.getData().getShipOrder().getInvoiceInfo()) ? "" : detail.getData().getShipOrder().getInvoiceInfo()) + "]");
        // The order and send dates arrive as millisecond values and are formatted with
        // DATE_TIME_FORMAT.
        tvOrderDate.setText(DateUtil.DATE_TIME_FORMAT.format(new Date(detail.getData().getShipOrder().getOrderDate())));
        tvSendDate.setText(DateUtil.DATE_TIME_FORMAT.format(new Date(detail.getData().getShipOrder().getCreateDate())));
        tvGarageName.setText(detail.getData().getShipOrder().getGarageName());
        tvGarageUserName.setText(detail.getData().getShipOrder().getGarageContact().getHornUserName());
        tvOrderUser.setText(detail.getData().getShipOrder().getConsignee());
        tvOrderAddress.setText(detail.getData().getShipOrder().getAddress());
        tvOrderNote.setText(detail.getData().getShipOrder().getOrderMemo());
        // Each amount goes through twoformat first and is then inserted into the priceStr resource
        // template with String.format.
        tvOrderTotalPrice.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getTotalAmount())));
        tvOrderPromotionDiscount.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getPromotionDiscount())));
        tvOrderCoupon.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getCouponDiscount())));
        tvOrderBalance.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getBalanceDiscount())));
        tvOrderOnline.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getPaymentDiscount())));
        tvOrderAcPrice.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getActualAmount())));
        tvPrice.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getCollectAmount())));
        tvNum.setText(detail.getData().getShipOrder().getItemInfo());
        tvPricePay.setText(String.format(priceStr, twoformat.format(detail.getData().getShipOrder().getCollectAmount())));
        tvNumPay.setText(detail.getData().getShipOrder().getItemInfo());

        idLogisName.setText(detail.getData().getShipOrder().getLogisticsFirmName());
        if (detail.getData().getShipOrder().isIsXiuxiuLogistics()) {
            idLogisType.setText("");
        } else {
            idLogisType.setText("");
        }

        tvLogisNumber.setText(detail.getData().getShipOrder().getLogisticsNo());
        // A logistics date of 0 means none is set, and it is shown blank instead of being
        // formatted.
        if (detail.getData().getShipOrder().getLogisticsDate() != 0) {
            tvLogicDate.setText(DateUtil.DATE_FORMAT.format(detail.getData().getShipOrder().getLogisticsDate()));
        } else {
            tvLogicDate.setText("");
        }
        ImageLoader.loadImage(detail.getData().getShipOrder().getLogisticsNoImg(), ivPiaohao);
        // The ticket image opens full screen only when it has a URL; otherwise any earlier
        // listener is removed. This matters because the method runs again on each reload.
        if (!TextUtils.isEmpty(detail.getData().getShipOrder().getLogisticsNoImg())) {
            ivPiaohao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    ArrayList<CharSequence> imageList = new ArrayList<CharSequence>();
                    imageList.add(detail.getData().getShipOrder().getLogisticsNoImg());
                    intent.putCharSequenceArrayListExtra("imgList", imageList);
                    intent.putExtra("image_is_show_indicator", true);
                    context.startActivity(intent);
                }
            });
        } else {
            ivPiaohao.setOnClickListener(null);
        }
        tvLogicShifts.setText(detail.getData().getShipOrder().getVehicleScheduleInfo());
        ivGarageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChatActivity.startChat(CollectinDetailActivity.this, detail.getData().getShipOrder().getGarageContact().getHornImUsername());
            }
        });


        //productlist显示
        llOrderItem.removeAllViews();
        // The rows are rebuilt from scratch after removeAllViews: one header row per group,
        // followed by one row per item. While the groups are walked, supplier users are compared
        // by getSupplierUserId with those already collected and are added only when no match is
        // found.
        for (int i = 0; i < detail.getData().getGroupOrderItemList().size(); i++) {
            CollectinDetailVO.DataBean.GroupOrderItemListBean groupOrderItemListBean = detail.getData().getGroupOrderItemList().get(i);
            for (int j = 0; j < groupOrderItemListBean.getSupplierUserList().size(); j++) {
                boolean isContains = false;
                for (int k = 0; k < supplierUserListBeans.size(); k++) {
                    if (supplierUserListBeans.get(k).getSupplierUserId() == groupOrderItemListBean.getSupplierUserList().get(j).getSupplierUserId()) {
                        isContains = true;
                    }
                }
                if (isContains == false) {
                    supplierUserListBeans.add(groupOrderItemListBean.getSupplierUserList().get(j));
                }

            }

            View view = LayoutInflater.from(this).inflate(R.layout.item_order_normal_group, null);
            View viewempty = view.findViewById(R.id.view_empty);
            TextView tv_vehicle_name = (TextView) view.findViewById(R.id.tv_vehicle_name);
            // Only the first group hides its top spacer, so gaps appear between groups but not
            // above the first one.
            if (i == 0) {
                viewempty.setVisibility(View.GONE);
            } else {
                viewempty.setVisibility(View.VISIBLE);
            }
            tv_vehicle_name.setText(groupOrderItemListBean.getDisplayName());
            llOrderItem.addView(view);

            for (int j = 0; j < groupOrderItemListBean.getOrderItemList().size(); j++) {
                CollectinDetailVO.DataBean.GroupOrderItemListBean.OrderItemListBean bean = groupOrderItemListBean.getOrderItemList().get(j);
                View viewDetial = LayoutInflater.from(this).inflate(R.layout.item_order_normal_detal, null);
                TextView tv_product_vehicle = (TextView) viewDetial.findViewById(R.id.tv_product_vehicle);
                TextView tv_product_name = (TextView) viewDetial.findViewById(R.id.tv_product_name);
                TextView tv_product_status = (TextView) viewDetial.findViewById(R.id.tv_product_status);
                TextView tv_product_num = (TextView) viewDetial.findViewById(R.id.tv_product_num);
                TextView tv_product_price = (TextView) viewDetial.findViewById(R.id.tv_product_price);
                TextView tv_product_is_yuding = (TextView) viewDetial.findViewById(R.id.tv_product_is_yuding);
                TextView tv_product_oem = (TextView) viewDetial.findViewById(R.id.tv_product_oem);
                TextView tv_product_quality = (TextView) viewDetial.findViewById(R.id.tv_product_quality);
                TextView tv_product_warranty = (TextView) viewDetial.findViewById(R.id.tv_product_warranty);

                tv_product_vehicle.setVisibility(View.GONE);
                tv_product_name.setText(bean.getProductName());
                tv_product_status.setText(bean.getOrderItemStatusName());
                // Status colors: rejecting, rejected, returning and returned are red, cancelled is
                // grey, and deliveried uses the bill-pay color. Any other status, null included
                // since TextUtils.equals accepts null, gets the default color.
                if (TextUtils.equals("rejecting", bean.getOrderItemStatus())) {//拒收中
                    tv_product_status.setTextColor(getResources().getColor(R.color.colorred));
                } else if (TextUtils.equals("rejected", bean.getOrderItemStatus())) {//拒收完成
                    tv_product_status.setTextColor(getResources().getColor(R.color.colorred));
                } else if (TextUtils.equals("cancelled", bean.getOrderItemStatus())) {//取消的
                    tv_product_status.setTextColor(getResources().getColor(R.color.color999));
                } else if (TextUtils.equals("returning", bean.getOrderItemStatus())) {//退货中
                    tv_product_status.setTextColor(getResources().getColor(R.color.colorred));
                } else if (TextUtils.equals("returned", bean.getOrderItemStatus())) {//退货完成
                    tv_product_status.setTextColor(getResources().getColor(R.color.colorred));
                } else if (TextUtils.equals("deliveried", bean.getOrderItemStatus())) {//已交货
                    tv_product_status.setTextColor(getResources().getColor(R.color.colorbillpay));
                } else {//default
                    tv_product_status.setTextColor(getResources().getColor(R.color.color666));
                }
                tv_product_num.setText("" + bean.getQuantity());
                tv_product_is_yuding.setText(bean.getProdState());
                if (bean.isIsReserve()) {//预定
                    tv_product_is_yuding.setBackgroundResource(R.drawable.shape_product_yuding);
                } else {//非预定
                    tv_product_is_yuding.setBackgroundResource(R.drawable.shape_product_xianhuo);
                }
                tv_product_oem.setText(bean.getOriginalPartNo());
                // Brand and quality are joined with a slash into one line.
                tv_product_quality.setText(bean.getBrand() + "/" + bean.getQuality());
                tv_product_warranty.setText(bean.getWarrantyInfo());

                llOrderItem.addView(viewDetial);
            }

        }


        tvSupplierName.setText(detail.getData().getShipOrder().getSupplierName());
        // The header shows the first collected supplier user, or stays blank when no user was
        // found.
        if (supplierUserListBeans.size() != 0) {
            tvSupplierUserName.setText(supplierUserListBeans.get(0).getUserName() + "");
        } else {
            tvSupplierUserName.setText("");
        }


        // The names are captured now for the picker. The picker callback indexes
        // supplierUserListBeans with the chosen position, so both must stay in the same order.
        final String[] names = new String[supplierUserListBeans.size()];
        for (int i = 0; i < supplierUserListBeans.size(); i++) {
            names[i] = supplierUserListBeans.get(i).getUserName();

        }
        ivSupplierChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly one supplier user the chat opens directly. Zero or several users
                // show the picker first, and with zero users the picker list is empty.
                if (supplierUserListBeans.size() != 1) {
                    new MaterialDialog.Builder(CollectinDetailActivity.this)
                            .title("")
                            .items(names)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View v, int i, CharSequence text) {
                                    MyChatActivity.startChat(CollectinDetailActivity.this, supplierUserListBeans.get(i).getImUserName());
                                }
                            })
                            .show();
                } else {
                    MyChatActivity.startChat(CollectinDetailActivity.this, supplierUserListBeans.get(0).getImUserName());

                }
            }
        });
        // A non-empty from extra selects the collect-in mode. The logistics edit link appears only
        // when the server allows changes, and only an Uncollected order gets a bottom button,
        // which calls submitData.
        if (!TextUtils.isEmpty(from)) {
            //是否管理物流时间地点
            if (detail.getData().getShipOrder().isCanModifyLogisticsInfo()) {
                tvSupplyLogisticsInfo.setVisibility(View.VISIBLE);
                tvSupplyLogisticsInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current date, the shift text, the logistics firm id and the
                        // supplier order sn. The firm id later selects which shift list is
                        // fetched.
                        showdialogEditLogistics(detail.getData().getShipOrder().getLogisticsDate(), detail.getData().getShipOrder().getVehicleScheduleInfo(), detail.getData().getShipOrder().getLogisticsFirmId() + "", detail.getData().getShipOrder().getSupplierOrderSn());
                    }
                });

            } else {
                tvSupplyLogisticsInfo.setVisibility(View.GONE);
            }
            titleNameText.setText("");
            if (TextUtils.equals("Uncollected", collectinDetailVO.getData().getShipOrder().getStatusX())) {
                llBottom.setVisibility(View.VISIBLE);
                llBottomPay.setVisibility(View.GONE);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (collectinDetailVO != null) {
                            // More than one label shows CollectinConfirmDetailInDialog first and
                            // submits from its item callback; one label or none submits at once.
                            // The same rule guards the Collected and UnCollectMoney buttons below.
                            if(collectinDetailVO.getData().getShipOrder().getLabelList().size()>1){
                                new CollectinConfirmDetailInDialog(CollectinDetailActivity.this,collectinDetailVO.getData().getShipOrder(),new OnItemClickListener() {
                                    @Override
                                    public void onitemclick(int position, int bourn) {
                                        submitData(collectinId);
                                    }
                                },"","").show();
                            }else {
                                submitData(collectinId);
                            }

                        }
                    }
                });
            } else {
                llBottom.setVisibility(View.GONE);
                llBottomPay.setVisibility(View.GONE);
            }

        } else {
            // A Collected order confirms receiving through submitconfirmData, which finishes the
            // screen on success.
            if (TextUtils.equals("Collected", collectinDetailVO.getData().getShipOrder().getStatusX())) {//已经确认收货
                titleNameText.setText("");
                llBottom.setVisibility(View.VISIBLE);
                llBottomPay.setVisibility(View.GONE);
                tvSubmit.setText("");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (collectinDetailVO != null) {
                            if(collectinDetailVO.getData().getShipOrder().getLabelList().size()>1){
                                new CollectinConfirmDetailInDialog(CollectinDetailActivity.this,collectinDetailVO.getData().getShipOrder(),new OnItemClickListener() {
                                    @Override
                                    public void onitemclick(int position, int bourn) {
                                        submitconfirmData(collectinId);
                                    }
                                },"","").show();
                            }else {
                                submitconfirmData(collectinId);
                            }

                        }
                    }
                });

            } else if (TextUtils.equals("UnDeliveried", collectinDetailVO.getData().getShipOrder().getStatusX())) {//已经收货，未交货
                titleNameText.setText("");
                // Only the pay bar is shown here; its delivery button opens the photo and
                // signature dialog.
                llBottomPay.setVisibility(View.VISIBLE);

                llBottom.setVisibility(View.GONE);

                tvSubmitWithPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (collectinDetailVO != null) {
                            // Delivery is refused while a rejection is still pending. Otherwise
                            // the delivery dialog opens for this order's collectinId.
                            if(collectinDetailVO.getData().getShipOrder().isHasRejectingPo()){
                                showToast("还未拒收完成不可交货");
                            }else {
                                showSubmitDialog("是否对该<font color='#ff6414'>1单</font>交货确认？", collectinId);

                            }

                        }
                    }
                });
                if (collectinDetailVO.getData().getShipOrder().getCollectAmount() == 0.0) {
                    tvSubmitPay.setVisibility(View.GONE);

                } else {
                    tvSubmitPay.setVisibility(View.GONE);

                }

            } else if (TextUtils.equals("UnCollectMoney", collectinDetailVO.getData().getShipOrder().getStatusX())) {//已经交货
                titleNameText.setText("");
                llBottom.setVisibility(View.VISIBLE);
                llBottomPay.setVisibility(View.GONE);
                // The button appears only when the server reports that money can be collected. It
                // goes straight to the amount check without the post-delivery prompt, because
                // isShowDialog is false.
                if (collectinDetailVO.getData().getShipOrder().isCanCollectMoney()) {
                    tvSubmit.setVisibility(View.VISIBLE);

                    tvSubmit.setText("");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (collectinDetailVO != null) {
                                if(collectinDetailVO.getData().getShipOrder().getLabelList().size()>1){
                                    new CollectinConfirmDetailInDialog(CollectinDetailActivity.this,collectinDetailVO.getData().getShipOrder(),new OnItemClickListener() {
                                        @Override
                                        public void onitemclick(int position, int bourn) {
                                            submitDeliveryConfirmCheckData(collectinDetailVO.getData().getShipOrder().getSn(), false);
                                        }
                                    },"","").show();
                                }else {
                                    submitDeliveryConfirmCheckData(collectinDetailVO.getData().getShipOrder().getSn(), false);
                                }

                            }
                        }
                    });
                } else {
                    tvSubmit.setVisibility(View.GONE);

                }

            } else {
                // Every other status hides both bottom bars, leaving the screen read-only.
                titleNameText.setText("");
                llBottom.setVisibility(View.GONE);
                llBottomPay.setVisibility(View.GONE);
            }
        }


    }

    private void showdialogEditLogistics(final long logisticsDate, String logisticsSchedule, final String ligisticsId, final String shiftSn) {
        // Opens the logistics edit dialog prefilled with the current date and shift. The date row
        // changes only the text. The shift row fetches the shift list for ligisticsId and stores
        // the picked sn in the shift view's tag. Confirm compares both values with the originals
        // before calling editLogisticsinfo.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_collect_in_edit_logistics_dialog, null);
        final ViewHolder viewHolder = new ViewHolder(view);
        final Dialog dialogNum = new AlertDialog.Builder(this).create();
        dialogNum.show();
        dialogNum.getWindow().setContentView(view);
        // Clearing these flags and requesting a visible soft input lets the custom content view of
        // the AlertDialog take focus and keyboard input.
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        viewHolder.tvLogisticsDate.setText(DateUtil.DATE_FORMAT.format(logisticsDate));

        viewHolder.tvLogisticsShifts.setText(logisticsSchedule);
        viewHolder.rlLogisticsDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CollectinDetailActivity.this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // DatePicker months start at 0, so 1 is added; month 0 is written as 1.
                        // The confirm handler parses this text back with DATE_FORMAT.
                        viewHolder.tvLogisticsDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();


            }
        });
        viewHolder.rlLogisticsShiftsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the shift list on every tap, so the list always reflects the server's
                // current schedules.
                getLogisticsShiftsList(ligisticsId, viewHolder.tvLogisticsShifts);


            }
        });

        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    long logisticsdateLong = 0;
                    String logisticsschedule = "";

                    // A parse failure throws into the catch below, which skips dismiss, so the
                    // dialog stays open.
                    long time = DateUtil.DATE_FORMAT.parse(viewHolder.tvLogisticsDate.getText().toString()).getTime();
                    // An unchanged date becomes 0, which marks it as not edited.
                    if (time == logisticsDate) {
                        time = 0;
                    }

                    // Only a shift picked from the list sets a String tag. The prefilled text has
                    // none, so an untouched shift leaves logisticsschedule empty.
                    if (viewHolder.tvLogisticsShifts.getTag() != null) {
                        if (viewHolder.tvLogisticsShifts.getTag() instanceof String) {
                            String tag = (String) viewHolder.tvLogisticsShifts.getTag();
                            logisticsschedule = tag;
                        }
                    }
                    // If nothing changed, no request is sent and the dialog just closes. Otherwise
                    // the unchanged part is filled from the originals: the date from logisticsDate
                    // and the shift from shiftSn. For example, if only a new shift is picked, time
                    // is 0, so logisticsdateLong becomes logisticsDate and the picked sn is sent.
                    if (time == 0 && TextUtils.isEmpty(logisticsschedule)) {
                        ;
                    } else {
                        if (time == 0) {
                            logisticsdateLong = logisticsDate;
                        } else {
                            logisticsdateLong = time;
                        }

                        if (TextUtils.isEmpty(logisticsschedule)) {
                            logisticsschedule = shiftSn;
                        }

                        editLogisticsinfo(logisticsdateLong, logisticsschedule);
                    }


                    dialogNum.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNum.dismiss();
            }
        });
    }

    private void editLogisticsinfo(long time, String logisticsschedule) {
        // Sends the edited date and shift as a JSON body, omitting a zero date or an empty shift.
        // On success the whole detail is reloaded through initData so the screen shows the new
        // values. Failures are silent.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("", collectinId);
        if (time != 0) {
            requestMap.put("logisticsDate", time);
        }
        if (!TextUtils.isEmpty(logisticsschedule)) {
            requestMap.put("logisticsSchedule", logisticsschedule);
        }
        requestEnqueue(receivingApi.modifyCollectinLogistics(RequestBodies.toJsonBody(requestMap)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    initData();
                    return;
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
            }
        });
    }

    private void getLogisticsShiftsList(String id, final TextView tv) {
        // Loads the shifts for the given logistics firm id and lists their full names in a picker.
        // A failed response shows the server message only when the body carries one.
        requestEnqueue(receivingApi.getVehicleSchedules(id), new ApiCallback<CollectinLogisticsShiftsVO>() {
            @Override
            public void onResponse(Call<CollectinLogisticsShiftsVO> call, final Response<CollectinLogisticsShiftsVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {

                    List<String> list = new ArrayList();
                    for (int i = 0; i < response.body().getData().getRetList().size(); i++) {
                        list.add(response.body().getData().getRetList().get(i).getFullName());
                    }
                    new MaterialDialog.Builder(CollectinDetailActivity.this)
                            .title("")
                            .items(list)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // The full name becomes the visible text and the sn becomes
                                    // the tag. The edit dialog's confirm reads only the tag.
                                    tv.setText(response.body().getData().getRetList().get(which).getFullName());
                                    tv.setTag(response.body().getData().getRetList().get(which).getSn());
                                }
                            })
                            .show();
                } else {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectinLogisticsShiftsVO> call, Throwable t) {
            }
        });
    }

    private void showSubmitDialog(String str, final String collectinid) {

        // Builds the delivery confirmation dialog. str is rendered as HTML in the header, each of
        // the six photo slots opens the picker and has a delete button, and the signature button
        // opens the drawing dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_receiving_delivery_send_apply, null);
        final ViewHolderC viewHolder = new ViewHolderC(view);
        final Dialog dialogNum = new AlertDialog.Builder(context).create();
        dialogNum.show();
        dialogNum.getWindow().setContentView(view);
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(viewHolder.ivImg1);
        imageViews.add(viewHolder.ivImg2);
        imageViews.add(viewHolder.ivImg3);
        imageViews.add(viewHolder.ivImg4);
        imageViews.add(viewHolder.ivImg5);
        imageViews.add(viewHolder.ivImg6);
        final List<ImageView> imageDeleteViews = new ArrayList<>();
        imageDeleteViews.add(viewHolder.ivImgDelete1);
        imageDeleteViews.add(viewHolder.ivImgDelete2);
        imageDeleteViews.add(viewHolder.ivImgDelete3);
        imageDeleteViews.add(viewHolder.ivImgDelete4);
        imageDeleteViews.add(viewHolder.ivImgDelete5);
        imageDeleteViews.add(viewHolder.ivImgDelete6);
        viewHolder.tvShowContent.setText(Html.fromHtml(str));
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNum.dismiss();
            }
        });
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgs = "";
                String url = "";
                // The signature tag is set only after its upload succeeds. A signature still
                // uploading, or one whose upload failed, therefore counts as missing and produces
                // only a toast.
                if (viewHolder.ivQianming.getTag() != null) {
                    if (viewHolder.ivQianming.getTag() instanceof String) {
                        imgs = (String) viewHolder.ivQianming.getTag();
                        List<ImageView> imageViews = new ArrayList<>();
                        imageViews.add(viewHolder.ivImg1);
                        imageViews.add(viewHolder.ivImg2);
                        imageViews.add(viewHolder.ivImg3);
                        imageViews.add(viewHolder.ivImg4);
                        imageViews.add(viewHolder.ivImg5);
                        imageViews.add(viewHolder.ivImg6);
                        // Joins the tags of the filled slots in slot order, each followed by a
                        // comma; slots 1 and 3 holding a and c give a,c,. Empty slots have a null
                        // tag and add nothing.
                        for (int i = 0; i < imageViews.size(); i++) {
                            if (imageViews.get(i).getTag() != null) {
                                if (imageViews.get(i).getTag() instanceof String) {
                                    url = url + (String) imageViews.get(i).getTag() + ",";
                                }
                            }
                        }
                        // The dialog is passed along so it closes only after the server accepts
                        // the delivery.
                        submitDeliveryConfirmData(collectinid, "", url, imgs, dialogNum);

                    } else {
                        showToast("");
                    }

                } else {
                    showToast("");
                }

            }
        });

        viewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot records itself and its delete button as the target of the next picker
                // result, then opens the album or camera choice.
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete1;
                showPop();

            }
        });
        viewHolder.ivImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete2;
                showPop();

            }
        });
        viewHolder.ivImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete3;
                showPop();

            }
        });
        viewHolder.ivImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete4;

                showPop();

            }
        });
        viewHolder.ivImg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete5;
                showPop();

            }
        });
        viewHolder.ivImg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete6;
                showPop();

            }
        });
        viewHolder.ivImgDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting clears the slot's tag, so its URL drops out of the confirm list, hides
                // the delete button and restores the placeholder image.
                viewHolder.ivImgDelete1.setVisibility(View.GONE);
                viewHolder.ivImg1.setTag(null);
                viewHolder.ivImg1.setImageResource(R.mipmap.pic_bulu_shangchuan);
            }
        });
        viewHolder.ivImgDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete2.setVisibility(View.GONE);
                viewHolder.ivImg2.setTag(null);
                viewHolder.ivImg2.setImageResource(R.mipmap.pic_bulu_shangchuan);
            }
        });
        viewHolder.ivImgDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete3.setVisibility(View.GONE);
                viewHolder.ivImg3.setTag(null);
                viewHolder.ivImg3.setImageResource(R.mipmap.pic_bulu_shangchuan);
            }
        });
        viewHolder.ivImgDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete4.setVisibility(View.GONE);
                viewHolder.ivImg4.setTag(null);
                viewHolder.ivImg4.setImageResource(R.mipmap.pic_bulu_shangchuan);
            }
        });
        viewHolder.ivImgDelete5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete5.setVisibility(View.GONE);
                viewHolder.ivImg5.setTag(null);
                viewHolder.ivImg5.setImageResource(R.mipmap.pic_bulu_shangchuan);
            }
        });
        viewHolder.ivImgDelete6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete6.setVisibility(View.GONE);
                viewHolder.ivImg6.setTag(null);
                viewHolder.ivImg6.setImageResource(R.mipmap.pic_bulu_shangchuan);
            }
        });


        viewHolder.ivGotoQianming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Points qianmingView at this dialog's preview before the drawing dialog opens,
                // because the signature confirm and upload write to that field. The tapped button
                // itself is passed in so it can be hidden once a signature is accepted.
                qianmingView = viewHolder.ivQianming;

                showSignNameView((ImageView) v);
            }
        });

    }

    //签名
    private void showSignNameView(final ImageView iv) {
        // Opens the drawing dialog. All strokes from the shared touch listener draw through the
        // canvas field into baseBitmap, and confirm crops that bitmap to the stroke box.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_receiving_delivery_sign_name, null);
        Dialog dialogNum = new AlertDialog.Builder(context).create();
        dialogNum.show();
        dialogNum.getWindow().setContentView(view);

        final ImageView iv_canvas = (ImageView) view.findViewById(R.id.iv_canvas);
        RelativeLayout rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
        // The bitmap is created in post because the canvas view has its measured size only after
        // layout; createBitmap would fail on a size of 0.
        iv_canvas.post(new Runnable() {
            @Override
            public void run() {
                baseBitmap = Bitmap.createBitmap(iv_canvas.getWidth(), iv_canvas.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(baseBitmap);
                canvas.drawColor(Color.TRANSPARENT);
                iv_canvas.setImageBitmap(baseBitmap);
            }
        });
        iv_canvas.setOnTouchListener(touch);
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_confire = (TextView) view.findViewById(R.id.tv_confire);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the bounds to their no-point values so the next signature starts a
                // fresh box. A new bitmap is created when the dialog opens again.
                maxX = 0;
                minX = 9000;
                maxY = 0;
                minY = 9000;
                dialogNum.dismiss();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxX = 0;
                minX = 9000;
                maxY = 0;
                minY = 9000;
                // Reset replaces the bitmap and the canvas with new blank ones at the view's size,
                // so the old strokes vanish. The touch listener reaches the new canvas through the
                // field.
                baseBitmap = Bitmap.createBitmap(iv_canvas.getWidth(), iv_canvas.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(baseBitmap);
                canvas.drawColor(Color.TRANSPARENT);
                iv_canvas.setImageBitmap(baseBitmap);
            }
        });
        tv_confire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box, from no movement or a single dot, is rejected with a toast, and
                // the dialog stays open.
                if (maxX - minX <= 0 || maxY - minY <= 0) {
                    showToast("");
                    return;
                }

                // Crops to the stroke box, clamped to the bitmap. With minX 20 and maxX 220 on a
                // 200-pixel-wide bitmap, x is 20 and width is 200. The width is then trimmed to
                // 180 so that x plus width equals the bitmap width.
                int x = (int) minX;
                int y = (int) minY;
                int width = (int) (maxX - minX);
                int height = (int) (maxY - minY);
                if (x + width > baseBitmap.getWidth()) {
                    width = baseBitmap.getWidth() - x;
                }
                if (y + height > baseBitmap.getHeight()) {
                    height = baseBitmap.getHeight() - y;
                }

                Bitmap bmp = Bitmap.createBitmap(baseBitmap, x, y, width, height);
                // The crop is shown and uploaded only while a target preview is set. The upload
                // stores the returned URL in that preview's tag.
                if (qianmingView != null) {
                    iv.setVisibility(View.GONE);
                    qianmingView.setImageBitmap(bmp);
                    uploadImgInputStream(saveBitmap(bmp));
                }

                maxX = 0;
                minX = 9000;
                maxY = 0;
                minY = 9000;
                dialogNum.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    //拍照
                    if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                        lubanYasuo(mCurrentPhotoPath);
                    }
                    break;
                case 1001:
                    //相册选择
                    if (data != null && data.getData() != null) {
                        Uri selectedImage = data.getData();
                        String picturePath = ImageUtils.getPathFromUri(context, selectedImage);
                        lubanYasuo(picturePath);
                    }
                    break;
            }
        }
    }

    public String saveBitmap(Bitmap bm) {
        // Writes the bitmap as a full-quality PNG into a garageapp folder under the public DCIM
        // directory and returns its path. The file is named from the current millisecond time with
        // a .jpg ending. When the output stream cannot be opened, the path is returned without the
        // bitmap having been written.
        String child = "garageapp/IMG_" + (new Date().getTime()) + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), child);
        // Creates the folder on first use; otherwise FileOutputStream could not create the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException ie) {
            }
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return file.getPath();
        }

        bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file.getPath();
    }

    private void uploadImgInputStream(String path) {
        // Uploads the saved signature as multipart field image with file name signname.jpg and
        // shows progress in pd. On success the first returned URL goes into qianmingView's tag,
        // which showSubmitDialog's confirm requires. A failure shows a toast and leaves the tag
        // unset.
        pd.show();
        final File file = new File(path);
        ProgressRequestBody progressBody = new ProgressRequestBody(file, "text/x-markdown; charset=utf-8", new ProgressRequestBody.ProgressListener() {


            @Override
            public void onProgressUpdate(int percent) {
                pd.setProgress(percent);
            }

            public void onError() {


            }

            public void onFinish() {

            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "signname.jpg", progressBody);

        registerApi.uploadImage(part).enqueue(new Callback<UploadImageVO>() {

            @Override
            public void onResponse(Call<UploadImageVO> call, Response<UploadImageVO> response) {
                // The progress dialog is dismissed before the result is checked, so it also closes
                // on an unsuccessful response.
                pd.dismiss();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    qianmingView.setTag(response.body().getData().get(0).getUrl());

                }
            }

            @Override
            public void onFailure(Call<UploadImageVO> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(context, "图片上传失败，稍后重试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    private void showPop() {
        // Shows the album or camera choice in a bottom dialog. When the needed permission is
        // missing, this listener only requests it and the dialog closes, so the user has to tap
        // again. Otherwise the album or camera is started, and its result arrives in
        // onActivityResult. Every button, cancel included, closes the dialog.
        View view = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album://相册
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CollectinDetailActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        } else {
                            Image.goToAlbum(context);
                        }
                        break;
                    case R.id.tv_camera://相机
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CollectinDetailActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        } else {
                            // Keeps the path the camera will write so that onActivityResult can
                            // find the photo.
                            mCurrentPhotoPath = Image.goToCamera(context);
                        }
                        break;
                    default:
                        break;
                }
                closePopupWindow();
            }
        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        bottomDialog.show();

    }

    public void closePopupWindow() {
        // Dismisses the bottom dialog and drops the reference. showPop always builds a new one.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }


    private void uploadImg(String path) {
        // Performs the same upload as for the signature but under the compressed file's own name.
        // On success the URL becomes the tag of the current tampImageView and its delete button is
        // shown. That tag is how the confirm handler later knows the slot is filled.
        pd.show();
        final File file = new File(path);
        ProgressRequestBody progressBody = new ProgressRequestBody(file, "text/x-markdown; charset=utf-8", new ProgressRequestBody.ProgressListener() {


            @Override
            public void onProgressUpdate(int percent) {
                pd.setProgress(percent);
            }

            public void onError() {


            }

            public void onFinish() {

            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), progressBody);

        registerApi.uploadImage(part).enqueue(new Callback<UploadImageVO>() {

            @Override
            public void onResponse(Call<UploadImageVO> call, Response<UploadImageVO> response) {
                pd.dismiss();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    tampImageView.setTag(response.body().getData().get(0).getUrl());
                    tampDeleteImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UploadImageVO> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(context, "图片上传失败，稍后重试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    private void lubanYasuo(String path) {
        // Compresses the chosen image with Luban and reports through the listener below.
        // ignoreBy(100) sets the size in KB below which Luban leaves a file uncompressed. The
        // filter admits only non-empty paths that do not end in .gif.
        AppLogger.info(path);
        top.zibin.luban.Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setFocusAlpha(false)
                .filter(new top.zibin.luban.CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(File file) {
                // Shows the compressed file in the current slot right away and then uploads it.
                // The slot's tag stays unset until the upload succeeds.
                dialog.dismiss();
                AppLogger.info("lubanLog--" + file.getAbsolutePath());
                AppLogger.info("lubanLognew/图片的大小为：" + file.length() / 1024 + "");

                Bitmap bitmap = getLoacalBitmap(file.getAbsolutePath());
                tampImageView.setImageBitmap(bitmap);
                uploadImg(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error the slot keeps its previous image and nothing is
                // uploaded.
                dialog.dismiss();
                showToast("");
            }
        }).launch();
    }

    public static Bitmap getLoacalBitmap(String url) {
        // Decodes the file at the given path. Returns null when the file is missing or cannot be
        // decoded.
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);

            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        return bitmap;
    }

    private void submitDeliveryConfirmData(String collectinId, String remark, String url, String signurl, final Dialog dialog) {
        // Sends the delivery confirmation with the photo URL list and the signature URL. An
        // unsuccessful HTTP status, a server error message or a network failure each show a toast
        // and keep the dialog open.
        requestEnqueue(receivingApi.confirmReceivingDelivery(collectinId, url, signurl), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        // This activity receives the posted event too, so the detail reloads in
                        // the background.
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        // Uses the sn of the order stored by setData2Views, and passes true so the
                        // user is asked before the pay screen opens.
                        submitDeliveryConfirmCheckData(collectinDetailVO.getData().getShipOrder().getSn(), true);
                        dialog.dismiss();
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("");
            }
        });
    }

    private void submitDeliveryConfirmCheckData(String sn, final boolean isShowDialog) {
        // Asks the server what can be collected for the given ship order sn. Only when collection
        // is allowed does it build the pay screen intent; otherwise nothing is shown. Server
        // messages are shown when the body reports failure.
        requestEnqueue(receivingApi.getActualCollectMoney(sn), new ApiCallback<ReceivingDeliveryConfirmCheckVO>() {
            @Override
            public void onResponse(Call<ReceivingDeliveryConfirmCheckVO> call, Response<ReceivingDeliveryConfirmCheckVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (response.body().getData().isIsCanCollectMoney()) {
                            List<ReceivingPayDataVO> arrayList = new ArrayList<>();
                            // Each collectMoneyList entry becomes a ReceivingPayDataVO holding its
                            // order sn and amount. The list is passed to ReceivingPayActivity as
                            // JSON together with the total and the ship order sns.
                            for (int i = 0; i < response.body().getData().getCollectMoneyList().size(); i++) {
                                ReceivingPayDataVO receivingPayDataVO = new ReceivingPayDataVO();
                                receivingPayDataVO.setGoSn(response.body().getData().getCollectMoneyList().get(i).getOrderSn());
                                receivingPayDataVO.setPrice(response.body().getData().getCollectMoneyList().get(i).getCollectAmount());
                                arrayList.add(receivingPayDataVO);
                            }
                            final Intent intent = new Intent(CollectinDetailActivity.this, ReceivingPayActivity.class);
                            intent.putExtra("payPrice", response.body().getData().getTotalCollectAmount());
                            intent.putExtra("dataStr", new Gson().toJson(arrayList));
                            intent.putExtra("shipOrderSns", response.body().getData().getShipOrderSns());

                            if (isShowDialog) {


                                new CollectinSubmitInDialog(CollectinDetailActivity.this, "交货成功，是否去收款？","","",new OnItemClickListener() {
                                    @Override
                                    public void onitemclick(int position, int bourn) {
                                        startActivity(intent);
                                    }
                                }).show();


                            } else {
                                startActivity(intent);
                            }


                        }
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivingDeliveryConfirmCheckVO> call, Throwable t) {
                showToast("");
            }
        });
    }

    private void submitconfirmData(String collectinId) {
        // Confirms receiving for collectinId. On success it posts ReceivingSuccessEvent and
        // finishes the screen; otherwise it shows a toast.
        requestEnqueue(receivingApi.confirmReceiving(collectinId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        finish();
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("");
            }
        });
    }

    private void submitData(String collectinId) {
        // Confirms the collect-in for collectinId. On success it posts CollectinSuccessEvent
        // rather than ReceivingSuccessEvent and finishes the screen.
        requestEnqueue(receivingApi.confirmCollectin(collectinId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getInstance().post(new CollectinSuccessEvent());
                        finish();
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("");

            }
        });
    }

    /**
     * Reloads the detail whenever a receiving succeeds, including the one this screen posts after
     * delivery.
     */
    @Subscribe
    public void onReceivingSuccess(ReceivingSuccessEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {

        // Unregisters from the bus that onCreate registered with, so no further events reach the
        // destroyed activity.
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Views of the logistics edit dialog, bound from the inflated layout in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_logistics_date)
        TextView tvLogisticsDate;
        @BindView(R.id.rl_logistics_date_select)
        RelativeLayout rlLogisticsDateSelect;
        @BindView(R.id.tv_logistics_shifts)
        TextView tvLogisticsShifts;
        @BindView(R.id.rl_logistics_shifts_select)
        RelativeLayout rlLogisticsShiftsSelect;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the delivery dialog: six photo slots with their delete buttons, the signature
     * preview and its button, and the cancel and confirm actions.
     */
    static class ViewHolderC {
        @BindView(R.id.tv_show_content)
        TextView tvShowContent;
        @BindView(R.id.iv_img_1)
        RoundImageView ivImg1;
        @BindView(R.id.iv_img_delete_1)
        ImageView ivImgDelete1;
        @BindView(R.id.iv_img_2)
        RoundImageView ivImg2;
        @BindView(R.id.iv_img_delete_2)
        ImageView ivImgDelete2;
        @BindView(R.id.iv_img_3)
        RoundImageView ivImg3;
        @BindView(R.id.iv_img_delete_3)
        ImageView ivImgDelete3;
        @BindView(R.id.iv_img_4)
        RoundImageView ivImg4;
        @BindView(R.id.iv_img_delete_4)
        ImageView ivImgDelete4;
        @BindView(R.id.iv_img_5)
        RoundImageView ivImg5;
        @BindView(R.id.iv_img_delete_5)
        ImageView ivImgDelete5;
        @BindView(R.id.iv_img_6)
        RoundImageView ivImg6;
        @BindView(R.id.iv_img_delete_6)
        ImageView ivImgDelete6;
        @BindView(R.id.iv_qianming)
        RoundImageView ivQianming;
        @BindView(R.id.iv_goto_qianming)
        ImageView ivGotoQianming;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;

        ViewHolderC(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
