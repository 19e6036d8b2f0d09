/*
 * Shows the reject-order list as four tabs, each an OrderRejectListFragment filtered by a status
 * key, in a ViewPager tied to a TabLayout. onCreate sets the layout, binds views with ButterKnife,
 * sets up the back button through the base class and then builds the tabs. Binding must come
 * before initUI because initUI uses the bound fields. The title bar's right image button becomes a
 * search entry that opens OrderRejectSearchActivity.
 */
package net.velrotia.garageserviceapp.ui.order;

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

public class OrderRejectListActivity extends BaseActivity {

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
    /**
     * Tab titles by index; initUI pairs titles[0] to titles[3] with the keys waitAudit, confirmed,
     * completed and all, in that order.
     */
    private String[] titles = {"待审核", "待收货", "已完成", "全部"};

    private TabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reject_list);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("拒收单");
        // A limit of 4 with four pages keeps every tab's fragment alive while switching tabs, so
        // no list is rebuilt when the user returns to it.
        viewpager.setOffscreenPageLimit(4);
        adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(OrderRejectListFragment.newInstance("waitAudit", ""), titles[0]);
        adapter.addFragment(OrderRejectListFragment.newInstance("confirmed", ""), titles[1]);
        adapter.addFragment(OrderRejectListFragment.newInstance("completed", ""), titles[2]);
        adapter.addFragment(OrderRejectListFragment.newInstance("all", ""), titles[3]);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set on the pager first.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // The right title button opens the reject order search
        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(OrderRejectSearchActivity.class);
            }
        });

    }
}
