/*
 * Binds the seven views of one RegisterListAdapter row holder by id, in the view passed in from
 * the holder's constructor, and unbind clears them again. Lookups throw with the field name if the
 * row layout lacks an id or holds another view type there.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class RegisterListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RegisterListAdapter.MyViewHolder target;

  @UiThread
  public RegisterListAdapter$MyViewHolder_ViewBinding(RegisterListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGarageUser = Utils.findRequiredViewAsType(source, R.id.tv_garage_user, "field 'tvGarageUser'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGarageAddress = Utils.findRequiredViewAsType(source, R.id.tv_garage_address, "field 'tvGarageAddress'", TextView.class);
    target.tvGarageDate = Utils.findRequiredViewAsType(source, R.id.tv_garage_date, "field 'tvGarageDate'", TextView.class);
    // rlRootView is the whole row; the adapter hangs its tap listener on it.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterListAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvGarageName = null;
    target.tvStatus = null;
    target.tvGarageUser = null;
    target.tvPhone = null;
    target.tvGarageAddress = null;
    target.tvGarageDate = null;
    target.rlRootView = null;
  }
}
