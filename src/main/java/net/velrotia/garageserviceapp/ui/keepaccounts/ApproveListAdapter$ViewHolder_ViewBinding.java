/*
 * Fills ApproveListAdapter.ViewHolder's six row views from the inflated row layout and clears them
 * in unbind. The ViewHolder constructor triggers this through ButterKnife.bind, so every row view
 * is looked up once, when its holder is created.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ApproveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApproveListAdapter.ViewHolder target;

  @UiThread
  public ApproveListAdapter$ViewHolder_ViewBinding(ApproveListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvGuazhangedu = Utils.findRequiredViewAsType(source, R.id.tv_guazhangedu, "field 'tvGuazhangedu'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llyItem = Utils.findRequiredViewAsType(source, R.id.lly_item, "field 'llyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvLinkMan = null;
    target.tvGuazhangedu = null;
    target.tvStatus = null;
    target.llyItem = null;
  }
}
