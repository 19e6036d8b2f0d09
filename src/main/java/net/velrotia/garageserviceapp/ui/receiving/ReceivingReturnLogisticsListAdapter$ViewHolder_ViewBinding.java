/*
 * Binds the single text view of a logistics list row into its ViewHolder. unbind clears it and
 * throws if called twice.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ReceivingReturnLogisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivingReturnLogisticsListAdapter.ViewHolder target;

  @UiThread
  public ReceivingReturnLogisticsListAdapter$ViewHolder_ViewBinding(
      ReceivingReturnLogisticsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view there is not a TextView.
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingReturnLogisticsListAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind fail with an exception rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsName = null;
  }
}
