/*
 * Binds the eight title-bar and list views of MyBusiCommissionDetailActivity to its fields and
 * clears them again. The one-argument constructor uses the window's decor view as the lookup root
 * and delegates to the two-argument one, which assigns each field; unbind nulls the same fields
 * and works only once.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBusiCommissionDetailActivity_ViewBinding implements Unbinder {
    private MyBusiCommissionDetailActivity target;

    @UiThread
    public MyBusiCommissionDetailActivity_ViewBinding(MyBusiCommissionDetailActivity target) {
        // The decor view holds the whole window content, so every id from the layout set by
        // setContentView can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBusiCommissionDetailActivity_ViewBinding(MyBusiCommissionDetailActivity target, View source) {
        this.target = target;

        // statusBarView is declared as a plain View, so it is looked up without a type check; the
        // other fields are also checked against their declared class.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.llMyFinanceList = Utils.findRequiredViewAsType(source, R.id.ll_my_finance_list, "field 'llMyFinanceList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBusiCommissionDetailActivity target = this.target;
        // Clearing twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
        target.backBtn = null;
        target.titleNameText = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.titleLayout = null;
        target.llMyFinanceList = null;
    }
}
