/*
 * Fills the row holder's five views by id from the item view and clears them again. The lookups
 * fail when an id is missing or a view has another type. unbind sets each field to null, and a
 * second call throws because the target is already cleared.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class WithdrawCashResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WithdrawCashResultAdapter.MyViewHolder target;

  @UiThread
  public WithdrawCashResultAdapter$MyViewHolder_ViewBinding(WithdrawCashResultAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The source is the inflated row view passed in by the holder's constructor.
    target.weidaozhangName = Utils.findRequiredViewAsType(source, R.id.weidaozhang_name, "field 'weidaozhangName'", TextView.class);
    target.weidaozhangMoneny = Utils.findRequiredViewAsType(source, R.id.weidaozhang_moneny, "field 'weidaozhangMoneny'", TextView.class);
    target.weidaozhangDateDesc = Utils.findRequiredViewAsType(source, R.id.weidaozhang_date_desc, "field 'weidaozhangDateDesc'", TextView.class);
    target.weidaozhangDate = Utils.findRequiredViewAsType(source, R.id.weidaozhang_date, "field 'weidaozhangDate'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashResultAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weidaozhangName = null;
    target.weidaozhangMoneny = null;
    target.weidaozhangDateDesc = null;
    target.weidaozhangDate = null;
    target.llRootView = null;
  }
}
