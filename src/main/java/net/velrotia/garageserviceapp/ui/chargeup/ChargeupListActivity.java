/*
 * Screen that shows charge-up bills split into four tabs, one per status key. onCreate sets the
 * layout, binds the annotated views, then runs initBackBtn from BaseActivity and initUI, which
 * uses those bound views. initUI adds one ChargeupListFragment per status key to a TabAdapter,
 * sets it on the ViewPager and links the TabLayout to the pager.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.os.Bundle;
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
 * @Description: 挂账单
 * @PackageName: net.velrotia.garageserviceapp.ui.chargeup
 */
public class ChargeupListActivity extends BaseActivity {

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
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private TabAdapter adapter;
    /**
     * Titles by index: titles[i] labels the fragment added with the i-th status key in initUI, so
     * both orders must match.
     */
    private String[] titles = {"待还款", "对账中", "已逾期", "坏账"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chargeup_list);
        // Must follow setContentView so the ids resolve, and come before initUI, which uses the
        // fields.
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("挂账单");
        // With four pages, a limit of 4 on each side keeps every tab's fragment alive instead of
        // letting the pager destroy distant ones.
        viewpager.setOffscreenPageLimit(4);
        adapter = new TabAdapter(getSupportFragmentManager());
        // The first argument is the status key. "Payment", "ChargeUpIng" and "Overdue" are also
        // among the keys ChargeupListAdapter maps to badge images. The second argument is passed
        // as an empty string.
        adapter.addFragment(ChargeupListFragment.newInstance("Payment", ""), titles[0]);
        adapter.addFragment(ChargeupListFragment.newInstance("ChargeUpIng", ""), titles[1]);
        adapter.addFragment(ChargeupListFragment.newInstance("Overdue", ""), titles[2]);
        adapter.addFragment(ChargeupListFragment.newInstance("badFinance", ""), titles[3]);
        viewpager.setAdapter(adapter);
        // Creates a tab for each adapter page and keeps the selected tab and the current page in
        // step. MODE_FIXED then makes the four tabs share the width without scrolling.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }


}
