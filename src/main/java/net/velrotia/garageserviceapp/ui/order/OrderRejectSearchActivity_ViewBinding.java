/*
 * Connects the order reject search screen's view fields to the views in its layout and sends
 * clicks on four of those views to a single handler on the screen. The constructor looks up each
 * view by id in the source view, stores it in the screen's field, and registers click listeners on
 * the three search rows and the submit button. unbind() undoes all of this and may run only once
 * per binding, because a second call finds the target cleared and throws.
 */
package net.velrotia.garageserviceapp.ui.order;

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

public class OrderRejectSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value is the marker that the bindings were already cleared.
   */
  private OrderRejectSearchActivity target;

  /**
   * The clickable views are also kept here, so unbind() can still detach their listeners after the
   * screen's own fields have been set to null.
   */
  private View rlSearchStatusView;

  private View rlSearchBeginDateView;

  private View rlSearchEndDateView;

  private View btnSubmitView;

  @UiThread
  public OrderRejectSearchActivity_ViewBinding(OrderRejectSearchActivity target) {
    // Binds against the window's decor view, so any id in the whole content hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRejectSearchActivity_ViewBinding(final OrderRejectSearchActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // Bound as a plain View, so no cast is checked; a required lookup still fails if the id is
    // absent from the layout.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvSearchStatusShow = Utils.findRequiredViewAsType(source, R.id.tv_search_status_show, "field 'tvSearchStatusShow'", TextView.class);
    target.tvSearchStatus = Utils.findRequiredViewAsType(source, R.id.tv_search_status, "field 'tvSearchStatus'", TextView.class);
    // Lookup and cast are separate here because the same view also gets a listener; the
    // description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rl_search_status, "field 'rlSearchStatus' and method 'onViewClicked'");
    target.rlSearchStatus = Utils.castView(view, R.id.rl_search_status, "field 'rlSearchStatus'", RelativeLayout.class);
    rlSearchStatusView = view;
    // The debouncing listener ignores a second click that arrives right after the first, which
    // avoids, for example, opening a date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the screen must tell the clicked view apart
        // by its id.
        target.onViewClicked(v);
      }
    });
    target.tvSearchSnShow = Utils.findRequiredViewAsType(source, R.id.tv_search_sn_show, "field 'tvSearchSnShow'", TextView.class);
    target.tvSearchSn = Utils.findRequiredViewAsType(source, R.id.tv_search_sn, "field 'tvSearchSn'", EditText.class);
    target.tvSearchBeginDateShow = Utils.findRequiredViewAsType(source, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'", TextView.class);
    target.tvSearchBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_begin_date, "field 'rlSearchBeginDate' and method 'onViewClicked'");
    target.rlSearchBeginDate = Utils.castView(view, R.id.rl_search_begin_date, "field 'rlSearchBeginDate'", RelativeLayout.class);
    rlSearchBeginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearchEndDateShow = Utils.findRequiredViewAsType(source, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'", TextView.class);
    target.tvSearchEndDate = Utils.findRequiredViewAsType(source, R.id.tv_search_end_date, "field 'tvSearchEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_end_date, "field 'rlSearchEndDate' and method 'onViewClicked'");
    target.rlSearchEndDate = Utils.castView(view, R.id.rl_search_end_date, "field 'rlSearchEndDate'", RelativeLayout.class);
    rlSearchEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button follows the same pattern and also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRejectSearchActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind() fail fast with
    // IllegalStateException instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the screen's references to its views.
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

    // Listeners are removed through the kept references because the target fields are already
    // null; this also releases each anonymous listener's captured reference to the screen.
    rlSearchStatusView.setOnClickListener(null);
    rlSearchStatusView = null;
    rlSearchBeginDateView.setOnClickListener(null);
    rlSearchBeginDateView = null;
    rlSearchEndDateView.setOnClickListener(null);
    rlSearchEndDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
