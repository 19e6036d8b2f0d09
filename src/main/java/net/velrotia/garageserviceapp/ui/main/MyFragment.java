/*
 * Shows the signed-in user's personal center: name, station, avatar, a formatted commission
 * amount, and a set of entry rows whose visibility and hint texts come from a user-center request.
 * onCreateView binds the views and prepares the API client and price template. Each time the
 * fragment is resumed or shown again, initData re-requests the data, caches parts of it in fields
 * and refreshes the views. onViewClicked later reads those cached fields to choose which screen to
 * open and which extras to pass, so some rows stay inert until a successful response has arrived.
 */
package net.velrotia.garageserviceapp.ui.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.HomeApi;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.ui.bankcard.MyBankCardListActivity;
import net.velrotia.garageserviceapp.ui.finance.MyBusiCommissionActivity;
import net.velrotia.garageserviceapp.ui.keepaccounts.ApproveListActivity;
import net.velrotia.garageserviceapp.ui.keepaccounts.KeepAccountApplyForActivity;
import net.velrotia.garageserviceapp.ui.keepaccounts.KeepAccountMainActivity;
import net.velrotia.garageserviceapp.ui.keepaccounts.KeepAccountPayActivity;
import net.velrotia.garageserviceapp.ui.my.MyCustomerServiceActivity;
import net.velrotia.garageserviceapp.ui.my.MyShopInfoActivity;
import net.velrotia.garageserviceapp.ui.my.MySystemActivity;
import net.velrotia.garageserviceapp.ui.staff.StationStaffListActivity;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.MyCenterVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment {


    @BindView(R.id.titleNameText)
    TextView titleNameText;

    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_station)
    TextView tvUserStation;
    @BindView(R.id.iv_yewuticheng)
    ImageView ivYewuticheng;
    @BindView(R.id.rl_yewuticheng)
    RelativeLayout rlYewuticheng;
    @BindView(R.id.iv_yinhangka)
    ImageView ivYinhangka;
    @BindView(R.id.rl_yinhangka)
    RelativeLayout rlYinhangka;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.iv_xinxi)
    ImageView ivXinxi;
    @BindView(R.id.rl_xinxi)
    RelativeLayout rlXinxi;
    @BindView(R.id.iv_system)
    ImageView ivSystem;
    @BindView(R.id.rl_system)
    RelativeLayout rlSystem;
    @BindView(R.id.tv_bussiness_commission)
    TextView tvBussinessCommission;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.tv_guazhangshenti_tips)
    TextView tvGuazhangshentiTips;
    @BindView(R.id.rll_guazhanshenpi)
    RelativeLayout rllGuazhanshenpi;
    @BindView(R.id.tv_lixijianmian_tips)
    TextView tvLixijianmianTips;
    @BindView(R.id.rll_lixijianmian)
    RelativeLayout rllLixijianmian;
    @BindView(R.id.iv_guazhangdanbao)
    ImageView ivGuazhangdanbao;
    @BindView(R.id.iv_guazhangdanbao_right)
    ImageView ivGuazhangdanbaoRight;
    @BindView(R.id.tv_guazhangdanbao_tips)
    TextView tvGuazhangdanbaoTips;
    /**
     * Shown only when the response sets showHangupGuarantor; its hint text follows guaZhangStatus.
     */
    @BindView(R.id.rl_guazhangdanbao)
    RelativeLayout rlGuazhangdanbao;
    @BindView(R.id.iv_bussiness_commission_arrow)
    ImageView ivBussinessCommissionArrow;
    @BindView(R.id.iv_staff)
    ImageView ivStaff;
    /**
     * Visibility is recomputed from LoginUtil role flags on every resume and every unhide.
     */
    @BindView(R.id.rl_staff)
    RelativeLayout rlStaff;

    /**
     * Always two decimal places, e.g. 12.5 becomes "12.50" and 3 becomes "3.00", before the text
     * is inserted into priceStr.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private HomeApi mainApi;
    /**
     * Last successful user-center response; it stays null until the first one arrives, which keeps
     * the rl_kefu and rl_xinxi rows from opening anything.
     */
    private MyCenterVO myCenterVO;
    /**
     * Guarantee policy list from the response, forwarded to the apply screen only when the status
     * is unOpen.
     */
    private List<MyCenterVO.DataBean.HangupGuarantorConfigBean> hangupGuarantorConfig;

    private String xieYiUrl;
    private String applyId;
    /**
     * Matched against unOpen, unpay, waitAudit and audit both when setting the hint and on click;
     * any other value leaves the hint as it was and makes a click on the row do nothing.
     */
    private String guaZhangStatus;
    private String priceStr;
    /**
     * Stays false until a response sets it, and is then forwarded to the commission and guarantee
     * main screens.
     */
    private boolean isCanDrawMoney;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back in this
     * class.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        titleNameText.setText("我的");
        // Client built by BaseFragment's initApi; initData calls it on every refresh.
        mainApi = initApi(HomeApi.class);
        // Used as a String.format template that receives the formatted commission as its single
        // argument.
        priceStr = getResources().getString(R.string.price);
    }

    /**
     * Starts an asynchronous user-center request for LoginUtil's current user id; Retrofit's
     * Android default delivers the callback on the main thread, where it overwrites cached fields
     * and view state. Each call also installs a fresh click listener on the user name.
     */
    private void initData() {
        mainApi.getUserCenter(LoginUtil.getUserId()).enqueue(new Callback<MyCenterVO>() {
            @Override
            public void onResponse(Call<MyCenterVO> call, Response<MyCenterVO> response) {
                // Requires both HTTP success and the body's own success flag; otherwise, and in
                // onFailure, views and cached fields keep their previous values.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    tvUserName.setText(response.body().getData().getName());
                    tvUserStation.setText(response.body().getData().getServiceStationInfo());
                    myCenterVO = response.body();
                    // For example, a commission of 1234.5 is formatted as "1234.50" and then
                    // substituted into the price template.
                    tvBussinessCommission.setText(String.format(priceStr, twoformat.format(response.body().getData().getBusiCommission())));
                    // Copies the user sn, mobile and name from the response into LoginUtil's
                    // stored values.
                    LoginUtil.setUserSn(response.body().getData().getUserSn());
                    LoginUtil.setUserMobile(response.body().getData().getUserMobile());
                    LoginUtil.setName(getActivity(), response.body().getData().getName());


//                    showHangupGuarantor(是否显示担保及挂账审理)
//                    hangupGuarantorConfig 担保和挂账政策All
//                    hangupGuarantorStatus(担保和挂帐的 状态)
                    MyCenterVO.DataBean data = response.body().getData();
                    int unAuditHangupApplyNum = data.getUnAuditHangupApplyNum();
                    int hangupFeeProfitNum = data.getHangupFeeProfitNum();
                    guaZhangStatus = data.getHangupGuarantorStatus();
                    boolean showHangupGuarantor = data.isShowHangupGuarantor();
                    hangupGuarantorConfig = data.getHangupGuarantorConfig();
                    // String.valueOf turns the id into text, because the pay and main screens
                    // receive applyId as a String extra.
                    applyId = String.valueOf(data.getHangupGuarantorApplyId());
                    xieYiUrl = data.getHangupGuarantorApplyProtocol();
                    isCanDrawMoney = data.isCanDrawMoney();
                    // A status outside the four known values sets no text, so the row keeps
                    // whatever hint it showed before.
                    if (showHangupGuarantor) {
                        rlGuazhangdanbao.setVisibility(View.VISIBLE);
                        if (guaZhangStatus.equals("unOpen")) {
                            tvGuazhangdanbaoTips.setText("点击申请开通");
                        } else if (guaZhangStatus.equals("unpay")) {
                            tvGuazhangdanbaoTips.setText("您的资料已提交，请及时缴纳保证金");
                        } else if (guaZhangStatus.equals("waitAudit")) {
                            tvGuazhangdanbaoTips.setText("资料审核中，请耐心等待");
                        } else if (guaZhangStatus.equals("audit")) {
                            tvGuazhangdanbaoTips.setText("已审核");
                        }
                    } else {
                        rlGuazhangdanbao.setVisibility(View.GONE);
                    }
                    // Badge counts appear only when positive: 3 shows "3", while 0 or a negative
                    // value hides the badge.
                    if (unAuditHangupApplyNum > 0) {
                        tvGuazhangshentiTips.setVisibility(View.VISIBLE);
                        tvGuazhangshentiTips.setText(String.valueOf(unAuditHangupApplyNum));
                    } else {
                        tvGuazhangshentiTips.setVisibility(View.GONE);
                    }
                    if (hangupFeeProfitNum > 0) {
                        tvLixijianmianTips.setVisibility(View.VISIBLE);
                        tvLixijianmianTips.setText(String.valueOf(hangupFeeProfitNum));
                    } else {
                        tvLixijianmianTips.setVisibility(View.GONE);
                    }
                    //银行卡
                    if(response.body().getData().isCanBindCard()){
                        // The bank card row appears only when the server reports that a card can
                        // be bound.
                        rlYinhangka.setVisibility(View.VISIBLE);
                    }else{
                        rlYinhangka.setVisibility(View.GONE);
                    }


                    // Skips the avatar load once the fragment is no longer attached, since the
                    // response can arrive after it has been removed.
                    if (isAdded()) {
                        ImageLoader.loadImage(response.body().getData().getImg(), ivHead);
                    }


                }
            }

            @Override
            public void onFailure(Call<MyCenterVO> call, Throwable t) {

            }
        });
        // Replaced on every initData call; a tap copies the name's current text to the system
        // clipboard.
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器并复制用户名
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setText(tvUserName.getText().toString());
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; the staff row shows only when LoginUtil reports both the
        // station-user and the station-manager flag.
        initData();
        if (LoginUtil.getisServiceStationUser() && LoginUtil.getisServiceStationManger()) {
            rlStaff.setVisibility(View.VISIBLE);
        } else {
            rlStaff.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
            if (LoginUtil.getisServiceStationUser() && LoginUtil.getisServiceStationManger()) {
                rlStaff.setVisibility(View.VISIBLE);
            } else {
                rlStaff.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.rl_yewuticheng, R.id.rl_yinhangka, R.id.rl_kefu, R.id.rl_xinxi, R.id.rl_system, R.id.rll_guazhanshenpi, R.id.rll_lixijianmian, R.id.rl_guazhangdanbao, R.id.rl_staff})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.rl_yewuticheng://业务提成
                it = new Intent(getActivity(), MyBusiCommissionActivity.class);
                // Passes the value from the last response, which is false if no response has been
                // received yet.
                it.putExtra("isCanDrawMoney", isCanDrawMoney);
                startActivity(it);
                break;
            case R.id.rl_yinhangka://银行卡
                // Uses BaseFragment's startActivity overload that takes an activity class.
                startActivity(MyBankCardListActivity.class);
                break;
            case R.id.rl_kefu://客服
                // Does nothing until a successful response has populated myCenterVO.
                if (myCenterVO != null) {
                    it = new Intent(getActivity(), MyCustomerServiceActivity.class);
                    it.putExtra("myCenterVO", myCenterVO);
                    startActivity(it);
                }
                break;
            case R.id.rl_xinxi://信息
                if (myCenterVO != null) {
                    it = new Intent(getActivity(), MyShopInfoActivity.class);
                    it.putExtra("myCenterVO", myCenterVO);
                    startActivity(it);
                }
                break;
            case R.id.rl_system://系统
                startActivity(MySystemActivity.class);
                break;
            case R.id.rl_staff:
                it = new Intent(getActivity(), StationStaffListActivity.class);
                startActivity(it);
                break;
            case R.id.rll_guazhanshenpi://挂账审批
                startActivity(new Intent(getActivity(), ApproveListActivity.class));
                break;
            case R.id.rll_lixijianmian://利息减免
                showToast("暂未开放");
                break;
            case R.id.rl_guazhangdanbao://挂账担保
                // A null or empty status, meaning no successful load yet, makes the click do
                // nothing.
                if (!TextUtils.isEmpty(guaZhangStatus)) {
                    if (guaZhangStatus.equals("unOpen")) {
                        it = new Intent(getActivity(), KeepAccountApplyForActivity.class);
                        // When the config is null, the "data" bundle extra is left out entirely.
                        if (hangupGuarantorConfig != null) {
                            Bundle bundle = new Bundle();
                            // The cast succeeds only if the runtime list implements Serializable,
                            // which Bundle requires for putSerializable.
                            bundle.putSerializable("hangupGuarantorConfig", (Serializable) hangupGuarantorConfig);
                            it.putExtra("data", bundle);
                        }
                        it.putExtra("xieYiUrl", xieYiUrl);
                        // The literal "1" is passed to the apply screen as the type extra.
                        it.putExtra("type", "1");
                        startActivity(it);
                    } else if (guaZhangStatus.equals("unpay")) {
                        it = new Intent(getActivity(), KeepAccountPayActivity.class);
                        // Forwards the application id cached from the last response so the pay
                        // screen can act on that application.
                        it.putExtra("applyId", applyId);
                        startActivity(it);
                    } else if (guaZhangStatus.equals("waitAudit")) {
                        showToast("资料审核中，请耐心等待");
                    } else if (guaZhangStatus.equals("audit")) {
                        // The audited state opens the main screen with both the draw-money flag
                        // and the application id.
                        it = new Intent(getActivity(), KeepAccountMainActivity.class);
                        it.putExtra("isCanDrawMoney", isCanDrawMoney);
                        it.putExtra("applyId", applyId);
                        startActivity(it);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
