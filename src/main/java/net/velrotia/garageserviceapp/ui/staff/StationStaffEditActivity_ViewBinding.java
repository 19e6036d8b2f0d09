/*
 * Connects StationStaffEditActivity's annotated fields to views in its layout and routes five of
 * those views' clicks to onViewClicked. The constructor looks up each view by id and throws if a
 * required view is missing or has the wrong type. For each clickable view it also keeps its own
 * reference and installs a debouncing listener. unbind reverses this: it clears every bound field
 * on the activity, detaches the five listeners and drops its own references, and it can succeed
 * only once per instance.
 */
package net.velrotia.garageserviceapp.ui.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class StationStaffEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value tells unbind that bindings were
   * already released.
   */
  private StationStaffEditActivity target;

  /**
   * These five references let unbind remove click listeners after the activity's own fields have
   * already been set to null.
   */
  private View tvUserNvView;
  private View tvUserNanView;
  private View tvResetPasswordView;
  private View tvSaveView;
  private View tvSaveAddView;

  @UiThread
  public StationStaffEditActivity_ViewBinding(StationStaffEditActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationStaffEditActivity_ViewBinding(final StationStaffEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up as a plain View, cast into the field, kept,
    // and given a listener.
    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvUserPhoneShow = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_show, "field 'tvUserPhoneShow'", TextView.class);
    target.tvUserPhoneTipShow = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_tip_show, "field 'tvUserPhoneTipShow'", TextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvUserNameShow = Utils.findRequiredViewAsType(source, R.id.tv_user_name_show, "field 'tvUserNameShow'", TextView.class);
    target.tvUserNameTipShow = Utils.findRequiredViewAsType(source, R.id.tv_user_name_tip_show, "field 'tvUserNameTipShow'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvUserJobShow = Utils.findRequiredViewAsType(source, R.id.tv_user_job_show, "field 'tvUserJobShow'", TextView.class);
    target.etUserJob = Utils.findRequiredViewAsType(source, R.id.et_user_job, "field 'etUserJob'", EditText.class);
    target.tvUserSexShow = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_show, "field 'tvUserSexShow'", TextView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error that points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_user_nv, "field 'tvUserNv' and method 'onViewClicked'");
    target.tvUserNv = Utils.castView(view, R.id.tv_user_nv, "field 'tvUserNv'", TextView.class);
    tvUserNvView = view;
    // The debouncing listener drops a click that follows another too closely, cutting down
    // repeated calls to onViewClicked from rapid taps on the same or another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_nan, "field 'tvUserNan' and method 'onViewClicked'");
    target.tvUserNan = Utils.castView(view, R.id.tv_user_nan, "field 'tvUserNan'", TextView.class);
    tvUserNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserEnableShow = Utils.findRequiredViewAsType(source, R.id.tv_user_enable_show, "field 'tvUserEnableShow'", TextView.class);
    target.tbIsEnable = Utils.findRequiredViewAsType(source, R.id.tb_is_enable, "field 'tbIsEnable'", ToggleButton.class);
    // The reset-password view is wired the same way; the confirmation dialog itself is built in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword' and method 'onViewClicked'");
    target.tvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
    tvResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both save views share the single onViewClicked handler, which calls submitData for either.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llEditLayout is bound only as a field, with no listener, because initUI just toggles its
    // visibility.
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'tvSaveAdd' and method 'onViewClicked'");
    target.tvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'tvSaveAdd'", TextView.class);
    tvSaveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserCardShow = Utils.findRequiredViewAsType(source, R.id.tv_user_card_show, "field 'tvUserCardShow'", TextView.class);
    target.tvUserCardTipShow = Utils.findRequiredViewAsType(source, R.id.tv_user_card_tip_show, "field 'tvUserCardTipShow'", TextView.class);
    // The last lookup; after it every annotated field on the activity refers to a view from the
    // layout.
    target.etUserCard = Utils.findRequiredViewAsType(source, R.id.et_user_card, "field 'etUserCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationStaffEditActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure partway through still leaves the binding marked as
    // released.
    this.target = null;

    // Nulling each view field stops the activity from holding views after unbinding; code that
    // uses these fields later would get null.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvUserPhoneShow = null;
    target.tvUserPhoneTipShow = null;
    target.etUserPhone = null;
    target.tvUserNameShow = null;
    target.tvUserNameTipShow = null;
    target.etUserName = null;
    target.tvUserJobShow = null;
    target.etUserJob = null;
    target.tvUserSexShow = null;
    target.tvUserNv = null;
    target.tvUserNan = null;
    target.tvUserEnableShow = null;
    target.tbIsEnable = null;
    target.tvResetPassword = null;
    target.tvSave = null;
    target.llEditLayout = null;
    target.tvSaveAdd = null;
    target.tvUserCardShow = null;
    target.tvUserCardTipShow = null;
    target.etUserCard = null;

    // Listeners are removed through the saved references, because the matching activity fields
    // were nulled above.
    tvUserNvView.setOnClickListener(null);
    tvUserNvView = null;
    tvUserNanView.setOnClickListener(null);
    tvUserNanView = null;
    tvResetPasswordView.setOnClickListener(null);
    tvResetPasswordView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSaveAddView.setOnClickListener(null);
    tvSaveAddView = null;
  }
}
