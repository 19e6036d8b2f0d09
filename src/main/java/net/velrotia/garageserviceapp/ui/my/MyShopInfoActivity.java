/*
 * Shows a shop's station name, its person in charge with phone, and a staff list, all read from a
 * MyCenterVO that the launching Intent carries under "myCenterVO". onCreate sets the layout, binds
 * the fields, sets up the back button and then fills the views. That order matters because initUI
 * writes into the bound fields. Each staff row shows a photo, name, phone and job, and has a
 * button that opens the dialer and one that opens a chat.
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

import de.hdodenhof.circleimageview.CircleImageView;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.vo.MyCenterVO;

public class MyShopInfoActivity extends BaseActivity
    {

        @BindView(R.id.statusBarView)
        View    statusBarView;
        @BindView(R.id.backBtn)
        ImageView    backBtn;
        @BindView(R.id.titleNameText)
        TextView    titleNameText;
        @BindView(R.id.btnText)
        TextView    btnText;
        @BindView(R.id.shdz_add)
        ImageView    shdzAdd;
        @BindView(R.id.ll_right_btn)
        LinearLayout    llRightBtn;
        @BindView(R.id.titleLayout)
        LinearLayout    titleLayout;
        @BindView(R.id.tv_mystation_name)
        TextView        tvMystationName;
        @BindView(R.id.tv_name)
        TextView    tvName;
        @BindView(R.id.ll_my_shop_staff)
        ListView llMyShopStaff;

        @Override
        protected void onCreate(Bundle savedInstanceState)
            {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_my_shop_info);
                ButterKnife.bind(this);

                initBackBtn();
                initUI();

            }

        /**
         * Reads the MyCenterVO and sets a fixed title. When getData() is null nothing else runs,
         * so the list stays empty and both labels keep their layout text.
         */
        private void initUI()
            {
                titleNameText.setText("店铺信息");
                Intent  intent=getIntent();
                MyCenterVO myCenterVO= (MyCenterVO) intent.getSerializableExtra("myCenterVO");
                if(myCenterVO.getData()!=null)
                {
                    // Builds one row per entry of getShopUserList() from item_my_shop_info_staff.
                    // convert fills a row from its item, and item is final so the two listeners
                    // can capture it.
                    llMyShopStaff.setAdapter(new CommonAdapter<MyCenterVO.DataBean.ShopUserListBean>(MyShopInfoActivity.this,myCenterVO.getData().getShopUserList(),R.layout.item_my_shop_info_staff) {
                        @Override
                        public void convert(Viewholder holder, final MyCenterVO.DataBean.ShopUserListBean item) {

                            // The head view is cast to CircleImageView, so the row layout must use
                            // that class for this id.
                            ImageLoader.loadImage(item.getImg(),((CircleImageView)holder.getView(R.id.iv_my_service_head_a)));
                            holder.setText(R.id.tv_service_name,item.getUserName());
                            holder.setText(R.id.tv_service_phone,item.getUserTel());
                            holder.setText(R.id.tv_service_position,item.getJobName());
                            holder.getView(R.id.iv_service_call_a).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A null or empty number skips the dialer. The chat button
                                    // below passes the IM account with no such check.
                                    if(!TextUtils.isEmpty(item.getUserTel()))
                                    {
                                        callPhone(item.getUserTel());
                                    }
                                }
                            });
                            holder.getView(R.id.iv_service_chat_a).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyChatActivity.startChat(MyShopInfoActivity.this,item.getImUserAccount());
                                }
                            });
                        }
                    });
                    tvMystationName.setText(myCenterVO.getData().getServiceStationInfo());
                    // Name and mobile follow the fixed label, joined by " | ". For example, name N
                    // and mobile 5550100 give the label followed by "N | 5550100". A null value
                    // shows as the text "null".
                    tvName.setText("负责人："+myCenterVO.getData().getName()+" | "+myCenterVO.getData().getMobile());
                }
            }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, for example "tel:5550100",
         * and places no call, so no call permission is involved.
         */
        private void callPhone(String phoneNum) {

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + phoneNum));
            startActivity(intent);
        }
    }
