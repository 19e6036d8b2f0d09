/*
 * Wires InquirySearchActivity's fields to views in its layout and routes clicks back to it. The
 * constructor looks up each view by id in a source view, casts it to the field's type, and stores
 * it on the target activity. The five clickable rows and the submit button all get debouncing
 * listeners that call the same onViewClicked, which tells them apart by id. unbind reverses this:
 * it nulls every field, detaches every listener, and may be called only once.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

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

public class InquirySearchActivity_ViewBinding implements Unbinder {
  private InquirySearchActivity target;

  /**
   * Kept separately from the activity's fields, so unbind can still detach the listeners after
   * those fields are nulled.
   */
  private View statusRowView;
  private View beginDateRowView;
  private View endDateRowView;
  private View submitButtonView;
  private View garageAreaRowView;

  @UiThread
  public InquirySearchActivity_ViewBinding(InquirySearchActivity target) {
    // Searches the activity's decor view, so the content layout must already be set when this
    // runs, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquirySearchActivity_ViewBinding(final InquirySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field in
    // that error message.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvSearchStatusShow = Utils.findRequiredViewAsType(source, R.id.tv_search_status_show, "field 'tvSearchStatusShow'", TextView.class);
    target.tvSearchStatus = Utils.findRequiredViewAsType(source, R.id.tv_search_status, "field 'tvSearchStatus'", TextView.class);
    // Looked up once as a plain View so the same object can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.rl_search_status, "field 'rlSearchStatus' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout.
    target.rlSearchStatus = Utils.castView(view, R.id.rl_search_status, "field 'rlSearchStatus'", RelativeLayout.class);
    statusRowView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvSearchSnShow = Utils.findRequiredViewAsType(source, R.id.tv_search_sn_show, "field 'tvSearchSnShow'", TextView.class);
    target.tvSearchSn = Utils.findRequiredViewAsType(source, R.id.tv_search_sn, "field 'tvSearchSn'", EditText.class);
    target.tvSearchBeginDateShow = Utils.findRequiredViewAsType(source, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'", TextView.class);
    target.tvSearchBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_begin_date, "field 'rlSearchBeginDate' and method 'onViewClicked'");
    target.rlSearchBeginDate = Utils.castView(view, R.id.rl_search_begin_date, "field 'rlSearchBeginDate'", RelativeLayout.class);
    beginDateRowView = view;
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
    endDateRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound the same way as the rows, so submit is also debounced.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchVehicleShow = Utils.findRequiredViewAsType(source, R.id.tv_search_vehicle_show, "field 'tvSearchVehicleShow'", TextView.class);
    target.tvGarageArea = Utils.findRequiredViewAsType(source, R.id.tv_garage_area, "field 'tvGarageArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_garage_area, "field 'rlGarageArea' and method 'onViewClicked'");
    target.rlGarageArea = Utils.castView(view, R.id.rl_garage_area, "field 'rlGarageArea'", RelativeLayout.class);
    garageAreaRowView = view;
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
    InquirySearchActivity target = this.target;
    // A second call throws here, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references into the view tree.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvSearchStatusShow = null;
    target.tvSearchStatus = null;
    target.rlSearchStatus = null;
    target.tvSearchSnShow = null;
    target.tvSearchSn = null;
    target.tvSearchBeginDateShow = null;
    target.tvSearchBeginDate = null;
    target.rlSearchBeginDate = null;
    target.tvSearchEndDateShow = null;
    target.tvSearchEndDate = null;
    target.rlSearchEndDate = null;
    target.btnSubmit = null;
    target.tvSearchVehicleShow = null;
    target.tvGarageArea = null;
    target.rlGarageArea = null;

    // The anonymous listeners capture target, so they are removed through the saved views. Without
    // this, the views would keep the activity reachable.
    statusRowView.setOnClickListener(null);
    statusRowView = null;
    beginDateRowView.setOnClickListener(null);
    beginDateRowView = null;
    endDateRowView.setOnClickListener(null);
    endDateRowView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    garageAreaRowView.setOnClickListener(null);
    garageAreaRowView = null;
  }
}
