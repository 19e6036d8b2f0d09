/*
 * Binds the detail screen's eight view fields when the binding is constructed. Each id is looked
 * up in a source view and cast to the field's type, and unbind clears the fields again. The
 * one-argument constructor searches the activity window's decor view, so it must run after the
 * content view is set. Unbind may run only once: a second call finds target already null and
 * throws.
 */
package net.velrotia.garageserviceapp.ui.garage;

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

public class MyGarageDetailActivity_ViewBinding implements Unbinder {
  private MyGarageDetailActivity target;

  @UiThread
  public MyGarageDetailActivity_ViewBinding(MyGarageDetailActivity target) {
    // The decor view roots the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGarageDetailActivity_ViewBinding(MyGarageDetailActivity target, View source) {
    this.target = target;

    // statusBarView is kept as a plain View, so no type is checked for it. Every other lookup
    // throws if the id is absent or the view is not of the given class, and the message names the
    // field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.lvMyGarageUser = Utils.findRequiredViewAsType(source, R.id.lv_my_garage_user, "field 'lvMyGarageUser'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGarageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail fast instead of
    // clearing a second time.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.lvMyGarageUser = null;
  }
}
