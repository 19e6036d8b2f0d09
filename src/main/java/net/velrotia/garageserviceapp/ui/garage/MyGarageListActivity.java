/*
 * Shows customers in four tabs, each holding a MyGarageListFragment created with a different
 * status key, beside a filter panel. The panel collects a name, order-count and amount ranges, and
 * a charge-up choice. onCreate inflates the layout, binds the views and only then builds the UI,
 * so the annotated fields are usable only after ButterKnife.bind. The title-bar text button
 * toggles the panel; reset clears it, and submit hides it and passes every filter value as a
 * string extra to MyGarageResultActivity. Tab widths are evened out by reaching into TabLayout's
 * private tab strip through reflection.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.reflect.Field;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.TabAdapter;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.ActivityLauncher;

public class MyGarageListActivity extends BaseActivity {
    private TabAdapter adapter;
    /**
     * Tab titles, indexed in the order the fragments are added in initUI, so reordering one list
     * requires reordering the other.
     */
    private String[] titles = {"已成交客户","未成交客户","挂账客户","全部客户"};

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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_show_search)
    TextView tvShowSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rb_chargeup_all)
    RadioButton rbChargeupAll;
    @BindView(R.id.rb_chargeup_yes)
    RadioButton rbChargeupYes;
    @BindView(R.id.rb_chargeup_no)
    RadioButton rbChargeupNo;
    @BindView(R.id.et_order_num_max)
    EditText etOrderNumMax;
    @BindView(R.id.tv_order_num_show)
    TextView tvOrderNumShow;
    @BindView(R.id.et_order_num_min)
    EditText etOrderNumMin;
    @BindView(R.id.et_price_num_max)
    EditText etPriceNumMax;
    @BindView(R.id.tv_price_num_show)
    TextView tvPriceNumShow;
    @BindView(R.id.et_price_num_min)
    EditText etPriceNumMin;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_filter_show_layout)
    LinearLayout llFilterShowLayout;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.rg_charge_up)
    RadioGroup rgChargeUp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_garage_list);
        // Must follow setContentView, since the views are looked up in the inflated content;
        // initUI depends on the bound fields.
        ButterKnife.bind(this);
        initBackBtn();

        initUI();
    }

    private void initUI() {
        titleNameText.setText("我的汽修站");
        // A limit of four with four pages keeps every fragment alive once created, so switching
        // tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(4);
        adapter = new TabAdapter(getSupportFragmentManager());
        // Each fragment gets a status key and an empty second argument; the key order matches
        // titles.
        adapter.addFragment(MyGarageListFragment.newInstance("deal",""), titles[0]);
        adapter.addFragment(MyGarageListFragment.newInstance("unDeal",""), titles[1]);
        adapter.addFragment(MyGarageListFragment.newInstance("hangUp",""), titles[2]);
        adapter.addFragment(MyGarageListFragment.newInstance("all",""), titles[3]);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page and takes the tab text from the
        // adapter's page titles.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        btnText.setVisibility(View.VISIBLE);
        shdzAdd.setVisibility(View.GONE);

        btnText.setText("筛选");
        // setOnClickListener marks the view clickable even when the listener is null, so the panel
        // consumes taps without acting on them.
        llFilterShowLayout.setOnClickListener(null);

        // Runs after setupWithViewPager so that the tab views already exist in the strip.
        setTabPadding();
    }
    /**
     * 反射设置tablayout间距
     */
    public void setTabPadding() {
        // Reads TabLayout's private mTabStrip field, the LinearLayout holding the tab views. If
        // the field is absent in the support library in use, the NoSuchFieldException is printed
        // and the tabs keep their default sizing.
        Class<?> tabLayout = tablayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);

            LinearLayout ll_tab = null;

            ll_tab = (LinearLayout) tabStrip.get(tablayout);

            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);

                // Zero width with weight 1 splits the strip equally, whatever the title lengths:
                // four tabs in a 1080px strip get 270px each.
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

    /**
     * A single handler serves the four bound ids; each click is routed here and the switch
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_reset, R.id.tv_submit, R.id.ll_filter_layout,R.id.btnText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                etSearch.setText("");
                etOrderNumMin.setText("");
                etOrderNumMax.setText("");
                etPriceNumMin.setText("");
                etPriceNumMax.setText("");

                // Checking the all button resets the charge-up choice, which submit then turns
                // into an empty isChargeUpUser.
                rgChargeUp.check(R.id.rb_chargeup_all);


                break;
            case R.id.tv_submit:
            {

                // Values are sent as raw strings: empty fields go through as empty strings, and no
                // parsing or range check happens here.
                String name = etSearch.getText().toString();
                String minOrderNum = etOrderNumMin.getText().toString();
                String maxOrderNum = etOrderNumMax.getText().toString();
                String minOrderAmount = etPriceNumMin.getText().toString();
                String maxOrderAmount = etPriceNumMax.getText().toString();

                //是否是充值用户,0：否，1：是，空：全部
                String isChargeUpUser = "";
                // The checks run yes, then no. If neither is checked, for example with all
                // selected, the value stays empty.
                if(rbChargeupYes.isChecked()){
                    isChargeUpUser = "1";
                }
                if(rbChargeupNo.isChecked()){
                    isChargeUpUser = "0";
                }


                // The panel is hidden before the launch, so it is closed when the user comes back.
                llFilterLayout.setVisibility(View.GONE);
                ActivityLauncher.prepare();
                Intent intent = new Intent(this, MyGarageResultActivity.class);
                    intent.putExtra("name",name);
                intent.putExtra("isChargeUpUser",isChargeUpUser);
                    intent.putExtra("minOrderNum",minOrderNum);
                    intent.putExtra("maxOrderNum",maxOrderNum);
                    intent.putExtra("minOrderAmount",minOrderAmount);
                    intent.putExtra("maxOrderAmount",maxOrderAmount);
                    startActivity(intent);
            }
                    break;
            // A tap on the panel's own container closes it.
            case R.id.ll_filter_layout:
                llFilterLayout.setVisibility(View.GONE);
                break;
            case R.id.btnText:
                // Toggles the panel between visible and gone on each press of the title-bar
                // button.
                if(llFilterLayout.getVisibility() == View.VISIBLE){
                    llFilterLayout.setVisibility(View.GONE);
                }else{
                    llFilterLayout.setVisibility(View.VISIBLE);

                }
                break;

        }
    }
}
