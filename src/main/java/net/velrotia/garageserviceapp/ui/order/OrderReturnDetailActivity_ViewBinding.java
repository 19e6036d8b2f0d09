/*
 * Looks up every view of the return-order detail screen in a view tree and stores each one in the
 * matching field of an OrderReturnDetailActivity, and unbind later clears those fields. Either
 * constructor does the whole lookup at once, so the activity's content view must already be in
 * place when a binding is made. One binding instance serves one target: unbind releases it, and
 * after that the instance cannot be used again. The assignments in the constructor and the nulling
 * in unbind list the same views, so a view added to one list also needs adding to the other.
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

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can drop all of the activity's
 * view references with one unbind call.
 */
public class OrderReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null here is what marks the bindings as
   * already cleared.
   */
  private OrderReturnDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. Called before setContentView, it finds none of the ids and throws at the first lookup.
   */
  @UiThread
  public OrderReturnDetailActivity_ViewBinding(OrderReturnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnDetailActivity_ViewBinding(OrderReturnDetailActivity target,
      View source) {
    // The binding writes straight into the activity's fields from this package, so none of those
    // fields can be private.
    this.target = target;

    // findRequiredView throws IllegalStateException that names the quoted field when the id is not
    // found under source. It returns a plain View, and is used here only where the field needs no
    // cast.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // findRequiredViewAsType also casts to the given class and throws IllegalStateException when
    // the view at that id has another type. If a widget's type changes in the layout, the class
    // argument here must change with it.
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
    // ll_garage_info is cast to RelativeLayout whatever its prefix suggests; the class argument
    // has to match what the layout holds at that id, not the field name.
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", RelativeLayout.class);
    // Fetched as a plain View, so no type check is made for this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_order_return_date, "field 'tvOrderReturnDate'", TextView.class);
    target.tvOrderReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_order_return_reason, "field 'tvOrderReturnReason'", TextView.class);
    target.tvOrderReturnAudiStaff = Utils.findRequiredViewAsType(source, R.id.tv_order_return_audi_staff, "field 'tvOrderReturnAudiStaff'", TextView.class);
    target.tvOrderReturnDateAudiRemarkShow = Utils.findRequiredViewAsType(source, R.id.tv_order_return_date_audi_remark_show, "field 'tvOrderReturnDateAudiRemarkShow'", TextView.class);
    target.tvOrderReturnDateAudiRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_return_date_audi_remark, "field 'tvOrderReturnDateAudiRemark'", TextView.class);
    target.tvOrderReturnFinishStaff = Utils.findRequiredViewAsType(source, R.id.tv_order_return_finish_staff, "field 'tvOrderReturnFinishStaff'", TextView.class);
    target.tvOrderReturnFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_order_return_finish_date, "field 'tvOrderReturnFinishDate'", TextView.class);
    target.tvProductVehicle = Utils.findRequiredViewAsType(source, R.id.tv_product_vehicle, "field 'tvProductVehicle'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tvProductStatus'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductIsYuding = Utils.findRequiredViewAsType(source, R.id.tv_product_is_yuding, "field 'tvProductIsYuding'", TextView.class);
    target.tvProductOem = Utils.findRequiredViewAsType(source, R.id.tv_product_oem, "field 'tvProductOem'", TextView.class);
    target.tvProductQuality = Utils.findRequiredViewAsType(source, R.id.tv_product_quality, "field 'tvProductQuality'", TextView.class);
    target.tvProductWarranty = Utils.findRequiredViewAsType(source, R.id.tv_product_warranty, "field 'tvProductWarranty'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderApply = Utils.findRequiredViewAsType(source, R.id.tv_order_apply, "field 'tvOrderApply'", TextView.class);
    target.tvOrderSubmit = Utils.findRequiredViewAsType(source, R.id.tv_order_submit, "field 'tvOrderSubmit'", TextView.class);
    target.tvOrderSubmitReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_return_num, "field 'tvOrderSubmitReturnNum'", TextView.class);
    target.tvOrderCustomer = Utils.findRequiredViewAsType(source, R.id.tv_order_customer, "field 'tvOrderCustomer'", TextView.class);
    target.tvOrderService = Utils.findRequiredViewAsType(source, R.id.tv_order_service, "field 'tvOrderService'", TextView.class);
    // findViewById also matches the root itself, so this lookup succeeds whether source is this
    // view or one of its ancestors.
    target.activityOrderNormalDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_normal_detail, "field 'activityOrderNormalDetail'", LinearLayout.class);
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
    target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierUserName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_user_name, "field 'tvSupplierUserName'", TextView.class);
    target.ivSupplierChat = Utils.findRequiredViewAsType(source, R.id.iv_supplier_chat, "field 'ivSupplierChat'", ImageView.class);
    target.tvOrderLogic = Utils.findRequiredViewAsType(source, R.id.tv_order_logic, "field 'tvOrderLogic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is nulled, so the views can still be cleared
    // after this binding has let go of the activity.
    OrderReturnDetailActivity target = this.target;
    // A second call throws here instead of doing nothing, so double unbinding shows up in the
    // caller's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be reclaimed even while the activity object stays
    // reachable. Activity code that reads these fields after unbind gets null.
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
    target.tvOrderReturnDate = null;
    target.tvOrderReturnReason = null;
    target.tvOrderReturnAudiStaff = null;
    target.tvOrderReturnDateAudiRemarkShow = null;
    target.tvOrderReturnDateAudiRemark = null;
    target.tvOrderReturnFinishStaff = null;
    target.tvOrderReturnFinishDate = null;
    target.tvProductVehicle = null;
    target.tvProductName = null;
    target.tvProductStatus = null;
    target.tvProductNum = null;
    target.tvProductPrice = null;
    target.tvProductIsYuding = null;
    target.tvProductOem = null;
    target.tvProductQuality = null;
    target.tvProductWarranty = null;
    target.tvOrderPayType = null;
    target.tvOrderApply = null;
    target.tvOrderSubmit = null;
    target.tvOrderSubmitReturnNum = null;
    target.tvOrderCustomer = null;
    target.tvOrderService = null;
    target.activityOrderNormalDetail = null;
    target.tvShouhuoren = null;
    target.tvOrderUser = null;
    target.tvOrderAddress = null;
    target.tvOrderNote = null;
    target.tvSupplierName = null;
    target.tvSupplierUserName = null;
    target.ivSupplierChat = null;
    target.tvOrderLogic = null;
  }
}
