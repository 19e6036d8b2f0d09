/*
 * Binds HangupDrawDepositActivity's annotated fields to its layout in ButterKnife's binding style.
 * The constructor finds each view by id under the given root, stores it in the activity's field,
 * and sends clicks on submit, card selection and get-code to onViewClicked. unbind undoes this by
 * nulling the fields and detaching those three listeners, and can run only once.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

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

public class HangupDrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private HangupDrawDepositActivity target;

  /**
   * Kept so unbind can remove the click listener from each view after the target's fields are
   * cleared.
   */
  private View submitView;
  private View rlSelectBankCardView;
  private View tvGetCodeView;

  @UiThread
  public HangupDrawDepositActivity_ViewBinding(HangupDrawDepositActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HangupDrawDepositActivity_ViewBinding(final HangupDrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the id is not in the layout, so
    // a missing view shows up here instead of later as a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // The description names both the field and the method, so a lookup failure points to both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before delegating; all three
    // clickable views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKetixianPrice = Utils.findRequiredViewAsType(source, R.id.tv_ketixian_price, "field 'tvKetixianPrice'", TextView.class);
    target.tvTixianPrice = Utils.findRequiredViewAsType(source, R.id.tv_tixian_price, "field 'tvTixianPrice'", EditText.class);
    target.tvShouxufeiPrice = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei_price, "field 'tvShouxufeiPrice'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_bank_card, "field 'rlSelectBankCard' and method 'onViewClicked'");
    target.rlSelectBankCard = Utils.castView(view, R.id.rl_select_bank_card, "field 'rlSelectBankCard'", RelativeLayout.class);
    rlSelectBankCardView = view;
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
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", EditText.class);
    target.activityWithdrawCash = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_cash, "field 'activityWithdrawCash'", RelativeLayout.class);
    target.tvGotoBindCard = Utils.findRequiredViewAsType(source, R.id.tv_goto_bind_card, "field 'tvGotoBindCard'", TextView.class);
    target.ivShowTip = Utils.findRequiredViewAsType(source, R.id.iv_show_tip, "field 'ivShowTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangupDrawDepositActivity target = this.target;
    // A second call throws, since target was cleared by the first.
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
    target.tvGotoBindCard = null;
    target.ivShowTip = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    submitView.setOnClickListener(null);
    submitView = null;
    rlSelectBankCardView.setOnClickListener(null);
    rlSelectBankCardView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
