/*
 * Builds the order list screen: three tabs, each holding an OrderNormalListFragment that shows
 * orders with a different status filter. The station user id and the start and end dates come from
 * the launching Intent. They are passed unchanged to every fragment, and to the search screen
 * opened from the title bar icon. onCreate must set the layout and bind views before initUI runs,
 * because initUI uses the bound fields.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.content.Intent;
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

public class OrderNormalListActivity extends BaseActivity {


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
     * Tab titles by index; index 0, 1 and 2 must line up with the order of the addFragment calls
     * in initUI.
     */
    private String[] titles = new String[]{"待发货", "已完成", "全部"};
    private TabAdapter adapter;
    private String stationUserId;
    /**
     * Boxed from getLongExtra, so these are never null; 0 stands in for a date the caller did not
     * supply.
     */
    private Long startDate;
    private Long endDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal_list);
        // Must come after setContentView, since the generated binding searches the window's decor
        // view for each id.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        stationUserId = getIntent().getStringExtra("stationUserId");
        // getLongExtra returns 0 when the extra is absent, so a missing start date reaches the
        // fragments as 0 rather than failing.
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        titleNameText.setText("订单");
        // With three pages and a limit of 3, every tab's fragment stays alive off screen, so
        // switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(3);
        adapter = new TabAdapter(getSupportFragmentManager());
        // Status keys "confirmed", "completed" and "all" pair with titles 0, 1 and 2; each
        // fragment receives the same user and date filters.
        adapter.addFragment(OrderNormalListFragment.newInstance("confirmed", stationUserId, startDate, endDate), titles[0]);
        adapter.addFragment(OrderNormalListFragment.newInstance("completed", stationUserId, startDate, endDate), titles[1]);
        adapter.addFragment(OrderNormalListFragment.newInstance("all", stationUserId, startDate, endDate), titles[2]);
        viewpager.setAdapter(adapter);
        // Builds the tabs from the adapter, so it must run after setAdapter; fixed mode then
        // spreads the three tabs across the full width.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // Reuses the generic title bar's right-hand image slot as a search button.
        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(OrderNormalListActivity.this, OrderNormalSearchActivity.class);
                // Forwards the same filters this screen received, so the search screen starts from
                // the same user and date range.
                intent.putExtra("stationUserId", stationUserId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);

                OrderNormalListActivity.this.startActivity(intent);
            }
        });
    }
}
