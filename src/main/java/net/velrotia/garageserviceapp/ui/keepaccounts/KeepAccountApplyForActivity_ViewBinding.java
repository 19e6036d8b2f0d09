/*
 * Connects each annotated field of KeepAccountApplyForActivity to the view with the same id under
 * a root view. For the five views named in @OnClick it also adds a debounced listener that calls
 * onViewClicked. unbind undoes the work: it nulls every field and removes the listeners. It may be
 * called once, since a second call throws.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class KeepAccountApplyForActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind uses it to catch a second call.
   */
  private KeepAccountApplyForActivity target;

  /**
   * The views that carry listeners are kept here so unbind can detach them after the target fields
   * are nulled.
   */
  private View rllBaozhengjinView;
  private View tvGetPhoneCodeView;
  private View checkboxView;
  private View tvXieyiView;
  private View tvCommitView;

  @UiThread
  public KeepAccountApplyForActivity_ViewBinding(KeepAccountApplyForActivity target) {
    // The one-argument form binds against the window's decor view, so every id in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepAccountApplyForActivity_ViewBinding(final KeepAccountApplyForActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when the id is missing; the text quoted in each call names the
    // field, or the field and method, for that failure.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    // The view is found once and cast for the field, then kept and given a listener, so the field
    // and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.rll_baozhengjin, "field 'rllBaozhengjin' and method 'onViewClicked'");
    target.rllBaozhengjin = Utils.castView(view, R.id.rll_baozhengjin, "field 'rllBaozhengjin'", RelativeLayout.class);
    rllBaozhengjinView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on a
    // button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuazhagnedu = Utils.findRequiredViewAsType(source, R.id.tv_guazhagnedu, "field 'tvGuazhagnedu'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.edPhoneCode = Utils.findRequiredViewAsType(source, R.id.ed_phone_code, "field 'edPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_phone_code, "field 'tvGetPhoneCode' and method 'onViewClicked'");
    target.tvGetPhoneCode = Utils.castView(view, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'", TextView.class);
    tvGetPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyXieyi = Utils.findRequiredViewAsType(source, R.id.lly_xieyi, "field 'llyXieyi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountApplyForActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvBaozhengjin = null;
    target.rllBaozhengjin = null;
    target.tvGuazhagnedu = null;
    target.tvLinkMan = null;
    target.tvPhoneNum = null;
    target.edPhoneCode = null;
    target.tvGetPhoneCode = null;
    target.checkbox = null;
    target.tvXieyi = null;
    target.tvCommit = null;
    target.llyXieyi = null;

    // Detaching listeners stops a retained view from keeping the activity alive through the
    // anonymous listener.
    rllBaozhengjinView.setOnClickListener(null);
    rllBaozhengjinView = null;
    tvGetPhoneCodeView.setOnClickListener(null);
    tvGetPhoneCodeView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
