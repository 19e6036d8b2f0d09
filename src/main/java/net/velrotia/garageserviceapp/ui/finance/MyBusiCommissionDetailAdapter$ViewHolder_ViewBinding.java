/*
 * Attaches the nine text views of a commission detail row to a
 * MyBusiCommissionDetailAdapter.ViewHolder and detaches them. The constructor resolves each id
 * under the row's root view and stores the view in the holder's matching field; unbind empties
 * those fields and can succeed only once per instance.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBusiCommissionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, whose null check relies on this being reset.
     */
    private MyBusiCommissionDetailAdapter.ViewHolder target;

    @UiThread
    public MyBusiCommissionDetailAdapter$ViewHolder_ViewBinding(MyBusiCommissionDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes the lookup throw with the quoted
        // field name, so the row layout must contain all nine ids.
        target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
        target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
        target.tvOrderItemNum = Utils.findRequiredViewAsType(source, R.id.tv_order_item_num, "field 'tvOrderItemNum'", TextView.class);
        target.tvOrderAcPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_ac_price, "field 'tvOrderAcPrice'", TextView.class);
        target.tvOrderCommissionPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_commission_price, "field 'tvOrderCommissionPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBusiCommissionDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields means a repeated call fails at the check
        // above.
        this.target = null;

        target.tvGarageName = null;
        target.tvSupplierName = null;
        target.tvOrderSn = null;
        target.tvOrderStatus = null;
        target.tvOrderDate = null;
        target.tvOrderPayType = null;
        target.tvOrderItemNum = null;
        target.tvOrderAcPrice = null;
        target.tvOrderCommissionPrice = null;
    }
}
