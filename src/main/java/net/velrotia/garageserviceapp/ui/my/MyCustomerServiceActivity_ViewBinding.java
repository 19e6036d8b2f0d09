/*
 * Binds the nine views of MyCustomerServiceActivity's layout to its fields and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form takes any root view. Each lookup is required, so a missing id or a wrong
 * widget type throws during binding, naming the field. unbind may be called only once.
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

public class MyCustomerServiceActivity_ViewBinding implements Unbinder {
  private MyCustomerServiceActivity target;

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target) {
    // The decor view covers the whole window, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target, View source) {
    this.target = target;

    // statusBarView needs no cast. Every other field is cast to its declared class, for example
    // ll_my_customer to ListView.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.ivServiceCallC = Utils.findRequiredViewAsType(source, R.id.iv_service_call_c, "field 'ivServiceCallC'", ImageView.class);
    target.llMyCustomer = Utils.findRequiredViewAsType(source, R.id.ll_my_customer, "field 'llMyCustomer'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerServiceActivity target = this.target;
    // target is cleared first to mark the binding spent, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.ivServiceCallC = null;
    target.llMyCustomer = null;
  }
}
