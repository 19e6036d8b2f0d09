/*
 * Connects the views of a return-search screen's layout to its activity's fields. It also sends
 * clicks on the begin-date row, the end-date row and the submit button to the activity's
 * onViewClicked, which tells them apart by view id. The one-argument constructor takes the
 * window's decor view and passes it to the two-argument one, which looks up every id under that
 * root. Butter Knife's required lookups throw when an id is absent or its view has another type.
 * The three clickable views are also kept in fields so that unbind, which may run only once, can
 * detach their listeners and null every bound field.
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

public class ReceivingReturnSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks a binding that has already
   * been cleared.
   */
  private ReceivingReturnSearchActivity target;

  /**
   * Begin-date row, kept only so unbind can remove its click listener.
   */
  private View view2131231415;

  /**
   * End-date row, kept for the same listener removal.
   */
  private View view2131231416;

  /**
   * Submit button, kept for the same listener removal.
   */
  private View view2131230842;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public ReceivingReturnSearchActivity_ViewBinding(ReceivingReturnSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingReturnSearchActivity_ViewBinding(final ReceivingReturnSearchActivity target,
      View source) {
    this.target = target;

    View view;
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
    // Fetched once as a plain View so that the same object is cast into the field, given the
    // listener and retained for unbind.
    view = Utils.findRequiredView(source, R.id.rl_search_begin_date, "field 'rlSearchBeginDate' and method 'onViewClicked'");
    target.rlSearchBeginDate = Utils.castView(view, R.id.rl_search_begin_date, "field 'rlSearchBeginDate'", RelativeLayout.class);
    view2131231415 = view;
    // The debouncing listener suppresses rapid repeated clicks and forwards the rest, with the
    // clicked view, to onViewClicked.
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
    ReceivingReturnSearchActivity target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind.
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

    // Each listener captures target, so it is detached to stop clicks reaching an unbound
    // activity. The three click views are non-null whenever target is, because the constructor
    // sets them together.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
