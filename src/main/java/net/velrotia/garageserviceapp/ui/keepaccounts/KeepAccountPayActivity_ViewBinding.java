/*
 * Binds the activity's annotated fields to views found by id under a source view, and sends clicks
 * on tv_clear and tv_pay to onViewClicked through debouncing listeners. unbind reverses this: it
 * nulls every bound field, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class KeepAccountPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private KeepAccountPayActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvClearView;

  private View tvPayView;

  @UiThread
  public KeepAccountPayActivity_ViewBinding(KeepAccountPayActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepAccountPayActivity_ViewBinding(final KeepAccountPayActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent from the layout.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvDanbaoedu = Utils.findRequiredViewAsType(source, R.id.tv_danbaoedu, "field 'tvDanbaoedu'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lvPaylist = Utils.findRequiredViewAsType(source, R.id.lv_paylist, "field 'lvPaylist'", ListView.class);
    View view;
    // The view is looked up once, then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // The debouncing listener guards against rapid repeated clicks, such as a double tap that
    // would start two recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountPayActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvBaozhengjin = null;
    target.tvDanbaoedu = null;
    target.tvLinkMan = null;
    target.tvName = null;
    target.lvPaylist = null;
    target.tvClear = null;
    target.tvPay = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
