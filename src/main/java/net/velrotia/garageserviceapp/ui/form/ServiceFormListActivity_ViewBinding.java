/*
 * Binds the views of a ServiceFormListActivity's layout to the activity's fields and routes clicks
 * on four of them to the activity's onViewClicked method. The constructor looks up each view by
 * resource id under the source view, casts it to the field's type and stores it on the target. The
 * four clickable views are also kept in fields of this binder so that unbind can detach their
 * listeners. unbind must follow the constructor and may run only once: it nulls every target
 * field, removes the listeners and throws on a second call.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class ServiceFormListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ServiceFormListActivity target;

  /**
   * The clicked views are held here, not read back from the target, because unbind nulls the
   * target fields before it removes the listeners.
   */
  private View btnTextView;

  private View rllStartDateView;

  private View rllEndDateView;

  private View rllServiceNameView;

  @UiThread
  public ServiceFormListActivity_ViewBinding(ServiceFormListActivity target) {
    // The one-argument form searches the window's decor view, so every id in the activity's
    // content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceFormListActivity_ViewBinding(final ServiceFormListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is absent, and the quoted
    // description names the field in that error.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    // Each clickable view is looked up once and used three ways: cast into the target field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    btnTextView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same handler with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.ivServiceNameRight = Utils.findRequiredViewAsType(source, R.id.iv_service_name_right, "field 'ivServiceNameRight'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_start_date, "field 'rllStartDate' and method 'onViewClicked'");
    target.rllStartDate = Utils.castView(view, R.id.rll_start_date, "field 'rllStartDate'", RelativeLayout.class);
    rllStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_end_date, "field 'rllEndDate' and method 'onViewClicked'");
    target.rllEndDate = Utils.castView(view, R.id.rll_end_date, "field 'rllEndDate'", RelativeLayout.class);
    rllEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xrecycleServiceForm = Utils.findRequiredViewAsType(source, R.id.xrecycle_service_form, "field 'xrecycleServiceForm'", XRecyclerView.class);
    target.tvZongDingdane = Utils.findRequiredViewAsType(source, R.id.tv_zong_dingdane, "field 'tvZongDingdane'", TextView.class);
    target.tvZongChengjiaoe = Utils.findRequiredViewAsType(source, R.id.tv_zong_chengjiaoe, "field 'tvZongChengjiaoe'", TextView.class);
    target.tvZongJushoue = Utils.findRequiredViewAsType(source, R.id.tv_zong_jushoue, "field 'tvZongJushoue'", TextView.class);
    target.tvZongHuihuoe = Utils.findRequiredViewAsType(source, R.id.tv_zong_huihuoe, "field 'tvZongHuihuoe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_service_name, "field 'rllServiceName' and method 'onViewClicked'");
    target.rllServiceName = Utils.castView(view, R.id.rll_service_name, "field 'rllServiceName'", RelativeLayout.class);
    rllServiceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFormListActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvServiceName = null;
    target.ivServiceNameRight = null;
    target.tvStartDate = null;
    target.rllStartDate = null;
    target.tvEndDate = null;
    target.rllEndDate = null;
    target.xrecycleServiceForm = null;
    target.tvZongDingdane = null;
    target.tvZongChengjiaoe = null;
    target.tvZongJushoue = null;
    target.tvZongHuihuoe = null;
    target.rllServiceName = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views no longer keep the activity reachable.
    btnTextView.setOnClickListener(null);
    btnTextView = null;
    rllStartDateView.setOnClickListener(null);
    rllStartDateView = null;
    rllEndDateView.setOnClickListener(null);
    rllEndDateView = null;
    rllServiceNameView.setOnClickListener(null);
    rllServiceNameView = null;
  }
}
