/*
 * Fills the view fields of ReceivingGarageDetailActivity from its inflated layout and clears them
 * when the screen is torn down. The one-argument constructor searches from the window's decor
 * view, and the two-argument one performs every lookup. Each result is typed as the field's
 * declared view class, so a missing id or a wrong widget type stops construction with an exception
 * naming the field. unbind clears the same list of fields and may run only once per binding.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class ReceivingGarageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already cleared.
   */
  private ReceivingGarageDetailActivity target;

  @UiThread
  public ReceivingGarageDetailActivity_ViewBinding(ReceivingGarageDetailActivity target) {
    // Calling this before setContentView leaves the ids absent from the decor view, so the
    // required lookups below would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingGarageDetailActivity_ViewBinding(ReceivingGarageDetailActivity target,
      View source) {
    this.target = target;

    // statusBarView is read as a plain View, so its layout element may be any widget type; the
    // remaining lookups also check the class.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvOrderProNum = Utils.findRequiredViewAsType(source, R.id.tv_order_pro_num, "field 'tvOrderProNum'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tv_order_return_price = Utils.findRequiredViewAsType(source, R.id.tv_order_return_price, "field 'tv_order_return_price'", TextView.class);
    target.tv_order_real_price = Utils.findRequiredViewAsType(source, R.id.tv_order_real_price, "field 'tv_order_real_price'", TextView.class);
    target.tvSaleMan = Utils.findRequiredViewAsType(source, R.id.tv_sale_man, "field 'tvSaleMan'", TextView.class);
    target.tvBussinessMan = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_man, "field 'tvBussinessMan'", TextView.class);
    target.llGarageInfo = Utils.findRequiredViewAsType(source, R.id.ll_garage_info, "field 'llGarageInfo'", LinearLayout.class);
    target.ivCaptureBtn = Utils.findRequiredViewAsType(source, R.id.iv_capture_btn, "field 'ivCaptureBtn'", ImageView.class);
    target.rlCaptureBtn = Utils.findRequiredViewAsType(source, R.id.rl_capture_btn, "field 'rlCaptureBtn'", RelativeLayout.class);
    target.tvCancelSelect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_select, "field 'tvCancelSelect'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvJiaohuoSubmit = Utils.findRequiredViewAsType(source, R.id.tv_jiaohuo_submit, "field 'tvJiaohuoSubmit'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The list widget is the XRecyclerView class from the imported library, so the layout element
    // must be that class or a subclass for the cast to succeed.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingGarageDetailActivity target = this.target;
    // Reading the field into a local first lets the binding drop its own reference before the
    // activity's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views. This list mirrors the constructor's assignments one
    // for one, so a field added above must also be cleared here.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvGarageName = null;
    target.tvOrderProNum = null;
    target.tvOrderTotalPrice = null;
    target.tv_order_return_price = null;
    target.tv_order_real_price = null;
    target.tvSaleMan = null;
    target.tvBussinessMan = null;
    target.llGarageInfo = null;
    target.ivCaptureBtn = null;
    target.rlCaptureBtn = null;
    target.tvCancelSelect = null;
    target.tvSelectNum = null;
    target.tvPriceTotal = null;
    target.tvJiaohuoSubmit = null;
    target.llBottom = null;
    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
