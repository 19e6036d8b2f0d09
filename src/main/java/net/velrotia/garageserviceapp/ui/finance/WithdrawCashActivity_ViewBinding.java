/*
 * Connects WithdrawCashActivity's fields to the views with matching ids under a root view, and
 * sends clicks on the submit, bank-card row and get-code views to onViewClicked. The constructor
 * fills every field, each lookup being required, so ButterKnife's Utils throws if an id is missing
 * or the view has another type. The three clickable views are kept so that unbind can remove their
 * listeners. Then unbind clears every field and can run only once per binding.
 */
package net.velrotia.garageserviceapp.ui.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WithdrawCashActivity target;

  /**
   * The submit view, kept so unbind can remove its click listener.
   */
  private View view2131231922;

  /**
   * The bank-card row, kept so unbind can remove its click listener.
   */
  private View view2131231419;

  /**
   * The get-code view, kept so unbind can remove its click listener.
   */
  private View view2131231684;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // Uses the activity window's decor view as the search root, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // The view is found untyped first, so the same instance can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231922 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKetixianPrice = Utils.findRequiredViewAsType(source, R.id.tv_ketixian_price, "field 'tvKetixianPrice'", TextView.class);
    target.tvTixianPrice = Utils.findRequiredViewAsType(source, R.id.tv_tixian_price, "field 'tvTixianPrice'", TextView.class);
    target.tvShouxufeiPrice = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei_price, "field 'tvShouxufeiPrice'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_bank_card, "field 'rlSelectBankCard' and method 'onViewClicked'");
    target.rlSelectBankCard = Utils.castView(view, R.id.rl_select_bank_card, "field 'rlSelectBankCard'", RelativeLayout.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCardMember = Utils.findRequiredViewAsType(source, R.id.tv_card_member, "field 'tvCardMember'", TextView.class);
    target.tvCardOpen = Utils.findRequiredViewAsType(source, R.id.tv_card_open, "field 'tvCardOpen'", TextView.class);
    target.tvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tvCardPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", EditText.class);
    target.activityWithdrawCash = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_cash, "field 'activityWithdrawCash'", RelativeLayout.class);
  }

  /**
   * Reads target and clears it first, so a repeated call throws IllegalStateException instead of
   * clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvSubmit = null;
    target.tvKetixianPrice = null;
    target.tvTixianPrice = null;
    target.tvShouxufeiPrice = null;
    target.tvCardNum = null;
    target.rlSelectBankCard = null;
    target.tvCardMember = null;
    target.tvCardOpen = null;
    target.tvCardPhone = null;
    target.tvGetCode = null;
    target.tvPhoneCode = null;
    target.activityWithdrawCash = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity. The stored views
    // are then nulled.
    view2131231922.setOnClickListener(null);
    view2131231922 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
  }
}
