/*
 * Shows the details of one margin record. All data arrives as Intent string extras under "date",
 * "type", "account" and "beizhu", which is what MarginListActivity puts in when a row is tapped.
 * onCreate inflates the layout, binds the views, sets up the back button and then fills the text
 * fields.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;

public class MarginDetailsActivity extends BaseActivity {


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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_dianzhang)
    TextView tvDianzhang;


    private Intent intent;
    /**
     * %1$s receives the amount text. Html.fromHtml then renders the font tag, so the amount
     * appears in red after the plain label.
     */
    private String str = "保证金: <font color='#ff0b0b'>%1$s</font>";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_detail);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }


    private void initUI() {
        titleNameText.setText("保证金详情");
        intent = getIntent();
        tvDate.setText(intent.getStringExtra("date"));
        tvType.setText("类型: " + intent.getStringExtra("type"));
        // For an account extra of "12.5" the red part reads " ￥12.5". If the extra is absent,
        // string concatenation yields " ￥null".
        tvBaozhengjin.setText(Html.fromHtml(String.format(str, " ￥" + intent.getStringExtra("account"))));
        // A missing extra sets null text, which leaves the view empty.
        tvDianzhang.setText(intent.getStringExtra("beizhu"));


    }

    private void initData() {

    }
}
