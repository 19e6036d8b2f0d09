/*
 * Shows registered customers in five tabs, each a RegisterListFragment created with a different
 * status value. A filter panel collects a status, a keyword and a start and end date. The
 * title-bar text button toggles the panel. Submitting validates the dates, hides the panel and
 * opens RegisterSearchResultActivity with the criteria as extras, rather than filtering the tabs
 * in place. The chosen status is kept as label text on the selector view and as its query value in
 * that view's tag, which the submit case reads back.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;

/**
 * 注册客户列表
 */
public class RegisterListActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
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
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_date_show)
    TextView tvDateShow;
    @BindView(R.id.ll_filter_show_layout)
    LinearLayout llFilterShowLayout;
    @BindView(R.id.tv_status_select)
    TextView tvStatusSelect;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.tv_register_user)
    TextView tvRegisterUser;
    @BindView(R.id.rl_zhudian)
    RelativeLayout rlZhudian;
    @BindView(R.id.rl_shijian)
    RelativeLayout rlShijian;

    /**
     * Holds the five tab fragments; created in initUI.
     */
    private TabAdapter adapter;

    /**
     * Tab labels, in the same order as the status values passed to newInstance in initUI; the
     * filter dialog uses the two arrays below instead, with the all-statuses entry moved to the
     * front.
     */
    private String[] titles = {"未提交", "待审核", "未通过", "审核通过", "全部"};
    private String[] payStatusNames = new String[]{"全部", "未提交", "待审核", "未通过", "审核通过"};
    /**
     * Query value for each entry of payStatusNames at the same index, with an empty string for the
     * first, all-statuses entry; both arrays must keep the same length and order. For example,
     * picking index 3 shows payStatusNames[3] and stores "rejected" as the tag.
     */
    private String[] payStatuss = new String[]{ "", "unprocessed", "unrelated", "rejected", "processed"};

    /**
     * Captured once when the activity is built, and never updated here, so both date pickers open
     * on that day rather than on the day they are shown.
     */
    private Calendar c = Calendar.getInstance();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_list);
        // Binding must follow setContentView so the annotated ids can be found, and must come
        // before initUI, which uses the bound views.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();

    }

    private void initUI() {
        titleNameText.setText("注册客户列表");

        // With five pages, no two are more than four apart, so a limit of five keeps every tab's
        // fragment alive once created.
        viewpager.setOffscreenPageLimit(5);
        adapter = new TabAdapter(getSupportFragmentManager());
        // The first argument is the tab's status filter; the last tab passes an empty string, the
        // same value the filter dialog uses for all statuses.
        adapter.addFragment(RegisterListFragment.newInstance("unprocessed", ""), titles[0]);
        adapter.addFragment(RegisterListFragment.newInstance("unrelated", ""), titles[1]);
        adapter.addFragment(RegisterListFragment.newInstance("rejected", ""), titles[2]);
        adapter.addFragment(RegisterListFragment.newInstance("processed", ""), titles[3]);
        adapter.addFragment(RegisterListFragment.newInstance("", ""), titles[4]);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tvRegisterUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity(Class) is a BaseActivity helper, not the framework overload that
                // takes an Intent.
                startActivity(RegisterCreateActivity.class);
            }
        });
        btnText.setVisibility(View.VISIBLE);
        shdzAdd.setVisibility(View.GONE);
        btnText.setText("筛选");
        // In Android, passing null still makes the view clickable, so taps on this row are
        // consumed but do nothing.
        llFilterShowLayout.setOnClickListener(null);

    }

    /**
     * One handler serves the filter-panel controls and the title-bar button, told apart by id;
     * every id listed here needs a case below.
     */
    @OnClick({R.id.tv_status_select, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_reset, R.id.tv_submit, R.id.btnText, R.id.ll_filter_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status_select:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择支付方式");
                // which is the index into payStatusNames, and the same index picks the tag from
                // payStatuss.
                builder.setItems(payStatusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvStatusSelect.setText(payStatusNames[which]);
                        tvStatusSelect.setTag(payStatuss[which]);
                    }
                });
                builder.show();
                break;
            case R.id.tv_start_date:
                new DatePickerDialog(RegisterListActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, so the first month arrives as 0 and is shown
                        // as 1; month and day are not zero-padded.
                        tvStartDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }
                        ,
                        c.get(Calendar.YEAR)
                        ,
                        c.get(Calendar.MONTH)
                        ,
                        c.get(Calendar.DAY_OF_MONTH)
                )
                        .show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(RegisterListActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        tvEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }
                        ,
                        c.get(Calendar.YEAR)
                        ,
                        c.get(Calendar.MONTH)
                        ,
                        c.get(Calendar.DAY_OF_MONTH)
                )
                        .show();
                break;

            case R.id.tv_reset:
                tvStatusSelect.setText("全部");
                // A null tag and the empty-string tag both mean no status filter; after a reset
                // the submit sends null.
                tvStatusSelect.setTag(null);
                etSearch.setText("");
                tvStartDate.setText("");
                tvEndDate.setText("");
                break;
            case R.id.tv_submit:

                // Zero means no start bound: it stays zero when the field is empty or when parsing
                // throws, since the exception is only logged.
                long startDate = 0;
                if (!TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    try {
                        // Appends a midnight time so the date-only text can be parsed with
                        // DateUtil's date-time format, giving the start of that day in
                        // milliseconds.
                        startDate = DateUtil.DATE_TIME_FORMAT.parse(tvStartDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                long endDate = 0;
                if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    try {
                        // The end date is also taken at midnight, so it marks the beginning of
                        // that day, not its end.
                        endDate = DateUtil.DATE_TIME_FORMAT.parse(tvEndDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Order is checked only when both dates are set; equal dates pass, and an unset
                // bound is sent on as zero.
                if(startDate!=0&&endDate!=0&&startDate>endDate){
                    showToast("开始日期不能大于结束日期");
                    return;
                }


                llFilterLayout.setVisibility(View.GONE);

                // Null if no status was ever chosen or the filter was reset; an empty string if
                // the all-statuses entry was picked.
                String status = (String) tvStatusSelect.getTag();



                // Results open in a separate screen, and the tabs of this activity are not
                // refreshed by the filter.
                Intent intent = new Intent(RegisterListActivity.this, RegisterSearchResultActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("status", status);
                intent.putExtra("searchKey", etSearch.getText().toString());
                startActivity(intent);

                break;
            case R.id.btnText:
                // Toggles the filter panel open or closed.
                if (llFilterLayout.getVisibility() == View.VISIBLE) {
                    llFilterLayout.setVisibility(View.GONE);
                } else {
                    llFilterLayout.setVisibility(View.VISIBLE);
                }


                break;
            case R.id.ll_filter_layout:
                // A tap on the panel's own background closes it; taps on its child controls go to
                // their own listeners instead.
                if (llFilterLayout.getVisibility() == View.VISIBLE) {
                    llFilterLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
