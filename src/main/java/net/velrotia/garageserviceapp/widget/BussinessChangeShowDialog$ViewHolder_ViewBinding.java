/*
 * Fills the six TextView fields of BussinessChangeShowDialog.ViewHolder by id from a view tree and
 * clears them again on unbind. unbind may run only once per binding.
 */
package net.velrotia.garageserviceapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class BussinessChangeShowDialog$ViewHolder_ViewBinding implements Unbinder {
  private BussinessChangeShowDialog.ViewHolder target;

  @UiThread
  public BussinessChangeShowDialog$ViewHolder_ViewBinding(BussinessChangeShowDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is missing or the view found is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGotoKuaizhun = Utils.findRequiredViewAsType(source, R.id.tv_goto_kuaizhun, "field 'tvGotoKuaizhun'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGotoWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_goto_withdrawal, "field 'tvGotoWithdrawal'", TextView.class);
    target.tvContentCanout = Utils.findRequiredViewAsType(source, R.id.tv_content_canout, "field 'tvContentCanout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessChangeShowDialog.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are cleared so the holder no longer keeps the views alive.
    this.target = null;

    target.tvTitle = null;
    target.tvGotoKuaizhun = null;
    target.tvContent = null;
    target.tvPhone = null;
    target.tvGotoWithdrawal = null;
    target.tvContentCanout = null;
  }
}
