/*
 * Looks up the nine views of a ReceivingSearchResultActivity by resource id and writes them into
 * the activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any root view it is
 * given. Each lookup is required, so construction has to come after the activity's layout is in
 * place. A missing id or a view of the wrong class makes the constructor throw instead of leaving
 * a field null.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class ReceivingSearchResultActivity_ViewBinding implements Unbinder {
  private ReceivingSearchResultActivity target;

  @UiThread
  public ReceivingSearchResultActivity_ViewBinding(ReceivingSearchResultActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found from here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingSearchResultActivity_ViewBinding(ReceivingSearchResultActivity target, View source) {
    this.target = target;

    // statusBarView is bound as a plain View with no type check, unlike the fields below, which
    // are cast to the class named in the call.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingSearchResultActivity target = this.target;
    // Each binding can be cleared once; a second unbind finds target already null and throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // activity once unbind has run.
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
