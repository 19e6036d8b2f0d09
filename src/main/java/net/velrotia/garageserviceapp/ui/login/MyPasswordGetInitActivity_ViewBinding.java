/*
 * Binds each view field of MyPasswordGetInitActivity to its id within a given root view, and
 * clears those fields again on unbind. ButterKnife.bind(activity) creates it with the activity's
 * decor view as the root, and unbind may be called only once.
 */
package net.velrotia.garageserviceapp.ui.login;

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

public class MyPasswordGetInitActivity_ViewBinding implements Unbinder {
  private MyPasswordGetInitActivity target;

  @UiThread
  public MyPasswordGetInitActivity_ViewBinding(MyPasswordGetInitActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, which holds the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPasswordGetInitActivity_ViewBinding(MyPasswordGetInitActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout. The AsType variants also check the view's class. A layout change therefore fails
    // here rather than leaving a null field to fail later.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'noteText'", TextView.class);
    target.verifyCodeText = Utils.findRequiredViewAsType(source, R.id.verifyCodeText, "field 'verifyCodeText'", EditText.class);
    target.getCodeBtn = Utils.findRequiredViewAsType(source, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.newPasswordEdit, "field 'newPasswordEdit'", EditText.class);
    target.repeatPasswordEdit = Utils.findRequiredViewAsType(source, R.id.repeatPasswordEdit, "field 'repeatPasswordEdit'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPasswordGetInitActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running again. The view
    // fields are then set to null so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.noteText = null;
    target.verifyCodeText = null;
    target.getCodeBtn = null;
    target.newPasswordEdit = null;
    target.repeatPasswordEdit = null;
    target.submitBtn = null;
  }
}
