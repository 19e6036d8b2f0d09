/*
 * Collects a shop's details from the form, checks them in a fixed order, posts them with
 * saveFcCiticInfo and closes the screen on success. Photo slots are filled through a bottom dialog
 * and the later camera or album result. The image view and delete icon being filled are remembered
 * in fields until onActivityResult passes the picked path to uploadPhoto. An image view's tag
 * stands for its photo: submit requires and sends the tags of both images, and clearImg resets the
 * tag along with the placeholder picture. The two type pickers store the picked row index as a
 * string.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.chaim.util.Image;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.FcCiticApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.ImageUtils;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.widget.BottomDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商户信息完善: the CITIC shop's (extras "citicShopId", "citicShopName") type, credential and
 * legal person, with photos of the credential and of the legal person's ID card.
 */
public class MyShopPerfectActivity extends BaseActivity {
    /**
     * Order matters: the picked index is what gets sent, so 企业 goes out as "0" and 个体工商户 as "1".
     */
    private static final String[] SHOP_TYPES = {"企业", "个体工商户"};
    /**
     * Same rule: 营业执照 is sent as "0" and 统一社会信用代码证 as "1".
     */
    private static final String[] CREDENTIALS_TYPES = {"营业执照", "统一社会信用代码证"};
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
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
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_type_show)
    TextView tvShopTypeShow;
    @BindView(R.id.tv_select_shop_type)
    TextView tvSelectShopType;
    @BindView(R.id.iv_shop_type_arrow)
    ImageView ivShopTypeArrow;
    @BindView(R.id.rl_shop_type)
    RelativeLayout rlShopType;
    @BindView(R.id.tv_shop_credentials_type_show)
    TextView tvShopCredentialsTypeShow;
    @BindView(R.id.tv_select_shop_credentials_type)
    TextView tvSelectShopCredentialsType;
    @BindView(R.id.iv_shop_credentials_type_arrow)
    ImageView ivShopCredentialsTypeArrow;
    @BindView(R.id.rl_shop_credentials_type)
    RelativeLayout rlShopCredentialsType;
    @BindView(R.id.et_shop_credentials_num)
    EditText etShopCredentialsNum;
    @BindView(R.id.iv_shop_cre_img)
    ImageView ivShopCreImg;
    @BindView(R.id.ll_shop_cre_img)
    LinearLayout llShopCreImg;
    @BindView(R.id.iv_shop_cre_img_del)
    ImageView ivShopCreImgDel;
    @BindView(R.id.et_shop_legal_name)
    EditText etShopLegalName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.iv_card_face_img)
    ImageView ivCardFaceImg;
    @BindView(R.id.ll_card_face_img)
    LinearLayout llCardFaceImg;
    @BindView(R.id.iv_card_face_img_del)
    ImageView ivCardFaceImgDel;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_show_tip)
    ImageView ivShowTip;

    /**
     * Defaults to 0 when the extra is absent and is sent unchanged as citicShopId.
     */
    private long citicShopId;
    /**
     * shopType and credentialsType stay null until a pick is made, and submit reports that as
     * missing. mCurrentPhotoPath holds the path returned when the camera was launched, until its
     * result comes back.
     */
    private String shopType, credentialsType, mCurrentPhotoPath;
    /**
     * The slot currently being filled, set by showPop and read in onActivityResult. Opening the
     * credential slot and then the ID slot leaves only the ID slot here.
     */
    private ImageView tampImageView, tampDeleteImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_perfect);
        ButterKnife.bind(this);
        initBackBtn();
        titleNameText.setText("商户信息完善");
        citicShopId = getIntent().getLongExtra("citicShopId", 0);
        // Prefilled from the extra but still editable; submit trims it and requires it.
        etShopName.setText(getIntent().getStringExtra("citicShopName"));
    }

    @OnClick({R.id.tv_select_shop_type, R.id.tv_select_shop_credentials_type, R.id.iv_shop_cre_img, R.id.iv_shop_cre_img_del, R.id.iv_card_face_img, R.id.iv_card_face_img_del, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_shop_type:
                new AlertDialog.Builder(this).setItems(SHOP_TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, so tapping the second row stores "1" and shows
                        // 个体工商户.
                        shopType = String.valueOf(which);
                        tvSelectShopType.setText(SHOP_TYPES[which]);
                    }
                }).show();
                break;
            case R.id.tv_select_shop_credentials_type:
                new AlertDialog.Builder(this).setItems(CREDENTIALS_TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        credentialsType = String.valueOf(which);
                        tvSelectShopCredentialsType.setText(CREDENTIALS_TYPES[which]);
                    }
                }).show();
                break;
            // Both photo slots share showPop and clearImg and differ only in the views passed.
            case R.id.iv_shop_cre_img:
                showPop(ivShopCreImg, ivShopCreImgDel);
                break;
            case R.id.iv_card_face_img:
                showPop(ivCardFaceImg, ivCardFaceImgDel);
                break;
            case R.id.iv_shop_cre_img_del:
                clearImg(ivShopCreImg, ivShopCreImgDel);
                break;
            case R.id.iv_card_face_img_del:
                clearImg(ivCardFaceImg, ivCardFaceImgDel);
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    private void clearImg(ImageView imageView, ImageView deleteView) {
        // A null tag is what makes submit ask for the photo again.
        imageView.setTag(null);
        imageView.setImageResource(R.mipmap.pic_bulu_shangchuan);
        deleteView.setVisibility(View.GONE);
    }

    private void submit() {
        String shopName = etShopName.getText().toString().trim(), credentialsNo = etShopCredentialsNum.getText().toString().trim(),
                legalName = etShopLegalName.getText().toString().trim(), legalIdNo = etCardNum.getText().toString().trim();
        // The first missing item in form order wins. For example, with the name and shop type
        // filled but no credential type, only 请选择证件类型 is shown, even if both photos are also
        // missing. Text that is empty after trimming counts as missing.
        String error = TextUtils.isEmpty(shopName) ? "请输入商户名称" : TextUtils.isEmpty(shopType) ? "请选择商户类型"
                : TextUtils.isEmpty(credentialsType) ? "请选择证件类型" : TextUtils.isEmpty(credentialsNo) ? "请输入证件号码"
                : ivShopCreImg.getTag() == null ? "请上传证件照片" : TextUtils.isEmpty(legalName) ? "请输入法人姓名"
                : TextUtils.isEmpty(legalIdNo) ? "请输入法人身份证号" : ivCardFaceImg.getTag() == null ? "请上传法人身份证照片" : null;
        if (error != null) {
            showToast(error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("citicShopId", citicShopId);
        map.put("shopName", shopName);
        map.put("shopType", shopType);
        map.put("credentialsType", credentialsType);
        map.put("credentialsNo", credentialsNo);
        // The tag is sent as whatever value the image view holds.
        map.put("credentialsImg", ivShopCreImg.getTag());
        map.put("legalName", legalName);
        map.put("legalIdNo", legalIdNo);
        map.put("legalIdImg", ivCardFaceImg.getTag());
        requestEnqueue(initApi(FcCiticApi.class).saveFcCiticInfo(RequestBodies.toJsonBody(map)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // An HTTP failure with no body falls through to 提交失败; a reply whose isSuccess is
                // false shows the server's message.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : "提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("提交失败");
            }
        });
    }

    private void showPop(ImageView imageView, ImageView deleteView) {
        // The slot is remembered before the dialog opens, so the later activity result knows which
        // image to fill.
        tampImageView = imageView;
        tampDeleteImageView = deleteView;
        BottomDialog.choosePhoto(this, new Runnable() {
            @Override
            public void run() {
                // The returned path is kept for the REQUEST_CAMERA branch of onActivityResult.
                mCurrentPhotoPath = Image.goToCamera(MyShopPerfectActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot untouched. Camera results use the saved path; album
        // results need a URI in data, which is converted to a file path first.
        if (resultCode != RESULT_OK) return;
        if (requestCode == Image.REQUEST_CAMERA) {
            uploadPhoto(mCurrentPhotoPath, tampImageView, tampDeleteImageView);
        } else if (requestCode == Image.REQUEST_ALBUM && data != null && data.getData() != null) {
            uploadPhoto(ImageUtils.getPathFromUri(this, data.getData()), tampImageView, tampDeleteImageView);
        }
    }

}
