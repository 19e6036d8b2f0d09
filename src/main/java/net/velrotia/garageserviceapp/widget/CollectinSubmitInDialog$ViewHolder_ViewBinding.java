/*
 * Binds the four TextViews of a CollectinSubmitInDialog.ViewHolder from an inflated view and
 * clears them again. ButterKnife.bind on the holder finds this class by name and runs its
 * constructor, and unbind can then be called once.
 */
package net.velrotia.garageserviceapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class CollectinSubmitInDialog$ViewHolder_ViewBinding implements Unbinder {
  private CollectinSubmitInDialog.ViewHolder target;

  @UiThread
  public CollectinSubmitInDialog$ViewHolder_ViewBinding(CollectinSubmitInDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the source
    // view or the view found is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectinSubmitInDialog.ViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfire = null;
  }
}
