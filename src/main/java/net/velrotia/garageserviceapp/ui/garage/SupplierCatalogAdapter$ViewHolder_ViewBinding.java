/*
 * Binds the six row views of one supplier catalog list item to a SupplierCatalogAdapter.ViewHolder
 * and releases them on unbind. Only the two-argument constructor exists, so the caller supplies
 * the inflated row view as the search root; ButterKnife.bind in the holder's constructor is what
 * reaches this class.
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

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.NoScrollGridView;

public class SupplierCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private SupplierCatalogAdapter.ViewHolder target;

  @UiThread
  public SupplierCatalogAdapter$ViewHolder_ViewBinding(SupplierCatalogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are confined to the row view passed in, so ids from other rows or from the hosting
    // screen cannot match. A missing id or a view of the wrong type throws IllegalStateException
    // with the quoted field name.
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.nsgCarModel = Utils.findRequiredViewAsType(source, R.id.nsg_car_model, "field 'nsgCarModel'", NoScrollGridView.class);
    target.llSupplierPerson = Utils.findRequiredViewAsType(source, R.id.ll_supplier_person, "field 'llSupplierPerson'", LinearLayout.class);
    target.ivMenuArrow = Utils.findRequiredViewAsType(source, R.id.iv_menu_arrow, "field 'ivMenuArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierCatalogAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplierName = null;
    target.tvPerson = null;
    target.tvAddress = null;
    target.nsgCarModel = null;
    target.llSupplierPerson = null;
    target.ivMenuArrow = null;
  }
}
