/*
 * Wires the group-row view holder of the inquiry detail list to its layout. The constructor finds
 * each required view under the given root and assigns it to the matching holder field. unbind
 * nulls those fields and drops the target. A repeated unbind throws because the target is already
 * null.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class InquiryDetailAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private InquiryDetailAdapter.ViewHolderGroup target;

  @UiThread
  public InquiryDetailAdapter$ViewHolderGroup_ViewBinding(InquiryDetailAdapter.ViewHolderGroup target,
      View source) {
    // The holder is stored first so unbind can reach the same fields later.
    this.target = target;

    // A missing id or a view of another class throws here with the field name, so the group layout
    // must hold all eight ids.
    target.tvPartIndex = Utils.findRequiredViewAsType(source, R.id.tv_part_index, "field 'tvPartIndex'", TextView.class);
    target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
    target.tvInquiryQuality = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_quality, "field 'tvInquiryQuality'", TextView.class);
    target.tvInquiryNum = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_num, "field 'tvInquiryNum'", TextView.class);
    target.tvInquiryDesc = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_desc, "field 'tvInquiryDesc'", TextView.class);
    target.tvInquiryPrice = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_price, "field 'tvInquiryPrice'", TextView.class);
    target.tv_baojia_num = Utils.findRequiredViewAsType(source, R.id.tv_baojia_num, "field 'tv_baojia_num'", TextView.class);
    target.ivIsExpand = Utils.findRequiredViewAsType(source, R.id.iv_is_expand, "field 'ivIsExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null this.target right away and still clear every field of
    // the old holder.
    InquiryDetailAdapter.ViewHolderGroup target = this.target;
    // This guard makes unbind a one-time call per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartIndex = null;
    target.tvInquiryName = null;
    target.tvInquiryQuality = null;
    target.tvInquiryNum = null;
    target.tvInquiryDesc = null;
    target.tvInquiryPrice = null;
    target.tv_baojia_num = null;
    target.ivIsExpand = null;
  }
}
