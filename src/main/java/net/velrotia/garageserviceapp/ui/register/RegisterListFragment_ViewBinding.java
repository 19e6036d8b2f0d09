/*
 * Butter Knife binding for RegisterListFragment. It looks up the list view and the empty-state
 * image by id in the fragment's inflated layout, throws with the field name if either is missing,
 * and clears both fields on unbind.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class RegisterListFragment_ViewBinding implements Unbinder {
  private RegisterListFragment target;

  @UiThread
  public RegisterListFragment_ViewBinding(RegisterListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterListFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
