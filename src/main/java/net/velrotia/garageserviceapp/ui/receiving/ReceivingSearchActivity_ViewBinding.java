/*
 * Binds ReceivingSearchActivity's annotated view fields to its layout and routes clicks on the
 * begin-date row, the end-date row and the submit button to its onViewClicked.
 * ButterKnife.bind(this) in the activity's onCreate reaches the two-argument constructor with the
 * window's decor view as root, the same root the one-argument constructor picks. Each required
 * lookup throws when its id is missing or holds a view of another type, so the layout must contain
 * every bound id. unbind reverses this work once: it nulls the fields, detaches the three
 * listeners and fails if called again.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class ReceivingSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks a binding that is already
   * cleared.
   */
  private ReceivingSearchActivity target;

  /**
   * Begin-date row, retained only to detach its listener in unbind.
   */
  private View view2131231415;

  /**
   * End-date row, retained for the same reason.
   */
  private View view2131231416;

  /**
   * Submit button, retained for the same reason.
   */
  private View view2131230842;

  @UiThread
  public ReceivingSearchActivity_ViewBinding(ReceivingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingSearchActivity_ViewBinding(final ReceivingSearchActivity target, View source) {
    this.target = target;

    View view;
    // Bound without a type check because the field is declared as a plain View.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvSearchSnShow = Utils.findRequiredViewAsType(source, R.id.tv_search_sn_show, "field 'tvSearchSnShow'", TextView.class);
    target.tvSearchSn = Utils.findRequiredViewAsType(source, R.id.tv_search_sn, "field 'tvSearchSn'", EditText.class);
    target.tvSearchGarageShow = Utils.findRequiredViewAsType(source, R.id.tv_search_garage_show, "field 'tvSearchGarageShow'", TextView.class);
    target.tvSearchGarage = Utils.findRequiredViewAsType(source, R.id.tv_search_garage, "field 'tvSearchGarage'", EditText.class);
    target.rlSearchStatus = Utils.findRequiredViewAsType(source, R.id.rl_search_status, "field 'rlSearchStatus'", RelativeLayout.class);
    target.tvSearchBeginDateShow = Utils.findRequiredViewAsType(source, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'", TextView.class);
    target.tvSearchBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'", TextView.class);
    // One lookup serves the field cast, the listener and the retained reference, so all three
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_search_begin_date, "field 'rlSearchBeginDate' and method 'onViewClicked'");
    target.rlSearchBeginDate = Utils.castView(view, R.id.rl_search_begin_date, "field 'rlSearchBeginDate'", RelativeLayout.class);
    view2131231415 = view;
    // The debouncing listener suppresses rapid repeated clicks; the rest reach onViewClicked with
    // the clicked view, whose id selects the begin-date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchEndDateShow = Utils.findRequiredViewAsType(source, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'", TextView.class);
    target.tvSearchEndDate = Utils.findRequiredViewAsType(source, R.id.tv_search_end_date, "field 'tvSearchEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_end_date, "field 'rlSearchEndDate' and method 'onViewClicked'");
    target.rlSearchEndDate = Utils.castView(view, R.id.rl_search_end_date, "field 'rlSearchEndDate'", RelativeLayout.class);
    view2131231416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230842 = view;
    // Submit clicks go through the same handler, which validates the dates and starts the result
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that a second unbind hits the check above.
    this.target = null;

    // After this, the activity no longer references any of its bound views.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvSearchSnShow = null;
    target.tvSearchSn = null;
    target.tvSearchGarageShow = null;
    target.tvSearchGarage = null;
    target.rlSearchStatus = null;
    target.tvSearchBeginDateShow = null;
    target.tvSearchBeginDate = null;
    target.rlSearchBeginDate = null;
    target.tvSearchEndDateShow = null;
    target.tvSearchEndDate = null;
    target.rlSearchEndDate = null;
    target.btnSubmit = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
