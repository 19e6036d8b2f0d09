/*
 * Loads one return order's details, using the id from the "returnId" intent extra, and fills a
 * screen with its return, collection and receipt sections. onCreate binds the views. initUI then
 * reads the id, creates the API and gathers the six collect and six receipt image slots into
 * lists, and initData requests the detail and passes the data to updateData. updateData always
 * fills the return section. It shows the collection section only when a collector name is present
 * and the receipt section only when a consignee name is present, and hides each one otherwise.
 * Image taps open ImagePagerActivity with a single URL, and chat icons open MyChatActivity.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.inquiry.ImagePagerActivity;
import net.velrotia.garageserviceapp.ui.order.OrderNormalDetailActivity;
import net.velrotia.garageserviceapp.util.DateUtil;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.vo.ReceivingReturnDetailVO;
import net.velrotia.garageserviceapp.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Response;

public class ReceivingReturnDetailActivity extends BaseActivity {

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
    @BindView(R.id.iv_return_type)
    ImageView ivReturnType;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.tv_return_user)
    TextView tvReturnUser;
    @BindView(R.id.tv_return_user_show)
    TextView tvReturnUserShow;
    @BindView(R.id.tv_return_good)
    TextView tvReturnGood;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_return_supplier)
    TextView tvReturnSupplier;
    @BindView(R.id.tv_return_go_sn)
    TextView tvReturnGoSn;
    @BindView(R.id.iv_chat_to_garage)
    ImageView ivChatToGarage;
    @BindView(R.id.tv_return_go_logistics)
    TextView tvReturnGoLogistics;
    @BindView(R.id.tv_collect_date)
    TextView tvCollectDate;
    @BindView(R.id.tv_collect_user)
    TextView tvCollectUser;
    @BindView(R.id.tv_collect_user_show)
    TextView tvCollectUserShow;
    @BindView(R.id.ll_collect_iamge_1)
    LinearLayout llCollectIamge1;
    @BindView(R.id.ll_collect_iamge_2)
    LinearLayout llCollectIamge2;
    @BindView(R.id.iv_collect_img_1)
    RoundImageView ivCollectImg1;
    @BindView(R.id.iv_collect_img_2)
    RoundImageView ivCollectImg2;
    @BindView(R.id.iv_collect_img_3)
    RoundImageView ivCollectImg3;
    @BindView(R.id.iv_collect_img_4)
    RoundImageView ivCollectImg4;
    @BindView(R.id.ll_collect_iamge_3)
    LinearLayout llCollectIamge3;
    @BindView(R.id.ll_collect_iamge_4)
    LinearLayout llCollectIamge4;
    @BindView(R.id.iv_collect_img_5)
    RoundImageView ivCollectImg5;
    @BindView(R.id.iv_collect_img_6)
    RoundImageView ivCollectImg6;
    @BindView(R.id.ll_collect_iamge_5)
    LinearLayout llCollectIamge5;
    @BindView(R.id.ll_collect_iamge_6)
    LinearLayout llCollectIamge6;
    @BindView(R.id.iv_collect_chat)
    ImageView ivCollectChat;
    @BindView(R.id.tv_receiving_date)
    TextView tvReceivingDate;
    @BindView(R.id.tv_receiving_user)
    TextView tvReceivingUser;
    @BindView(R.id.tv_receiving_user_show)
    TextView tvReceivingUserShow;
    @BindView(R.id.ll_receiving_iamge_1)
    LinearLayout llReceivingIamge1;
    @BindView(R.id.ll_receiving_iamge_2)
    LinearLayout llReceivingIamge2;
    @BindView(R.id.iv_receiving_img_1)
    RoundImageView ivReceivingImg1;
    @BindView(R.id.iv_receiving_img_2)
    RoundImageView ivReceivingImg2;
    @BindView(R.id.iv_receiving_img_3)
    RoundImageView ivReceivingImg3;
    @BindView(R.id.iv_receiving_img_4)
    RoundImageView ivReceivingImg4;
    @BindView(R.id.ll_receiving_iamge_3)
    LinearLayout llReceivingIamge3;
    @BindView(R.id.ll_receiving_iamge_4)
    LinearLayout llReceivingIamge4;
    @BindView(R.id.iv_receiving_img_5)
    RoundImageView ivReceivingImg5;
    @BindView(R.id.iv_receiving_img_6)
    RoundImageView ivReceivingImg6;
    @BindView(R.id.ll_receiving_iamge_5)
    LinearLayout llReceivingIamge5;
    @BindView(R.id.ll_receiving_iamge_6)
    LinearLayout llReceivingIamge6;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_type)
    TextView tvLogisticsType;
    @BindView(R.id.iv_piaohao)
    RoundImageView ivPiaohao;
    @BindView(R.id.tv_logistics_piaohao)
    TextView tvLogisticsPiaohao;
    @BindView(R.id.iv_receiving_chat)
    ImageView ivReceivingChat;
    @BindView(R.id.ll_goods_collect_img)
    LinearLayout llGoodsCollectImg;
    @BindView(R.id.ll_goods_receiving_img)
    LinearLayout llGoodsReceivingImg;
    @BindView(R.id.ll_collect_layout)
    LinearLayout llCollectLayout;
    @BindView(R.id.view_collect_layout)
    View viewCollectLayout;
    @BindView(R.id.ll_receiving_layout)
    LinearLayout llReceivingLayout;
    @BindView(R.id.view_receiving_layout)
    View viewReceivingLayout;
    @BindView(R.id.ll_piaohao)
    LinearLayout llPiaohao;
    /**
     * Read from the intent in initUI and sent as the only argument of the detail request.
     */
    private String returnId;
    private ShipOrderApi receivingApi;
    /**
     * Both collect lists hold six entries in matching order, so index i pairs a container with the
     * image inside it. A single split URL list then drives the two lists together.
     */
    private List<LinearLayout> collectLayouts = new ArrayList<>();
    private List<ImageView> collectImgs = new ArrayList<>();
    /**
     * These receipt-section lists follow the same pairing rule as the collect lists: six entries
     * each, matched by index.
     */
    private List<LinearLayout> consigneeLayouts = new ArrayList<>();
    private List<ImageView> consigneeImgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_return_detail);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initData();
    }

    private void initUI() {
        titleNameText.setText("退货单详情");
        // A missing extra leaves returnId null, and the request is still sent with it.
        returnId = getIntent().getStringExtra("returnId");
        receivingApi = initApi(ShipOrderApi.class);
        // The order of these adds sets which slot shows the i-th URL of a comma-separated picture
        // list, so slot 1 must come first.
        collectLayouts.add(llCollectIamge1);
        collectLayouts.add(llCollectIamge2);
        collectLayouts.add(llCollectIamge3);
        collectLayouts.add(llCollectIamge4);
        collectLayouts.add(llCollectIamge5);
        collectLayouts.add(llCollectIamge6);
        collectImgs.add(ivCollectImg1);
        collectImgs.add(ivCollectImg2);
        collectImgs.add(ivCollectImg3);
        collectImgs.add(ivCollectImg4);
        collectImgs.add(ivCollectImg5);
        collectImgs.add(ivCollectImg6);
        consigneeLayouts.add(llReceivingIamge1);
        consigneeLayouts.add(llReceivingIamge2);
        consigneeLayouts.add(llReceivingIamge3);
        consigneeLayouts.add(llReceivingIamge4);
        consigneeLayouts.add(llReceivingIamge5);
        consigneeLayouts.add(llReceivingIamge6);
        consigneeImgs.add(ivReceivingImg1);
        consigneeImgs.add(ivReceivingImg2);
        consigneeImgs.add(ivReceivingImg3);
        consigneeImgs.add(ivReceivingImg4);
        consigneeImgs.add(ivReceivingImg5);
        consigneeImgs.add(ivReceivingImg6);
    }

    private void initData() {
        // The network call is asynchronous. Views are filled only later, in the callback, and only
        // through updateData.
        requestEnqueue(receivingApi.getBackSupplierShippingDetail(returnId), new ApiCallback<ReceivingReturnDetailVO>() {
            @Override
            public void onResponse(Call<ReceivingReturnDetailVO> call, Response<ReceivingReturnDetailVO> response) {
                // An HTTP error or a body flagged unsuccessful leaves the screen unfilled and
                // shows the same toast as onFailure.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                } else {
                    showToast("数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<ReceivingReturnDetailVO> call, Throwable t) {
                showToast("数据获取失败");
            }
        });
    }

    /**
     * Parameter data is final so the click listeners below can read it later, when the user taps.
     */
    private void updateData(final ReceivingReturnDetailVO.DataBean data) {
        tvReturnDate.setText(DateUtil.DATE_FORMAT.format(data.getCreateDate()));
        // The member name and the return name are joined with a single space.
        tvReturnUser.setText(data.getMemberName() + " " + data.getReturnName());
        tvReturnGood.setText(data.getProductName());
        // String.valueOf keeps setText from treating a numeric quantity as a string resource id.
        tvReturnNum.setText(String.valueOf(data.getQuantity()));
        tvReturnSupplier.setText(data.getSupplierName());
        tvReturnGoSn.setText(data.getSupplierOrderSn());
        // Tapping the supplier order number opens the order detail, passing the supplier order id
        // as a String extra under "orderId".
        tvReturnGoSn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReceivingReturnDetailActivity.this, OrderNormalDetailActivity.class);
                intent.putExtra("orderId", String.valueOf(data.getSupplierOrderId()));
                startActivity(intent);
            }
        });
        ivChatToGarage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat is opened with the return's horn value from the response.
                MyChatActivity.startChat(ReceivingReturnDetailActivity.this, data.getReturnHorn());
            }
        });
        // A flag of 1 appends a red HTML-colored tag to the logistics name. Any other value shows
        // the plain name.
        if (data.getSupplierLogisticsFlag() == 1) {
            tvReturnGoLogistics.setText(Html.fromHtml(data.getSupplierLogisticsName() + "<font color='#e60012'>(统配)</font>"));
        } else {
            tvReturnGoLogistics.setText(data.getSupplierLogisticsName());
        }
        // Types other than "Reject" and "Return" leave the image as the layout set it.
        if (TextUtils.equals(data.getType(), "Reject")) {
            ivReturnType.setImageResource(R.mipmap.pic_jushou);
        } else if (TextUtils.equals(data.getType(), "Return")) {
            ivReturnType.setImageResource(R.mipmap.pic_tuihuo);
        }
        // The collection section appears only when a collector name is present. Without one, the
        // whole section is hidden, and its date, pictures and chat listener are never set.
        if (!TextUtils.isEmpty(data.getCollectMan())) {
            llCollectLayout.setVisibility(View.VISIBLE);
            tvCollectDate.setText(DateUtil.DATE_FORMAT.format(data.getCollectDate()));
            tvCollectUser.setText(data.getCollectMan());
            if (!TextUtils.isEmpty(data.getCollectPic())) {
                // The lists hold six slots, so at most six URLs fit. For "a.jpg,b.jpg" the split
                // gives two entries, slots 0 and 1 become visible and load those images, and slots
                // 2 to 5 keep their layout visibility.
                String[] img = data.getCollectPic().split(",");
                for (int i = 0; i < img.length; i++) {
                    collectLayouts.get(i).setVisibility(View.VISIBLE);
                    // A final local copy is needed because the anonymous listener can only capture
                    // effectively final variables. The loop index i changes on each pass.
                    final String finalI = img[i];
                    ImageLoader.loadImage(img[i], collectImgs.get(i));
                    collectImgs.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets a list with just the tapped image, not the full set
                            // from the section.
                            Intent intent = new Intent(ReceivingReturnDetailActivity.this, ImagePagerActivity.class);
                            ArrayList<CharSequence> urls = new ArrayList<>();
                            urls.add(finalI);
                            intent.putCharSequenceArrayListExtra("imgList", urls);
                            intent.putExtra("image_is_show_indicator", true);
                            startActivity(intent);
                        }
                    });
                }
            }
            // This listener is set even when there are no collection pictures, as long as a
            // collector name exists.
            ivCollectChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyChatActivity.startChat(ReceivingReturnDetailActivity.this, data.getCollectHorn());
                }
            });
        } else {
            llCollectLayout.setVisibility(View.GONE);
        }
        // The receipt section follows the same rule as the collection section, keyed on the
        // consignee name instead.
        if (!TextUtils.isEmpty(data.getConsigneeName())) {
            llReceivingLayout.setVisibility(View.VISIBLE);
            tvReceivingDate.setText(DateUtil.DATE_FORMAT.format(data.getConsigneeDate()));
            tvReceivingUser.setText(data.getConsigneeName());
            if (!TextUtils.isEmpty(data.getConsigneePic())) {
                // This split obeys the same six-slot limit as the collection pictures. For "x.jpg"
                // only slot 0 is shown.
                String[] img = data.getConsigneePic().split(",");
                for (int i = 0; i < img.length; i++) {
                    consigneeLayouts.get(i).setVisibility(View.VISIBLE);
                    final String finalI = img[i];
                    ImageLoader.loadImage(img[i], consigneeImgs.get(i));
                    consigneeImgs.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ReceivingReturnDetailActivity.this, ImagePagerActivity.class);
                            ArrayList<CharSequence> urls = new ArrayList<>();
                            urls.add(finalI);
                            intent.putCharSequenceArrayListExtra("imgList", urls);
                            intent.putExtra("image_is_show_indicator", true);
                            startActivity(intent);
                        }
                    });
                }
            }
            tvLogisticsName.setText(data.getConsigneeLogisticsName());
            // A flag of 1 shows only the red tag here, because the logistics name has its own
            // view. Any other value sets the text to empty.
            if (data.getConsigneeLogisticsFlag() == 1) {
                tvLogisticsType.setText(Html.fromHtml("<font color='#e60012'>(统配)</font>"));
            } else {
                tvLogisticsType.setText("");
            }
            // With no logistics picture there is no else branch, so llPiaohao keeps whatever
            // visibility the layout gives it.
            if (!TextUtils.isEmpty(data.getConsigneeLogisticsPic())) {
                llPiaohao.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(data.getConsigneeLogisticsPic(), ivPiaohao);
                // Unlike the image loops, this listener reads the URL from data again at tap time
                // rather than from a captured copy.
                ivPiaohao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReceivingReturnDetailActivity.this, ImagePagerActivity.class);
                        ArrayList<CharSequence> urls = new ArrayList<>();
                        urls.add(data.getConsigneeLogisticsPic());
                        intent.putCharSequenceArrayListExtra("imgList", urls);
                        intent.putExtra("image_is_show_indicator", true);
                        startActivity(intent);
                    }
                });
            }
            tvLogisticsPiaohao.setText(data.getConsigneeLogisticsNo());
            // The chat opens with the consignee's horn value. It is set whenever a consignee name
            // exists, even if there are no pictures.
            ivReceivingChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyChatActivity.startChat(ReceivingReturnDetailActivity.this, data.getConsigneeHorn());
                }
            });
        } else {
            llReceivingLayout.setVisibility(View.GONE);
        }
    }
}
