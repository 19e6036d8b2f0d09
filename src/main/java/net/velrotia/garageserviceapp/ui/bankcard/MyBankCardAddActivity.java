/*
 * Collects the card details needed to bind a bank card and passes them on to the next screen as
 * Intent extras. Bank and branch come back through onActivityResult from two picker screens, using
 * request codes 100 and 101. The branch picker needs the chosen bank's parent id, and picking a
 * new bank clears the branch. The image view's tag records whether a card photo is present. The
 * screen stays under the next one until a BankCardAddedEvent arrives, so it registers on the bus
 * in onCreate and unregisters in onDestroy.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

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

import com.squareup.otto.Subscribe;


import net.velrotia.chaim.util.Image;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BankCardAddedEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.ImageUtils;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.widget.BottomDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 添加银行卡, step 1: card number, bank and branch (picked in MyBankListActivity and
 * MyBankSubListActivity), account type, holder, reserved phone, ID number and a photo of the
 * card; 下一步 goes on to the SMS check in MyBankAddCheckPhoneActivity.
 */
public class MyBankCardAddActivity extends BaseActivity {
    /**
     * The chosen index becomes accType as a string: tapping 个人账户 stores "0", and tapping 企业账户
     * stores "1".
     */
    private static final String[] ACCOUNT_TYPES = {"个人账户", "企业账户"};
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
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_open_bank_show)
    TextView tvOpenBankShow;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.iv_open_bank_arrow)
    ImageView ivOpenBankArrow;
    @BindView(R.id.rl_open_bank)
    RelativeLayout rlOpenBank;
    @BindView(R.id.tv_open_bank_sub_show)
    TextView tvOpenBankSubShow;
    @BindView(R.id.tv_open_bank_sub)
    TextView tvOpenBankSub;
    @BindView(R.id.iv_open_bank_sub_arrow)
    ImageView ivOpenBankSubArrow;
    @BindView(R.id.rl_open_bank_sub)
    RelativeLayout rlOpenBankSub;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_account_type_show)
    TextView tvAccountTypeShow;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.iv_account_type_arrow)
    ImageView ivAccountTypeArrow;
    @BindView(R.id.rl_account_type)
    RelativeLayout rlAccountType;
    @BindView(R.id.et_bank_phone_num)
    EditText etBankPhoneNum;
    @BindView(R.id.et_user_card_num)
    EditText etUserCardNum;
    @BindView(R.id.tv_card_user_name_show)
    TextView tvCardUserNameShow;
    @BindView(R.id.tv_card_user_name)
    TextView tvCardUserName;
    @BindView(R.id.iv_card_user_name_arrow)
    ImageView ivCardUserNameArrow;
    @BindView(R.id.rl_card_user_name)
    RelativeLayout rlCardUserName;
    @BindView(R.id.iv_card_cre_img)
    ImageView ivCardCreImg;
    @BindView(R.id.ll_card_cre_img)
    LinearLayout llCardCreImg;
    @BindView(R.id.iv_card_cre_img_del)
    ImageView ivCardCreImgDel;

    /**
     * Picker state: the bank fields come from result 100 and the branch fields from result 101.
     * accType comes from the type dialog. mCurrentPhotoPath is set when the camera starts and read
     * back when the REQUEST_CAMERA result arrives.
     */
    private String bankName, bankCode, bankParentId, subName, linkCode, accType, mCurrentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card_add);
        ButterKnife.bind(this);
        initBackBtn();
        titleNameText.setText("添加银行卡");
        // Registration pairs with the unregister in onDestroy. Without it, onBankCardAdded would
        // never run and this form would stay on the back stack.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /** The card is bound: the form is done. */
    @Subscribe
    public void onBankCardAdded(BankCardAddedEvent event) {
        // next() opens the check screen without finishing this one, so this event is what removes
        // the form once binding succeeds.
        finish();
    }

    @OnClick({R.id.rl_open_bank, R.id.rl_open_bank_sub, R.id.btn_next, R.id.rl_account_type, R.id.rl_card_user_name, R.id.iv_card_cre_img, R.id.iv_card_cre_img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open_bank:
                // Request code 100 is matched in onActivityResult, which stores the bank name,
                // code and parent id.
                startActivityForResult(new Intent(this, MyBankListActivity.class), 100);
                break;
            case R.id.rl_open_bank_sub:
                // The branch list is filtered by the parent bank's id, so without a chosen bank
                // the picker is not opened.
                if (TextUtils.isEmpty(bankParentId)) {
                    showToast("请先选择开户行");
                    break;
                }
                // Request code 101 is matched in onActivityResult, which stores the branch name
                // and linkCode.
                startActivityForResult(new Intent(this, MyBankSubListActivity.class).putExtra("bankParentId", bankParentId), 101);
                break;
            case R.id.rl_account_type:
                new AlertDialog.Builder(this).setItems(ACCOUNT_TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's row index becomes the account type code, so its order must
                        // match ACCOUNT_TYPES.
                        accType = String.valueOf(which);
                        tvAccountType.setText(ACCOUNT_TYPES[which]);
                    }
                }).show();
                break;
            case R.id.rl_card_user_name:
                final EditText etName = new EditText(this);
                // The input is prefilled with the logged-in user's name the first time, and with
                // the current holder name after that.
                etName.setText(TextUtils.isEmpty(tvCardUserName.getText()) ? LoginUtil.getName(this) : tvCardUserName.getText());
                new AlertDialog.Builder(this).setTitle("持卡人").setView(etName).setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Trimming here matters because next() reads the holder name
                                // without trimming it.
                                tvCardUserName.setText(etName.getText().toString().trim());
                            }
                        }).show();
                break;
            case R.id.iv_card_cre_img:
                showPop();
                break;
            case R.id.iv_card_cre_img_del:
                // next() treats a null tag as "no photo", so clearing the tag is what makes the
                // photo required again.
                ivCardCreImg.setTag(null);
                // Restores the placeholder image so the slot can be tapped to take a new photo.
                ivCardCreImg.setImageResource(R.mipmap.icon_paizhao);
                ivCardCreImgDel.setVisibility(View.GONE);
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    private void next() {
        String cardNo = etCardNum.getText().toString().trim(), phone = etBankPhoneNum.getText().toString().trim(),
                pid = etUserCardNum.getText().toString().trim(), cardName = tvCardUserName.getText().toString();
        // The checks run in screen order, and the first empty field's message wins. For example,
        // with a card number typed but no bank chosen, the result is "请选择开户行" and nothing after it
        // is checked.
        String error = TextUtils.isEmpty(cardNo) ? "请输入银行卡号" : TextUtils.isEmpty(bankCode) ? "请选择开户行"
                : TextUtils.isEmpty(linkCode) ? "请选择开户支行" : TextUtils.isEmpty(accType) ? "请选择账户类型"
                : TextUtils.isEmpty(phone) ? "请输入银行预留手机号" : TextUtils.isEmpty(pid) ? "请输入身份证号"
                : TextUtils.isEmpty(cardName) ? "请选择持卡人" : ivCardCreImg.getTag() == null ? "请上传银行卡照片" : null;
        if (error != null) {
            showToast(error);
            return;
        }
        // Every field checked above is forwarded, and the photo tag is sent as a String in
        // card_pic.
        Intent intent = new Intent(this, MyBankAddCheckPhoneActivity.class);
        intent.putExtra("card_no", cardNo);
        intent.putExtra("card_name", cardName);
        intent.putExtra("bank", bankName);
        intent.putExtra("bank_code", bankCode);
        intent.putExtra("sub_bank", subName);
        intent.putExtra("link_code", linkCode);
        // only savings (debit) cards are added here: "0"
        intent.putExtra("bank_type", "0");
        intent.putExtra("acc_type", accType);
        intent.putExtra("pid", pid);
        intent.putExtra("bindMobile", phone);
        intent.putExtra("card_pic", (String) ivCardCreImg.getTag());
        // This form is not finished here; it closes only on BankCardAddedEvent, so backing out of
        // the check screen returns to the filled-in form.
        startActivity(intent);
    }

    private void showPop() {
        // The Runnable handles the camera choice. The returned file path is kept because the
        // REQUEST_CAMERA result reads the photo from that path.
        BottomDialog.choosePhoto(this, new Runnable() {
            @Override
            public void run() {
                // The path must be stored before the camera result comes back, otherwise
                // uploadPhoto would receive null.
                mCurrentPhotoPath = Image.goToCamera(MyBankCardAddActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and camera runs return early, so earlier selections are kept.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100:
                // The bank picker's three extras replace the previous bank. bankParentId is what
                // unlocks the branch picker.
                bankName = data.getStringExtra("bankName");
                bankCode = data.getStringExtra("bankCode");
                bankParentId = data.getStringExtra("bankParentId");
                tvOpenBank.setText(bankName);
                // another bank needs its own branch
                subName = linkCode = null;
                tvOpenBankSub.setText("");
                break;
            case 101:
                // The branch name is shown to the user, while linkCode is the value next()
                // requires and forwards.
                subName = data.getStringExtra("subName");
                linkCode = data.getStringExtra("linkCode");
                tvOpenBankSub.setText(subName);
                break;
            case Image.REQUEST_CAMERA:
                // The camera result is read from the path saved in showPop, not from the returned
                // Intent.
                uploadPhoto(mCurrentPhotoPath, ivCardCreImg, ivCardCreImgDel);
                break;
            case Image.REQUEST_ALBUM:
                // The album result is used only when it carries a Uri, which is converted to a
                // file path before upload.
                if (data != null && data.getData() != null) uploadPhoto(ImageUtils.getPathFromUri(this, data.getData()), ivCardCreImg, ivCardCreImgDel);
                break;
        }
    }

}
