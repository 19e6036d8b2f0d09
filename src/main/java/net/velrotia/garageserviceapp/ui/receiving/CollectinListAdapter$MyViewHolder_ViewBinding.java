/*
 * Connects each view field of CollectinListAdapter.MyViewHolder to a view inside one inflated list
 * row, and later clears them. The constructor looks up twenty views under source by resource ID
 * and casts each one to the field's declared type. unbind reverses this by nulling every field,
 * and it can succeed only once for each binding.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.widget.ChildNoneClickLayout;
import net.velrotia.garageserviceapp.widget.RoundImageSmallView;

public class CollectinListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder so unbind can clear its fields. It becomes null after the first unbind, and
   * that null marks this binding as spent.
   */
  private CollectinListAdapter.MyViewHolder target;

  @UiThread
  public CollectinListAdapter$MyViewHolder_ViewBinding(CollectinListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent under source or if the view there has a
    // different class. The quoted field name goes into that error message. A layout edit that
    // drops or retypes one of these views therefore fails when the row holder is created, not
    // later when data is bound.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tvInDate'", TextView.class);
    target.tvInSn = Utils.findRequiredViewAsType(source, R.id.tv_in_sn, "field 'tvInSn'", TextView.class);
    target.idLogisName = Utils.findRequiredViewAsType(source, R.id.id_logis_name, "field 'idLogisName'", TextView.class);
    target.idLogisType = Utils.findRequiredViewAsType(source, R.id.id_logis_type, "field 'idLogisType'", TextView.class);
    target.tvLogisNumber = Utils.findRequiredViewAsType(source, R.id.tv_logis_number, "field 'tvLogisNumber'", TextView.class);
    target.llItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llItemLayout'", LinearLayout.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.checkLayout, "field 'checkLayout'", ChildNoneClickLayout.class);
    target.tvSendStation = Utils.findRequiredViewAsType(source, R.id.tv_send_station, "field 'tvSendStation'", TextView.class);
    target.tvGanxian = Utils.findRequiredViewAsType(source, R.id.tv_ganxian, "field 'tvGanxian'", TextView.class);
    // The layout must declare the custom RoundImageSmallView class at this ID; a plain ImageView
    // there would fail this cast.
    target.ivPiaohao = Utils.findRequiredViewAsType(source, R.id.iv_piaohao, "field 'ivPiaohao'", RoundImageSmallView.class);
    target.tvLogicDate = Utils.findRequiredViewAsType(source, R.id.tv_logic_date, "field 'tvLogicDate'", TextView.class);
    target.tvLogicShifts = Utils.findRequiredViewAsType(source, R.id.tv_logic_shifts, "field 'tvLogicShifts'", TextView.class);
    target.ivRechangeStatus = Utils.findRequiredViewAsType(source, R.id.iv_rechange_status, "field 'ivRechangeStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectinListAdapter.MyViewHolder target = this.target;
    // A second call throws instead of passing silently, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. After this, any code
    // that reads these fields through the holder gets null.
    target.cbSelect = null;
    target.tvGarageName = null;
    target.tvInDate = null;
    target.tvInSn = null;
    target.idLogisName = null;
    target.idLogisType = null;
    target.tvLogisNumber = null;
    target.llItemLayout = null;
    target.tvSupplierName = null;
    target.tvSendStatus = null;
    target.tvInNum = null;
    target.tvSendPrice = null;
    target.rlRootView = null;
    target.checkLayout = null;
    target.tvSendStation = null;
    target.tvGanxian = null;
    target.ivPiaohao = null;
    target.tvLogicDate = null;
    target.tvLogicShifts = null;
    target.ivRechangeStatus = null;
  }
}
