/*
 * Binds the four TextViews and the expand-arrow ImageView of ChargeupDetailAdapter.ViewHolderGroup
 * to views under a group row's root, and clears them again. Each lookup throws with the field name
 * if the id is missing or the view has another class. unbind nulls the fields once and throws if
 * it is called again.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ChargeupDetailAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private ChargeupDetailAdapter.ViewHolderGroup target;

  @UiThread
  public ChargeupDetailAdapter$ViewHolderGroup_ViewBinding(ChargeupDetailAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvChargeupPrice = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_price, "field 'tvChargeupPrice'", TextView.class);
    target.tvChargeupStatus = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_status, "field 'tvChargeupStatus'", TextView.class);
    // ivArrow is checked against ImageView, so the layout must use that class or a subclass for
    // iv_arrow.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeupDetailAdapter.ViewHolderGroup target = this.target;
    // Guards against unbinding twice, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGarageName = null;
    target.tvOrderNum = null;
    target.tvChargeupPrice = null;
    target.tvChargeupStatus = null;
    target.ivArrow = null;
  }
}
