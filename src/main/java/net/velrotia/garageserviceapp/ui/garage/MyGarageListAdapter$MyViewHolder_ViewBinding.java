/*
 * Fills the twelve view fields of a list-row holder from its item view when the holder is
 * constructed, and clears them in unbind. No click listeners are attached here; the row click is
 * set in the adapter's onBindViewHolder. Unbind may run only once per binding, because target is
 * nulled on the first call.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyGarageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyGarageListAdapter.MyViewHolder target;

  @UiThread
  public MyGarageListAdapter$MyViewHolder_ViewBinding(MyGarageListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is scoped to this row's own view, so the same ids repeat across rows without
    // clashing. A missing id or a wrong type throws, and the message names the field.
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvGarageDate = Utils.findRequiredViewAsType(source, R.id.tv_garage_date, "field 'tvGarageDate'", TextView.class);
    // ll_garage_info is cast as a RelativeLayout to match the field type, so the row layout must
    // use that class for this id.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", RelativeLayout.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    target.tvGarageUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_phone, "field 'tvGarageUserPhone'", TextView.class);
    target.tvGarageAddress = Utils.findRequiredViewAsType(source, R.id.tv_garage_address, "field 'tvGarageAddress'", TextView.class);
    // viewLine is stored as a plain View, so any view class is accepted for this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvAcPrice = Utils.findRequiredViewAsType(source, R.id.tv_ac_price, "field 'tvAcPrice'", TextView.class);
    // rl_root_view is the view the adapter gives the row click listener, and it must be a
    // LinearLayout.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
    target.tvOrderStationName = Utils.findRequiredViewAsType(source, R.id.tv_order_station_name, "field 'tvOrderStationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGarageListAdapter.MyViewHolder target = this.target;
    // Target is nulled right after this check, so a second unbind throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGarageName = null;
    target.tvGarageDate = null;
    target.llGarageInfo = null;
    target.tvGarageUserName = null;
    target.tvGarageUserPhone = null;
    target.tvGarageAddress = null;
    target.viewLine = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.tvAcPrice = null;
    target.rlRootView = null;
    target.tvOrderStationName = null;
  }
}
