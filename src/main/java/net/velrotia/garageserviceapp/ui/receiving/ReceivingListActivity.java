/*
 * Shows the receiving screen: a title bar with a search icon above a tab strip and a pager of four
 * list fragments, three of one list type and one garage list. onCreate inflates the layout and
 * binds the views, and only then runs initUI, which depends on the bound fields. An optional
 * "index" extra in the launching intent picks which tab is shown first.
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

public class ReceivingListActivity extends BaseActivity {

    private TabAdapter adapter;
    /**
     * Tab labels in page order; each entry must line up with the fragment added at the same
     * position in initUI.
     */
    private String[] titles = new String[] { "待收货", "待配送", "待收款","全部"};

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_list);
        // Must run after setContentView, because binding looks views up in the inflated layout;
        // initUI would otherwise hit null fields.
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
    }

    private void initUI() {

        titleNameText.setText("收发货");

        // With four pages, a limit of 4 on each side keeps every page's fragment alive while
        // switching tabs, so no list is rebuilt.
        viewpager.setOffscreenPageLimit(4);
        adapter = new TabAdapter(getSupportFragmentManager());

        // The first argument tells each list which records to show; the last page passes empty
        // strings for both arguments.
        adapter.addFragment(ReceivingListFragment.newInstance("Collected",""), titles[0]);
        adapter.addFragment(ReceivingGarageListFragment.newInstance("UnDeliveried",""), titles[1]);
        adapter.addFragment(ReceivingListFragment.newInstance("UnCollectMoney",""), titles[2]);
        adapter.addFragment(ReceivingListFragment.newInstance("",""), titles[3]);

        viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(ReceivingSearchActivity.class);
            }
        });

        // The default of 0 matches the tab already selected by setupWithViewPager, so selection
        // only runs for other values; for example, index 2 selects the third tab.
        int index = getIntent().getIntExtra("index", 0);
        if (index != 0) {
            tablayout.getTabAt(index).select();
        }
    }
}
