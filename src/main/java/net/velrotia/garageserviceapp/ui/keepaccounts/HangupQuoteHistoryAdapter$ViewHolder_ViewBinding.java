/*
 * Assigns the six view fields of a list-row holder from its item view and nulls them again on
 * unbind. Construction throws when a required id is missing from the row layout or has another
 * view type, so every row layout must contain all six views with the expected types.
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

public class HangupQuoteHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a non-null value means the holder's fields are still bound.
   */
  private HangupQuoteHistoryAdapter.ViewHolder target;

  @UiThread
  public HangupQuoteHistoryAdapter$ViewHolder_ViewBinding(HangupQuoteHistoryAdapter.ViewHolder target,
      View source) {
    // source is the row's own item view, so each id is looked up only within that row.
    this.target = target;

    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvBeforePrice = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tvBeforePrice'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangupQuoteHistoryAdapter.ViewHolder target = this.target;
    // Stops the same holder from being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGarageName = null;
    target.tvApplyDate = null;
    target.tvBeforePrice = null;
    target.tvNowPrice = null;
    target.ivStatus = null;
    target.llRootView = null;
  }
}
