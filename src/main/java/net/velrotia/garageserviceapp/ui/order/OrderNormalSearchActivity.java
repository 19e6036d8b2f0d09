/*
 * Collects search filters for orders and starts OrderNormalResultActivity with them as intent
 * extras. Date pickers fill the date fields as text, and payment type and status are picked from
 * lists, with the chosen code kept as the view's tag. On submit the date texts are parsed back
 * into millisecond times and checked for order, and only filters that were filled in are put. The
 * stationUserId received from the caller is passed on unchanged.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;

public class OrderNormalSearchActivity extends BaseActivity {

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
    @BindView(R.id.tv_search_sn_show)
    TextView tvSearchSnShow;
    @BindView(R.id.tv_search_sn)
    EditText tvSearchSn;
    @BindView(R.id.tv_search_begin_date)
    TextView tvSearchBeginDate;
    @BindView(R.id.tv_search_begin_date_show)
    TextView tvSearchBeginDateShow;
    @BindView(R.id.rl_search_begin_date)
    RelativeLayout rlSearchBeginDate;
    @BindView(R.id.tv_search_end_date)
    TextView tvSearchEndDate;
    @BindView(R.id.tv_search_end_date_show)
    TextView tvSearchEndDateShow;
    @BindView(R.id.rl_search_end_date)
    RelativeLayout rlSearchEndDate;
    @BindView(R.id.tv_search_pay)
    TextView tvSearchPay;
    @BindView(R.id.tv_search_pay_show)
    TextView tvSearchPayShow;
    @BindView(R.id.rl_search_pay)
    RelativeLayout rlSearchPay;
    @BindView(R.id.tv_search_status)
    TextView tvSearchStatus;
    @BindView(R.id.tv_search_status_show)
    TextView tvSearchStatusShow;
    @BindView(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Taken once when the activity is built, so both date pickers open at this day and not at a
     * date chosen earlier.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Parallel arrays: the label at an index is shown and the code at the same index becomes the
     * tag sent as payType, so an option must be added to both at the same position. The first
     * label pairs with an empty code.
     */
    private String[] payStatusNames = {"全部", "物流代收", "在线支付", "余额支付", "支付宝支付", "微信支付", "快钱支付", "挂账支付"};
    private String[] payStatuss = {"", "CashOnDelivery", "OnlinePay", "Balance", "Alipay", "Weixinpay", "Pay99bill", "HangupAccount"};
    /**
     * The status lists pair the same way; the first label pairs with the code all.
     */
    private String[] statusNames = {"全部", "待发货", "已发货", "已取消", "已拒收", "已完成"};
    private String[] statuss = {"all", "confirmed", "deliveried", "cancelled", "rejected", "completed"};
    /**
     * Both formats use the device's default locale and time zone, so a parsed day gives local
     * midnight in milliseconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat formatshort = new SimpleDateFormat("yyyy-MM-dd");

    private String stationUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal_search);
        ButterKnife.bind(this);

        initBackBtn();
        initUI();

        // The status tag starts at the first code, so a status extra is sent even if the user
        // never picks one; the payment tag stays unset until a choice is made.
        tvSearchStatus.setTag(statuss[0]);
    }

    private void initUI() {
        titleNameText.setText("查询");

        stationUserId = getIntent().getStringExtra("stationUserId");

        // Reads the extra named startDate. A value of 0, which is also the default when it is
        // missing, leaves the label's layout text in place.
        long beginDate = getIntent().getLongExtra("startDate", 0);
        long endDate = getIntent().getLongExtra("endDate", 0);

        if (beginDate != 0) {
            tvSearchBeginDate.setText(formatshort.format(new Date(beginDate)));
        }

        if (endDate != 0) {
            tvSearchEndDate.setText(formatshort.format(new Date(endDate)));
        }

    }

    @OnClick({R.id.btn_submit, R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.rl_search_pay, R.id.rl_search_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                Intent intent = new Intent(this, OrderNormalResultActivity.class);
                if (!TextUtils.isEmpty(tvSearchSn.getText().toString()))
                    intent.putExtra("sn", tvSearchSn.getText().toString());
                // Date text that does not match the pattern leaves its time at 0, and that date is
                // then left out of the intent.
                long beginTime = 0;
                long endTime = 0;
                try {
                    // Picker text has no zero padding: month index 2 and day 5 give text ending in
                    // -3-5. The yyyy-MM-dd pattern still reads one-digit parts because dashes
                    // separate them.
                    beginTime = format.parse(tvSearchBeginDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    endTime = format.parse(tvSearchEndDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The order check runs only when an end date was read; a begin date alone is sent
                // as it is. A failed check shows a toast and keeps the screen open without
                // starting the result screen.
                if (endTime != 0 && beginTime > endTime) {
                    showToast("开始日期不能大于结束日期");
                    break;
                }

                if (beginTime != 0)
                    intent.putExtra("beginDate", beginTime);
                if (endTime != 0)
                    intent.putExtra("endDate", endTime);
                // The instanceof check also rejects a null tag, so payType is sent only after a
                // payment option was chosen.
                if (tvSearchPay.getTag() != null && tvSearchPay.getTag() instanceof String)
                    intent.putExtra("payType", (String) tvSearchPay.getTag());
                if (tvSearchStatus.getTag() != null && tvSearchStatus.getTag() instanceof String)
                    intent.putExtra("status", (String) tvSearchStatus.getTag());

                // Put even when null, in which case the result screen also reads null.
                intent.putExtra("stationUserId", stationUserId);
                startActivity(intent);

                break;
            case R.id.rl_search_begin_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so month index 0 is shown as 1.
                        tvSearchBeginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tvSearchEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_pay:
                AlertDialog.Builder payBuilder = new AlertDialog.Builder(this);
                payBuilder.setTitle("请选择支付方式");
                payBuilder.setItems(payStatusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into payStatusNames, so the same index picks
                        // the matching code.
                        tvSearchPay.setText(payStatusNames[which]);
                        tvSearchPay.setTag(payStatuss[which]);
                    }
                });
                payBuilder.show();
                break;
            case R.id.rl_search_status:
                AlertDialog.Builder statusBuilder = new AlertDialog.Builder(this);
                statusBuilder.setTitle("请选择订单状态");
                statusBuilder.setItems(statusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSearchStatus.setText(statusNames[which]);
                        tvSearchStatus.setTag(statuss[which]);
                    }
                });
                statusBuilder.show();
                break;
        }
    }
}
