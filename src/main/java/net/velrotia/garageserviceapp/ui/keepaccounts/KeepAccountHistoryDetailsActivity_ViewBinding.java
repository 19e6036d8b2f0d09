/*
 * Looks up each view the history details screen needs by id, stores it in the activity's fields,
 * and wires five of them (btnText, ivLiaotian and the three month rows) to the activity's single
 * onViewClicked handler. Construction has to happen after the activity's layout is set, because
 * every lookup is required and fails when its id is absent. unbind reverses the work: it clears
 * the activity's view fields, then detaches the listeners and drops the references kept for that
 * purpose.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class KeepAccountHistoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected and rejected.
   */
  private KeepAccountHistoryDetailsActivity target;

  /**
   * Each of these five fields holds a view that was given a click listener. It is kept only so
   * unbind can remove that listener; no other views are stored here.
   */
  private View viewBtnText;

  private View viewIvLiaotian;

  private View viewRllUpMonth;

  private View viewRllCurrentMonth;

  private View viewRllNextMonth;

  /**
   * Binds against the window's decor view, so lookups search the whole activity hierarchy. Calling
   * it before setContentView leaves the ids unfound, and the required lookups then throw.
   */
  @UiThread
  public KeepAccountHistoryDetailsActivity_ViewBinding(KeepAccountHistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any ancestor of the bound views. Each findRequired call throws an
   * IllegalStateException naming the field when the id is missing. castView and
   * findRequiredViewAsType also throw when the view has the wrong class, so a layout change fails
   * here at bind time rather than as a later NullPointerException.
   */
  @UiThread
  public KeepAccountHistoryDetailsActivity_ViewBinding(final KeepAccountHistoryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    // Clickable views are first found as a plain View so that the same reference can be cast into
    // the activity field, remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    viewBtnText = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself. The
    // single handler tells the five views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_liaotian, "field 'ivLiaotian' and method 'onViewClicked'");
    target.ivLiaotian = Utils.castView(view, R.id.iv_liaotian, "field 'ivLiaotian'", ImageView.class);
    viewIvLiaotian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvUpMonth = Utils.findRequiredViewAsType(source, R.id.tv_up_month, "field 'tvUpMonth'", TextView.class);
    target.ivUpMonthTip = Utils.findRequiredViewAsType(source, R.id.iv_up_month_tip, "field 'ivUpMonthTip'", ImageView.class);
    // viewUpMonth, like its current-month and next-month siblings, is bound as a plain View
    // without a type check, so any view class at that id is accepted.
    target.viewUpMonth = Utils.findRequiredView(source, R.id.view_up_month, "field 'viewUpMonth'");
    view = Utils.findRequiredView(source, R.id.rll_up_month, "field 'rllUpMonth' and method 'onViewClicked'");
    target.rllUpMonth = Utils.castView(view, R.id.rll_up_month, "field 'rllUpMonth'", RelativeLayout.class);
    viewRllUpMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
    target.ivCurrentMonthTip = Utils.findRequiredViewAsType(source, R.id.iv_current_month_tip, "field 'ivCurrentMonthTip'", ImageView.class);
    target.viewCurrentMonth = Utils.findRequiredView(source, R.id.view_current_month, "field 'viewCurrentMonth'");
    view = Utils.findRequiredView(source, R.id.rll_current_month, "field 'rllCurrentMonth' and method 'onViewClicked'");
    target.rllCurrentMonth = Utils.castView(view, R.id.rll_current_month, "field 'rllCurrentMonth'", RelativeLayout.class);
    viewRllCurrentMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'tvNextMonth'", TextView.class);
    target.ivNextMonthTip = Utils.findRequiredViewAsType(source, R.id.iv_next_month_tip, "field 'ivNextMonthTip'", ImageView.class);
    target.viewNextMonth = Utils.findRequiredView(source, R.id.view_next_month, "field 'viewNextMonth'");
    view = Utils.findRequiredView(source, R.id.rll_next_month, "field 'rllNextMonth' and method 'onViewClicked'");
    target.rllNextMonth = Utils.castView(view, R.id.rll_next_month, "field 'rllNextMonth'", RelativeLayout.class);
    viewRllNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyMonth = Utils.findRequiredViewAsType(source, R.id.lly_month, "field 'llyMonth'", LinearLayout.class);
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountHistoryDetailsActivity target = this.target;
    // Reading target into a local and nulling the field before anything else makes a repeated
    // unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object may
    // still be alive. Code that touches these fields after unbind gets null.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivLiaotian = null;
    target.tvLinkMan = null;
    target.tvLocation = null;
    target.tvUpMonth = null;
    target.ivUpMonthTip = null;
    target.viewUpMonth = null;
    target.rllUpMonth = null;
    target.tvCurrentMonth = null;
    target.ivCurrentMonthTip = null;
    target.viewCurrentMonth = null;
    target.rllCurrentMonth = null;
    target.tvNextMonth = null;
    target.ivNextMonthTip = null;
    target.viewNextMonth = null;
    target.rllNextMonth = null;
    target.llyMonth = null;
    target.xrecycleview = null;

    // Each listener captured target, so leaving it attached would keep the activity reachable from
    // the view. Removing it and dropping the stored view breaks that link.
    viewBtnText.setOnClickListener(null);
    viewBtnText = null;
    viewIvLiaotian.setOnClickListener(null);
    viewIvLiaotian = null;
    viewRllUpMonth.setOnClickListener(null);
    viewRllUpMonth = null;
    viewRllCurrentMonth.setOnClickListener(null);
    viewRllCurrentMonth = null;
    viewRllNextMonth.setOnClickListener(null);
    viewRllNextMonth = null;
  }
}
