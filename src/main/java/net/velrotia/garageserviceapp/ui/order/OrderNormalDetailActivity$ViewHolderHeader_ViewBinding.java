/*
 * Binds the order header holder's fields to views under a given root view and releases them on
 * unbind. The constructor resolves fourteen ids in turn. Each view must exist, and every one
 * except viewLine must also have the declared type. unbind clears the holder reference first and
 * then the same fourteen fields, so calling it twice throws IllegalStateException.
 */
package net.velrotia.garageserviceapp.ui.order;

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

public class OrderNormalDetailActivity$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; the null check at the start of unbind
   * depends on that.
   */
  private OrderNormalDetailActivity.ViewHolderHeader target;

  @UiThread
  public OrderNormalDetailActivity$ViewHolderHeader_ViewBinding(OrderNormalDetailActivity.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderFapiao = Utils.findRequiredViewAsType(source, R.id.tv_order_fapiao, "field 'tvOrderFapiao'", TextView.class);
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.ivGarageChat = Utils.findRequiredViewAsType(source, R.id.iv_garage_chat, "field 'ivGarageChat'", ImageView.class);
    // llGarageInfo is looked up as a RelativeLayout to match the holder's field type, so the
    // layout must declare that view as a RelativeLayout or binding fails.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", RelativeLayout.class);
    // viewLine is a plain View field, so only its presence is checked and no cast is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
  }

  /**
   * Runs at most once per binding. Afterwards every header field is null, so code that still reads
   * those fields will see null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderNormalDetailActivity.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderStatus = null;
    target.tvOrderSn = null;
    target.tvOrderFapiao = null;
    target.llOrderSn = null;
    target.tvGarageName = null;
    target.tvGarageUserName = null;
    target.llOrderDate = null;
    target.tvOrderDate = null;
    target.ivGarageChat = null;
    target.llGarageInfo = null;
    target.viewLine = null;
    target.tvOrderUser = null;
    target.tvOrderAddress = null;
    target.tvOrderNote = null;
  }
}
