/*
 * Binds the receiving list activity's annotated fields to views in its layout. The one-argument
 * constructor searches the activity window's decor view, so setContentView must have run first;
 * the two-argument constructor searches any root it is given. unbind nulls every field, and
 * calling it a second time throws.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ReceivingListActivity_ViewBinding implements Unbinder {
    private ReceivingListActivity target;

    @UiThread
    public ReceivingListActivity_ViewBinding(ReceivingListActivity target) {
        // The decor view is the window's root view, so every view in the content layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivingListActivity_ViewBinding(ReceivingListActivity target, View source) {
        this.target = target;

        // statusBarView is bound as an untyped View, so only its presence is checked; the other
        // lookups also throw if the view is not of the declared class.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the throw above.
        this.target = null;

        // No click listeners are set in this binding, so clearing the fields is all unbind has to
        // do.
        target.statusBarView = null;
        target.backBtn = null;
        target.titleNameText = null;
        target.btnText = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.titleLayout = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
