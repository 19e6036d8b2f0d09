/*
 * Connects the views of one history row to the row holder's fields by id when a holder is created,
 * and nulls those fields again on unbind.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class HangupDrawDepositHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HangupDrawDepositHistoryAdapter.ViewHolder target;

  /**
   * source is the inflated row, so ids are resolved only inside that row; a missing id or a view
   * of another type fails at once.
   */
  @UiThread
  public HangupDrawDepositHistoryAdapter$ViewHolder_ViewBinding(HangupDrawDepositHistoryAdapter.ViewHolder target,
                                                                View source) {
    this.target = target;

    target.tvDepositDate = Utils.findRequiredViewAsType(source, R.id.tv_deposit_date, "field 'tvDepositDate'", TextView.class);
    target.tvDepositPrice = Utils.findRequiredViewAsType(source, R.id.tv_deposit_price, "field 'tvDepositPrice'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvDepositDateCheck = Utils.findRequiredViewAsType(source, R.id.tv_deposit_date_check, "field 'tvDepositDateCheck'", TextView.class);
    target.tvDepositReson = Utils.findRequiredViewAsType(source, R.id.tv_deposit_reson, "field 'tvDepositReson'", TextView.class);
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  /**
   * A second call throws, because target is already null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    HangupDrawDepositHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepositDate = null;
    target.tvDepositPrice = null;
    target.ivStatus = null;
    target.tvDepositDateCheck = null;
    target.tvDepositReson = null;
    target.tvBankInfo = null;
    target.llRootView = null;
  }
}
