/*
 * Copies the six views of one bank-card row into a MyBankCardListAdapter.ViewHolder and later
 * clears them. The constructor looks each view up by id under the given row root and stores it in
 * the matching holder field. unbind nulls those fields again and may run only once, because the
 * target reference is dropped on the first call.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBankCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBankCardListAdapter.ViewHolder target;

  @UiThread
  public MyBankCardListAdapter$ViewHolder_ViewBinding(MyBankCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type. The
    // quoted field name is used in that error message.
    target.ivIconBank = Utils.findRequiredViewAsType(source, R.id.iv_icon_bank, "field 'ivIconBank'", ImageView.class);
    target.tvUnBind = Utils.findRequiredViewAsType(source, R.id.tv_un_bind, "field 'tvUnBind'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardListAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconBank = null;
    target.tvUnBind = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankCard = null;
    target.llRootView = null;
  }
}
