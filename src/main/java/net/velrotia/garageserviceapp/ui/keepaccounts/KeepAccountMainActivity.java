/*
 * Shows the guarantee summary for the application id received in the launching intent. initData
 * fetches the guarantor info for that id and fills in the amounts, the three count badges, the
 * action icon and the draw-deposit button. It also stores the pay status, the guarantor config,
 * the protocol URL and the append id, which onViewClicked later reads to choose a screen and its
 * extras. Until that response arrives, payStatus is null and the add button does nothing. The
 * activity is registered on the bus between onCreate and onDestroy, and a HangupDrawSuccessEvent
 * reruns initData.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.HangupDrawSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.finance.MyBusiCommissionActivity;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.KeepAccountDetailsVO;
import net.velrotia.garageserviceapp.vo.MyCenterVO;

import retrofit2.Call;
import retrofit2.Response;

public class KeepAccountMainActivity extends BaseActivity {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.tv_shengyu_money)
    TextView tvShengyuMoney;
    @BindView(R.id.tv_yue)
    RelativeLayout tvYue;
    @BindView(R.id.rel_zonge)
    RelativeLayout relZonge;
    @BindView(R.id.rll_wait_fu)
    RelativeLayout rllWaitFu;
    @BindView(R.id.rll_past_fu)
    RelativeLayout rllPastFu;
    @BindView(R.id.rll_huai_fu)
    RelativeLayout rllHuaiFu;
    @BindView(R.id.tv_wait_fu_tips)
    TextView tvWaitFuTips;
    @BindView(R.id.tv_past_fu_tips)
    TextView tvPastFuTips;
    @BindView(R.id.tv_huai_fu_tips)
    TextView tvHuaiFuTips;
    @BindView(R.id.iv_add_keep_account)
    ImageView ivAddKeepAccount;
    /**
     * Created in initUI and used by initData to fetch the guarantor info.
     */
    private KeepAccountApi guaZhangApi;
    /**
     * applyId comes from the launching intent and is forwarded to the list screens. payStatus is
     * filled only by a successful initData response.
     */
    private String applyId, payStatus;
    /**
     * Config entries exactly as returned by the server. They are copied into configBeans before
     * being passed on.
     */
    List<KeepAccountDetailsVO.DataBean.HangupGuarantorConfigBean> hangupGuarantorConfig;
    private String xieYiUrl;
    @BindView(R.id.tv_baozheng_money_num)
    TextView tvBaozhengMoneyNum;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_danbao_shengyu_money)
    TextView tvDanbaoShengyuMoney;
    @BindView(R.id.tv_danbao_total_money)
    TextView tvDanbaoTotalMoney;
    @BindView(R.id.tv_jiaona_money)
    TextView tvJiaonaMoney;
    /**
     * Append id from the last response, turned into a String. It is sent as "applyId" to the pay
     * screen.
     */
    private String getApplyId;
    /**
     * Taken from the intent with a default of false. It sets whether the withdraw text is enabled
     * and is forwarded to the commission screen.
     */
    private boolean isCanDrawMoney;
    /**
     * Copies of the config entries converted to the MyCenterVO type, because the apply screen
     * receives them as a Serializable list.
     */
    List<MyCenterVO.DataBean.HangupGuarantorConfigBean> configBeans = new ArrayList<>();
    @BindView(R.id.iv_draw_deposit)
    ImageView ivDrawDeposit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must be bound before initUI touches them, and initUI must set
        // guaZhangApi and applyId before initData sends its request.
        setContentView(R.layout.activity_keep_account_main);
        ButterKnife.bind(this);
        BusProvider.getBus().register(this);
        initBackBtn();
        initUI();
        initData();
    }

    private void initUI() {
        titleNameText.setText("挂账担保");

        guaZhangApi = initApi(KeepAccountApi.class);
        applyId = getIntent().getStringExtra("applyId");
        isCanDrawMoney = getIntent().getBooleanExtra("isCanDrawMoney", false);
        // The withdraw text is enabled and colored only when the launching intent allowed it.
        // Otherwise it is disabled and grey.
        if (isCanDrawMoney) {
            tvTixian.setEnabled(true);
            tvTixian.setTextColor(getResources().getColor(R.color.colorbill2pay));
        } else {
            tvTixian.setEnabled(false);
            tvTixian.setTextColor(getResources().getColor(R.color.color999));
        }

    }


    /**
     * The balance and total areas open the same margin list. The three status rows open the
     * history screen on tabs 0, 1 and 2, each with the same applyId.
     */
    @OnClick({R.id.tv_yue, R.id.rel_zonge, R.id.rll_wait_fu, R.id.rll_past_fu, R.id.rll_huai_fu, R.id.tv_tixian, R.id.iv_add_keep_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_yue://余额
                Intent intent6 = new Intent(KeepAccountMainActivity.this, MarginListActivity.class);
                intent6.putExtra("applyId", applyId);
                startActivity(intent6);
                break;
            case R.id.rel_zonge://总额
                Intent intent7 = new Intent(KeepAccountMainActivity.this, MarginListActivity.class);
                intent7.putExtra("applyId", applyId);
                startActivity(intent7);
                break;
            case R.id.rll_wait_fu://待缴费
                Intent intent = new Intent(KeepAccountMainActivity.this, KeepAccountHistoryActivity.class);
                intent.putExtra("tabIndex", 0);
                intent.putExtra("applyId", applyId);
                startActivity(intent);
                break;
            case R.id.rll_past_fu://逾期欠费
                Intent intent1 = new Intent(KeepAccountMainActivity.this, KeepAccountHistoryActivity.class);
                intent1.putExtra("tabIndex", 1);
                intent1.putExtra("applyId", applyId);
                startActivity(intent1);
                break;
            case R.id.rll_huai_fu:
                Intent intent2 = new Intent(KeepAccountMainActivity.this, KeepAccountHistoryActivity.class);
                intent2.putExtra("tabIndex", 2);
                intent2.putExtra("applyId", applyId);
                startActivity(intent2);
                break;
            case R.id.tv_tixian:
                //申请提现 传isCanDrawMoney
                Intent intent3 = new Intent(KeepAccountMainActivity.this, MyBusiCommissionActivity.class);
                intent3.putExtra("isCanDrawMoney", isCanDrawMoney);
                startActivity(intent3);
                break;


            // With payStatus still null, before the first response, or with "waitAudit", a click
            // has no effect.
            case R.id.iv_add_keep_account:
                //根据挂账状态处理点击
                if ("canApply".equals(payStatus)) {//去申请挂账
                    Intent intent4 = new Intent(KeepAccountMainActivity.this, KeepAccountApplyForActivity.class);
                    // The converted config and the protocol URL are attached only once a config
                    // list has been received. The "type" extra is always "2".
                    if (hangupGuarantorConfig != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("hangupGuarantorConfig", (Serializable) configBeans);
                        intent4.putExtra("data", bundle);
                        intent4.putExtra("xieYiUrl", xieYiUrl);

                    }
                    intent4.putExtra("type", "2");
                    startActivity(intent4);
                } else if ("unpay".equals(payStatus)) {
                    //去缴费 点击事件
                    Intent intent5 = new Intent(KeepAccountMainActivity.this, KeepAccountPayActivity.class);
                    intent5.putExtra("applyId", getApplyId);
                    startActivity(intent5);

                } else if ("waitAudit".equals(payStatus)) {
                    //审核中 点击事件
                }
                break;
        }
    }

    private void initData() {
        // Fetches the summary for the applyId from the intent. The failure callback is empty, so
        // on error the screen keeps whatever it showed before.
        Call<KeepAccountDetailsVO> call = guaZhangApi.getGuarantorInfo(applyId);
        requestEnqueue(call, new ApiCallback<KeepAccountDetailsVO>() {
            @Override
            public void onResponse(Call<KeepAccountDetailsVO> call, Response<KeepAccountDetailsVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    KeepAccountDetailsVO.DataBean data = response.body().getData();
                    final KeepAccountDetailsVO.DataBean.HangupGuarantorInfoBean hangupGuarantorInfo = data.getHangupGuarantorInfo();
                    //余额和总额
                    tvShengyuMoney.setText("￥ " + NumberFormatUtil.formatTwoDecimals(hangupGuarantorInfo.getLeftInsuranceAmount()));//保险剩余
                    tvDanbaoShengyuMoney.setText("￥ " + NumberFormatUtil.formatTwoDecimals(hangupGuarantorInfo.getLeftGuaranteeAmount()));//担保剩余
                    tvJiaonaMoney.setText("￥ " + NumberFormatUtil.formatTwoDecimals(hangupGuarantorInfo.getInsuranceAmount()));//保险已缴纳
                    tvDanbaoTotalMoney.setText("￥ " + NumberFormatUtil.formatTwoDecimals(hangupGuarantorInfo.getGuaranteeAmount()));//担保已缴纳
                    tvBaozhengMoneyNum.setText("￥ " + NumberFormatUtil.formatTwoDecimals(data.getHangupOrderCms()));

                    //配置文件
                    hangupGuarantorConfig = data.getHangupGuarantorConfig();
                    //协议的url
                    xieYiUrl = data.getHangupGuarantorApplyProtocol();
                    //支付状态
                    payStatus = data.getAppendInfo().getStatusX();
                    getApplyId = String.valueOf(data.getAppendInfo().getAppendId());

                    // The list is cleared before it is rebuilt, so a reload after a draw event
                    // does not duplicate entries. A response with 3 config items still leaves 3
                    // beans after any number of reloads.
                    configBeans.clear();
                    // Only amount, guaranteeAmount and remark are copied into each new bean.
                    for (int i = 0; i < hangupGuarantorConfig.size(); i++) {
                        MyCenterVO.DataBean.HangupGuarantorConfigBean configBean = new MyCenterVO.DataBean.HangupGuarantorConfigBean();
                        KeepAccountDetailsVO.DataBean.HangupGuarantorConfigBean hangupGuarantorConfigBean = hangupGuarantorConfig.get(i);
                        configBean.setAmount(hangupGuarantorConfigBean.getAmount());
                        configBean.setGuaranteeAmount(hangupGuarantorConfigBean.getGuaranteeAmount());
                        configBean.setRemark(hangupGuarantorConfigBean.getRemark());
                        configBeans.add(configBean);
                    }
                    // A badge is shown only for a positive count. A count of 0 hides it, and 5
                    // shows "5". The same rule applies to the overdue and bad-debt badges below.
                    if (data.getUnPayClientNum() > 0) {
                        tvWaitFuTips.setVisibility(View.VISIBLE);
                        tvWaitFuTips.setText(String.valueOf(data.getUnPayClientNum()));
                    } else {
                        tvWaitFuTips.setVisibility(View.GONE);
                    }
                    if (data.getOverDueClientNum() > 0) {
                        tvPastFuTips.setVisibility(View.VISIBLE);
                        tvPastFuTips.setText(String.valueOf(data.getOverDueClientNum()));
                    } else {
                        tvPastFuTips.setVisibility(View.GONE);
                    }
                    if (data.getBadFinanceClientNum() > 0) {
                        tvHuaiFuTips.setVisibility(View.VISIBLE);
                        tvHuaiFuTips.setText(String.valueOf(data.getBadFinanceClientNum()));
                    } else {
                        tvHuaiFuTips.setVisibility(View.GONE);
                    }
                    //判断挂账缴纳状态
                    if (payStatus.equals("canApply")) {//去申请挂账
                        ivAddKeepAccount.setImageResource(R.mipmap.button_zhuijia);
                    } else if (payStatus.equals("unpay")) {//去缴费
                        ivAddKeepAccount.setImageResource(R.mipmap.button_daizhifu);
                    } else if (payStatus.equals("waitAudit")) {//审核中
                        ivAddKeepAccount.setImageResource(R.mipmap.button_shenhezhong);
                    }

                    // A new click listener is set on each successful load. It reads the message
                    // and amount from this response's data when it is clicked.
                    if (data.isCanDrawInsurance()) {
                        ivDrawDeposit.setVisibility(View.VISIBLE);
                        ivDrawDeposit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(KeepAccountMainActivity.this, HangupDrawDepositActivity.class);
                                intent.putExtra("drawInsuranceMsg", data.getDrawInsuranceMsg());
                                intent.putExtra("canDrawInsuranceAmount", data.getCanDrawInsuranceAmount());
                                startActivity(intent);
                            }
                        });
                    } else {
                        ivDrawDeposit.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<KeepAccountDetailsVO> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onHangupDrawSuccess(HangupDrawSuccessEvent event) {
        // A successful draw changes the amounts and the draw eligibility, so the whole summary is
        // fetched again.
        initData();
    }
}
