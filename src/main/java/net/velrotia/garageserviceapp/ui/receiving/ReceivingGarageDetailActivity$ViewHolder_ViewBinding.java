/*
 * Connects a ReceivingGarageDetailActivity.ViewHolder to the views of an inflated layout: the
 * constructor finds each view by its resource id and stores it in the matching holder field, and
 * unbind later releases those references. The binding holds its target only between these two
 * calls, and that field also records whether unbind has already run.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.RoundImageView;

public class ReceivingGarageDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private ReceivingGarageDetailActivity.ViewHolder target;

  @UiThread
  public ReceivingGarageDetailActivity$ViewHolder_ViewBinding(ReceivingGarageDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's findRequiredViewAsType fails when the id is absent
    // from source or the view is not of the given class. The quoted field description goes into
    // that error message, so a layout that lacks any of these ids cannot be bound at all.
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'ivImg1'", RoundImageView.class);
    target.ivImgDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_img_delete_1, "field 'ivImgDelete1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'ivImg2'", RoundImageView.class);
    target.ivImgDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_img_delete_2, "field 'ivImgDelete2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'ivImg3'", RoundImageView.class);
    target.ivImgDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_img_delete_3, "field 'ivImgDelete3'", ImageView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img_4, "field 'ivImg4'", RoundImageView.class);
    target.ivImgDelete4 = Utils.findRequiredViewAsType(source, R.id.iv_img_delete_4, "field 'ivImgDelete4'", ImageView.class);
    target.ivImg5 = Utils.findRequiredViewAsType(source, R.id.iv_img_5, "field 'ivImg5'", RoundImageView.class);
    target.ivImgDelete5 = Utils.findRequiredViewAsType(source, R.id.iv_img_delete_5, "field 'ivImgDelete5'", ImageView.class);
    target.ivImg6 = Utils.findRequiredViewAsType(source, R.id.iv_img_6, "field 'ivImg6'", RoundImageView.class);
    target.ivImgDelete6 = Utils.findRequiredViewAsType(source, R.id.iv_img_delete_6, "field 'ivImgDelete6'", ImageView.class);
    target.ivQianming = Utils.findRequiredViewAsType(source, R.id.iv_qianming, "field 'ivQianming'", RoundImageView.class);
    target.ivGotoQianming = Utils.findRequiredViewAsType(source, R.id.iv_goto_qianming, "field 'ivGotoQianming'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the views can still be nulled
    // below after the binding has dropped the holder.
    ReceivingGarageDetailActivity.ViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any view of the inflated layout.
    target.tvShowContent = null;
    target.ivImg1 = null;
    target.ivImgDelete1 = null;
    target.ivImg2 = null;
    target.ivImgDelete2 = null;
    target.ivImg3 = null;
    target.ivImgDelete3 = null;
    target.ivImg4 = null;
    target.ivImgDelete4 = null;
    target.ivImg5 = null;
    target.ivImgDelete5 = null;
    target.ivImg6 = null;
    target.ivImgDelete6 = null;
    target.ivQianming = null;
    target.ivGotoQianming = null;
    target.tvCancel = null;
    target.tvConfire = null;
  }
}
