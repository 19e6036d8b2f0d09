/*
 * Assigns the nine view fields of ChargeupListActivity from a root view and clears them again. The
 * one-argument constructor searches the window's decor view, so it only finds the views after
 * setContentView has run. The two-argument one accepts any root. Each lookup throws with the field
 * name if the id is absent or, for typed fields, the view has another class. unbind nulls every
 * field and can be called only once.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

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

public class ChargeupListActivity_ViewBinding implements Unbinder {
  private ChargeupListActivity target;

  @UiThread
  public ChargeupListActivity_ViewBinding(ChargeupListActivity target) {
    // The decor view is the root of the whole window, so the search covers the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeupListActivity_ViewBinding(ChargeupListActivity target, View source) {
    this.target = target;

    // statusBarView is declared as a plain View, so there is no class check, only a check that the
    // id exists.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // TabLayout and ViewPager are checked against the support-library classes the activity
    // imports, so the layout must use those same classes.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeupListActivity target = this.target;
    // Throws if this binding was already unbound, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's fields are null, and initUI-style code that touches them would
    // fail.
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
