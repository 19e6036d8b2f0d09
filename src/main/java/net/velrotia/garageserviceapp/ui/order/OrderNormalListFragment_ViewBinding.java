/*
 * Assigns the fragment's two annotated view fields from views found in the inflated layout and
 * sets them back to null on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type makes the constructor fail rather than leave a null field.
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

public class OrderNormalListFragment_ViewBinding implements Unbinder {
  private OrderNormalListFragment target;

  @UiThread
  public OrderNormalListFragment_ViewBinding(OrderNormalListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNormalListFragment target = this.target;
    // A second unbind throws because target is already null. target is cleared before the fields,
    // so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
