/*
 * Copies the views of a PayHtmlActivity layout into the activity's fields and later clears them.
 * The one-argument constructor takes the window's decor view as the search root and hands off to
 * the two-argument one, which looks up each id under that root. unbind then nulls the same fields.
 * Construction must come before unbind, and each instance can unbind only once.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class PayHtmlActivity_ViewBinding implements Unbinder {
  private PayHtmlActivity target;

  @UiThread
  public PayHtmlActivity_ViewBinding(PayHtmlActivity target) {
    // The decor view is the window's top view, so every id set by the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHtmlActivity_ViewBinding(PayHtmlActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.wvHtml = Utils.findRequiredViewAsType(source, R.id.wv_html, "field 'wvHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHtmlActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.wvHtml = null;
  }
}
