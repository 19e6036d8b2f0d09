/*
 * Binds the nine view fields of MarginListActivity, and routes clicks on the empty-state image to
 * onViewClicked. The one-argument constructor searches the activity's window. Each lookup throws,
 * naming the field, if its id is missing or has the wrong class. unbind nulls the fields and
 * detaches the click listener, and it may run only once.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class MarginListActivity_ViewBinding implements Unbinder {
  private MarginListActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed, even after the activity's own
   * ivEmpty field has been nulled.
   */
  private View ivEmptyView;

  @UiThread
  public MarginListActivity_ViewBinding(MarginListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginListActivity_ViewBinding(final MarginListActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    // A single lookup serves both the field and the click method, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty' and method 'onViewClicked'");
    // castView checks the view found above against ImageView before assigning it.
    target.ivEmpty = Utils.castView(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    ivEmptyView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, which keeps a burst of
    // taps from starting several identical requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginListActivity target = this.target;
    // A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listener drops its hold on the activity, which the anonymous listener captured
    // through target.
    ivEmptyView.setOnClickListener(null);
    ivEmptyView = null;
  }
}
