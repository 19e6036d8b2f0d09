/*
 * Binds the password-edit screen's thirteen view fields by id from a view tree and clears them
 * again. The one-argument constructor passes the activity's window decor view as the search root,
 * so every lookup covers the whole window. Each lookup is the required kind: a missing id, or a
 * view of the wrong class, throws at construction instead of leaving a field null. No listeners
 * are attached here, not even to getCodeBtn or submitBtn, so unbind only has fields to null.
 * unbind works once; a second call throws IllegalStateException.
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

  public class MyPasswordEditActivity_ViewBinding implements Unbinder {
  private MyPasswordEditActivity target;

  /**
   * This form is for an activity whose layout is already in place. It searches from the decor
   * view, so it must run after setContentView or every required lookup fails.
   */
  @UiThread
  public MyPasswordEditActivity_ViewBinding(MyPasswordEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPasswordEditActivity_ViewBinding(MyPasswordEditActivity target, View source) {
    this.target = target;

    // Only the status bar view is fetched without a type check, so any View class fits. The quoted
    // string just names the field in the error raised when the id is missing.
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
    MyPasswordEditActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind stop at this guard rather than
    // null the fields twice.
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
