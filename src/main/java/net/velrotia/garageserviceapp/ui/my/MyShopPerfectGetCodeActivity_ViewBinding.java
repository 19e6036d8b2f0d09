/*
 * Connects MyShopPerfectGetCodeActivity's annotated view fields to the views in its layout, and
 * clears them again later. The one-argument constructor takes the window's decor view as the root
 * and hands off to the two-argument form, which looks up every field by id. unbind nulls those
 * same fields and may run only once.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyShopPerfectGetCodeActivity_ViewBinding implements Unbinder {
  private MyShopPerfectGetCodeActivity target;

  @UiThread
  public MyShopPerfectGetCodeActivity_ViewBinding(MyShopPerfectGetCodeActivity target) {
    // Should be used after setContentView, because every lookup searches beneath this root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopPerfectGetCodeActivity_ViewBinding(MyShopPerfectGetCodeActivity target,
      View source) {
    this.target = target;

    // A missing id throws an exception that names the field from the quoted description.
    // statusBarView is kept as a plain View, so no cast is done.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The typed lookup also casts to the given class, so a layout view of the wrong type fails
    // here rather than at first use.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvShowPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_show_phone_num, "field 'tvShowPhoneNum'", TextView.class);
    target.verifyCodeText = Utils.findRequiredViewAsType(source, R.id.verifyCodeText, "field 'verifyCodeText'", EditText.class);
    target.getCodeBtn = Utils.findRequiredViewAsType(source, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopPerfectGetCodeActivity target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected, and any later use of these fields in
    // the activity throws NullPointerException.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvShowPhoneNum = null;
    target.verifyCodeText = null;
    target.getCodeBtn = null;
    target.submitBtn = null;
  }
}
