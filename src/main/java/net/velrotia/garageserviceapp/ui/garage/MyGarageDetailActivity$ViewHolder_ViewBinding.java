/*
 * Binds the header views of MyGarageDetailActivity.ViewHolder from a given root view and clears
 * them again. The constructor resolves each id under the source, casts the view to the field's
 * type and assigns it on the holder. unbind nulls the same fields and can run only once. No click
 * listeners are attached here, so unbind has no listeners to remove, and the activity wires its
 * own handlers after binding.
 */
package net.velrotia.garageserviceapp.ui.garage;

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

public class MyGarageDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned; null after unbind, which marks the binding as cleared.
   */
  private MyGarageDetailActivity.ViewHolder target;

  @UiThread
  public MyGarageDetailActivity$ViewHolder_ViewBinding(MyGarageDetailActivity.ViewHolder target,
      View source) {
    // The target is stored before the lookups, but a missing id still throws from inside the
    // constructor, and nothing is then bound.
    this.target = target;

    // The source is the inflated header passed to the holder's constructor, so every id below must
    // exist in that header layout, or the required lookup throws.
    target.llFarenShow = Utils.findRequiredViewAsType(source, R.id.ll_faren_show, "field 'llFarenShow'", LinearLayout.class);
    target.tvGarageLegal = Utils.findRequiredViewAsType(source, R.id.tv_garage_legal, "field 'tvGarageLegal'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvGarageCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_garage_create_date, "field 'tvGarageCreateDate'", TextView.class);
    target.tvGarageArea = Utils.findRequiredViewAsType(source, R.id.tv_garage_area, "field 'tvGarageArea'", TextView.class);
    target.tvGarageAddress = Utils.findRequiredViewAsType(source, R.id.tv_garage_address, "field 'tvGarageAddress'", TextView.class);
    target.tvBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_balance_show, "field 'tvBalanceShow'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvXcoin = Utils.findRequiredViewAsType(source, R.id.tv_xcoin, "field 'tvXcoin'", TextView.class);
    target.tvInquiryNum = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_num, "field 'tvInquiryNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvAcBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_ac_balance_show, "field 'tvAcBalanceShow'", TextView.class);
    target.tvAcBalance = Utils.findRequiredViewAsType(source, R.id.tv_ac_balance, "field 'tvAcBalance'", TextView.class);
    target.tvSurplusAcBalance = Utils.findRequiredViewAsType(source, R.id.tv_surplus_ac_balance, "field 'tvSurplusAcBalance'", TextView.class);
    target.tvHangUpMsg = Utils.findRequiredViewAsType(source, R.id.tv_hang_up_msg, "field 'tvHangUpMsg'", TextView.class);
    target.tvStationUser = Utils.findRequiredViewAsType(source, R.id.tv_station_user, "field 'tvStationUser'", TextView.class);
    target.rlStationUser = Utils.findRequiredViewAsType(source, R.id.rl_station_user, "field 'rlStationUser'", RelativeLayout.class);
    target.llStationUser = Utils.findRequiredViewAsType(source, R.id.ll_station_user, "field 'llStationUser'", LinearLayout.class);
    target.ivEditStation = Utils.findRequiredViewAsType(source, R.id.iv_edit_station, "field 'ivEditStation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGarageDetailActivity.ViewHolder target = this.target;
    // Throws if unbind has already run, because the stored target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so a repeated call is rejected by the check
    // above.
    this.target = null;

    target.llFarenShow = null;
    target.tvGarageLegal = null;
    target.ivCall = null;
    target.tvGarageCreateDate = null;
    target.tvGarageArea = null;
    target.tvGarageAddress = null;
    target.tvBalanceShow = null;
    target.tvBalance = null;
    target.tvXcoin = null;
    target.tvInquiryNum = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.tvAcBalanceShow = null;
    target.tvAcBalance = null;
    target.tvSurplusAcBalance = null;
    target.tvHangUpMsg = null;
    target.tvStationUser = null;
    target.rlStationUser = null;
    target.llStationUser = null;
    target.ivEditStation = null;
  }
}
