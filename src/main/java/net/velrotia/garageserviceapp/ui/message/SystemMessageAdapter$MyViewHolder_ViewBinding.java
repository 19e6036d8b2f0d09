/*
 * Fills the four row widgets of a SystemMessageAdapter.MyViewHolder from an inflated item view and
 * clears them on unbind. Its single constructor needs the row's root view. The lookup ids differ
 * from the field names: for instance, time comes from item_sys_msg_time and title from
 * messageTitleText.
 */
package net.velrotia.garageserviceapp.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class SystemMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.MyViewHolder target;

  @UiThread
  public SystemMessageAdapter$MyViewHolder_ViewBinding(SystemMessageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.messageTitleText, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_sys_msg_content, "field 'content'", TextView.class);
    // contentLayout is typed only as ViewGroup, so any layout container with the messageLayout id
    // satisfies the lookup.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'contentLayout'", ViewGroup.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_sys_msg_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw rather than repeat the work.
    this.target = null;

    target.title = null;
    target.content = null;
    target.contentLayout = null;
    target.time = null;
  }
}
