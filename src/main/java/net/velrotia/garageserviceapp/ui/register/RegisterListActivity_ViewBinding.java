/*
 * Wires RegisterListActivity to its layout with Butter Knife. The constructor looks up each view
 * by id and stores it in the activity's field. For seven clickable views it also installs a
 * debouncing listener that forwards every click to the single target.onViewClicked(View), and
 * unbind reverses all of this. Lookups go through Utils, which throws an IllegalStateException
 * naming the field when an id is absent or the view has another type, so the layout and the
 * activity's fields must stay in step. The binding holds the activity and the clickable views
 * until unbind, which may succeed only once.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class RegisterListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null is what makes a second unbind
   * throw.
   */
  private RegisterListActivity target;

  /**
   * Each *ClickView field keeps the view that received a listener, so unbind can still detach it
   * after the activity's own field has been cleared.
   */
  private View btnTextClickView;

  private View tvStatusSelectClickView;

  private View tvEndDateClickView;

  private View tvStartDateClickView;

  private View tvResetClickView;

  private View tvSubmitClickView;

  private View llFilterLayoutClickView;

  @UiThread
  public RegisterListActivity_ViewBinding(RegisterListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterListActivity_ViewBinding(final RegisterListActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first found untyped, so the same reference
    // can be cast into the field, remembered for unbind and given the listener.
    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnText, "field 'btnText' and method 'onViewClicked'");
    target.btnText = Utils.castView(view, R.id.btnText, "field 'btnText'", TextView.class);
    btnTextClickView = view;
    // All seven listeners call the same onViewClicked, so the activity must tell the sources apart
    // by the clicked view's id; Butter Knife's DebouncingOnClickListener drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvRegisterUser = Utils.findRequiredViewAsType(source, R.id.tv_register_user, "field 'tvRegisterUser'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlZhudian = Utils.findRequiredViewAsType(source, R.id.rl_zhudian, "field 'rlZhudian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_status_select, "field 'tvStatusSelect' and method 'onViewClicked'");
    target.tvStatusSelect = Utils.castView(view, R.id.tv_status_select, "field 'tvStatusSelect'", TextView.class);
    tvStatusSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDateShow = Utils.findRequiredViewAsType(source, R.id.tv_date_show, "field 'tvDateShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlShijian = Utils.findRequiredViewAsType(source, R.id.rl_shijian, "field 'rlShijian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llFilterShowLayout is only looked up; unlike llFilterLayout just below, it gets no click
    // listener.
    target.llFilterShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_show_layout, "field 'llFilterShowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_layout, "field 'llFilterLayout' and method 'onViewClicked'");
    target.llFilterLayout = Utils.castView(view, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
    llFilterLayoutClickView = view;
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
    RegisterListActivity target = this.target;
    // A second call finds target already null and throws, so each construction must be paired with
    // exactly one unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the field clears means even a partly finished unbind cannot be
    // repeated.
    this.target = null;

    // Clearing these fields drops the activity's references to its views; the listeners still
    // reach the activity through target, which is why they are removed next.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tablayout = null;
    target.viewpager = null;
    target.tvRegisterUser = null;
    target.etSearch = null;
    target.rlZhudian = null;
    target.tvStatusSelect = null;
    target.tvEndDate = null;
    target.tvDateShow = null;
    target.tvStartDate = null;
    target.rlShijian = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.llFilterShowLayout = null;
    target.llFilterLayout = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // class, and then the remembered view itself is released.
    btnTextClickView.setOnClickListener(null);
    btnTextClickView = null;
    tvStatusSelectClickView.setOnClickListener(null);
    tvStatusSelectClickView = null;
    tvEndDateClickView.setOnClickListener(null);
    tvEndDateClickView = null;
    tvStartDateClickView.setOnClickListener(null);
    tvStartDateClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    llFilterLayoutClickView.setOnClickListener(null);
    llFilterLayoutClickView = null;
  }
}
