/*
 * Shows a menu screen in which one image opens WithdrawCashActivity, another opens
 * WithdrawCashResultActivity, and a tap on the root layout just closes it. The first image is
 * visible only when the caller passes isCanDrawMoney as true, and every handled click finishes
 * this activity after any launch.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.ActivityLauncher;

public class FinanceSkipActivity extends BaseActivity {


    @BindView(R.id.iv_tixian)
    ImageView ivTixian;
    @BindView(R.id.iv_tixian_result)
    ImageView ivTixianResult;
    @BindView(R.id.activity_finance_skip)
    RelativeLayout activityFinanceSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_skip);
        ButterKnife.bind(this);

        fullScreen(this);
        // A missing extra counts as false, which hides the first image.
        if(getIntent().getBooleanExtra("isCanDrawMoney",false)){
            ivTixian.setVisibility(View.VISIBLE);
        }else {
            ivTixian.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_tixian, R.id.iv_tixian_result, R.id.activity_finance_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tixian:
                ActivityLauncher.start(WithdrawCashActivity.class);
                break;
            case R.id.iv_tixian_result:
                ActivityLauncher.start(WithdrawCashResultActivity.class);
                break;
            case R.id.activity_finance_skip:
                break;
        }
        // Runs for all three ids, so the screen closes whether or not an activity was started.
        finish();
    }
}
