/*
 * Binds and releases the views of the logistics edit dialog's holder. The constructor looks up
 * each view in the inflated layout by id and stores it, type-checked, in the holder's fields.
 * unbind() nulls those fields and may be called only once.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class CollectinDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private CollectinDetailActivity.ViewHolder target;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type in source raises an
   * exception naming the field from its description string.
   */
  @UiThread
  public CollectinDetailActivity$ViewHolder_ViewBinding(CollectinDetailActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLogisticsDate = Utils.findRequiredViewAsType(source, R.id.tv_logistics_date, "field 'tvLogisticsDate'", TextView.class);
    target.rlLogisticsDateSelect = Utils.findRequiredViewAsType(source, R.id.rl_logistics_date_select, "field 'rlLogisticsDateSelect'", RelativeLayout.class);
    target.tvLogisticsShifts = Utils.findRequiredViewAsType(source, R.id.tv_logistics_shifts, "field 'tvLogisticsShifts'", TextView.class);
    target.rlLogisticsShiftsSelect = Utils.findRequiredViewAsType(source, R.id.rl_logistics_shifts_select, "field 'rlLogisticsShiftsSelect'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectinDetailActivity.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLogisticsDate = null;
    target.rlLogisticsDateSelect = null;
    target.tvLogisticsShifts = null;
    target.rlLogisticsShiftsSelect = null;
    target.tvCancel = null;
    target.tvConfire = null;
  }
}
