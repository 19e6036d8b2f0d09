/*
 * Connects a ReceivingListFragment to the views of its inflated layout and later detaches it. The
 * constructor looks up each required view by id inside the given source view and stores it in the
 * fragment's field. For thirteen of those views it also installs a debouncing click listener that
 * forwards to the fragment's single onViewClicked(View) handler. Those thirteen views are also
 * kept in this object's own fields, so unbind can null the fragment's fields first and still reach
 * the views to strip their listeners. The fragment's view fields are null until the constructor
 * has run, and unbind may be called only once.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.garageserviceapp.R;

/**
 * Holds the fragment and the clickable views between binding and unbinding; the fragment reference
 * doubles as the "still bound" flag checked by unbind.
 */
public class ReceivingListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means the bindings
   * were already released.
   */
  private ReceivingListFragment target;

  /**
   * Each of these thirteen fields keeps a view that received a click listener, so unbind can
   * remove that listener even after the matching fragment field has been set to null.
   */
  private View ivQxzDelView;
  private View llyQxzView;
  private View ivGysDelView;
  private View llyGysView;
  private View ivQxzDelRView;
  private View rlGarageNameRView;
  private View ivGysDelRView;
  private View rlSupplierNameRView;
  private View ivWuliuDelView;
  private View rlLogisticsNameView;
  private View rlLogisticsDateView;
  private View rlLogisticsShiftsView;
  private View tvCheckCollectView;

  /**
   * Binds against an explicit source view, which for a fragment is its inflated root; every lookup
   * throws IllegalStateException when an id is missing or the view has the wrong type, and the
   * quoted description names the field in that message.
   */
  @UiThread
  public ReceivingListFragment_ViewBinding(final ReceivingListFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field,
    // remembered in this object, and then given its listener.
    View view;
    target.ivCaptureBtn = Utils.findRequiredViewAsType(source, R.id.iv_capture_btn, "field 'ivCaptureBtn'", ImageView.class);
    target.tvCancelSelect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_select, "field 'tvCancelSelect'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvJiaohuoSubmit = Utils.findRequiredViewAsType(source, R.id.tv_jiaohuo_submit, "field 'tvJiaohuoSubmit'", TextView.class);
    target.rlCaptureBtn = Utils.findRequiredViewAsType(source, R.id.rl_capture_btn, "field 'rlCaptureBtn'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvQxzName = Utils.findRequiredViewAsType(source, R.id.tv_qxz_name, "field 'tvQxzName'", TextView.class);
    // The description names both the field and the handler, so a missing view reports that the
    // click binding failed as well.
    view = Utils.findRequiredView(source, R.id.iv_qxz_del, "field 'ivQxzDel' and method 'onViewClicked'");
    target.ivQxzDel = Utils.castView(view, R.id.iv_qxz_del, "field 'ivQxzDel'", ImageView.class);
    // Stored here as well as in the fragment, because unbind clears the fragment field before it
    // detaches the listener.
    ivQxzDelView = view;
    // Every listener in this constructor calls the same onViewClicked(View) and passes the clicked
    // view, so the fragment has to tell the source apart from the view itself. The debouncing base
    // class drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_qxz, "field 'llyQxz' and method 'onViewClicked'");
    target.llyQxz = Utils.castView(view, R.id.lly_qxz, "field 'llyQxz'", LinearLayout.class);
    llyQxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.lly_gys, "field 'llyGys' and method 'onViewClicked'");
    target.llyGys = Utils.castView(view, R.id.lly_gys, "field 'llyGys'", LinearLayout.class);
    llyGysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the same steps repeat for each clickable view; plain TextView and layout fields
    // are only looked up and cast.
    target.llyCheck = Utils.findRequiredViewAsType(source, R.id.lly_check, "field 'llyCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qxz_del_r, "field 'ivQxzDelR' and method 'onViewClicked'");
    target.ivQxzDelR = Utils.castView(view, R.id.iv_qxz_del_r, "field 'ivQxzDelR'", ImageView.class);
    ivQxzDelRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQxzNameR = Utils.findRequiredViewAsType(source, R.id.tv_qxz_name_r, "field 'tvQxzNameR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_garage_name_r, "field 'rlGarageNameR' and method 'onViewClicked'");
    target.rlGarageNameR = Utils.castView(view, R.id.rl_garage_name_r, "field 'rlGarageNameR'", RelativeLayout.class);
    rlGarageNameRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGysNameR = Utils.findRequiredViewAsType(source, R.id.tv_gys_name_r, "field 'tvGysNameR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gys_del_r, "field 'ivGysDelR' and method 'onViewClicked'");
    target.ivGysDelR = Utils.castView(view, R.id.iv_gys_del_r, "field 'ivGysDelR'", ImageView.class);
    ivGysDelRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier_name_r, "field 'rlSupplierNameR' and method 'onViewClicked'");
    target.rlSupplierNameR = Utils.castView(view, R.id.rl_supplier_name_r, "field 'rlSupplierNameR'", RelativeLayout.class);
    rlSupplierNameRView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_logistics_name, "field 'rlLogisticsName' and method 'onViewClicked'");
    target.rlLogisticsName = Utils.castView(view, R.id.rl_logistics_name, "field 'rlLogisticsName'", RelativeLayout.class);
    rlLogisticsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWuliuDate = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_date, "field 'tvWuliuDate'", TextView.class);
    // Only looked up and cast, with no listener, unlike ivWuliuDel above, so taps on this icon are
    // not forwarded to onViewClicked by this binding.
    target.ivWuliuDateDel = Utils.findRequiredViewAsType(source, R.id.iv_wuliu_date_del, "field 'ivWuliuDateDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics_date, "field 'rlLogisticsDate' and method 'onViewClicked'");
    target.rlLogisticsDate = Utils.castView(view, R.id.rl_logistics_date, "field 'rlLogisticsDate'", RelativeLayout.class);
    rlLogisticsDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWuliuShift = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_shift, "field 'tvWuliuShift'", TextView.class);
    // Bound the same way as ivWuliuDateDel, as a field only with no click listener.
    target.ivWuliuShiftDel = Utils.findRequiredViewAsType(source, R.id.iv_wuliu_shift_del, "field 'ivWuliuShiftDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics_shifts, "field 'rlLogisticsShifts' and method 'onViewClicked'");
    target.rlLogisticsShifts = Utils.castView(view, R.id.rl_logistics_shifts, "field 'rlLogisticsShifts'", RelativeLayout.class);
    rlLogisticsShiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The query row and its horizontal scroll container are bound as fields only; any behaviour on
    // them comes from the fragment itself.
    target.llQuery = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'llQuery'", LinearLayout.class);
    target.svQuery = Utils.findRequiredViewAsType(source, R.id.sv_query, "field 'svQuery'", HorizontalScrollView.class);
    target.tvPkgNum = Utils.findRequiredViewAsType(source, R.id.tv_pkg_num, "field 'tvPkgNum'", TextView.class);
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
    target.tvPartTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_part_total_num, "field 'tvPartTotalNum'", TextView.class);
    target.tvTotalCPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_c_price, "field 'tvTotalCPrice'", TextView.class);
    target.llStatisticsNum = Utils.findRequiredViewAsType(source, R.id.ll_statistics_num, "field 'llStatisticsNum'", LinearLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'llHeadView'", LinearLayout.class);
    // The last of the thirteen views routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_check_collect, "field 'tvCheckCollect' and method 'onViewClicked'");
    target.tvCheckCollect = Utils.castView(view, R.id.tv_check_collect, "field 'tvCheckCollect'", TextView.class);
    tvCheckCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalPayedPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_payed_price, "field 'tvTotalPayedPrice'", TextView.class);
  }

  /**
   * Releases the bindings in two phases: first every fragment view field is nulled so the fragment
   * stops holding views, then each stored clickable view loses its listener so no click reaches
   * the fragment afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceivingListFragment target = this.target;
    // A second call finds the reference already null and fails instead of dereferencing the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the object counts as unbound as soon as this method is
    // entered.
    this.target = null;

    // The local copy of target is still usable here even though this.target is already null.
    target.ivCaptureBtn = null;
    target.tvCancelSelect = null;
    target.tvSelectNum = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.recyclerview = null;
    target.ivEmpty = null;
    target.tvPriceTotal = null;
    target.tvJiaohuoSubmit = null;
    target.rlCaptureBtn = null;
    target.viewTop = null;
    target.tvQxzName = null;
    target.ivQxzDel = null;
    target.llyQxz = null;
    target.tvGysName = null;
    target.ivGysDel = null;
    target.llyGys = null;
    target.llyCheck = null;
    target.ivQxzDelR = null;
    target.tvQxzNameR = null;
    target.rlGarageNameR = null;
    target.tvGysNameR = null;
    target.ivGysDelR = null;
    target.rlSupplierNameR = null;
    target.tvWuliuName = null;
    target.ivWuliuDel = null;
    target.rlLogisticsName = null;
    target.tvWuliuDate = null;
    target.ivWuliuDateDel = null;
    target.rlLogisticsDate = null;
    target.tvWuliuShift = null;
    target.ivWuliuShiftDel = null;
    target.rlLogisticsShifts = null;
    target.llQuery = null;
    target.svQuery = null;
    target.tvPkgNum = null;
    target.tvTypeNum = null;
    target.tvPartTotalNum = null;
    target.tvTotalCPrice = null;
    target.llStatisticsNum = null;
    target.llHeadView = null;
    target.tvCheckCollect = null;
    target.tvTotalPayedPrice = null;

    // Each listener is removed and then the reference is dropped, so this object holds no views
    // once unbind returns.
    ivQxzDelView.setOnClickListener(null);
    ivQxzDelView = null;
    llyQxzView.setOnClickListener(null);
    llyQxzView = null;
    ivGysDelView.setOnClickListener(null);
    ivGysDelView = null;
    llyGysView.setOnClickListener(null);
    llyGysView = null;
    ivQxzDelRView.setOnClickListener(null);
    ivQxzDelRView = null;
    rlGarageNameRView.setOnClickListener(null);
    rlGarageNameRView = null;
    ivGysDelRView.setOnClickListener(null);
    ivGysDelRView = null;
    rlSupplierNameRView.setOnClickListener(null);
    rlSupplierNameRView = null;
    ivWuliuDelView.setOnClickListener(null);
    ivWuliuDelView = null;
    rlLogisticsNameView.setOnClickListener(null);
    rlLogisticsNameView = null;
    rlLogisticsDateView.setOnClickListener(null);
    rlLogisticsDateView = null;
    rlLogisticsShiftsView.setOnClickListener(null);
    rlLogisticsShiftsView = null;
    tvCheckCollectView.setOnClickListener(null);
    tvCheckCollectView = null;
  }
}
