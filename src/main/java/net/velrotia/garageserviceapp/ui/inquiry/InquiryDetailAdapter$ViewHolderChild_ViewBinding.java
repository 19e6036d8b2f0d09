/*
 * Wires the child-row view holder of the inquiry detail list to its layout. The constructor looks
 * up each required view under the given root and stores it in the holder's matching field. unbind
 * clears those fields and the held reference. The constructor must run before unbind, and unbind
 * works only once: a second call throws.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class InquiryDetailAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as already
   * cleared.
   */
  private InquiryDetailAdapter.ViewHolderChild target;

  @UiThread
  public InquiryDetailAdapter$ViewHolderChild_ViewBinding(
      InquiryDetailAdapter.ViewHolderChild target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the stated class. The layout must therefore contain all twelve ids, including
    // the two RelativeLayout and two ImageView ones.
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    target.tvTextType = Utils.findRequiredViewAsType(source, R.id.tv_text_type, "field 'tvTextType'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvTextBrand = Utils.findRequiredViewAsType(source, R.id.tv_text_brand, "field 'tvTextBrand'", TextView.class);
    target.tvTextWarray = Utils.findRequiredViewAsType(source, R.id.tv_text_warray, "field 'tvTextWarray'", TextView.class);
    target.tvTextTime = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tvTextTime'", TextView.class);
    target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
    target.tvTextOme = Utils.findRequiredViewAsType(source, R.id.tv_text_ome, "field 'tvTextOme'", TextView.class);
    target.tvTextDesc = Utils.findRequiredViewAsType(source, R.id.tv_text_desc, "field 'tvTextDesc'", TextView.class);
    target.tvTextSupplier = Utils.findRequiredViewAsType(source, R.id.tv_text_supplier, "field 'tvTextSupplier'", TextView.class);
    target.ivQuehuo = Utils.findRequiredViewAsType(source, R.id.iv_quehuo, "field 'ivQuehuo'", ImageView.class);
    target.iv_has_order = Utils.findRequiredViewAsType(source, R.id.iv_has_order, "field 'iv_has_order'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first, so the fields can still be cleared after
    // this.target is set to null below.
    InquiryDetailAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind fails at the
    // check above instead of touching the holder again.
    this.target = null;

    // After this, the holder's views are null; a later bind through the adapter would use these
    // fields, so unbind only when the row is no longer shown.
    target.tvTextName = null;
    target.tvTextType = null;
    target.rlName = null;
    target.tvTextBrand = null;
    target.tvTextWarray = null;
    target.tvTextTime = null;
    target.rlBrand = null;
    target.tvTextOme = null;
    target.tvTextDesc = null;
    target.tvTextSupplier = null;
    target.ivQuehuo = null;
    target.iv_has_order = null;
  }
}
