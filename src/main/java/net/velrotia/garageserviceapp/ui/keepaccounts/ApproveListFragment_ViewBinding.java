/*
 * Links ApproveListFragment to its layout: it fills recyclerview and ivEmpty and sends debounced
 * clicks on tv_continue_login to onViewClicked. unbind clears the fields and the listener, and it
 * can be called only once.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

/**
 * Binds the list and empty image of ApproveListFragment and sends clicks on the retry button to
 * its onViewClicked.
 */
public class ApproveListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ApproveListFragment target;

  /**
   * The retry view is kept so that unbind can detach its click listener.
   */
  private View tvContinueLoginClickView;

  @UiThread
  public ApproveListFragment_ViewBinding(final ApproveListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue_login, "method 'onViewClicked'");
    tvContinueLoginClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveListFragment target = this.target;
    // A second unbind fails fast instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivEmpty = null;

    // Detaching the listener stops a late click from calling into a fragment whose views were
    // cleared.
    tvContinueLoginClickView.setOnClickListener(null);
    tvContinueLoginClickView = null;
  }
}
