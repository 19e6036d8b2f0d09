/*
 * Collects search filters for rejected orders: a typed sn, begin and end dates from date pickers,
 * and a status from a list dialog. The chosen status code is kept as the status view's tag and
 * starts as "all". On submit, the date texts are parsed back into milliseconds at midnight. A
 * begin date later than a set end date is rejected with a toast. The other filters start
 * OrderRejectResultActivity as extras, and empty or zero values are left out.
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

public class OrderRejectSearchActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_search_sn_show)
    TextView tvSearchSnShow;
    @BindView(R.id.tv_search_sn)
    EditText tvSearchSn;
    @BindView(R.id.tv_search_begin_date_show)
    TextView tvSearchBeginDateShow;
    @BindView(R.id.tv_search_begin_date)
    TextView tvSearchBeginDate;
    @BindView(R.id.rl_search_begin_date)
    RelativeLayout rlSearchBeginDate;
    @BindView(R.id.tv_search_end_date_show)
    TextView tvSearchEndDateShow;
    @BindView(R.id.tv_search_end_date)
    TextView tvSearchEndDate;
    @BindView(R.id.rl_search_end_date)
    RelativeLayout rlSearchEndDate;
    @BindView(R.id.tv_search_status_show)
    TextView tvSearchStatusShow;
    @BindView(R.id.tv_search_status)
    TextView tvSearchStatus;
    @BindView(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Captured once, when the activity is created; both date pickers open on that day.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Parallel to statuss: the index picked in the dialog selects both the shown label and the
     * code sent, so the two arrays must keep the same length and order. Example: which = 2 shows
     * the third label and sets the tag to "audited".
     */
    private String[] statusNames = {"全部", "待审核", "已审核", "汽修站已确认", "已完成", "已撤销"};
    private String[] statuss = {"all", "waitAudit", "audited", "confirmed", "completed", "cancelled"};
    /**
     * Parses the "year-month-day" text written by the pickers plus " 00:00:00"; months and days
     * without a leading zero still parse because "-" separates the fields.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reject_search);
        ButterKnife.bind(this);
        initBackBtn();
        titleNameText.setText("拒收单查询");
        // Setting the tag here means a status extra is sent even if the user never opens the
        // status dialog.
        tvSearchStatus.setTag(statuss[0]);
    }

    private void initUI() {

    }


    /**
     * One handler serves all four clickable rows and the submit button, branching on the clicked
     * view's id.
     */
    @OnClick({R.id.rl_search_status, R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_status:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择订单状态");
                builder.setItems(statusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSearchStatus.setText(statusNames[which]);
                        tvSearchStatus.setTag(statuss[which]);
                    }
                });
                builder.show();
                break;
            case R.id.rl_search_begin_date:
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month starts at 0, so 1 is added before it is shown; the
                        // text is later parsed back by format.
                        tvSearchBeginDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.rl_search_end_date:
                DatePickerDialog dialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tvSearchEndDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog2.show();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent(this, OrderRejectResultActivity.class);
                if (!TextUtils.isEmpty(tvSearchSn.getText().toString())) {
                    intent.putExtra("sn", tvSearchSn.getText().toString());
                }
                // 0 stands for "no begin date": empty or unparsable text makes parse throw, and
                // the catch leaves 0.
                long beginDate = 0;
                try {
                    beginDate = format.parse(tvSearchBeginDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                long endDate = 0;
                try {
                    // The end date is also taken at midnight at the start of the chosen day.
                    endDate = format.parse(tvSearchEndDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // The order check runs only when an end date is set; equal dates pass, and a begin
                // date with no end date is accepted.
                if (endDate != 0 && beginDate > endDate) {
                    showToast("开始日期不能大于结束日期");
                    return;
                }
                // Zero dates are left out of the Intent; the result screen reads a missing date as
                // 0L, the same value.
                if (beginDate != 0) {
                    intent.putExtra("beginDate", beginDate);
                }
                if (endDate != 0) {
                    intent.putExtra("endDate", endDate);
                }
                // The tag holds a status code string, set in onCreate or by the status dialog.
                if (tvSearchStatus.getTag()!=null&&tvSearchStatus.getTag() instanceof String) {
                    intent.putExtra("status", (String) tvSearchStatus.getTag());
                }
                startActivity(intent);
                break;
        }
    }
}
