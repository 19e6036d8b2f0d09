/*
 * Collects return-order search filters (order number text, begin and end dates, and a status) and
 * starts the result screen with them as Intent extras. The date rows open a date picker that
 * writes the picked day as text. The status row opens a list dialog that shows a label and stores
 * the matching code in the status view's tag. On submit, the texts become extras: empty text and
 * unparsable dates are left out, and a begin date after the end date stops the search with a
 * message.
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

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;

public class OrderReturnSearchActivity extends BaseActivity {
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
    @BindView(R.id.tv_search_sn)
    EditText tvSearchSn;
    @BindView(R.id.tv_search_sn_show)
    TextView tvSearchSnShow;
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
    @BindView(R.id.tv_search_status)
    TextView tvSearchStatus;
    @BindView(R.id.tv_search_status_show)
    TextView tvSearchStatusShow;
    @BindView(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Taken when the activity is created; both date pickers open on that day.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Display labels, index-aligned with the codes in statuss, so the label picked at index i
     * sends statuss[i]; both arrays must keep the same length and order.
     */
    private String[] statusNames = {"全部", "待审核", "已审核", "汽修站已确认", "已完成", "已撤销", "已申诉"};

    /**
     * Status codes sent as the status extra; index 0, all, is the default set in onCreate.
     */
    private String[] statuss = {"all", "waitAudit", "audited", "garageConfirmed", "completed", "cancelled", "appealed"};

    /**
     * Parses the picked date texts; the submit handler appends a midnight time so that the whole
     * string matches this pattern.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_search);
        ButterKnife.bind(this);
        initBackBtn();
        titleNameText.setText("退货单查询");
        // Seeding the tag means a status is always sent: all, unless the user picks another.
        tvSearchStatus.setTag(statuss[0]);
    }

    private void initUI() {

    }


    @OnClick({R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.rl_search_status, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_begin_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, so one is added; the text has no zero
                        // padding (year-3-5), which the yyyy-MM-dd parse still accepts because the
                        // fields are separated by dashes.
                        tvSearchBeginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        tvSearchEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_status:
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderReturnSearchActivity.this);
                builder.setTitle("请选择订单状态");
                builder.setItems(statusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Label and code are taken from the same index, so the shown and sent
                        // values match.
                        tvSearchStatus.setText(statusNames[which]);
                        tvSearchStatus.setTag(statuss[which]);
                    }
                });
                builder.show();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent(OrderReturnSearchActivity.this, OrderReturnResultActivity.class);
                // The order number is sent only when typed; otherwise the result screen reads
                // null.
                if (!TextUtils.isEmpty(tvSearchSn.getText().toString())) {
                    intent.putExtra("sn", tvSearchSn.getText().toString());
                }

                long beginDate = 0;
                try {
                    // If the text is not a date, parse throws and beginDate stays 0, which means
                    // no lower bound.
                    beginDate = format.parse(tvSearchBeginDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long endDate = 0;
                try {
                    endDate = format.parse(tvSearchEndDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The order check applies only when an end date parsed; equal days pass, and a
                // missing begin date of 0 is never larger. The break leaves without starting the
                // result screen.
                if (endDate != 0 && beginDate > endDate) {
                    showToast("开始日期不能大于结束日期");
                    break;
                }

                // A 0 date is left out; the result screen's getLongExtra then falls back to 0 on
                // its own.
                if (beginDate != 0) {
                    intent.putExtra("beginDate", beginDate);
                }

                if (endDate != 0) {
                    intent.putExtra("endDate", endDate);
                }
                // The tag is a String set in onCreate or by the dialog; the check keeps a missing
                // or differently typed tag from being sent.
                if (tvSearchStatus.getTag() != null && tvSearchStatus.getTag() instanceof String) {
                    intent.putExtra("status", (String) tvSearchStatus.getTag());
                }
                startActivity(intent);
                break;
        }
    }
}
