/*
 * Binds the eight views of SupplierCatalogBrandActivity, including the brand ListView, into the
 * activity's fields and clears them again on unbind. Lookups run once at construction against a
 * root view, and unbind may be called only once.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class SupplierCatalogBrandActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private SupplierCatalogBrandActivity target;

  @UiThread
  public SupplierCatalogBrandActivity_ViewBinding(SupplierCatalogBrandActivity target) {
    // Uses the decor view as the root, so the content view must already be set, as the activity's
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierCatalogBrandActivity_ViewBinding(SupplierCatalogBrandActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class for the typed lookups, throws IllegalStateException
    // naming the quoted field. Construction stops at the first mismatch, and fields assigned
    // before it stay set.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.lvFacName = Utils.findRequiredViewAsType(source, R.id.lv_fac_name, "field 'lvFacName'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierCatalogBrandActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.lvFacName = null;
  }
}
