/*
 * Assigns ChargeupDetailActivity's eight title-bar, status-bar and list fields from the activity's
 * view tree, and clears them in unbind. ButterKnife.bind(this) in onCreate reaches this class
 * after setContentView. That order is needed because each lookup is required and throws on a
 * missing id or wrong widget type. The header views are not handled here; they belong to the
 * ViewHolder's binding.
 */
package net.velrotia.garageserviceapp.ui.chargeup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ChargeupDetailActivity_ViewBinding implements Unbinder {
  private ChargeupDetailActivity target;

  @UiThread
  public ChargeupDetailActivity_ViewBinding(ChargeupDetailActivity target) {
    // The decor view serves as the search root, so every id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeupDetailActivity_ViewBinding(ChargeupDetailActivity target, View source) {
    this.target = target;

    // statusBarView is declared as a plain View, so findRequiredView is used without a type check
    // or cast.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.elChargeupDetail = Utils.findRequiredViewAsType(source, R.id.el_chargeup_detail, "field 'elChargeupDetail'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeupDetailActivity target = this.target;
    // A second call throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.elChargeupDetail = null;
  }
}
