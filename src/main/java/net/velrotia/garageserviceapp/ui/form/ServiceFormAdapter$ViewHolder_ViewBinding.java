/*
 * Wires a ServiceFormAdapter.ViewHolder to its row view. The constructor finds each of the five
 * required TextViews in the source view by ID and stores it in the matching holder field, and
 * unbind later clears those same fields.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ServiceFormAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceFormAdapter.ViewHolder target;

  @UiThread
  public ServiceFormAdapter$ViewHolder_ViewBinding(ServiceFormAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the row layout or the view is not a TextView;
    // the quoted text names the field in that error.
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvDingdane = Utils.findRequiredViewAsType(source, R.id.tv_dingdane, "field 'tvDingdane'", TextView.class);
    target.tvChengjiaoe = Utils.findRequiredViewAsType(source, R.id.tv_chengjiaoe, "field 'tvChengjiaoe'", TextView.class);
    target.tvJushoue = Utils.findRequiredViewAsType(source, R.id.tv_jushoue, "field 'tvJushoue'", TextView.class);
    target.tvTuihuoe = Utils.findRequiredViewAsType(source, R.id.tv_tuihuoe, "field 'tvTuihuoe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFormAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.tvDingdane = null;
    target.tvChengjiaoe = null;
    target.tvJushoue = null;
    target.tvTuihuoe = null;
  }
}
