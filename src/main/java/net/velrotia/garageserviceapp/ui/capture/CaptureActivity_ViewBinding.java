/*
 * Binds CaptureActivity's back and light image buttons to its fields and sends clicks on both to
 * onViewClicked. Butter Knife lookups throw if either id is missing. The views must already exist
 * when the constructor runs, since the one-argument form searches the window's decor view. unbind
 * reverses each assignment and detaches both listeners, and calling it a second time throws.
 */
package net.velrotia.garageserviceapp.ui.capture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field is cleared
   * separately.
   */
  private View backBtnClickView;

  private View lightBtnClickView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Searching from the decor view lets ids anywhere in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnClickView = view;
    // Butter Knife's debouncing listener drops clicks that arrive while one is already being
    // handled, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share this handler, so onViewClicked must tell them apart by the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lightBtn, "field 'lightBtn' and method 'onViewClicked'");
    target.lightBtn = Utils.castView(view, R.id.lightBtn, "field 'lightBtn'", ImageView.class);
    lightBtnClickView = view;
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
    CaptureActivity target = this.target;
    // A null target means unbind already ran; repeating it is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.lightBtn = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable from the views.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    lightBtnClickView.setOnClickListener(null);
    lightBtnClickView = null;
  }
}
