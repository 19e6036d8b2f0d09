/*
 * Shows the online customer service list passed in through the intent and lets the user call or
 * chat with each agent. onCreate binds the views, sets up the back button, then builds the list
 * adapter from the MyCenterVO extra. Each row loads the agent's avatar, name and phone. It opens
 * the dialer when the phone is non-empty and opens a chat with the agent's IM account. A separate
 * button dials a fixed service number.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.vo.MyCenterVO;

public class MyCustomerServiceActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.ll_my_customer)
    ListView llMyCustomer;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.iv_service_call_c)
    ImageView ivServiceCallC;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // field among the window's views.
        setContentView(R.layout.activity_my_customer_service);
        ButterKnife.bind(this);
        initBackBtn();

        initUI();
        initData();

    }

    private void initUI() {
        titleNameText.setText("在线客服");
        // The "myCenterVO" extra is required. If it is absent, intentData is null and getData
        // throws before the list is built.
        final MyCenterVO intentData = (MyCenterVO) getIntent().getSerializableExtra("myCenterVO");
        // CommonAdapter calls convert for each row with that row's OnlineServiceListBean. item is
        // final so the click handlers below can capture it.
        llMyCustomer.setAdapter(new CommonAdapter<MyCenterVO.DataBean.OnlineServiceListBean>(this, intentData.getData().getOnlineServiceList(), R.layout.item_my_customer_service) {
            @Override
            public void convert(Viewholder viewholder, final MyCenterVO.DataBean.OnlineServiceListBean item) {
                ImageLoader.loadImage(item.getImg(), (ImageView) viewholder.getView(R.id.iv_my_service_head_a));
                viewholder.setText(R.id.tv_service_name_a, item.getUserName());
                viewholder.setText(R.id.tv_service_phone_a, item.getUserTel());
                viewholder.getView(R.id.iv_service_call_a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty phone does nothing, rather than opening the dialer with
                        // a bare "tel:".
                        if (!TextUtils.isEmpty(item.getUserTel())) {
                            callPhone(item.getUserTel());
                        }
                    }
                });
                viewholder.getView(R.id.iv_service_chat_a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat is started from this activity and addressed by the agent's IM
                        // account, not by phone.
                        MyChatActivity.startChat(MyCustomerServiceActivity.this, item.getImUserAccount());
                    }
                });
            }
        });
        ivServiceCallC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("400-000-0000");
            }
        });
    }


    /**
     * Empty. onCreate calls it after initUI, and nothing is loaded here.
     */
    private void initData() {

    }

    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission. The user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }


}
