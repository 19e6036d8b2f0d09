/*
 * Connects MyFragment's annotated fields to views in an inflated layout and routes clicks on nine
 * rows to MyFragment.onViewClicked. The constructor looks each id up in the source view, casts it
 * to the field's type and writes it straight into the fragment's package-visible fields. For each
 * clickable row it also keeps the view in its own field so unbind can detach the listener later.
 * unbind clears every field and listener, and a binding can be unbound only once.
 */
package net.velrotia.garageserviceapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.velrotia.garageserviceapp.R;

/**
 * ButterKnife's generated Unbinder for MyFragment, created when ButterKnife.bind(this, view) runs
 * in MyFragment.onCreateView.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private MyFragment target;

  /**
   * These row views are kept only so that unbind can remove their listeners after the fragment's
   * own fields have been nulled.
   */
  private View rlYewutichengView;
  private View rlYinhangkaView;
  private View rlKefuView;
  private View rlXinxiView;
  private View rlSystemView;
  private View rllGuazhanshenpiView;
  private View rllLixijianmianView;
  private View rlGuazhangdanbaoView;
  private View rlStaffView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if the
    // id is absent from the layout or the view has a different type.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserStation = Utils.findRequiredViewAsType(source, R.id.tv_user_station, "field 'tvUserStation'", TextView.class);
    target.ivYewuticheng = Utils.findRequiredViewAsType(source, R.id.iv_yewuticheng, "field 'ivYewuticheng'", ImageView.class);
    // Clickable rows use a two-step lookup, finding the view and then casting it, because the same
    // view serves both the field and the click method; the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_yewuticheng, "field 'rlYewuticheng' and method 'onViewClicked'");
    target.rlYewuticheng = Utils.castView(view, R.id.rl_yewuticheng, "field 'rlYewuticheng'", RelativeLayout.class);
    rlYewutichengView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.ivYinhangka = Utils.findRequiredViewAsType(source, R.id.iv_yinhangka, "field 'ivYinhangka'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yinhangka, "field 'rlYinhangka' and method 'onViewClicked'");
    // The cast result goes into the fragment field, while the uncast view is kept in this class
    // for listener cleanup.
    target.rlYinhangka = Utils.castView(view, R.id.rl_yinhangka, "field 'rlYinhangka'", RelativeLayout.class);
    rlYinhangkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivXinxi = Utils.findRequiredViewAsType(source, R.id.iv_xinxi, "field 'ivXinxi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xinxi, "field 'rlXinxi' and method 'onViewClicked'");
    target.rlXinxi = Utils.castView(view, R.id.rl_xinxi, "field 'rlXinxi'", RelativeLayout.class);
    rlXinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'ivSystem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_system, "field 'rlSystem' and method 'onViewClicked'");
    target.rlSystem = Utils.castView(view, R.id.rl_system, "field 'rlSystem'", RelativeLayout.class);
    rlSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBussinessCommission = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_commission, "field 'tvBussinessCommission'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvGuazhangshentiTips = Utils.findRequiredViewAsType(source, R.id.tv_guazhangshenti_tips, "field 'tvGuazhangshentiTips'", TextView.class);
    // Row ids starting with rll are bound the same way as the rl rows; only the id and field names
    // differ.
    view = Utils.findRequiredView(source, R.id.rll_guazhanshenpi, "field 'rllGuazhanshenpi' and method 'onViewClicked'");
    target.rllGuazhanshenpi = Utils.castView(view, R.id.rll_guazhanshenpi, "field 'rllGuazhanshenpi'", RelativeLayout.class);
    rllGuazhanshenpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLixijianmianTips = Utils.findRequiredViewAsType(source, R.id.tv_lixijianmian_tips, "field 'tvLixijianmianTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_lixijianmian, "field 'rllLixijianmian' and method 'onViewClicked'");
    target.rllLixijianmian = Utils.castView(view, R.id.rll_lixijianmian, "field 'rllLixijianmian'", RelativeLayout.class);
    rllLixijianmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups carry no listener and need no cleanup beyond nulling the field.
    target.ivGuazhangdanbao = Utils.findRequiredViewAsType(source, R.id.iv_guazhangdanbao, "field 'ivGuazhangdanbao'", ImageView.class);
    target.ivGuazhangdanbaoRight = Utils.findRequiredViewAsType(source, R.id.iv_guazhangdanbao_right, "field 'ivGuazhangdanbaoRight'", ImageView.class);
    target.tvGuazhangdanbaoTips = Utils.findRequiredViewAsType(source, R.id.tv_guazhangdanbao_tips, "field 'tvGuazhangdanbaoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guazhangdanbao, "field 'rlGuazhangdanbao' and method 'onViewClicked'");
    target.rlGuazhangdanbao = Utils.castView(view, R.id.rl_guazhangdanbao, "field 'rlGuazhangdanbao'", RelativeLayout.class);
    rlGuazhangdanbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBussinessCommissionArrow = Utils.findRequiredViewAsType(source, R.id.iv_bussiness_commission_arrow, "field 'ivBussinessCommissionArrow'", ImageView.class);
    target.ivStaff = Utils.findRequiredViewAsType(source, R.id.iv_staff, "field 'ivStaff'", ImageView.class);
    // The staff row is bound like the others, and its visibility is set later by the fragment from
    // login role flags.
    view = Utils.findRequiredView(source, R.id.rl_staff, "field 'rlStaff' and method 'onViewClicked'");
    target.rlStaff = Utils.castView(view, R.id.rl_staff, "field 'rlStaff'", RelativeLayout.class);
    rlStaffView = view;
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
    MyFragment target = this.target;
    // A second call throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // After these assignments the fragment's view fields are null until a new binding is created,
    // so fragment code must not use them in between.
    target.titleNameText = null;
    target.rlTool = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserStation = null;
    target.ivYewuticheng = null;
    target.rlYewuticheng = null;
    target.ivYinhangka = null;
    target.rlYinhangka = null;
    target.ivKefu = null;
    target.rlKefu = null;
    target.ivXinxi = null;
    target.rlXinxi = null;
    target.ivSystem = null;
    target.rlSystem = null;
    target.tvBussinessCommission = null;
    target.cardview = null;
    target.tvGuazhangshentiTips = null;
    target.rllGuazhanshenpi = null;
    target.tvLixijianmianTips = null;
    target.rllLixijianmian = null;
    target.ivGuazhangdanbao = null;
    target.ivGuazhangdanbaoRight = null;
    target.tvGuazhangdanbaoTips = null;
    target.rlGuazhangdanbao = null;
    target.ivBussinessCommissionArrow = null;
    target.ivStaff = null;
    target.rlStaff = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, and the
    // view field is then cleared as well.
    rlYewutichengView.setOnClickListener(null);
    rlYewutichengView = null;
    rlYinhangkaView.setOnClickListener(null);
    rlYinhangkaView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlXinxiView.setOnClickListener(null);
    rlXinxiView = null;
    rlSystemView.setOnClickListener(null);
    rlSystemView = null;
    rllGuazhanshenpiView.setOnClickListener(null);
    rllGuazhanshenpiView = null;
    rllLixijianmianView.setOnClickListener(null);
    rllLixijianmianView = null;
    rlGuazhangdanbaoView.setOnClickListener(null);
    rlGuazhangdanbaoView = null;
    rlStaffView.setOnClickListener(null);
    rlStaffView = null;
  }
}
