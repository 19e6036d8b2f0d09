/*
 * Binds each view field of a receiving-list row holder to its view inside the row layout, and
 * later clears those references. The constructor looks up every id under the source view through
 * Utils.findRequiredViewAsType and stores each result in the matching holder field. unbind
 * reverses this by nulling the same fields. The binding keeps the holder in target, so each
 * binding can be unbound once: a second call finds target already null and throws.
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

public class ReceivingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled. The constructor sets it and unbind clears it, so null
     * here means the bindings are already gone.
     */
    private ReceivingListAdapter.MyViewHolder target;

    /**
     * Runs on the UI thread. Each lookup passes a field description that goes into the failure
     * message when the id is missing under source or the view is not of the requested class. So a
     * layout change that drops or retypes a view fails here, when the holder is created.
     */
    @UiThread
    public ReceivingListAdapter$MyViewHolder_ViewBinding(ReceivingListAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
        target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tvInDate'", TextView.class);
        target.tvInSn = Utils.findRequiredViewAsType(source, R.id.tv_in_sn, "field 'tvInSn'", TextView.class);
        target.idLogisName = Utils.findRequiredViewAsType(source, R.id.id_logis_name, "field 'idLogisName'", TextView.class);
        target.idLogisType = Utils.findRequiredViewAsType(source, R.id.id_logis_type, "field 'idLogisType'", TextView.class);
        target.tvLogisNumber = Utils.findRequiredViewAsType(source, R.id.tv_logis_number, "field 'tvLogisNumber'", TextView.class);
        target.llItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llItemLayout'", LinearLayout.class);
        target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
        target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
        // Despite its name, rlRootView is looked up as a LinearLayout, so the layout's view with
        // this id must be a LinearLayout or this lookup fails.
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.checkLayout, "field 'checkLayout'", ChildNoneClickLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusPay = Utils.findRequiredViewAsType(source, R.id.tv_status_pay, "field 'tvStatusPay'", TextView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
        target.tvHasRejectProduct = Utils.findRequiredViewAsType(source, R.id.tv_has_reject_product, "field 'tvHasRejectProduct'", TextView.class);
        target.tvGanxian = Utils.findRequiredViewAsType(source, R.id.tv_ganxian, "field 'tvGanxian'", TextView.class);
        target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
        target.ivPiaohao = Utils.findRequiredViewAsType(source, R.id.iv_piaohao, "field 'ivPiaohao'", RoundImageSmallView.class);
        target.tvLogicDate = Utils.findRequiredViewAsType(source, R.id.tv_logic_date, "field 'tvLogicDate'", TextView.class);
        target.tvLogicShifts = Utils.findRequiredViewAsType(source, R.id.tv_logic_shifts, "field 'tvLogicShifts'", TextView.class);
        target.ivIsOverDue = Utils.findRequiredViewAsType(source, R.id.iv_is_over_due, "field 'ivIsOverDue'", ImageView.class);
        target.tv_shouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tv_shouhuoren'", TextView.class);
        target.ivIsPaid = Utils.findRequiredViewAsType(source, R.id.iv_is_paid, "field 'ivIsPaid'", ImageView.class);
        target.ivRechangeStatus = Utils.findRequiredViewAsType(source, R.id.iv_rechange_status, "field 'ivRechangeStatus'", ImageView.class);
    }

    /**
     * The holder is read into a local and the field is cleared before any holder field is nulled.
     * A repeated call therefore throws IllegalStateException rather than touching a holder that is
     * already released. CallSuper requires an overriding subclass to call this.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReceivingListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, in the same order. A field added to
        // or removed from one list has to change in the other as well.
        target.cbSelect = null;
        target.tvGarageName = null;
        target.tvInDate = null;
        target.tvInSn = null;
        target.idLogisName = null;
        target.idLogisType = null;
        target.tvLogisNumber = null;
        target.llItemLayout = null;
        target.tvInNum = null;
        target.tvSendPrice = null;
        target.rlRootView = null;
        target.checkLayout = null;
        target.tvStatus = null;
        target.tvStatusPay = null;
        target.tvSupplierName = null;
        target.tvStationName = null;
        target.tvHasRejectProduct = null;
        target.tvGanxian = null;
        target.textview1 = null;
        target.ivPiaohao = null;
        target.tvLogicDate = null;
        target.tvLogicShifts = null;
        target.ivIsOverDue = null;
        target.tv_shouhuoren = null;
        target.ivIsPaid = null;
        target.ivRechangeStatus = null;
    }
}
