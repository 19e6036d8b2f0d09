/*
 * Wires MainActivity to its layout: it looks up the fragment container, four bottom tab labels
 * with their clickable containers, the bottom bar and two unread-marker images, and stores each
 * view in the activity's fields. The constructor throws as soon as any required view is missing or
 * has an unexpected type. All four containers send their clicks to the single
 * MainActivity.onViewClicked. unbind reverses this by nulling the twelve activity fields and
 * removing the four click listeners, and it may run only once per binding.
 */
package net.velrotia.garageserviceapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a null value is how a second unbind
   * call is detected.
   */
  private MainActivity target;

  /**
   * Each container view is kept here as well as in the activity. unbind nulls the activity's
   * fields first and still needs these references afterwards to remove the listeners.
   */
  private View btnContainerMainView;

  private View btnContainerChatView;

  private View btnContainerNoticeView;

  private View btnContainerMyView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // This temporary is reused for each clickable container. The container is first found as a
    // plain View, then cast, and the plain reference receives the listener.
    View view;
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", TextView.class);
    // The description string only appears in the exception that is thrown when the id is absent
    // from the source hierarchy.
    view = Utils.findRequiredView(source, R.id.btn_container_main, "field 'btnContainerMain' and method 'onViewClicked'");
    target.btnContainerMain = Utils.castView(view, R.id.btn_container_main, "field 'btnContainerMain'", RelativeLayout.class);
    btnContainerMainView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one's
    // handling has been released on the main thread. All four tabs share this guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_container_chat, "field 'btnContainerChat' and method 'onViewClicked'");
    target.btnContainerChat = Utils.castView(view, R.id.btn_container_chat, "field 'btnContainerChat'", RelativeLayout.class);
    btnContainerChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnNotice = Utils.findRequiredViewAsType(source, R.id.btn_notice, "field 'btnNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_container_notice, "field 'btnContainerNotice' and method 'onViewClicked'");
    target.btnContainerNotice = Utils.castView(view, R.id.btn_container_notice, "field 'btnContainerNotice'", RelativeLayout.class);
    btnContainerNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnMy = Utils.findRequiredViewAsType(source, R.id.btn_my, "field 'btnMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_container_my, "field 'btnContainerMy' and method 'onViewClicked'");
    target.btnContainerMy = Utils.castView(view, R.id.btn_container_my, "field 'btnContainerMy'", RelativeLayout.class);
    btnContainerMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are plain lookups with no listener, so unbind only nulls them.
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
    target.ivChatUnRead = Utils.findRequiredViewAsType(source, R.id.iv_chat_un_read, "field 'ivChatUnRead'", ImageView.class);
    target.ivNoticeUnRead = Utils.findRequiredViewAsType(source, R.id.iv_notice_un_read, "field 'ivNoticeUnRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work. A repeated
    // unbind therefore fails at the null check instead of acting on a cleared binding.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.btnMain = null;
    target.btnContainerMain = null;
    target.btnChat = null;
    target.btnContainerChat = null;
    target.btnNotice = null;
    target.btnContainerNotice = null;
    target.btnMy = null;
    target.btnContainerMy = null;
    target.mainBottom = null;
    target.ivChatUnRead = null;
    target.ivNoticeUnRead = null;

    // Removing the listener drops the anonymous listener, which captures the activity. Without
    // this step the views would keep the activity reachable after unbinding.
    btnContainerMainView.setOnClickListener(null);
    btnContainerMainView = null;
    btnContainerChatView.setOnClickListener(null);
    btnContainerChatView = null;
    btnContainerNoticeView.setOnClickListener(null);
    btnContainerNoticeView = null;
    btnContainerMyView.setOnClickListener(null);
    btnContainerMyView = null;
  }
}
