/*
 * Fills an OrderReturnListAdapter.MyViewHolder with the sixteen views of one return-list row,
 * looked up under that row's root view, and nulls them again on unbind. Only the two-argument
 * constructor exists, because a holder has no window to search. MyViewHolder's constructor reaches
 * this class through ButterKnife.bind(this, view), with the inflated item view as source.
 * ButterKnife finds this class by the holder's binary class name with _ViewBinding appended, so
 * renaming or moving MyViewHolder breaks the lookup. onBindViewHolder reads these fields for every
 * row, so each id must exist in item_order_return_list, or creating a holder throws
 * IllegalStateException.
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

/**
 * Each instance belongs to exactly one holder, so every recycled row keeps the views bound when it
 * was first created.
 */
public class OrderReturnListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderReturnListAdapter.MyViewHolder target;

  @UiThread
  public OrderReturnListAdapter$MyViewHolder_ViewBinding(OrderReturnListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    // In this row ll_garage_info is a LinearLayout, while the detail screen casts the same id to
    // RelativeLayout. Each layout file decides the type, so each binding is checked only against
    // its own layout.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
    // A plain View, so this id needs no cast and no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", RelativeLayout.class);
    // rlRootView is the view the adapter attaches the row's click listener to, so the tap area is
    // whatever this layout covers.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.tvOrderLogic = Utils.findRequiredViewAsType(source, R.id.tv_order_logic, "field 'tvOrderLogic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields means a discarded holder no longer keeps its row views
    // reachable.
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
