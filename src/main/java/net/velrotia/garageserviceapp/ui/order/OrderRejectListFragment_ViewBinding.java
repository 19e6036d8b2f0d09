/*
 * Finds the fragment's list view and empty-state image in a given root view, stores them in its
 * fields, and sets those fields back to null on unbind.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class OrderRejectListFragment_ViewBinding implements Unbinder {
  private OrderRejectListFragment target;

  @UiThread
  public OrderRejectListFragment_ViewBinding(OrderRejectListFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes this throw, with the quoted field name in
    // the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRejectListFragment target = this.target;
    // The target is cleared before its fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
