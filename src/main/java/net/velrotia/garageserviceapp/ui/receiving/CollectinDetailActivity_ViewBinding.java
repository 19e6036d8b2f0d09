/*
 * Connects CollectinDetailActivity's many display fields to views in its layout and clears them
 * again on unbind(). Every lookup is required: a missing id or a view of another class throws
 * during construction, so the layout must contain every one of these views. No click listeners are
 * registered here, so any click handling for views such as ivGarageChat or tvSubmit is not set by
 * this class. unbind() only nulls the activity's fields; it leaves the views and the layout
 * untouched.
 */
package net.velrotia.garageserviceapp.ui.receiving;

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
import net.velrotia.garageserviceapp.widget.RoundImageSmallView;

public class CollectinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value marks the binding as already cleared.
   */
  private CollectinDetailActivity target;

  @UiThread
  public CollectinDetailActivity_ViewBinding(CollectinDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectinDetailActivity_ViewBinding(CollectinDetailActivity target, View source) {
    // Stored first so that unbind() can later reach the same activity and null its fields.
    this.target = target;

    // Bound as a plain View, so a view of any class with this id is accepted. The same holds for
    // viewLine below; every other field is checked against its declared class.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The title-bar ids bound from here through titleLayout are the same ones the list and
    // order-return bindings look up.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // Each description string names the field, so the exception from a failed lookup identifies
    // which field and id broke.
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.tvSendLogisType = Utils.findRequiredViewAsType(source, R.id.tv_send_logis_type, "field 'tvSendLogisType'", TextView.class);
    target.tvSendLogisName = Utils.findRequiredViewAsType(source, R.id.tv_send_logis_name, "field 'tvSendLogisName'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderFapiao = Utils.findRequiredViewAsType(source, R.id.tv_order_fapiao, "field 'tvOrderFapiao'", TextView.class);
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvGarageUserName = Utils.findRequiredViewAsType(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'", TextView.class);
    target.ivGarageChat = Utils.findRequiredViewAsType(source, R.id.iv_garage_chat, "field 'ivGarageChat'", ImageView.class);
    // llGarageInfo is checked as a RelativeLayout despite its ll prefix; the lookup goes by the
    // class argument, not by the name.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
    target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierUserName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_user_name, "field 'tvSupplierUserName'", TextView.class);
    target.ivSupplierChat = Utils.findRequiredViewAsType(source, R.id.iv_supplier_chat, "field 'ivSupplierChat'", ImageView.class);
    // llOrderItem is bound only as a LinearLayout container; none of its children are bound here.
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderPromotionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_promotion_discount, "field 'tvOrderPromotionDiscount'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderBalance = Utils.findRequiredViewAsType(source, R.id.tv_order_balance, "field 'tvOrderBalance'", TextView.class);
    target.tvOrderOnline = Utils.findRequiredViewAsType(source, R.id.tv_order_online, "field 'tvOrderOnline'", TextView.class);
    target.tvOrderAcPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_ac_price, "field 'tvOrderAcPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.activityOrderNormalDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_normal_detail, "field 'activityOrderNormalDetail'", LinearLayout.class);
    // Two parallel sets of count, price and submit views are bound, one without and one with the
    // Pay suffix. All of them must exist in the layout at the same time, whichever set ends up
    // visible.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumPay = Utils.findRequiredViewAsType(source, R.id.tv_num_pay, "field 'tvNumPay'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.tvSubmitWithPay = Utils.findRequiredViewAsType(source, R.id.tv_submit_with_pay, "field 'tvSubmitWithPay'", TextView.class);
    target.tvSubmitPay = Utils.findRequiredViewAsType(source, R.id.tv_submit_pay, "field 'tvSubmitPay'", TextView.class);
    target.llBottomPay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'llBottomPay'", LinearLayout.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.idLogisName = Utils.findRequiredViewAsType(source, R.id.id_logis_name, "field 'idLogisName'", TextView.class);
    target.idLogisType = Utils.findRequiredViewAsType(source, R.id.id_logis_type, "field 'idLogisType'", TextView.class);
    target.tvLogisNumber = Utils.findRequiredViewAsType(source, R.id.tv_logis_number, "field 'tvLogisNumber'", TextView.class);
    // ivPiaohao must be the app's RoundImageSmallView; a stock ImageView with this id would fail
    // the type check and throw.
    target.ivPiaohao = Utils.findRequiredViewAsType(source, R.id.iv_piaohao, "field 'ivPiaohao'", RoundImageSmallView.class);
    target.llPiaohao = Utils.findRequiredViewAsType(source, R.id.ll_piaohao, "field 'llPiaohao'", LinearLayout.class);
    target.tvSupplyLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_supply_logistics_info, "field 'tvSupplyLogisticsInfo'", TextView.class);
    // rlLogisticsInfo and rlLogisticsDetail are RelativeLayout containers, bound alongside the
    // text views near them so both the container and its texts are reachable.
    target.rlLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.rl_logistics_info, "field 'rlLogisticsInfo'", RelativeLayout.class);
    target.tvLogicDateShow = Utils.findRequiredViewAsType(source, R.id.tv_logic_date_show, "field 'tvLogicDateShow'", TextView.class);
    target.tvLogicDate = Utils.findRequiredViewAsType(source, R.id.tv_logic_date, "field 'tvLogicDate'", TextView.class);
    target.tvLogicShifts = Utils.findRequiredViewAsType(source, R.id.tv_logic_shifts, "field 'tvLogicShifts'", TextView.class);
    target.rlLogisticsDetail = Utils.findRequiredViewAsType(source, R.id.rl_logistics_detail, "field 'rlLogisticsDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectinDetailActivity target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the binding has dropped its own reference to
    // the activity.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must also be added
    // here, or the activity keeps pointing at the old view after unbinding.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvSendDate = null;
    target.tvSendLogisType = null;
    target.tvSendLogisName = null;
    target.ivOrderStatus = null;
    target.tvOrderSn = null;
    target.tvOrderFapiao = null;
    target.llOrderSn = null;
    target.tvOrderDate = null;
    target.llOrderDate = null;
    target.tvGarageName = null;
    target.tvGarageUserName = null;
    target.ivGarageChat = null;
    target.llGarageInfo = null;
    target.viewLine = null;
    target.tvShouhuoren = null;
    target.tvOrderUser = null;
    target.tvOrderAddress = null;
    target.tvOrderNote = null;
    target.tvSupplierName = null;
    target.tvSupplierUserName = null;
    target.ivSupplierChat = null;
    target.llOrderItem = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderPromotionDiscount = null;
    target.tvOrderCoupon = null;
    target.tvOrderBalance = null;
    target.tvOrderOnline = null;
    target.tvOrderAcPrice = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.activityOrderNormalDetail = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvNumPay = null;
    target.tvPricePay = null;
    target.tvSubmitWithPay = null;
    target.tvSubmitPay = null;
    target.llBottomPay = null;
    target.tvOrderPayType = null;
    target.idLogisName = null;
    target.idLogisType = null;
    target.tvLogisNumber = null;
    target.ivPiaohao = null;
    target.llPiaohao = null;
    target.tvSupplyLogisticsInfo = null;
    target.rlLogisticsInfo = null;
    target.tvLogicDateShow = null;
    target.tvLogicDate = null;
    target.tvLogicShifts = null;
    target.rlLogisticsDetail = null;
  }
}
