/*
 * Looks up the eleven views of SupplierCatalogActivity's layout by resource id, stores them in the
 * activity's fields, and clears those same fields when unbind is called. All lookups happen in one
 * pass during construction, so the activity's content view must already be set. Unbind can run
 * only once per instance, because it nulls the stored target that it checks on entry.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class SupplierCatalogActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SupplierCatalogActivity target;

  @UiThread
  public SupplierCatalogActivity_ViewBinding(SupplierCatalogActivity target) {
    // Searches from the window's decor view, so every id anywhere in the activity's window is
    // reachable; calling this before the content view is set would make the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierCatalogActivity_ViewBinding(SupplierCatalogActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent, and
    // the typed variants also throw if the view is not of the given class. A layout change
    // therefore fails here at bind time instead of causing a later null or cast error, and fields
    // assigned before the failing one stay set.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvBrandSelect = Utils.findRequiredViewAsType(source, R.id.tv_brand_select, "field 'tvBrandSelect'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierCatalogActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated call fails here
    // instead of writing into an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvBrandSelect = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
