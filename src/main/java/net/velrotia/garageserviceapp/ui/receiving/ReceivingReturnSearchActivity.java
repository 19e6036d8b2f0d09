/*
 * Collects return-order search criteria and opens the result screen with them as intent extras.
 * Two text fields supply the supplier and garage names, and two date pickers fill the begin and
 * end date labels. On submit, each label is parsed as midnight of its day into epoch milliseconds.
 * Criteria that are empty or fail to parse are left out of the intent. The result screen treats a
 * missing criterion as no filter. Submission is refused when the begin date falls after the end
 * date.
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

public class ReceivingReturnSearchActivity extends BaseActivity {

  @BindView(R.id.backBtn)
  ImageView backBtn;
  @BindView(R.id.btnText)
  TextView btnText;
  @BindView(R.id.ll_right_btn)
  LinearLayout llRightBtn;
  @BindView(R.id.statusBarView)
  View statusBarView;
  @BindView(R.id.titleLayout)
  LinearLayout titleLayout;
  @BindView(R.id.titleNameText)
  TextView titleNameText;
  @BindView(R.id.tv_search_sn_show)
  TextView tvSearchSnShow;
  @BindView(R.id.tv_search_sn)
  EditText tvSearchSn;
  @BindView(R.id.tv_search_garage_show)
  TextView tvSearchGarageShow;
  @BindView(R.id.tv_search_garage)
  EditText tvSearchGarage;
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
  @BindView(R.id.shdz_add)
  ImageView shdzAdd;
  @BindView(R.id.rl_search_status)
  RelativeLayout rlSearchStatus;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  /**
   * Read only for the pickers' initial values and never updated, so both pickers open on the day
   * this screen was created, not on a previously chosen date.
   */
  private Calendar calendar = Calendar.getInstance();
  /**
   * Used only to parse the chosen date labels with " 00:00:00" appended.
   */
  private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receiving_return_search);
    initBackBtn();
    ButterKnife.bind(this);
    initUI();
  }

  private void initUI() {
    titleNameText.setText("退货单查询");
  }

  @OnClick({ R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.btn_submit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_search_begin_date:
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

          @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, hence the +1. Values are not zero-padded, so month
            // 0, day 5 gives "...-1-5", which the format still parses because the fields are
            // separated by dashes.
            tvSearchBeginDate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
          }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)).show();
        break;
      case R.id.rl_search_end_date:
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

          @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            tvSearchEndDate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
          }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)).show();

        break;
      case R.id.btn_submit:
        Intent intent = new Intent(ReceivingReturnSearchActivity.this,
            ReceivingReturnResultActivity.class);
        // Empty fields add no extra, so the result screen's getStringExtra returns null and skips
        // that criterion.
        if(!TextUtils.isEmpty(tvSearchSn.getText().toString())){
          intent.putExtra("supplier", tvSearchSn.getText().toString());
        }
        if(!TextUtils.isEmpty(tvSearchGarage.getText().toString())){
          intent.putExtra("garage",tvSearchGarage.getText().toString());
        }

        long start =0;
        long end = 0;
        // If the label text is not a parseable date, the exception is only printed and start stays
        // 0, which the result screen reads as no begin bound.
        try {
          start = format.parse(tvSearchBeginDate.getText().toString()+" 00:00:00").getTime();
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          end = format.parse(tvSearchEndDate.getText().toString()+" 00:00:00").getTime();
        } catch (Exception e) {
          e.printStackTrace();
        }

        // The check needs an end date; a start of 0 can never exceed a positive end. Both values
        // are midnight, so equal days pass.
        if(end!=0 && start>end){
          showToast("开始日期不能大于结束日期");
        }else{
          if(start!=0){
            intent.putExtra("beginDate", start);
          }
          if(end!=0){
            intent.putExtra("endDate",end);
          }
          startActivity(intent);
        }

        break;
    }
  }
}
