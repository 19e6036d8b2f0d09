/*
 * Shows the details of one garage, chosen by the "garageId" intent extra, in a list whose header
 * holds the garage's figures and whose rows are its member users. onCreate binds the views and
 * then calls initUI, which reads the extra, creates the APIs, inflates the header into a
 * ViewHolder and adds it to the list. After that it calls initData, which fetches the garage info
 * and passes a successful body to updateData. updateData fills the header and sets the list
 * adapter. For service station users the header shows the assigned station user. Managers can tap
 * that row: getStationUser loads the staff into a picker, and editGarageStation saves the choice
 * and updates the label.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.api.DeliveryCenterUserApi;
import net.velrotia.garageserviceapp.api.OrderApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.MyGarageInfoVO;
import net.velrotia.garageserviceapp.vo.StationStaffListVO;

import retrofit2.Call;
import retrofit2.Response;

public class MyGarageDetailActivity extends BaseActivity {


    @BindView(R.id.lv_my_garage_user)
    ListView lvMyGarageUser;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.titleNameText)
    TextView titleNameText;

    @BindView(R.id.statusBarView)
    View statusBarView;

    @BindView(R.id.btnText)
    TextView btnText;

    @BindView(R.id.shdz_add)
    ImageView shdzAdd;

    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    /**
     * Created in initUI, so initData must run after initUI.
     */
    private OrderApi orderApi;

    private ViewHolder viewHolder;

    private String garageId;
    /**
     * Format string from resources, used with one argument: an amount already rendered by
     * twoformat.
     */
    private String priceStr;
    /**
     * Always prints exactly two decimals and no grouping, for example 12.5 becomes "12.50" and
     * 1234.567 becomes "1234.57".
     */
    private DecimalFormat twoformat =new DecimalFormat("0.00");
    private DeliveryCenterUserApi stationStaffApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_garage_detail);
        // Binding has to come before initBackBtn and initUI, because both read the bound fields.
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
        // initUI must come first: it sets garageId, orderApi and viewHolder, which initData and
        // updateData use.
        initData();
    }

    private void initUI() {
        stationStaffApi = initApi(DeliveryCenterUserApi.class);
        titleNameText.setText("汽修站详情");
        // Null when the extra is absent; the value is passed unchanged to both requests that use
        // it.
        garageId = getIntent().getStringExtra("garageId");
        orderApi = initApi(OrderApi.class);
        priceStr = getResources().getString(R.string.price);
        // The header is added to the list here, before updateData sets the adapter, so it appears
        // above the member rows.
        View header = getLayoutInflater().inflate(R.layout.layout_my_garage_header,null);
        viewHolder = new ViewHolder(header);
        lvMyGarageUser.addHeaderView(header);


        // Non-station users get the row hidden. Station users see it, but only managers get the
        // edit icon and a click listener, so for other users the row does nothing when tapped.
        if (LoginUtil.getisServiceStationUser()){
            viewHolder.llStationUser.setVisibility(View.VISIBLE);
            if (LoginUtil.getisServiceStationManger()){
                viewHolder.ivEditStation.setVisibility(View.VISIBLE);
                viewHolder.rlStationUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getStationUser();
                    }
                });
            }else {
                viewHolder.ivEditStation.setVisibility(View.GONE);
            }

        }else {
            viewHolder.llStationUser.setVisibility(View.GONE);
        }


    }

    //获取服务站人员
    private void getStationUser() {
        // The logged-in user's service tenant id is sent as deliveryCenterId to select whose staff
        // are listed.
        long getserviceTenetId = LoginUtil.getserviceTenetId();
        Map params = new HashMap();
        params.put("pageNumber",1);
        // Everything is fetched as one page of up to 1000 entries; staff beyond that are not
        // offered in the picker.
        params.put("pageSize",1000);
        params.put("deliveryCenterId",getserviceTenetId);
        params.put("status","2");
        requestEnqueue(stationStaffApi.findDeliveryCenterUserById(RequestBodies.toJsonBody(params)), new ApiCallback<StationStaffListVO>() {
            @Override
            public void onResponse(Call<StationStaffListVO> call, final Response<StationStaffListVO> response) {
                // Only a successful body opens the picker; any other response does nothing, and
                // only a transport failure shows a toast.
                if (response.isSuccessful() && response.body().isSuccess()){
                    List<String> list = new ArrayList<>();
                    // Names are added in the same order as the data list, so the dialog's index
                    // `which` points back to the matching entry.
                    for (int i = 0; i < response.body().getData().getList().size(); i++) {
                        list.add(response.body().getData().getList().get(i).getUserName());
                    }

                    new MaterialDialog.Builder(MyGarageDetailActivity.this)
                            .title("请选择业务员")
                            .items(list)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // The selected index gives the user's id for the request, and
                                    // the clicked name is passed along so the label can be set
                                    // without a reload.
                                    editGarageStation(String.valueOf(response.body().getData().getList().get(which).getId()), text.toString());
                                }
                            })
                            .show();

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("获取服务站人员失败");
            }
        });

    }

    //编辑服务站人员
    private void editGarageStation(String userId, final String adminName) {

        // Assigns the chosen user to the garage from the intent extra.
        requestEnqueue(stationStaffApi.modifyServiceStationUser(garageId, userId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()){
                    showToast("设置成功");
                    // The label changes only after the server reports success; the garage info is
                    // not fetched again.
                    viewHolder.tvStationUser.setText(adminName);
                }else {
                    // The server's message is preferred when present; an empty or missing body
                    // falls back to the generic text.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())){
                        showToast(response.body().getMsg());
                    }else {
                        showToast("设置失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("设置失败");
            }
        });

    }

    private void initData() {
        //请求网络数据
        requestEnqueue(orderApi.getGarageInfo(garageId), new ApiCallback<MyGarageInfoVO>() {
            @Override
            public void onResponse(Call<MyGarageInfoVO> call, Response<MyGarageInfoVO> response) {
                // A failed or unsuccessful request leaves the header empty and the list without an
                // adapter.
                if (response.isSuccessful() && response.body().isSuccess()){
                    updateData(response.body());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    //更新UI
    private void updateData(final MyGarageInfoVO myGarageInfoVO) {
        // The legal name and phone are shown on one line, separated by three spaces.
        viewHolder.tvGarageLegal.setText(myGarageInfoVO.getData().getLegalName() + "   " + myGarageInfoVO.getData().getLegalPhone());
        // The listener keeps the whole response, and it dials only when the legal phone is
        // non-empty.
        viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(myGarageInfoVO.getData().getLegalPhone())) {
                    callPhone(myGarageInfoVO.getData().getLegalPhone());
                }
            }
        });
        // createDate is read as milliseconds since the epoch and formatted with the shared
        // DateUtil format.
        viewHolder.tvGarageCreateDate.setText(DateUtil.dateFormat.format(new Date(myGarageInfoVO.getData().getCreateDate())));
        viewHolder.tvGarageArea.setText(myGarageInfoVO.getData().getAreaName());
        viewHolder.tvGarageAddress.setText(myGarageInfoVO.getData().getAddress());
        // Example: a balance of 12.5 becomes "12.50" through twoformat and is then placed into
        // priceStr.
        viewHolder.tvBalance.setText(String.format(priceStr,twoformat.format(myGarageInfoVO.getData().getFcInfo().getBalance())));
        viewHolder.tvXcoin.setText(String.valueOf(myGarageInfoVO.getData().getFcInfo().getCoins()));
        viewHolder.tvInquiryNum.setText(String.valueOf(myGarageInfoVO.getData().getBusinessInfo().getEnquiryNum()));
        viewHolder.tvOrderNum.setText(String.valueOf(myGarageInfoVO.getData().getBusinessInfo().getOrderNum()));
        viewHolder.tvOrderPrice.setText(String.format(priceStr, twoformat.format(myGarageInfoVO.getData().getBusinessInfo().getOrderAmount())));
        viewHolder.tvAcBalance.setText(String.format(priceStr,twoformat.format(myGarageInfoVO.getData().getHangupFcInfo().getTotalAmount())));
        viewHolder.tvSurplusAcBalance.setText(String.format(priceStr,twoformat.format(myGarageInfoVO.getData().getHangupFcInfo().getLeftAmount())));
        // The hang-up message row is visible only when there is message text, and hidden
        // otherwise.
        if (!TextUtils.isEmpty(myGarageInfoVO.getData().getHangupFcInfo().getHangupMsg())){
            viewHolder.tvHangUpMsg.setVisibility(View.VISIBLE);
            viewHolder.tvHangUpMsg.setText(myGarageInfoVO.getData().getHangupFcInfo().getHangupMsg());
        }else {
            viewHolder.tvHangUpMsg.setVisibility(View.GONE);
        }


        // Each member row shows the name, a chat button opening MyChatActivity with the member's
        // username, a dial button and an account-type icon.
        lvMyGarageUser.setAdapter(new CommonAdapter<MyGarageInfoVO.DataBean.MemberUserListBean>(this, myGarageInfoVO.getData().getMemberUserList(), R.layout.item_my_garage_user) {
            @Override
            public void convert(Viewholder viewholder, final MyGarageInfoVO.DataBean.MemberUserListBean item) {
                viewholder.setText(R.id.tv_garage_legal,item.getName());
                viewholder.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyChatActivity.startChat(MyGarageDetailActivity.this,item.getHornImUsername());
                    }
                });
                viewholder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(item.getMobileNo());
                    }
                });
                // The master flag picks both the icon and the label text, so the two always agree.
                if (item.isIsMaster()){
                    ((ImageView)viewholder.getView(R.id.iv_user_type)).setImageResource(R.mipmap.kehuguanli_icon_zhuzhanghao);
                    viewholder.setText(R.id.tv_user_type,"主账号");
                }else {
                    ((ImageView)viewholder.getView(R.id.iv_user_type)).setImageResource(R.mipmap.kehuguanli_icon_zizhanghao);
                    viewholder.setText(R.id.tv_user_type,"子账号");
                }


            }
        });


        // Set last, from the fetched info; editGarageStation later overwrites this text after a
        // successful change.
        viewHolder.tvStationUser.setText(myGarageInfoVO.getData().getServiceTenetUserName());//业务员名字


    }

    //拨打电话
    void callPhone(String number){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK starts the dialer in its own task.
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);

    }

    /**
     * Holds the header's views; the constructor binds them right away from the inflated header, so
     * the fields are set before initUI uses them.
     */
    static class ViewHolder {
        @BindView(R.id.ll_faren_show)
        LinearLayout llFarenShow;
        @BindView(R.id.tv_garage_legal)
        TextView tvGarageLegal;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.tv_garage_create_date)
        TextView tvGarageCreateDate;
        @BindView(R.id.tv_garage_area)
        TextView tvGarageArea;
        @BindView(R.id.tv_garage_address)
        TextView tvGarageAddress;
        @BindView(R.id.tv_balance_show)
        TextView tvBalanceShow;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_xcoin)
        TextView tvXcoin;
        @BindView(R.id.tv_inquiry_num)
        TextView tvInquiryNum;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_ac_balance_show)
        TextView tvAcBalanceShow;
        @BindView(R.id.tv_ac_balance)
        TextView tvAcBalance;
        @BindView(R.id.tv_surplus_ac_balance)
        TextView tvSurplusAcBalance;

        @BindView(R.id.tv_hang_up_msg)
        TextView tvHangUpMsg;


        @BindView(R.id.tv_station_user)
        TextView tvStationUser; //汽修站人员
        @BindView(R.id.rl_station_user)
        RelativeLayout rlStationUser; //汽修站人员布局
        @BindView(R.id.ll_station_user)
        LinearLayout llStationUser;
        @BindView(R.id.iv_edit_station)
        ImageView ivEditStation;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
