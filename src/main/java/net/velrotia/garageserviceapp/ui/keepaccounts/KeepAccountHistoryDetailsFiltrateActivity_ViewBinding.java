/*
 * Binds the filter activity's views by id into its fields and routes clicks on the two date
 * fields, the reset and confirm buttons and the outer area to its onViewClicked method. The
 * one-argument constructor searches the window's decor view, so it can only run once the layout is
 * set. unbind clears the fields and then detaches each stored listener. It may be called once; a
 * second call throws.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class KeepAccountHistoryDetailsFiltrateActivity_ViewBinding implements Unbinder {
  private KeepAccountHistoryDetailsFiltrateActivity target;

  /**
   * These five references exist only so unbind can detach the listeners set in the constructor.
   */
  private View viewTvStartDate;

  private View viewTvEndDate;

  private View viewTvInit;

  private View viewTvConfirm;

  private View viewViewLift;

  @UiThread
  public KeepAccountHistoryDetailsFiltrateActivity_ViewBinding(
      KeepAccountHistoryDetailsFiltrateActivity target) {
    // Searching the decor view covers the whole window, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, throws IllegalStateException naming the field. A
   * renamed or retyped layout element therefore fails at bind time.
   */
  @UiThread
  public KeepAccountHistoryDetailsFiltrateActivity_ViewBinding(
      final KeepAccountHistoryDetailsFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // tvCurrentMonth and edSupplierName are bound without listeners, so taps on them never reach
    // onViewClicked.
    target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    viewTvStartDate = view;
    // The debouncing listener drops a repeat click that lands before it re-enables itself, which
    // limits duplicate date pickers from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_init, "field 'tvInit' and method 'onViewClicked'");
    target.tvInit = Utils.castView(view, R.id.tv_init, "field 'tvInit'", TextView.class);
    viewTvInit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLift is stored as a plain View with no cast, so any view type at that id works.
    view = Utils.findRequiredView(source, R.id.view_lift, "field 'viewLift' and method 'onViewClicked'");
    target.viewLift = view;
    viewViewLift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSupplierName = Utils.findRequiredViewAsType(source, R.id.ed_supplier_name, "field 'edSupplierName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountHistoryDetailsFiltrateActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields read as null afterwards, so activity code running after unbind must not touch
    // them.
    target.tvCurrentMonth = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvInit = null;
    target.tvConfirm = null;
    target.viewLift = null;
    target.edSupplierName = null;

    // Detaching the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewTvInit.setOnClickListener(null);
    viewTvInit = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewViewLift.setOnClickListener(null);
    viewViewLift = null;
  }
}
