/*
 * Binds the eight TextView fields of ChargeupDetailAdapter.ViewHolderChild to views found under a
 * row's root, and clears them again. The constructor resolves each id with
 * Utils.findRequiredViewAsType, which throws with the quoted field name if the id is absent or the
 * view is not a TextView. unbind nulls the same fields and can be called only once per instance.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ChargeupDetailAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ChargeupDetailAdapter.ViewHolderChild target;

  @UiThread
  public ChargeupDetailAdapter$ViewHolderChild_ViewBinding(ChargeupDetailAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderAcPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_ac_price, "field 'tvOrderAcPrice'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeupDetailAdapter.ViewHolderChild target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the holder's fields without binding again fails with a
    // NullPointerException.
    target.tvSn = null;
    target.tvInvoiceType = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvMan = null;
    target.tvOrderPrice = null;
    target.tvOrderAcPrice = null;
    target.tv_order_number = null;
  }
}
