/*
 * Connects MySystemActivity to its layout with ButterKnife. The constructor looks up each view by
 * id under a root view and stores it in the activity's field. It also hooks five clickable rows to
 * the activity's single onViewClicked handler. The five private view fields keep those rows so
 * unbind can detach their listeners. unbind also nulls every activity field and may run only once
 * per binding.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MySystemActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MySystemActivity target;

  /**
   * Notice settings row, kept only so unbind can remove its click listener. The next four fields
   * do the same for the about, version check, edit password and log out rows.
   */
  private View view2131231409;

  private View view2131231421;

  private View view2131231432;

  private View view2131231383;

  private View view2131231396;

  @UiThread
  public MySystemActivity_ViewBinding(MySystemActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySystemActivity_ViewBinding(final MySystemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent under source. A layout missing any of these views therefore fails here instead of
    // leaving a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.ivNoticeSetting = Utils.findRequiredViewAsType(source, R.id.iv_notice_setting, "field 'ivNoticeSetting'", ImageView.class);
    // Each clickable row is fetched once as a plain View and kept for listener removal, then cast
    // to RelativeLayout for the field. castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.rl_notice_setting, "field 'rlNoticeSetting' and method 'onViewClicked'");
    target.rlNoticeSetting = Utils.castView(view, R.id.rl_notice_setting, "field 'rlNoticeSetting'", RelativeLayout.class);
    view2131231409 = view;
    // The debouncing base class suppresses rapid repeat clicks. The handler receives the clicked
    // view and must tell the rows apart by its id, since all five share one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVersionCheck = Utils.findRequiredViewAsType(source, R.id.iv_version_check, "field 'ivVersionCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_version_check, "field 'rlVersionCheck' and method 'onViewClicked'");
    target.rlVersionCheck = Utils.castView(view, R.id.rl_version_check, "field 'rlVersionCheck'", RelativeLayout.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSettingAbout = Utils.findRequiredViewAsType(source, R.id.iv_setting_about, "field 'ivSettingAbout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_about, "field 'rlSettingAbout' and method 'onViewClicked'");
    target.rlSettingAbout = Utils.castView(view, R.id.rl_setting_about, "field 'rlSettingAbout'", RelativeLayout.class);
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'rlLoginOut' and method 'onViewClicked'");
    target.rlLoginOut = Utils.castView(view, R.id.rl_login_out, "field 'rlLoginOut'", RelativeLayout.class);
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'tvVersionNum'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.tvZhengce = Utils.findRequiredViewAsType(source, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
    // The password row has no field on the activity and is only wired to the click handler. That
    // is why unbind clears its listener but no target field.
    view = Utils.findRequiredView(source, R.id.rl_edit_password, "method 'onViewClicked'");
    view2131231383 = view;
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
    MySystemActivity target = this.target;
    // A second call throws, because the first call nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are dropped, the activity's views can be collected, and any later use of these
    // fields sees null.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.ivNoticeSetting = null;
    target.rlNoticeSetting = null;
    target.ivVersionCheck = null;
    target.rlVersionCheck = null;
    target.ivSettingAbout = null;
    target.rlSettingAbout = null;
    target.rlLoginOut = null;
    target.tvVersionNum = null;
    target.tvXieyi = null;
    target.tvZhengce = null;

    // Each anonymous listener holds the activity, which would otherwise stay reachable through the
    // view.
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
