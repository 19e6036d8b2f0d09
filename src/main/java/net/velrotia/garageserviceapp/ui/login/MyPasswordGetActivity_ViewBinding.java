/*
 * Connects the eleven fields of MyPasswordGetActivity to views found by id under a root view,
 * without setting any listeners, and clears them all again in unbind. Clicks for codeImg and
 * nextBtn are set by the activity itself.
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

public class MyPasswordGetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private MyPasswordGetActivity target;

  @UiThread
  public MyPasswordGetActivity_ViewBinding(MyPasswordGetActivity target) {
    // Defaults the root to the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPasswordGetActivity_ViewBinding(MyPasswordGetActivity target, View source) {
    this.target = target;

    // statusBarView is typed as a plain View, so no cast is needed. The other lookups also check
    // the view's class and fail with the quoted description when the id is missing or the type
    // does not match.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", EditText.class);
    target.verifyCodeText = Utils.findRequiredViewAsType(source, R.id.verifyCodeText, "field 'verifyCodeText'", EditText.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.codeImg, "field 'codeImg'", ImageView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPasswordGetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity no longer holds its views after unbinding.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.phoneText = null;
    target.verifyCodeText = null;
    target.codeImg = null;
    target.nextBtn = null;
  }
}
