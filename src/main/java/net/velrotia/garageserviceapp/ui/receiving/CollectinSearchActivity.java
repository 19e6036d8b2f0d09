/*
 * Lets the user enter supplier and garage text and pick a begin and end day, then opens
 * CollectinSearchResultActivity with those filters as intent extras. onCreate binds the views and
 * sets the title and back button. The real work is in onViewClicked, which ButterKnife wires to
 * the two date rows and the submit button. Each date row opens a DatePickerDialog that writes the
 * chosen day into its text view. Submit reads those texts back, turns them into epoch milliseconds
 * and checks their order before starting the search.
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

public class CollectinSearchActivity extends BaseActivity {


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
    @BindView(R.id.statusBarView)
    View statusBarView;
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
     * Captured once when the activity is created, so both date dialogs always open on that day
     * rather than on a day picked earlier.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Parses the picked day plus a fixed midnight suffix in the device's default time zone. The
     * lenient default also accepts single-digit months and days such as 3-5.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectin_search);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("发货单查询");
    }


    /**
     * Only these three ids are routed here, so the switch needs no default branch.
     */
    @OnClick({R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_begin_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1: picking month index 2
                        // and day 5 of year Y shows Y-3-5, with no zero padding.
                        tvSearchBeginDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tvSearchEndDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_submit:
                // Each filter is optional: an empty field leaves its extra out, and the result
                // screen then gets null from getStringExtra and sends no filter for it.
                Intent intent = new Intent(CollectinSearchActivity.this, CollectinSearchResultActivity.class);
                if(!TextUtils.isEmpty(tvSearchSn.getText().toString())){
                    intent.putExtra("supplier", tvSearchSn.getText().toString());
                }
                if(!TextUtils.isEmpty(tvSearchGarage.getText().toString())){
                    intent.putExtra("garage", tvSearchGarage.getText().toString());
                }
                // 0 is the sentinel for no bound. When the date text doesn't parse as a day, the
                // caught exception leaves the value at 0.
                long beginDate = 0;
                long endDate = 0;
                try {
                    // Both bounds are midnight at the start of the picked day, so the same day for
                    // begin and end gives equal values and passes the order check.
                    beginDate = format.parse(tvSearchBeginDate.getText().toString() +" 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    endDate = format.parse(tvSearchEndDate.getText().toString() +" 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The check runs only when an end day exists; a missing begin day is 0 and can
                // never exceed it. Begin after end shows a toast and returns without starting the
                // search.
                if(endDate != 0 && beginDate > endDate){
                    showToast("开始日期不能大于结束日期");
                    return;
                }
                if(beginDate != 0){
                    // Sent as long epoch milliseconds under the keys the result screen reads with
                    // getLongExtra and a default of 0, so an omitted extra means the same as 0.
                    intent.putExtra("beginDate", beginDate);
                }
                if(endDate != 0){
                    intent.putExtra("endDate", endDate);
                }
                startActivity(intent);
                break;
        }
    }


}
