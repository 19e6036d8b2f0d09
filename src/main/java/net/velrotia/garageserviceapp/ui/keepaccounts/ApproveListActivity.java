/*
 * Shows a screen with four tabs of approval records, one ApproveListFragment per tab, each asking
 * the server for a different status. A MagicIndicator tab strip is bound to the ViewPager, and the
 * first two tab titles carry badge TextViews that show counts. onCreate sets the layout, registers
 * on the Otto bus, binds views and then builds the fragments and the tab strip in that order. The
 * "pageIndex" extra picks the starting tab. BadgeCountEvent posts reach setTips until onDestroy
 * unregisters the activity.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BadgeCountEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;

/**
 * 挂账审批页面
 */
public class ApproveListActivity extends BaseActivity {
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
  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  private ApproveViewPageAdapter viewPageAdapter;
  /**
   * Badge view on tab 0, created in getTitleView and updated by setTips with the not-audited
   * count.
   */
  private TextView tvdaishenpi;
  /**
   * Badge view on tab 1, created in getTitleView and updated by setTips with the guarantor-audited
   * count.
   */
  private TextView tvpingtaichuli;

  /**
   * Filled in tab order by initFragment, so list position n is the page shown under CHANNELS[n].
   */
  private List<Fragment> fragments = new ArrayList<>();
  private ApproveViewPageAdapter approveViewPageAdapter;
  /**
   * Tab titles. Their count sets the navigator's tab count, and mDataList wraps the same array, so
   * the fragment loop and the titles always agree.
   */
  private final static String[] CHANNELS = new String[]{"待我审批", "平台处理中", "已完成", "全部"};
  private List<String> mDataList = Arrays.asList(CHANNELS);
  private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
  /**
   * Replaced in initUI by the intent extra. "1" to "4" select tabs 0 to 3. Null, empty or any
   * other value leaves the pager on its first page.
   */
  private String pageIndex = "1";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_approve_list);
    // While registered, every BadgeCountEvent posted on the bus is delivered to setTips. The
    // matching unregister is in onDestroy.
    BusProvider.getBus().register(this);
    // Must run before initUI, which reads titleNameText, viewPager and magicIndicator.
    ButterKnife.bind(this);
    initBackBtn();
    initUI();
  }

  private void initUI() {
    titleNameText.setText("汽修站挂账审批");
    Intent intent = getIntent();
    // getStringExtra gives null when the extra is absent. The isEmpty check in initMagicIndicator
    // handles that case.
    pageIndex = intent.getStringExtra("pageIndex");
    initFragment();
    initMagicIndicator();
  }

  /**
   * For each tab, the first argument is the tab position as a string ("1" to "4"). The fragment
   * hands it back as "pageIndex" when it opens a detail screen. The second argument is the status
   * filter sent to the server, and it is empty for the last tab.
   */
  private void initFragment() {
    for (int i = 0; i < mDataList.size(); i++) {
      if (i == 0) {
        ApproveListFragment approveListFragment = ApproveListFragment.newInstance("1", "notAuditited");
        fragments.add(approveListFragment);
      } else if (i == 1) {
        ApproveListFragment approveListFragment = ApproveListFragment.newInstance("2", "guarantorAudited");
        fragments.add(approveListFragment);
      } else if (i == 2) {
        ApproveListFragment approveListFragment = ApproveListFragment.newInstance("3", "audited");
        fragments.add(approveListFragment);
      } else if (i == 3) {
        ApproveListFragment approveListFragment = ApproveListFragment.newInstance("4", "");
        fragments.add(approveListFragment);
      }
    }
    // The adapter receives the list filled above, so page order follows tab order.
    approveViewPageAdapter = new ApproveViewPageAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(approveViewPageAdapter);
  }

  private void initMagicIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return CHANNELS.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Each plain title is wrapped in a BadgePagerTitleView so that a badge view can be laid
        // over it.
        final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color666));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorbill2pay));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a title switches the page and removes that title's badge view. Auto-cancel
            // is turned off below, so this click is where the badge is cleared.
            viewPager.setCurrentItem(index);
            badgePagerTitleView.setBadgeView(null);
          }
        });

        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        // 设置红点
        switch (index) {
          // Only tabs 0 and 1 get badges. The inflated views are kept in fields so that setTips
          // can change them later. Each badge is anchored to the top of the title text and pulled
          // left from its right edge, by 8dp for tab 0 and 10dp for tab 1.
          case 0:
            tvdaishenpi = (TextView) LayoutInflater.from(context).inflate(R.layout.my_textview, null);
            badgePagerTitleView.setBadgeView(tvdaishenpi);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 8)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            break;
          case 1:
            tvpingtaichuli = (TextView) LayoutInflater.from(context).inflate(R.layout.my_textview, null);
            badgePagerTitleView.setBadgeView(tvpingtaichuli);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 10)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            break;
        }
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#ff6414"));
        return indicator;
      }

    });
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewPager);
    // This must run after ViewPagerHelper.bind so the tab strip follows the selection. For
    // example, pageIndex "3" selects item 2, the third title.
    if (!TextUtils.isEmpty(pageIndex)) {
      if (pageIndex.equals("1")) {
        viewPager.setCurrentItem(0);
      } else if (pageIndex.equals("2")) {
        viewPager.setCurrentItem(1);
      } else if (pageIndex.equals("3")) {
        viewPager.setCurrentItem(2);
      } else if (pageIndex.equals("4")) {
        viewPager.setCurrentItem(3);
      }
    }
  }

  /**
   * Receives the counts posted after a fragment's list response. The counts arrive as
   * String.valueOf of numbers, so zero is "0". A "0" hides the badge, so a badge that is already
   * showing goes away when its count drops to zero.
   */
  @Subscribe
  public void setTips(BadgeCountEvent badgeCountEvent) {
    if (badgeCountEvent != null) {
      // The count strings are compared to "0" as text. Any other text, such as "12", becomes the
      // visible badge label.
      if (!badgeCountEvent.getNotAuditedCount().equals("0")) {
        tvdaishenpi.setVisibility(View.VISIBLE);
        tvdaishenpi.setText(badgeCountEvent.getNotAuditedCount());
      } else {
        tvdaishenpi.setVisibility(View.GONE);
      }
      if (!badgeCountEvent.getGuarantorAuditedCount().equals("0")) {
        tvpingtaichuli.setText(badgeCountEvent.getGuarantorAuditedCount());
        tvpingtaichuli.setVisibility(View.VISIBLE);
      } else {
        tvpingtaichuli.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // After this, events posted by still-running fragment requests no longer reach setTips.
    BusProvider.getBus().unregister(this);
  }
}
