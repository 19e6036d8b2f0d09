/*
 * Fragment that shows counts of pending work, sales totals for a date range and a rotating banner,
 * and opens list screens when the user taps its tiles. onCreateView binds the views, then initUI
 * creates the API client and sets both date fields to today, and three requests start: profile,
 * home data and the business-change notice. The home-data reply fills the badges and totals,
 * stores role and station values through LoginUtil, and sets isCanSawReportDetail. The banner
 * request runs after that reply, unless the status is 401, and also runs when the call fails.
 * Pull-to-refresh and both date pickers call initData again with the range shown in the two date
 * fields.
 */
package net.velrotia.garageserviceapp.ui.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.HomeApi;
import net.velrotia.garageserviceapp.adapter.AutoScrollImgPagerAdapter;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.ui.chargeup.ChargeupListActivity;
import net.velrotia.garageserviceapp.ui.finance.WithdrawCashActivity;
import net.velrotia.garageserviceapp.ui.form.MyFormListActivity;
import net.velrotia.garageserviceapp.ui.form.ServiceFormListActivity;
import net.velrotia.garageserviceapp.ui.garage.MyGarageListActivity;
import net.velrotia.garageserviceapp.ui.garage.SupplierCatalogActivity;
import net.velrotia.garageserviceapp.ui.inquiry.InquiryListActivity;
import net.velrotia.garageserviceapp.ui.my.MyShopPerfectGetCodeActivity;
import net.velrotia.garageserviceapp.ui.order.OrderNormalListActivity;
import net.velrotia.garageserviceapp.ui.order.OrderRejectListActivity;
import net.velrotia.garageserviceapp.ui.order.OrderReturnListActivity;
import net.velrotia.garageserviceapp.ui.receiving.CollectinListActivity;
import net.velrotia.garageserviceapp.ui.receiving.ReceivingListActivity;
import net.velrotia.garageserviceapp.ui.receiving.ReceivingReturnActivity;
import net.velrotia.garageserviceapp.ui.register.RegisterListActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.constants.Url;
import net.velrotia.garageserviceapp.util.UrlUtil;
import net.velrotia.garageserviceapp.vo.BussinessChangeShowVO;
import net.velrotia.garageserviceapp.vo.MainHomeVO;
import net.velrotia.garageserviceapp.vo.MainHotInfoVO;
import net.velrotia.garageserviceapp.vo.MyCenterVO;
import net.velrotia.garageserviceapp.widget.AutoScrollViewPager;
import net.velrotia.garageserviceapp.widget.BussinessChangeShowDialog;
import net.velrotia.garageserviceapp.widget.MainTipDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife in onCreateView, so every bound field is null until that call
 * has run.
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Badge counters for pending work. initData fills each one through setTipNum, which hides the
     * badge at zero and caps its text at two digits.
     */
    @BindView(R.id.tv_xunhuo_num)
    TextView tvXunhuoNum;
    @BindView(R.id.tv_dingdan_num)
    TextView tvDingdanNum;
    @BindView(R.id.ll_from_inquiry)
    LinearLayout llFromInquiry;
    @BindView(R.id.ll_from_order)
    LinearLayout llFromOrder;
    @BindView(R.id.tv_tuihuo_num)
    TextView tvTuihuoNum;
    @BindView(R.id.tv_jushou_num)
    TextView tvJushouNum;
    @BindView(R.id.tv_guazhang_num)
    TextView tvGuazhangNum;
    @BindView(R.id.tv_receiving_num)
    TextView tvReceivingNum;
    @BindView(R.id.tv_my_return_num)
    TextView tvMyReturnNum;
    @BindView(R.id.tv_qixiuzhan_num)
    TextView tvQixiuzhanNum;
    @BindView(R.id.tv_chargeup_num)
    TextView tvChargeupNum;
    @BindView(R.id.tv_register_num)
    TextView tvRegisterNum;
    @BindView(R.id.tv_buy_one_num)
    TextView tvBuyOneNum;
    @BindView(R.id.tv_buy_three_num)
    TextView tvBuyThreeNum;
    @BindView(R.id.tv_buy_ten_num)
    TextView tvBuyTenNum;
    @BindView(R.id.autoScrollImgLayout)
    CardView autoScrollImgLayout;
    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.dotsGroup)
    RadioGroup dotsGroup;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.rl_jushou)
    RelativeLayout rlJushou;
    @BindView(R.id.rl_guazhang)
    RelativeLayout rlGuazhang;
    @BindView(R.id.rl_my_qixiuzhan)
    RelativeLayout rlMyQixiuzhan;
    @BindView(R.id.rl_my_collectin)
    RelativeLayout rlMyCollectin;
    @BindView(R.id.rl_my_receiving)
    RelativeLayout rlMyReceiving;
    @BindView(R.id.rl_inquiry)
    RelativeLayout rlInquiry;
    @BindView(R.id.rl_dingdan)
    RelativeLayout rlDingdan;
    @BindView(R.id.rl_tuihuodan)
    RelativeLayout rlTuihuodan;
    @BindView(R.id.rl_my_return)
    RelativeLayout rlMyReturn;
    @BindView(R.id.iv_main_qixiuzhan)
    ImageView ivMainQixiuzhan;
    @BindView(R.id.iv_main_register)
    ImageView ivMainRegister;
    @BindView(R.id.iv_main_jushou)
    ImageView ivMainJushou;
    @BindView(R.id.iv_main_guazhang)
    ImageView ivMainGuazhang;
    @BindView(R.id.iv_main_collectin)
    ImageView ivMainCollectin;
    @BindView(R.id.iv_main_receiving)
    ImageView ivMainReceiving;
    @BindView(R.id.iv_main_xunhuo)
    ImageView ivMainXunhuo;
    @BindView(R.id.iv_main_dingdan)
    ImageView ivMainDingdan;
    @BindView(R.id.iv_main_tuihuo)
    ImageView ivMainTuihuo;
    @BindView(R.id.iv_main_my_return)
    ImageView ivMainMyReturn;
    @BindView(R.id.rl_service_form)
    RelativeLayout rlServiceForm;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    /**
     * Sales amounts for the selected range. Each is shown through twoformat, so it always has two
     * decimals.
     */
    @BindView(R.id.tv_sales_price)
    TextView tvSalesPrice;
    @BindView(R.id.tv_cancel_amount)
    TextView tvCancelAmount;
    @BindView(R.id.tv_reject_amount)
    TextView tvRejectAmount;
    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;
    /**
     * The start and end dates are kept only as text in these views. Every request and drill-down
     * parses them again, adding midnight to each, so the text must stay in a form
     * DateUtil.dateTimeFormat can parse.
     */
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_date_show)
    TextView tvDateShow;
    /**
     * Counts from the sales statistics block. Each is written with String.valueOf, with no limit
     * and no hiding at zero, unlike the badges.
     */
    @BindView(R.id.tv_inquiry_num)
    TextView tvInquiryNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_return_order_num)
    TextView tvReturnOrderNum;
    @BindView(R.id.tv_user_total)
    TextView tvUserTotal;
    @BindView(R.id.tv_order_user_num)
    TextView tvOrderUserNum;
    @BindView(R.id.tv_un_order_num)
    TextView tvUnOrderNum;
    @BindView(R.id.tv_baobiao_title)
    TextView tvBaobiaoTitle;
    @BindView(R.id.tv_baobiao_num)
    TextView tvBaobiaoNum;
    @BindView(R.id.tv_form_info)
    TextView tvFormInfo;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.iv_main_baobiao)
    ImageView ivMainBaobiao;
    @BindView(R.id.iv_main_minglu)
    ImageView ivMainMinglu;

    /**
     * Assigned in initUI. Every request method in this class reads it, so initUI must run before
     * any of them.
     */
    private HomeApi mainApi;
    private AutoScrollImgPagerAdapter autoScrollImgPagerAdapter;
    /**
     * The pattern "0.00" always gives two decimal places, for example 12.5 becomes "12.50" and 0
     * becomes "0.00".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Captured once, when the fragment instance is created, and read only as the starting day of
     * both date pickers. A picker opened later still starts on the creation day, not on the day
     * already chosen.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Stays false until a home-data reply arrives. While false, the inquiry and order drill-downs
     * add the logged-in user's id as stationUserId. It is updated on every successful refresh.
     */
    private boolean isCanSawReportDetail = false;//是否能查看报表详情


    public MainFragment() {
    }

    /**
     * The argument Bundle is created empty. Nothing in this class reads arguments back.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // initUI comes first because it creates mainApi and writes both dates. initData parses
        // those dates, and all three request methods use mainApi.
        initUI();
        initMyData();
        initData();
        checkIsHangzhou();
        return view;
    }

    /*获取个人资料*/
    private void initMyData() {
        // Uses a plain Retrofit Callback rather than requestEnqueue. On success it caches the user
        // sn, mobile and display name in LoginUtil for other screens. Failures are ignored, so the
        // earlier cached values stay in place.
        mainApi.getUserCenter(LoginUtil.getUserId()).enqueue(new Callback<MyCenterVO>() {
            @Override
            public void onResponse(Call<MyCenterVO> call, Response<MyCenterVO> response) {
                // The HTTP status and the server's own success flag must both pass before the
                // cache is overwritten.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    LoginUtil.setUserSn(response.body().getData().getUserSn());
                    LoginUtil.setUserMobile(response.body().getData().getUserMobile());
                    LoginUtil.setName(getActivity(), response.body().getData().getName());
                }
            }

            @Override
            public void onFailure(Call<MyCenterVO> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the business-change notice when the server asks for it. A successful HTTP status and a
     * present body and data are checked here, not body().isSuccess().
     */
    private void checkIsHangzhou() {
        requestEnqueue(mainApi.getBusinessChange(Url.URL_BUSINESS_CHANGE), new ApiCallback<BussinessChangeShowVO>() {
            @Override
            public void onResponse(Call<BussinessChangeShowVO> call, final Response<BussinessChangeShowVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    if (response.body().getData().isIsShowNotice()) {
                        new BussinessChangeShowDialog(getActivity(), response.body(), new OnItemClickListener() {
                            // The option value from the dialog picks the action: 1 opens the
                            // download URL from the reply, 0 opens the dialer with the service
                            // phone filled in (ACTION_DIAL does not place the call), and 2 opens
                            // the cash withdrawal screen. Any other value does nothing.
                            @Override
                            public void onitemclick(int option, int position) {
                                if (option == 1) {
                                    // The reply is captured as final, so the URL and phone number
                                    // read here come from the same response that opened the
                                    // dialog.
                                    UrlUtil.openUrl(getActivity(), response.body().getData().getKzAdminAppAndroidUrl());
                                } else if (option == 0) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.body().getData().getServicePhone()));
                                    startActivity(intent);
                                } else if (option == 2) {
                                    Intent intent = new Intent(getActivity(), WithdrawCashActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });

    }

    private void initUI() {
        // The fragment has no back navigation, so the shared title bar's back button is hidden.
        backBtn.setVisibility(View.GONE);
        titleNameText.setText("职能管理系统");
        mainApi = initApi(HomeApi.class);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh repeats only the home-data request, with the banner chained after it.
        // The profile and business-change requests run only once, when the view is created.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // Both fields start on the same day, so the first request sends equal start and end times,
        // each at midnight of today.
        tvStartDate.setText(DateUtil.dateFormat.format(new Date()));
        tvEndDate.setText(DateUtil.dateFormat.format(new Date()));

    }

    private void initData() {
        // The spinner is stopped before the request is sent, not when the reply arrives, so it
        // vanishes as soon as the pull ends.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Each bound becomes midnight of its day, in milliseconds. An empty field gives 0. A parse
        // failure is only printed and also leaves 0, so bad text is sent as 0 rather than stopping
        // the request.
        long startTime = 0;
        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            startTime = 0;
        } else {
            try {
                startTime = DateUtil.dateTimeFormat.parse(tvStartDate.getText().toString() + " 00:00:00").getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = 0;
        if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
            try {
                endTime = DateUtil.dateTimeFormat.parse(tvEndDate.getText().toString() + " 00:00:00").getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // requestEnqueue comes from BaseFragment. In the success branch, all view updates and
        // LoginUtil writes are done from this one reply.
        requestEnqueue(mainApi.getHomeData(startTime, endTime), new ApiCallback<MainHomeVO>() {
            @Override
            public void onResponse(Call<MainHomeVO> call, final Response<MainHomeVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Badges go through setTipNum. For example, 7 shows "7", 0 hides the badge,
                    // and 150 shows "...".
                    setTipNum(tvXunhuoNum, response.body().getData().getUnResolveEnquiryNum());
                    setTipNum(tvDingdanNum, response.body().getData().getUnResolveOrderNum());
                    setTipNum(tvTuihuoNum, response.body().getData().getUnResolveReturnOrderNum());
                    setTipNum(tvJushouNum, response.body().getData().getUnResolveRejectOrderNum());
                    setTipNum(tvGuazhangNum, response.body().getData().getUnResolveHangupOrderNum());
                    setTipNum(tvReceivingNum, response.body().getData().getUnResolveReceiveNum());
                    setTipNum(tvMyReturnNum, response.body().getData().getUnResolveBackReturnNum());
                    tvSalesPrice.setText(twoformat.format(response.body().getData().getSaleStat().getSaleAmount()));
                    tvCancelAmount.setText(twoformat.format(response.body().getData().getSaleStat().getActualCancelAmount()));
                    tvRejectAmount.setText(twoformat.format(response.body().getData().getSaleStat().getRejectAmount()));
                    tvReturnAmount.setText(twoformat.format(response.body().getData().getSaleStat().getReturnAmount()));
                    tvInquiryNum.setText(String.valueOf(response.body().getData().getSaleStat().getEnquiryNum()));
                    tvOrderNum.setText(String.valueOf(response.body().getData().getSaleStat().getSaleOrder()));
                    tvReturnOrderNum.setText(String.valueOf(response.body().getData().getSaleStat().getAfterSaleNum()));
                    tvUserTotal.setText(String.valueOf(response.body().getData().getSaleStat().getTotalGarageNum()));
                    tvOrderUserNum.setText(String.valueOf(response.body().getData().getSaleStat().getOrderedGarageNum()));
                    tvUnOrderNum.setText(String.valueOf(response.body().getData().getSaleStat().getUnOrderGarageNum()));
                    tvChargeupNum.setText(String.valueOf(response.body().getData().getSaleStat().getHangUpGarageNum()));
                    tvRegisterNum.setText(String.valueOf(response.body().getData().getSaleStat().getRegisterGarageNum()));
                    tvBuyOneNum.setText(String.valueOf(response.body().getData().getSaleStat().getGreatOneGarageNum()));
                    tvBuyThreeNum.setText(String.valueOf(response.body().getData().getSaleStat().getGreatThreeGarageNum()));
                    tvBuyTenNum.setText(String.valueOf(response.body().getData().getSaleStat().getGreatTenGarageNum()));
                    // The job name is always overwritten. An empty or null name is stored as "",
                    // so a job name from a previous account does not survive a refresh.
                    if (!TextUtils.isEmpty(response.body().getData().getJobName())) {
                        LoginUtil.saveJobName(getActivity(), response.body().getData().getJobName());
                    } else {
                        LoginUtil.saveJobName(getActivity(), "");
                    }
                    // The report link is visible only when the server allows report details. The
                    // same flag is kept in isCanSawReportDetail for onViewClicked.
                    if (response.body().getData().isIsCanSawReportDetail()) {
                        tvFormInfo.setVisibility(View.VISIBLE);
                    } else {
                        tvFormInfo.setVisibility(View.GONE);
                    }
                    isCanSawReportDetail = response.body().getData().isIsCanSawReportDetail();

                    // INVISIBLE rather than GONE keeps the register tile's space in the layout, so
                    // nearby tiles do not move when the permission changes.
                    if (response.body().getData().isCanRegisterGarage()) {
                        rlRegister.setVisibility(View.VISIBLE);
                    } else {
                        rlRegister.setVisibility(View.INVISIBLE);
                    }
                    // These service-station values are written to LoginUtil on every successful
                    // refresh, for screens opened from here to read.
                    LoginUtil.saveisServiceStationUser(response.body().getData().isServiceStationUser());
                    LoginUtil.saveisServiceStationManger(response.body().getData().isServiceStationManger());
                    LoginUtil.saveserviceTenetName(response.body().getData().getServiceTenetName());
                    LoginUtil.saveserviceTenetId(response.body().getData().getServiceTenetId());
                    LoginUtil.saveisServiceStationHasOrg(response.body().getData().isServiceStationHasOrg());
                    // A disabled account gets a toast and is logged out, but the rest of this
                    // reply has already been applied to the views.
                    if (response.body().getData().isAdminDisabled()) {
                        showToast("账号已被禁用");
                        LoginUtil.loginOutNormal();
                    }
                    // Whichever option the tip dialog reports, the same screen opens, carrying the
                    // station manager's mobile, shop id and shop name from this reply.
                    if (response.body().getData().isShowFulfillFcInfo()) {
                        new MainTipDialog(getActivity(), response.body().getData().getCiticFulfillInfo(), "商户信息完善提醒", new OnItemClickListener() {
                            @Override
                            public void onitemclick(int option, int position) {
                                Intent intent = new Intent(getActivity(), MyShopPerfectGetCodeActivity.class);
                                intent.putExtra("phone", response.body().getData().getStationMangerMobile());
                                intent.putExtra("citicShopId", response.body().getData().getCiticShopId());
                                intent.putExtra("citicShopName", response.body().getData().getCiticShopName());
                                startActivity(intent);
                            }
                        }).show();
                    }
                } else {
                    // A 401 reply shows no toast here. Other failures show the server's message
                    // when there is one, otherwise a generic server error message.
                    if (response.code() != 401) {
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                            showToast(response.body().getMsg());
                        } else {
                            showToast("服务器异常，请稍后重试");
                        }
                    }
                }
                // The banner request is chained after the home-data reply, so the two requests
                // never run at once. A 401 skips it, while a network failure (onFailure) still
                // loads it.
                if (response.code() != 401) {
                    initHotinfo();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                initHotinfo();
            }
        });

    }

    /**
     * The else branch covers both 100 and above and negative values, so -1 also shows "...". Only
     * 1 to 99 are shown as digits.
     */
    private void setTipNum(TextView tv, int num) {
        if (num == 0) {
            tv.setVisibility(View.GONE);
        } else if (num > 0 && num < 100) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(num));
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText("...");
        }
    }

    private void initHotinfo() {
        // Called only from initData's callbacks. Each success rebuilds the dots and adapter from
        // scratch, and a failed request leaves the banner unchanged.
        requestEnqueue(mainApi.getHotInfo(), new ApiCallback<MainHotInfoVO>() {
            @Override
            public void onResponse(Call<MainHotInfoVO> call, Response<MainHotInfoVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    setBannerData(response.body().getData().getHotInfoList());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    /**
     * Builds one dot per banner item, then a new pager adapter for the list.
     */
    private void setBannerData(List<MainHotInfoVO.DataBean.HotInfoListBean> infoList) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int size = 0;
        // Dot size in pixels depends on screen density: 240 dpi gives 12, 320 dpi gives 15, and
        // any other value, even a lower one, gives 25.
        int density = getResources().getDisplayMetrics().densityDpi;
        if (density == 240) {
            size = 12;
        } else if (density == 320) {
            size = 15;
        } else {
            size = 25;
        }
        // The old dots are cleared first because this runs on every refresh. Without it, each pull
        // would add a second set of dots.
        dotsGroup.removeAllViews();
        int count = infoList.size();
        for (int i = 0; i < count; i++) {
            RadioButton dotSelectBtn = (RadioButton) inflater.inflate(R.layout.layout_main_banner_dot, null);
            // RadioGroup.LayoutParams takes raw pixels, and the 7-pixel side margins are also
            // pixels. On-screen spacing therefore changes with density, while the size above is
            // picked per density.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(size, size);
            layoutParams.leftMargin = 7;
            layoutParams.rightMargin = 7;
            // Each dot's id is its list index, so dotsGroup.check(index) selects dots by position.
            // check(0) marks the first item as current.
            dotSelectBtn.setId(i);
            dotSelectBtn.setLayoutParams(layoutParams);

            dotsGroup.addView(dotSelectBtn);
        }
        dotsGroup.check(0);

        //设置图文自动滚动
        autoScrollViewPager.setOffscreenPageLimit(infoList.size());
        // A new adapter is made on each call, and AutoScrollImgListener reads it through the
        // field, so the listener always maps positions with the current adapter.
        autoScrollImgPagerAdapter = new AutoScrollImgPagerAdapter(getActivity(), infoList);
        // Looping and a 4000 ms auto-scroll start only when there are at least two items. With one
        // item the pager neither loops nor scrolls.
        if (infoList.size() > 1) {
            autoScrollImgPagerAdapter.setInfiniteLoop(true);
            autoScrollViewPager.setInterval(4000);
            autoScrollViewPager.startAutoScroll();
        } else {
            autoScrollImgPagerAdapter.setInfiniteLoop(false);
        }
        autoScrollViewPager.setAdapter(autoScrollImgPagerAdapter);
        autoScrollViewPager.setOnPageChangeListener(new AutoScrollImgListener());
        // Each branch is empty and the method returns false, so no touch event is consumed and the
        // pager handles swipes as usual.
        autoScrollViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Keeps the dot indicator in step with the pager. Only page selection is handled.
     */
    private class AutoScrollImgListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // The adapter turns the pager's page index into a list index, which must fall in 0 to
            // count-1 to match a dot id.
            int pos = autoScrollImgPagerAdapter.getPosition(i);
            dotsGroup.check(pos);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


    /**
     * The two date fields open pickers. The inquiry, order and report entries open lists carrying
     * the current date range. The other tiles open their list screens with no extras.
     */
    @OnClick({R.id.rl_guazhang, R.id.rl_jushou, R.id.rl_register, R.id.rl_my_qixiuzhan, R.id.rl_inquiry,
            R.id.rl_dingdan, R.id.rl_tuihuodan, R.id.tv_form_info, R.id.tv_start_date, R.id.tv_end_date,
            R.id.rl_my_collectin, R.id.rl_service_form, R.id.ll_from_inquiry, R.id.ll_from_order, R.id.rl_my_receiving,
            R.id.rl_my_return, R.id.iv_main_minglu})
    public void onViewClicked(View view) {
        Intent intent;
        long startTime = 0;
        long endTime = 0;
        switch (view.getId()) {
            case R.id.rl_guazhang:
                startActivity(ChargeupListActivity.class);
                break;
            case R.id.iv_main_minglu:
                startActivity(SupplierCatalogActivity.class);
                break;
            case R.id.rl_jushou:
                startActivity(OrderRejectListActivity.class);
                break;
            case R.id.rl_my_receiving:
                startActivity(ReceivingListActivity.class);
                break;
            case R.id.rl_my_return:
                startActivity(ReceivingReturnActivity.class);
                break;
            case R.id.rl_my_qixiuzhan:
                startActivity(MyGarageListActivity.class);
                break;
            case R.id.rl_my_collectin:
                startActivity(CollectinListActivity.class);
                break;
            case R.id.rl_register:
                startActivity(RegisterListActivity.class);
                break;
            case R.id.rl_inquiry:
                startActivity(InquiryListActivity.class);
                break;
            case R.id.rl_dingdan:
                startActivity(OrderNormalListActivity.class);
                break;
            case R.id.rl_tuihuodan:
                startActivity(OrderReturnListActivity.class);
                break;
            case R.id.tv_start_date:
                // The picker starts on the day held in c, not the date already in the field.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at zero, so one is added: monthOfYear 0 is
                        // written as month 1. Day and month are not zero-padded.
                        String s = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        long startTime = 0;
                        long endTime = 0;
                        // The new start is parsed from the picked value, but only when the start
                        // field is not empty. The end comes from the current field. If the end is
                        // empty or unreadable, endTime stays 0, so any picked start fails the
                        // check below.
                        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                            startTime = 0;
                        } else {
                            try {
                                startTime = DateUtil.dateTimeFormat.parse(s + " 00:00:00").getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                            try {
                                endTime = DateUtil.dateTimeFormat.parse(tvEndDate.getText().toString() + " 00:00:00").getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Equal days pass, so one day is a valid range. Only a passing pick
                        // updates the field and reloads. A failing pick leaves the field unchanged
                        // and shows a toast.
                        if (startTime <= endTime) {
                            tvStartDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            initData();
                        } else {
                            showToast("开始日期不能大于结束日期");
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String s = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        long startTime = 0;
                        long endTime = 0;
                        // This mirrors the start picker: the start comes from the field, and the
                        // picked value becomes the end, but only when the end field is not empty.
                        // An empty end field keeps endTime at 0, and the pick is rejected unless
                        // the start is also 0.
                        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                            startTime = 0;
                        } else {
                            try {
                                startTime = DateUtil.dateTimeFormat.parse(tvStartDate.getText().toString() + " 00:00:00").getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                            try {
                                endTime = DateUtil.dateTimeFormat.parse(s + " 00:00:00").getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (startTime <= endTime) {
                            tvEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            initData();
                        } else {
                            showToast("开始日期不能大于结束日期");
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)).show();
                break;

            // The range is parsed the same way as in initData, so the list opens with the same
            // midnight bounds as the numbers shown. An empty or unreadable field is sent as 0.
            case R.id.ll_from_inquiry:
                if (!TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    try {
                        startTime = DateUtil.dateTimeFormat.parse(tvStartDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    try {
                        endTime = DateUtil.dateTimeFormat.parse(tvEndDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                intent = new Intent(getActivity(), InquiryListActivity.class);
                intent.putExtra("startDate", startTime);
                intent.putExtra("endDate", endTime);
                // Without report-detail permission, the logged-in user's id is added as
                // stationUserId. With permission, the extra is left out.
                if (!isCanSawReportDetail) {
                    intent.putExtra("stationUserId", LoginUtil.getUserId());
                }
                startActivity(intent);
                break;
            case R.id.ll_from_order:
                if (!TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    try {
                        startTime = DateUtil.dateTimeFormat.parse(tvStartDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    try {
                        endTime = DateUtil.dateTimeFormat.parse(tvEndDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                intent = new Intent(getActivity(), OrderNormalListActivity.class);
                intent.putExtra("startDate", startTime);
                intent.putExtra("endDate", endTime);
                if (!isCanSawReportDetail) {
                    intent.putExtra("stationUserId", LoginUtil.getUserId());
                }
                startActivity(intent);
                break;
            // This entry never adds stationUserId. It can only be tapped while tvFormInfo is
            // visible, which initData allows only with report-detail permission.
            case R.id.tv_form_info:
                if (!TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    try {
                        startTime = DateUtil.dateTimeFormat.parse(tvStartDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    try {
                        endTime = DateUtil.dateTimeFormat.parse(tvEndDate.getText().toString() + " 00:00:00").getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                intent = new Intent(getActivity(), MyFormListActivity.class);
                intent.putExtra("startDate", startTime);
                intent.putExtra("endDate", endTime);
                startActivity(intent);
                break;
            case R.id.rl_service_form:
                startActivity(ServiceFormListActivity.class);
                break;
        }
    }
}
