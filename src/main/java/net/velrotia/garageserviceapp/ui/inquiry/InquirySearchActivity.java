/*
 * Builds the filters for an inquiry search and launches InquiryResultActivity with them. Those
 * filters are an optional serial number, a status picked from a list, begin and end dates picked
 * from calendar dialogs, and a garage area. The area arrives asynchronously: the area row opens a
 * dialog fragment, and onRegisterArea receives the choice as an event on the shared bus. The bus
 * subscription lasts from onCreate to onDestroy. Any filter left unset is simply omitted from the
 * outgoing intent. The one exception is stationUserId, which is copied through from the launching
 * intent.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.AreaSelectedEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.register.RegisterAreaFragment;
import android.support.v7.app.AlertDialog;

public class InquirySearchActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_search_status_show)
    TextView tvSearchStatusShow;
    @BindView(R.id.tv_search_status)
    TextView tvSearchStatus;
    @BindView(R.id.rl_search_status)
    RelativeLayout rlSearchStatus;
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_search_vehicle_show)
    TextView tvSearchVehicleShow;
    @BindView(R.id.tv_garage_area)
    TextView tvGarageArea;
    @BindView(R.id.rl_garage_area)
    RelativeLayout rlGarageArea;

    /**
     * Captured once when the activity is created, so both date pickers open on that day rather
     * than on the date already shown in their row.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Parallel to statuss. The label picked at index i is displayed, and the code at the same
     * index becomes the tag. Both arrays must therefore keep the same length and order. Index 0
     * pairs with an empty code.
     */
    private String[] statusNames = {"全部", "询货中", "部分报价" , "全部报价", "已过期"};
    private String[] statuss = {"", "bidding", "partBided", "completed", "closed"};
    /**
     * Stays null until an area event arrives, and is only sent when non-empty.
     */
    private String areaId;
    private String stationUserId;

    /**
     * Used only for parsing, after " 00:00:00" is appended, so search bounds are local midnight in
     * the default time zone. formatshort renders incoming millis back into the same day-only text
     * the pickers write.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat formatshort = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_search);

        // Registered before the views are bound and unregistered in onDestroy. An area event
        // delivered in between writes to tvGarageArea.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
    }


    private void initUI(){
        titleNameText.setText("询货单查询");
        // Incoming dates are read under "startDate" and "endDate". Zero means absent and leaves
        // the row text empty, which later parses to zero as well.
        stationUserId = getIntent().getStringExtra("stationUserId");
        long beginDate = getIntent().getLongExtra("startDate", 0);
        long endDate = getIntent().getLongExtra("endDate", 0);
        if (beginDate != 0){
            tvSearchBeginDate.setText(formatshort.format(new Date(beginDate)));
        }
        if (endDate != 0){
            tvSearchEndDate.setText(formatshort.format(new Date(endDate)));
        }
    }


    @OnClick({R.id.rl_search_status, R.id.rl_search_begin_date, R.id.rl_search_end_date, R.id.btn_submit, R.id.rl_garage_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_status:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择询货单状态");
                builder.setItems(statusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes both arrays. The tag, not the displayed text, is what
                        // submit sends.
                        tvSearchStatus.setText(statusNames[which]);
                        tvSearchStatus.setTag(statuss[which]);
                    }
                });
                builder.show();
                break;
            case R.id.rl_search_begin_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1. The text has no zero
                        // padding, so month 0 day 5 is written as "-1-5", and the parse at submit
                        // still accepts that.
                        tvSearchBeginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_search_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        tvSearchEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent(this, InquiryResultActivity.class);
                if (!TextUtils.isEmpty(tvSearchSn.getText().toString())) {
                    intent.putExtra("sn", tvSearchSn.getText().toString());
                }
                // Zero marks a bound that was never set. An empty or unparsable row makes parse
                // throw; the exception is printed and the value stays zero.
                long beginDate = 0, endDate = 0;
                try {
                    beginDate = format.parse(tvSearchBeginDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    endDate = format.parse(tvSearchEndDate.getText().toString() + " 00:00:00").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only checked when an end date exists. Both values are midnight, so equal days
                // pass, and an unset begin (0) can never exceed a set end.
                if (endDate!=0&&beginDate > endDate) {
                    showToast("开始日期不能大于结束日期");
                    return;
                }

                if (beginDate != 0){
                    intent.putExtra("beginDate", beginDate);
                }
                if (endDate != 0){
                    intent.putExtra("endDate", endDate);
                }
                // The tag stays null until a status is chosen. Choosing the first entry sends an
                // empty-string status.
                if (tvSearchStatus.getTag() != null && tvSearchStatus.getTag() instanceof String){
                    intent.putExtra("status", (String)tvSearchStatus.getTag());
                }
                if (!TextUtils.isEmpty(areaId)){
                    intent.putExtra("areaId", areaId);
                }
                // Always passed, even when it is null because the launching intent carried none.
                intent.putExtra("stationUserId", stationUserId);
                startActivity(intent);
                break;
            case R.id.rl_garage_area:
                // The chosen area comes back through onRegisterArea, not as a return value here.
                RegisterAreaFragment fragment = new RegisterAreaFragment();
                fragment.show(getSupportFragmentManager(), "area");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so no further area events reach this activity.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onRegisterArea(AreaSelectedEvent areaSelectedEvent){
        tvGarageArea.setText(areaSelectedEvent.areaName);
        areaId = areaSelectedEvent.areaId;
    }
}
