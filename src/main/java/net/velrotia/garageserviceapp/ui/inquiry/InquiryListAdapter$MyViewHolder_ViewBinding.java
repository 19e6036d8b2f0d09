/*
 * Binds the twelve view fields of InquiryListAdapter.MyViewHolder to views inside one inflated
 * item_inquiry_list row, and later clears them. The constructor runs when MyViewHolder calls
 * ButterKnife.bind. It looks up each id inside the row view passed as source and writes the result
 * straight into the holder's package-visible fields. unbind undoes this once, and the stored
 * target reference records whether the bindings are still live.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class InquiryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private InquiryListAdapter.MyViewHolder target;

  @UiThread
  public InquiryListAdapter$MyViewHolder_ViewBinding(InquiryListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class. The quoted field name is used in that error message.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.ivInquiryType = Utils.findRequiredViewAsType(source, R.id.iv_inquiry_type, "field 'ivInquiryType'", ImageView.class);
    target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", LinearLayout.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    target.tvInquiryDate = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_date, "field 'tvInquiryDate'", TextView.class);
    target.llGarageUser = Utils.findRequiredViewAsType(source, R.id.ll_garage_user, "field 'llGarageUser'", RelativeLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.baoxianImg = Utils.findRequiredViewAsType(source, R.id.baoxianImg, "field 'baoxianImg'", ImageView.class);
    target.iv_has_order = Utils.findRequiredViewAsType(source,R.id.iv_has_order,"field 'iv_has_order'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryListAdapter.MyViewHolder target = this.target;
    // A second call fails here because the first call has already nulled target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they are no longer
    // reachable through it.
    target.ivStatus = null;
    target.tvVehicleName = null;
    target.ivInquiryType = null;
    target.llVehicleInfo = null;
    target.tvGarageName = null;
    target.llGarageInfo = null;
    target.tvGarageUserName = null;
    target.tvInquiryDate = null;
    target.llGarageUser = null;
    target.rlRootView = null;
    target.baoxianImg=null;
    target.iv_has_order=null;
  }
}
