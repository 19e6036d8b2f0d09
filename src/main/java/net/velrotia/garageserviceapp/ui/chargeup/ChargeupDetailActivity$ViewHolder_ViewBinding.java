/*
 * Fills each of the thirteen view fields of ChargeupDetailActivity.ViewHolder from a view tree,
 * and clears them again in unbind. The ViewHolder constructor reaches this class through
 * ButterKnife.bind(this, view). Here source is the inflated list header, not an activity window,
 * which is why there is no one-argument constructor that looks up a decor view. Every lookup is
 * required, so the header layout must contain all thirteen ids with matching widget types.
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

public class ChargeupDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its nullness is how a repeated unbind is detected.
   */
  private ChargeupDetailActivity.ViewHolder target;

  @UiThread
  public ChargeupDetailActivity$ViewHolder_ViewBinding(ChargeupDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted text names the field in that error message.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvChargeupSn = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_sn, "field 'tvChargeupSn'", TextView.class);
    target.tvChargeupDate = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_date, "field 'tvChargeupDate'", TextView.class);
    target.tvChargeupCycle = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_cycle, "field 'tvChargeupCycle'", TextView.class);
    target.tvChargeupLastDay = Utils.findRequiredViewAsType(source, R.id.tv_chargeup_last_day, "field 'tvChargeupLastDay'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvChatMan = Utils.findRequiredViewAsType(source, R.id.tv_chat_man, "field 'tvChatMan'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    target.tvCanReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_can_return_price, "field 'tvCanReturnPrice'", TextView.class);
    // Bound like the others, so these ids must exist in the header layout even though this binding
    // sets no content on them.
    target.tvSelectReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_return_price, "field 'tvSelectReturnPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOverDuePrice = Utils.findRequiredViewAsType(source, R.id.tv_over_due_price, "field 'tvOverDuePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeupDetailActivity.ViewHolder target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the header's views once bindings are
    // released.
    target.ivStatus = null;
    target.tvChargeupSn = null;
    target.tvChargeupDate = null;
    target.tvChargeupCycle = null;
    target.tvChargeupLastDay = null;
    target.tvInvoiceType = null;
    target.tvChatMan = null;
    target.tvTotalPrice = null;
    target.tvReturnPrice = null;
    target.tvCanReturnPrice = null;
    target.tvSelectReturnPrice = null;
    target.tvNum = null;
    target.tvOverDuePrice = null;
  }
}
