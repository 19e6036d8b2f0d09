/*
 * Connects MyGarageListFragment's five view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id under the given root and assigns it to the
 * matching field; the lookup fails if a view is missing or is of the wrong widget type. unbind
 * sets the same fields back to null.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class MyGarageListFragment_ViewBinding implements Unbinder {
  private MyGarageListFragment target;

  @UiThread
  public MyGarageListFragment_ViewBinding(MyGarageListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvFilterMy = Utils.findRequiredViewAsType(source, R.id.tv_filter_my, "field 'tvFilterMy'", TextView.class);
    target.tvFilterAll = Utils.findRequiredViewAsType(source, R.id.tv_filter_all, "field 'tvFilterAll'", TextView.class);
    target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGarageListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
    target.tvFilterMy = null;
    target.tvFilterAll = null;
    target.llFilterLayout = null;
  }
}
