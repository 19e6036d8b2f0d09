/*
 * Fills the view fields of an OrderNormalListAdapter.MyViewHolder from one inflated list item, and
 * nulls them again on unbind(). Only the two-argument constructor exists, because a holder has no
 * window to search. The caller passes the item's root view as source, and every id is looked up
 * beneath that root. Each lookup is required, so an item layout missing an id or using another
 * view class throws when the holder is created.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class OrderNormalListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind() so a second call can be detected.
   */
  private OrderNormalListAdapter.MyViewHolder target;

  /**
   * source must be the item view inflated for this holder. Searching a different view would bind
   * views from another row or fail.
   */
  @UiThread
  public OrderNormalListAdapter$MyViewHolder_ViewBinding(OrderNormalListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    // llGarageInfo is expected to be a LinearLayout here, while the other two containers below are
    // cast to RelativeLayout; the item layout must match each cast.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
    // viewLine is looked up without a cast, so any view type is accepted for this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", RelativeLayout.class);
    // rlRootView is the view the adapter attaches its row click listener to, so this lookup must
    // succeed for rows to respond to clicks.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNormalListAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind(), because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, releasing the holder's references
    // to the row's views.
    target.ivStatus = null;
    target.tvGarageName = null;
    target.tvGarageUserName = null;
    target.llGarageInfo = null;
    target.tvOrderSn = null;
    target.tvOrderDate = null;
    target.llOrderInfo = null;
    target.tvSupplierName = null;
    target.tvVehicleName = null;
    target.llVehicleInfo = null;
    target.viewLine = null;
    target.tvPaytype = null;
    target.tvOrderNum = null;
    target.tvPayPrice = null;
    target.llPayInfo = null;
    target.rlRootView = null;
  }
}
