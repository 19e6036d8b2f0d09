/*
 * Shows the outcome of adding a bank card, driven entirely by the launching intent. The boolean
 * extra "isSuccess" chooses between the success icon and button or the failure icon and button.
 * The string extra "subdesc" is shown as the description, and either button just closes the
 * screen.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;

public class MyBankCardSuccessActivity extends BaseActivity {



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
    @BindView(R.id.statusBarView)
    View statusBarView;

    @BindView(R.id.iv_submit_status)
    ImageView ivSubmitStatus;
    @BindView(R.id.tv_submit_desc)
    TextView tvSubmitDesc;
    @BindView(R.id.btn_success)
    Button btnSuccess;
    @BindView(R.id.btn_fail)
    Button btnFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card_success);
        // Binding must follow setContentView, because views are looked up in the inflated layout.
        // It must also come before initUI, which uses the bound fields.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("添加银行卡");
        // A missing extra reads as false, so callers must pass true explicitly to get the success
        // view.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        String desc = getIntent().getStringExtra("subdesc");
        tvSubmitDesc.setText(desc);
        // Only the chosen button is made visible here; the other keeps the visibility the layout
        // gives it.
        if (isSuccess) {//成功
            btnSuccess.setVisibility(View.VISIBLE);
            ivSubmitStatus.setImageResource(R.mipmap.icon_chenggong);
            btnSuccess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {//失败
            btnFail.setVisibility(View.VISIBLE);
            ivSubmitStatus.setImageResource(R.mipmap.icon_shibai);
            btnFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

}
