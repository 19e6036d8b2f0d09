/*
 * Shows the result screen after a payment. It reads the payment number, amount and type from the
 * launching intent and fills the bound views. It then uses substrings of the type to choose a
 * method label and a colour theme, and shows the current time. The layout must be set and the
 * views bound before initUI runs, because initUI writes into the bound fields.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;

public class ReceivingPaySuccessActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; each field stays null until that call.
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_sn)
    TextView tvPaySn;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.iv_pay_type)
    ImageView ivPayType;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_success_show)
    TextView tvSuccessShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_pay_success);
        // Must follow setContentView so the ids resolve in the inflated layout; ButterKnife also
        // installs its own click listener on tv_finish here.
        ButterKnife.bind(this);

        // Runs after binding, because it writes straight into the bound views.
        initUI();

    }

    private void initUI() {

        // The three extras are read by key; payType must be present, because the contains checks
        // below would throw on null.
        String paySn = getIntent().getStringExtra("paySn");
        String payPrice = getIntent().getStringExtra("payPrice");
        String payType = getIntent().getStringExtra("payType");
        tvPaySn.setText(paySn);
        tvPrice.setText(payPrice);
        // Only the first matching substring sets the label, and both scan types share one label.
        // An unknown type leaves the layout's default text.
        if (payType.contains("alipayBarCode")) {
            tvPayDesc.setText("扫码支付");
        } else if (payType.contains("weixinpayWeb")) {
            tvPayDesc.setText("扫码支付");
        } else if (payType.contains("pay99bill")) {
            tvPayDesc.setText("银行卡支付");
        } else if (payType.contains("alipayMobile")) {
            tvPayDesc.setText("支付宝支付");
        } else if (payType.contains("weixinpayMobile")) {
            tvPayDesc.setText("微信支付");
        }

        // This second chain matches broader prefixes, so "alipayMobile" gets the mobile label from
        // above and the blue alipay theme here. "weixinpayWeb" gets the scan label and the green
        // theme. A type matching neither chain keeps the layout's default icon and colours.
        if (payType.contains("alipay")) {
            ivPayType.setImageResource(R.mipmap.icon_zhifuchengou_zfb);
            tvSuccessShow.setTextColor(getResources().getColor(R.color.coloralipay));
            tvFinish.setBackground(getResources().getDrawable(R.drawable.shape_draw_pay_success_blue));
            tvFinish.setTextColor(getResources().getColor(R.color.coloralipay));
        } else if (payType.contains("weixinpay")) {
            ivPayType.setImageResource(R.mipmap.icon_zhifuchenggou_wx);
            tvSuccessShow.setTextColor(getResources().getColor(R.color.colorweixinpay));
            tvFinish.setBackground(getResources().getDrawable(R.drawable.shape_draw_pay_success_green));
            tvFinish.setTextColor(getResources().getColor(R.color.colorweixinpay));
        } else if (payType.contains("pay99bill")) {
            ivPayType.setImageResource(R.mipmap.icon_zhifuchenggou);
            tvSuccessShow.setTextColor(getResources().getColor(R.color.colorbillpay));
            tvFinish.setBackground(getResources().getDrawable(R.drawable.shape_draw_pay_success_yellow));
            tvFinish.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The date shown is the moment this screen opens, formatted by DateUtil.dateFormat, and
        // not a value from the intent.
        tvPayDate.setText(DateUtil.dateFormat.format(new Date().getTime()));
        // This replaces the listener that ButterKnife.bind set on tv_finish, so a tap closes the
        // activity through finish() rather than calling onViewClicked.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
    }
}
