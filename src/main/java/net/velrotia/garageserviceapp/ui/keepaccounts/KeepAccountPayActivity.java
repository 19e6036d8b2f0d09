/*
 * Runs a payment screen for an application whose id arrives as the "applyId" intent extra. On
 * creation it fires two independent requests: one for the payment services of type
 * "hangupInsuranceRecharge", the other for the application details that supply the amounts. The
 * user then picks exactly one method and either cancels the application or pays the insurance
 * amount. Paying asks the server to initialise a recharge, then routes the returned parameters by
 * plugin id to a web page, the Alipay SDK on a worker thread, or the WeChat SDK. Success returns
 * through mHandler or through bus events, and each success path opens the success screen and
 * finishes this one.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonPositionAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.constants.AppKeys;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.NativeAppEvent;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.event.model.KeepAccountApplyFinishEvent;
import net.velrotia.garageserviceapp.event.model.WeixinPayOkEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.receiving.PayHtmlActivity;
import net.velrotia.garageserviceapp.ui.receiving.ReceivingPaySuccessActivity;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.KeepAccountDetailsVO;
import net.velrotia.garageserviceapp.vo.PaymentTypeListVO;
import net.velrotia.garageserviceapp.vo.ReceivingPaymentInitVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeepAccountPayActivity extends BaseActivity {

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
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_danbaoedu)
    TextView tvDanbaoedu;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv_paylist)
    ListView lvPaylist;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.statusBarView)
    View statusBarView;

    private CommonPositionAdapter adapterNormal;
    /**
     * Backing list of the adapter; at most one entry has its select flag set, and that entry's
     * paymentId and pluginId are copied into paymentId and payType.
     */
    private List<PaymentTypeListVO.DataBean.ServicesBean> dataNormal = new ArrayList<>();
    /**
     * Zero means no method is chosen; it stays zero when the service list is empty or failed to
     * load, and the pay button refuses to proceed in that case.
     */
    private long paymentId = 0L;
    /**
     * Application id taken from the detail response; it is null until initData succeeds, and is
     * sent both to cancel and inside extraParam of the recharge.
     */
    private String hangupGuarantorApplyId;
    private KeepAccountApi guaZhangApi;
    /**
     * Read from the launching intent and used only to fetch the details.
     */
    private String applyId;
    /**
     * Amount actually charged: sent as "amount", shown on the pay button and passed to the success
     * screen; it stays 0.0 until the details arrive.
     */
    private double insuranceAmount;
    /**
     * Sent only inside extraParam and shown unformatted in tvDanbaoedu.
     */
    private double guaranteeAmount;
    /**
     * Plugin id of the chosen method; gotoPay picks its route by substring match on it.
     */
    private String payType;
    /**
     * Payment serial from the recharge init response, forwarded to the success screen by every
     * success path.
     */
    private String paySn;
    /**
     * Created and registered in isWXAppInstalledAndSupported, which runs before the WeChat thread
     * reads it.
     */
    IWXAPI msgApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_account_pay);
        ButterKnife.bind(this);
        // Registration lets onWeixinPayOk and onPay99billPayOk receive bus events; onDestroy
        // undoes it.
        BusProvider.getBus().register(this);
        initBackBtn();
        initUI();
        initPayList();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Must run before initPayList and initData because it creates guaZhangApi and reads applyId,
     * which both requests need.
     */
    private void initUI() {
        titleNameText.setText("支付中心");
        guaZhangApi = initApi(KeepAccountApi.class);
        applyId = getIntent().getStringExtra("applyId");
        // Each row shows name, description, logo and a checkbox that mirrors the item's select
        // flag; rows are redrawn on notifyDataSetChanged.
        adapterNormal = new CommonPositionAdapter<PaymentTypeListVO.DataBean.ServicesBean>
                (this, dataNormal, R.layout.item_receiving_payment_list) {
            @Override
            public void convert(Viewholder holder, PaymentTypeListVO.DataBean.ServicesBean servicesBean, int position) {
                holder.setText(R.id.tv_pay_name, servicesBean.getPaymentName());
                holder.setText(R.id.tv_pay_name_desc, servicesBean.getDescription());
                ImageLoader.loadImage(servicesBean.getLogo(), ((ImageView) holder.getView(R.id.iv_pay_icon)));
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(servicesBean.isSelect());
            }
        };
        lvPaylist.setAdapter(adapterNormal);

        lvPaylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping the already selected row does nothing; otherwise every other flag is
                // cleared so exactly one item stays selected.
                if (!dataNormal.get(position).isSelect()) {
                    for (int i = 0; i < dataNormal.size(); i++) {
                        if (dataNormal.get(i).isSelect()) {
                            dataNormal.get(i).setSelect(false);
                        }
                    }
                    dataNormal.get(position).setSelect(true);
                    adapterNormal.notifyDataSetChanged();

                    paymentId = dataNormal.get(position).getPaymentId();
                    payType = dataNormal.get(position).getPluginId();

                    // For a method named X and insuranceAmount 1200.5, the label becomes "X支付"
                    // plus a new line with the amount formatted by formatTwoDecimals.
                    tvPay.setText(dataNormal.get(position).getPaymentName() + "支付\n￥" + NumberFormatUtil.formatTwoDecimals(insuranceAmount));
                }
            }
        });
    }

    @OnClick({R.id.tv_clear, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                cancleKeepAccount();
                break;
            case R.id.tv_pay:
                // A toast asks the user to choose a method while paymentId is still zero.
                if (paymentId == 0) {
                    showToast("请选择支付方式");
                } else {
                    // Both amounts go out as formatted strings; hangupGuarantorApplyId is still
                    // null if the details have not loaded yet.
                    getPayParmas(paymentId, NumberFormatUtil.formatTwoDecimals(insuranceAmount), NumberFormatUtil.formatTwoDecimals(guaranteeAmount), hangupGuarantorApplyId);
                }
                break;
        }
    }

    private void initPayList() {
        // The same payment type string is sent again as "paymentType" in getPayParmas, and "admin"
        // matches the payerType sent there.
        guaZhangApi.getPaymentServices("hangupInsuranceRecharge", "admin").enqueue(new Callback<PaymentTypeListVO>() {
            @Override
            public void onResponse(Call<PaymentTypeListVO> call, Response<PaymentTypeListVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    dataNormal.addAll(response.body().getData().getServices());
                    if (dataNormal.size() > 0) {
                        // The first service is preselected, so the user can pay without touching
                        // the list.
                        dataNormal.get(0).setSelect(true);
                        paymentId = dataNormal.get(0).getPaymentId();
                        payType = dataNormal.get(0).getPluginId();
                        tvPay.setText(dataNormal.get(0).getPaymentName() + "支付\n￥" + NumberFormatUtil.formatTwoDecimals(insuranceAmount));
                    }
                    adapterNormal.notifyDataSetChanged();
                } else {
                    showToast("支付方式获取失败");
                }
            }

            // A network failure is silent; the list stays empty and paymentId stays zero, so
            // onViewClicked blocks payment.
            @Override
            public void onFailure(Call<PaymentTypeListVO> call, Throwable t) {

            }
        });

    }

    private void initData() {
        requestEnqueue(guaZhangApi.getApplyDetail(applyId), new ApiCallback<KeepAccountDetailsVO>() {
            @Override
            public void onResponse(Call<KeepAccountDetailsVO> call, Response<KeepAccountDetailsVO> response) {
                // The two requests run in no fixed order, and whichever finishes last sets tvPay;
                // this one writes the label without the method name.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    KeepAccountDetailsVO.DataBean data = response.body().getData();
                    insuranceAmount = data.getInsuranceAmount();
                    guaranteeAmount = data.getGuaranteeAmount();
                    tvBaozhengjin.setText("￥" + NumberFormatUtil.formatTwoDecimals(insuranceAmount));
                    // Unlike the insurance amount, this uses String.valueOf, so 5000.0 is shown as
                    // "￥5000.0".
                    tvDanbaoedu.setText("￥" + String.valueOf(guaranteeAmount));
                    tvLinkMan.setText(data.getContactName() + " (" + setPhone(data.getContactMobile()) + ")");
                    tvName.setText(data.getApplyName());
                    tvPay.setText("支付\n￥" + NumberFormatUtil.formatTwoDecimals(insuranceAmount));
                    // Stored as a string because cancel and extraParam both send it as text.
                    hangupGuarantorApplyId = String.valueOf(data.getId());
                }

            }

            @Override
            public void onFailure(Call<KeepAccountDetailsVO> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the characters at indexes 3 to 6 with '*', so "12345678901" becomes "123****8901".
     * Null, empty or strings of six characters or fewer give an empty string, leaving the contact
     * line with empty parentheses.
     */
    private String setPhone(String phone) {

        String newString = "";
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    c = '*';
                }
                stringBuilder.append(c);
            }
            newString = stringBuilder.toString();
        }
        return newString;
    }

    private void cancleKeepAccount() {
        // Sends hangupGuarantorApplyId, which is null if the details have not arrived.
        requestEnqueue(guaZhangApi.cancelGuarantorApply(hangupGuarantorApplyId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Only a successful server result posts KeepAccountApplyFinishEvent and closes the
                // screen; a failed result with a body shows the server message, and a null body or
                // network failure shows nothing.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    showToast(response.body().getMsg());
                    BusProvider.getBus().post(new KeepAccountApplyFinishEvent());
                    finish();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }

    //支付参数
    private void getPayParmas(long paymentConfigId, String rechargeAmout, String guaranteeAmout, String hangupGuarantorApplyId) {
        // The payer is "admin" with the logged-in user id, and "amount" is the formatted insurance
        // amount. extraParam carries the application id, the operator name from preferences (empty
        // by default) and the guarantee amount.
        Map<String, Object> map = new HashMap<>();
        map.put("payerType", "admin");
        map.put("payerId", LoginUtil.getUserId());
        map.put("paymentConfigId", paymentConfigId);
        map.put("amount", rechargeAmout);
        map.put("paymentType", "hangupInsuranceRecharge");

        Map<String, Object> extraParam = new HashMap<>();
        extraParam.put("hangupGuarantorApplyId", hangupGuarantorApplyId);
        extraParam.put("optName", PreferenceUtils.getParam("optName", ""));
        extraParam.put("guaranteeAmount", guaranteeAmout);

        map.put("extraParam", extraParam);

        requestEnqueue(guaZhangApi.rechargeInit(RequestBodies.toJsonBody(map)), new ApiCallback<ReceivingPaymentInitVO>() {
            @Override
            public void onResponse(Call<ReceivingPaymentInitVO> call, Response<ReceivingPaymentInitVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // paySn is stored before routing so every later success path can forward it.
                    paySn = response.body().getData().getPaymentSn();
                    // payType is read at response time, so it reflects the selection current when
                    // the response arrives.
                    gotoPay(response.body(), payType);
                }

            }

            @Override
            public void onFailure(Call<ReceivingPaymentInitVO> call, Throwable t) {

            }
        });
    }

    //去支付
    private void gotoPay(final ReceivingPaymentInitVO receivingPaymentInitVO, String paymentPluginId) {
        // Routes by substring of the plugin id, checked in this order; an id matching none of the
        // three does nothing.
        if (paymentPluginId.contains("pay99bill")) {

            try {
                Map<String, String> params = receivingPaymentInitVO.getData().getParameters();
                Iterator<String> it = params.keySet().iterator();
                String parmaters = "";
                while (it.hasNext()) {
                    String key = it.next();
                    String value = params.get(key);
                    // Only values are URL-encoded as UTF-8, keys are not, order follows the map's
                    // iteration, and a trailing "&" remains, so {a="1 2"} gives
                    // "requestUrl?a=1+2&".
                    parmaters += key + "=" + URLEncoder.encode(value, "UTF-8") + "&";
                }

                String paramBody = receivingPaymentInitVO.getData().getRequestUrl() + "?" + parmaters;

                // Once the page is open, this screen finishes only when a NativeAppEvent reaches
                // onPay99billPayOk.
                Intent intent = new Intent(this, PayHtmlActivity.class);
                intent.putExtra("url", paramBody);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paymentPluginId.contains("alipay")) {
            final String orderInfo = receivingPaymentInitVO.getData().getParameterString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the payment UI returns, which is why it runs off the main
                    // thread; its result map is handed to mHandler for UI work.
                    PayTask alipay = new PayTask(KeepAccountPayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (paymentPluginId.contains("weixinpay")) {

            // This check also creates and registers msgApi, which the thread below needs.
            if (!isWXAppInstalledAndSupported()) {
                showToast("请先安装微信，才可以使用微信支付");
            } else {
                //去微信

                new Thread(new Runnable() {
                    public void run() {
                        //子线程中弹出Toast需要Looper
                        Looper.prepare();
                        try {
                            PayReq request = new PayReq();
                            // Each field is copied from the parameters map by its lowercase key; a
                            // missing key leaves that field null.
                            request.appId = receivingPaymentInitVO.getData().getParameters().get("appid");
                            request.partnerId = receivingPaymentInitVO.getData().getParameters().get("partnerid");
                            request.prepayId = receivingPaymentInitVO.getData().getParameters().get("prepayid");
                            request.nonceStr = receivingPaymentInitVO.getData().getParameters().get("noncestr");
                            request.timeStamp = receivingPaymentInitVO.getData().getParameters().get("timestamp");
                            request.packageValue = receivingPaymentInitVO.getData().getParameters().get("package");
                            request.sign = receivingPaymentInitVO.getData().getParameters().get("sign");
                            // The outcome reaches this screen only through onWeixinPayOk on the
                            // bus.
                            msgApi.sendReq(request);
                        } catch (Exception e) {
                            showToast("微信支付异常");
                        }

                        // Keeps this thread alive processing messages, such as the toast above; it
                        // does not return unless the looper is quit.
                        Looper.loop();
                    }
                }).start();

            }
        }
    }


    private boolean isWXAppInstalledAndSupported() {

        // The API is created with a null app id and then registered with AppKeys.wechatAppId; the
        // return value reflects installation only.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(AppKeys.wechatAppId);

        return msgApi.isWXAppInstalled();
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so handleMessage runs there, where toasts and startActivity belong; msg.what is not checked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            AppLogger.info(payResult.toString());


            // 支付结果解析
            String resultStatus = payResult.get("resultStatus");
            AppLogger.info(resultStatus);

            // "9000" posts ReceivingSuccessEvent, opens the success screen with paySn, the
            // formatted amount and payType, posts KeepAccountApplyFinishEvent and finishes. "8000"
            // only shows a pending toast and keeps the screen, and any other status shows failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                BusProvider.getBus().post(new ReceivingSuccessEvent());
                Intent intent = new Intent(KeepAccountPayActivity.this, ReceivingPaySuccessActivity.class);
                intent.putExtra("paySn", paySn);
                intent.putExtra("payPrice", NumberFormatUtil.formatTwoDecimals(insuranceAmount));
                intent.putExtra("payType", payType);
                startActivity(intent);
                Toast.makeText(KeepAccountPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                BusProvider.getBus().post(new KeepAccountApplyFinishEvent());
                finish();

            } else if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(KeepAccountPayActivity.this,
                        "支付结果确认中", Toast.LENGTH_SHORT).show();

            } else {
                // 其他值判断为支付失败
                Toast.makeText(KeepAccountPayActivity.this,
                        "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    //微信支付成功回调
    @Subscribe
    public void onWeixinPayOk(WeixinPayOkEvent event) {

        // Only errCode 0 is acted on; any other code leaves the screen open without a message. The
        // dialog is dismissed before leaving.
        if (event.errCode == 0) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            BusProvider.getBus().post(new ReceivingSuccessEvent());
            Intent intent = new Intent(KeepAccountPayActivity.this, ReceivingPaySuccessActivity.class);
            intent.putExtra("paySn", paySn);
            intent.putExtra("payPrice", NumberFormatUtil.formatTwoDecimals(insuranceAmount));
            intent.putExtra("payType", payType);
            startActivity(intent);
            Toast.makeText(KeepAccountPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            BusProvider.getBus().post(new KeepAccountApplyFinishEvent());

            finish();

        }

    }
    /**
     * Reacts to every NativeAppEvent without inspecting it, and runs the same success sequence as
     * the other two paths.
     */
    @Subscribe
    public void onPay99billPayOk(NativeAppEvent event) {

        BusProvider.getBus().post(new ReceivingSuccessEvent());
        Intent intent = new Intent(KeepAccountPayActivity.this, ReceivingPaySuccessActivity.class);
        intent.putExtra("paySn", paySn);
        intent.putExtra("payPrice", NumberFormatUtil.formatTwoDecimals(insuranceAmount));
        intent.putExtra("payType", payType);
        startActivity(intent);
        Toast.makeText(KeepAccountPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
        BusProvider.getBus().post(new KeepAccountApplyFinishEvent());

        finish();
    }

}
