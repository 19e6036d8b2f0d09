/*
 * Fills the shop-info screen's ten view fields by id from a view tree and nulls them on unbind.
 * The one-argument constructor searches the activity's whole window through its decor view, so the
 * layout must already be set. Each lookup is the required kind: a missing id or a widget of
 * another class throws instead of leaving a field null. None of these views gets a listener here,
 * so unbind has only fields to clear.
 */
package net.velrotia.garageserviceapp.ui.my;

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

  public class MyShopInfoActivity_ViewBinding implements Unbinder {
  private MyShopInfoActivity target;

  @UiThread
  public MyShopInfoActivity_ViewBinding(MyShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopInfoActivity_ViewBinding(MyShopInfoActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvMystationName = Utils.findRequiredViewAsType(source, R.id.tv_mystation_name, "field 'tvMystationName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The staff list must be a ListView, since the activity sets a list adapter on this field.
    target.llMyShopStaff = Utils.findRequiredViewAsType(source, R.id.ll_my_shop_staff, "field 'llMyShopStaff'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopInfoActivity target = this.target;
    // Clearing target before the fields makes a second call end here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvMystationName = null;
    target.tvName = null;
    target.llMyShopStaff = null;
  }
}
