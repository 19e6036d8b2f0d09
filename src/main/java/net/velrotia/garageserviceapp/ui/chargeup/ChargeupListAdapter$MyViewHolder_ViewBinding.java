/*
 * Binds the thirteen view fields of ChargeupListAdapter.MyViewHolder from one list item's root,
 * and clears them again. Every typed lookup checks the view's class, so the layout's element types
 * must match the field types. The ll_-prefixed ids are not all LinearLayouts: ll_order_info and
 * ll_chargeup_info are looked up as RelativeLayout, while ll_vehicle_info and ll_pay_info are
 * LinearLayout. unbind nulls the same fields once and throws on a second call.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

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

public class ChargeupListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChargeupListAdapter.MyViewHolder target;

  @UiThread
  public ChargeupListAdapter$MyViewHolder_ViewBinding(ChargeupListAdapter.MyViewHolder target,
      View source) {
    // Kept only so unbind can reach the holder and detect a repeated unbind.
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // Checked as RelativeLayout despite the ll_ prefix. Changing the layout element to a
    // LinearLayout would make this lookup throw.
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", RelativeLayout.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
    target.tvChageupAmount = Utils.findRequiredViewAsType(source, R.id.tv_chageup_amount, "field 'tvChageupAmount'", TextView.class);
    target.tvRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_repay_amount, "field 'tvRepayAmount'", TextView.class);
    target.llChargeupInfo = Utils.findRequiredViewAsType(source, R.id.ll_chargeup_info, "field 'llChargeupInfo'", RelativeLayout.class);
    // viewLine is a plain View, so only the existence of the id is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvChargeupDate = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_date, "field 'tvChargeupDate'", TextView.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    // rlRootView is the view on which ChargeupListAdapter sets the row click listener.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeupListAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the holder's fields fails until it is bound again.
    target.ivStatus = null;
    target.tvOrderSn = null;
    target.tvOrderDate = null;
    target.llOrderInfo = null;
    target.tvVehicleName = null;
    target.llVehicleInfo = null;
    target.tvChageupAmount = null;
    target.tvRepayAmount = null;
    target.llChargeupInfo = null;
    target.viewLine = null;
    target.tvChargeupDate = null;
    target.llPayInfo = null;
    target.rlRootView = null;
  }
}
