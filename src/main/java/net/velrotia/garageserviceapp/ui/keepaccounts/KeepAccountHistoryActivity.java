/*
 * Shows customer records that are booked on account as four tabs of KeepAccountHistoryFragment.
 * The tabs are unpaid, overdue, bad debt and all, and each fragment is built with its status key,
 * an empty string meaning all. An optional "tabIndex" extra picks the starting tab. The title
 * button opens HangupQuoteHistoryActivity and passes on the "applyId" extra it received.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.BaseActivity;

/**
 * 挂账客户
 */
public class KeepAccountHistoryActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    private TabAdapter tabAdapter;
    /**
     * Titles are matched to pages by index, so this order must follow the addFragment calls below.
     */
    private String[] titles = new String[]{"待还款", "已逾期", "坏账", "全部"};
    private String applyId;
    private int tabIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_account_history);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        applyId = getIntent().getStringExtra("applyId");
        titleNameText.setText("挂账客户");
        // A limit of 4 with four pages keeps every fragment alive when switching tabs.
        viewpager.setOffscreenPageLimit(4);
        // The default 100 matches no branch below, so the first page, the ViewPager's start, stays
        // selected.
        tabIndex = getIntent().getIntExtra("tabIndex", 100);//标识位
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(KeepAccountHistoryFragment.newInstance("unpay", ""), titles[0]);
        tabAdapter.addFragment(KeepAccountHistoryFragment.newInstance("overDue", ""), titles[1]);
        tabAdapter.addFragment(KeepAccountHistoryFragment.newInstance("badFinance", ""), titles[2]);
        tabAdapter.addFragment(KeepAccountHistoryFragment.newInstance("", ""), titles[3]);
        viewpager.setAdapter(tabAdapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Only values 0 to 3 select a tab; any other value leaves the default.
        if (tabIndex == 0) {
            tablayout.getTabAt(0).select();//选中tab
        } else if (tabIndex == 1) {
            tablayout.getTabAt(1).select();//选中tab
        } else if (tabIndex == 2) {
            tablayout.getTabAt(2).select();//选中tab
        } else if (tabIndex == 3) {
            tablayout.getTabAt(3).select();//选中tab
        }
        // The shared title bar's add icon is hidden and its text button is reused to open quota
        // history.
        shdzAdd.setVisibility(View.GONE);
        btnText.setVisibility(View.VISIBLE);
        btnText.setText("额度调整历史");
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeepAccountHistoryActivity.this, HangupQuoteHistoryActivity.class);
                intent.putExtra("applyId", applyId);
                startActivity(intent);
            }
        });

    }
}
