/*
 * Collects search criteria for shipping and receiving records and hands them to
 * ReceivingSearchResultActivity. Supplier and garage come from two text fields. Begin and end
 * dates are picked in date dialogs and shown as year-month-day text; they become epoch
 * milliseconds only on submit, when that text is parsed. Submit checks the date order and adds an
 * extra only for each criterion that is filled in, so absent criteria never reach the result
 * screen.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class ReceivingSearchActivity extends BaseActivity {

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
    @BindView(R.id.tv_search_garage_show)
    TextView tvSearchGarageShow;
    @BindView(R.id.tv_search_garage)
    EditText tvSearchGarage;
    @BindView(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read only to seed both pickers, so they open on the day the activity was created rather than
     * on a date picked earlier.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Parses the picked date text with midnight appended, in the default time zone.
     * SimpleDateFormat's numeric fields also accept the unpadded month and day that the pickers
     * write.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_search);
        // Binding must come before initUI, which writes to titleNameText.
        ButterKnife.bind(this);
        // 添加回退按钮
        initBackBtn();
        // 初始化UI
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        titleNameText.setText("收发货查询");
    }

    @OnClick({R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        // All three views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.rl_search_begin_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so month 0 is shown as 1; day and
                        // month are written without zero padding.
                        tvSearchBeginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tvSearchEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_submit:
                // The intent is built before validation; if the date check fails, it is discarded
                // unused.
                Intent intent = new Intent(ReceivingSearchActivity.this, ReceivingSearchResultActivity.class);
                if (!TextUtils.isEmpty(tvSearchSn.getText().toString())) {
                    intent.putExtra("supplier", tvSearchSn.getText().toString());
                }
                if (!TextUtils.isEmpty(tvSearchGarage.getText().toString())) {
                    intent.putExtra("garage", tvSearchGarage.getText().toString());
                }
                // 未选择或无法解析的日期记为 0
                long beginDate = 0, endDate = 0;
                try {
                    // Any text that is not a date makes parse throw, so the value stays 0.
                    beginDate = format.parse(tvSearchBeginDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    endDate = format.parse(tvSearchEndDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The order check runs only when an end date was read; with end at 0, any begin
                // date passes. A begin that falls on a later midnight than the end gives a toast
                // and no navigation.
                if (endDate != 0 && beginDate > endDate) {
                    showToast("开始日期不能大于结束日期");
                    return;
                }

                // Zero is left out, matching the 0 default the result screen uses when it reads
                // these extras.
                if (beginDate != 0) {
                    intent.putExtra("beginDate", beginDate);
                }
                if (endDate != 0) {
                    intent.putExtra("endDate", endDate);
                }
                // Both filters and both dates are optional; with nothing filled in, the result
                // screen opens with only its own defaults.
                startActivity(intent);
                break;
        }
    }


}
