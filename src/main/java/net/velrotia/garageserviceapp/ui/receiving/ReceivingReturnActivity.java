/*
 * Shows a return-management screen with three tabs, each holding a ReceivingReturnListFragment
 * built with a different first argument, plus a search icon in the title bar that opens
 * ReceivingReturnSearchActivity. onCreate sets the layout, binds the views, sets up the back
 * button and then builds the tabs in initUI.
 */
package net.velrotia.garageserviceapp.ui.receiving;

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
import net.velrotia.garageserviceapp.util.ActivityLauncher;

public class ReceivingReturnActivity extends BaseActivity {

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
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The titles match the order of the addFragment calls in initUI, so index 0 labels the
     * "Uncollected" page and index 2 labels the page with empty arguments.
     */
    private String[] titles = {"退货待揽货", "退货待发货", "全部"};

    private TabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_return);
        // Binding must follow setContentView and come before initUI, because the @BindView fields
        // stay null until then.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("退货管理");

        // A limit of 3 with only three pages keeps every page's fragment alive while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(3);
        adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(ReceivingReturnListFragment.newInstance("Uncollected", ""), titles[0]);
        adapter.addFragment(ReceivingReturnListFragment.newInstance("Deliveried", ""), titles[1]);
        adapter.addFragment(ReceivingReturnListFragment.newInstance("", ""), titles[2]);
        viewpager.setAdapter(adapter);

        // setupWithViewPager takes the tab labels from the adapter, so it has to run after
        // setAdapter.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // The right-hand title icon is shown and given the search drawable.
        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(ReceivingReturnSearchActivity.class);
            }
        });
    }
}
