/*
 * Takes a list of shipment orders and a total amount from the launching intent and collects that
 * amount through one of two tabs: a scan list that shows a QR code, or a direct list that hands
 * off to an in-app page (PayHtmlActivity), the Alipay SDK or the WeChat SDK. Both submit buttons
 * go through checkIsCanPay, which asks the server whether the orders are still unpaid; only on
 * allUnPaid does getPaymentParams create a payment order. QR payments are confirmed by polling the
 * same check through handler while isContinue is true; Alipay reports through mHandler, and WeChat
 * and page payments report through Otto bus events. Every success path posts ReceivingSuccessEvent
 * and opens ReceivingPaySuccessActivity with paySn, the formatted amount and payType.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonPositionAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.constants.AppKeys;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.NativeAppEvent;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.event.model.WeixinPayOkEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.vo.PaymentTypeListVO;
import net.velrotia.garageserviceapp.vo.ReceivingPayCheckVO;
import net.velrotia.garageserviceapp.vo.ReceivingPayDataVO;
import net.velrotia.garageserviceapp.vo.ReceivingPaymentInitVO;
import net.velrotia.garageserviceapp.widget.CollectinSubmitInDialog;
import net.velrotia.garageserviceapp.widget.NoScrollListView;
import net.velrotia.garageserviceapp.widget.PayQRcodeShowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivingPayActivity extends BaseActivity {
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.lv_pay_by_code)
    NoScrollListView lvPayByCode;
    @BindView(R.id.tv_submit_scan)
    TextView tvSubmitScan;
    @BindView(R.id.lv_pay_by_type)
    NoScrollListView lvPayByType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.ll_item_layout_show)
    LinearLayout llItemLayoutShow;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Tab labels: index 0 is the scan tab and index 1 the direct tab. onTabSelected switches views
     * by these same positions, so reordering here must be matched there.
     */
    private List<String> titleList = Arrays.asList("扫码付", "我代付");
    /**
     * Parsed from the "dataStr" JSON extra; each entry becomes one row of order number and price
     * in llItemLayoutShow.
     */
    private List<ReceivingPayDataVO> receivingPayDataVOS;
    private ShipOrderApi receivingApi;
    /**
     * Payment methods for the scan tab, filled by initDataPayCode. adapterScan was created over
     * this instance, so it is only added to in place and the adapter notified, never reassigned.
     * Selection lives in each bean's select flag, and the item click handler keeps at most one
     * set.
     */
    private List<PaymentTypeListVO.DataBean.ServicesBean> dataScan = new ArrayList<>();
    private CommonPositionAdapter adapterScan;
    /**
     * Payment methods for the direct tab, filled by initDataPayType and kept the same way as
     * dataScan for adapterNormal.
     */
    private List<PaymentTypeListVO.DataBean.ServicesBean> dataNormal = new ArrayList<>();
    private CommonPositionAdapter adapterNormal;
    /**
     * Total to collect, from the "payPrice" extra (0 if absent); sent as payAmount to the check,
     * as amount to initPaymentOrder, and shown on both buttons.
     */
    private double payPrice;
    /**
     * Order numbers as one string from the "shipOrderSns" extra; each order-related request in
     * this class sends it unchanged.
     */
    private String shipOrderSns = "";
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Payment number returned by initPaymentOrder; stays null until that succeeds and is passed to
     * the success screen.
     */
    private String paySn;
    /**
     * Plugin id of the method used for the current payment order, set together with paySn and
     * passed to the success screen as "payType".
     */
    private String payType;
    private String priceStr;
    private String lunxunSn;
    /**
     * WeChat API handle, created and registered by isWXAppInstalledAndSupported, which gotoPay
     * calls before the worker thread uses it.
     */
    IWXAPI msgApi;
    /**
     * Gate for the QR poll loop: set true just before the first poll message, cleared when the QR
     * dialog is dismissed or the activity is destroyed.
     */
    private boolean isContinue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_pay);
        // Pairs with unregister in onDestroy; while registered, onWeixinPayOk and onPay99billPayOk
        // receive bus events.
        BusProvider.getInstance().register(this);
        // Binding must come before initUI, which touches the bound views.
        ButterKnife.bind(this);
        // initUI must run before the two loads, because it creates receivingApi and both adapters
        // that their callbacks notify.
        initUI();
        initDataPayCode();
        initDataPayType();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        // A payment seen by the poll closes the screen with the QR dialog still open, so polling ends here too.
        isContinue = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // The back key is consumed by returning true, so leaving always goes through the
        // cancel-payment confirmation; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialogTip();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    /**
     * Confirmation dialog for cancelling this payment. The listener ignores position and id, so
     * any item callback it receives finishes the activity.
     */
    private void showDialogTip() {
        CollectinSubmitInDialog inDialog = new CollectinSubmitInDialog(ReceivingPayActivity.this, "确认取消本次支付？", "提示", "确定",
                new OnItemClickListener() {
                    @Override
                    public void onitemclick(int position, int id) {
                        finish();
                    }
                });
        inDialog.show();
    }

    private void initUI() {
        // The on-screen back arrow goes through the same confirmation as the hardware back key.
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogTip();
            }
        });
        String str = getIntent().getStringExtra("dataStr");
        // Gson turns the JSON extra into the order list that the row loop at the end of this
        // method iterates.
        receivingPayDataVOS = new Gson().fromJson(str, new TypeToken<List<ReceivingPayDataVO>>() {
        }.getType());
        payPrice = getIntent().getDoubleExtra("payPrice", 0);
        receivingApi = initApi(ShipOrderApi.class);
        // Format resource used with String.format for each displayed amount; some calls pass
        // payPrice directly and others the twoformat string.
        priceStr = getResources().getString(R.string.price);
        titleNameText.setText("支付中心");
        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabLayout) {
                // Tab 0 shows the scan list and its button, tab 1 the direct list and its button,
                // so only one list and one button are visible at a time.
                if (tabLayout.getPosition() == 0) {
                    lvPayByCode.setVisibility(View.VISIBLE);
                    tvSubmitScan.setVisibility(View.VISIBLE);
                    lvPayByType.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                } else if (tabLayout.getPosition() == 1) {
                    lvPayByCode.setVisibility(View.GONE);
                    tvSubmitScan.setVisibility(View.GONE);
                    lvPayByType.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {

            }
        });

        adapterScan = new CommonPositionAdapter<PaymentTypeListVO.DataBean.ServicesBean>(this, dataScan, R.layout.item_receiving_payment_list) {
            @Override
            public void convert(Viewholder holder, PaymentTypeListVO.DataBean.ServicesBean servicesBean, int position) {
                holder.setText(R.id.tv_pay_name, servicesBean.getPaymentName());
                holder.setText(R.id.tv_pay_name_desc, servicesBean.getDescription());
                ImageLoader.loadImage(servicesBean.getLogo(), (ImageView) holder.getView(R.id.iv_pay_icon));
                CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select);
                checkBox.setChecked(servicesBean.isSelect());
            }
        };

        lvPayByCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: tapping an unselected row clears every other row's flag, sets
                // this one and relabels the button with the method name and amount; tapping the
                // row already selected does nothing.
                if (!dataScan.get(position).isSelect()) {
                    for (int i = 0; i < dataScan.size(); i++) {
                        if (dataScan.get(i).isSelect()) {
                            dataScan.get(i).setSelect(false);
                        }
                    }
                    dataScan.get(position).setSelect(true);
                    adapterScan.notifyDataSetChanged();
                    tvSubmitScan.setText(dataScan.get(position).getPaymentName() + "支付   " + String.format(priceStr, payPrice));
                }
            }
        });
        lvPayByCode.setAdapter(adapterScan);

        adapterNormal = new CommonPositionAdapter<PaymentTypeListVO.DataBean.ServicesBean>(this, dataNormal, R.layout.item_receiving_payment_list) {

            @Override
            public void convert(Viewholder holder, PaymentTypeListVO.DataBean.ServicesBean servicesBean, int position) {
                holder.setText(R.id.tv_pay_name, servicesBean.getPaymentName());
                holder.setText(R.id.tv_pay_name_desc, servicesBean.getDescription());
                ImageLoader.loadImage(servicesBean.getLogo(), (ImageView) holder.getView(R.id.iv_pay_icon));
                CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select);
                checkBox.setChecked(servicesBean.isSelect());
            }
        };
        lvPayByType.setAdapter(adapterNormal);
        lvPayByType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection rule as the scan list, applied to dataNormal and the
                // direct button.
                if (!dataNormal.get(position).isSelect()) {
                    for (int i = 0; i < dataNormal.size(); i++) {
                        if (dataNormal.get(i).isSelect()) {
                            dataNormal.get(i).setSelect(false);
                        }
                    }
                    dataNormal.get(position).setSelect(true);
                    adapterNormal.notifyDataSetChanged();
                    tvSubmit.setText(dataNormal.get(position).getPaymentName() + "支付   " + String.format(priceStr, payPrice));
                }
            }
        });
        tvTotalPrice.setText(String.format(priceStr, payPrice));
        tvSubmitScan.setText("支付" + String.format(priceStr, payPrice));
        tvSubmit.setText("支付" + String.format(priceStr, payPrice));
        tvSubmitScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first selected method. paymentConfigId stays 0 when nothing is
                // selected, which shows the choose-a-method toast instead of calling the server.
                // Order type SpShipOrderScan and the logo are passed on so the QR dialog can show
                // the logo.
                long paymentConfigId = 0;
                String picId = "";
                String paymentPlugin = "";
                for (int i = 0; i < dataScan.size(); i++) {
                    if (dataScan.get(i).isSelect()) {
                        paymentConfigId = dataScan.get(i).getPaymentId();
                        picId = dataScan.get(i).getLogo();
                        paymentPlugin = dataScan.get(i).getPluginId();
                        break;
                    }
                }
                if (paymentConfigId != 0) {
                    checkIsCanPay(paymentConfigId, "SpShipOrderScan", picId, paymentPlugin);
                } else {
                    showToast("请选择支付方式");
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lookup for the direct tab, with order type SpShipOrder and no logo, since
                // this path never shows the QR dialog.
                long paymentConfigId = 0;
                String paymentPlugin = "";
                for (int i = 0; i < dataNormal.size(); i++) {
                    if (dataNormal.get(i).isSelect()) {
                        paymentConfigId = dataNormal.get(i).getPaymentId();
                        paymentPlugin = dataNormal.get(i).getPluginId();
                        break;
                    }
                }
                if (paymentConfigId != 0) {
                    checkIsCanPay(paymentConfigId, "SpShipOrder", "", paymentPlugin);
                } else {
                    showToast("请选择支付方式");
                }

            }
        });
        // One inflated row per order: number from getGoSn, and price run through twoformat first,
        // so 12.5 becomes "12.50" and 3 becomes "3.00" before going into priceStr.
        for (int i = 0; i < receivingPayDataVOS.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_receiving_pay_sn_item, null);
            TextView tvSn = (TextView) view.findViewById(R.id.tv_sn);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            tvSn.setText(receivingPayDataVOS.get(i).getGoSn());
            tv_price.setText(String.format(priceStr, twoformat.format(receivingPayDataVOS.get(i).getPrice())));
            llItemLayoutShow.addView(view);
        }
        // Read last here, but used only by checkIsCanPay, getPaymentParams and getLunxun, which
        // all run after initUI returns.
        shipOrderSns = getIntent().getStringExtra("shipOrderSns");

    }

    /**
     * Asks validReceivingPrePay for the current state of the orders before paying. allPaid goes
     * straight to the success screen; partPaid and payAmountChanged show the server message, close
     * this screen and post ReceivingSuccessEvent; allUnPaid continues to getPaymentParams with the
     * same arguments. Any other status, an unsuccessful response or a network failure leaves the
     * screen unchanged.
     */
    private void checkIsCanPay(long paymentConfigId, String type, String picId, String paymentPlugin) {
        Map<String, Object> map = new HashMap<>();
        map.put("shipOrderSns", shipOrderSns);
        map.put("payAmount", payPrice);
        requestEnqueue(receivingApi.validReceivingPrePay(RequestBodies.toJsonBody(map)), new ApiCallback<ReceivingPayCheckVO>() {
            @Override
            public void onResponse(Call<ReceivingPayCheckVO> call, Response<ReceivingPayCheckVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    if (TextUtils.equals("allPaid", response.body().getData().getStatusX())) {
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        Intent intent = new Intent(ReceivingPayActivity.this, ReceivingPaySuccessActivity.class);
                        intent.putExtra("paySn", paySn);
                        intent.putExtra("payPrice", String.format(priceStr, twoformat.format(payPrice)));
                        intent.putExtra("payType", paymentPlugin);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals("partPaid", response.body().getData().getStatusX())) {
                        showToast(response.body().getData().getMsgX());
                        finish();
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                    } else if (TextUtils.equals("payAmountChanged", response.body().getData().getStatusX())) {
                        showToast(response.body().getData().getMsgX());
                        finish();
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                    } else if (TextUtils.equals("allUnPaid", response.body().getData().getStatusX())) {
                        getPaymentParams(paymentConfigId, type, picId, paymentPlugin);
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivingPayCheckVO> call, Throwable t) {

            }
        });
    }

    /**
     * Creates the payment order through initPaymentOrder. payerId and optId are both the logged-in
     * user id, optName comes from preferences, and extraParam nests the order numbers. After
     * success, type picks the route: SpShipOrderScan shows the QR dialog and starts polling, and
     * any other type calls gotoPay with the response.
     */
    private void getPaymentParams(long paymentConfigId, String type, String picId, String paymentPlugin) {
        Map<String, Object> map = new HashMap<>();
        map.put("payerType", "admin");
        map.put("payerId", LoginUtil.getUserId());
        map.put("paymentConfigId", paymentConfigId);
        map.put("amount", payPrice);
        map.put("orderType", type);
        map.put("paymentType", "spShipOrderPay");
        Map<String, Object> extParam = new HashMap<>();
        extParam.put("optId", LoginUtil.getUserId());
        extParam.put("shipOrderSns", shipOrderSns);
        extParam.put("optName", PreferenceUtils.getParam("optName", ""));
        map.put("extraParam", extParam);
        requestEnqueue(receivingApi.initPaymentOrder(RequestBodies.toJsonBody(map)), new ApiCallback<ReceivingPaymentInitVO>() {
            @Override
            public void onResponse(Call<ReceivingPaymentInitVO> call, Response<ReceivingPaymentInitVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Both values are stored before branching, because every later success path
                    // reads them: the poll, mHandler and the bus events.
                    payType = paymentPlugin;
                    paySn = response.body().getData().getPaymentSn();
                    if (TextUtils.equals(type, "SpShipOrderScan")) {
                        // The QR dialog receives the formatted amount, the server's
                        // parameterString and the method logo picId.
                        PayQRcodeShowDialog dialog = new PayQRcodeShowDialog(ReceivingPayActivity.this, String.format(priceStr, twoformat.format(payPrice)), response.body().getData().getParameterString(), picId);
                        dialog.show();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isContinue = false;
                            }
                        });
                        // isContinue must be true before the first message is sent, or
                        // handleMessage would find it false and never start polling. The first
                        // poll runs at once and later ones 5 seconds apart.
                        isContinue = true;
                        lunxunSn = response.body().getData().getPaymentSn();
                        Message msg = handler.obtainMessage(1);
                        handler.sendMessage(msg);
                    } else {
                        gotoPay(response.body(), paymentPlugin);
                    }
                } else {
                    showToast("获取支付信息失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("获取支付信息失败");
            }
        });
    }

    // Polls the payment status every 5 seconds while the QR code dialog is shown
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each run schedules the next message before calling getLunxun, so the chain continues
            // whatever that request returns. Once isContinue is false, the next message to arrive
            // does nothing and the chain ends.
            switch (msg.what) {
                case 1:
                    if (isContinue) {
                        Message msg1 = handler.obtainMessage(1);
                        handler.sendMessageDelayed(msg1, 5000);
                        getLunxun();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sends the same validReceivingPrePay request as checkIsCanPay and serves as the poll body.
     * Outcomes match checkIsCanPay, except that allUnPaid does nothing, so the loop simply asks
     * again on the next tick. The success screen gets the payType stored by getPaymentParams.
     */
    private void getLunxun() {
        Map<String, Object> map = new HashMap<>();
        map.put("shipOrderSns", shipOrderSns);
        map.put("payAmount", payPrice);
        requestEnqueue(receivingApi.validReceivingPrePay(RequestBodies.toJsonBody(map)), new ApiCallback<ReceivingPayCheckVO>() {
            @Override
            public void onResponse(Call<ReceivingPayCheckVO> call, Response<ReceivingPayCheckVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    if (TextUtils.equals("allPaid", response.body().getData().getStatusX())) {
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        Intent intent = new Intent(ReceivingPayActivity.this, ReceivingPaySuccessActivity.class);
                        intent.putExtra("paySn", paySn);
                        intent.putExtra("payPrice", String.format(priceStr, twoformat.format(payPrice)));
                        intent.putExtra("payType", payType);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals("partPaid", response.body().getData().getStatusX())) {
                        showToast(response.body().getData().getMsgX());
                        finish();
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                    } else if (TextUtils.equals("payAmountChanged", response.body().getData().getStatusX())) {
                        showToast(response.body().getData().getMsgX());
                        finish();
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                    } else if (TextUtils.equals("allUnPaid", response.body().getData().getStatusX())) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivingPayCheckVO> call, Throwable t) {

            }
        });
    }

    /**
     * Tags Alipay results posted to mHandler. It shares the value 1 with the poll message, but the
     * two go to different handlers.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the Alipay result map on the main thread. resultStatus 9000 takes the success path,
     * 8000 only shows a toast that the result is being confirmed and leaves the screen open, and
     * any other value shows a failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map result = (Map) msg.obj;
                    AppLogger.info(result.toString());
                    String resultStatus = (String) result.get("resultStatus");
                    AppLogger.info(resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        Intent intent = new Intent(ReceivingPayActivity.this, ReceivingPaySuccessActivity.class);
                        intent.putExtra("paySn", paySn);
                        intent.putExtra("payPrice", String.format(priceStr, twoformat.format(payPrice)));
                        intent.putExtra("payType", payType);
                        startActivity(intent);
                        Toast.makeText(ReceivingPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(ReceivingPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ReceivingPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Dispatches on substrings of the plugin id, checked in the order pay99bill, alipay,
     * weixinpay; a plugin id matching none of them does nothing.
     */
    private void gotoPay(final ReceivingPaymentInitVO receivingPaymentInitVO, String paymentPlugin) {
        if (paymentPlugin.contains("pay99bill")) {
            try {
                // Builds the query string from parameters in the map's key order, with each value
                // URL-encoded as UTF-8, then prefixes requestUrl and "?". For example, {a=1, b=x
                // y} with requestUrl u gives "u?a=1&b=x+y&", trailing ampersand included. An
                // exception is printed and no page opens.
                Map<String, String> paramsMap = receivingPaymentInitVO.getData().getParameters();
                String url = "";
                for (String key : paramsMap.keySet()) {
                    url += key + "=" + URLEncoder.encode(paramsMap.get(key), "UTF-8") + "&";
                }
                url = receivingPaymentInitVO.getData().getRequestUrl() + "?" + url;
                Intent intent1 = new Intent(ReceivingPayActivity.this, PayHtmlActivity.class);
                intent1.putExtra("url", url);
                startActivity(intent1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paymentPlugin.contains("alipay")) {
            final String orderInfo = receivingPaymentInitVO.getData().getParameterString();   // 订单信息

            // payV2 blocks, so it runs on a new thread; its result goes to mHandler so that the UI
            // work happens on the main thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(ReceivingPayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (paymentPlugin.contains("weixinpay")) {
            // The installation check also creates and registers msgApi. The outcome of the WeChat
            // payment arrives later as a WeixinPayOkEvent, not through this method.
            boolean isWXAppInstalledAndSupported = isWXAppInstalledAndSupported();
            if (!isWXAppInstalledAndSupported) {
                showToast("请先安装微信，才可以使用微信支付");
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Looper.prepare gives this worker thread its own message queue, so calls
                        // in the catch that need one on the calling thread can run here instead of
                        // on the main thread. The loop quits once a toast there has had its time.
                        Looper.prepare();
                        try {
                            PayReq request = new PayReq();
                            // Each PayReq field is copied from the parameters map under its
                            // lowercase key; a missing key leaves that field null.
                            request.appId = receivingPaymentInitVO.getData().getParameters().get("appid");
                            request.partnerId = receivingPaymentInitVO.getData().getParameters().get("partnerid");
                            request.prepayId = receivingPaymentInitVO.getData().getParameters().get("prepayid");
                            request.nonceStr = receivingPaymentInitVO.getData().getParameters().get("noncestr");
                            request.timeStamp = receivingPaymentInitVO.getData().getParameters().get("timestamp");
                            request.packageValue = receivingPaymentInitVO.getData().getParameters().get("package");
                            request.sign = receivingPaymentInitVO.getData().getParameters().get("sign");

                            msgApi.sendReq(request);
                        } catch (Exception e) {
                            showToast("微信支付异常");
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Looper.myLooper().quit();
                            }
                        }, 3500);
                        Looper.loop();
                    }
                }).start();
            }
        }
    }

    @Subscribe
    public void onWeixinPayOk(WeixinPayOkEvent event) {
        // Only errCode 0 is handled; other codes are ignored and the screen stays open. On 0 it
        // dismisses dialog if it is showing, then runs the usual success path.
        if (event.errCode == 0) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            BusProvider.getInstance().post(new ReceivingSuccessEvent());
            Intent intent = new Intent(ReceivingPayActivity.this, ReceivingPaySuccessActivity.class);
            intent.putExtra("paySn", paySn);
            intent.putExtra("payPrice", String.format(priceStr, twoformat.format(payPrice)));
            intent.putExtra("payType", payType);
            startActivity(intent);
            Toast.makeText(ReceivingPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Subscribe
    public void onPay99billPayOk(NativeAppEvent event) {
        BusProvider.getInstance().post(new ReceivingSuccessEvent());
        Intent intent = new Intent(ReceivingPayActivity.this, ReceivingPaySuccessActivity.class);
        intent.putExtra("paySn", paySn);
        intent.putExtra("payPrice", String.format(priceStr, twoformat.format(payPrice)));
        intent.putExtra("payType", payType);
        startActivity(intent);
        Toast.makeText(ReceivingPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * As a side effect, creates msgApi and registers it with AppKeys.wechatAppId, then returns
     * only whether the WeChat app is installed.
     */
    private boolean isWXAppInstalledAndSupported() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(AppKeys.wechatAppId);

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled();

        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Loads scan-capable methods (order type SpShipOrderScan, payer type admin) into dataScan. An
     * unsuccessful response or a failure shows a toast and leaves the list empty.
     */
    private void initDataPayCode() {
        requestEnqueue(receivingApi.getPaymentTypes("spShipOrderPay", "SpShipOrderScan", "admin"), new ApiCallback<PaymentTypeListVO>() {
            @Override
            public void onResponse(Call<PaymentTypeListVO> call, Response<PaymentTypeListVO> response) {

                if (response.isSuccessful() && response.body().isSuccess()) {
                    dataScan.addAll(response.body().getData().getServices());
                    adapterScan.notifyDataSetChanged();
                } else {
                    showToast("扫码支付方式获取失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("扫码支付方式获取失败");
            }
        });
    }

    /**
     * Does the same load for order type SpShipOrder into dataNormal, but enqueues directly with a
     * Retrofit Callback rather than through requestEnqueue.
     */
    private void initDataPayType() {
        receivingApi.getPaymentTypes("spShipOrderPay", "SpShipOrder", "admin").enqueue(new Callback<PaymentTypeListVO>() {
            @Override
            public void onResponse(Call<PaymentTypeListVO> call, Response<PaymentTypeListVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    dataNormal.addAll(response.body().getData().getServices());
                    adapterNormal.notifyDataSetChanged();
                } else {
                    showToast("支付方式获取失败");
                }

            }

            @Override
            public void onFailure(Call<PaymentTypeListVO> call, Throwable t) {
                showToast("支付方式获取失败");
            }
        });
    }

    @OnClick({R.id.backBtn, R.id.shdz_add, R.id.ll_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
