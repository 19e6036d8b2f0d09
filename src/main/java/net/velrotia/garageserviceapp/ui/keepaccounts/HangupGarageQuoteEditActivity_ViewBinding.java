/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * constructor resolves each field by resource id under a root view, which defaults to the window's
 * decor view. unbind drops the target reference first and then nulls every field. The fields
 * listed here must match the @BindView fields in the activity, or it will fail at construction.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class HangupGarageQuoteEditActivity_ViewBinding implements Unbinder {
  private HangupGarageQuoteEditActivity target;

  @UiThread
  public HangupGarageQuoteEditActivity_ViewBinding(HangupGarageQuoteEditActivity target) {
    // The decor view holds the content view, so this works only after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HangupGarageQuoteEditActivity_ViewBinding(HangupGarageQuoteEditActivity target,
      View source) {
    this.target = target;

    // statusBarView is bound as a plain View with no type check, while the other fields are
    // checked against their declared class. A missing id raises an exception that names the quoted
    // field description.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tv_garage_name, "field 'tvGarageName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvGarageUser = Utils.findRequiredViewAsType(source, R.id.tv_garage_user, "field 'tvGarageUser'", TextView.class);
    target.ivGarageChat = Utils.findRequiredViewAsType(source, R.id.iv_garage_chat, "field 'ivGarageChat'", ImageView.class);
    target.tvGarageAddress = Utils.findRequiredViewAsType(source, R.id.tv_garage_address, "field 'tvGarageAddress'", TextView.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
    target.tvGarageQuote = Utils.findRequiredViewAsType(source, R.id.tv_garage_quote, "field 'tvGarageQuote'", TextView.class);
    target.etNewQuote = Utils.findRequiredViewAsType(source, R.id.et_new_quote, "field 'etNewQuote'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvApplyNewDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_new_date, "field 'tvApplyNewDate'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.llApplyStatus = Utils.findRequiredViewAsType(source, R.id.ll_apply_status, "field 'llApplyStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangupGarageQuoteEditActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; code that touches them after unbinding would get a
    // NullPointerException.
    target.statusBarView = null;
    target.backBtn = null;
    target.titleNameText = null;
    target.btnText = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleLayout = null;
    target.tvGarageName = null;
    target.tvApplyDate = null;
    target.tvGarageUser = null;
    target.ivGarageChat = null;
    target.tvGarageAddress = null;
    target.tvOpenDate = null;
    target.tvGarageQuote = null;
    target.etNewQuote = null;
    target.tvSubmit = null;
    target.tvApplyNewDate = null;
    target.ivStatus = null;
    target.llApplyStatus = null;
  }
}
