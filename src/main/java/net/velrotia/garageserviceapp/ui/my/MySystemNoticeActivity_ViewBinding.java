/*
 * Connects MySystemNoticeActivity to its layout with ButterKnife. The constructor finds each view
 * by id under a root view and assigns it to the activity's field. It attaches a listener to the
 * three toggle buttons and the three rows that forwards every click to the activity's
 * onViewClicked. Six private view fields hold those clickable views for unbind, which clears every
 * activity field, removes the six listeners and throws if called again on the same binding.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MySystemNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind depends on this.
   */
  private MySystemNoticeActivity target;

  /**
   * Holds the tb_is_notice toggle for listener removal. The following fields hold tb_is_voice,
   * rl_is_voice, tb_is_shock, rl_is_shock and rl_is_notice, in that order.
   */
  private View view2131231523;

  private View view2131231525;

  private View view2131231393;

  private View view2131231524;

  private View view2131231392;

  private View view2131231391;

  @UiThread
  public MySystemNoticeActivity_ViewBinding(MySystemNoticeActivity target) {
    // Searches the whole window, so setContentView must have run first, as
    // MySystemNoticeActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySystemNoticeActivity_ViewBinding(final MySystemNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name when an id is missing, so a layout change
    // that drops any of these views fails during binding.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // Each clickable view is kept as a View for unbind and then cast to its field type,
    // ToggleButton or RelativeLayout. A type mismatch throws in castView.
    view = Utils.findRequiredView(source, R.id.tb_is_notice, "field 'tbIsNotice' and method 'onViewClicked'");
    target.tbIsNotice = Utils.castView(view, R.id.tb_is_notice, "field 'tbIsNotice'", ToggleButton.class);
    view2131231523 = view;
    // A ToggleButton flips its own checked state before this listener runs, so onViewClicked reads
    // the new value. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_is_voice, "field 'tbIsVoice' and method 'onViewClicked'");
    target.tbIsVoice = Utils.castView(view, R.id.tb_is_voice, "field 'tbIsVoice'", ToggleButton.class);
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_voice, "field 'rlIsVoice' and method 'onViewClicked'");
    target.rlIsVoice = Utils.castView(view, R.id.rl_is_voice, "field 'rlIsVoice'", RelativeLayout.class);
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_is_shock, "field 'tbIsShock' and method 'onViewClicked'");
    target.tbIsShock = Utils.castView(view, R.id.tb_is_shock, "field 'tbIsShock'", ToggleButton.class);
    view2131231524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_shock, "field 'rlIsShock' and method 'onViewClicked'");
    target.rlIsShock = Utils.castView(view, R.id.rl_is_shock, "field 'rlIsShock'", RelativeLayout.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_notice, "field 'rlIsNotice' and method 'onViewClicked'");
    target.rlIsNotice = Utils.castView(view, R.id.rl_is_notice, "field 'rlIsNotice'", RelativeLayout.class);
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySystemNoticeActivity target = this.target;
    // Only one unbind per binding is allowed, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null, so code running after unbind must not
    // touch them.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tbIsNotice = null;
    target.tbIsVoice = null;
    target.rlIsVoice = null;
    target.tbIsShock = null;
    target.rlIsShock = null;
    target.rlIsNotice = null;

    // Detaching the listeners breaks the link from each view back to the activity through its
    // anonymous listener.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
