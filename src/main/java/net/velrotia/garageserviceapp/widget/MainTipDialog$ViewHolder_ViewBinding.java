/*
 * Binds the title, content, submit button and close icon of a MainTipDialog.ViewHolder from an
 * inflated view, and clears them on unbind.
 */
package net.velrotia.garageserviceapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MainTipDialog$ViewHolder_ViewBinding implements Unbinder {
  private MainTipDialog.ViewHolder target;

  @UiThread
  public MainTipDialog$ViewHolder_ViewBinding(MainTipDialog.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btnSubmit must be a Button and ivCloseDialog an ImageView. A missing id or another view type
    // makes the lookup throw with the quoted field name.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTipDialog.ViewHolder target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnSubmit = null;
    target.ivCloseDialog = null;
  }
}
