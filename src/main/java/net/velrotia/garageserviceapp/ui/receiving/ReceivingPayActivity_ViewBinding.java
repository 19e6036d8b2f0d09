/*
 * Connects a ReceivingPayActivity to the views in its window and later detaches it. Each required
 * view is found by id and stored in the activity's field. Three of them, the total price text and
 * the two submit buttons, also get a debouncing listener that forwards clicks to the activity's
 * onViewClicked(View). Those three views are also remembered here so unbind can remove their
 * listeners after the activity's fields have been nulled.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.NoScrollListView;

/**
 * The activity reference serves as the bound flag; unbind throws if it has already been cleared.
 */
public class ReceivingPayActivity_ViewBinding implements Unbinder {
  private ReceivingPayActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners once the
   * activity fields are null.
   */
  private View tvTotalPriceView;
  private View tvSubmitView;
  private View tvSubmitScanView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  @UiThread
  public ReceivingPayActivity_ViewBinding(ReceivingPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has the wrong
   * type.
   */
  @UiThread
  public ReceivingPayActivity_ViewBinding(final ReceivingPayActivity target, View source) {
    this.target = target;

    View view;
    // The status bar placeholder is kept as a plain View, so its widget type is not checked.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.llItemLayoutShow = Utils.findRequiredViewAsType(source, R.id.ll_item_layout_show, "field 'llItemLayoutShow'", LinearLayout.class);
    // The total price text is clickable as well as displayed, and its clicks go to the same
    // handler as the submit buttons.
    view = Utils.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice' and method 'onViewClicked'");
    target.tvTotalPrice = Utils.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    tvTotalPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.lvPayByCode = Utils.findRequiredViewAsType(source, R.id.lv_pay_by_code, "field 'lvPayByCode'", NoScrollListView.class);
    target.lvPayByType = Utils.findRequiredViewAsType(source, R.id.lv_pay_by_type, "field 'lvPayByType'", NoScrollListView.class);
    // Both submit views share onViewClicked, which has to use the passed view to decide between
    // plain submit and scan submit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_scan, "field 'tvSubmitScan' and method 'onViewClicked'");
    target.tvSubmitScan = Utils.castView(view, R.id.tv_submit_scan, "field 'tvSubmitScan'", TextView.class);
    tvSubmitScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingPayActivity target = this.target;
    // Guards against a second unbind; the activity fields would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvDaojishi = null;
    target.llItemLayoutShow = null;
    target.tvTotalPrice = null;
    target.tablayout = null;
    target.lvPayByCode = null;
    target.lvPayByType = null;
    target.tvSubmit = null;
    target.tvSubmitScan = null;

    // Listeners are removed only after the activity fields are nulled, which works because the
    // views are still held here.
    tvTotalPriceView.setOnClickListener(null);
    tvTotalPriceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSubmitScanView.setOnClickListener(null);
    tvSubmitScanView = null;
  }
}
