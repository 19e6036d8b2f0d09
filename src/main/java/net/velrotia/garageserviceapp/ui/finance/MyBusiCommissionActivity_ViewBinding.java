/*
 * Assigns each of MyBusiCommissionActivity's thirteen bound fields the view with its id, searching
 * the decor view when only the activity is given or the supplied root otherwise, and unbind sets
 * them all back to null. No click listeners are attached here, so unbind has only fields to clear.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class MyBusiCommissionActivity_ViewBinding implements Unbinder {
  private MyBusiCommissionActivity target;

  @UiThread
  public MyBusiCommissionActivity_ViewBinding(MyBusiCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusiCommissionActivity_ViewBinding(MyBusiCommissionActivity target, View source) {
    this.target = target;

    // statusBarView is kept as a plain View, so findRequiredView is used without a type check.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // findRequiredViewAsType throws with the quoted field name when the id is absent from the root
    // or the view is not of the given class, so the layout must supply every one of these ids.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvCanOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_out_money, "field 'tvCanOutMoney'", TextView.class);
    target.tvSaleCommission = Utils.findRequiredViewAsType(source, R.id.tv_sale_commission, "field 'tvSaleCommission'", TextView.class);
    target.tvGarageHangup = Utils.findRequiredViewAsType(source, R.id.tv_garage_hangup, "field 'tvGarageHangup'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvOutDesc = Utils.findRequiredViewAsType(source, R.id.tv_out_desc, "field 'tvOutDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusiCommissionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fires on any repeated call even
    // though the fields below are reset one by one.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvCanOutMoney = null;
    target.tvSaleCommission = null;
    target.tvGarageHangup = null;
    target.recyclerview = null;
    target.ivEmpty = null;
    target.tvOutDesc = null;
  }
}
