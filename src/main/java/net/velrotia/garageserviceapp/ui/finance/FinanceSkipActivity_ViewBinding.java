/*
 * Connects FinanceSkipActivity's three bound views to their fields and routes clicks on each of
 * them to onViewClicked. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root. Each view is also kept in its own field so unbind can
 * remove its listener.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class FinanceSkipActivity_ViewBinding implements Unbinder {
  private FinanceSkipActivity target;

  private View viewIvTixian;

  private View viewIvTixianResult;

  private View viewActivityFinanceSkip;

  @UiThread
  public FinanceSkipActivity_ViewBinding(FinanceSkipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceSkipActivity_ViewBinding(final FinanceSkipActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_tixian, "field 'ivTixian' and method 'onViewClicked'");
    target.ivTixian = Utils.castView(view, R.id.iv_tixian, "field 'ivTixian'", ImageView.class);
    viewIvTixian = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession before
    // passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tixian_result, "field 'ivTixianResult' and method 'onViewClicked'");
    target.ivTixianResult = Utils.castView(view, R.id.iv_tixian_result, "field 'ivTixianResult'", ImageView.class);
    viewIvTixianResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_finance_skip, "field 'activityFinanceSkip' and method 'onViewClicked'");
    target.activityFinanceSkip = Utils.castView(view, R.id.activity_finance_skip, "field 'activityFinanceSkip'", RelativeLayout.class);
    viewActivityFinanceSkip = view;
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
    FinanceSkipActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTixian = null;
    target.ivTixianResult = null;
    target.activityFinanceSkip = null;

    // Removing the listeners drops their references to the activity; clearing the target's fields
    // alone would leave each view's listener holding it.
    viewIvTixian.setOnClickListener(null);
    viewIvTixian = null;
    viewIvTixianResult.setOnClickListener(null);
    viewIvTixianResult = null;
    viewActivityFinanceSkip.setOnClickListener(null);
    viewActivityFinanceSkip = null;
  }
}
