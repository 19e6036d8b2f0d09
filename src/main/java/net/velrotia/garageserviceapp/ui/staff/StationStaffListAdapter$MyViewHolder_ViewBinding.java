/*
 * Finds the four row views that StationStaffListAdapter.MyViewHolder marks with @BindView inside
 * one row's view and assigns them to its fields, and unbind clears them. Each lookup passes the
 * field name for its error text and the expected widget class for its type check.
 */
package net.velrotia.garageserviceapp.ui.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class StationStaffListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StationStaffListAdapter.MyViewHolder target;

  @UiThread
  public StationStaffListAdapter$MyViewHolder_ViewBinding(StationStaffListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Source is the inflated item_station_staff_list row, so each id must exist in that layout.
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffPhone = Utils.findRequiredViewAsType(source, R.id.tv_staff_phone, "field 'tvStaffPhone'", TextView.class);
    target.tvStaffStatus = Utils.findRequiredViewAsType(source, R.id.tv_staff_status, "field 'tvStaffStatus'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationStaffListAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStaffName = null;
    target.tvStaffPhone = null;
    target.tvStaffStatus = null;
    target.rlRootView = null;
  }
}
