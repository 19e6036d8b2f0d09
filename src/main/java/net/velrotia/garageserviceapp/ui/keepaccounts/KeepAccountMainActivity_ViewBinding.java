/*
 * Looks up the views of KeepAccountMainActivity by id, stores them in its fields, and routes
 * clicks on seven of them to the single method onViewClicked, which must tell them apart by view
 * id. The constructors fill the fields. unbind later nulls every field and detaches every
 * listener, and it may run only once per binding, since a second call throws. The clickable views
 * are kept twice, in the activity field and in a private field here, so unbind can still reach
 * them after the activity fields are cleared.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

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

/**
 * Binds the views of KeepAccountMainActivity and sends clicks on the balance, total, the three
 * bill rows, withdraw and add to its onViewClicked.
 */
public class KeepAccountMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it has already
   * run.
   */
  private KeepAccountMainActivity target;

  /**
   * The views that take clicks are also held here, so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View tvYueClickView;

  private View relZongeClickView;

  private View rllWaitFuClickView;

  private View rllPastFuClickView;

  private View rllHuaiFuClickView;

  private View tvTixianClickView;

  private View ivAddKeepAccountClickView;

  /**
   * Uses the window's decor view as root, so each id is searched in the whole activity layout; the
   * activity's content view must already be set.
   */
  @UiThread
  public KeepAccountMainActivity_ViewBinding(KeepAccountMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails, with the quoted description as its message, when source lacks the id; the
   * AsType and castView lookups also check the view's class.
   */
  @UiThread
  public KeepAccountMainActivity_ViewBinding(final KeepAccountMainActivity target, View source) {
    this.target = target;

    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.tvShengyuMoney = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_money, "field 'tvShengyuMoney'", TextView.class);
    // Each clickable view is found once, cast for the activity field, remembered for unbind and
    // given a listener; the other clickable views below repeat this pattern.
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", RelativeLayout.class);
    tvYueClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_zonge, "field 'relZonge' and method 'onViewClicked'");
    target.relZonge = Utils.castView(view, R.id.rel_zonge, "field 'relZonge'", RelativeLayout.class);
    relZongeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_wait_fu, "field 'rllWaitFu' and method 'onViewClicked'");
    target.rllWaitFu = Utils.castView(view, R.id.rll_wait_fu, "field 'rllWaitFu'", RelativeLayout.class);
    rllWaitFuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_past_fu, "field 'rllPastFu' and method 'onViewClicked'");
    target.rllPastFu = Utils.castView(view, R.id.rll_past_fu, "field 'rllPastFu'", RelativeLayout.class);
    rllPastFuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_huai_fu, "field 'rllHuaiFu' and method 'onViewClicked'");
    target.rllHuaiFu = Utils.castView(view, R.id.rll_huai_fu, "field 'rllHuaiFu'", RelativeLayout.class);
    rllHuaiFuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These tip texts get no click listener and are only stored.
    target.tvWaitFuTips = Utils.findRequiredViewAsType(source, R.id.tv_wait_fu_tips, "field 'tvWaitFuTips'", TextView.class);
    target.tvPastFuTips = Utils.findRequiredViewAsType(source, R.id.tv_past_fu_tips, "field 'tvPastFuTips'", TextView.class);
    target.tvHuaiFuTips = Utils.findRequiredViewAsType(source, R.id.tv_huai_fu_tips, "field 'tvHuaiFuTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_keep_account, "field 'ivAddKeepAccount' and method 'onViewClicked'");
    target.ivAddKeepAccount = Utils.castView(view, R.id.iv_add_keep_account, "field 'ivAddKeepAccount'", ImageView.class);
    ivAddKeepAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaozhengMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_baozheng_money_num, "field 'tvBaozhengMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDanbaoShengyuMoney = Utils.findRequiredViewAsType(source, R.id.tv_danbao_shengyu_money, "field 'tvDanbaoShengyuMoney'", TextView.class);
    target.tvDanbaoTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_danbao_total_money, "field 'tvDanbaoTotalMoney'", TextView.class);
    target.tvJiaonaMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiaona_money, "field 'tvJiaonaMoney'", TextView.class);
    target.ivDrawDeposit = Utils.findRequiredViewAsType(source, R.id.iv_draw_deposit, "field 'ivDrawDeposit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountMainActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding its views after teardown.
    target.backBtn = null;
    target.statusBarView = null;
    target.titleNameText = null;
    target.btnText = null;
    target.llRightBtn = null;
    target.shdzAdd = null;
    target.titleLayout = null;
    target.text1 = null;
    target.tvShengyuMoney = null;
    target.tvYue = null;
    target.relZonge = null;
    target.rllWaitFu = null;
    target.rllPastFu = null;
    target.rllHuaiFu = null;
    target.tvWaitFuTips = null;
    target.tvPastFuTips = null;
    target.tvHuaiFuTips = null;
    target.ivAddKeepAccount = null;
    target.tvBaozhengMoneyNum = null;
    target.tvTixian = null;
    target.tvDanbaoShengyuMoney = null;
    target.tvDanbaoTotalMoney = null;
    target.tvJiaonaMoney = null;
    target.ivDrawDeposit = null;

    // Each listener captures target, so removing the listeners ends the views' hold on the
    // activity.
    tvYueClickView.setOnClickListener(null);
    tvYueClickView = null;
    relZongeClickView.setOnClickListener(null);
    relZongeClickView = null;
    rllWaitFuClickView.setOnClickListener(null);
    rllWaitFuClickView = null;
    rllPastFuClickView.setOnClickListener(null);
    rllPastFuClickView = null;
    rllHuaiFuClickView.setOnClickListener(null);
    rllHuaiFuClickView = null;
    tvTixianClickView.setOnClickListener(null);
    tvTixianClickView = null;
    ivAddKeepAccountClickView.setOnClickListener(null);
    ivAddKeepAccountClickView = null;
  }
}
