/*
 * Connects the row holder's fields to views inside one inflated list row and clears them again.
 * The constructor searches only the given row view, so each id resolves within that row rather
 * than the whole screen, and each lookup fails if the view is absent or of another type. unbind
 * first drops the holder reference, so a second call throws, and then nulls each field.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class KeepAccountHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeepAccountHistoryAdapter.ViewHolder target;

  @UiThread
  public KeepAccountHistoryAdapter$ViewHolder_ViewBinding(KeepAccountHistoryAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; source is the row view the holder was built with.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvGuazhangedu = Utils.findRequiredViewAsType(source, R.id.tv_guazhangedu, "field 'tvGuazhangedu'", TextView.class);
    target.tvGuazhangyue = Utils.findRequiredViewAsType(source, R.id.tv_guazhangyue, "field 'tvGuazhangyue'", TextView.class);
    target.tvQiankuan = Utils.findRequiredViewAsType(source, R.id.tv_qiankuan, "field 'tvQiankuan'", TextView.class);
    target.llyItem = Utils.findRequiredViewAsType(source, R.id.lly_item, "field 'llyItem'", LinearLayout.class);
    // The two adjustment views keep their snake_case field names, which must match the holder's
    // declarations.
    target.iv_apply_adjustment = Utils.findRequiredViewAsType(source, R.id.iv_apply_adjustment, "field 'iv_apply_adjustment'", ImageView.class);
    target.tv_adjustment_ing = Utils.findRequiredViewAsType(source, R.id.tv_adjustment_ing, "field 'tv_adjustment_ing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAccountHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder.
    target.tvName = null;
    target.tvDate = null;
    target.tvLinkMan = null;
    target.tvGuazhangedu = null;
    target.tvGuazhangyue = null;
    target.tvQiankuan = null;
    target.llyItem = null;
    target.iv_apply_adjustment = null;
    target.tv_adjustment_ing = null;
  }
}
