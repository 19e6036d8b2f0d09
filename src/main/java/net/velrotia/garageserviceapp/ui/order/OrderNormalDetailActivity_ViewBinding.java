/*
 * Copies references to the order detail screen's views into the fields of an
 * OrderNormalDetailActivity and later clears them. The constructor finds each view by id under a
 * root view and stores it in the matching activity field. unbind() releases all of those fields,
 * and it may run only once per binding. Utils.findRequiredView and findRequiredViewAsType throw if
 * a view id is missing from the tree, and findRequiredViewAsType also throws if the view is not of
 * the requested class. A layout missing any of these ids therefore fails when the binding is
 * built, not later when a field is used.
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

public class OrderNormalDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is set to null once unbind() has run, and
   * unbind() uses that null to detect a second call.
   */
  private OrderNormalDetailActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run when this
   * constructor is called, or every lookup fails.
   */
  @UiThread
  public OrderNormalDetailActivity_ViewBinding(OrderNormalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search from. Each line below is one id-to-field lookup, so adding a
   * view means adding its field, a lookup here and a matching null in unbind().
   */
  @UiThread
  public OrderNormalDetailActivity_ViewBinding(OrderNormalDetailActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so any view class in the layout satisfies it; viewLine
    // below is handled the same way.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderFapiao = Utils.findRequiredViewAsType(source, R.id.tv_order_fapiao, "field 'tvOrderFapiao'", TextView.class);
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.ivGarageChat = Utils.findRequiredViewAsType(source, R.id.iv_garage_chat, "field 'ivGarageChat'", ImageView.class);
    // Cast to RelativeLayout, so the element with this id must be a RelativeLayout (or subclass)
    // for the lookup to succeed.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierUserName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_user_name, "field 'tvSupplierUserName'", TextView.class);
    target.ivSupplierChat = Utils.findRequiredViewAsType(source, R.id.iv_supplier_chat, "field 'ivSupplierChat'", ImageView.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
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
    // The screen's outer LinearLayout is bound like the other views, which lets the activity reach
    // the root container through a field.
    target.activityOrderNormalDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_normal_detail, "field 'activityOrderNormalDetail'", LinearLayout.class);
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
  }

  /**
   * Clears every field this binding set, so the activity stops holding view references after it is
   * torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderNormalDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, so even a partial
    // clear still counts as unbound.
    this.target = null;

    // Each field set in the constructor is nulled here; a field left out would keep its view
    // reachable through the activity.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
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
    target.tvSupplierName = null;
    target.tvSupplierUserName = null;
    target.ivSupplierChat = null;
    target.llOrderItem = null;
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
    target.activityOrderNormalDetail = null;
    target.tvShouhuoren = null;
  }
}
