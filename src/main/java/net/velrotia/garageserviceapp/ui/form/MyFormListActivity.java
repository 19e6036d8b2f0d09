/*
 * A sales-report screen that lists one row of figures per admin for a date range, which it first
 * reads from the launching Intent. initData turns sortType into a sort field and direction and
 * requests getManagerReport with the committed dates and admin filter. Only the latest request may
 * replace the list adapter. The sort headers cycle sortType and reload the data. The filter panel
 * edits dates and an admin picked through AdminListActivity, and those edits become the committed
 * fields only on submit. Row areas open the inquiry or order list for that admin with the
 * committed range.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.AdminReportApi;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.inquiry.InquiryListActivity;
import net.velrotia.garageserviceapp.ui.order.OrderNormalListActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.vo.MyFormListVO;

import retrofit2.Call;
import retrofit2.Response;

public class MyFormListActivity extends BaseActivity {


    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_by_sales)
    TextView tvBySales;
    @BindView(R.id.iv_by_sales)
    ImageView ivBySales;
    @BindView(R.id.ll_by_sales)
    LinearLayout llBySales;
    @BindView(R.id.tv_by_customer)
    TextView tvByCustomer;
    @BindView(R.id.iv_by_customer)
    ImageView ivByCustomer;
    @BindView(R.id.ll_by_customer)
    LinearLayout llByCustomer;
    @BindView(R.id.tv_by_deal)
    TextView tvByDeal;
    @BindView(R.id.iv_by_deal)
    ImageView ivByDeal;
    @BindView(R.id.ll_by_deal)
    LinearLayout llByDeal;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_form_my)
    ListView llFormMy;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_select_man)
    TextView tvSelectMan;
    @BindView(R.id.rl_zhudian)
    RelativeLayout rlZhudian;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_date_show)
    TextView tvDateShow;
    @BindView(R.id.rl_shijian)
    RelativeLayout rlShijian;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;

    private AdminReportApi myFormApi;
    /**
     * Starts at 2, so the first load sorts by saleAmount in descending order. Values 1 to 6 map to
     * the cases in initData.
     */
    private int sortType = 2;
    /**
     * Incremented for each report request, so only the latest one updates the list.
     */
    private int requestSeq = 0;
    /**
     * Formats amounts with two decimals, for example 1234.5 becomes "1234.50".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Captured once at creation, so both date pickers open on that day, not on the dates shown in
     * the panel.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The committed range in epoch milliseconds, sent with every report request and passed on to
     * the inquiry and order screens. It is 0 when the Intent lacks the extra.
     */
    private long startDate;
    private long endDate;
    /**
     * The committed admin filter. It stays empty until a submit is made with an admin chosen.
     */
    private String manId = "";
    private String manName = "";
    private String startDateStr;
    private String endDateStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_form_list);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();
    }

    private void initUI() {
        myFormApi = initApi(AdminReportApi.class);
        titleNameText.setText("销售报表详情");
        btnText.setVisibility(View.VISIBLE);
        shdzAdd.setVisibility(View.GONE);
        btnText.setText("筛选");

        // The range comes only from the launching Intent; nothing on this screen picks a default.
        startDate = getIntent().getLongExtra("startDate", 0L);
        endDate = getIntent().getLongExtra("endDate", 0L);
        // Neither of these rows is in the @OnClick id list, so after this they have no click
        // handler.
        rlZhudian.setOnClickListener(null);
        rlShijian.setOnClickListener(null);

    }

    private void initData() {

        String orderBy = "";
        String sc = "";
        // Odd cases sort ascending and even cases descending, on the field named for each pair.
        // Any other value sends empty orderBy and sc strings.
        switch (sortType) {
            case 1://按销售额升序
                orderBy = "saleAmount";
                sc = "asc";
                break;
            case 2://按销售额降序
                orderBy = "saleAmount";
                sc = "desc";
                break;
            case 3://按客户开发数升序
                orderBy = "totalGarageNum";
                sc = "asc";
                break;
            case 4://按客户开发数降序
                orderBy = "totalGarageNum";
                sc = "desc";
                break;
            case 5://按成交客户数升序
                orderBy = "orderedGarageNum";
                sc = "asc";
                break;
            case 6://按成交客户数降序
                orderBy = "orderedGarageNum";
                sc = "desc";
                break;
            default:
                break;
        }
        // Example: two quick sort taps send requests 1 and 2. If reply 1 arrives last, seq 1
        // differs from requestSeq 2, so it is ignored.
        final int seq = ++requestSeq;
        requestEnqueue(myFormApi.getManagerReport(startDate, endDate, manId, orderBy, sc), new ApiCallback<MyFormListVO>() {
            @Override
            public void onResponse(Call<MyFormListVO> call, Response<MyFormListVO> response) {
                // The body is read only after isSuccessful passes, and a reply from an earlier
                // request is dropped.
                if (seq == requestSeq && response.isSuccessful() && response.body().isSuccess()) {
                    // A new adapter is built for the latest request's response and replaces the
                    // old one, so the list always matches the latest sort and filter.
                    CommonAdapter<MyFormListVO.DataBean.RptListBean> adapter = new CommonAdapter<MyFormListVO.DataBean.RptListBean>(MyFormListActivity.this, response.body().getData().getRptList(), R.layout.item_my_form_list) {
                        @Override
                        public void convert(Viewholder viewholder, final MyFormListVO.DataBean.RptListBean item) {
                            viewholder.setText(R.id.tv_baobiao_title, item.getAdminName());
                            viewholder.setText(R.id.tv_sales_price, twoformat.format(item.getTotalAmount()));
                            viewholder.setText(R.id.tv_cancel_amount, twoformat.format(item.getActualCancelAmount()));
                            viewholder.setText(R.id.tv_reject_amount, twoformat.format(item.getRejectAmount()));
                            viewholder.setText(R.id.tv_return_amount, twoformat.format(item.getReturnAmount()));
                            viewholder.setText(R.id.tv_inquiry_num, String.valueOf(item.getEnquiryNum()));
                            viewholder.setText(R.id.tv_order_num, String.valueOf(item.getOrderNum()));
                            viewholder.setText(R.id.tv_return_order_num, String.valueOf(item.getReturnOrderNum()));
                            viewholder.setText(R.id.tv_user_total, String.valueOf(item.getTotalGarageNum()));
                            viewholder.setText(R.id.tv_order_user_num, String.valueOf(item.getOrderedGarageNum()));
                            viewholder.setText(R.id.tv_un_order_num, String.valueOf(item.getUnOrderGarageNum()));
                            viewholder.setText(R.id.tv_chargeup_num, String.valueOf(item.getHangUpGarageNum()));
                            viewholder.setText(R.id.tv_register_num, String.valueOf(item.getRegisterGarageNum()));
                            viewholder.setText(R.id.tv_buy_one_num, String.valueOf(item.getGreatOneGarageNum()));
                            viewholder.setText(R.id.tv_buy_three_num, String.valueOf(item.getGreatThreeGarageNum()));
                            viewholder.setText(R.id.tv_buy_ten_num, String.valueOf(item.getGreatTenGarageNum()));

                            // The listeners are set again on every bind, so a recycled row view
                            // always opens the item it currently shows. The dates are read from
                            // the fields at click time, so a later submit changes what opens.
                            viewholder.getView(R.id.ll_form_inquiry).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MyFormListActivity.this, InquiryListActivity.class);
                                    intent.putExtra("stationUserId", String.valueOf(item.getAdminId()));
                                    intent.putExtra("startDate", startDate);
                                    intent.putExtra("endDate", endDate);
                                    startActivity(intent);
                                }
                            });

                            viewholder.getView(R.id.ll_form_order).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MyFormListActivity.this, OrderNormalListActivity.class);
                                    intent.putExtra("stationUserId", String.valueOf(item.getAdminId()));
                                    intent.putExtra("startDate", startDate);
                                    intent.putExtra("endDate", endDate);
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    llFormMy.setAdapter(adapter);
                }
            }

            // Failures are ignored, and the previous adapter and rows stay on screen.
            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.btnText, R.id.ll_by_sales, R.id.ll_by_customer, R.id.ll_by_deal, R.id.ll_filter_layout, R.id.tv_reset, R.id.tv_submit, R.id.tv_select_man, R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnText:
                // Opening the panel refills it from the committed fields, so edits left without a
                // submit are thrown away.
                if (llFilterLayout.getVisibility() == View.VISIBLE) {
                    llFilterLayout.setVisibility(View.GONE);
                } else {
                    llFilterLayout.setVisibility(View.VISIBLE);
                    tvStartDate.setText(DateUtil.dateFormat.format(startDate));
                    tvEndDate.setText(DateUtil.dateFormat.format(endDate));
                    if (!TextUtils.isEmpty(manName)) {
                        tvSelectMan.setText(manName);
                        tvSelectMan.setTag(manId);
                    } else {
                        tvSelectMan.setText("");
                        tvSelectMan.setTag("");
                    }
                }
                break;
            case R.id.ll_by_sales:
                // All three headers are reset first, so only the tapped one ends up highlighted.
                editAllSortNormal();
                // Tapping the active column flips its direction. Coming from another column starts
                // at ascending, for example from sortType 4 to 1.
                if (sortType == 1) {
                    sortType = 2;
                    editSortUI(tvBySales, ivBySales, "desc");
                } else if (sortType == 2) {
                    sortType = 1;
                    editSortUI(tvBySales, ivBySales, "asc");
                } else {
                    sortType = 1;
                    editSortUI(tvBySales, ivBySales, "asc");
                }
                initData();
                break;
            case R.id.ll_by_customer:
                editAllSortNormal();
                if (sortType == 3) {
                    sortType = 4;
                    editSortUI(tvByCustomer, ivByCustomer, "desc");
                } else if (sortType == 4) {
                    sortType = 3;
                    editSortUI(tvByCustomer, ivByCustomer, "asc");
                } else {
                    sortType = 3;
                    editSortUI(tvByCustomer, ivByCustomer, "asc");
                }
                initData();
                break;
            case R.id.ll_by_deal:
                editAllSortNormal();
                if (sortType == 5) {
                    sortType = 6;
                    editSortUI(tvByDeal, ivByDeal, "desc");
                } else if (sortType == 6) {
                    sortType = 5;
                    editSortUI(tvByDeal, ivByDeal, "asc");
                } else {
                    sortType = 5;
                    editSortUI(tvByDeal, ivByDeal, "asc");
                }
                initData();
                break;
            // Tapping the panel's own layout hides it without committing anything.
            case R.id.ll_filter_layout:
                if (llFilterLayout.getVisibility() == View.VISIBLE) {
                    llFilterLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_reset:
                // Reset changes only the panel, setting both dates to today and clearing the
                // admin. Nothing is committed until submit.
                tvSelectMan.setTag(null);
                tvSelectMan.setText("");
                tvStartDate.setText(DateUtil.dateFormat.format(new Date()));
                tvEndDate.setText(DateUtil.dateFormat.format(new Date()));
                break;
            case R.id.tv_submit:
                long tempDate = 0L;
                long tempEndDate = 0L;
                // " 00:00:00" is appended so each bound is midnight of its day. An empty field, or
                // a parse that throws, leaves the value at 0.
                if (!TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    try {
                        tempDate = DateUtil.dateTimeFormat.parse(tvStartDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    try {
                        tempEndDate = DateUtil.dateTimeFormat.parse(tvEndDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A start after the end shows a toast and returns, keeping the panel open and the
                // committed state unchanged.
                if (tempDate > tempEndDate) {
                    showToast("开始日期不能大于结束日期");
                    return;
                }
                // The admin id comes from the tag that onActivityResult set, and it is committed
                // only while the name text is not empty.
                if (!TextUtils.isEmpty(tvSelectMan.getText().toString())) {
                    manName = tvSelectMan.getText().toString();
                    manId = (String) tvSelectMan.getTag();
                } else {
                    manName = "";
                    manId = "";

                }
                // The dates are committed only here, after validation, and then the panel closes
                // and the data reloads.
                startDate = tempDate;
                endDate = tempEndDate;

                llFilterLayout.setVisibility(View.GONE);
                initData();
                break;

            case R.id.tv_select_man:
                Intent intent = new Intent(this, AdminListActivity.class);
                // The request code 100 must match the check in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_start_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded, so month index 0 and day 5 give text ending in "-1-5".
                        tvStartDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        tvEndDate.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sets every sort header back to grey text and the neutral icon before one is highlighted.
     */
    private void editAllSortNormal() {
        tvBySales.setTextColor(getResources().getColor(R.color.color666));
        tvByCustomer.setTextColor(getResources().getColor(R.color.color666));
        tvByDeal.setTextColor(getResources().getColor(R.color.color666));

        ivBySales.setImageResource(R.mipmap.xsbb_icon_moren);
        ivByCustomer.setImageResource(R.mipmap.xsbb_icon_moren);
        ivByDeal.setImageResource(R.mipmap.xsbb_icon_moren);
    }

    /**
     * Any sortStr other than "asc" shows the descending icon.
     */
    private void editSortUI(TextView tv, ImageView iv, String sortStr) {
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (TextUtils.equals("asc", sortStr)) {
            iv.setImageResource(R.mipmap.xsbb_icon_sheng);
        } else {
            iv.setImageResource(R.mipmap.xsbb_icon_jiang);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String empId = data.getStringExtra("id");
            String empName = data.getStringExtra("name");
            String empPhone = data.getStringExtra("phone");
            String empJob = data.getStringExtra("job");
            tvSelectMan.setText(empName);
            tvSelectMan.setTag(empId);
        }
    }
}
