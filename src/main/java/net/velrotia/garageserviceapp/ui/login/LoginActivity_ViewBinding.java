/*
 * Connects LoginActivity's fields to views found by id under a root view, and routes clicks on
 * tvConceal, btnLogin and ivClearAccount to its onViewClicked. The three clickable views are also
 * kept here so that unbind can detach their listeners after clearing every bound field. A second
 * call to unbind throws.
 */
package net.velrotia.garageserviceapp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private LoginActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view; the same holds for
   * the next two fields.
   */
  private View view2131231639;

  private View view2131230833;

  private View view2131231030;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error built from the quoted description when the id is
    // missing or the view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_conceal, "field 'tvConceal' and method 'onViewClicked'");
    target.tvConceal = Utils.castView(view, R.id.tv_conceal, "field 'tvConceal'", TextView.class);
    view2131231639 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'ivClearAccount' and method 'onViewClicked'");
    target.ivClearAccount = Utils.castView(view, R.id.iv_clear_account, "field 'ivClearAccount'", ImageView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPasswordText = Utils.findRequiredViewAsType(source, R.id.forgetPasswordText, "field 'forgetPasswordText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvConceal = null;
    target.btnLogin = null;
    target.tvVersion = null;
    target.ivClearAccount = null;
    target.forgetPasswordText = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
