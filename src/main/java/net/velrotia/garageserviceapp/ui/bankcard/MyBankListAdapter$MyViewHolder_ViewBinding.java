/*
 * Finds the bank-list row's name text and root layout in the given view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. ButterKnife's required lookups
 * fail, naming the field, if either id is missing from the source view or has another view type.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBankListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyBankListAdapter.MyViewHolder target;

  @UiThread
  public MyBankListAdapter$MyViewHolder_ViewBinding(MyBankListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankListAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind finds null and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.rlRootView = null;
  }
}
