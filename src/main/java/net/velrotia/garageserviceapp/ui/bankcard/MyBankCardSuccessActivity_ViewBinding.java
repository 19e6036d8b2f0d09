/*
 * Fills MyBankCardSuccessActivity's view fields from its layout and clears them again. The
 * one-argument constructor searches from the activity window's decor view; the two-argument one
 * takes any root and assigns each of the eleven fields by id. unbind nulls the same eleven fields
 * and refuses a second call.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MyBankCardSuccessActivity_ViewBinding implements Unbinder {
  private MyBankCardSuccessActivity target;

  @UiThread
  public MyBankCardSuccessActivity_ViewBinding(MyBankCardSuccessActivity target) {
    // The decor view is the window's top-level view, so the lookups see the whole content set by
    // setContentView. Calling this before that would find none of the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardSuccessActivity_ViewBinding(MyBankCardSuccessActivity target, View source) {
    this.target = target;

    // statusBarView is fetched as a plain View, so no type check applies. Every other lookup also
    // fails if the found view is not the expected widget class.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.ivSubmitStatus = Utils.findRequiredViewAsType(source, R.id.iv_submit_status, "field 'ivSubmitStatus'", ImageView.class);
    target.tvSubmitDesc = Utils.findRequiredViewAsType(source, R.id.tv_submit_desc, "field 'tvSubmitDesc'", TextView.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", Button.class);
    target.btnFail = Utils.findRequiredViewAsType(source, R.id.btn_fail, "field 'btnFail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardSuccessActivity target = this.target;
    // Dropping the target reference before clearing the fields makes a second unbind hit this
    // exception instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.ivSubmitStatus = null;
    target.tvSubmitDesc = null;
    target.btnSuccess = null;
    target.btnFail = null;
  }
}
