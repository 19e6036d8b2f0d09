/*
 * Shows inquiry lists split into five status tabs for one station user and date range taken from
 * the launching intent. onCreate binds views, registers with the event bus, then builds the pager
 * with one list fragment per status key, each given the same user id and date bounds, and attaches
 * the tab strip to it. A search icon passes the same three values on to the search screen. Custom
 * tab views carry a badge on the unordered tab, which bus events show or hide; onDestroy
 * unregisters from the bus.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.UnOrderNumEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;

public class InquiryListActivity extends BaseActivity {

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
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    /**
     * Tab titles by position; the fragment order in initUI and the badge index in setUpTabBadge
     * both depend on this order.
     */
    private String[] titles = new String[]{"询货中", "部分报价", "全部报价", "未下单", "已过期"};

    private TabAdapter adapter;


    private String stationUserId;
    private Long startDate;//开始日期
    private Long endDate;//结束日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_list);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the bus stops delivering events to this activity
        // once it is gone.
        BusProvider.getInstance().register(this);
        initBackBtn();
        initUI();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    private void initUI() {
        stationUserId = getIntent().getStringExtra("stationUserId");
        // Missing dates read as 0; the values are boxed into the Long fields and passed unchanged
        // to every fragment and to the search screen.
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        titleNameText.setText("询货单");
        // A limit of 5 keeps up to five pages on each side alive, so with five tabs every fragment
        // stays loaded once created.
        viewpager.setOffscreenPageLimit(5);
        adapter = new TabAdapter(getSupportFragmentManager());
        // Fragments must be added in the same order as titles, because each one is paired with
        // titles at its index and setUpTabBadge treats index 3 as the unordered tab.
        adapter.addFragment(InquiryListFragment.newInstance("bidding", stationUserId, startDate, endDate), titles[0]);
        adapter.addFragment(InquiryListFragment.newInstance("partBided", stationUserId, startDate, endDate), titles[1]);
        adapter.addFragment(InquiryListFragment.newInstance("completed", stationUserId, startDate, endDate), titles[2]);

        adapter.addFragment(InquiryListFragment.newInstance("unOrdered", stationUserId, startDate, endDate), titles[3]);
        adapter.addFragment(InquiryListFragment.newInstance("closed", stationUserId, startDate, endDate), titles[4]);

        viewpager.setAdapter(adapter);

        // The tabs are created from the adapter's page titles here, so this call must come before
        // setUpTabBadge replaces their views.
        tablayout.setupWithViewPager(viewpager);

        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InquiryListActivity.this, InquirySearchActivity.class);
                intent.putExtra("stationUserId", stationUserId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
            }
        });

        setUpTabBadge();
    }

    /**
     * Reaches TabLayout's private tab strip by reflection and gives each tab zero padding, width 0
     * and weight 1, so all tabs share the width equally. If the field is absent or can't be read,
     * the stack trace is printed and the tabs keep their layout.
     */
    public void setTabPadding() {
        Class<?> tabClass = tablayout.getClass();
        try {
            Field tabStrip = tabClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tablayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    private void initData() {

    }


    private TextView unOrderNumTv;

    private void setUpTabBadge() {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            View view = tab.getCustomView();
            if (view != null) {
                //避免出现IllegalStateException必须在添加到原来的父布局之前，先将它从原来的父布局中移除
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            //设置tablayout自定义的item的view
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
            // Each tab gets a freshly inflated view whose title comes from titles at the same
            // index.
            TextView titleTv = (TextView) tabView.findViewById(R.id.textview);
            titleTv.setText(titles[i]);
            // Only the tab at index 3 keeps a reference to its badge view, which
            // onInquiryListUnOrderNum updates later.
            if (i == 3) {
                //未下单 显示的角标
                unOrderNumTv = (TextView) tabView.findViewById(R.id.badgeview_target);
            }
            tab.setCustomView(tabView);
        }
        //设置Tab选中状态
        tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    /**
     * 更新询货单未下单的角标
     */
    @Subscribe
    public void onInquiryListUnOrderNum(UnOrderNumEvent event) {
        // Status "1" shows the badge with a fixed "..." text rather than a count; any other
        // status, null included, hides it.
        if (TextUtils.equals("1", event.status)) {
            unOrderNumTv.setVisibility(View.VISIBLE);
            unOrderNumTv.setText("...");
        } else {
            unOrderNumTv.setVisibility(View.GONE);
        }
    }
}
