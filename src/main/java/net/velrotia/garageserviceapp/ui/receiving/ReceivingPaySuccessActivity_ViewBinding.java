/*
 * Binds the views of ReceivingPaySuccessActivity's layout to its fields and sends clicks on the
 * finish view to the activity's onViewClicked. The one-argument constructor searches the activity
 * window's decor view, and the two-argument constructor searches any given root view. unbind
 * clears every bound field and the click listener. It works only once, because the second call
 * finds target already null and throws IllegalStateException.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ReceivingPaySuccessActivity_ViewBinding implements Unbinder {
  private ReceivingPaySuccessActivity target;

  /**
   * Kept apart from target.tvFinish so unbind can still detach the click listener after it has
   * cleared the activity's fields.
   */
  private View finishView;

  @UiThread
  public ReceivingPaySuccessActivity_ViewBinding(ReceivingPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingPaySuccessActivity_ViewBinding(final ReceivingPaySuccessActivity target,
      View source) {
    this.target = target;

    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    target.tvSuccessShow = Utils.findRequiredViewAsType(source, R.id.tv_success_show, "field 'tvSuccessShow'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPaySn = Utils.findRequiredViewAsType(source, R.id.tv_pay_sn, "field 'tvPaySn'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    // Fetched as a plain View first because the same view serves both the tvFinish field and the
    // click listener set below.
    View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    finishView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.ivPayType = null;
    target.tvSuccessShow = null;
    target.tvPrice = null;
    target.tvPaySn = null;
    target.tvPayDesc = null;
    target.tvPayDate = null;
    target.tvFinish = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
