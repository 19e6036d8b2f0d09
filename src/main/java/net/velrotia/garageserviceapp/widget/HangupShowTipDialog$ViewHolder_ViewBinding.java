/*
 * Binds the title, close icon, two content TextViews and confirm view of a
 * HangupShowTipDialog.ViewHolder from an inflated view, and clears them on unbind.
 */
package net.velrotia.garageserviceapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class HangupShowTipDialog$ViewHolder_ViewBinding implements Unbinder {
  private HangupShowTipDialog.ViewHolder target;

  @UiThread
  public HangupShowTipDialog$ViewHolder_ViewBinding(HangupShowTipDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivClose is the only binding typed as ImageView; a view of another type at iv_close makes
    // this lookup throw.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentV = Utils.findRequiredViewAsType(source, R.id.tv_content_v, "field 'tvContentV'", TextView.class);
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangupShowTipDialog.ViewHolder target = this.target;
    // A second unbind throws. target is dropped before its fields are nulled, so the holder no
    // longer keeps the dialog's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvContent = null;
    target.tvContentV = null;
    target.tvConfire = null;
  }
}
