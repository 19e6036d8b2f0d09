/*
 * Binds MainFragment to an already inflated view tree. The constructor finds each required view
 * under the given source root, checks its type, and assigns it to a fragment field. Seventeen
 * views also get a debounced click listener that forwards to MainFragment.onViewClicked. Lookup
 * stops with an exception at the first missing or mistyped view, so the layout must contain every
 * id used here. unbind nulls all 65 bound fragment fields, then detaches the 17 listeners through
 * references this class keeps for itself. unbind is valid once per instance.
 */
package net.velrotia.garageserviceapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.AutoScrollViewPager;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, cleared at the start of unbind. A null value marks the binding as already
   * released.
   */
  private MainFragment target;

  /**
   * One private reference per clickable view, 17 in all. unbind nulls the fragment's copies of
   * these views before it removes listeners, so it needs these copies to reach the views.
   */
  private View tvEndDateView;

  private View tvStartDateView;

  private View rlInquiryView;

  private View rlDingdanView;

  private View rlTuihuodanView;

  private View rlJushouView;

  private View rlGuazhangView;

  private View rlMyQixiuzhanView;

  private View ivMainMingluView;

  private View tvFormInfoView;

  private View rlMyCollectinView;

  private View rlMyReceivingView;

  private View rlRegisterView;

  private View llFromInquiryView;

  private View llFromOrderView;

  private View rlServiceFormView;

  private View rlMyReturnView;

  /**
   * This is the only constructor, so the caller must supply the root view to search; no window is
   * looked up. Views are resolved in the order written, and a failure partway leaves the earlier
   * fields assigned and the earlier listeners attached.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // This holder is reused for each clickable view, so a view is found once as a View, stored for
    // unbind, cast into the field, and given its listener.
    View view;
    // The status bar placeholder is kept as a plain View, so no type cast is checked for it.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // The type check here requires the view with this id to be the app's own AutoScrollViewPager
    // widget, not any ViewPager.
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.dotsGroup = Utils.findRequiredViewAsType(source, R.id.dotsGroup, "field 'dotsGroup'", RadioGroup.class);
    target.autoScrollImgLayout = Utils.findRequiredViewAsType(source, R.id.autoScrollImgLayout, "field 'autoScrollImgLayout'", CardView.class);
    target.ivMainXunhuo = Utils.findRequiredViewAsType(source, R.id.iv_main_xunhuo, "field 'ivMainXunhuo'", ImageView.class);
    target.tvXunhuoNum = Utils.findRequiredViewAsType(source, R.id.tv_xunhuo_num, "field 'tvXunhuoNum'", TextView.class);
    target.ivMainDingdan = Utils.findRequiredViewAsType(source, R.id.iv_main_dingdan, "field 'ivMainDingdan'", ImageView.class);
    target.tvDingdanNum = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_num, "field 'tvDingdanNum'", TextView.class);
    target.ivMainTuihuo = Utils.findRequiredViewAsType(source, R.id.iv_main_tuihuo, "field 'ivMainTuihuo'", ImageView.class);
    target.tvTuihuoNum = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_num, "field 'tvTuihuoNum'", TextView.class);
    target.ivMainJushou = Utils.findRequiredViewAsType(source, R.id.iv_main_jushou, "field 'ivMainJushou'", ImageView.class);
    target.tvJushouNum = Utils.findRequiredViewAsType(source, R.id.tv_jushou_num, "field 'tvJushouNum'", TextView.class);
    target.ivMainGuazhang = Utils.findRequiredViewAsType(source, R.id.iv_main_guazhang, "field 'ivMainGuazhang'", ImageView.class);
    target.tvGuazhangNum = Utils.findRequiredViewAsType(source, R.id.tv_guazhang_num, "field 'tvGuazhangNum'", TextView.class);
    target.ivMainQixiuzhan = Utils.findRequiredViewAsType(source, R.id.iv_main_qixiuzhan, "field 'ivMainQixiuzhan'", ImageView.class);
    target.tvQixiuzhanNum = Utils.findRequiredViewAsType(source, R.id.tv_qixiuzhan_num, "field 'tvQixiuzhanNum'", TextView.class);
    // The end-date and start-date views are among the clickable views. Like every other click
    // source in this class they go to onViewClicked, which receives only the clicked view, so any
    // choice between the 17 sources has to come from that argument.
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // released on the main thread. That guard is shared across these listeners, so two different
    // tiles tapped in quick succession can also suppress the second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date display between the two date pickers is bound without a listener, so only unbind
    // touches it afterwards.
    target.tvDateShow = Utils.findRequiredViewAsType(source, R.id.tv_date_show, "field 'tvDateShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_sales_price, "field 'tvSalesPrice'", TextView.class);
    target.tvInquiryNum = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_num, "field 'tvInquiryNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvReturnOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_return_order_num, "field 'tvReturnOrderNum'", TextView.class);
    // The refresh layout is only bound here. Its refresh listener, if any, has to be set by the
    // fragment itself.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The tile blocks below follow one pattern: the RelativeLayout container is clickable, and its
    // icon and count views are looked up separately with no listener.
    view = Utils.findRequiredView(source, R.id.rl_inquiry, "field 'rlInquiry' and method 'onViewClicked'");
    target.rlInquiry = Utils.castView(view, R.id.rl_inquiry, "field 'rlInquiry'", RelativeLayout.class);
    rlInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingdan, "field 'rlDingdan' and method 'onViewClicked'");
    target.rlDingdan = Utils.castView(view, R.id.rl_dingdan, "field 'rlDingdan'", RelativeLayout.class);
    rlDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuihuodan, "field 'rlTuihuodan' and method 'onViewClicked'");
    target.rlTuihuodan = Utils.castView(view, R.id.rl_tuihuodan, "field 'rlTuihuodan'", RelativeLayout.class);
    rlTuihuodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jushou, "field 'rlJushou' and method 'onViewClicked'");
    target.rlJushou = Utils.castView(view, R.id.rl_jushou, "field 'rlJushou'", RelativeLayout.class);
    rlJushouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guazhang, "field 'rlGuazhang' and method 'onViewClicked'");
    target.rlGuazhang = Utils.castView(view, R.id.rl_guazhang, "field 'rlGuazhang'", RelativeLayout.class);
    rlGuazhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_qixiuzhan, "field 'rlMyQixiuzhan' and method 'onViewClicked'");
    target.rlMyQixiuzhan = Utils.castView(view, R.id.rl_my_qixiuzhan, "field 'rlMyQixiuzhan'", RelativeLayout.class);
    rlMyQixiuzhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This clickable view is an ImageView rather than a container, so the cast checks ImageView,
    // and taps on the image itself reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_main_minglu, "field 'ivMainMinglu' and method 'onViewClicked'");
    target.ivMainMinglu = Utils.castView(view, R.id.iv_main_minglu, "field 'ivMainMinglu'", ImageView.class);
    ivMainMingluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserTotal = Utils.findRequiredViewAsType(source, R.id.tv_user_total, "field 'tvUserTotal'", TextView.class);
    target.tvOrderUserNum = Utils.findRequiredViewAsType(source, R.id.tv_order_user_num, "field 'tvOrderUserNum'", TextView.class);
    target.tvUnOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_un_order_num, "field 'tvUnOrderNum'", TextView.class);
    target.tvChargeupNum = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_num, "field 'tvChargeupNum'", TextView.class);
    target.tvRegisterNum = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tvRegisterNum'", TextView.class);
    target.tvBuyOneNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_one_num, "field 'tvBuyOneNum'", TextView.class);
    target.tvBuyThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_three_num, "field 'tvBuyThreeNum'", TextView.class);
    target.tvBuyTenNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_ten_num, "field 'tvBuyTenNum'", TextView.class);
    target.tvBaobiaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_baobiao_title, "field 'tvBaobiaoTitle'", TextView.class);
    // A TextView is clickable here as well. Its saved View reference is what unbind later uses to
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_form_info, "field 'tvFormInfo' and method 'onViewClicked'");
    target.tvFormInfo = Utils.castView(view, R.id.tv_form_info, "field 'tvFormInfo'", TextView.class);
    tvFormInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the icon is bound just before its container, but the pattern is the same: only the
    // RelativeLayout container gets a listener.
    target.ivMainCollectin = Utils.findRequiredViewAsType(source, R.id.iv_main_collectin, "field 'ivMainCollectin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_collectin, "field 'rlMyCollectin' and method 'onViewClicked'");
    target.rlMyCollectin = Utils.castView(view, R.id.rl_my_collectin, "field 'rlMyCollectin'", RelativeLayout.class);
    rlMyCollectinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMainReceiving = Utils.findRequiredViewAsType(source, R.id.iv_main_receiving, "field 'ivMainReceiving'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_receiving, "field 'rlMyReceiving' and method 'onViewClicked'");
    target.rlMyReceiving = Utils.castView(view, R.id.rl_my_receiving, "field 'rlMyReceiving'", RelativeLayout.class);
    rlMyReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMainRegister = Utils.findRequiredViewAsType(source, R.id.iv_main_register, "field 'ivMainRegister'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'onViewClicked'");
    target.rlRegister = Utils.castView(view, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
    rlRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two entry rows are LinearLayouts, so these casts fail if the layout uses another
    // container type for either id.
    view = Utils.findRequiredView(source, R.id.ll_from_inquiry, "field 'llFromInquiry' and method 'onViewClicked'");
    target.llFromInquiry = Utils.castView(view, R.id.ll_from_inquiry, "field 'llFromInquiry'", LinearLayout.class);
    llFromInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_from_order, "field 'llFromOrder' and method 'onViewClicked'");
    target.llFromOrder = Utils.castView(view, R.id.ll_from_order, "field 'llFromOrder'", LinearLayout.class);
    llFromOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon and count for this tile are display-only lookups; the tile container bound just
    // below is the click source.
    target.ivMainBaobiao = Utils.findRequiredViewAsType(source, R.id.iv_main_baobiao, "field 'ivMainBaobiao'", ImageView.class);
    target.tvBaobiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_baobiao_num, "field 'tvBaobiaoNum'", TextView.class);
    // The service-form container is the sixteenth of the 17 click sources, and the my-return
    // container below is the seventeenth.
    view = Utils.findRequiredView(source, R.id.rl_service_form, "field 'rlServiceForm' and method 'onViewClicked'");
    target.rlServiceForm = Utils.castView(view, R.id.rl_service_form, "field 'rlServiceForm'", RelativeLayout.class);
    rlServiceFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceivingNum = Utils.findRequiredViewAsType(source, R.id.tv_receiving_num, "field 'tvReceivingNum'", TextView.class);
    target.ivMainMyReturn = Utils.findRequiredViewAsType(source, R.id.iv_main_my_return, "field 'ivMainMyReturn'", ImageView.class);
    target.tvMyReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_my_return_num, "field 'tvMyReturnNum'", TextView.class);
    // This is the last clickable view registered, and its saved reference is also the last one
    // that unbind clears.
    view = Utils.findRequiredView(source, R.id.rl_my_return, "field 'rlMyReturn' and method 'onViewClicked'");
    target.rlMyReturn = Utils.castView(view, R.id.rl_my_return, "field 'rlMyReturn'", RelativeLayout.class);
    rlMyReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three amount text views close the lookup sequence. They carry no listener and are nulled
    // near the end of unbind's field list.
    target.tvCancelAmount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_amount, "field 'tvCancelAmount'", TextView.class);
    target.tvRejectAmount = Utils.findRequiredViewAsType(source, R.id.tv_reject_amount, "field 'tvRejectAmount'", TextView.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are nulled, even though
    // this.target is cleared right away to block a second unbind.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled in turn, 65 in all, so the fragment holds
    // no view references after unbind. A field added to the constructor needs a matching line
    // here.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.autoScrollViewPager = null;
    target.dotsGroup = null;
    target.autoScrollImgLayout = null;
    target.ivMainXunhuo = null;
    target.tvXunhuoNum = null;
    target.ivMainDingdan = null;
    target.tvDingdanNum = null;
    target.ivMainTuihuo = null;
    target.tvTuihuoNum = null;
    target.ivMainJushou = null;
    target.tvJushouNum = null;
    target.ivMainGuazhang = null;
    target.tvGuazhangNum = null;
    target.ivMainQixiuzhan = null;
    target.tvQixiuzhanNum = null;
    target.tvEndDate = null;
    target.tvDateShow = null;
    target.tvStartDate = null;
    target.tvSalesPrice = null;
    target.tvInquiryNum = null;
    target.tvOrderNum = null;
    target.tvReturnOrderNum = null;
    target.swipeRefreshLayout = null;
    target.rlInquiry = null;
    target.rlDingdan = null;
    target.rlTuihuodan = null;
    target.rlJushou = null;
    target.rlGuazhang = null;
    target.rlMyQixiuzhan = null;
    target.ivMainMinglu = null;
    target.tvUserTotal = null;
    target.tvOrderUserNum = null;
    target.tvUnOrderNum = null;
    target.tvChargeupNum = null;
    target.tvRegisterNum = null;
    target.tvBuyOneNum = null;
    target.tvBuyThreeNum = null;
    target.tvBuyTenNum = null;
    target.tvBaobiaoTitle = null;
    target.tvFormInfo = null;
    target.ivMainCollectin = null;
    target.rlMyCollectin = null;
    target.ivMainReceiving = null;
    target.rlMyReceiving = null;
    target.ivMainRegister = null;
    target.rlRegister = null;
    target.llFromInquiry = null;
    target.llFromOrder = null;
    target.ivMainBaobiao = null;
    target.tvBaobiaoNum = null;
    target.rlServiceForm = null;
    target.tvReceivingNum = null;
    target.ivMainMyReturn = null;
    target.tvMyReturnNum = null;
    target.rlMyReturn = null;
    target.tvCancelAmount = null;
    target.tvRejectAmount = null;
    target.tvReturnAmount = null;

    // Listeners are removed only after the fragment fields are nulled, which is why the saved View
    // copies exist. Each anonymous listener captures the fragment, so leaving one attached keeps
    // the fragment reachable from the view. Each saved reference is then nulled so this binding
    // object releases the views as well.
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    rlInquiryView.setOnClickListener(null);
    rlInquiryView = null;
    rlDingdanView.setOnClickListener(null);
    rlDingdanView = null;
    rlTuihuodanView.setOnClickListener(null);
    rlTuihuodanView = null;
    rlJushouView.setOnClickListener(null);
    rlJushouView = null;
    rlGuazhangView.setOnClickListener(null);
    rlGuazhangView = null;
    rlMyQixiuzhanView.setOnClickListener(null);
    rlMyQixiuzhanView = null;
    ivMainMingluView.setOnClickListener(null);
    ivMainMingluView = null;
    tvFormInfoView.setOnClickListener(null);
    tvFormInfoView = null;
    rlMyCollectinView.setOnClickListener(null);
    rlMyCollectinView = null;
    rlMyReceivingView.setOnClickListener(null);
    rlMyReceivingView = null;
    rlRegisterView.setOnClickListener(null);
    rlRegisterView = null;
    llFromInquiryView.setOnClickListener(null);
    llFromInquiryView = null;
    llFromOrderView.setOnClickListener(null);
    llFromOrderView = null;
    rlServiceFormView.setOnClickListener(null);
    rlServiceFormView = null;
    // This is the last of the 17 detachments. After it, neither the fragment nor this binding
    // refers to any bound view.
    rlMyReturnView.setOnClickListener(null);
    rlMyReturnView = null;
  }
}
