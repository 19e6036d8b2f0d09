/*
 * Attaches MySystemAboutActivity's annotated fields to the views under a root view and detaches
 * them again. Building from the activity alone searches its window's decor view. The two-argument
 * form performs the id lookups, each of which is required, and unbind nulls all eight fields a
 * single time.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MySystemAboutActivity_ViewBinding implements Unbinder {
  private MySystemAboutActivity target;

  @UiThread
  public MySystemAboutActivity_ViewBinding(MySystemAboutActivity target) {
    // Use this only after setContentView, because the lookups search the decor view's children.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySystemAboutActivity_ViewBinding(MySystemAboutActivity target, View source) {
    this.target = target;

    // A missing id throws and names the field in the message, so layout mismatches fail at bind
    // time rather than later as a NullPointerException.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // tvVersion is the one view this screen fills itself, while the other seven serve the shared
    // title bar.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySystemAboutActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvVersion = null;
  }
}
