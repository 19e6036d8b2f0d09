/*
 * Binds the sixteen views of one reject-order list row to the fields of an
 * OrderRejectListAdapter.MyViewHolder and nulls them on unbind. Only the two-argument form exists,
 * since a view holder has no window of its own. The caller passes the row's inflated root, and
 * this is reached through ButterKnife.bind(this, view) in MyViewHolder's constructor. Every lookup
 * is required, so item_order_reject_list must hold each id with the listed class, or binding
 * throws when the row is created.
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

public class OrderRejectListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderRejectListAdapter.MyViewHolder target;

  /**
   * source is the row root from onCreateViewHolder; all lookups search only inside that row, so
   * equal ids in other rows do not clash.
   */
  @UiThread
  public OrderRejectListAdapter$MyViewHolder_ViewBinding(OrderRejectListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    // Here llGarageInfo is a LinearLayout, while the detail screen binds the same id as a
    // RelativeLayout; each cast is checked only against the layout being searched.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
    // viewLine is kept as a plain View, so no type check applies to it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", RelativeLayout.class);
    // rlRootView is the view the adapter attaches the row click listener to, so it must be a
    // RelativeLayout in the row layout.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.tvOrderLogic = Utils.findRequiredViewAsType(source, R.id.tv_order_logic, "field 'tvOrderLogic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRejectListAdapter.MyViewHolder target = this.target;
    // Throws if unbind already ran for this holder's binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen fields in the order they were assigned.
    target.ivStatus = null;
    target.tvGarageName = null;
    target.tvGarageUserName = null;
    target.llGarageInfo = null;
    target.tvOrderSn = null;
    target.tvOrderDate = null;
    target.llOrderInfo = null;
    target.tvVehicleName = null;
    target.llVehicleInfo = null;
    target.viewLine = null;
    target.tvPaytype = null;
    target.tvOrderNum = null;
    target.tvPayPrice = null;
    target.llPayInfo = null;
    target.rlRootView = null;
    target.tvOrderLogic = null;
  }
}
