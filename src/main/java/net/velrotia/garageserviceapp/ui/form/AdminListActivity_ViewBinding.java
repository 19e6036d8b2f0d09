/*
 * A ButterKnife view binder for AdminListActivity. It finds the four views by id under a root
 * view, casts them to their types, and assigns them to the activity's fields. unbind nulls those
 * fields and drops the target, so it may be called only once.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class AdminListActivity_ViewBinding implements Unbinder {
  private AdminListActivity target;

  @UiThread
  public AdminListActivity_ViewBinding(AdminListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminListActivity_ViewBinding(AdminListActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llAdminMy = Utils.findRequiredViewAsType(source, R.id.ll_admin_my, "field 'llAdminMy'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.btnText = null;
    target.etSearch = null;
    target.llAdminMy = null;
  }
}
