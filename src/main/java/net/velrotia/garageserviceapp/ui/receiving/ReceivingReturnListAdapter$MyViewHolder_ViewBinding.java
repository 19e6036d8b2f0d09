/*
 * Finds the fourteen views of one return-list row inside the given row view, stores them in the
 * fields of ReceivingReturnListAdapter.MyViewHolder, and clears them on unbind. Unlike the
 * activity binding, it has no one-argument form, so the caller must pass the inflated row as
 * source. The target field is nulled on unbind, so a second call throws.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.ChildNoneClickLayout;

public class ReceivingReturnListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind.
   */
  private ReceivingReturnListAdapter.MyViewHolder target;

  @UiThread
  public ReceivingReturnListAdapter$MyViewHolder_ViewBinding(
      ReceivingReturnListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the row or the view is not of the given class.
    // For example, checkLayout must be a ChildNoneClickLayout and rlRootView a LinearLayout,
    // matching the holder's field types.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.checkLayout, "field 'checkLayout'", ChildNoneClickLayout.class);
    target.tvReturnOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_return_order_sn, "field 'tvReturnOrderSn'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tvInDate'", TextView.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartNum = Utils.findRequiredViewAsType(source, R.id.tv_part_num, "field 'tvPartNum'", TextView.class);
    target.tvPartOem = Utils.findRequiredViewAsType(source, R.id.tv_part_oem, "field 'tvPartOem'", TextView.class);
    target.tvPartStatus = Utils.findRequiredViewAsType(source, R.id.tv_part_status, "field 'tvPartStatus'", TextView.class);
    target.tvOrderPartBrand = Utils.findRequiredViewAsType(source, R.id.tv_order_part_brand, "field 'tvOrderPartBrand'", TextView.class);
    target.tvOrderReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_return_status, "field 'tvOrderReturnStatus'", TextView.class);
    target.tvOrderLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics, "field 'tvOrderLogistics'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingReturnListAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise pass unnoticed over fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor set, one for one.
    target.cbSelect = null;
    target.checkLayout = null;
    target.tvReturnOrderSn = null;
    target.tvInDate = null;
    target.tvGarageName = null;
    target.tvSupplierName = null;
    target.tvPartName = null;
    target.tvPartNum = null;
    target.tvPartOem = null;
    target.tvPartStatus = null;
    target.tvOrderPartBrand = null;
    target.tvOrderReturnStatus = null;
    target.tvOrderLogistics = null;
    target.rlRootView = null;
  }
}
