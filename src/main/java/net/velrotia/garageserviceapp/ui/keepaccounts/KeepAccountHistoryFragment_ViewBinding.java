/*
 * Binds the history fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class KeepAccountHistoryFragment_ViewBinding implements Unbinder {
  private KeepAccountHistoryFragment target;

  @UiThread
  public KeepAccountHistoryFragment_ViewBinding(KeepAccountHistoryFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvQxzName = Utils.findRequiredViewAsType(source, R.id.tv_qxz_name, "field 'tvQxzName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountHistoryFragment target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
    target.tvQxzName = null;
  }
}
