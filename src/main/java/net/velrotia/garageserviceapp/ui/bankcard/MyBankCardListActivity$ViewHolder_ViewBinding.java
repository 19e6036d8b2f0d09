/*
 * Finds ll_add_card inside the footer view given to MyBankCardListActivity's ViewHolder and stores
 * it in llAddCard, throwing if the id is absent or the view is not a LinearLayout. unbind nulls
 * that field and throws if called a second time. Only this two-argument constructor exists, since
 * a holder has no window to search.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBankCardListActivity$ViewHolder_ViewBinding implements Unbinder {
    private MyBankCardListActivity.ViewHolder target;

    @UiThread
    public MyBankCardListActivity$ViewHolder_ViewBinding(MyBankCardListActivity.ViewHolder target, View source) {
        this.target = target;

        target.llAddCard = Utils.findRequiredViewAsType(source, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBankCardListActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAddCard = null;
    }
}
