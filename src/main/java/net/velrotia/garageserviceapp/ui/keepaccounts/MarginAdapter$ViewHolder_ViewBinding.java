/*
 * Binds the five view fields of a MarginAdapter.ViewHolder to child views of an item view, and
 * clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws, naming
 * the field, if the id is absent or the view is not of the expected class.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velrotia.garageserviceapp.R;

public class MarginAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarginAdapter.ViewHolder target;

  @UiThread
  public MarginAdapter$ViewHolder_ViewBinding(MarginAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvJiaonabaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_jiaonabaozhengjin, "field 'tvJiaonabaozhengjin'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvShengyuBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_baozhengjin, "field 'tvShengyuBaozhengjin'", TextView.class);
    target.llyItem = Utils.findRequiredViewAsType(source, R.id.lly_item, "field 'llyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held target first means any later unbind call hits the check above.
    this.target = null;

    target.tvJiaonabaozhengjin = null;
    target.tvDate = null;
    target.tvBaozhengjin = null;
    target.tvShengyuBaozhengjin = null;
    target.llyItem = null;
  }
}
