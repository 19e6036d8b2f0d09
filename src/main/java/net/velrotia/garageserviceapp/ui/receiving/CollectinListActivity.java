/*
 * Shows a tabbed list of collection orders in four pages of CollectinListWaitFragment, each
 * created with a different status string. A search icon in the title bar opens
 * CollectinSearchActivity. onCreate sets the layout, binds the annotated views, then builds the
 * pager and tabs.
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

public class CollectinListActivity extends BaseActivity {


    /**
     * Tab labels by position: index i labels the page added i-th in initUI, so the array order
     * must match the order of the addFragment calls.
     */
    private String[] titles = new String[]{"待揽货","物流配送中","配送完成","全部"};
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
        setContentView(R.layout.activity_collectin_list);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);

        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("物流揽货");
        // With four pages, a limit of 4 keeps every page's fragment alive while switching tabs, so
        // none is rebuilt when revisited.
        viewpager.setOffscreenPageLimit(4);
        adapter = new TabAdapter(getSupportFragmentManager());
        // The first three pages get the status strings Uncollected, Collected and completed; the
        // fourth passes an empty status.
        adapter.addFragment(CollectinListWaitFragment.newInstance("Uncollected",""), titles[0]);
        adapter.addFragment(CollectinListWaitFragment.newInstance("Collected",""), titles[1]);
        adapter.addFragment(CollectinListWaitFragment.newInstance("completed",""), titles[2]);
        adapter.addFragment(CollectinListWaitFragment.newInstance("",""), titles[3]);
        viewpager.setAdapter(adapter);
        // Builds the tabs from the adapter's pages, so it has to come after setAdapter.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        shdzAdd.setVisibility(View.VISIBLE);
        // The right-hand title icon is shown and reused as a search button.
        shdzAdd.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                ActivityLauncher.start(CollectinSearchActivity.class);
            }
        });
    }
}
