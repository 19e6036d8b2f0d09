/*
 * Wires the five row views of a commission list item into a MyBusiCommissionAdapter.MyViewHolder
 * and later clears them. The constructor looks each id up under the given source view and assigns
 * the view to the holder's package-visible field of the same name; unbind nulls those same fields
 * and may succeed only once.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBusiCommissionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private MyBusiCommissionAdapter.MyViewHolder target;

    @UiThread
    public MyBusiCommissionAdapter$MyViewHolder_ViewBinding(MyBusiCommissionAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent under source or the
        // view found is not of the requested class.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvBussinessType = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_type, "field 'tvBussinessType'", TextView.class);
        target.tvBussinessMoney = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_money, "field 'tvBussinessMoney'", TextView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBusiCommissionAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws here instead of touching the holder
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvPrice = null;
        target.tvBussinessType = null;
        target.tvBussinessMoney = null;
        target.rlRootView = null;
    }
}
