/*
 * Wires the footer holder's ten TextView fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type, so the holder's fields are either all
 * set or binding fails. unbind nulls the same ten fields and the stored holder, so a second call
 * throws.
 */
package net.velrotia.garageserviceapp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class OrderNormalDetailActivity$ViewHolderFooter_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled by the constructor; set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private OrderNormalDetailActivity.ViewHolderFooter target;

  @UiThread
  public OrderNormalDetailActivity$ViewHolderFooter_ViewBinding(OrderNormalDetailActivity.ViewHolderFooter target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent under source or
    // its view is not a TextView.
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderPromotionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_promotion_discount, "field 'tvOrderPromotionDiscount'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderBalance = Utils.findRequiredViewAsType(source, R.id.tv_order_balance, "field 'tvOrderBalance'", TextView.class);
    target.tvOrderOnline = Utils.findRequiredViewAsType(source, R.id.tv_order_online, "field 'tvOrderOnline'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOrderYunfeiShow = Utils.findRequiredViewAsType(source, R.id.tv_order_yunfei_show, "field 'tvOrderYunfeiShow'", TextView.class);
    target.tvOrderAcPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_ac_price, "field 'tvOrderAcPrice'", TextView.class);
    target.tvOrderShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_show_price, "field 'tvOrderShowPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNormalDetailActivity.ViewHolderFooter target = this.target;
    // Reading and clearing target before touching any field makes unbind one-shot: a second call
    // finds null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderPayType = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderPromotionDiscount = null;
    target.tvOrderCoupon = null;
    target.tvOrderBalance = null;
    target.tvOrderOnline = null;
    target.tvNum = null;
    target.tvOrderYunfeiShow = null;
    target.tvOrderAcPrice = null;
    target.tvOrderShowPrice = null;
  }
}
