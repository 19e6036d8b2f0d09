/*
 * Attaches CollectinListWaitFragment's view fields to views under source. It also sends clicks on
 * eight of those views to the fragment's single onViewClicked method, passing the clicked view.
 * Each clickable view is looked up, cast, stored in its field, saved here and given a listener.
 * unbind nulls all twenty-six fields, then detaches the eight listeners through the saved views,
 * and it may succeed only once.
 */
package net.velrotia.garageserviceapp.ui.receiving;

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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

public class CollectinListWaitFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a second unbind then throws.
   */
  private CollectinListWaitFragment target;

  /**
   * This field and the seven like it keep the clickable views only for unbind. unbind nulls the
   * fragment's fields first, so these saved references are the only way left to reach the views
   * and remove their listeners.
   */
  private View ivQxzDelView;

  private View ivGysDelView;

  private View ivWuliuDelView;

  private View rlGarageNameView;

  private View rlSupplierNameView;

  private View rlLogisticsNameView;

  private View rlLogisticsDateView;

  private View rlLogisticsShiftsView;

  @UiThread
  public CollectinListWaitFragment_ViewBinding(final CollectinListWaitFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped view is needed for the listener and for
    // the saved reference.
    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has the wrong class. The
    // quoted field name appears in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivCaptureBtn = Utils.findRequiredViewAsType(source, R.id.iv_capture_btn, "field 'ivCaptureBtn'", ImageView.class);
    target.tvCancelSelect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_select, "field 'tvCancelSelect'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlCaptureBtn = Utils.findRequiredViewAsType(source, R.id.rl_capture_btn, "field 'rlCaptureBtn'", RelativeLayout.class);
    target.tvQxzName = Utils.findRequiredViewAsType(source, R.id.tv_qxz_name, "field 'tvQxzName'", TextView.class);
    // Clickable views are looked up in two steps, then cast separately. The message names both the
    // field and the method, so a missing ID points to both users of the view.
    view = Utils.findRequiredView(source, R.id.iv_qxz_del, "field 'ivQxzDel' and method 'onViewClicked'");
    target.ivQxzDel = Utils.castView(view, R.id.iv_qxz_del, "field 'ivQxzDel'", ImageView.class);
    ivQxzDelView = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before its
    // queued re-enable runs on the main thread. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method. onViewClicked must tell the sources apart
        // using v's ID.
        target.onViewClicked(v);
      }
    });
    target.tvGysName = Utils.findRequiredViewAsType(source, R.id.tv_gys_name, "field 'tvGysName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gys_del, "field 'ivGysDel' and method 'onViewClicked'");
    target.ivGysDel = Utils.castView(view, R.id.iv_gys_del, "field 'ivGysDel'", ImageView.class);
    ivGysDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWuliuName = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_name, "field 'tvWuliuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wuliu_del, "field 'ivWuliuDel' and method 'onViewClicked'");
    target.ivWuliuDel = Utils.castView(view, R.id.iv_wuliu_del, "field 'ivWuliuDel'", ImageView.class);
    ivWuliuDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyCheck = Utils.findRequiredViewAsType(source, R.id.lly_check, "field 'llyCheck'", LinearLayout.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'relParent'", RelativeLayout.class);
    // Bound as a plain View, so no cast and no type check happen here.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.rl_garage_name, "field 'rlGarageName' and method 'onViewClicked'");
    target.rlGarageName = Utils.castView(view, R.id.rl_garage_name, "field 'rlGarageName'", RelativeLayout.class);
    rlGarageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier_name, "field 'rlSupplierName' and method 'onViewClicked'");
    target.rlSupplierName = Utils.castView(view, R.id.rl_supplier_name, "field 'rlSupplierName'", RelativeLayout.class);
    rlSupplierNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logistics_name, "field 'rlLogisticsName' and method 'onViewClicked'");
    target.rlLogisticsName = Utils.castView(view, R.id.rl_logistics_name, "field 'rlLogisticsName'", RelativeLayout.class);
    rlLogisticsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logistics_date, "field 'rlLogisticsDate' and method 'onViewClicked'");
    target.rlLogisticsDate = Utils.castView(view, R.id.rl_logistics_date, "field 'rlLogisticsDate'", RelativeLayout.class);
    rlLogisticsDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logistics_shifts, "field 'rlLogisticsShifts' and method 'onViewClicked'");
    target.rlLogisticsShifts = Utils.castView(view, R.id.rl_logistics_shifts, "field 'rlLogisticsShifts'", RelativeLayout.class);
    rlLogisticsShiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvWuliuDate, ivWuliuDateDel, tvWuliuShift and ivWuliuShiftDel are bound as fields only. No
    // listener is attached to them here, so any click handling they need must be set by the
    // fragment itself.
    target.tvWuliuDate = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_date, "field 'tvWuliuDate'", TextView.class);
    target.ivWuliuDateDel = Utils.findRequiredViewAsType(source, R.id.iv_wuliu_date_del, "field 'ivWuliuDateDel'", ImageView.class);
    target.tvWuliuShift = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_shift, "field 'tvWuliuShift'", TextView.class);
    target.ivWuliuShiftDel = Utils.findRequiredViewAsType(source, R.id.iv_wuliu_shift_del, "field 'ivWuliuShiftDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectinListWaitFragment target = this.target;
    // Throws on a second call rather than passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment reads null from every bound field. Code in the fragment that runs
    // after unbind must not touch them.
    target.recyclerview = null;
    target.ivEmpty = null;
    target.ivCaptureBtn = null;
    target.tvCancelSelect = null;
    target.tvSelectNum = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.rlCaptureBtn = null;
    target.tvQxzName = null;
    target.ivQxzDel = null;
    target.tvGysName = null;
    target.ivGysDel = null;
    target.tvWuliuName = null;
    target.ivWuliuDel = null;
    target.llyCheck = null;
    target.relParent = null;
    target.viewTop = null;
    target.rlGarageName = null;
    target.rlSupplierName = null;
    target.rlLogisticsName = null;
    target.rlLogisticsDate = null;
    target.rlLogisticsShifts = null;
    target.tvWuliuDate = null;
    target.ivWuliuDateDel = null;
    target.tvWuliuShift = null;
    target.ivWuliuShiftDel = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // refers to the fragment. Nulling the saved view then leaves this binding holding no views at
    // all.
    ivQxzDelView.setOnClickListener(null);
    ivQxzDelView = null;
    ivGysDelView.setOnClickListener(null);
    ivGysDelView = null;
    ivWuliuDelView.setOnClickListener(null);
    ivWuliuDelView = null;
    rlGarageNameView.setOnClickListener(null);
    rlGarageNameView = null;
    rlSupplierNameView.setOnClickListener(null);
    rlSupplierNameView = null;
    rlLogisticsNameView.setOnClickListener(null);
    rlLogisticsNameView = null;
    rlLogisticsDateView.setOnClickListener(null);
    rlLogisticsDateView = null;
    rlLogisticsShiftsView.setOnClickListener(null);
    rlLogisticsShiftsView = null;
  }
}
