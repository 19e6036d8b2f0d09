/*
 * Binds the eleven view fields of MarginDetailsActivity to views found by id, and nulls them on
 * unbind. The one-argument constructor searches the activity's whole window. The two-argument one
 * searches a given root view, and each lookup throws, naming the field, if its id is missing or
 * has the wrong class.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MarginDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. It is nulled by unbind so that a repeat call can be
   * detected.
   */
  private MarginDetailsActivity target;

  @UiThread
  public MarginDetailsActivity_ViewBinding(MarginDetailsActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginDetailsActivity_ViewBinding(MarginDetailsActivity target, View source) {
    this.target = target;

    // statusBarView is declared as a plain View, so it needs no cast check, unlike the typed
    // lookups that follow.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvDianzhang = Utils.findRequiredViewAsType(source, R.id.tv_dianzhang, "field 'tvDianzhang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginDetailsActivity target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvBaozhengjin = null;
    target.tvDianzhang = null;
  }
}
