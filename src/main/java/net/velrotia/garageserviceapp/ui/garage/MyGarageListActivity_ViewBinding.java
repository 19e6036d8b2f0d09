/*
 * Looks up each of the list screen's bound views by id in a source view, casts it to the field's
 * type and stores it on the activity. It also attaches click listeners for the four ids that
 * onViewClicked handles. Each listener is a debouncing wrapper that forwards the clicked view to
 * the activity, whose switch decides the action. The four click views are kept here so unbind can
 * detach their listeners after nulling every field. A second unbind call throws.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyGarageListActivity_ViewBinding implements Unbinder {
  private MyGarageListActivity target;

  /**
   * Views that carry a forwarding listener, kept so unbind can remove it. The activity's own
   * fields are already nulled by then and cannot serve for this.
   */
  private View btnTextClickView;

  private View tvResetClickView;

  private View tvSubmitClickView;

  private View llFilterLayoutClickView;

  @UiThread
  public MyGarageListActivity_ViewBinding(MyGarageListActivity target) {
    // The window's decor view covers the whole content tree, so this form requires setContentView
    // to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGarageListActivity_ViewBinding(final MyGarageListActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for the four views that are both stored and given a click listener.
    View view;
    // A missing id makes the lookup throw with the quoted description, so a layout lacking one of
    // these views fails at bind time rather than later through a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    // Each click target is found once as a plain View and then cast for the field, so the stored
    // instance is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    btnTextClickView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // next frame, so a quick double tap on submit, for example, does not open two result screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The raw clicked view is forwarded, and onViewClicked tells the targets apart by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvShowSearch = Utils.findRequiredViewAsType(source, R.id.tv_show_search, "field 'tvShowSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rbChargeupAll = Utils.findRequiredViewAsType(source, R.id.rb_chargeup_all, "field 'rbChargeupAll'", RadioButton.class);
    target.rbChargeupYes = Utils.findRequiredViewAsType(source, R.id.rb_chargeup_yes, "field 'rbChargeupYes'", RadioButton.class);
    target.rbChargeupNo = Utils.findRequiredViewAsType(source, R.id.rb_chargeup_no, "field 'rbChargeupNo'", RadioButton.class);
    target.etOrderNumMax = Utils.findRequiredViewAsType(source, R.id.et_order_num_max, "field 'etOrderNumMax'", EditText.class);
    target.tvOrderNumShow = Utils.findRequiredViewAsType(source, R.id.tv_order_num_show, "field 'tvOrderNumShow'", TextView.class);
    target.etOrderNumMin = Utils.findRequiredViewAsType(source, R.id.et_order_num_min, "field 'etOrderNumMin'", EditText.class);
    target.etPriceNumMax = Utils.findRequiredViewAsType(source, R.id.et_price_num_max, "field 'etPriceNumMax'", EditText.class);
    target.tvPriceNumShow = Utils.findRequiredViewAsType(source, R.id.tv_price_num_show, "field 'tvPriceNumShow'", TextView.class);
    target.etPriceNumMin = Utils.findRequiredViewAsType(source, R.id.et_price_num_min, "field 'etPriceNumMin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a listener here; the activity sets its click behaviour in initUI.
    target.llFilterShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_show_layout, "field 'llFilterShowLayout'", LinearLayout.class);
    // The panel's own container is a click target, so a tap on it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_filter_layout, "field 'llFilterLayout' and method 'onViewClicked'");
    target.llFilterLayout = Utils.castView(view, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
    llFilterLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rgChargeUp = Utils.findRequiredViewAsType(source, R.id.rg_charge_up, "field 'rgChargeUp'", RadioGroup.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGarageListActivity target = this.target;
    // Guards against a double unbind: target is set to null right after this check, so a second
    // call throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvShowSearch = null;
    target.etSearch = null;
    target.rbChargeupAll = null;
    target.rbChargeupYes = null;
    target.rbChargeupNo = null;
    target.etOrderNumMax = null;
    target.tvOrderNumShow = null;
    target.etOrderNumMin = null;
    target.etPriceNumMax = null;
    target.tvPriceNumShow = null;
    target.etPriceNumMin = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.llFilterShowLayout = null;
    target.llFilterLayout = null;
    target.rgChargeUp = null;
    target.tablayout = null;
    target.viewpager = null;

    // Each anonymous listener captures the activity through target, so leaving it attached would
    // keep the activity reachable from the view.
    btnTextClickView.setOnClickListener(null);
    btnTextClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    llFilterLayoutClickView.setOnClickListener(null);
    llFilterLayoutClickView = null;
  }
}
