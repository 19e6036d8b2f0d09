/*
 * Finds MyBankCardListActivity's title-bar views and card ListView and assigns them to the
 * activity's fields. No listeners are attached, so unbind only has to null those fields, and it
 * throws if called a second time.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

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

public class MyBankCardListActivity_ViewBinding implements Unbinder {
    private MyBankCardListActivity target;

    @UiThread
    public MyBankCardListActivity_ViewBinding(MyBankCardListActivity target) {
        // Searches from the window's decor view, so the activity must already have its content
        // view set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankCardListActivity_ViewBinding(MyBankCardListActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // missing or the view has the wrong class.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.llMyCardList = Utils.findRequiredViewAsType(source, R.id.ll_my_card_list, "field 'llMyCardList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBankCardListActivity target = this.target;
        // Unbinding twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the activity's own fields. The footer's llAddCard belongs to the separate
        // ViewHolder binding.
        target.statusBarView = null;
        target.backBtn = null;
        target.titleNameText = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.titleLayout = null;
        target.llMyCardList = null;
    }
}
