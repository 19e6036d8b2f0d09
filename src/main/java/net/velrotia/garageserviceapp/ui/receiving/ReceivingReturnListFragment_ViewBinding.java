/*
 * Binds the views of a ReceivingReturnListFragment from an inflated source view into the
 * fragment's fields, and sends clicks on four of them to the fragment's onViewClicked. The
 * constructor looks up every id, casting where a field needs a concrete type. It also keeps the
 * four clickable views in its own fields. unbind later nulls every fragment field and detaches
 * those four listeners. Construct once per inflated view and call unbind at most once; a second
 * call throws.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class ReceivingReturnListFragment_ViewBinding implements Unbinder {
  private ReceivingReturnListFragment target;

  /**
   * Each ...ClickView field holds the view that received a listener, so unbind can still reach it
   * and detach the listener after the matching fragment field has been nulled.
   */
  private View ivQxzDelClickView;

  private View llyQxzClickView;

  private View ivGysDelClickView;

  private View llyGysClickView;

  @UiThread
  public ReceivingReturnListFragment_ViewBinding(final ReceivingReturnListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout; the quoted text only
    // names the field in that error message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvQxzName = Utils.findRequiredViewAsType(source, R.id.tv_qxz_name, "field 'tvQxzName'", TextView.class);
    // The message names both the field and the handler because this one view serves both, so a
    // missing id breaks both.
    view = Utils.findRequiredView(source, R.id.iv_qxz_del, "field 'ivQxzDel' and method 'onViewClicked'");
    target.ivQxzDel = Utils.castView(view, R.id.iv_qxz_del, "field 'ivQxzDel'", ImageView.class);
    ivQxzDelClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding one to doClick. The anonymous class captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other three clickable views follow the same pattern. They share the single onViewClicked
    // handler, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.lly_qxz, "field 'llyQxz' and method 'onViewClicked'");
    target.llyQxz = Utils.castView(view, R.id.lly_qxz, "field 'llyQxz'", LinearLayout.class);
    llyQxzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGysName = Utils.findRequiredViewAsType(source, R.id.tv_gys_name, "field 'tvGysName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gys_del, "field 'ivGysDel' and method 'onViewClicked'");
    target.ivGysDel = Utils.castView(view, R.id.iv_gys_del, "field 'ivGysDel'", ImageView.class);
    ivGysDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_gys, "field 'llyGys' and method 'onViewClicked'");
    target.llyGys = Utils.castView(view, R.id.lly_gys, "field 'llyGys'", LinearLayout.class);
    llyGysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the fields are plain bindings with no listener attached.
    target.tvCheckCollect = Utils.findRequiredViewAsType(source, R.id.tv_check_collect, "field 'tvCheckCollect'", TextView.class);
    target.llyCheck = Utils.findRequiredViewAsType(source, R.id.lly_check, "field 'llyCheck'", LinearLayout.class);
    target.tvCancelSelect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_select, "field 'tvCancelSelect'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingReturnListFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind finds null and fails fast instead
    // of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvQxzName = null;
    target.ivQxzDel = null;
    target.llyQxz = null;
    target.tvGysName = null;
    target.ivGysDel = null;
    target.llyGys = null;
    target.tvCheckCollect = null;
    target.llyCheck = null;
    target.tvCancelSelect = null;
    target.tvSelectNum = null;
    target.tvPriceTotal = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.recyclerview = null;
    target.ivEmpty = null;

    // Removing the listeners drops the views' references to the anonymous listeners and, through
    // them, to the fragment.
    ivQxzDelClickView.setOnClickListener(null);
    ivQxzDelClickView = null;
    llyQxzClickView.setOnClickListener(null);
    llyQxzClickView = null;
    ivGysDelClickView.setOnClickListener(null);
    ivGysDelClickView = null;
    llyGysClickView.setOnClickListener(null);
    llyGysClickView = null;
  }
}
