/*
 * Shows the return-order list screen: four tabs, each page an OrderReturnListFragment made with
 * one status key, plus a title-bar icon that opens OrderReturnSearchActivity. onCreate sets the
 * layout, binds the annotated fields through ButterKnife and then builds the tabs. The binding
 * must come after setContentView, because it looks these ids up in the window's views.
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

public class OrderReturnListActivity extends BaseActivity {

    /**
     * Tab labels in page order. Index i must stay paired with the fragment added at position i in
     * initUI.
     */
    private String[] titles = {"待审核", "待收货", "已完成", "全部"};
    private TabAdapter adapter;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_list);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("退货单");
        // With four pages the farthest neighbour is three pages away, so a limit of 4 keeps every
        // tab's fragment alive and switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(4);
        adapter = new TabAdapter(getSupportFragmentManager());

        // The first argument is the status key handed to each fragment, with "all" for the last
        // tab; the second argument is always an empty string.
        adapter.addFragment(OrderReturnListFragment.newInstance("waitAudit",""),titles[0]);
        adapter.addFragment(OrderReturnListFragment.newInstance("garageConfirmed",""),titles[1]);
        adapter.addFragment(OrderReturnListFragment.newInstance("completed",""),titles[2]);
        adapter.addFragment(OrderReturnListFragment.newInstance("all",""),titles[3]);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page and takes the labels from the
        // adapter's page titles, which is why it runs after setAdapter.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // The shdzAdd slot is reused: it is made visible, given the icon_sousuo image and wired to
        // start OrderReturnSearchActivity.
        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.start(OrderReturnSearchActivity.class);
            }
        });
    }
}
